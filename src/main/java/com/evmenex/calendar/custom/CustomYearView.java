/*
 * Draws the small month grids of a year page by overriding YearView hooks from the calendarview
 * library. onDrawMonth writes each month's name from a string array resource and, for February of
 * a Gregorian leap year, a gray bold label after it; onDrawWeek writes weekday headers from
 * another array. Day cells get a selection circle and a number whose paint depends on selection,
 * scheme and today, and onDrawScheme draws nothing.
 */
package com.evmenex.calendar.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.evmenex.calendar.R;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.YearView;

/**
 * 年视图：显示月份名称，闰年二月旁标注“闰年”。
 */
public class CustomYearView extends YearView {

    public Paint leapTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int leapTextMargin;

    public CustomYearView(Context context) {
        super(context);
        leapTextMargin = dpToPx(context, 3);
        leapTextPaint.setTextSize(dpToPx(context, 12));
        leapTextPaint.setColor(0xffd1d1d1);
        leapTextPaint.setAntiAlias(true);
        leapTextPaint.setFakeBoldText(true);
    }

    @Override
    public void onDrawMonth(Canvas canvas, int year, int month, int x, int y, int width, int height) {
        // month is 1-based here: month 1 reads index 0, and a month outside the array's range
        // throws ArrayIndexOutOfBoundsException.
        String monthString = getContext().getResources().getStringArray(R.array.year_view_month_names)[month - 1];
        canvas.drawText(monthString, x + mItemWidth / 2 - leapTextMargin, y + mMonthTextBaseLine, mMonthTextPaint);

        //闰年处理
        if (month == 2 && (year % 4 == 0 && year % 100 != 0 || year % 400 == 0)) {
            float monthWidth = mMonthTextPaint.measureText(monthString);
            canvas.drawText("闰年", x + mItemWidth / 2 - leapTextMargin + monthWidth + dpToPx(getContext(), 6), y + mMonthTextBaseLine, leapTextPaint);
        }
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // Integer division runs first: with min(mItemWidth, mItemHeight) = 40, 40 / 8 = 5, then 5 * 5 = 25.
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, Math.min(mItemWidth, mItemHeight) / 8 * 5, mSelectedPaint);
        return true;
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        int top = y + mTextBaseLine;
        if (isSelected) {
            // When selected, a scheme day uses mSchemeTextPaint rather than mSelectTextPaint;
            // outside selection, today's paint wins over the scheme paint.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top, hasScheme ? mSchemeTextPaint : mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top, calendar.isCurrentDay() ? mCurDayTextPaint : mSchemeTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top, calendar.isCurrentDay() ? mCurDayTextPaint : mCurMonthTextPaint);
        }
    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
    }

    @Override
    public void onDrawWeek(Canvas canvas, int week, int x, int y, int width, int height) {
        // week indexes the array directly, so it is 0-based, unlike month.
        canvas.drawText(getContext().getResources().getStringArray(R.array.year_view_week_names)[week], x + width / 2, y + mWeekTextBaseLine, mWeekTextPaint);
    }

    /**
     * dp转px
     *
     * @param context context
     * @param dpVal   dpVal
     * @return int
     */
    public static int dpToPx(Context context, float dpVal) {
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }

}
