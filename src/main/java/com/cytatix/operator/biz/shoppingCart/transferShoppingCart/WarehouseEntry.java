/*
 * Holds one owner's binding to one warehouse key: the popup built for it, the callback that
 * receives selections, and an active flag that WarehouseDialog clears on unbind.
 */
package com.cytatix.operator.biz.shoppingCart.transferShoppingCart;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.widget.popwindow.SelectListPopup;

public class WarehouseEntry {
    private Object owner;
    private String key;
    private ValueCallback2<Warehouse, Integer> callback;
    private SelectListPopup<Warehouse> popup;
    /**
     * Volatile because unbind clears it while runnables already posted to the main thread read it
     * before refreshing the popup or calling back.
     */
    volatile boolean active;

    public WarehouseEntry(String key, Object owner, SelectListPopup<Warehouse> popup, ValueCallback2<Warehouse, Integer> callback, ConfirmHandler confirmHandler) {
        this.key = key;
        this.owner = owner;
        this.popup = popup;
        this.callback = callback;
        this.active = true;
    }

    public ValueCallback2<Warehouse, Integer> getCallback() {
        return callback;
    }

    public Activity getActivity2() {
        // bindWithConfirm accepts only an Activity or a Fragment as owner; for a Fragment this
        // returns its current host activity.
        if (owner instanceof Activity) {
            return (Activity) owner;
        } else {
            return ((Fragment) owner).getActivity();
        }
    }

    public SelectListPopup<Warehouse> getPopup() {
        return popup;
    }

    public Object getOwner() {
        return owner;
    }

    public String getKey() {
        return key;
    }
}
