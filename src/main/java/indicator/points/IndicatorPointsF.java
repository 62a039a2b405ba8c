/*
 * Float-coordinate counterpart of IndicatorPoints: it keeps a SimpleIndicatorView and three PointF
 * values as that view's interpolated-time callback, all fixed at construction.
 */
package indicator.points;

import android.graphics.PointF;

import cn.carbs.android.indicatorview.library.SimpleIndicatorView;

public class IndicatorPointsF implements SimpleIndicatorView.InterpolatedTimeCallback {
    public final SimpleIndicatorView view;
    public final PointF firstPointF;
    public final PointF secondPointF;
    public final PointF thirdPointF;

    public IndicatorPointsF(SimpleIndicatorView view, PointF firstPointF, PointF secondPointF, PointF thirdPointF) {
        this.view = view;
        this.firstPointF = firstPointF;
        this.secondPointF = secondPointF;
        this.thirdPointF = thirdPointF;
    }
}
