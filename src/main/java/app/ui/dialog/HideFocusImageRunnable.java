/*
 * Hides the given FocusImageView when run, and GONE also frees its layout space. Because it is a
 * Runnable, the hiding can be posted or scheduled for later.
 */
package app.ui.dialog;

import android.view.View;

import com.evmenex.calendar.weight.FocusImageView;

public final class HideFocusImageRunnable implements Runnable {
    public final FocusImageView view;

    @Override
    public final void run() {
        this.view.setVisibility(View.GONE);
    }

    public HideFocusImageRunnable(final FocusImageView view) {
        this.view = view;
    }
}
