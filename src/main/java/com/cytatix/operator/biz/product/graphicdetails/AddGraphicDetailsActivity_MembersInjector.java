/*
 * Dagger members injector for AddGraphicDetailsActivity: injectMembers takes a DataManager from
 * the provider and passes it to the static injectComponent, which writes it into the activity's
 * dataManager field.
 */
package com.cytatix.operator.biz.product.graphicdetails;

import com.cytatix.operator.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddGraphicDetailsActivity_MembersInjector implements MembersInjector<AddGraphicDetailsActivity> {
    private final Provider<DataManager> managerProvider;

    public AddGraphicDetailsActivity_MembersInjector(Provider<DataManager> managerProvider) {
        this.managerProvider = managerProvider;
    }

    @Override
    public void injectMembers(AddGraphicDetailsActivity instance) {
        // The provider is asked again on every injection, so whether instances are shared depends
        // on the provider, not on this class.
        injectComponent(instance, managerProvider.get());
    }


    public static void injectComponent(AddGraphicDetailsActivity activity, DataManager manager) {
        activity.dataManager = manager;
    }
}
