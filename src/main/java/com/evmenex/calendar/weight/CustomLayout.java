/*
 * A FrameLayout that wraps its existing background in a CustomDrawable when it is constructed and
 * installs the wrapper as its background. After each layout pass it calls resetBackgroundHoleArea.
 */
package com.evmenex.calendar.weight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CustomLayout extends FrameLayout {

    private Context mContext;
    private CustomDrawable background;

    public CustomLayout(@NonNull Context context) {
        super(context);
        initView(context, null, 0);
    }



    @SuppressLint("NewApi")
    private void initView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // The super constructor has already applied any XML background, so getBackground returns
        // it here. With the one-argument constructor there are no attributes.
        background = new CustomDrawable(getBackground());
        setBackground(background);

    }

    @SuppressLint("NewApi")
    private void resetBackgroundHoleArea() {
    }

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel. For example, 10 dp at density
     * 2.75 is 27.5, plus 0.5 gives 28.
     */
    public int dp2Px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        resetBackgroundHoleArea();
    }

    public CustomLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView(context, attrs, 0);
    }

    public CustomLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }
}
