/*
 * Refund entry screen for one order, which arrives serialized in the intent under "order" and is
 * restored in initViews. initData draws the receivable, received and debt amounts, computes
 * maxRefundAmount, and asks the presenter for pay types and stores. The money watcher from
 * initListeners enables saving only while the typed amount parses and stays within that maximum.
 * Saving needs a pay type and then goes through presenter.validateRefund, except in debug builds,
 * which submit directly. confirmRefund submits either at once or after a confirmation dialog.
 */
package com.cytatix.operator.biz.order.orderrefund;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.AppConfig;
import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.CallbackUtils;
import com.cytatix.operator.utils.DeviceModelUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.historydialog.HistoryBottomDialog;
import com.cytatix.operator.widget.keyboard.KPKeyboardView;
import com.cytatix.operator.widget.keyboard.NumberKeyboardController;
import com.branovo.operator.R;

import java.util.List;

import javax.inject.Inject;

/**
 * 退款单页面
 */
public class OrderRefundActivity extends BasePerfectActivity<OrderRefundPresenter> {

    @BindView(R.id.iv_remark)
    ImageView ivRemark;

    @BindView(R.id.tv_name_and_company)
    TextView tvNameAndCompany;

    @BindView(R.id.tv_receivable_money)
    NumberTextView tvReceivableMoney;

    @BindView(R.id.tv_received_money)
    TextView tvReceivedMoney;

    @BindView(R.id.tv_debt_money)
    TextView tvDebtMoney;

    @BindView(R.id.et_money)
    NumberEditTextView etMoney;

    @BindView(R.id.tv_tip)
    TextView tvTip;

    @BindView(R.id.tv_store)
    TextView tvStore;

    @BindView(R.id.sji_store)
    SettingJumpItem sjiStore;

    @BindView(R.id.tv_remark)
    TextView tvRemark;

