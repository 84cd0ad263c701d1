/*
 * Callback that receives the filter items after the dialog is confirmed.
 */
package com.cytatix.operator.test.dialog;

public interface SelectionConsumer<T> {

    void acceptSelection(T result);
}
