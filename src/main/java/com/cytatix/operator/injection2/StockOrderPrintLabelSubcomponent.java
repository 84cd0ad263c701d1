/*
 * Dagger Android subcomponent that performs member injection on a StockOrderPrintLabelActivity,
 * with no modules of its own.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.print.label.stockOrderPrintLabel.StockOrderPrintLabelActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * 订货单标签打印
 */
@Subcomponent
public interface StockOrderPrintLabelSubcomponent extends AndroidInjector<StockOrderPrintLabelActivity> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<StockOrderPrintLabelActivity> {
    /**
     * Builds one injector per activity, binding that instance so dependencies in this graph can
     * request it.
     */
    @Override
    AndroidInjector<StockOrderPrintLabelActivity> create(@BindsInstance StockOrderPrintLabelActivity instance);
  }
}
