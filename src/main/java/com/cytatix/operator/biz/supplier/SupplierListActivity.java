/*
 * Hosts the supplier list screen in a single-container layout. It creates a SupplierListFragment
 * in R.id.container only when none is found there, so a fragment restored after the activity is
 * recreated is reused rather than added twice.
 */
package com.cytatix.operator.biz.supplier;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.utils.ActivityStackManager;
import com.branovo.operator.R;

public class SupplierListActivity extends BaseBizActivity {
    @Override
    public void initPage(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_fagment);
        SupplierListFragment fragment = (SupplierListFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment == null) {
            fragment = new SupplierListFragment();
            ActivityStackManager.addFragment(getSupportFragmentManager(), fragment, R.id.container);
        }
    }
}
