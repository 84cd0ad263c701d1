/*
 * Owns one AdaptiveWindowPopupWindow whose content layout comes from the subclass's getLayoutId.
 * It exposes showing the window, its content view and the window itself.
 */
package com.cytatix.operator.widget.popwindow.menu;

import android.view.View;

import androidx.annotation.LayoutRes;

public abstract class MenuPopupBase {

    private final AdaptiveWindowPopupWindow popupWindow;
    public MenuPopupBase(AdaptiveWindowPopupWindow.Config config) {
        popupWindow = createPopupWindow(config);
    }

    /**
     * The anonymous window forwards getContentLayoutId to this object's getLayoutId. The window
     * constructor calls it while MenuPopupBase's constructor is still running, so an override must
     * return a constant and not read subclass fields.
     */
    private AdaptiveWindowPopupWindow createPopupWindow(AdaptiveWindowPopupWindow.Config config) {
        return new AdaptiveWindowPopupWindow(config) {
            @Override
            protected int getContentLayoutId() {
                return MenuPopupBase.this.getLayoutId();
            }
        };
    }

    @LayoutRes
    protected abstract int getLayoutId();

    public void showAsDropDown(View anchor) {
        popupWindow.showAsDropDown(anchor);
    }

    public View getContentView() {
        return popupWindow.getContentView();
    }

    public AdaptiveWindowPopupWindow getPopupWindow() {
        return popupWindow;
    }
}
