/*
 * Entry screen for copying products, with two paths. At start the presenter loads trader and
 * product counts, which showTradersAndProducts puts into a tip. One button opens the multi-select
 * product list with a prepared page request. The other opens CopyProductActivity and closes this
 * screen when it returns RESULT_OK.
 */
package com.cytatix.operator.biz.product.copyArchive;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.biz.product.list.multipleSelect.ProductMultipleChoiceActivity;
import com.cytatix.operator.databinding.ActivityCopyProductEntranceBinding;
import com.cytatix.operator.pojo.TradersAndProductsResp;
import com.cytatix.operator.remote.model.request.ProductPageRequest;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.branovo.operator.R;

import javax.inject.Inject;

public class CopyProductEntranceActivity extends BaseMvpBindingActivity<ActivityCopyProductEntranceBinding,
        CopyProductEntrancePresenter> implements CopyProductEntranceView {

    @Inject
    CopyProductEntrancePresenterImpl entrancePresenter;
    /**
     * Built in initExtras before the listeners are set, so openProductChoice has a request to
     * serialize.
     */
    private ProductPageRequest pageRequest;


    private void openProductChoice(View view) {
        Intent intent = new Intent(this, ProductMultipleChoiceActivity.class);
        intent.putExtra("module", 6);
        intent.putExtra("Record", false);
        intent.putExtra("product_list_request", SerializeUtil.serialize(pageRequest));
        startActivity(intent);
    }

    private void openCopyProduct(View view) {
        Intent intent = new Intent(this, CopyProductActivity.class);
        // Launched for a result through ActivityLauncher; onCopyResult ends this screen only on
        // RESULT_OK, so cancelling returns here.
        ActivityLauncher.withActivity(this).startForResult(intent, (resultCode, data) -> onCopyResult(resultCode,
                data));
    }

    private void onCopyResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    @Override
    protected CopyProductEntrancePresenter createPresenter() {
        return entrancePresenter;
    }


    /**
     * Reuses an existing request but resets combineType to 1 and enableSearch to false on every
     * call.
     */
    private ProductPageRequest initPageRequest() {
        if (pageRequest == null) {
            pageRequest = new ProductPageRequest();
        }
        pageRequest.combineType = 1;
        pageRequest.enableSearch = false;
        return pageRequest;
    }

    @Override
    public void showTradersAndProducts(TradersAndProductsResp resp) {
        binding.tipsLayout.setVisibility(View.VISIBLE);
        binding.tipsText.setText(String.format(getString(R.string.copy_product_entrance), resp.traders, resp
                .products));
        // A resp.type of 1 hides the second option, leaving only the product-list path.
        binding.lowerCorpText.setVisibility(resp.type == 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initExtras() {
        super.initExtras();
        initPageRequest();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        binding.upperCorpText.setOnClickListener(view -> openProductChoice(view));
        binding.lowerCorpText.setOnClickListener(view -> openCopyProduct(view));
    }

    @Override
    protected void initViews() {
        // The counts arrive later through showTradersAndProducts, which is the only place the tip
        // is made visible.
        presenter.loadTradersAndProducts();
    }

    @Override
    public boolean needsInjection() {
        return true;
    }


    @Override
    protected ActivityCopyProductEntranceBinding createBinding() {
        return ActivityCopyProductEntranceBinding.inflate(getLayoutInflater());
    }
}
