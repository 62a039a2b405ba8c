/*
 * Shared dialog key listener that consumes Back key events with a repeat count of zero, so the
 * dialog's own Back handling never receives them.
 */
package app.calendar.listener;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public static final BackKeyListener instance = new BackKeyListener();

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0);
    }
}
