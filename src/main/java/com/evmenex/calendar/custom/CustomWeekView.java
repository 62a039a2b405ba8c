/*
 * Draws each day of a single week row by overriding WeekView hooks from the calendarview library,
 * with the same paints, sizes and color rules as the month view. The hooks get only an x offset,
 * so every vertical position is measured from the row's top. onPreviewHook sets circleRadius and
 * the solar-term text size; the draw hooks then add the selection circle, bottom dot, today
 * circle, top-right scheme badge, day number and lunar line.
 */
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

    /**
     * Shared by every cell; dotPaint and schemeTextPaint get their color set again on each draw
     * call.
     */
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
     * Same setup as the month view; circleRadius stays 0 until onPreviewHook() runs.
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

        // Rounded pixel sizes: at density 2.0, 7 dp is 14.5 cast to 14 and 3 dp is 6.5 cast to 6.
        schemeDotRadius = dpToPx(getContext(), 7);
        schemeMargin = dpToPx(getContext(), 3);
        dotRadius = dpToPx(context, 2);

        // Badge baseline from the top is schemeDotRadius minus descent, plus half of bottom minus
        // top, plus 1 dp, all from schemeDotPaint's metrics rather than schemeTextPaint's.
        Paint.FontMetrics fontMetrics = schemeDotPaint.getFontMetrics();
        float fontHeight = fontMetrics.bottom - fontMetrics.top;
        float offset = schemeDotRadius - fontMetrics.descent;
        schemeTextBaseline = offset + fontHeight / 2 + dpToPx(getContext(), 1);

    }

    /**
     * Copies mCurMonthLunarTextPaint's text size to solarTermPaint and sets circleRadius. Division truncates before
     * the multiply: with min(mItemWidth, mItemHeight) = 88, 88 / 11 = 8, then 8 * 5 = 40.
     */
    @Override
    public void onPreviewHook() {
        solarTermPaint.setTextSize(mCurMonthLunarTextPaint.getTextSize());
        circleRadius = Math.min(mItemWidth, mItemHeight) / 11 * 5;

    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        // mItems may be null. indexOf uses equals, so only the first matching entry's index is compared
        // with mCurrentItem.
        boolean isSelected = this.mItems != null && this.mItems.indexOf(calendar) == mCurrentItem;
        // dotPaint's constructor red is always replaced here before the dot is drawn.
        if (isSelected) {
            dotPaint.setColor(Color.WHITE);
        } else {
            dotPaint.setColor(Color.GRAY);
        }
        // There is no y argument; vertical positions are absolute, with the dot three scheme
        // margins above mItemHeight.
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight - schemeMargin * 3, dotRadius, dotPaint);
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        // Centered at mItemHeight / 2 from the row top, matching cy in onDrawText, so the today
        // and selection circles coincide.
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight / 2, circleRadius, mSelectedPaint);
        return true;
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;
        // With no row y, this negative offset lifts the day number above mTextBaseLine.
        int top = -mItemHeight / 6;
        if (calendar.isCurrentDay() && !isSelected) {
            canvas.drawCircle(cx, cy, circleRadius, todayCirclePaint);
        }
        if (hasScheme) {
            // Badge circle center sits schemeMargin plus half the radius left of the cell's right
            // edge; the left-aligned text starts a full radius in, at height schemeMargin +
            // schemeTextBaseline.
            canvas.drawCircle(
                    x + mItemWidth - schemeMargin - schemeDotRadius / 2
                    , schemeMargin + schemeDotRadius, schemeDotRadius, schemeDotPaint);

            schemeTextPaint.setColor(calendar.getSchemeColor());
            canvas.drawText(calendar.getScheme(),
                    x + mItemWidth - schemeMargin - schemeDotRadius,
                    schemeMargin + schemeTextBaseline,
                    schemeTextPaint);

        }

        // Every call resets all six paints, so a weekend cell's blue never carries into the next
        // cell; other-month days always take the else branch.
        if (calendar.isWeekend() && calendar.isCurrentMonth()) {
            mCurMonthTextPaint.setColor(0xff489dff);
            mCurMonthLunarTextPaint.setColor(0xff489dff);
            mSchemeTextPaint.setColor(0xff489dff);
            mSchemeLunarTextPaint.setColor(0xff489dff);
            mOtherMonthLunarTextPaint.setColor(0xff489dff);
            mOtherMonthTextPaint.setColor(0xff489dff);
        } else {
            mCurMonthTextPaint.setColor(0xff333333);
            mCurMonthLunarTextPaint.setColor(0xffcfcfcf);
            mSchemeTextPaint.setColor(0xff333333);
            mSchemeLunarTextPaint.setColor(0xffcfcfcf);
            mOtherMonthTextPaint.setColor(0xffe1e1e1);
            mOtherMonthLunarTextPaint.setColor(0xffe1e1e1);
        }
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top, mSelectTextPaint);
            canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + mItemHeight / 10, mSelectedLunarTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top, calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
            canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + mItemHeight / 10,
                    !TextUtils.isEmpty(calendar.getSolarTerm()) ?
                            solarTermPaint : mSchemeLunarTextPaint);

        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top, calendar.isCurrentDay() ? mCurDayTextPaint : (calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint));
            // A non-empty solar term is checked before isCurrentMonth, so other-month days with a
            // solar term use solarTermPaint here, unlike the month view's plain branch.
            canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + mItemHeight / 10, calendar.isCurrentDay() ? mCurDayLunarTextPaint : (!TextUtils.isEmpty(calendar.getSolarTerm()) ? solarTermPaint : (calendar.isCurrentMonth() ? mCurMonthLunarTextPaint : mOtherMonthLunarTextPaint)));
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
        // Adding 0.5 before the cast rounds non-negative values: 2 dp at density 1.75 is 3.5 + 0.5
        // = 4.0, cast to 4.
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }

}
