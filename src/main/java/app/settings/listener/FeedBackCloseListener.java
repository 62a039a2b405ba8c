/*
 * Click handler that calls finish() on the FeedBackActivity passed to its constructor. The
 * reference is final, so each instance closes only that activity.
 */
package app.settings.listener;

import android.view.View;

import com.evmenex.calendar.activity.me.FeedBackActivity;

public final class FeedBackCloseListener implements View.OnClickListener {

    public final FeedBackActivity activity;
    public FeedBackCloseListener(FeedBackActivity activity) {super(); this.activity = activity;}

    @Override
    public final void onClick(View view) {
        activity.finish();
    }

}
