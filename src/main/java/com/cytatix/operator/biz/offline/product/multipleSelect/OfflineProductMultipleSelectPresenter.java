/*
 * Presenter type for the multi-select fragment, bound to BaseView and adding no methods.
 */
package com.cytatix.operator.biz.offline.product.multipleSelect;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.base.Presenter;

interface OfflineProductMultipleSelectPresenter extends Presenter<BaseView> {
}
