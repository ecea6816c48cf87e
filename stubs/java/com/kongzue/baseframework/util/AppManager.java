/* Stand-in for kongzue BaseFramework (com.kongzue.baseframework), which no registry here serves:
 * the list of live activities (BaseActivity adds itself in onCreate and leaves in onDestroy), so a
 * screen can close others by class. */
package com.kongzue.baseframework.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    private final List<Activity> activities = new ArrayList<>();

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public void pushActivity(Activity activity) {
        activities.add(activity);
    }

    public void deleteActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every live activity of exactly this class and drops it from the list at once.
     */
    public void killActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == cls) {
                activities.remove(activity);
                activity.finish();
            }
        }
    }
}
