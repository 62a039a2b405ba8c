/* Stand-in for the unserved library cn.carbs.android.indicatorview: only the members this app calls. */
package cn.carbs.android.indicatorview.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SimpleIndicatorView extends View {

    /** Marker type used by the app's point holder. */
    public interface InterpolatedTimeCallback {
    }

    public SimpleIndicatorView(Context context) {
        super(context);
    }

    public SimpleIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
