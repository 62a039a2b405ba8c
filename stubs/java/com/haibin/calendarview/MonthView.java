/* Stand-in for the unserved library com.haibin.calendarview: only the members this app calls. */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/** Base of the app's month view: the hooks it draws through. */
public abstract class MonthView extends BaseView {
    public MonthView(Context context) {
        super(context);
    }

    /**
     * Nothing here calls these hooks; the library's MonthView calls them while drawing.
     */
    public abstract void onPreviewHook();

    public abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    public abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    public abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
            boolean isSelected);
}
