/*
 * Builds the popup used by PopupController. It inflates the service layout, makes the whole root
 * view clickable through the given listener, and wraps it in a wrap-content PopupWindow with its
 * own animation style.
 */
package com.cytatix.operator.common.screenShot;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.branovo.operator.R;

public class PopupWindowFactory {

    private static View createPopupView(Context context, View.OnClickListener listener) {
        // No parent is passed, so the layout's root attributes are not applied against a
        // container. The window's wrap-content size decides the popup size.
        View view = LayoutInflater.from(context).inflate(R.layout.popup_window_service, null);
        view.setOnClickListener(listener);
        return view;
    }

    public static PopupWindow createPopupWindow(Context context, View.OnClickListener listener) {
        View popupView = createPopupView(context, listener);
        return configureWindow(popupView);
    }

    private static PopupWindow configureWindow(View popupView) {
        PopupWindow popupWindow = new PopupWindow(
                popupView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        popupWindow.setTouchable(true);
        // Touchable but not focusable: taps reach the popup while key focus stays with the
        // activity underneath. Outside touches are not treated as touches on the popup.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(R.style.service_pop_animation);

        return popupWindow;
    }
}
