/*
 * Screen callbacks the presenter can use: show a product list, drop all labels, or hand a label
 * list to printing.
 */
package com.cytatix.operator.biz.print.label.stockOrderPrintLabel;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.remote.model.request.ProductLabel;

import java.util.List;

public interface StockOrderPrintLabelView extends BaseView {
    void showProducts(List<ProductExtend> list);
    void clearLabels();
    void printLabels(List<ProductLabel> labels);
}
