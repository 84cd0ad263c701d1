/*
 * Fetches the child categories of one category, with their product counts, for
 * SearchCategoryActivity, or reports a load error.
 */
package com.cytatix.operator.biz.search.searchcategory;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.Category;

import java.util.List;

public class SearchCategoryPresenter extends BasePresenter<SearchCategoryActivity> {
    public void loadChildCategories(Category category) {
        addDisposable(KpApp.getAppComponent().getDataManager().getProductManager().getCategoryProductCount(category, new Callback<List<Category>>() {
            @Override
            public void onSuccess(List<Category> result) {
                // Progress is hidden on both outcomes, before the view shows the data or closes.
                view.hideProgress();
                view.showCategories(result);
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                view.showLoadError();
            }
        }));
    }
}
