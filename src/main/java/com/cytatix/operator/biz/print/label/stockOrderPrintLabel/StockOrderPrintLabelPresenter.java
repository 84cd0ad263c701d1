/*
 * Presenter contract: submitPrint receives the flattened label list and its total count, and
 * showEmptyState handles starting without products.
 */
package com.cytatix.operator.biz.print.label.stockOrderPrintLabel;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.remote.model.request.ProductLabel;

import java.util.List;

public interface StockOrderPrintLabelPresenter extends Presenter<StockOrderPrintLabelView> {
    void submitPrint(List<ProductLabel> labels, int printCount);

    void showEmptyState();
}
