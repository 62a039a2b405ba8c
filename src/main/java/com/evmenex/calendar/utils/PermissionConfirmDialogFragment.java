/*
 * Builds an OK/Cancel alert whose message, request code and force-close flag come from the
 * fragment arguments. Each button gets a listener built from this dialog and its parent fragment.
 * The arguments must be set before onCreateDialog runs, because they are read with no null check.
 */
package com.evmenex.calendar.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.permission.ConfirmDialogListener;
import app.permission.PermissionRequestListener;

public class PermissionConfirmDialogFragment extends DialogFragment {

    /**
     * Both fields keep these defaults until onCreateDialog copies them from the arguments. They
     * are public so code holding the dialog can read them.
     */
    public boolean forceClose = false;
    public int requestCode;

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Fragment fragment = getParentFragment();
        requestCode = getArguments().getInt("requestCode");
        forceClose = getArguments().getBoolean("forceClose");
        return new AlertDialog.Builder(getActivity())
                .setMessage(getArguments().getString("message"))
                .setPositiveButton(android.R.string.ok, new PermissionRequestListener(this, fragment))
                .setNegativeButton(android.R.string.cancel, new ConfirmDialogListener(this, fragment))
                .create();
    }


}
