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

    public boolean forceClose = false;

    @Override // androidx.fragment.app.DialogFragment
    @NonNull
    public Dialog onCreateDialog(Bundle bundle) {
        FragmentActivity activity = getActivity();
        getArguments().getInt("requestCode");
        forceClose = getArguments().getBoolean("forceClose");
        return DialogBuilder.from(activity, 2131492905).setText(R.id.title, getArguments().getString("message")).setText(2131296680, "取消").setDismissOnClick(2131296680, true).setText(2131296336, "确定").setOnClickListener(2131296336, new DismissErrorClickListener(this, activity)).create();
    }

}
