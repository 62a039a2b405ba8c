/*
 * Shows a bottom-anchored, full-width dialog with seven selectable rows and marks the one matching
 * a stored week setting. The view binding is created in onCreateView and kept in a field that the
 * later lifecycle steps read. onStart changes the dialog window's position, width and background.
 * onViewCreated reads the stored index through ActivityHelper, puts every row in its unselected
 * look, highlights the matching row, and then attaches one click listener per row, each given this
 * fragment.
 */
package com.evmenex.calendar.activity.common

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import common.util.ActivityHelper
import app.calendar.image.ClickUtils
import app.calendar.listener.FridayClickListener
import app.calendar.listener.MondayClickListener
import app.calendar.listener.SaturdayClickListener
import app.calendar.listener.SundayClickListener
import app.calendar.listener.ThursdayClickListener
import app.calendar.listener.TuesdayClickListener
import app.calendar.listener.WednesdayClickListener
import app.calendar.style.CommonHelper
import com.evmenex.calendar.R
import com.evmenex.calendar.databinding.DialogWeekLayoutBinding

class WeekDialog : DialogFragment() {
    companion object{
        const val DEFAULT_INDEX = 0
    }

    /**
     * Assigned in onCreateView and read with !! in onViewCreated, so any access before
     * onCreateView runs throws; nothing in this class sets it back to null.
     */
    var binding: DialogWeekLayoutBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // 加载布局文件
         binding =
            DialogWeekLayoutBinding.inflate(inflater, container, false)
        // The returned root becomes the fragment's view, which is the view onViewCreated then
        // receives.
        return binding!!.root
    }

    // 配置弹窗：底部显示、全宽、透明背景
    override fun onStart() {
        super.onStart()
        // Both dialog and its window are force-unwrapped, so this assumes the fragment is being
        // shown as a dialog; by onStart its Dialog has already been created.
        val window = dialog!!.window
        val params = window!!.attributes
        params.gravity = Gravity.BOTTOM
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        // The window uses the changed params only once they are assigned back here.
        window.attributes = params
        // Swaps the window's default background for a transparent one, so only the inflated
        // layout's own views are drawn.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the values 1 to 7 select a row in the when block below.
        val weekIndex: Int = ActivityHelper.getWeekCheck(context)
        // 先重置全部项，再高亮已保存的那一项
        ClickUtils.reset(binding!!.iv1)
        ClickUtils.reset(binding!!.iv2)
        ClickUtils.reset(binding!!.iv3)
        ClickUtils.reset(binding!!.iv4)
        ClickUtils.reset(binding!!.iv5)
        ClickUtils.reset(binding!!.iv6)
        ClickUtils.reset(binding!!.iv7)
        // Each label's text color is reset as well, matching the icon resets above.
        CommonHelper.setTextColorFromRes(this,R.color.text_gray,binding!!.text1)
        CommonHelper.setTextColorFromRes(this,R.color.text_gray,binding!!.text2)
        CommonHelper.setTextColorFromRes(this,R.color.text_gray,binding!!.text3)
        CommonHelper.setTextColorFromRes(this,R.color.text_gray,binding!!.text4)
        CommonHelper.setTextColorFromRes(this,R.color.text_gray,binding!!.text5)
        CommonHelper.setTextColorFromRes(this,R.color.text_gray,binding!!.text6)
        CommonHelper.setTextColorFromRes(this,R.color.text_gray,binding!!.text7)
        // For example, a weekIndex of 3 selects iv3 and gives text3 the accent color while the
        // other six rows stay in their reset state. Any value outside 1 to 7, including 0, matches
        // no branch, so no row is highlighted.
        when (weekIndex) {
            1 ->{ClickUtils.select(binding!!.iv1)
                CommonHelper.setTextColorFromRes(this,R.color.colorAccent2,binding!!.text1)
            }
            2 ->{ClickUtils.select(binding!!.iv2)
                CommonHelper.setTextColorFromRes(this,R.color.colorAccent2,binding!!.text2)

            }
            3 ->{ClickUtils.select(binding!!.iv3)
                CommonHelper.setTextColorFromRes(this,R.color.colorAccent2,binding!!.text3)
            }
            4 ->{ClickUtils.select(binding!!.iv4)
                CommonHelper.setTextColorFromRes(this,R.color.colorAccent2,binding!!.text4)
            }
            5 ->{ClickUtils.select(binding!!.iv5)
                CommonHelper.setTextColorFromRes(this,R.color.colorAccent2,binding!!.text5)
            }
            6 ->{ClickUtils.select(binding!!.iv6)
                CommonHelper.setTextColorFromRes(this,R.color.colorAccent2,binding!!.text6)
            }
            7 ->{
                ClickUtils.select(binding!!.iv7)
                CommonHelper.setTextColorFromRes(this,R.color.colorAccent2,binding!!.text7)

            }
        }
        // Listeners are attached after highlighting, each receiving this fragment, with row n
        // wired to layoutn in order from layout1 to layout7.
        binding!!.layout1.setOnClickListener(MondayClickListener(this))
        binding!!.layout2.setOnClickListener(TuesdayClickListener(this))
        binding!!.layout3.setOnClickListener(WednesdayClickListener(this))
        binding!!.layout4.setOnClickListener(ThursdayClickListener(this))
        binding!!.layout5.setOnClickListener(FridayClickListener(this))
        binding!!.layout6.setOnClickListener(SaturdayClickListener(this))
        binding!!.layout7.setOnClickListener(SundayClickListener(this))
    }

}
