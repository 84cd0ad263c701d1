/*
 * Callbacks the stock-count search presenter uses to drive its view. It can stop the refresh
 * indicators, close the screen, deliver a page tagged with the page number it answers, and deliver
 * barcode matches.
 */
package com.cytatix.operator.biz.product.list;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.data.ui.PageState;
import com.cytatix.operator.pojo.ProductExtend;

import java.util.List;

public interface StockCountSearchView extends BaseView {
    void finishRefresh();

    void close();

    void onProductPage(PageState<ProductExtend> pageState, int pageNum);

    void onBarcodeResult(List<ProductExtend> products, String barCode);
}
