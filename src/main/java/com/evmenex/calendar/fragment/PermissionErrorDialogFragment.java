/*
 * Dialog fragment that shows a message taken from its arguments, with a cancel button that only
 * dismisses and a confirm button handled by DismissErrorClickListener, which receives this
 * fragment and its activity.
 */
package com.evmenex.calendar.fragment;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import com.evmenex.calendar.R;

import com.evmenex.calendar.weight.DialogBuilder;

import app.ui.permission.DismissErrorClickListener;

public class PermissionErrorDialogFragment extends DialogFragment {

    /**
     * Set from the forceClose argument each time the dialog is built; Bundle.getBoolean yields
     * false when that key is absent.
     */
    public boolean forceClose = false;

    @Override // androidx.fragment.app.DialogFragment
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        // Arguments must be set before the dialog is shown, otherwise getArguments() returns null
        // and this line throws.
        getArguments().getInt("requestCode");
        forceClose = getArguments().getBoolean("forceClose");
        return DialogBuilder.from(activity, R.layout.dialog_permission_error).setText(R.id.title, getArguments().getString("message")).setText(R.id.cancel_text, "取消").setDismissOnClick(R.id.cancel_text, true).setText(R.id.confirm_text, "确定").setOnClickListener(R.id.confirm_text, new DismissErrorClickListener(this, activity)).create();
    }

}
