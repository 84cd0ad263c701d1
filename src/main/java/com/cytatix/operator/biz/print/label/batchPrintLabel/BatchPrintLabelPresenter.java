/*
 * Operations the batch label screen asks of its presenter: print a label list given its total
 * count, and load one product by id.
 */
package com.cytatix.operator.biz.print.label.batchPrintLabel;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.remote.model.request.ProductLabel;

import java.util.List;

public interface BatchPrintLabelPresenter extends Presenter<BatchPrintLabelView> {
    void printLabels(List<ProductLabel> labels, int totalQty);

    void loadProductById(long productId);
}
