/*
 * Sends the category requests for ProductCategoryActivity through the corporation manager and
 * reports each result back to it. Each request starts with view.showError(""), registers its
 * subscription with addDisposable, and calls hideProgress on error. An add goes through
 * saveCategory, which may ask the view to confirm first, and then addCategory, whose success makes
 * the view reload through onCategoryChanged.
 */
package com.cytatix.operator.biz.more.setting.category;

import android.text.TextUtils;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.ValidateResult;
import com.cytatix.operator.remote.model.response.VoidResp;

import java.util.List;

public class ProductCategoryPresenter extends BasePresenter<ProductCategoryActivity> {
    /**
     * Success does not hide progress here; onCategoryChanged starts a list reload whose callback
     * does. An error only hides progress and leaves the list as it was.
     */
    public void addCategory(Category category) {
        view.showError("");
        addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().addCategory(category, new Callback<VoidResp>() {
            @Override
            public void onError(Throwable e) {
                view.hideProgress();
            }

            @Override
            public void onSuccess(VoidResp o) {
                view.onCategoryChanged();
            }
        }));
    }

    public void saveCategory(Category command, Category child) {
        // Skips the reference check for the root (id 0) and for parents that already have
        // children, so only the first child under a category is checked; for example, adding under
        // a level 1 category with no children runs the check.
        if (command.categoryId == 0 || command.childrenCount > 0) {
            addCategory(child);
            return;
        }
        // 需要校验
        view.showError("");
        addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().checkCategoryReference(command, new Callback<ValidateResult>() {
            @Override
            public void onError(Throwable e) {
                view.hideProgress();
            }

            @Override
            public void onSuccess(ValidateResult result) {
                // A non-empty message goes to the user for confirmation; an empty one adds the
                // child at once.
                if (!TextUtils.isEmpty(result.msg)) {
                    view.hideProgress();
                    view.showValidationDialog(result.msg, child);
                } else {
                    addCategory(child);
                }
            }
        }));
    }

    public void updateCategory(Category category) {
        view.showError("");
        addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().updateCategory(category, new Callback<Category>() {
            @Override
            public void onError(Throwable e) {
                view.hideProgress();
            }

            @Override
            public void onSuccess(Category o) {
                view.hideProgress();
                view.onCategoryUpdated(o);
            }
        }));
    }

    public void deleteCategory(final Category category) {
        view.showError("");
        // The delete sends the id together with the sysVersion of the category taken from the
        // list.
        addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().deleteCategory(category.categoryId, category.sysVersion, new Callback<VoidResp>() {
            @Override
            public void onError(Throwable e) {
                view.hideProgress();
            }

            @Override
            public void onSuccess(VoidResp o) {
                view.hideProgress();
                // Passes back the same object that was deleted, so the activity can find its row.
                view.onCategoryRemoved(category);
            }
        }));
    }

    public void loadChildCategories(long parentId) {
        view.showError("");
        addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().loadCategoryList(parentId, new Callback<List<Category>>() {
            @Override
            public void onError(Throwable e) {
                view.hideProgress();
            }

            @Override
            public void onSuccess(List<Category> categories) {
                view.hideProgress();
                view.onCategoriesLoaded(categories);
            }
        }));
    }

    /**
     * Reloads on both outcomes so the shown order matches the server's; on error, the sort values
     * rearranged locally are replaced by the loaded ones.
     */
    public void saveSortOrder(List<Category> categories) {
        view.showError("");
        addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().updateCategoryList(categories, new Callback<VoidResp>() {
            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                view.reloadChildCategories();
            }

            @Override
            public void onSuccess(VoidResp o) {
                view.reloadChildCategories();
            }
        }));
    }
}
