/*
 * Tracks the app's live activities in creation order and whether the process is in the foreground,
 * both fed by one set of lifecycle callbacks that the caller must register with the Application
 * through getLifecycleCallbacks; until then the stack stays empty and the flag keeps its initial
 * true. Created activities are pushed and destroyed ones removed, so the last element is the most
 * recently created activity still alive. Start and resume set the flag back to true, while stop
 * asks ActivityManager whether the process is still foreground, and changes are posted as a
 * ForegroundEvent through EventDispatcher. Static helpers add or switch fragments inside a
 * container view.
 */
package com.cytatix.operator.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cytatix.operator.AppConfig;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.log.Logger;
import com.tencent.mars.xlog.Log;

import java.util.List;
import java.util.Stack;

public class ActivityStackManager {

    private static final ActivityStackManager INSTANCE = new ActivityStackManager();
    /**
     * Ordered oldest to newest by creation, so the top is the latest created activity not yet
     * destroyed, which is not necessarily the one on screen.
     */
    private final Stack<Activity> activityStack = new Stack<>();
    /**
     * Starts true, so ToastUtils shows toasts before any stop callback has run.
     */
    private boolean foreground = true;

    private Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            Logger.logInfo("KpActivityManager", activity.getLocalClassName() + " onCreated");
            addActivity(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            Logger.logInfo("KpActivityManager", activity.getLocalClassName() + " onStart");
            // The event is posted only when the flag flips from false to true; later starts while
            // already foreground post nothing.
            if (!foreground) {
                Logger.logInfo("KpActivityManager", "onActivityStarted onForeground true");
                foreground = true;
                EventDispatcher.getInstance().postEvent(new ForegroundEvent(foreground));
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            Logger.logInfo("KpActivityManager", activity.getLocalClassName() + " onResumed");
            if (!foreground) {
                Logger.logInfo("KpActivityManager", "onActivityResumed onForeground true");
                foreground = true;
                EventDispatcher.getInstance().postEvent(new ForegroundEvent(foreground));
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            Logger.logInfo("KpActivityManager", activity.getLocalClassName() + " onPaused");
        }

        @Override
        public void onActivityStopped(Activity activity) {
            Logger.logInfo("KpActivityManager", activity.getLocalClassName() + " onStopped");
            // Recomputed from the system's view of process importance rather than counted from
            // callbacks; unlike the start branches, false is posted on every stop that finds the
            // process in the background, even if it already was.
            foreground = isAppInForeground();
            if (!foreground) {
                Logger.logInfo("KpActivityManager", "onActivityStopped onForeground false");
                // Flushes buffered log output, synchronously since true is passed, once the app
                // has gone to the background.
                Log.appenderFlush(true);
                EventDispatcher.getInstance().postEvent(new ForegroundEvent(foreground));
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            Logger.logInfo("KpActivityManager", activity.getLocalClassName() + " onDestroyed");
            removeActivity(activity);
        }
    };

    private ActivityStackManager() {

    }

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    private void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * commitAllowingStateLoss doesn't throw after the host has saved its state, but the change can
     * be lost if the host is later restored; the commit is scheduled, not run at once.
     */
    public static void addFragment(@NonNull FragmentManager fm, @NonNull Fragment fragment, @IdRes int container) {
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(container, fragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * True only if a running process has this app's process name and reports
     * IMPORTANCE_FOREGROUND; a null process list, or any lower importance such as visible, gives
     * false.
     */
    private boolean isAppInForeground() {
        ActivityManager manager = (ActivityManager) (AppConfig.getInstance().getContext().getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = manager.getRunningAppProcesses();
        if (runningAppProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo info : runningAppProcesses) {
                if (info.processName.equals(AppConfig.getInstance().getContext().getApplicationInfo().processName)
                        && info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true;
                }
            }
        }
        return false;
    }

    private void removeActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
        }
    }

    /**
     * Adds the fragment first if needed, in its own transaction, then in a second transaction
     * hides the other fragments placed in the same container and shows this one. An empty fragment
     * list ends the method before the show transaction.
     */
    public static void showFragment(@NonNull FragmentManager fm, @NonNull Fragment fragment, @IdRes int container) {
        if (!fragment.isAdded()) {
            addFragment(fm, fragment, container);
        }
        List<Fragment> fragmentList = fm.getFragments();
        if (fragmentList.size() == 0) {
            return;
        }

        FragmentTransaction transaction = fm.beginTransaction();

        // Only the fragments of the container are hidden; others, such as a drawer's, stay.
        for (Fragment f : fragmentList) {
            if (f != fragment && f.getId() == container) {
                transaction.hide(f);
            }
        }
        transaction.show(fragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * index counts from the top, 1 being the newest: with stack [A, B, C], index 2 reads
     * elementAt(1), which is B. The class must match exactly, so a subclass of clazz gives null,
     * as does a stack shorter than index.
     */
    public Activity getTopActivityOfClass(int index, Class<?> clazz) {
        if (activityStack.size() >= index) {
            Activity top = activityStack.elementAt(activityStack.size() - index);
            return top.getClass().equals(clazz) ? top : null;
        }
        return null;
    }

    /**
     * Each tracked activity is asked to finish and the stack is emptied at once instead of waiting
     * for onActivityDestroyed; the removals those callbacks make later find nothing to remove.
     */
    public void finishAllActivities() {
        for (Activity activity : activityStack) {
            activity.finish();
        }
        activityStack.clear();
    }

    public boolean isForeground() {
        return foreground;
    }

    public Application.ActivityLifecycleCallbacks getLifecycleCallbacks() {
        return lifecycleCallbacks;
    }

    /**
     * Same element as getLastActivity, since the top of a Stack is its last element.
     */
    public Activity peekTopActivity() {
        if (activityStack.empty())
            return null;
        return activityStack.peek();
    }

    /**
     * Removes the newest entry from tracking without finishing it, so its later destroy callback
     * removes nothing.
     */
    public Activity popActivity() {
        if (activityStack.empty()) {
            return null;
        }
        return activityStack.pop();
    }

    public Activity getLastActivity() {
        if (activityStack.empty()) {
            return null;
        }
        return activityStack.lastElement();
    }

    /**
     * Carries the new foreground state to EventDispatcher subscribers: true after a start or
     * resume from background, false after a stop that leaves the app in background.
     */
    public static class ForegroundEvent {
        public boolean foreground;

        public ForegroundEvent(boolean foreground) {
            this.foreground = foreground;
        }
    }
}
