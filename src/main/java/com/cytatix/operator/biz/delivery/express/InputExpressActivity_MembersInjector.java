/*
 * Assigns an InputExpressPresenterImpl directly to the activity's inputExpressPresenter field.
 * injectMembers is empty, so only injectPresenter sets it.
 */
package com.cytatix.operator.biz.delivery.express;

import dagger.MembersInjector;

public final class InputExpressActivity_MembersInjector implements MembersInjector<InputExpressActivity> {
    public static void injectPresenter(InputExpressActivity inputExpressActivity, InputExpressPresenterImpl inputExpressPresenterImpl) {
        inputExpressActivity.inputExpressPresenter = inputExpressPresenterImpl;
    }

    @Override
    public void injectMembers(InputExpressActivity instance) {
        // Members are injected through the static methods above.
    }
}
