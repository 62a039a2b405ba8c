/*
 * Process-wide singleton that holds weak references to activities. It answers whether a live
 * activity of an exact given class is in its list.
 */
package app.update;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ActivityStack {

    public volatile static ActivityStack instance;

    // 声明一个集合，在后面的代码中用来存储所有的Activity
    public static List<WeakReference<Activity>> activities;

    public ActivityStack() {
        activities = new ArrayList<WeakReference<Activity>>();
    }

    public static ActivityStack getInstance() {

        // 单例，分别写在下面这两个if里面，不懂单例的朋友可以趁机了解下单例
        if (instance == null) {// 第一个if方法
            synchronized (ActivityStack.class) {
                // The second null check inside the lock stops two threads that both passed the
                // first check from each creating an instance. volatile makes the new instance
                // visible to other threads.
                if (instance == null) {// 第二个if方法
                    instance = new ActivityStack();
                }
            }
        }
        return instance;
    }

    public Boolean isActivityOpened(Class<?> tClass) {
        boolean isOpen = false;
        for (WeakReference<Activity> ref : activities) {
            // An entry whose activity was garbage-collected returns null from get() and is
            // skipped. The class comparison is exact, so a subclass of tClass does not count as
            // open.
            if (ref != null && ref.get() != null && ref.get().getClass() == tClass) {
                isOpen = true;
                break;
            }
        }
        return isOpen;
    }
}
