/*
 * Singleton over a public static stack of activities. Finishing always goes through
 * finishActivity(Activity), which removes the entry, finishes the activity if needed and then
 * notifies the one registered listener.
 */
package com.jalmetec.smartfamily.Utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/** Stack of the smart-home screens; the listener hears of each screen that finishes. */
public class BWAppManager {
    public static Stack<Activity> activityStack = new Stack<>();
    private static BWAppManager instance;
    private OnActivityListener onActivityListener;

    public interface OnActivityListener {
        void onFinishActivity(Activity activity);
    }

    public static BWAppManager getAppManager() {
        if (instance == null) {
            instance = new BWAppManager();
        }
        return instance;
    }

    public void setOnActivityListener(OnActivityListener listener) {
        onActivityListener = listener;
    }

    public void addActivity(Activity activity) {
        // There is no duplicate check here: an activity added twice needs two removals, and
        // finishAllActivity then notifies the listener once per entry.
        activityStack.add(activity);
    }

    public void finishActivity(Activity activity) {
        // Nothing happens, the listener included, unless the activity was actually found on the
        // stack.
        if (activity != null && activityStack.remove(activity)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
            if (onActivityListener != null) {
                onActivityListener.onFinishActivity(activity);
            }
        }
    }

    public void finishActivity(Class<?> cls) {
        // Iterating over a copy lets finishActivity remove entries while the loop runs; matching
        // is by exact class.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    public void finishAllActivity() {
        // Each pass removes the top entry through finishActivity, so the loop ends once the stack
        // is empty.
        while (!activityStack.isEmpty()) {
            finishActivity(activityStack.peek());
        }
    }
}
