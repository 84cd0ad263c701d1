/*
 * Shows the products matching a scanned barcode inside an embedded OfflineProductListFragment. The
 * barcode comes from the intent's barcode extra; products are looked up in OfflineProductManager,
 * and the title shows the barcode. initPage loads the first result, onStart finds the fragment and
 * pushes the list into it, and onNewIntent reloads and pushes again. onNewIntent relies on onStart
 * having already bound the fragment.
 */
package com.cytatix.operator.biz.offline.product;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.k.presenter.OfflineProductManager;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

import java.util.List;

import javax.inject.Inject;

public class OfflineScanCodeProductActivity extends BaseBizActivity {
    @BindView(R.id.action_bar)
    SimpleActionBar actionBar;

    private OfflineProductListFragment productListFragment;
    private List<Product> barcodeProducts;

    @Inject
    OfflineProductManager barcodeProductRepository;

    @Override
    public boolean needsInjection() {
        return true;
    }

    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_offline_scan_code_product);
        // 第一次加载搜索结果
        loadBarcodeProducts(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 二次加载
        loadBarcodeProducts(intent);
        productListFragment.showBarcodeResult(barcodeProducts);
    }

    @Override
    protected void onStart() {
        super.onStart();
        bindProductListFragment();
    }

    /**
     * 加载条码商品
     */
    private void loadBarcodeProducts(Intent intent) {
        String barcode = intent.getStringExtra("barcode");
        // Overwrites the previous result on every call; the fragment sees the new list only when
        // showBarcodeResult is called afterwards.
        barcodeProducts = barcodeProductRepository.getProductsByBarcode(barcode);
        actionBar.setTitle(getString(R.string.search_barcode) + barcode);
    }

    /**
     * 首次获取商品列表 fragment 并显示条码商品
     */
    private void bindProductListFragment() {
        // The null check means the fragment is found and first filled only once per activity
        // instance, although onStart runs again on each return to the screen.
        if (productListFragment == null) {
            productListFragment = (OfflineProductListFragment) getSupportFragmentManager().findFragmentById(R.id.product_list_fragment);
            productListFragment.showBarcodeResult(barcodeProducts);
        }
    }
}
