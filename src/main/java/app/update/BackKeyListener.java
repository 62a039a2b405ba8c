package app.update;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.evmenex.calendar.base.BaseActivity;

public final class BackKeyListener implements DialogInterface.OnKeyListener {

    public static final BackKeyListener instance = new BackKeyListener();

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        int i2 = BaseActivity.ZERO;
        // Swallows Back (keycode 4) on its first event so the dialog stays open. Other keys pass
        // through.
        return i == 4 && keyEvent.getRepeatCount() == 0;
    }
}
