/* Stand-in for the unserved library com.haibin.calendarview: only the members this app calls. */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/** Base of the app's week view: the hooks it draws through. */
public abstract class WeekView extends BaseView {
    public WeekView(Context context) {
        super(context);
    }

    /**
     * Nothing here calls these hooks; the library's WeekView calls them while drawing.
     */
    public abstract void onPreviewHook();

    public abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    public abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    public abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme,
            boolean isSelected);
}
