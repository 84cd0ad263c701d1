/*
 * Lets the user settle a customer's rebate debt. The caller passes a serialized PayUpRebateReq;
 * the user picks a pay type, an amount and a remark, and the filled request goes to
 * RebateClearDebtPresenter. The presenter reports back through showPayTypes, onPayTypeLoadFailed
 * and onSaveSuccess. initData reads rebateRequest and initListeners reads totalMoney, and
 * initViews sets both, so the base class must call initViews before the other two hooks. A
 * successful save returns RESULT_OK to the caller.
 */
package com.cytatix.operator.biz.shareBenefit.clearDebt;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.remote.model.request.PayUpRebateReq;
import com.cytatix.operator.utils.DeviceModelUtils;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.historydialog.HistoryBottomDialog;
import com.cytatix.operator.widget.keyboard.NumberKeyboardController;
import com.branovo.operator.R;

import java.util.List;

public class RebateClearDebtActivity extends BasePerfectActivity<RebateClearDebtPresenter> {

    @BindView(R.id.tv_name_and_company)
    TextView tvNameAndCompany;
    @BindView(R.id.tv_rebate_money)
    NumberTextView tvtRebateMoney;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.et_money)
    NumberEditTextView etMoney;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_save)
    TextView tvSave;

    /**
     * Starts at 0 and takes the request's allMoney once in initViews. It drives both the displayed
     * total and the default amount.
     */
    private double totalMoney;

    /**
     * Built only in showPayTypes, after the pay types have loaded.
     */
    private BottomListDialog<PayType> payTypeDialog;
    /**
     * Preset to the first loaded pay type and replaced by a pick in the dialog. Its id and name
     * are copied into the request on save.
     */
    private PayType selectedPayType;

    /**
     * Deserialized from the launch intent. The save branch fills in the remark, pay type and
     * amount on this same object before sending it.
     */
    private PayUpRebateReq rebateRequest;

    /**
     * Acts only on RESULT_OK with data. It reads back the same "productRemark" key that
     * openRemarkPage sends. A non-empty remark is also stored under "local.rebate.debt.clear", the
     * category the history dialog lists, so a typed remark can be picked later. An empty remark
     * still clears the field but is not recorded.
     */
    private void onRemarkResult(int code, Intent data) {
        if (code == Activity.RESULT_OK && data != null) {
            String remark = data.getStringExtra("productRemark");
            tvRemark.setText(remark);
            if (!TextUtils.isEmpty(remark)) {
                LocalManager.getInstance().addRecent("local.rebate.debt.clear", remark, false);
            }
        }
    }


    /**
     * The byte extra key must match the one initViews reads. The caller receives the RESULT_OK
     * that onSaveSuccess sets.
     */
    public static void start(PayUpRebateReq rebateReq, Activity context) {
        Intent intent = new Intent(context, RebateClearDebtActivity.class);
        byte[] serialize = SerializeUtil.serialize(rebateReq);
        intent.putExtra("rebate_clear_info", serialize);
        context.startActivityForResult(intent, 0);
    }

    @Override
    protected RebateClearDebtPresenter createPresenter() {
        return new RebateClearDebtPresenter();
    }

    /**
     * Sends the current remark so the editor opens prefilled. The result comes back through the
     * launcher callback, not through onActivityResult.
     */
    private void openRemarkPage() {
        Intent intent = new Intent(activity, AddRemarkActivity.class);
        intent.putExtra("add_remark_type", 47);
        intent.putExtra("productRemark", tvRemark.getText().toString());
        ActivityLauncher.withFragmentActivity(this).startForResult(intent, (code, data) ->
                onRemarkResult(code, data));
    }

    @OnClick({R.id.tv_save, R.id.tv_type, R.id.iv_arrow, R.id.iv_remark, R.id.tv_remark})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                // Copies the screen state into the request. The save button is enabled only while
                // the amount text is non-empty and parses to at least 0, so this parse normally
                // sees such a value.
                rebateRequest.payReMark = tvRemark.getText().toString();
                rebateRequest.payTypeId = selectedPayType.payTypeId;
                rebateRequest.payTypeName = selectedPayType.payTypeName;
                rebateRequest.realPayAmount = NumberUtils.parseDouble(etMoney.getText().toString());
                presenter.payUpRebate(rebateRequest);
                break;
            // The type label and its arrow both open the pay type dialog.
            case R.id.tv_type:
            case R.id.iv_arrow:
                payTypeDialog.show();
                break;
            case R.id.iv_remark: {
                // Lists past remarks stored under the category passed to showHistory. A pick only
                // replaces the text; it is not added to the recent list again.
                HistoryBottomDialog historyDialog = new HistoryBottomDialog(activity, getPricePrecision());
                historyDialog.setOnHistorySelectListener((category, key) ->
                        onHistoryRemarkSelected(category, key));
                historyDialog.showHistory(getString(R.string.remark), "local.rebate.debt.clear");
                historyDialog.showDialog();
                break;
            }
            case R.id.tv_remark:
                openRemarkPage();
                break;
            default:
                break;
        }
    }

    /**
     * Only the selected key is used; the category is ignored.
     */
    private void onHistoryRemarkSelected(String actionType, String key) {
        tvRemark.setText(key);
    }

    private void onPayTypeSelected(int which, PayType entity) {
        selectedPayType = entity;
        tvType.setText(entity.payTypeName);
    }

    @Override
    protected void initViews() {
        rebateRequest = (PayUpRebateReq) SerializeUtil.deserialize(getIntent().getByteArrayExtra(
                "rebate_clear_info"));
        // Because totalMoney starts at 0, the result is just the request's allMoney.
        totalMoney += rebateRequest.allMoney;
    }

    @Override
    protected void initListeners() {
        etMoney.addTextChangedListener(etMoney.barcodeWatcher);
        etMoney.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-evaluated on every edit. For example, "12.5" enables save and an empty field
                // disables it.
                tvSave.setEnabled(!TextUtils.isEmpty(s) && NumberUtils.parseDouble(s.toString()) >= 0);
            }
        });
        // One formatted string fills both the total label and the amount field, so the default
        // payment equals the displayed total.
        String strTotal = NumberFormatUtil.formatHalfUp(totalMoney, getPricePrecision());
        tvtRebateMoney.setText(strTotal);
        // A negative total still shows in the label, but the amount defaults to "0". This keeps
        // the field within the range the save watcher accepts.
        if (totalMoney >= 0) {
            etMoney.setText(strTotal);
        } else {
            etMoney.setText("0");
        }
    }

    @Override
    protected void initData() {
        // The layout is set before this method touches any view.
        setContentView(R.layout.activity_rebate_clear_debt);
        // Either disable the soft input on the field or attach the built-in number keyboard, depending on the device
        if (DeviceModelUtils.DeviceChecker.isLegacyIDataDevice()) {
            com.cytatix.operator.utils.ViewUtils.disableSoftInputOnFocus(etMoney);
        } else {
            NumberKeyboardController controller = new NumberKeyboardController(activity);
            controller.bind(etMoney);
        }

        com.cytatix.operator.utils.ViewUtils.setDecimalInputFilter(etMoney, 20, getPricePrecision());
        // The customer and company names come from the deserialized request; a customer without a
        // company shows its name alone, as the rebate list does.
        tvNameAndCompany.setText(TextUtils.isEmpty(rebateRequest.companyName) ? rebateRequest.customerName
                : String.format(getString(R.string.name_and_company), rebateRequest.customerName, rebateRequest.companyName));
        etMoney.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Asynchronous: the result arrives in showPayTypes, or in onPayTypeLoadFailed on error.
        presenter.loadPayTypes();
    }

    /**
     * Leaves the screen when pay types cannot load, since saving needs a pay type.
     */
    public void onPayTypeLoadFailed() {
        onBackPressed();
    }

    public void showPayTypes(List<PayType> entityList) {
        payTypeDialog = new BottomListDialog<>(this, entityList, getString(R.string.choose_pay_type), R.style
                .BottomDialog);
        payTypeDialog.setOnSelectListener((which, entity) -> onPayTypeSelected(which, entity));
        // get(0) needs the loaded list to hold at least one pay type.
        selectedPayType = entityList.get(0);
        tvType.setText(selectedPayType.payTypeName);
    }

    /**
     * The result is set before leaving. RebateDebtListActivity.onActivityResult then passes
     * RESULT_OK on to its own caller.
     */
    public void onSaveSuccess() {
        showToastRes(R.string.save_succeed);
        setResult(Activity.RESULT_OK);
        onBackPressed();
    }
}
