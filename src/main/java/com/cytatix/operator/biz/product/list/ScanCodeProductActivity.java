/*
 * Shows products matching a scanned barcode. The intent's barcode and module (default 1) become a
 * scan-code ProductPageRequest, and the title shows the barcode. onStart attaches the
 * ProductListFragment2 once, loads it and hides its filter bar. A new intent rebuilds the request
 * and reloads the existing list.
 */
package com.cytatix.operator.biz.product.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.cytatix.operator.base.ScanActivity;
import com.cytatix.operator.biz.product.list.common.ProductListFragment2;
import com.cytatix.operator.remote.model.request.ProductPageRequest;
import com.cytatix.operator.scan.KeyEventHandler;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

/**
 * 扫码查询产品页面
 */
public class ScanCodeProductActivity extends ScanActivity {

  @BindView(R.id.action_bar)
  SimpleActionBar actionBar;

  private ProductListFragment2 listFragment;
  private ProductPageRequest scanRequest;
  private String barcode;
  private int module;

  @Override
  protected void initPage(@Nullable Bundle savedInstanceState) {
    super.initPage(savedInstanceState);
    setContentView(R.layout.activity_scan_code_product);
    handleIntent(getIntent());
  }

  @Override
  protected void onNewIntent(Intent intent) {
    // handleIntent replaces scanRequest and the title; listFragment was set by the first onStart,
    // so the reload reuses the same list.
    super.onNewIntent(intent);
    handleIntent(intent);
    listFragment.loadProducts(scanRequest);
  }

  @Override
  protected void onStart() {
    super.onStart();
    attachListFragment();
  }

  private void handleIntent(Intent intent) {
    // A missing module extra falls back to 1; a missing barcode stays null and is passed as is to
    // the request and the title.
    module = intent.getIntExtra("module", 1);
    barcode = intent.getStringExtra("barcode");
    scanRequest = ProductPageRequest.createScanCodeRequest(barcode, module);
    actionBar.setTitle(getString(R.string.search_barcode1) + barcode);
  }

  private void attachListFragment() {
    if (null == listFragment) {
      listFragment = (ProductListFragment2) getSupportFragmentManager()
          .findFragmentById(R.id.product_list_fragment);
      listFragment.loadProducts(scanRequest);
      // Hiding the filter bar leaves the list showing only the barcode results.
      listFragment.productListFilterView.setVisibility(View.GONE);
    }
  }

  public String getBarcode() {
    return barcode;
  }

  /**
   * Returns null, so this page supplies no default scan callback.
   */
  @Nullable
  @Override
  public KeyEventHandler.ScanDataListener defaultScanCallback() {
    return null;
  }
}
