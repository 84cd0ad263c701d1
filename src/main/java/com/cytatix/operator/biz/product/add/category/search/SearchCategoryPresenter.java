/*
 * Sends the typed keyword to the product manager's category-name query and passes the returned
 * list to the activity's showSearchResults, which replaces the displayed results. A failed query
 * changes nothing, so earlier results stay visible.
 */
package com.cytatix.operator.biz.product.add.category.search;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.Category;

import java.util.List;

public class SearchCategoryPresenter extends BasePresenter<SearchCategoryActivity> {

    public void searchCategories(String keyword) {

        KpApp.getAppComponent().getDataManager().getProductManager().queryCategoryName(keyword, new Callback<List<Category>>() {
            @Override
            public void onSuccess(List<Category> data) {
                view.showSearchResults(data);
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }
}
