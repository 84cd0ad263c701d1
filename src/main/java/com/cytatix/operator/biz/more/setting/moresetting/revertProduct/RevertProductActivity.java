/*
 * Hosts the revert-product screen: it loads its layout, makes the action bar's right button open
 * the search screen in revert-product mode, and closes itself once a screen it launched returns
 * RESULT_OK.
 */
package com.cytatix.operator.biz.more.setting.moresetting.revertProduct;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.biz.search.SearchActivity;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public class RevertProductActivity extends BaseBizActivity {

    @BindView(R.id.simple_actionbar)
    SimpleActionBar simpleActionbar;

    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_revert_product);

        simpleActionbar.setRightOnClickListener(this::openSearch);

    }

    /**
     * Starts the search screen for a result with request code 6; the answer comes back through
     * onActivityResult below.
     */
    private void openSearch(Object o) throws Exception {
        SearchActivity.start(new Intent(this, SearchActivity.class), this,
                SearchActivity.SearchType.REVERT_PRODUCT, 6);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not compared, so an OK result from any screen this activity launched
        // ends it.
        if (resultCode == Activity.RESULT_OK) {
            onBackPressed();
        }
    }
}
