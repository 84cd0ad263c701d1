/*
 * Starts an activity for result and hands the outcome to a callback instead of the caller's
 * onActivityResult. Each launcher attaches, or reuses, a headless fragment tagged
 * "ActivityLauncher" on the given activity. startForResult forwards to that fragment, which picks
 * a request code, stores the callback and later calls it from its own onActivityResult.
 * FragmentActivity and Fragment callers use the androidx fragment; a plain Activity uses the
 * platform fragment.
 */
package com.cytatix.operator.utils.activityresult;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class ActivityLauncher {
    /**
     * Exactly one of fragment and fragmentV4 is set, depending on which constructor ran;
     * startForResult uses whichever is non-null.
     */
    private RouterFragment fragment;
    private RouterFragmentV4 fragmentV4;
    private Context context;

    public interface ResultCallback {
        void onResult(int resultCode, Intent data);
    }

    private ActivityLauncher(Activity activity) {
        context = activity;
        fragment = getOrAddFragment(activity);
    }

    private ActivityLauncher(FragmentActivity activity) {
        context = activity;
        fragmentV4 = getOrAddFragmentV4(activity);
    }

    private RouterFragment findFragment(Activity activity) {
        return (RouterFragment) activity.getFragmentManager()
                .findFragmentByTag("ActivityLauncher");
    }

    private RouterFragmentV4 findFragmentV4(FragmentActivity activity) {
        return (RouterFragmentV4) activity.getSupportFragmentManager()
                .findFragmentByTag("ActivityLauncher");
    }

    /**
     * Looking the fragment up by tag first means every launcher made for the same activity shares
     * one fragment and its pending callbacks. executePendingTransactions applies the add at once,
     * so the fragment is attached before launch calls startActivityForResult on it.
     */
    private RouterFragment getOrAddFragment(Activity activity) {
        RouterFragment fragment = findFragment(activity);
        if (fragment == null) {
            fragment = RouterFragment.newInstance();
            FragmentManager fragmentManager = activity.getFragmentManager();
            fragmentManager.beginTransaction().add(fragment, "ActivityLauncher")
                    .commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
        return fragment;
    }

    private RouterFragmentV4 getOrAddFragmentV4(FragmentActivity activity) {
        RouterFragmentV4 fragment = findFragmentV4(activity);
        if (fragment == null) {
            fragment = RouterFragmentV4.newInstance();
            androidx.fragment.app.FragmentManager fragmentManager = activity.getSupportFragmentManager();
            fragmentManager.beginTransaction().add(fragment, "ActivityLauncher")
                    .commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
        return fragment;
    }

    public static ActivityLauncher withActivity(Activity activity) {
        return new ActivityLauncher(activity);
    }

    /**
     * Uses the host activity, so results arrive at a fragment attached to the activity, not as a
     * child of the given fragment.
     */
    public static ActivityLauncher withFragment(Fragment fragment) {
        return withFragmentActivity(fragment.getActivity());
    }


    public static ActivityLauncher withFragmentActivity(FragmentActivity activity) {
        return new ActivityLauncher(activity);
    }

    public void startForResult(Intent intent, ResultCallback callback) {
        if (fragmentV4 != null) {
            fragmentV4.launch(intent, callback);
        } else if (fragment != null) {
            fragment.launch(intent, callback);
        } else {
            throw new RuntimeException("please do init first!");
        }
    }

    /**
     * Builds an explicit Intent with the stored activity as context; callers needing extras must
     * build the Intent and use startForResult.
     */
    public void startForResultOf(Class<?> clz, ResultCallback callback) {
        Intent intent = new Intent(context, clz);
        startForResult(intent, callback);
    }
}
