/*
 * A Runnable that sets the given FocusImageView to GONE whenever it runs, removing it both from
 * view and from the layout.
 */
package app.ui.dialog;

import android.view.View;

import com.evmenex.calendar.weight.FocusImageView;

public final class HideFocusImageTask implements Runnable {
    public final FocusImageView view;

    @Override
    public final void run() {
        view.setVisibility(View.GONE);
    }

    public HideFocusImageTask(final FocusImageView view) {
        this.view = view;
    }
}
