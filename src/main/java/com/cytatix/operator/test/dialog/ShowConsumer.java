/*
 * Callback that receives the filter items each time the dialog is shown.
 */
package com.cytatix.operator.test.dialog;

public interface ShowConsumer<T> {

    void acceptShow(T result);
}
