/*
 * Receives a dialog item's current value at each lifecycle event and decides whether confirming is
 * allowed.
 */
package com.cytatix.operator.test.dialog.base;

public interface DialogListener<T> {
    void onShow(T data);

    void onHide(T data);

    void onConfirm(T data);

    void onCancel(T data);

    boolean canConfirm(T data);
}
