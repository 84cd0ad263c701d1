/*
 * Hosts the stock cart's multiple-choice screen: initPage inflates the layout, shows
 * StockMultipleChoiceFragment in the container and wires the action bar's right button to open the
 * stock search screen. Any RESULT_OK result this activity receives makes it go back.
 */
package com.cytatix.operator.biz.shoppingCart.stockShoppingCart.multipleChoice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.base.BaseFragment;
import com.cytatix.operator.biz.search.SearchActivity;
import com.cytatix.operator.utils.ActivityStackManager;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public class StockMultipleChoiceActivity extends BaseBizActivity {

    @BindView(com.jxccp.ui.R.id.action_bar)
    SimpleActionBar actionBar;

    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;

    /**
     * Holds the fragment shown in the container; it is set once, in initPage.
     */
    private BaseFragment currentFragment;

    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_multiple_choice);
        Bundle bundle = new Bundle();
        bundle.putBoolean("multiple_choice", true);
        currentFragment = new StockMultipleChoiceFragment();
        ActivityStackManager.showFragment(getSupportFragmentManager(), currentFragment, R.id.fragment_container);

        // The right action bar button launches SearchActivity for stock items and passes 2 through
        // to SearchActivity.start.
        actionBar.setRightOnClickListener(o -> {
            Intent intent = new Intent(this, SearchActivity.class);
            SearchActivity.start(intent, this, SearchActivity.SearchType.STOCK, 2);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // requestCode is not checked, so a successful result from any activity started here closes
        // this screen.
        if (resultCode == Activity.RESULT_OK) {
            onBackPressed();
        }
    }
}
