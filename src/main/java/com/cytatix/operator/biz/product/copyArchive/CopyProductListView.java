/*
 * Callbacks for the product list. showProducts receives a page plus whether it is the first, and
 * onLoadComplete is called with every reply, success or failure.
 */
package com.cytatix.operator.biz.product.copyArchive;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.CopyProduct;
import com.cytatix.operator.remote.model.ApiRespExtPageList;
import com.cytatix.operator.remote.model.response.CopyProductExt;

public interface CopyProductListView extends BaseView {
    void showProducts(ApiRespExtPageList<CopyProduct, CopyProductExt> list, boolean firstPage);
    void onLoadComplete();
}
