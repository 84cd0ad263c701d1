/*
 * Sets the presenter's corporation manager from the application component; injectMembers is the
 * entry point and calls the static setter injectManager.
 */
package com.cytatix.operator.biz.customer.detail;

import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.CorporationManager;

import dagger.MembersInjector;

public final class InvalidBindWeChatPresenterMembersInjector
        implements MembersInjector<InvalidBindWeChatPresenter> {

    public static void injectManager(InvalidBindWeChatPresenter instance, CorporationManager manager) {
        instance.dataManager = manager;
    }

    @Override
    public void injectMembers(InvalidBindWeChatPresenter instance) {
        injectManager(instance, KpApp.getAppComponent().getCorporationManager());
    }
}
