/*
 * Relays a PopupWindow dismissal to the listener given at construction, and does nothing if that
 * listener is null.
 */
package com.cytatix.operator.widget.popwindow;

import android.widget.PopupWindow;

final class DismissForwarder implements PopupWindow.OnDismissListener {
    final PopupWindow.OnDismissListener listener;

    @Override
    public final void onDismiss() {
        PopupWindow.OnDismissListener target = this.listener;
        if (target != null) {
            target.onDismiss();
        }

    }

    DismissForwarder(PopupWindow.OnDismissListener function) {
        listener = function;
    }
}
