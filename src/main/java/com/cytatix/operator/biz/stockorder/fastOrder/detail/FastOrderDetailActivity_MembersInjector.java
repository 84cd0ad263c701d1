/*
 * Gives FastOrderDetailActivity its DataManager and FastOrderDetailPresenter through two static
 * setters that write the fields directly. injectMembers does nothing itself, so the injection code
 * must call the static setters.
 */
package com.cytatix.operator.biz.stockorder.fastOrder.detail;

import com.cytatix.operator.data.DataManager;

import dagger.MembersInjector;

public final class FastOrderDetailActivity_MembersInjector implements MembersInjector<FastOrderDetailActivity> {
    public static void injectHelper(FastOrderDetailActivity instance, DataManager dataManager) {
        instance.dataManager = dataManager;
    }

    public static void injectPresenter(FastOrderDetailActivity instance, FastOrderDetailPresenter presenter) {
        instance.presenter = presenter;
    }

    @Override
    public void injectMembers(FastOrderDetailActivity instance) {
        // Members are injected through the static methods above.
    }
}
