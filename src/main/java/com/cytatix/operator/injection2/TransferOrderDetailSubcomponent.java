/*
 * Dagger subcomponent whose generated injector fills the @Inject members of a
 * TransferOrderDetailActivity instance.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.transfer.orderDetail.TransferOrderDetailActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Subcomponent, 用于向 TransferOrderDetailActivity 注入依赖
 */
@Subcomponent
public interface TransferOrderDetailSubcomponent extends AndroidInjector<TransferOrderDetailActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TransferOrderDetailActivity> {
        @Override
        AndroidInjector<TransferOrderDetailActivity> create(@BindsInstance TransferOrderDetailActivity instance);
    }

}
