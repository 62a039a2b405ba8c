/*
 * Forces single-line marquee text in both constructors and reports itself as focused. The
 * scrolling therefore runs even when the view does not hold real focus.
 */
package com.evmenex.calendar.weight;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One-line text that scrolls sideways when it is longer than the view.
 */
public class ScrollTextView extends AppCompatTextView {
    public ScrollTextView(Context context) {
        this(context, null);
    }

    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 repeats the marquee without end.
        setMarqueeRepeatLimit(-1);
    }

    /** The marquee runs only in a focused view. */
    @Override
    public boolean isFocused() {
        return true;
    }
}
