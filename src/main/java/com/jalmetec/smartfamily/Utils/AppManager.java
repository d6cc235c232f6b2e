/*
 * Process-wide stack of activities, reached through a lazily created singleton, used to finish one
 * activity, every activity of a class, or all of them.
 */
package com.jalmetec.smartfamily.Utils;

import android.app.Activity;

import java.util.Stack;

public class AppManager {
    private static Stack<Activity> activityStack = new Stack<>();
    private static AppManager instance;

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        // Duplicates are ignored, so one remove in finishActivity fully drops an activity.
        if (!activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public void finishActivity(Class<?> cls) {
        // Iterating over a copy lets finishActivity remove entries without a
        // ConcurrentModificationException. Matching is by exact class, so subclasses are left
        // alone.
        for (Activity activity : new java.util.ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    public void finishAllActivity() {
        while (!activityStack.isEmpty()) {
            finishActivity(activityStack.peek());
        }
    }
}
