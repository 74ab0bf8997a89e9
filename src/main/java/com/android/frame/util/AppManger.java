/*
 * Process-wide singleton keeping the activities passed to addActivity in a stack, so
 * getTopActivity returns the most recently added one not yet removed, or null when none remain.
 */
package com.android.frame.util;

import android.app.Activity;

import java.util.Stack;

public class AppManger {
    private static AppManger instance;
    private final Stack<Activity> activities = new Stack<>();

    public static synchronized AppManger getInstance() {
        if (instance == null) {
            instance = new AppManger();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        // Removes the first matching entry; an activity added twice needs two removals.
        activities.remove(activity);
    }

    public Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.lastElement();
    }
}
