/* Stand-in for the unserved library me.jessyan.autosize: only the members this app calls. */
package me.jessyan.autosize.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtils {

    private ScreenUtils() {
    }

    /** Returns {width, height} in pixels from the display metrics. */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }
}
