// Stand-in for the maker's base library (com.softgarden.baselibrary): the stack of live activities,
// fed by BaseApplication's lifecycle callbacks.
package com.softgarden.baselibrary.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityManager {
    private static final ActivityManager INSTANCE = new ActivityManager();
    private final List<Activity> activities = new ArrayList<>();
    private Activity current;

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    public void add(Activity activity) {
        activities.add(activity);
        current = activity;
    }

    public void remove(Activity activity) {
        activities.remove(activity);
        if (current == activity) current = activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public void setCurrent(Activity activity) {
        current = activity;
    }

    public Activity getCurrent() {
        return current;
    }

    /** Finishes every live activity below the given one, which stays. */
    public void finishBefore(Activity activity) {
        for (Activity a : new ArrayList<>(activities)) {
            if (a == activity) break;
            a.finish();
        }
    }

    /** Finishes every live activity above the newest one of the given class, which stays. */
    public void finishAfter(Class<? extends Activity> cls) {
        int index = -1;
        for (int i = 0; i < activities.size(); i++) if (activities.get(i).getClass() == cls) index = i;
        if (index < 0) return;
        for (Activity a : new ArrayList<>(activities.subList(index + 1, activities.size()))) a.finish();
    }
}
