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
    public void c(Canvas canvas, int year, int month, int x, int y, int width, int height) {
        // month is 1-based; month 0, or a month above the array length, throws
        // ArrayIndexOutOfBoundsException.
        String monthString = getContext().getResources().getStringArray(R.array.year_view_month_names)[month - 1];
        canvas.drawText(monthString, x + r / 2 - leapTextMargin, y + t, n);

        //闰年处理
        if (month == 2 && (year % 4 == 0 && year % 100 != 0 || year % 400 == 0)) {
            // Reached only for February of a leap year. && binds tighter than ||, so 2024 and 2000
            // qualify but 1900 does not.
            float monthWidth = n.measureText(monthString);
            // Placed after the measured month name plus 6 dp, on the same baseline as the month
            // name.
            canvas.drawText("闰年", x + r / 2 - leapTextMargin + monthWidth + dpToPx(getContext(), 6), y + t, leapTextPaint);
        }
    }

    @Override
    public boolean e(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // Integer division runs first: with min(r, q) = 40, 40 / 8 = 5, then 5 * 5 = 25.
        canvas.drawCircle(x + r / 2, y + q / 2, Math.min(r, q) / 8 * 5, i);
        return true;
    }

    @Override
    public void f(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + r / 2;
        int top = y + s;
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top, hasScheme ? j : k);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top, calendar.isCurrentDay() ? l : j);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top, calendar.isCurrentDay() ? l : b);
        }
    }

    /**
     * Draws nothing for this hook.
     */
    @Override
    public void d(Canvas canvas, Calendar calendar, int x, int y) {
    }

    @Override
    public void g(Canvas canvas, int week, int x, int y, int height, int weekStart) {
        // week indexes the string array directly, so it must be within the array's bounds.
        canvas.drawText(getContext().getResources().getStringArray(R.array.year_view_week_names)[week], x + height / 2, y + u, o);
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
