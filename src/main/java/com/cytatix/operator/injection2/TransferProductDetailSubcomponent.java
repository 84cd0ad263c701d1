/*
 * Dagger subcomponent that builds an injector for a TransferProductDetailActivity and uses it to
 * fill the activity's injected fields.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.transfer.product.TransferProductDetailActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Subcomponent, 用于向 TransferProductDetailActivity 注入依赖
 */
@Subcomponent
public interface TransferProductDetailSubcomponent extends AndroidInjector<TransferProductDetailActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TransferProductDetailActivity> {
        @Override
        AndroidInjector<TransferProductDetailActivity> create(@BindsInstance TransferProductDetailActivity instance);
    }

}
