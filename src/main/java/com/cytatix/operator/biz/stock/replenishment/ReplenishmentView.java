/*
 * Callbacks that ReplenishmentPresenter drives: the category list, the product list with hasMore
 * and the total count from the current page state, a passed stock check, and completion of the
 * batch add.
 */
package com.cytatix.operator.biz.stock.replenishment;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.ReStock;
import com.cytatix.operator.remote.model.request.ReplenishmentProductRequest;

import java.util.List;

public interface ReplenishmentView extends BaseView {

    void showCategories(boolean showAll, List<? extends Category> list);

    void showProducts(List<? extends ReStock> list, boolean hasMore, int count);

    void onCheckPassed(ReplenishmentProductRequest request);

    void onProductsAdded();
}
