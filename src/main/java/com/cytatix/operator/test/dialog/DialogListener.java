/*
 * Lifecycle callbacks a filter dialog fires; canComplete can veto a submit.
 */
package com.cytatix.operator.test.dialog;

public interface DialogListener {

    void onShow();

    boolean canComplete();

    void onComplete();

    void onDismiss();

    void onReset();

    void onCancel();
}
