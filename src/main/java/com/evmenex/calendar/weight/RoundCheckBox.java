/*
 * Both constructors forward unchanged to AppCompatCheckBox. With no overrides, checking, drawing
 * and listeners behave as in that class.
 */
package com.evmenex.calendar.weight;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * Check box of a permission row, ticked when the permission is granted.
 */
public class RoundCheckBox extends AppCompatCheckBox {
    public RoundCheckBox(Context context) {
        super(context);
    }

    public RoundCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
