package com.cytatix.operator.jobs.settings;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;

/** What the job tests do on screens beyond the host: views found by their text, results handed back. */
final class Screens {
    private Screens() {
    }

    static View withText(Activity activity, String text) {
        return withText(activity.getWindow().getDecorView(), text);
    }

    static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the shown view with that text, or its nearest clickable parent (controls without an id). */
    static void clickText(Activity activity, String text) {
        View view = withText(activity, text);
        if (view == null) throw new AssertionError("no view shows " + text);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the right-hand control of the screen's action bar (save, add). */
    static void clickBarRight(Activity activity, int barId) {
        ((SimpleActionBar) activity.findViewById(barId)).getRightRelativeLayout().performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hands the result that a finished screen set back to the screen that started it for a result. */
    static void returnResult(Activity finished, Activity caller) {
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
