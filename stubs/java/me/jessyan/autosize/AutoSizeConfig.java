/* Stand-in for the unserved library me.jessyan.autosize: only the members this app calls. */
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import me.jessyan.autosize.utils.ScreenUtils;

/** Holds the screen width used for adaptation and adapts every activity as it is created. */
public class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private int screenWidth;
    private onAdaptListener listener;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    /** Screen width in pixels; 0 means "use the metrics' width". */
    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public AutoSizeConfig setOnAdaptListener(onAdaptListener listener) {
        this.listener = listener;
        return this;
    }

    /** Takes the screen width from the display metrics and adapts each activity on creation. */
    public AutoSizeConfig init(Application application, float designWidthInDp) {
        screenWidth = ScreenUtils.getScreenSize(application)[0];
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                onAdaptListener l = listener;
                if (l != null) {
                    l.onAdaptBefore(activity, activity);
                }
                AutoSizeCompat.autoConvertDensityBaseOnWidth(activity.getResources(), designWidthInDp);
                if (l != null) {
                    l.onAdaptAfter(activity, activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        return this;
    }
}
