/*
 * Loads the data the copy-product screen needs, each through its own request on the injected
 * repository. The requests fetch a default text for the session's corporation, the copy setting,
 * the upper corporations and one level of an upper corporation's categories. Every method calls
 * showError with an empty string first, registers its subscription with addDisposable and hides
 * progress on both success and failure; errors pass nothing else to the view. The methods share no
 * state in this class, so they can be called in any order.
 */
package com.cytatix.operator.biz.product.copyArchive;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.UpperCorpEntity;
import com.cytatix.operator.remote.model.response.CpProductSettingEntity;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CopyProductPresenter extends BasePresenter<CopyProductView> implements CopyProductPresenterContract {

    @Inject
    DataManager repository;

    @Inject
    CopyProductPresenter() {}

    @Override
    public void loadDefaultText() {
        view.showError("");
        // The corporation id is read from the session at call time, so a session change between
        // calls is picked up.
        long lowerCorpId = SessionManager.getInstance().getSession().getCorpId();
        addDisposable(repository.getCorporationManager().loadUpperLowerShareUrl(lowerCorpId, new Callback<String>() {
            @Override
            public void onSuccess(String url) {
                view.showDefaultText(url);
                view.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
            }
        }));
    }

    @Override
    public void loadProductSetting() {
        view.showError("");
        long lowerCorpId = SessionManager.getInstance().getSession().getCorpId();
        addDisposable(repository.getProductManager().getCopySetting(lowerCorpId, new Callback<CpProductSettingEntity>() {
            @Override
            public void onSuccess(CpProductSettingEntity settingEntity) {
                view.showProductSetting(settingEntity);
                view.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
            }
        }));
    }

    @Override
    public void loadUpperCorps(boolean show) {
        view.showError("");
        addDisposable(repository.getCorporationManager().loadUpperCorps(new Callback<List<UpperCorpEntity>>() {
            @Override
            public void onSuccess(List<UpperCorpEntity> list) {
                // The show flag is passed to the view unchanged.
                view.showUpperCorps(list, show);
                view.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
            }
        }));
    }

    @Override
    public void loadCategories(long upperCorpId, boolean selectable, Category category, boolean addedNone) {
        view.showError("");
        // With no category the parent id sent is 0; otherwise the given category's id is sent as
        // the parent id.
        long pid = category == null ? 0L : category.categoryId;
        addDisposable(repository.getProductManager().getUpperCorpCategoryList(upperCorpId, pid, new Callback<List<Category>>() {
            @Override
            public void onError(Throwable e) {
                view.hideProgress();
            }

            @Override
            public void onSuccess(List<Category> categories) {
                // A fresh list is built, so a null or empty reply still yields a usable list.
                List<Category> newCategories = new ArrayList<>();
                if (categories != null && categories.size() != 0) {
                    newCategories.addAll(categories);
                }
                // Only when no category was given are two entries added: an "all" entry with id 0
                // at the front and a recommended entry with id 2 at the end. Example: a reply of
                // three categories gives five entries when category is null, and three otherwise.
                if (category == null) {
                    Category allCategory = new Category();
                    allCategory.categoryName = KpApp.getAppResources().getString(R.string.all_category);
                    allCategory.categoryId = 0;
                    newCategories.add(0, allCategory);

                    Category shareCategory = new Category();
                    shareCategory.categoryName = KpApp.getAppResources().getString(R.string.recommend_product);
                    shareCategory.categoryId = 2;
                    newCategories.add(shareCategory);
                }
                // The category and flags the call was made with go back to the view unchanged,
                // alongside the list.
                view.showCategories(newCategories, selectable, category, addedNone);
                view.hideProgress();
            }
        }));
    }
}
