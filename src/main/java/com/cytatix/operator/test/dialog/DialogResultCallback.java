/*
 * Result callback that holds its FilterDialog and is passed to FilterBehavior.handleSubmit on
 * confirm.
 */
package com.cytatix.operator.test.dialog;

public final class DialogResultCallback implements FilterBehavior.ResultCallback {

    public final FilterDialog dialog;

    public DialogResultCallback(FilterDialog dialog) {
        this.dialog = dialog;
    }
}
