package com.evmenex.calendar.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

/**
 * 周视图：显示农历、节气和标记。
 */
public class CustomWeekView extends WeekView {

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
     * Same setup as the month view; circleRadius stays 0 until i() runs.
     */
    public CustomWeekView(Context context) {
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

        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setTextAlign(Paint.Align.CENTER);
        dotPaint.setColor(Color.RED);

        todayCirclePaint.setAntiAlias(true);
        todayCirclePaint.setStyle(Paint.Style.FILL);
        todayCirclePaint.setColor(0xffeaeaea);

        schemeDotRadius = dpToPx(getContext(), 7);
        schemeMargin = dpToPx(getContext(), 3);
        dotRadius = dpToPx(context, 2);

        // The baseline uses schemeDotPaint's metrics, whose text size is never set. Resizing that
        // paint shifts the scheme text drawn with schemeTextPaint.
        Paint.FontMetrics fontMetrics = schemeDotPaint.getFontMetrics();
        float fontHeight = fontMetrics.bottom - fontMetrics.top;
        float offset = schemeDotRadius - fontMetrics.descent;
        schemeTextBaseline = offset + fontHeight / 2 + dpToPx(getContext(), 1);

    }

    /**
     * Copies d_4's text size to solarTermPaint and sets circleRadius. Division truncates before
     * the multiply: with min(q, p) = 88, 88 / 11 = 8, then 8 * 5 = 40.
     */
    @Override
    public void i() {
        solarTermPaint.setTextSize(d_4.getTextSize());
        circleRadius = Math.min(q, p) / 11 * 5;

    }

    @Override
    public void j(Canvas canvas, Calendar calendar, int x) {
        // o may be null. indexOf uses equals, so only the first matching entry's index is compared
        // with v.
        boolean isSelected = this.o != null && this.o.indexOf(calendar) == v;
        if (isSelected) {
            dotPaint.setColor(Color.WHITE);
        } else {
            dotPaint.setColor(Color.GRAY);
        }
        // There is no y argument; vertical positions are absolute, with the dot three scheme
        // margins above p.
        canvas.drawCircle(x + q / 2, p - schemeMargin * 3, dotRadius, dotPaint);
    }

    @Override
    public boolean k(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        canvas.drawCircle(x + q / 2, p / 2, circleRadius, i);
        return true;
    }

    @Override
    public void l(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + q / 2;
        int cy = p / 2;
        // With no row y, this negative offset lifts the day number above r.
        int top = -p / 6;
        if (calendar.isCurrentDay() && !isSelected) {
            canvas.drawCircle(cx, cy, circleRadius, todayCirclePaint);
        }
        if (hasScheme) {
            canvas.drawCircle(
                    x + q - schemeMargin - schemeDotRadius / 2
                    , schemeMargin + schemeDotRadius, schemeDotRadius, schemeDotPaint);

            schemeTextPaint.setColor(calendar.getSchemeColor());
            canvas.drawText(calendar.getScheme(),
                    x + q - schemeMargin - schemeDotRadius,
                    schemeMargin + schemeTextBaseline,
                    schemeTextPaint);

        }

        // The paints are shared across cells, so each branch must reset all six. Otherwise a
        // weekend colour leaks into the next cell drawn.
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
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, r + top, k);
            canvas.drawText(calendar.getLunar(), cx, r + p / 10, e);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, r + top, calendar.isCurrentMonth() ? j : c);
            canvas.drawText(calendar.getLunar(), cx, r + p / 10,
                    !TextUtils.isEmpty(calendar.getSolarTerm()) ?
                            solarTermPaint : g);

        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, r + top, calendar.isCurrentDay() ? l : (calendar.isCurrentMonth() ? b : c));
            // Precedence differs from the month view: a non-empty solar term is checked before the
            // month test, so other-month days with a solar term also use solarTermPaint.
            canvas.drawText(calendar.getLunar(), cx, r + p / 10, calendar.isCurrentDay() ? m : (!TextUtils.isEmpty(calendar.getSolarTerm()) ? solarTermPaint : (calendar.isCurrentMonth() ? d_4 : f)));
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
        // Adds 0.5 then truncates, which rounds non-negative input: 7 dp at density 2.75 gives
        // 19.25 + 0.5 = 19.75, so 19 px.
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }

}
