package com.cytatix.operator.biz.offline.product.multipleSelect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.utils.ActivityStackManager;
import com.branovo.operator.R;

/**
 * Hosts the offline product multiple-select fragment. Its embedded product list reads the
 * "number", "sortKey", "choose_category" and "filter_entity_list" extras from this activity's
 * intent and brings its own action bar.
 */
public class OfflineProductMultipleSelectActivity extends BaseBizActivity {

    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_offline_product_multiple_select);
        ActivityStackManager.showFragment(getSupportFragmentManager(), new OfflineProductMultipleSelectFragment(),
                R.id.fragment_container);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A bulk order or a search that changed the cart returns RESULT_OK and closes this screen.
        if (resultCode == Activity.RESULT_OK) {
            onBackPressed();
        }
    }
}
