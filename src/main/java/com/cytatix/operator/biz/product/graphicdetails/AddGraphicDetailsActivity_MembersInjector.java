package com.cytatix.operator.biz.product.graphicdetails;

import com.cytatix.operator.data.DataManager;

import dagger.MembersInjector;

public final class AddGraphicDetailsActivity_MembersInjector implements MembersInjector<AddGraphicDetailsActivity> {

    /**
     * Assigns the field directly, so dataManager must not be private.
     */
    public static void injectComponent(AddGraphicDetailsActivity activity, DataManager manager) {
        activity.dataManager = manager;
    }
}
