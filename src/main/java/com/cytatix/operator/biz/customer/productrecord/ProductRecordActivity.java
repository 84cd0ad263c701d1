/*
 * Hosts ProductRecordFragment in a container layout. initPage reuses a fragment already attached
 * to the container, for example one the fragment manager restored after recreation. It adds a new
 * one only when none is found, so two copies are never stacked.
 */
package com.cytatix.operator.biz.customer.productrecord;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.utils.ActivityStackManager;
import com.branovo.operator.R;

public class ProductRecordActivity extends BaseBizActivity {

  @Override protected void initPage(@Nullable Bundle savedInstanceState) {
    setContentView(R.layout.activity_fagment);
    ProductRecordFragment productRecordFragment =
        (ProductRecordFragment) getSupportFragmentManager().findFragmentById(com.jxccp.ui.R.id.container);
    if (productRecordFragment == null) {
      productRecordFragment = new ProductRecordFragment();
      ActivityStackManager.addFragment(getSupportFragmentManager(), productRecordFragment, com.jxccp.ui.R.id.container);
    }
  }
}
