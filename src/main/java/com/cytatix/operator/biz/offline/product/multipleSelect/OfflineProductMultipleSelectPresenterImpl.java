/*
 * Presenter for the multi-select fragment with only BasePresenter behavior; its injectable
 * no-argument constructor lets the fragment receive it by injection.
 */
package com.cytatix.operator.biz.offline.product.multipleSelect;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.BaseView;

import javax.inject.Inject;

public class OfflineProductMultipleSelectPresenterImpl extends BasePresenter<BaseView>
    implements
        OfflineProductMultipleSelectPresenter {

  @Inject OfflineProductMultipleSelectPresenterImpl() {}
}
