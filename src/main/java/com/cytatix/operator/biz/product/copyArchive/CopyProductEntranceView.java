/*
 * View contract for the copy entrance screen, receiving the combined traders-and-products
 * response.
 */
package com.cytatix.operator.biz.product.copyArchive;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.TradersAndProductsResp;

public interface CopyProductEntranceView extends BaseView {
    void showTradersAndProducts(TradersAndProductsResp resp);
}