    @BindView(R.id.keyboard_view)
    KPKeyboardView keyboardView;

    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_type)
    TextView tvType;

    /**
     * Restored in initViews; its receivable and received drive the amounts shown, and its orderId
     * and sysVersion go into the validate and submit calls.
     */
    private Order order;
    /**
     * Set by onStoresLoaded and by picking from the store dialog. It stays null when
     * onStoresLoaded gets no store, and is passed to the presenter as is.
     */
    private Store selectedStore;
    /**
     * Defaults to the first loaded pay type; submitRefund stops with a toast while it is still
     * null.
     */
    private PayType selectedPayType;

    /**
     * Null until onPayTypesLoaded runs; while it is null, onViewClicked reloads the pay types
     * instead of showing it.
     */
    private BottomListDialog<PayType> payTypeDialog;
    private BottomListDialog<Store> storeDialog;

    /**
     * Upper bound for the typed refund amount, computed once in initData and checked by
     * isRefundValid.
     */
    private double maxRefundAmount;
    private boolean hasMultipleStores = false;
    /**
     * Number of decimal places, set to 2 in initViews and used for formatting amounts, for the
     * input filter and for the history dialog.
     */
    private int moneyScale;

    /**
     * The order is passed as a serialized byte array, which initViews turns back into an Order.
     */
    public static Intent newIntent(Order order, Activity activity) {
        Intent intent = new Intent(activity, OrderRefundActivity.class);
        intent.putExtra("order", SerializeUtil.serialize(order));
        return intent;
    }

    /**
     * Builds the store dialog without showing it; it opens from onViewClicked, and only when more
     * than one store exists.
     */
    private void showStoreDialog(List<Store> storeList) {
        storeDialog = new BottomListDialog<>(this, storeList,
                getString(R.string.choose_store), R.style.BottomDialog);
        storeDialog.setOnSelectListener(this::onStoreSelected);
    }

    /**
     * 校验退款金额是否合理
     *
     * @param money 金额
     * @return true-合理，false-不合理
     */
    private boolean isRefundValid(String money) {
        // An amount is valid when it does not exceed maxRefundAmount, whatever the sign of the
        // receivable. With a maximum of 120, "120" passes and "120.5" fails.
        double input = NumberUtils.parseDouble(money);
        if (order.receivable >= 0) {
            if (input > maxRefundAmount) {
                return false;
            }
        } else {
            if (input > maxRefundAmount) {
                return false;
            }
        }
        return true;
    }

    // ---------------------- 回调处理 ----------------------

    private void onStoreSelected(int position, Store store) {
        selectedStore = store;
        tvStore.setText(store.storeName);
    }

    /**
     * The history key is ignored; only the chosen remark text is shown.
     */
    private void onRemarkSelected(String tag, String remark) {
        tvRemark.setText(remark);
    }

    private void onPayTypeSelected(int position, PayType payType) {
        selectedPayType = payType;
        tvType.setText(payType.payTypeName);
    }

    private void setStoreText(Store store) {
        tvStore.setText(store.storeName);
    }

    /**
     * Only an OK result with data updates the remark. An empty remark still replaces the text but
     * is not added to the recent list. A non-empty one is stored under local.order.refund and
     * reveals the history icon.
     */
    private void onAddRemarkResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            String ret = data.getStringExtra("productRemark");
            tvRemark.setText(ret);

            if (!TextUtils.isEmpty(ret)) {
                LocalManager.getInstance()
                        .addRecent("local.order.refund", ret, false);
                ivRemark.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The current remark is passed in as the starting text, and the result comes back through
     * onAddRemarkResult.
     */
    private void openRemarkPage() {
        Intent intent = new Intent(activity, AddRemarkActivity.class);
        intent.putExtra("add_remark_type", 49);
        intent.putExtra("productRemark", tvRemark.getText().toString());
        ActivityLauncher.withFragmentActivity(this).startForResult(intent,
                (resultCode, data) -> onAddRemarkResult(resultCode, data));
    }

    /**
     * The amount and remark are read from the views at submit time, not when the dialog opens.
     * When rightNow is true, the refund is submitted at once with a false last argument. Otherwise
     * a dialog titled with info submits with true on confirm, and cancel does nothing.
     */
    public void confirmRefund(boolean rightNow, String info) {
        if (rightNow) {
            presenter.submitRefund(order.orderId, selectedStore, selectedPayType,
                    NumberUtils.parseDouble(etMoney.getText()
                            .toString()
                            .trim()), tvRemark.getText()
                            .toString(), false);
            return;
        }

        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        builder.setTitle(info);
        TwoButtonDialog orderRecheckDialog = builder.build(activity);
        orderRecheckDialog.setOnButtonClickListener(
                new TwoButtonDialog.OnButtonClickListener() {
                    @Override
                    public void onConfirm(View view) {
                        presenter.submitRefund(order.orderId, selectedStore, selectedPayType,
                                NumberUtils.parseDouble(etMoney.getText()
                                        .toString()
                                        .trim()), tvRemark.getText()
                                        .toString(), true);
                    }

                    @Override
                    public void onCancel(View view) {
                        // nothing to do
                    }
                });
        orderRecheckDialog.show();
    }

    public void showErrorDialog(String msg) {
        OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
        builder.setTitleText(msg);
        builder.build(activity).show();
    }

    /**
     * Only the pay type is checked here; the amount is gated by the watcher in initListeners,
     * which enables or disables tvSave.
     */
    public void submitRefund() {
        if (selectedPayType == null) {
            showToastRes(R.string.select_received_type);
            return;
        }

        // Release builds first ask the presenter to validate the order by id and sysVersion; debug
        // builds skip that step and submit directly with a true last argument.
        if (!AppConfig.isDebug()) {
            presenter.validateRefund(order.orderId, order.sysVersion);
        } else {
            presenter.submitRefund(order.orderId, selectedStore, selectedPayType,
                    NumberUtils.parseDouble(etMoney.getText()
                            .toString()
                            .trim()), tvRemark.getText()
                            .toString(), true);
        }
    }

    @Override
    public boolean needsInjection() { return true;}

    /**
     * Filled by OrderRefundActivity_MembersInjector and returned by createPresenter, so injection
     * must happen before the presenter is requested, or createPresenter returns null.
     */
    @Inject OrderRefundPresenter orderRefundPresenter;

    @Override protected OrderRefundPresenter createPresenter() {
        return orderRefundPresenter;
    }

    /**
     * The store row is shown only when CorpDataUtils allows negative stock, and its arrow only
     * when there is more than one store; with a single store, tapping the row does nothing.
     */
    public void onStoresLoaded(List<Store> stores, Store store) {
        selectedStore = store;
        showStoreDialog(stores);
        CallbackUtils.ifNotNull(store, t -> setStoreText(t));
        hasMultipleStores = stores.size() > 1;
        sjiStore.setRightIconVisibility(hasMultipleStores ? View.VISIBLE : View.GONE);
        sjiStore.setVisibility(CorpDataUtils.isNegativeStockAllowed() ? View.VISIBLE : View.GONE);
    }

    /**
     * Expects a non-empty list, since the first pay type becomes the default selection and is
     * shown at once.
     */
    public void onPayTypesLoaded(List<PayType> payTypes) {
        payTypeDialog = new BottomListDialog<>(this, payTypes,
                getString(R.string.choose_pay_type), R.style.BottomDialog);
        payTypeDialog.setOnSelectListener(this::onPayTypeSelected);
        selectedPayType = payTypes.get(0);
        tvType.setText(selectedPayType.payTypeName);
    }

    public void onRefundSuccess() {
        // The result is set before onBackPressed so the caller sees RESULT_OK when this screen
        // closes.
        setResult(Activity.RESULT_OK);
        showToastRes(R.string.save_succeed);
        onBackPressed();
    }

    // ---------------------- 回调处理 ----------------------

    @OnClick({R.id.sji_store, R.id.tv_remark, R.id.tv_save, R.id.tv_type, R.id.iv_arrow,
            R.id.iv_remark})
    public void onViewClicked(View view) {
        // tv_type and iv_arrow share one case; iv_remark opens a history dialog listing the
        // remarks saved under local.order.refund.
        switch (view.getId()) {
            case R.id.sji_store:
                if (hasMultipleStores) {
                    storeDialog.show();
                }
                break;
            case R.id.tv_remark:
                openRemarkPage();
                break;
            case R.id.tv_save:
                submitRefund();
                break;
            case R.id.tv_type:
            case R.id.iv_arrow:
                if (payTypeDialog != null) {
                    payTypeDialog.show();
                } else {
                    presenter.loadPayTypes();
                }
                break;
            case R.id.iv_remark:
                HistoryBottomDialog recentPackDialog =
                        new HistoryBottomDialog(activity, moneyScale);
                recentPackDialog.setOnHistorySelectListener(
                        (key, remark) -> onRemarkSelected(key, remark));
                recentPackDialog.showHistory(getString(R.string.remark),
                        "local.order.refund");
                recentPackDialog.showDialog();
                break;
            default:
                break;
        }
    }

    // ---------------------- 初始化Activity ----------------------

    @Override
    protected void initViews() {
        moneyScale = 2;
        order = (Order) SerializeUtil.deserialize(getIntent().getByteArrayExtra("order"));
    }

    @Override
    protected void initListeners() {
        etMoney.addTextChangedListener(etMoney.barcodeWatcher);
        etMoney.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An amount that does not parse disables saving and returns before the tip is
                // touched, so the tip keeps whatever visibility it had.
                if (!NumberUtils.isValidNumber(s.toString())) {
                    tvSave.setEnabled(false);
                    return;
                }

                boolean valid = isRefundValid(s.toString());
                tvSave.setEnabled(valid);
                // The tip always states the maximum, rounded half-up to moneyScale places, but it
                // is shown only while the amount is invalid.
                tvTip.setText(String.format(getString(R.string.refund_hint),
                        NumberFormatUtil.formatHalfUp(maxRefundAmount, moneyScale)));
                tvTip.setVisibility(valid ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_order_refund);
        // On legacy devices the soft keyboard is kept from opening on focus; other devices bind
        // the app's number keyboard to etMoney and show it deferred.
        if (DeviceModelUtils.DeviceChecker.isLegacyIDataDevice()) {
            ViewUtils.disableSoftInputOnFocus(etMoney);
        } else {
            NumberKeyboardController keyboardController = new NumberKeyboardController(activity);
            keyboardController.bind(etMoney);
            keyboardController.showKeyboardDeferred();
        }
        // 设置EditText支持浮点,且最多两位小数
        ViewUtils.setDecimalInputFilter(etMoney, 8, moneyScale);
        etMoney.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        // 初始化页面
        tvNameAndCompany.setText(TextUtils.isEmpty(order.customerCompany) ? order.customerName
                : String.format(getString(R.string.name_and_company), order.customerName, order.customerCompany));

        tvReceivableMoney.setText(NumberFormatUtil.formatHalfUp(order.receivable, moneyScale));
        tvReceivedMoney.setText(String.format(getString(R.string.order_received),
                NumberFormatUtil.formatHalfUp(order.received, moneyScale)));
        // When more was received than is receivable, the surplus is shown as waiting for refund;
        // otherwise the remaining debt is shown. For example, receivable 100 and received 130 show
        // 30.00 to refund, while receivable 100 and received 40 show 60.00 owed.
        if (order.receivable < order.received) {
            tvDebtMoney.setText(String.format(getString(R.string.order_wait_refund1), NumberFormatUtil
                    .formatHalfUp(DoubleUtil.subtract(order.received, order.receivable),
                            moneyScale)));
        } else {
            tvDebtMoney.setText(String.format(getString(R.string.the_order_debt), NumberFormatUtil
                    .formatHalfUp(DoubleUtil.subtract(order.receivable, order.received),
                            moneyScale)));
        }

        // 可输入的最大退款金额
        if (order.receivable >= 0) {
            // For a non-negative receivable, the refund is capped at what was received; for
            // example, receivable 80 and received 50 give 50.
            maxRefundAmount = order.received;
        } else {
            // For a negative receivable, the cap is received minus receivable; for example,
            // receivable -30 and received 10 give 40.
            maxRefundAmount = DoubleUtil.subtract(order.received, order.receivable);
        }
        // The history icon appears only when recent refund remarks exist.
        ivRemark.setVisibility(LocalManager.getInstance()
                .getStringList("local.order.refund", false)
                .isEmpty() ? View.GONE : View.VISIBLE);
        etMoney.requestFocus();
        // Until these requests return, payTypeDialog and storeDialog stay null and no pay type is
        // selected, so saving shows the select-type toast.
        presenter.loadPayTypes();
        presenter.loadStores();
    }
}
