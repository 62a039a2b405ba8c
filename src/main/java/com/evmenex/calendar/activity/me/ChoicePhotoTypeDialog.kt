/*
 * Shows a dialog whose content comes from the DialogChoicePhotoType layout. The view is inflated
 * in onCreateView and held in binding, and once the dialog's window exists in onStart its
 * attributes are reset to center it.
 */
package com.evmenex.calendar.activity.me

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.evmenex.calendar.databinding.DialogChoicePhotoTypeBinding

class ChoicePhotoTypeDialog : DialogFragment() {

    var binding: DialogChoicePhotoTypeBinding?=null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogChoicePhotoTypeBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onStart() {
        super.onStart()
        val window = dialog!!.window
        val params = window!!.attributes
        params.gravity = Gravity.CENTER
        // Width wraps the content and the window background is cleared to transparent, so only the
        // layout's own drawing shows around it.
        params.width = LinearLayout.LayoutParams.WRAP_CONTENT
        window.attributes = params
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

}
