/*
 * Hosts ProductMultipleChoiceFragment in a container and opens a product search from the action
 * bar's right button. The search gets the caller's "module" extra (-1 if absent) and a request
 * rebuilt from the incoming "product_list_request" extra, with search enabled and its category,
 * flag, stock and text filters reset. When any activity result comes back with RESULT_OK, this
 * activity finishes as well.
 */
package com.cytatix.operator.biz.product.list.multipleSelect;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.cytatix.operator.base.BaseFragment;
import com.cytatix.operator.base.ScanActivity;
import com.cytatix.operator.biz.search.SearchActivity;
import com.cytatix.operator.remote.model.request.ProductPageRequest;
import com.cytatix.operator.utils.ActivityStackManager;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public class ProductMultipleChoiceActivity extends ScanActivity {
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    @BindView(R.id.action_bar)
    SimpleActionBar actionBar;

    private ProductPageRequest createRequest() {
        Intent intent = getIntent();
        byte[] bytes = intent.getByteArrayExtra("product_list_request");
        // The cast assumes the extra holds a serialized ProductPageRequest, and categoryIds must
        // be non-null because clear is called on it directly below.
        ProductPageRequest request = (ProductPageRequest) SerializeUtil.deserialize(bytes);
        // 启用搜索
        request.enableSearch = true;
        // 清除当前的筛选项
        request.categoryIds.clear();
        request.category = 0;
        request.openFlag = 0;
        request.closeFlag = 0;
        request.stockStatus = 0;
        request.searchText = null;
        return request;
    }

    /**
     * Takes Object and throws Exception so that it fits as the method reference passed to the
     * action bar's right-click listener in initPage.
     */
    private void openSearch(Object v) throws Exception {
        Intent intent = new Intent(this, SearchActivity.class);
        intent.putExtra("module", getIntent().getIntExtra("module", -1));
        intent.putExtra("product_list_request", SerializeUtil.serialize(createRequest()));
        // The prepared intent carries module and the reset request, and SearchActivity.start
        // receives it with the PRODUCT_MULTIPLE search type and module again.
        SearchActivity.start(intent, this, SearchActivity.SearchType.PRODUCT_MULTIPLE, getIntent().getIntExtra
                ("module", -1));
    }

    private BaseFragment fragment;

    @Override
    protected void initPage(Bundle savedInstanceState) {
        super.initPage(savedInstanceState);
        setContentView(R.layout.activity_multiple_choice);
        fragment = new ProductMultipleChoiceFragment();
        ActivityStackManager.showFragment(getSupportFragmentManager(), fragment, R.id.fragment_container);
        actionBar.setRightOnClickListener(this::openSearch);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so an OK result from any activity launched from here
        // closes this one.
        if (resultCode == RESULT_OK) {
            this.finish();
        }
    }
}
