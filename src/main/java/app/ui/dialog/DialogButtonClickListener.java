/*
 * Runs the behaviour that a dialog button's DialogBuilder.ResBinder sets. The dialog is dismissed
 * first if the binder asks for it, then the binder's own click listener, when present, receives
 * the view.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.view.View;

import com.evmenex.calendar.weight.DialogBuilder;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final DialogBuilder.ResBinder binder;
    public final Dialog dialog;

    @Override
    public final void onClick(final View view) {
        if (this.binder.isDismissOnClick()) {
            this.dialog.dismiss();
        }
        // A button without a listener only dismisses the dialog, or does nothing.
        if (this.binder.getClickListener() != null) {
            this.binder.getClickListener().onClick(view);
        }
    }

    public DialogButtonClickListener(final DialogBuilder.ResBinder binder, final Dialog dialog) {
        this.binder = binder;
        this.dialog = dialog;
    }
}
