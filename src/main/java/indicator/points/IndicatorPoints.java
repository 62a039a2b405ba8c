/*
 * Holds an IndicatorView and three Point values as an interpolated-time callback for that view;
 * all four are set once at construction and, being final, never reassigned.
 */
package indicator.points;

import android.graphics.Point;

import cn.carbs.android.indicatorview.library.IndicatorView;

public class IndicatorPoints implements IndicatorView.InterpolatedTimeCallback {
    public final IndicatorView view;
    public final Point firstPoint;
    public final Point secondPoint;
    public final Point thirdPoint;

    public IndicatorPoints(IndicatorView view, Point firstPoint, Point secondPoint, Point thirdPoint) {
        this.view = view;
        this.firstPoint = firstPoint;
        this.secondPoint = secondPoint;
        this.thirdPoint = thirdPoint;
    }
}
