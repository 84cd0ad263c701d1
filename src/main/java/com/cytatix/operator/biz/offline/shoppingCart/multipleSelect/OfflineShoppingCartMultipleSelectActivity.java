package com.cytatix.operator.biz.offline.shoppingCart.multipleSelect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.utils.ActivityStackManager;
import com.branovo.operator.R;

/**
 * Hosts the offline cart's multiple-select fragment, which brings its own action bar.
 */
public class OfflineShoppingCartMultipleSelectActivity extends BaseBizActivity {

    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_offline_shopping_cart_multiple_select);
        ActivityStackManager.showFragment(getSupportFragmentManager(), new OfflineShoppingCartMultipleSelectFragment(),
                R.id.fragment_container);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A search that changed the cart returns RESULT_OK and closes this screen too.
        if (resultCode == Activity.RESULT_OK) {
            onBackPressed();
        }
    }
}
