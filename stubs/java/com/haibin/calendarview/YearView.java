/* Stand-in for the unserved library com.haibin.calendarview: only the members this app calls. */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/** Base of the app's year view: the paints, sizes and hooks it uses. */
public abstract class YearView extends View {
    // Paints for day numbers, month name and week header.
    protected Paint mCurMonthTextPaint = new Paint();
    protected Paint mSelectedPaint = new Paint();
    protected Paint mSchemeTextPaint = new Paint();
    protected Paint mSelectTextPaint = new Paint();
    protected Paint mCurDayTextPaint = new Paint();
    protected Paint mMonthTextPaint = new Paint();
    protected Paint mWeekTextPaint = new Paint();

    // Cell height, cell width and the day, month and week text baselines.
    protected int mItemHeight;
    protected int mItemWidth;
    protected int mTextBaseLine;
    protected int mMonthTextBaseLine;
    protected int mWeekTextBaseLine;

    public YearView(Context context) {
        super(context);
    }

    /**
     * Unlike the library's YearView, which calls these hooks while drawing, nothing in this stub
     * calls them, and its paints and sizes keep Paint defaults and 0.
     */
    public abstract void onDrawMonth(Canvas canvas, int year, int month, int x, int y, int width, int height);

    public abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    public abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    public abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
            boolean isSelected);

    public abstract void onDrawWeek(Canvas canvas, int week, int x, int y, int width, int height);
}
