/*
 * Builds the category list and the product-state filter list for the search screen and passes them
 * to SearchActivity. loadProductSearchCategories fetches the filter data, can append fixed extra
 * categories, and then marks product states as preselected from a saved comma-separated setting.
 * loadCategories fetches child categories from the offline repository and appends the extras with
 * category mode 0. Call setSearchMode, and setCategoryMode where it matters, before either load,
 * because addSpecialCategories reads those fields when the callback runs.
 */
package com.cytatix.operator.biz.search;

import android.text.TextUtils;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.search.SearchActivity.SearchType;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.k.presenter.OfflineProductManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.model.MutexItem;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.ProductSearchCategoryList;
import com.cytatix.operator.pojo.ProductSearchCategoryList.ProductSearchKey;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.SerializeUtil;
import com.branovo.operator.R;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SearchPresenter extends BasePresenter<SearchActivity> {

    /**
     * Dagger Lazy: the DataManager is resolved on the first get(), and that same instance is
     * reused afterwards.
     */
    @Inject
    Lazy<DataManager> productDataSource;
    @Inject
    Lazy<OfflineProductManager> categoryRepository;
    /**
     * Stays null until setSearchMode is called. A null mode differs from every excluded type, so
     * the extra categories are still added.
     */
    private SearchActivity.SearchType searchMode;
    /**
     * Defaults to 0 when setCategoryMode is never called, which leaves out the combo and
     * online/offline entries.
     */
    private int categoryMode;
    /**
     * Key removed by clearSwitchKey. It is separate from the fixed key that restoreProductStates
     * reads.
     */
    private String switchKey;

    @Inject
    public SearchPresenter() {

    }


    /**
     * Either condition on its own is enough: the product-setting flag bit is set, or the corp
     * setting counts at least one combined product.
     */
    private boolean hasComboProducts() {
        //商品设置中有Combo标志位，则分类里显示Combo商品
        boolean comboSwitchFlag = (CorpDataUtils.getProductSettingRead().getProductFlag() & 0x1000) != 0;

        //商户数据中有Combo商品，则分类里显示Combo商品
        return comboSwitchFlag || CorpDataUtils.getCorpSetting().getCombineProductCount() > 0;
    }

    /**
     * 添加特殊的分类，如"未分类"、"库存更多"等
     */
    private void addSpecialCategories(List<Category> categoryList, int categoryMode) {
        // The unclassified entry (id -1) is added in every search mode, so even the excluded modes
        // get one extra item.
        Category item = new Category();
        item.categoryName = KpApp.getAppResources().getString(R.string.unclassified);
        item.categoryId = -1L;
        categoryList.add(item);

        // Stock mode and the shopping-cart and offline selection modes stop after the unclassified
        // entry.
        if (searchMode != SearchType.SHOPPING_CART_MULTIPLE_SELECT &&
                searchMode != SearchType.STOCK &&
                searchMode != SearchType.OFFLINE_PRODUCT &&
                searchMode != SearchType.OFFLINE_MULTIPLE_SELECT_PRODUCT &&
                searchMode != SearchType.OFFLINE_SHOPPING_CART_MULTIPLE_SELECT
        ) {
            // Combo (id 64) is offered only in category modes 1 and 6, and only when
            // hasComboProducts returns true.
            if (categoryMode == 1 || categoryMode == 6) {
                if (hasComboProducts()) {
                    Category comboCategory = new Category();
                    comboCategory.categoryName = KpApp.getAppResources().getString(R.string.combo_product);
                    comboCategory.categoryId = Long.valueOf(64L);
                    categoryList.add(comboCategory);
                }
            }


            // Online (id 1) and then offline (id 0) are added as a pair, again only in modes 1 and
            // 6 and only when cloud is enabled.
            if (categoryMode == 1 || categoryMode == 6) {
                if (CorpDataUtils.getCorpRead().isHasCloud()) {
                    Category onlineCategory = new Category();
                    onlineCategory.categoryName = KpApp.getAppResources().getString(R.string.store_online);
                    onlineCategory.categoryId = 1L;

                    //线下商品
                    Category offlineCategory = new Category();
                    offlineCategory.categoryName = KpApp.getAppResources().getString(R.string.store_offline);
                    offlineCategory.categoryId = 0L;
                    categoryList.add(onlineCategory);
                    categoryList.add(offlineCategory);
                }
            }

            // Recommended (id 2) depends on cloud alone, not on categoryMode, so loadCategories
            // can still add it.
            if (CorpDataUtils.getCorpRead().isHasCloud()) {
                Category recommendCategory = new Category();
                recommendCategory.categoryName = KpApp.getAppResources().getString(R.string.recommend_product);
                recommendCategory.categoryId = 2L;
                categoryList.add(recommendCategory);
            }

            // Stock-more (-3) and then stock-less (-2) end the list. For example, mode 1 with
            // cloud on and combo present appends unclassified, combo, online, offline,
            // recommended, stock-more and stock-less after the fetched categories.
            Category category = new Category();
            category.categoryName = KpApp.getAppResources().getString(R.string.stock_more);
            category.categoryId = -3L;
            categoryList.add(category);

            Category category1 = new Category();
            category1.categoryName = KpApp.getAppResources().getString(R.string.stock_less);
            category1.categoryId = -2L;

            categoryList.add(category1);
        }

        // The list passed in is changed in place and then shown. This is the only place in this
        // presenter that calls setCategoryList.
        view.setCategoryList(categoryList);
    }

    /**
     * When addAllCategory is false, the category list is never sent to the view; only the product
     * states are shown.
     */
    public void loadProductSearchCategories(final boolean addAllCategory) {
        addDisposable(productDataSource.get().getProductManager().initProductFilter(new Callback<ProductSearchCategoryList>() {
            @Override
            public void onError(Throwable e) {
                view.onInitFailed();
            }

            @Override
            public void onSuccess(ProductSearchCategoryList result) {
                if (addAllCategory) {
                    addSpecialCategories(result.categoryList, categoryMode);
                }
                // Runs after setCategoryList on success, so the view gets the categories before
                // the search results.
                restoreProductStates(result);
            }
        }));
    }

    /**
     * An empty or missing saved value selects every product state. Otherwise each saved name
     * selects the first state whose searchKey matches it. Unknown names are skipped, and a name
     * saved twice puts the same state into the preselected list twice. For example, saved "b,a"
     * with states a, b and c selects b and then a, and does not touch c.
     */
    private void restoreProductStates(ProductSearchCategoryList result) {
        List<ProductSearchKey> preSelectedProductSearchKeys = new ArrayList<>();
        String searchKey = LocalManager.getInstance().getString("local.product.attr.switch");
        if (TextUtils.isEmpty(searchKey)) {
            for (ProductSearchKey key : result.productStateList) {
                key.setSelected(true);
                preSelectedProductSearchKeys.add(key);
            }
        } else {
            for (String key : searchKey.split(",")) {
                //找到名字相同的key
                for (ProductSearchKey bean : result.productStateList) {
                    if (bean.searchKey.equals(key)) {
                        bean.setSelected(true);
                        preSelectedProductSearchKeys.add(bean);
                        break;
                    }
                }
            }
        }


        // Copying into MutexItem lists widens the element type for the view. The copies hold the
        // same state objects, so the selected flags set above carry over.
        final List<MutexItem> searchKeys = new ArrayList<>(result.productStateList);
        final List<MutexItem> preSearchKeys = new ArrayList<>(preSelectedProductSearchKeys);
        view.showSearchResults(searchKeys, preSearchKeys);
    }

    public void loadCategories() {
        addDisposable(categoryRepository.get().queryChildCategories(null, new Callback<List<Category>>() {
            @Override
            public void onSuccess(List<Category> fromRemote) {
                // The special entries are appended to the list returned by SerializeUtil.deepCopy,
                // not to fromRemote.
                List<Category> categories = SerializeUtil.deepCopy(fromRemote);
                // Mode 0 leaves out the combo and online/offline entries here.
                addSpecialCategories(categories, 0);
            }

            // Failures are dropped: the view gets neither a category list nor an error call.
            @Override
            public void onError(Throwable e) {

            }
        }));
    }

    public void release() {

    }

    public void clearSwitchKey() {
        LocalManager.getInstance().removeValueForUser(switchKey, false);
    }

    public void setSwitchKey(String switchKey) {
        this.switchKey = switchKey;
    }

    public void setCategoryMode(int categoryMode) {
        this.categoryMode = categoryMode;
    }

    public void setSearchMode(SearchType searchMode) {
        this.searchMode = searchMode;
    }
}
