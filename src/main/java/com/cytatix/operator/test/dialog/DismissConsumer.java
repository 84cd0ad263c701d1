/*
 * Callback that receives the filter items when the dialog is dismissed.
 */
package com.cytatix.operator.test.dialog;

public interface DismissConsumer<T> {

    void acceptDismiss(T result);
}
