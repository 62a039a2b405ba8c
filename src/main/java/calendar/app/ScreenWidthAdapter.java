/*
 * AutoSize listener that, before each adaptation, sets the library's screen width to the value
 * fixed at construction. Every activity is therefore scaled against that one width, whatever width
 * the library measured.
 */
package calendar.app;

import android.app.Activity;

import com.evmenex.calendar.CalendarApplication;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;

public class ScreenWidthAdapter implements onAdaptListener {
    public final int screenWidth;

    public ScreenWidthAdapter(CalendarApplication application, int screenWidth) {
        this.screenWidth = screenWidth;
    }

    @Override
    public void onAdaptBefore(Object target, Activity activity) {
        AutoSizeConfig.getInstance().setScreenWidth(this.screenWidth);
    }

    @Override
    public void onAdaptAfter(Object target, Activity activity) {

    }
}
