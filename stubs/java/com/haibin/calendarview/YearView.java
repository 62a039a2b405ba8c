/* Stand-in for the unserved library com.haibin.calendarview: only the members this app calls. */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/** Base of the app's year view: the paints, sizes and hooks it uses. */
public abstract class YearView extends View {
    // Paints for day numbers, month name and week header.
    protected Paint b = new Paint();
    protected Paint i = new Paint();
    protected Paint j = new Paint();
    protected Paint k = new Paint();
    protected Paint l = new Paint();
    protected Paint n = new Paint();
    protected Paint o = new Paint();

    // Cell height, cell width and the day, month and week text baselines.
    protected int q;
    protected int r;
    protected int s;
    protected int t;
    protected int u;

    public YearView(Context context) {
        super(context);
    }

    public abstract void c(Canvas canvas, int year, int month, int x, int y, int width, int height);

    public abstract void d(Canvas canvas, Calendar calendar, int x, int y);

    public abstract boolean e(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    public abstract void f(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
            boolean isSelected);

    public abstract void g(Canvas canvas, int week, int x, int y, int height, int weekStart);
}
