package com.cytatix.operator.biz.product.copyArchive;

import com.cytatix.operator.biz.product.productDetail.ProductDetailPresenter;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.utils.ModuleChecker;

import dagger.MembersInjector;

/**
 * Note that the method names differ from the fields: injectDataManager sets productDataManager and
 * injectHelper sets stringProvider. Both must run before the fragment reads those fields.
 */
public final class CopyProductDetailFragment_MembersInjector implements MembersInjector<CopyProductDetailFragment> {
  public static void injectDetailPresenter(CopyProductDetailFragment instance,
      ProductDetailPresenter productDetailPresenter) {
    instance.productDetailPresenter = productDetailPresenter;
  }

  public static void injectDataManager(CopyProductDetailFragment instance,
      DataManager dataManager) {
    instance.productDataManager = dataManager;
  }

  public static void injectHelper(CopyProductDetailFragment instance, ModuleChecker helper) {
    instance.stringProvider = helper;
  }
}
