/* Stand-in for the unserved library com.haibin.calendarview: only the members this app calls. */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.List;

/** Base of the app's month view: the paints, sizes and hooks it uses. */
public abstract class MonthView extends View {
    // Paints for day numbers, lunar text and selection.
    protected Paint b = new Paint();
    protected Paint c = new Paint();
    protected Paint d_4 = new Paint();
    protected Paint e = new Paint();
    protected Paint f = new Paint();
    protected Paint g = new Paint();
    protected Paint i = new Paint();
    protected Paint j = new Paint();
    protected Paint k = new Paint();
    protected Paint l = new Paint();
    protected Paint m = new Paint();

    // Days shown, cell height, cell width, text baseline and selected index.
    protected List<Calendar> o;
    protected int p;
    protected int q;
    protected int r;
    protected int v;

    public MonthView(Context context) {
        super(context);
    }

    public abstract void j();

    public abstract void k(Canvas canvas, Calendar calendar, int x, int y);

    public abstract boolean l(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    public abstract void m(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
            boolean isSelected);
}
