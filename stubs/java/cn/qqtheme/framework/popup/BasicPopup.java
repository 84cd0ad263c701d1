/*
 * Stand-in for AndroidPicker (not served): a dialog at the bottom of the screen, as wide as the
 * screen, whose content a subclass makes.
 */
package cn.qqtheme.framework.popup;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

public abstract class BasicPopup<V extends View> {

    protected final Activity activity;
    private final Dialog dialog;
    private final FrameLayout contentLayout;
    private boolean contentMade;

    public BasicPopup(Activity activity) {
        this.activity = activity;
        contentLayout = new FrameLayout(activity);
        dialog = new Dialog(activity);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialog.setContentView(contentLayout);
    }

    protected abstract V makeContentView();

    /** The dialog's window, or null; its attributes can be set before show. */
    public Window getWindow() {
        return dialog.getWindow();
    }

    public void setAnimationStyle(int animRes) {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(animRes);
        }
    }

    public void setGravity(int gravity) {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(gravity);
        }
    }

    public void show() {
        if (!contentMade) {
            contentLayout.addView(makeContentView(), new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            contentMade = true;
        }
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
