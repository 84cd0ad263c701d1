package com.cytatix.operator.widget.floatwindow;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * View shown in its own overlay window above other apps (it needs the overlay permission). It
 * holds one content view, such as the WebView a print job is rendered in.
 */
public class FloatView extends FrameLayout {

    private final WindowManager windowManager;
    private View contentView;

    public FloatView(Context context) {
        super(context);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * Adds the window if it is not showing yet.
     */
    public void show() {
        if (isAttachedToWindow() || getParent() != null) {
            return;
        }
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        lp.gravity = Gravity.TOP | Gravity.END;
        windowManager.addView(this, lp);
    }

    public void dismiss() {
        if (getParent() != null) {
            windowManager.removeView(this);
        }
    }

    public void setContentView(View view) {
        clearContent();
        contentView = view;
        addView(view, 0, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void clearContent() {
        if (contentView != null) {
            removeView(contentView);
            contentView = null;
        }
    }
}
