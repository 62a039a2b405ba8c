package app.update;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.evmenex.calendar.base.BaseActivity;

/**
 * Dialog key listener that consumes the first Back key event, so Back cannot dismiss the dialog.
 * Repeated Back events and all other keys return false and are handled normally.
 */
public class BackKeyDialogListener implements DialogInterface.OnKeyListener {

    public BackKeyDialogListener(final BaseActivity activity) {
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // 拦截按返回键操作
            return true;
        } else {
            return false;
        }
    }
}
