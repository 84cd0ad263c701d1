/*
 * Presenter contract for the common cart list: apply a sort option, build the sort options, and
 * load products by keyword and category.
 */
package com.cytatix.operator.biz.offline.shoppingCart.common;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.image.SortableOptionItem;
import com.cytatix.operator.model.SortableItem;
import com.cytatix.operator.pojo.Category;

import java.util.List;

interface CommonShoppingCartPresenterContract extends Presenter<CommonShoppingCartViewContract> {
    void updateSortOption(SortableOptionItem item);

    List<SortableItem> getSortItems();

    void loadProducts(String keyword, Category category);
}
