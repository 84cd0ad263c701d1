/*
 * Search results screen that wraps a child ProductListFragment2 and keeps one ProductPageRequest.
 * Every keyword, menu and category change edits that request and resends it to the child. onStart
 * finds the child once, fills the request from the cart of the child's module, then notifies any
 * SearchInitListener. setKeyword, setMenuItems, setCategory and clear all expect that setup, since
 * they use the request and the child directly.
 */
package com.cytatix.operator.biz.product.list;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.cytatix.operator.base.BaseFragment;
import com.cytatix.operator.biz.product.list.common.ProductListFragment2;
import com.cytatix.operator.biz.search.SearchActivity;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.model.CategoryView;
import com.cytatix.operator.model.MutexItem;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.ProductSearchCategoryList;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.pojo.StockShoppingCart;
import com.cytatix.operator.pojo.TransferCart;
import com.cytatix.operator.remote.model.request.ProductPageRequest;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class SearchProductListFragment extends BaseFragment implements CategoryView {

    @Inject
    DataManager dataManager;

    /**
     * Read from the host's select_Product intent extra. When true, a null category with no keyword
     * still triggers a load in setCategory.
     */
    private boolean selectProductMode;
    private ProductListFragment2 productListFragment;

    /**
     * Created once in bindCartToRequest and then mutated in place. applyCategoryFilter returns
     * this same object.
     */
    private ProductPageRequest productRequest;
    /**
     * Last text passed to setKeyword. It is only checked when setCategory decides whether a null
     * category skips loading.
     */
    private String searchKeyword;

    private Category category;
    // 搜索初始化监听
    private SearchInitListener initListener;

    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_product_list, container, false);
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();

        // This runs on every start, but initProductList returns early after the first time.
        initProductList();
    }

    private void initProductList() {
        // This guard means the child lookup, cart binding and onReady call happen once per
        // fragment instance.
        if (productListFragment != null) {
            return;
        }

        // The child is declared in the layout and found by id. It is marked visible, and gets a
        // keyboard listener, only when the host is a SearchActivity.
        productListFragment = (ProductListFragment2) getChildFragmentManager().findFragmentById(R.id.product_list_fragment);
        productListFragment.setFragmentVisible(getActivity() instanceof SearchActivity);
        if (productListFragment.isFragmentVisible()) {
            productListFragment.initKeyboardListener();
        }

        selectProductMode = Objects.requireNonNull(getActivity()).getIntent().getBooleanExtra("select_Product", false);

        bindCartToRequest();

        // The listener fires only after the request exists, so a caller may then safely call
        // setKeyword or setCategory.
        if (initListener != null) {
            initListener.onReady();
        }
    }

    private void bindCartToRequest() {
        // combineType is set only when the request is first created: 0 for modules 1 and 6, and 1
        // for any other module. applyCategoryFilter later recomputes it the same way.
        if (productRequest == null) {
            productRequest = new ProductPageRequest();
            productRequest.combineType = (productListFragment.getModule() == 1
                    || productListFragment.getModule() == 6) ? 0 : 1;
        }
        productRequest.enableSearch = true;

        // Cart fields come from the manager that matches the child's module. Module 1 uses the
        // order shopping cart, 2 the stock cart and 3 the transfer cart. Any other module leaves
        // the cart fields as they were.
        switch (productListFragment.getModule()) {
            case 1:
                ShoppingCart cart = dataManager.getOrderManager().getShoppingCart();
                productRequest.cartId = cart.cartId;
                // A visitor cart sends customerId 0 instead of its own customer id.
                productRequest.customerId = cart.isVisitor() ? 0 : cart.customerId;
                break;
            case 2:
                StockShoppingCart stockShoppingCart = dataManager.getStockManager().getStockShoppingCart();
                productRequest.cartId = stockShoppingCart.cartId;
                // The default supplier is sent as 0 in the same way.
                productRequest.supplierId = stockShoppingCart.isDefaultSupplier() ? 0 : stockShoppingCart.supplierId;
                break;
            case 3:
                TransferCart transferCart = dataManager.getTransferManager().getTransferCart();
                productRequest.cartId = transferCart.cartId;
                break;
        }

        // The second argument is the inverse of the select_Product extra, so a host in selection
        // mode passes false.
        productListFragment.applyRequest(productRequest, !Objects.requireNonNull(getActivity()).getIntent().getBooleanExtra("select_Product", false));
    }

    @Override
    public void setSearching(boolean isSearching) {

    }

    @Override
    public Category getCategory() {
        return category;
    }

    @Override
    public void setMenuItems(List<MutexItem> menuItemList) {
        // Every item must be a ProductSearchKey, or the cast throws. A null list sets the keys to
        // an empty list. Only the request changes here; nothing reloads until the next keyword or
        // category change.
        List<String> searchKeyList = new ArrayList<>();
        if (menuItemList != null) {
            for (MutexItem item : menuItemList) {
                searchKeyList.add(((ProductSearchCategoryList.ProductSearchKey) item).searchKey);
            }
        }
        productRequest.searchKey = searchKeyList;
    }

    public void setInitListener(SearchInitListener initListener) {
        this.initListener = initListener;
    }

    public interface SearchInitListener {
        void onReady();
    }

    @Override
    public void setKeyword(String key) {
        searchKeyword = key;

        // The keyword goes straight into the shared request and the child reloads with it.
        // productRequest and productListFragment must already exist from initProductList.
        productRequest.searchText = key;
        productListFragment.onSearchTextChanged(productRequest);
    }

    @Override
    public void clear() {
        // With a category selected, the keyword is cleared to an empty string; otherwise it is
        // cleared to null.
        if (getCategory() != null) {
            setKeyword("");
        } else {
            setKeyword(null);
        }
    }

    @Override
    public void setCategory(Category item) {
        category = item;

        // Id -7 bypasses the shared request. A fresh request carrying only the order cart's
        // customer and cart ids is loaded as a secondary request, and productRequest keeps its
        // previous filters.
        if (category != null && category.categoryId == -7) {
            ShoppingCart cart = dataManager.getOrderManager().getShoppingCart();
            ProductPageRequest newRequest = new ProductPageRequest();
            newRequest.customerId = cart.customerId;
            newRequest.cartId = cart.cartId;
            productListFragment.loadSecondaryRequest(newRequest);
            return;
        }

        //过滤所有商品 和 全部品类
        if (category == null && !selectProductMode && TextUtils.isEmpty(searchKeyword)) {
            // A null category outside selection mode with no keyword resets the filters and hands
            // the child onDataLoaded with null data, with no server load.
            productRequest = applyCategoryFilter(category);
            productListFragment.onDataLoaded(null, false, 0.0, true);
            return;
        }

        // Every other case, including a null category with a keyword or in selection mode, resets
        // and applies the filters and then loads.
        productRequest = applyCategoryFilter(category);
        productListFragment.loadProducts(productRequest);
    }

    /**
     * All category-driven fields are cleared first, so only one filter is active at a time. Ids
     * above 100 are real category ids: category becomes 1 and the id goes into categoryIds. Id -1
     * is copied into category unchanged. Smaller codes each set one flag, e.g. id -3 leaves
     * everything zeroed except stockStatus 1. An unlisted small code, or a null category, leaves
     * only the reset.
     */
    private ProductPageRequest applyCategoryFilter(Category category) {
        productRequest.categoryIds.clear();
        productRequest.category = 0;
        productRequest.openFlag = 0;
        productRequest.closeFlag = 0;
        productRequest.stockStatus = 0;
        productRequest.combineType = (productListFragment.getModule() == 1
                || productListFragment.getModule() == 6) ? 0 : 1;
        if (category != null) {
            long categoryId = category.categoryId;
            if (categoryId > 100) {
                productRequest.category = 1;
                productRequest.categoryIds.add(categoryId);
            } else if (categoryId != -1) {
                switch ((int) categoryId) {
                    case 1:
                        // 已上架
                        productRequest.openFlag = 1;
                        break;
                    case -2:
                        // 无货
                        productRequest.stockStatus = -1;
                        break;

                    case 0:
                        // 未上架
                        productRequest.closeFlag = 1;
                        break;

                    case -3:
                        // 有库存
                        productRequest.stockStatus = 1;
                        break;

                    case 2:
                        // Code 2 sets openFlag to 2, a value distinct from the openFlag 1 set by
                        // code 1.
                        productRequest.openFlag = 2;
                        break;

                    case 64:
                        // 组合商品
                        productRequest.combineType = 2;
                        break;
                }
            } else {
                productRequest.category = categoryId;
            }
        }
        return productRequest;
    }
}
