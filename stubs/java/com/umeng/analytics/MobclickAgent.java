/* Stand-in for the unserved library com.umeng.analytics: only the members this app calls.
   It stands in for an analytics service and sends or records nothing. */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    private MobclickAgent() {
    }

    /** Would report an event; does nothing here. */
    public static void onEvent(Context context, String eventId) {
    }

    /** Would flush analytics before the process is killed; does nothing here. */
    public static void onKillProcess(Context context) {
    }
}
