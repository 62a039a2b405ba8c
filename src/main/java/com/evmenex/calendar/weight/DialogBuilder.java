/*
 * Collects settings per view id, and create then inflates the layout into a new dialog and applies
 * them. Calls for the same id share one binder, so the text, dismiss and listener settings merge.
 * The LinkedHashMap applies them in the order the ids were first used. Settings made after create
 * do not reach a dialog that was already built.
 */
package com.evmenex.calendar.weight;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evmenex.calendar.R;

import java.util.LinkedHashMap;
import java.util.Map;

import app.ui.dialog.DialogButtonClickListener;

/**
 * Builds a dialog from a layout, setting texts and click handling on its views by id.
 */
public class DialogBuilder {
    private final Context context;
    private final int layoutId;
    private final Map<Integer, ResBinder> binders = new LinkedHashMap<>();

    private DialogBuilder(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    public static DialogBuilder from(Context context, int layoutId) {
        return new DialogBuilder(context, layoutId);
    }

    /**
     * Creates the binder on the first use of an id and returns that same binder on later calls.
     */
    private ResBinder binder(int id) {
        ResBinder binder = binders.get(id);
        if (binder == null) {
            binder = new ResBinder();
            binders.put(id, binder);
        }
        return binder;
    }

    public DialogBuilder setText(int id, CharSequence text) {
        binder(id).text = text;
        return this;
    }

    public DialogBuilder setDismissOnClick(int id, boolean dismissOnClick) {
        binder(id).dismissOnClick = dismissOnClick;
        return this;
    }

    public DialogBuilder setOnClickListener(int id, View.OnClickListener listener) {
        binder(id).clickListener = listener;
        return this;
    }

    public Dialog create() {
        // Each call makes a new dialog and a freshly inflated view, so one builder can produce
        // several separate dialogs.
        Dialog dialog = new Dialog(context, R.style.LibDialog);
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        // Only ids that had a setter called are visited. Other views of the layout stay as
        // inflated.
        for (Map.Entry<Integer, ResBinder> entry : binders.entrySet()) {
            View child = view.findViewById(entry.getKey());
            ResBinder binder = entry.getValue();
            // A null text means none was set, so the layout's own text stays.
            if (binder.text != null) {
                ((TextView) child).setText(binder.text);
            }
            // A view gets a click handler here only when it should dismiss the dialog or has a
            // listener. A view that was only given a text gets none.
            if (binder.dismissOnClick || binder.clickListener != null) {
                child.setOnClickListener(new DialogButtonClickListener(binder, dialog));
            }
        }
        dialog.setContentView(view);
        return dialog;
    }

    /** What is set on one view: its text, and what a click on it does. */
    public static class ResBinder {
        private CharSequence text;
        private boolean dismissOnClick;
        private View.OnClickListener clickListener;

        public boolean isDismissOnClick() {
            return dismissOnClick;
        }

        public View.OnClickListener getClickListener() {
            return clickListener;
        }
    }
}
