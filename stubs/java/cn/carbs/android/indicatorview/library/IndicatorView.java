/* Stand-in for the unserved library cn.carbs.android.indicatorview: only the members this app calls. */
package cn.carbs.android.indicatorview.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Two tabs, Gregorian (index 0) and lunar (index 1); the selected one is bold, dark and underlined. */
public class IndicatorView extends LinearLayout {

    /** Marker type used by the app's point holder. */
    public interface InterpolatedTimeCallback {
    }

    /** Called with group 0 and the tapped tab's index. */
    public interface OnIndicatorChangedListener {
        void onIndicatorChanged(int groupIndex, int pointIndex);
    }

    private static final String[] TITLES = {"公历", "农历"};
    private static final int SELECTED_COLOR = 0xFF333333;
    private static final int NORMAL_COLOR = 0xFF999999;

    private final TextView[] tabs = new TextView[TITLES.length];
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int selected;
    private OnIndicatorChangedListener listener;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        linePaint.setColor(SELECTED_COLOR);
        int padV = dp(8);
        int padH = dp(16);
        for (int index = 0; index < TITLES.length; index++) {
            TextView tab = new TextView(context);
            tab.setText(TITLES[index]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tab.setPadding(padH, padV, padH, padV);
            final int tapped = index;
            tab.setOnClickListener(v -> onTabTapped(tapped));
            tabs[index] = tab;
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        updateTabs();
    }

    public void setOnIndicatorChangedListener(OnIndicatorChangedListener listener) {
        this.listener = listener;
    }

    private void onTabTapped(int index) {
        selected = index;
        updateTabs();
        if (listener != null) {
            listener.onIndicatorChanged(0, index);
        }
    }

    private void updateTabs() {
        for (int index = 0; index < tabs.length; index++) {
            boolean on = index == selected;
            tabs[index].setTextColor(on ? SELECTED_COLOR : NORMAL_COLOR);
            tabs[index].setTypeface(on ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Short underline below the selected tab.
        TextView tab = tabs[selected];
        float quarter = tab.getWidth() / 4f;
        canvas.drawRect(tab.getLeft() + quarter, tab.getBottom() - dp(2),
                tab.getRight() - quarter, tab.getBottom(), linePaint);
    }

    private int dp(float value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
