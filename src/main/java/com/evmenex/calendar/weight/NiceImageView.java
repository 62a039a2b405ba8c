/*
 * Both constructors pass straight to AppCompatImageView and nothing is overridden, so it behaves
 * like that view in layouts and in code.
 */
package com.evmenex.calendar.weight;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view of the style previews.
 */
public class NiceImageView extends AppCompatImageView {
    public NiceImageView(Context context) {
        super(context);
    }

    public NiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
