/*
 * Wraps a given drawable and adds nothing, so drawing, bounds and state all pass through to the
 * wrapped one.
 */
package com.evmenex.calendar.weight;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

/**
 * CustomLayout's background: draws the layout's own background (none when it has none).
 */
public class CustomDrawable extends DrawableWrapper {
    public CustomDrawable(Drawable drawable) {
        super(drawable);
    }
}
