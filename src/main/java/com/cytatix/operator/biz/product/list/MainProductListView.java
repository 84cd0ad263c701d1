/*
 * View callback that receives the loaded flag as enableEdit.
 */
package com.cytatix.operator.biz.product.list;

import com.cytatix.operator.base.BaseView;

public interface MainProductListView extends BaseView {
    void onFlagLoaded(boolean enableEdit);
}
