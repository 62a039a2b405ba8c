package com.evmenex.calendar.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

/**
 * 月视图：显示农历、节气和标记。
 */
public class CustomMonthView extends MonthView {

    public Paint schemeTextPaint = new Paint();
    public Paint solarTermPaint = new Paint();
    public Paint dotPaint = new Paint();

    public Paint todayCirclePaint = new Paint();
    public Paint schemeDotPaint = new Paint();

    public float schemeDotRadius;
    public float schemeTextBaseline;
    public float dotRadius;
    public int schemeMargin;
    public int circleRadius;

    /**
     * Sets up paints and sizes that do not depend on q or p; circleRadius stays 0 until j() runs.
     */
    public CustomMonthView(Context context) {
        super(context);

        schemeTextPaint.setTextSize(dpToPx(context, 8));
        schemeTextPaint.setColor(0xffffffff);
        schemeTextPaint.setAntiAlias(true);
        schemeTextPaint.setFakeBoldText(true);
        solarTermPaint.setColor(0xff489dff);
        solarTermPaint.setAntiAlias(true);
        solarTermPaint.setTextAlign(Paint.Align.CENTER);
        schemeDotPaint.setAntiAlias(true);
        schemeDotPaint.setStyle(Paint.Style.FILL);
        schemeDotPaint.setTextAlign(Paint.Align.CENTER);
        schemeDotPaint.setFakeBoldText(true);
        schemeDotPaint.setColor(Color.WHITE);

        todayCirclePaint.setAntiAlias(true);
        todayCirclePaint.setStyle(Paint.Style.FILL);
        todayCirclePaint.setColor(0xffeaeaea);

        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setTextAlign(Paint.Align.CENTER);
        dotPaint.setColor(Color.RED);

        schemeDotRadius = dpToPx(getContext(), 7);
        schemeMargin = dpToPx(getContext(), 3);
        dotRadius = dpToPx(context, 2);

        // The baseline comes from schemeDotPaint's metrics, and that paint's text size is never
        // set here. Changing that paint's size moves the scheme text even though schemeTextPaint
        // draws it.
        Paint.FontMetrics fontMetrics = schemeDotPaint.getFontMetrics();
        float fontHeight = fontMetrics.bottom - fontMetrics.top;
        float offset = schemeDotRadius - fontMetrics.descent;
        schemeTextBaseline = offset + fontHeight / 2 + dpToPx(getContext(), 1);
    }

    /**
     * Copies d_4's text size to solarTermPaint and sets circleRadius. Integer division runs first:
     * with min(q, p) = 100, 100 / 11 = 9, then 9 * 5 = 45.
     */
    @Override
    public void j() {
        solarTermPaint.setTextSize(d_4.getTextSize());
        circleRadius = Math.min(q, p) / 11 * 5;
    }

    @Override
    public void k(Canvas canvas, Calendar calendar, int x, int y) {

        // o may be null. indexOf compares with equals, so a cell counts as selected only when its
        // first match in o is at index v.
        boolean isSelected = this.o != null && this.o.indexOf(calendar) == v;
        if (isSelected) {
            dotPaint.setColor(Color.WHITE);
        } else {
            dotPaint.setColor(Color.GRAY);
        }

        canvas.drawCircle(x + q / 2,
                y + p - schemeMargin * 3,
                dotRadius, dotPaint);
    }

    @Override
    public boolean l(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        canvas.drawCircle(x + q / 2, y + p / 2, circleRadius, i);
        return true;
    }

    @Override
    public void m(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + q / 2;
        int cy = y + p / 2;
        int top = y - p / 6;
        // Drawn first so the scheme badge and the text paint over it; skipped for a selected day.
        if (calendar.isCurrentDay() && !isSelected) {
            canvas.drawCircle(cx, cy, circleRadius, todayCirclePaint);
        }
        if (hasScheme) {
            canvas.drawCircle(
                    x + q - schemeMargin - schemeDotRadius / 2
                    , y + schemeMargin + schemeDotRadius, schemeDotRadius, schemeDotPaint);
            schemeTextPaint.setColor(calendar.getSchemeColor());
            canvas.drawText(calendar.getScheme(),
                    x + q - schemeMargin - schemeDotRadius,
                    y + schemeMargin + schemeTextBaseline,
                    schemeTextPaint);

        }

        // These paints are shared by every cell, so both branches must set all six. A paint left
        // out keeps the colour of the previously drawn cell.
        if (calendar.isWeekend() && calendar.isCurrentMonth()) {
            b.setColor(0xff489dff);
            d_4.setColor(0xff489dff);
            j.setColor(0xff489dff);
            g.setColor(0xff489dff);
            f.setColor(0xff489dff);
            c.setColor(0xff489dff);
        } else {
            b.setColor(0xff333333);
            d_4.setColor(0xffcfcfcf);
            j.setColor(0xff333333);
            g.setColor(0xffcfcfcf);
            c.setColor(0xffe1e1e1);
            f.setColor(0xffe1e1e1);
        }

        // Lunar text uses solarTermPaint only when getSolarTerm is non-empty. In the plain branch,
        // other-month days use f even when they have a solar term.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, r + top, k);
            canvas.drawText(calendar.getLunar(), cx, r + y + p / 10, e);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, r + top, calendar.isCurrentMonth() ? j : c);
            canvas.drawText(calendar.getLunar(), cx, r + y + p / 10, !TextUtils.isEmpty(calendar.getSolarTerm()) ? solarTermPaint : g);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, r + top,
                    calendar.isCurrentDay() ? l : (calendar.isCurrentMonth() ? b : c));

            canvas.drawText(calendar.getLunar(), cx, r + y + p / 10,
                    calendar.isCurrentDay() ? m : (calendar.isCurrentMonth() ? (TextUtils.isEmpty(calendar.getSolarTerm()) ? d_4 : solarTermPaint) : f));

        }
    }

    /**
     * dp转px
     *
     * @param context context
     * @param dpVal   dpVal
     * @return int
     */
    public static int dpToPx(Context context, float dpVal) {
        // Rounds to nearest by adding 0.5 before truncating: 3 dp at density 2.75 gives 8.25 + 0.5
        // = 8.75, so 8 px. This holds only for non-negative dpVal.
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }

}
