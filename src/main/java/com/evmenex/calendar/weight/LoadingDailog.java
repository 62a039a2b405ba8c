/*
 * Builds a loading dialog. The Builder stores the message and two cancel flags, and create
 * inflates dialog_loading, puts the message in its text view and applies the flags to a new
 * dialog.
 */
package com.evmenex.calendar.weight;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evmenex.calendar.R;

/**
 * A spinner with a message, shown while a request runs.
 */
public class LoadingDailog extends Dialog {

    public LoadingDailog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private final Context context;
        private String message;
        /**
         * Both flags default to true, so without the setters the dialog can be cancelled by back
         * and by a touch outside.
         */
        private boolean cancelable = true;
        private boolean cancelOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCancelOutside(boolean cancelOutside) {
            this.cancelOutside = cancelOutside;
            return this;
        }

        /**
         * Every call builds a new dialog from the current settings. A message that was never set
         * is passed as null, which leaves the text empty.
         */
        public LoadingDailog create() {
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
            ((TextView) view.findViewById(R.id.tv_loading)).setText(message);
            LoadingDailog dialog = new LoadingDailog(context, R.style.LibDialog);
            dialog.setContentView(view);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelOutside);
            return dialog;
        }
    }
}
