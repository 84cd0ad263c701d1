package com.cytatix.operator.jobs.settings;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.cytatix.operator.host.AppHost;

/** What the job tests do on screens beyond the host: views found by their text. */
final class Screens {
    private Screens() {
    }

    static View withText(Activity activity, String text) {
        return AppHost.withText(activity.getWindow().getDecorView(), text);
    }

    /** Clicks the shown view with that text, or its nearest clickable parent (controls without an id). */
    static void clickText(Activity activity, String text) {
        View view = withText(activity, text);
        if (view == null) throw new AssertionError("no view shows " + text);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
