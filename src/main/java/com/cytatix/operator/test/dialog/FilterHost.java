/*
 * What filter items can get from their dialog: the theme style and a way to register listeners.
 */
package com.cytatix.operator.test.dialog;

public interface FilterHost {

    int getStyle();

    void addListener(DialogListener listener);
}
