/*
 * Runs the category-choosing screen's server calls and passes their results back to its activity.
 * validateAndAddCategory decides whether a reference check must run first, then continues to
 * addCategory. loadChildCategories fetches one level of the tree. Each request is registered with
 * addDisposable. Every failure path calls hideProgress.
 */
package com.cytatix.operator.biz.product.add.category;

import android.text.TextUtils;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.ValidateResult;
import com.cytatix.operator.remote.model.request.RecursiveAddCategoryRequest;

import java.util.List;

public class ChooseCategoryPresenter extends BasePresenter<ChooseCategoryActivity> {


    /**
     * 添加分类
     */
    public void addCategory(RecursiveAddCategoryRequest request) {
        view.showError("");
        addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().recursiveAddCategory(request, new Callback<Category>() {
            @Override
            public void onSuccess(Category category) {
                view.hideProgress();
                view.onCategoryAdded(category);
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
            }
        }));
    }

    /**
     * 加载下级分类
     */
    public void loadChildCategories(long categoryId) {
        view.showError("");
        addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().loadCategoryList(categoryId, new Callback<List<Category>>() {
            @Override
            public void onSuccess(List<Category> categories) {
                view.hideProgress();
                view.onCategoriesLoaded(categories);
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                // A failed load also calls the view's onBackClicked after hiding progress.
                view.onBackClicked();
            }
        }));
    }

    /**
     * 已存在且无下级的分类先校验再添加，其余直接添加
     */
    public void validateAndAddCategory(Category category, RecursiveAddCategoryRequest request) {
        view.showError("");
        // Only an existing category (nonzero categoryId) with no children is checked first. For
        // example, id 0 or childrenCount 2 goes straight to addCategory.
        if (category.categoryId != 0 && category.childrenCount <= 0) {
            addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().checkCategoryReference(category, new Callback<ValidateResult>() {
                @Override
                public void onSuccess(ValidateResult result) {
                    // A non-empty message stops the add and passes both the message and the
                    // request to showConfirmDialog. Progress is hidden here because addCategory is
                    // not called on this path. An empty message continues to addCategory, whose
                    // callback hides progress.
                    if (!TextUtils.isEmpty(result.msg)) {
                        view.hideProgress();
                        view.showConfirmDialog(result.msg, request);
                    } else {
                        addCategory(request);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    view.hideProgress();
                }
            }));
        } else {
            addCategory(request);
        }
    }

}
