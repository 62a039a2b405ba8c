/*
 * Adds no behaviour of its own: both constructors pass straight to AppCompatImageView, so it draws
 * and measures like that view.
 */
package com.evmenex.calendar.weight;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The focus marker image of a picture screen.
 */
public class FocusImageView extends AppCompatImageView {
    public FocusImageView(Context context) {
        super(context);
    }

    public FocusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
