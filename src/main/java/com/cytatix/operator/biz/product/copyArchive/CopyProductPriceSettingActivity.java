/*
 * Edits the price ratios and quantity precision of a batch product copy request passed in
 * serialized form, then submits it through the batch presenter. initExtras rebuilds the request
 * and the ratio rows, and the row adapter writes typed ratios straight into that request.
 * initViews triggers one batchCopy, whose text lands in showCopyResult. Saving checks the other
 * ratios against salePriceRatio and then sends the request with ratioStatus 1, while reset sends a
 * cleared copy. The result dialog finishes with code 1 to continue or RESULT_OK to go back, and
 * the back key returns the edited request with RESULT_CANCELED.
 */
package com.cytatix.operator.biz.product.copyArchive;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.databinding.ActivityCopyProductPriceSettingBinding;
import com.cytatix.operator.pojo.CommonListSelect;
import com.cytatix.operator.remote.model.request.FastCpBatchCpProductRequest;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.keyboard.NumberKeyboardController;
import com.cytatix.operator.widget.popwindow.menu.BlackMenuPopup;
import com.cytatix.operator.widget.popwindow.menu.ConfigBuilder;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CopyProductPriceSettingActivity extends BaseMvpBindingActivity<ActivityCopyProductPriceSettingBinding, CopyProductBatchPresenterContract> implements CopyProductBatchView {
    @Inject
    CorporationManager shopInfoManager;
    @Inject
    CopyProductBatchPresenter batchPresenter;

    private CopyProductPriceSettingAdapter adapter;

    /**
     * Rows shown by the adapter, each writing into request as it is edited.
     */
    private List<CopyProductPriceSettingItem> priceItems = new ArrayList<>();
    private FastCpBatchCpProductRequest request;

    /**
     * Holds two options, so a numPrecision chosen here is always 0 or 1.
     */
    private List<CommonListSelect> precisionOptions;

    /**
     * 重置点击 <br>
     * 清除价格设置，重置至未编辑状态
     */
    private void onResetClick(View view) {
        // Works on a deep copy so the cleared values are sent without wiping what the screen and
        // the back key still hold in request.
        FastCpBatchCpProductRequest req = SerializeUtil.deepCopy(this.request);
        req.numPrecision = 0;
        req.costRatio = null;
        req.salePriceRatio = null;
        req.ratioStatus = 0;
        req.price1Ratio = null;
        req.price2Ratio = null;
        req.price3Ratio = null;
        req.price4Ratio = null;
        req.price5Ratio = null;
        req.price6Ratio = null;

        presenter.batchUpdate(req);
    }

    private void onPrecisionClick(View view) {
        showPrecisionMenu(binding.numPrecisionText);
    }

    /**
     * The bottom buttons are hidden while the number keyboard is shown and come back when it
     * hides.
     */
    private void setKeyboardVisible(boolean show) {
        binding.bottomLayout.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    private void onPrecisionSelected(int position, CommonListSelect item) {
        // The menu position doubles as the precision value, so the second option sets numPrecision
        // to 1.
        CommonListSelect select = precisionOptions.get(position);
        request.numPrecision = position;
        binding.numPrecisionText.setText(select.getTitle());
    }

    private void showPrecisionMenu(View anchor) {
        ConfigBuilder configBuilder = ConfigBuilder.obtain(this);
        configBuilder.setArrowSize((int) this.getResources().getDimension(com.jxccp.ui.R.dimen.dp_3), (int) this.getResources().getDimension(com.jxccp.ui.R.dimen.dp_12));
        configBuilder.setVerticalGap(1);

        BlackMenuPopup.BlackMenuBuilder builder = configBuilder.createSelector(precisionOptions);
        builder.setSelectListener((BlackMenuPopup.MenuSelectListener<CommonListSelect>) (position, item) -> onPrecisionSelected(position, item));
        builder.show(anchor);
    }

    /**
     * 保存点击
     */
    private void onConfirmClick(View view) {
        for (CopyProductPriceSettingItem item : priceItems) {
            // A null ratio counts as 0. Any ratio other than costRatio and salePriceRatio that is
            // below salePriceRatio blocks saving. For example, salePriceRatio 1.2 with a row at
            // 1.0 shows the tip and sends nothing, and when salePriceRatio is null no row can
            // fail.
            double checkBaseValue = this.request.salePriceRatio == null ? 0 : this.request.salePriceRatio;
            double checkItemValue = item.getValue() == null ? 0 : item.getValue();

            // 成本价和批发价无需判断
            if (!"costRatio".equals(item.getRatioKey()) && !"salePriceRatio".equals(item.getRatioKey()) && checkBaseValue > checkItemValue) {
                ToastUtils.showShortToastRes(R.string.copy_prod_submit_tip);
                return;
            }
        }
        // Saving sends ratioStatus 1, whereas reset sends 0.
        this.request.ratioStatus = 1;
        presenter.batchUpdate(this.request);
    }

    @Override
    protected CopyProductBatchPresenterContract createPresenter() {
        return batchPresenter;
    }

    @Override
    public void showUpdateResult(String result) {
        // cpType 0, 1 and 2 each pick a label for the continue button, and any other value leaves
        // the label empty.
        String optTypeStr = "";
        if (request.cpType == 0) {
            optTypeStr = getString(R.string.copy_product_copy);
        } else if (request.cpType == 1) {
            optTypeStr = getString(R.string.copy_product_update);
        } else if (request.cpType == 2) {
            optTypeStr = getString(R.string.copy_product_set);
        }

        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        builder.setTitle(getString(R.string.save_succeed));
        builder.setContent(result);
        builder.setCancelText(getString(R.string.common_back));
        builder.setConfirmText(String.format(getString(R.string.copy_product_continue), optTypeStr));
        TwoButtonDialog dialog = builder.build(this);
        dialog.setOnButtonClickListener(new TwoButtonDialog.OnConfirmListener() {
            @Override
            public void onConfirm(View view) {
                // The continue button returns result code 1, which stays distinct from the
                // RESULT_OK returned by the back button.
                setResult(1);
                finish();
            }

            @Override
            public void onCancel(View view) {
                TwoButtonDialog.OnConfirmListener.super.onCancel(view);
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // Returns the request under the same extra key it arrived in, so the caller gets the edits
        // made here even though the result is RESULT_CANCELED.
        Intent intent = new Intent();
        intent.putExtra("copy_product_price_data", SerializeUtil.serialize(this.request));
        setResult(Activity.RESULT_CANCELED, intent);
        super.onBackPressed();
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    @Override
    protected void initExtras() {
        precisionOptions = new ArrayList<>();
        // 数量小数点位数
        precisionOptions.add(new CommonListSelect(this.getString(R.string.num_precision_0)));
        precisionOptions.add(new CommonListSelect(this.getString(R.string.num_precision_1)));

        // initViews reads request.numPrecision and starts the copy with this request, so this
        // deserialization must already have run.
        request = (FastCpBatchCpProductRequest) SerializeUtil.deserialize(this.getIntent().getByteArrayExtra("copy_product_price_data"));

        // Builds one row per price type from the product settings, each filled from request.
        List<CopyProductPriceSettingItem> items = CopyProductPriceSettingItem.createItems(this, shopInfoManager.getProductSettingRead().getPriceTypeList(), request);
        priceItems.clear();
        priceItems.addAll(items);
    }

    @Override
    protected void initListeners() {
        binding.okText.setOnClickListener(this::onConfirmClick);
        binding.noSetText.setOnClickListener(this::onResetClick);
        binding.numPrecisionText.setOnClickListener(this::onPrecisionClick);
    }

    @Override
    protected void initViews() {
        NumberKeyboardController keyboard = new NumberKeyboardController(this, binding.keyboardBinding.getRoot());
        keyboard.setVisibilityListener(this::setKeyboardVisible);

        adapter = new CopyProductPriceSettingAdapter(this, keyboard, priceItems);
        binding.priceRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.priceRecyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.priceRecyclerView.setAdapter(adapter);

        // Values outside the two options fall back to 0 so the get below stays in range.
        if (request.numPrecision < 0 || request.numPrecision >= precisionOptions.size()) {
            request.numPrecision = 0;
        }

        binding.numPrecisionText.setText(precisionOptions.get(request.numPrecision).getTitle());

        //调用一次比例复制
        presenter.batchCopy(request);
    }

    @Override
    protected ActivityCopyProductPriceSettingBinding createBinding() {
        return ActivityCopyProductPriceSettingBinding.inflate(getLayoutInflater());
    }

    @Override
    public void showCopyResult(String info) {
        // A null or empty message hides the tips line.
        if (!TextUtils.isEmpty(info)) {
            binding.tipsText.setVisibility(View.VISIBLE);
            binding.tipsText.setText(info);
        } else {
            binding.tipsText.setVisibility(View.GONE);
        }
    }


}
