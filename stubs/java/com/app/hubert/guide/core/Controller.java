/*
 * Stand-in for NewbieGuide (not served): shows a guide's pages one after the other over its
 * anchor, and remembers under its label that it was shown, so that it shows only once unless
 * alwaysShow was set.
 */
package com.app.hubert.guide.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Controller {

    private static final String PREFERENCES = "NewbieGuide";

    private final Builder builder;
    private final SharedPreferences preferences;
    private GuideLayout current;
    private int pageIndex;

    Controller(Builder builder) {
        this.builder = builder;
        this.preferences = builder.activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public void show() {
        if (current != null || builder.pages.isEmpty()) {
            return;
        }
        if (!builder.alwaysShow && preferences.getInt(builder.label, 0) > 0) {
            return;
        }
        preferences.edit().putInt(builder.label, preferences.getInt(builder.label, 0) + 1).apply();
        pageIndex = 0;
        showPage();
    }

    private void showPage() {
        ViewGroup anchor = anchorGroup();
        current = new GuideLayout(builder.activity, builder.pages.get(pageIndex), this::onPageDismissed);
        anchor.addView(current, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void onPageDismissed() {
        detach();
        if (++pageIndex < builder.pages.size()) {
            showPage();
        }
    }

    /** Takes the guide off the screen, whatever page it is on. */
    public void remove() {
        detach();
        pageIndex = builder.pages.size();
    }

    private void detach() {
        if (current != null && current.getParent() instanceof ViewGroup) {
            ((ViewGroup) current.getParent()).removeView(current);
        }
        current = null;
    }

    private ViewGroup anchorGroup() {
        View anchor = builder.anchor != null ? builder.anchor : builder.activity.getWindow().getDecorView();
        if (anchor instanceof FrameLayout) {
            return (ViewGroup) anchor;
        }
        // A view that cannot hold the guide gets a frame in its place, the view inside it.
        ViewGroup parent = (ViewGroup) anchor.getParent();
        int index = parent.indexOfChild(anchor);
        FrameLayout frame = new FrameLayout(anchor.getContext());
        frame.setLayoutParams(anchor.getLayoutParams());
        parent.removeViewAt(index);
        frame.addView(anchor, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        parent.addView(frame, index);
        return frame;
    }
}
