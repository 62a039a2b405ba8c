/*
 * Click handler that opens the dialer from the FeedBackActivity it holds, with a number filled in;
 * it does not place the call itself.
 */
package app.settings.listener;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.evmenex.calendar.activity.me.FeedBackActivity;

public final class FeedBackCallListener implements View.OnClickListener {

    public final FeedBackActivity activity;
    public FeedBackCallListener(FeedBackActivity activity) {super(); this.activity = activity;}

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // The number is read from the private "group" preferences under "help_phone", with a
        // built-in default when that key was never stored. It gets a tel: prefix so ACTION_DIAL
        // receives a phone URI.
        intent.setData(Uri.parse("tel:" + activity.getSharedPreferences("group", Context.MODE_PRIVATE).getString("help_phone", "15500000000")));
        activity.startActivity(intent);
    }

}
