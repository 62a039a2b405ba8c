/*
 * Draws each day cell of a month page by overriding MonthView hooks from the calendarview library.
 * The constructor fixes colors and dp sizes, and onPreviewHook derives circleRadius and the
 * solar-term text size from the cell size. Per cell, onDrawSelected fills the selection circle,
 * onDrawScheme puts a small dot near the bottom, and onDrawText adds a today circle, a top-right
 * scheme badge, the day number and the lunar line.
 */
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

    /**
     * Shared by every cell; onDrawScheme and onDrawText reset dotPaint's and schemeTextPaint's
     * colors on each call, so no cell inherits another's color.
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
     * Sets up paints and sizes that do not depend on mItemWidth or mItemHeight; circleRadius stays 0 until onPreviewHook() runs.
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

        // dpToPx rounds to nearest: at density 1.5, 7 dp gives 10.5 + 0.5 = 11 px and 3 dp gives
        // 4.5 + 0.5 = 5 px.
        schemeDotRadius = dpToPx(getContext(), 7);
        schemeMargin = dpToPx(getContext(), 3);
        dotRadius = dpToPx(context, 2);

        // Badge baseline below the badge area's top is schemeDotRadius minus the descent, plus
        // half of bottom minus top, plus 1 dp. Metrics come from schemeDotPaint, so resizing
        // schemeTextPaint does not move it.
        Paint.FontMetrics fontMetrics = schemeDotPaint.getFontMetrics();
        float fontHeight = fontMetrics.bottom - fontMetrics.top;
        float offset = schemeDotRadius - fontMetrics.descent;
        schemeTextBaseline = offset + fontHeight / 2 + dpToPx(getContext(), 1);
    }

    /**
     * Copies mCurMonthLunarTextPaint's text size to solarTermPaint and sets circleRadius. Integer division runs first:
     * with min(mItemWidth, mItemHeight) = 100, 100 / 11 = 9, then 9 * 5 = 45.
     */
    @Override
    public void onPreviewHook() {
        solarTermPaint.setTextSize(mCurMonthLunarTextPaint.getTextSize());
        circleRadius = Math.min(mItemWidth, mItemHeight) / 11 * 5;
    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {

        // mItems may be null. indexOf compares with equals, so a cell counts as selected only when its
        // first match in mItems is at index mCurrentItem.
        boolean isSelected = this.mItems != null && this.mItems.indexOf(calendar) == mCurrentItem;
        if (isSelected) {
            dotPaint.setColor(Color.WHITE);
        } else {
            dotPaint.setColor(Color.GRAY);
        }

        // Horizontally centered, three schemeMargins above the cell's bottom: with y = 0,
        // mItemHeight = 120 and schemeMargin = 6 the dot center is at 102.
        canvas.drawCircle(x + mItemWidth / 2,
                y + mItemHeight - schemeMargin * 3,
                dotRadius, dotPaint);
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, circleRadius, mSelectedPaint);
        return true;
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // Day-number baseline is mTextBaseLine + y minus a sixth of the height, lunar baseline is
        // plus a tenth: with mItemHeight = 120 they are 20 above and 12 below mTextBaseLine + y.
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        int top = y - mItemHeight / 6;
        // Skipped when selected, so a selected today cell shows only the mSelectedPaint circle
        // from onDrawSelected.
        if (calendar.isCurrentDay() && !isSelected) {
            canvas.drawCircle(cx, cy, circleRadius, todayCirclePaint);
        }
        if (hasScheme) {
            // Circle center is inset schemeMargin plus half the radius from the right edge, but
            // the text starts a full radius in, using Paint's default left alignment: with
            // mItemWidth = 100, schemeMargin = 6 and radius 14, the center is at x + 87 and the
            // text at x + 80.
            canvas.drawCircle(
                    x + mItemWidth - schemeMargin - schemeDotRadius / 2
                    , y + schemeMargin + schemeDotRadius, schemeDotRadius, schemeDotPaint);
            schemeTextPaint.setColor(calendar.getSchemeColor());
            canvas.drawText(calendar.getScheme(),
                    x + mItemWidth - schemeMargin - schemeDotRadius,
                    y + schemeMargin + schemeTextBaseline,
                    schemeTextPaint);

        }

        // All six library paints are set on every call, so colors never leak between cells;
        // other-month cells always fall to the else branch and get the light gray values.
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

        // Lunar text uses solarTermPaint only when getSolarTerm is non-empty. In the plain branch,
        // other-month days use mOtherMonthLunarTextPaint even when they have a solar term.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top, mSelectTextPaint);
            canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + y + mItemHeight / 10, mSelectedLunarTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top, calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
            canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + y + mItemHeight / 10, !TextUtils.isEmpty(calendar.getSolarTerm()) ? solarTermPaint : mSchemeLunarTextPaint);
        } else {
            // isCurrentDay is checked before isCurrentMonth, so today keeps mCurDayTextPaint even
            // on a weekend.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top,
                    calendar.isCurrentDay() ? mCurDayTextPaint : (calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint));

            canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + y + mItemHeight / 10,
                    calendar.isCurrentDay() ? mCurDayLunarTextPaint : (calendar.isCurrentMonth() ? (TextUtils.isEmpty(calendar.getSolarTerm()) ? mCurMonthLunarTextPaint : solarTermPaint) : mOtherMonthLunarTextPaint));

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
        // Adding 0.5 before the int cast rounds non-negative results to nearest: 8 dp at density
        // 2.75 is 22 + 0.5 = 22.5, truncated to 22.
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }

}
