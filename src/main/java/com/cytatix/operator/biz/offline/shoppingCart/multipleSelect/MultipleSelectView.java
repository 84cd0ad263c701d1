/*
 * View side of the multi-select cart screen; onSaveSucceed reports a finished batch change.
 */
package com.cytatix.operator.biz.offline.shoppingCart.multipleSelect;

import com.cytatix.operator.base.BaseView;

interface MultipleSelectView extends BaseView {
    void onSaveSucceed();
}
