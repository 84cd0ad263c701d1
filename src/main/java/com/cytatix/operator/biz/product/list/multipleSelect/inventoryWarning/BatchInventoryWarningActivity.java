/*
 * Collects one inventory-warning setting for a batch of selected products and submits it through
 * the presenter. start packs the batch request and the product count into the Intent, initViews
 * restores the request, and initData builds the screen with the "change" option selected, a
 * numeric input and a tip showing the count. The two option rows and the quantity field all call
 * updateSaveButton, which decides whether save is allowed. saveChanges writes the choice into the
 * restored request and hands it to BatchInventoryWarningPresenter, which calls finishWithSuccess
 * once the server accepts it.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.inventoryWarning;

import android.content.Intent;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.pojo.BatchProductRequest;
import com.cytatix.operator.utils.DeviceModelUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.keyboard.NumberKeyboardController;
import com.branovo.operator.R;

import javax.inject.Inject;

public class BatchInventoryWarningActivity extends BasePerfectActivity<BatchInventoryWarningPresenter> {

    @BindView(R.id.iv_change)
    ImageView ivChange;
    @BindView(R.id.et_qty)
    NumberEditTextView etQty;
    @BindView(R.id.iv_no_use)
    ImageView ivNoUse;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @Inject
    BatchInventoryWarningPresenter injectedPresenter;
    /**
     * Request restored from the Intent in initViews; saveChanges changes its fields in place
     * before each submission.
     */
    private BatchProductRequest request;
    /**
     * Custom numeric keyboard, created in initData only when DeviceChecker does not report a
     * legacy device; it stays null otherwise, so each use is guarded.
     */
    private NumberKeyboardController keyboard;

    /**
     * The request travels as serialized bytes under "batch_req" and the count under "select_num";
     * request code 0 pairs with the RESULT_OK set in finishWithSuccess.
     */
    public static void start(Fragment fragment, BatchProductRequest request, int productNum) {
        Intent intent = new Intent(fragment.getContext(), BatchInventoryWarningActivity.class);
        intent.putExtra("batch_req", SerializeUtil.serialize(request));
        intent.putExtra("select_num", productNum);
        fragment.startActivityForResult(intent, 0);
    }

    /**
     * Save is enabled when "no use" is selected, whatever the text, or when "change" is selected
     * and the text passes NumberUtils.isValidNumber; e.g. "no use" with an empty field gives true.
     */
    private void updateSaveButton(String value) {
        boolean enable = ivNoUse.isSelected() || (ivChange.isSelected() && NumberUtils.isValidNumber(value));
        tvSave.setEnabled(enable);
    }

    @Override
    protected void initViews() {
        // Reads the bytes written by start; saveChanges depends on this having run.
        request = (BatchProductRequest) SerializeUtil.deserialize(getIntent().getByteArrayExtra("batch_req"));
    }

    @Override
    protected BatchInventoryWarningPresenter createPresenter() {
        // Returns the presenter written into injectedPresenter by the members injector, so
        // injection has to happen before this call.
        return injectedPresenter;
    }

    @Override
    protected void initListeners() {
        etQty.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-checks save on each edit, so the button follows the current text.
                updateSaveButton(s.toString());
            }
        });
    }

    @Override
    protected void initData() {
        // The bound views below are used only after this layout is set.
        setContentView(R.layout.activity_modify_inventory_warning);

        etQty.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etQty.setFocusable(true);
        etQty.requestFocus();
        // "change" starts selected, so save depends on the field's text until "no use" is picked.
        ivChange.setSelected(true);

        // Legacy devices only suppress the system soft keyboard on focus; all others bind the
        // custom keyboard to the field and show it deferred.
        if (DeviceModelUtils.DeviceChecker.isLegacyIDataDevice()) {
            ViewUtils.disableSoftInputOnFocus(etQty);
        } else {
            keyboard = new NumberKeyboardController(this);
            keyboard.bind(etQty);
            keyboard.setShowOnFocus(true);
            keyboard.showKeyboardDeferred();
        }
        // Typed input is limited by a decimal filter that takes its decimal places from
        // getQuantityPrecision.
        ViewUtils.setDecimalInputFilter(etQty, 8, getQuantityPrecision());
        // The count falls back to 0 when "select_num" is absent; it is formatted with dozon_format
        // and then embedded in selected_product.
        String selected = String.format(getString(R.string.dozon_format), getIntent().getIntExtra("select_num", 0));
        String tip = String.format(getString(R.string.selected_product), selected);
        SpannableString spannableString = new SpannableString(tip);
        // The red span covers the first occurrence of the formatted count in tip, so
        // selected_product must contain it verbatim or indexOf yields -1 and the range is invalid.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.lepiRed)),
                tip.indexOf(selected), tip.indexOf(selected) + selected.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTip.setText(spannableString);
        // Sets the first enabled state; the text watcher fires only on later edits.
        updateSaveButton(etQty.getText().toString());
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    public void saveChanges() {
        // 更新类型 6:产品库存预警值使用  7:产品库存预警值不使用
        request.updateType = ivChange.isSelected() ? 6 : 7;
        // 如果使用就更新他
        if (ivChange.isSelected()) {
            // Reached from tv_save, which updateSaveButton enables in this mode only when the text
            // passes isValidNumber; Double.valueOf throws NumberFormatException on text it cannot
            // parse.
            request.alarmStockCount = Double.valueOf(etQty.getText().toString());
        }
        // In "no use" mode alarmStockCount keeps whatever value the request arrived with.
        presenter.submitBatchUpdate(request);
    }

    /**
     * Called by the presenter on success; RESULT_OK tells the starting fragment that the batch was
     * saved.
     */
    public void finishWithSuccess() {
        setResult(RESULT_OK);
        showToastRes(R.string.batch_modify_inventory_warning_success);
        onBackPressed();
    }

    @OnClick({R.id.tv_save, R.id.view_change, R.id.view_no_use})
    public void onViewClicked(View view) {
        // Every click hides the custom keyboard first, whichever row was tapped.
        if (keyboard != null) {
            keyboard.hideKeyboard();
        }
        switch (view.getId()) {
            case R.id.tv_save:
                saveChanges();
                break;
            case R.id.view_change:
                ivChange.setSelected(true);
                ivNoUse.setSelected(false);
                etQty.setEnabled(true);
                etQty.requestFocus();
                etQty.setSelectAllOnFocus(true);
                // initData creates keyboard under the same condition, so it is set whenever this
                // branch runs.
                if (!DeviceModelUtils.DeviceChecker.isLegacyIDataDevice()) {
                    keyboard.showKeyboardDeferred();
                }
                break;
            case R.id.view_no_use:
                ivChange.setSelected(false);
                ivNoUse.setSelected(true);
                // Disabling the field keeps its text, but saveChanges does not read it in this
                // mode.
                etQty.setEnabled(false);
                break;
            default:
                break;
        }
        // Runs after every branch so save follows the newly selected option.
        updateSaveButton(etQty.getText().toString());
    }

}
