/*
 * Tracks paused activities in one static stack so that all of them can be finished together.
 * BaseActivity pushes itself in onPause, and it comes off the stack through setCurrentActivity in
 * onResume and through remove in onDestroy. The singleton instance only holds the current
 * activity. The stack itself is static and is created by the first push.
 */
package com.norvodor.norvodor.base;

import android.app.Activity;

import java.util.Stack;

public final class ActivityStack {

    private Activity currentActivity;

    /**
     * Static and created lazily by push, so it is null until the first activity pauses.
     */
    private static Stack<Activity> activityStack;
    private static ActivityStack instance;

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        if (null == instance) {
            instance = new ActivityStack();
        }
        return instance;
    }

    public final void setCurrentActivity(Activity currentActivity) {
        // Before any push, this returns early and the current activity is not recorded at all.
        if (null == activityStack) {
            return;
        }
        // An activity that resumes is taken off the stack, so the stack only ever holds activities
        // that are paused and not yet destroyed.
        if (activityStack.contains(currentActivity)) {
            activityStack.remove(currentActivity);
        }
        this.currentActivity = currentActivity;
    }

    public static void push(Activity activity) {
        if (null == activityStack) {
            activityStack = new Stack<>();
        }
        activityStack.add(activity);
    }

    /** Takes a destroyed activity off the stack. */
    public static void remove(Activity activity) {
        if (null != activityStack) {
            activityStack.remove(activity);
        }
    }

    /**
     * Each pass takes the top element, finishes it and removes it. The loop ends when the stack is
     * null or empty, so the activities are finished from the most recently paused to the oldest.
     */
    public static void finishAll() {
        Activity activity;
        do {
            activity = null;
            if (null != activityStack && !activityStack.empty()) {
                activity = activityStack.lastElement();
            }
            if (activity != null && !activity.getClass().equals(null)) {
                if (null != activity) {
                    activity.finish();
                    if (activityStack.contains(activity)) {
                        activityStack.remove(activity);
                    }
                }
                continue;
            }
            return;
        } while (true);
    }
}
