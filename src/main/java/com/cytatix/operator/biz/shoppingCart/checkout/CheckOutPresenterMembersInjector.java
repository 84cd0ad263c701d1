/*
 * Assigns CheckOutPresenter's injected fields through two static setters, one for dataManager and
 * one for userManager. injectMembers always throws UnsupportedOperationException, so the fields
 * are filled only by calling those setters directly.
 */
package com.cytatix.operator.biz.shoppingCart.checkout;

import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.SessionManager;

import dagger.MembersInjector;

public final class CheckOutPresenterMembersInjector implements MembersInjector<CheckOutPresenter> {

    @Override
    public void injectMembers(CheckOutPresenter instance) {
        throw new UnsupportedOperationException();
    }

    public static void injectDataManager(CheckOutPresenter instance, DataManager dataManager) {
        instance.dataManager = dataManager;
    }

    public static void injectUserManager(CheckOutPresenter instance, SessionManager userManager) {
        instance.userManager = userManager;
    }

}
