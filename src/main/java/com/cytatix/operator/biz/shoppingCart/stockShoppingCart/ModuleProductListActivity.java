/*
 * Product picker screen shared by several carts. start packs the module number and search flags
 * into the intent, and initPage sets the layout and reads the module. onStart finds the embedded
 * ProductListFragment2 once and loads it with a request built for the fragment's module. The add
 * and search buttons open other screens with a module value: add uses the fragment's module, and
 * search uses the one from the intent.
 */
package com.cytatix.operator.biz.shoppingCart.stockShoppingCart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.base.ScanActivity;
import com.cytatix.operator.biz.product.add.AddProductActivity;
import com.cytatix.operator.biz.product.list.common.ProductListFragment2;
import com.cytatix.operator.biz.search.SearchActivity;
import com.cytatix.operator.pojo.StockShoppingCart;
import com.cytatix.operator.pojo.TransferCart;
import com.cytatix.operator.remote.model.request.ProductPageRequest;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

/**
 * 通用的商品选择列表页面，在必要的地方用module来区分
 */
public class ModuleProductListActivity extends ScanActivity {

    @BindView(R.id.iv_add) ImageView ivAdd;
    @BindView(R.id.iv_search) ImageView ivSearch;
    @BindView(R.id.action_bar) SimpleActionBar actionBar;

    /**
     * Created on the first build and reused afterwards; each build overwrites only the fields it
     * sets and leaves the others as they were.
     */
    private ProductPageRequest pageRequest;
    private ProductListFragment2 productListFragment;
    /**
     * Set to -1 when the intent carries no "module" extra.
     */
    private int moduleType;// 对应module


    /**
     * 构造查询产品的请求
     */
    private ProductPageRequest buildPageRequest() {
        if (pageRequest == null) {
            pageRequest = new ProductPageRequest();
        }
        pageRequest.enableSearch = false;
        // Module 2 scopes the request to the stock cart and module 3 to the transfer cart; any
        // other value leaves cartId and supplierId unchanged. For example, a stock cart on its
        // default supplier sends supplierId 0, and otherwise sends its own supplierId.
        switch (productListFragment.getModule()) {
            case 2: {
                StockShoppingCart stockShoppingCart = KpApp.getAppComponent().getDataManager()
                        .getStockManager().getStockCart();
                pageRequest.cartId = stockShoppingCart.cartId;
                pageRequest.supplierId =
                        stockShoppingCart.isDefaultSupplier() ? 0L : stockShoppingCart.supplierId;
                break;
            }
            case 3: {
                TransferCart transferCart = KpApp.getAppComponent().getDataManager().getTransferManager()
                        .getTransferCart();
                pageRequest.cartId = transferCart.cartId;
                break;
            }
        }

        return pageRequest;
    }


    private void setupFragment() {
        // The null check limits the lookup and the first load to the first onStart of this
        // instance, so returning to the screen does not reload.
        if (productListFragment == null) {
            // Relies on the layout set in initPage holding a fragment with this id, and the cast
            // assumes it is a ProductListFragment2.
            productListFragment = (ProductListFragment2) getSupportFragmentManager().findFragmentById(
                    R.id.product_list_fragment);
            productListFragment.loadProducts(buildPageRequest());
        }
    }

    private void initViews() {
        // The add button's visibility comes from an authority check rather than from the layout.
        AuthorityUtils.updateVisibilityByAuthority(4, 1L, ivAdd);
        actionBar.setTitle(getString(R.string.product));
        actionBar.setLeftIcon(R.mipmap.back);
    }

    /**
     * 启动商品列表的相关操作
     */
    public static void start(Context context, int module) {
        Intent intent = new Intent(context, ModuleProductListActivity.class);
        intent.putExtra("search_type", SearchActivity.SearchType.SEARCH_PRODUCT);
        intent.putExtra("show_add_qty_view", true);
        // Read back in initPage into moduleType.
        intent.putExtra("module", module);
        context.startActivity(intent);
    }

    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        super.initPage(savedInstanceState);
        setContentView(R.layout.activity_product_list);
        moduleType = getIntent().getIntExtra("module", -1);
        initViews();
    }

    @Override
    protected void onStart() {
        super.onStart();
        setupFragment();
    }

    @OnClick({R.id.iv_add, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                // Uses the module reported by the fragment, not moduleType.
                AddProductActivity.launchWithModel(this, -1, "", true, false,
                        productListFragment.getModule());
                break;
            case R.id.iv_search: {
                Intent intent = new Intent(this, SearchActivity.class);
                intent.putExtra("show_add_qty_view", true);
                SearchActivity.start(intent, this, SearchActivity.SearchType.SEARCH_PRODUCT, moduleType);
            }
            break;
        }
    }
}
