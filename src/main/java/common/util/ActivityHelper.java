/*
 * Static helpers: typed getters and setters over one preferences file, each with its own default,
 * plus small conversions, toasts, main-thread posting and status bar changes. Every preference
 * call fetches the preferences from the context passed in. Setters write with apply, which updates
 * the in-memory values at once and writes to disk later, so a read right after a set already sees
 * the new value.
 */
package common.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.evmenex.calendar.CalendarApplication;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

import app.permission.ActionCallback;

/**
 * Shared helpers of the screens. The stored settings live in prefs "app".
 */
public class ActivityHelper {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("app", Context.MODE_PRIVATE);
    }

    /** Background kind: 1 colour, 2 image, 3 custom photo. */
    public static int getBackStyleIndex(Context context) {
        // Returns 1, the colour kind, when nothing has been stored yet.
        return prefs(context).getInt("BackStyleIndex", 1);
    }

    public static void setBackStyleIndex(Context context, int kind) {
        prefs(context).edit().putInt("BackStyleIndex", kind).apply();
    }

    /** Position of the chosen colour or image in its list. */
    public static int getBackStyleCheck(Context context) {
        return prefs(context).getInt("BackStyleCheck", 0);
    }

    public static void setBackStyleCheck(Context context, int position) {
        prefs(context).edit().putInt("BackStyleCheck", position).apply();
    }

    /** Path of the cropped custom photo, stored by BackStyleActivity. */
    public static String getBackImagePath(Context context) {
        return prefs(context).getString("BackStoreImageUrl", "");
    }

    public static Uri uriFromPath(String path) {
        return Uri.fromFile(new File(path));
    }

    /** First day of the week, 1 Monday .. 7 Sunday. */
    public static int getWeekCheck(Context context) {
        // Defaults to 7, which is Sunday in the numbering above.
        return prefs(context).getInt("WeekCheck", 7);
    }

    /** Stores the weekday chosen in the week dialog as the first day of the week. */
    public static void setWeekCheck(Context context, int weekday) {
        prefs(context).edit().putInt("WeekCheck", weekday).apply();
    }

    /** The festival and holiday switch of the settings screen. */
    public static boolean getVacationCheck(Context context) {
        return prefs(context).getBoolean("VacationCheck", true);
    }

    /** The lunar switch of the settings screen. */
    public static boolean getLunarCalendarCheck(Context context) {
        return prefs(context).getBoolean("LunarCalendarCheck", true);
    }

    /** View mode of the main screen: 1 month, 2 year. */
    public static int getYmdIndex(Context context) {
        return prefs(context).getInt("YmdIndex", 1);
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** Runs the callback on the main thread. */
    public static void runOnUiThread(final ActionCallback callback) {
        // A new Handler on the main looper posts the call, so it always runs later, even when this
        // is called from the main thread.
        new Handler(Looper.getMainLooper()).post(callback::onFinished);
    }

    public static int dpToPx(Context context, double dp) {
        // Adds 0.5 before the cast so the result rounds to the nearest pixel: 10 dp at density
        // 2.75 gives 27.5 + 0.5, cast to 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
    }

    public static int dpToPx(int dp) {
        // Uses the context held in CalendarApplication.instance, so the caller needs no context of
        // its own.
        return dpToPx(CalendarApplication.instance, dp);
    }

    /** month is 1..12. */
    public static int getDaysInMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear resets every field, so the current day and time of day do not leak into the
        // calculation.
        calendar.clear();
        // Calendar months start at 0, so month 2 becomes index 1. For a leap year that yields 29.
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** For example 1536 gives "1.50KB". */
    public static String formatFileSize(long size) {
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            // Locale.US keeps the dot as decimal separator whatever the device language. 1048575
            // bytes gives 1024.00KB, because only sizes of 1048576 and above switch to MB.
            return String.format(Locale.US, "%.2fKB", size / 1024.0);
        }
        return String.format(Locale.US, "%.2fMB", size / 1024.0 / 1024.0);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }

    /** Dark status bar icons, for light screens. */
    public static void setLightStatusBar(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // ORs the flag in, so the other system UI flags that are already set stay.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void setTransparentStatusBar(Activity activity) {
        setStatusBarColor(activity, Color.TRANSPARENT);
    }

    public static void checkValue(Object value) {
        if (value == null) {
            // The message is the literal word value. Non-null input returns with no effect.
            throw new NullPointerException("value");
        }
    }
}
