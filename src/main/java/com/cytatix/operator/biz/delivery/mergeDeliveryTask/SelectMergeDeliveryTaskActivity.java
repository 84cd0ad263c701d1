/*
 * Hosts a DeliveryListFragment in the container. If the fragment manager already restored one, for
 * example after recreation, that fragment is reused; a new one is added only when none is found,
 * which avoids stacking duplicates.
 */
package com.cytatix.operator.biz.delivery.mergeDeliveryTask;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.biz.delivery.DeliveryListFragment;
import com.cytatix.operator.utils.ActivityStackManager;
import com.branovo.operator.R;

/**
 * 选择合并的发货任务页面
 */
public class SelectMergeDeliveryTaskActivity extends BaseBizActivity {

    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_fagment);
        View contentView = findViewById(R.id.container);
        contentView.setBackgroundResource(R.color.color_EBEBEB);

        DeliveryListFragment fragment = (DeliveryListFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment == null) {
            fragment = new DeliveryListFragment();
            ActivityStackManager.addFragment(getSupportFragmentManager(), fragment, R.id.container);
        }
    }
}
