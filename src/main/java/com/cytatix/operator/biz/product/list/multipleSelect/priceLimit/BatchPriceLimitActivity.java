/*
 * Screen for setting one limit price on a batch of selected products, given either as a percentage
 * or as a fixed amount. start serializes the request into the intent, initData restores it, and
 * the user picks one of two exclusive options whose field alone is enabled. Save stays disabled
 * until the chosen option's field has text. submitLimit writes updateType and limitPrice onto the
 * restored request and hands it to the presenter, which calls onModifySuccess to return RESULT_OK.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.priceLimit;

import android.content.Intent;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.pojo.BatchProductRequest;
import com.cytatix.operator.utils.DeviceModelUtils;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.InputTextWatcher;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.keyboard.NumberKeyboardController;
import com.branovo.operator.R;

import javax.inject.Inject;

public class BatchPriceLimitActivity extends BasePerfectActivity<BatchPriceLimitPresenter> {

    @BindView(R.id.tv_tip)
    TextView tvTip;

    @BindView(R.id.iv_percent)
    ImageView ivPercent;
    @BindView(R.id.et_percent)
    NumberEditTextView etPercent;

    @BindView(R.id.iv_fixed)
    ImageView ivFixed;
    @BindView(R.id.et_fixed)
    NumberEditTextView etFixed;

    @BindView(R.id.tv_save)
    TextView tvSave;

    @Inject
    BatchPriceLimitPresenter presenter;
    private NumberKeyboardController keyboard;
    private BatchProductRequest request;

    @Override
    public boolean needsInjection() {
        return true;
    }

    @Override
    protected BatchPriceLimitPresenter createPresenter() {
        return presenter;
    }

    /**
     * The request travels as serialized bytes under batch_req, while select_num only feeds the tip
     * text; the result comes back to the fragment under request code 0.
     */
    public static void start(Fragment fragment, BatchProductRequest request, int selectNum) {
        Intent intent = new Intent(fragment.getContext(), BatchPriceLimitActivity.class);
        intent.putExtra("batch_req", SerializeUtil.serialize(request));
        intent.putExtra("select_num", selectNum);
        fragment.startActivityForResult(intent, 0);
    }

    /**
     * Choosing an option disables the other field but keeps its text; submitLimit reads only the
     * field whose icon is selected.
     */
    @OnClick({R.id.view_percent, R.id.view_fixed, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_fixed:
                ivFixed.setSelected(true);
                ivPercent.setSelected(false);
                etPercent.setEnabled(false);
                enableAndFocus(etFixed);
                break;
            case R.id.view_percent:
                ivFixed.setSelected(false);
                ivPercent.setSelected(true);
                etFixed.setEnabled(false);
                enableAndFocus(etPercent);
                break;
            case R.id.tv_save:
                submitLimit();
                break;
        }
    }

    private void enableAndFocus(EditText et) {
        et.setEnabled(true);
        et.requestFocus();
        et.setSelectAllOnFocus(true);
        // Rechecked because the chosen option changed, e.g. switching to fixed while the fixed
        // field is empty turns Save off.
        updateSaveButton();
    }

    @Override
    protected void initData() {
        request = (BatchProductRequest) SerializeUtil.deserialize(getIntent().getByteArrayExtra("batch_req"));
    }

    @Override
    protected void initListeners() {
        // One watcher serves both fields, since Save depends on whichever field is chosen.
        InputTextWatcher watcher = new InputTextWatcher(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSaveButton();
            }
        };
        etPercent.addTextChangedListener(watcher);
        etFixed.addTextChangedListener(watcher);
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_batch_price_limit);
        etFixed.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        // Percent is the default option, matching etFixed being disabled at the end of this
        // method.
        etPercent.requestFocus();
        ivPercent.setSelected(true);
        // Legacy devices get no on-screen keypad at all; others share one NumberKeyboardController
        // across both fields, shown on focus and deferred at start.
        if (DeviceModelUtils.DeviceChecker.isLegacyIDataDevice()){
            ViewUtils.disableSoftInputOnFocus(this.etPercent);
            ViewUtils.disableSoftInputOnFocus(this.etFixed);
        }else {
            keyboard = new NumberKeyboardController(this);
            keyboard.bind(this.etPercent, this.etFixed);
            keyboard.setShowOnFocus(true);
            keyboard.showKeyboardDeferred();
        }

        ViewUtils.setDecimalInputFilter(etPercent, 8, 0);
        ViewUtils.setDecimalInputFilter(etFixed, 8, getPricePrecision());
        // select_num defaults to 0 when absent. The count is formatted first, placed into the tip,
        // then colored at its first occurrence as found by indexOf.
        String num = String.format(getString(R.string.dozon_format), getIntent().getIntExtra("select_num", 0));
        String tip = String.format(getString(R.string.selected_product), num);
        SpannableString spannableString = new SpannableString(tip);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.lepiRed))
                , tip.indexOf(num), tip.indexOf(num) + num.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTip.setText(spannableString);

        etFixed.setEnabled(false);
        updateSaveButton();
    }

    private void updateSaveButton() {
        // && binds tighter than ||, so Save is on only when the selected option's own field has
        // text: percent selected with an empty percent field and fixed "5" gives false.
        boolean enable = ivPercent.isSelected() && !TextUtils.isEmpty(etPercent.getText().toString())
                || ivFixed.isSelected() && !TextUtils.isEmpty(etFixed.getText().toString());
        tvSave.setEnabled(enable);
    }

    public void submitLimit() {
        // Percent input is stored as a fraction, so 15 becomes 0.15, while fixed amounts go in as
        // typed; only one icon is selected at a time, so only one branch sets limitPrice.
        request.updateType = ivPercent.isSelected() ? 12 : 11;
        if (ivPercent.isSelected()) {
            request.limitPrice = Double.valueOf(etPercent.getText().toString()) / 100;
        }

        if (ivFixed.isSelected()) {
            request.limitPrice = Double.valueOf(etFixed.getText().toString());
        }

        presenter.submitBatchLimit(request);
    }

    /**
     * RESULT_OK reaches the starting fragment through its activity result before the screen
     * closes.
     */
    public void onModifySuccess() {
        setResult(RESULT_OK);
        showToastRes(R.string.batch_modify_limit_price_success);
        onBackPressed();
    }

}
