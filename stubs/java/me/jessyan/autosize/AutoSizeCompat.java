/* Stand-in for the unserved library me.jessyan.autosize: only the members this app calls. */
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class AutoSizeCompat {

    private AutoSizeCompat() {
    }

    /** Rescales the metrics so that the screen is designWidthInDp dp wide. */
    public static void autoConvertDensityBaseOnWidth(Resources resources, float designWidthInDp) {
        if (resources == null || designWidthInDp <= 0) {
            return;
        }
        DisplayMetrics metrics = resources.getDisplayMetrics();
        int width = AutoSizeConfig.getInstance().getScreenWidth();
        if (width <= 0) {
            width = metrics.widthPixels;
        }
        // Keep the user's font scale: scaledDensity / density stays the same.
        float fontRatio = metrics.density > 0 ? metrics.scaledDensity / metrics.density : 1f;
        float density = width / designWidthInDp;
        metrics.density = density;
        metrics.scaledDensity = density * fontRatio;
        metrics.densityDpi = (int) (density * 160);
    }
}
