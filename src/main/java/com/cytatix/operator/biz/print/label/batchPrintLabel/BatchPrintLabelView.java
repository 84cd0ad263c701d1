/*
 * Callbacks the presenter makes on the batch label screen: product load results, print success,
 * and handing generated labels on for printing.
 */
package com.cytatix.operator.biz.print.label.batchPrintLabel;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.remote.model.request.ProductLabel;

import java.util.List;

public interface BatchPrintLabelView extends BaseView {
    void showProductError();

    void showProduct(Product product);

    void onPrintSucceeded();

    void startPrintService(List<ProductLabel> labels);
}
