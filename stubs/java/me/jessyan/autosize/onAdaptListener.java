/* Stand-in for the unserved library me.jessyan.autosize: only the members this app calls. */
package me.jessyan.autosize;

import android.app.Activity;

/** Called around each activity's density adaptation. */
public interface onAdaptListener {
    void onAdaptBefore(Object target, Activity activity);

    void onAdaptAfter(Object target, Activity activity);
}
