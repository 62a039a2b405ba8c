/* Stand-in for the unserved library com.haibin.calendarview: only the members this app calls. */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;

import java.util.List;

/** Common base of the month and week views: the paints and sizes they draw with. */
public abstract class BaseView extends View {
    // Paints for day numbers, lunar text and selection.
    protected Paint mCurMonthTextPaint = new Paint();
    protected Paint mOtherMonthTextPaint = new Paint();
    protected Paint mCurMonthLunarTextPaint = new Paint();
    protected Paint mSelectedLunarTextPaint = new Paint();
    protected Paint mOtherMonthLunarTextPaint = new Paint();
    protected Paint mSchemeLunarTextPaint = new Paint();
    protected Paint mSelectedPaint = new Paint();
    protected Paint mSchemeTextPaint = new Paint();
    protected Paint mSelectTextPaint = new Paint();
    protected Paint mCurDayTextPaint = new Paint();
    protected Paint mCurDayLunarTextPaint = new Paint();

    // Days shown, cell height, cell width, text baseline and selected index.
    protected List<Calendar> mItems;
    /**
     * Nothing in this stub sets mItems or these sizes, so they stay null and 0; the library fills
     * them in when the view is set up.
     */
    protected int mItemHeight;
    protected int mItemWidth;
    protected int mTextBaseLine;
    protected int mCurrentItem;

    public BaseView(Context context) {
        super(context);
    }
}
