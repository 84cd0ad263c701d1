/*
 * Screen that refunds a customer's balance. The customer arrives serialized in the intent, and the
 * presenter's loads feed pay types, the trade summary and stores into onPayTypesLoaded,
 * showCustomerBalance and setStores. Two amount fields, one for the real balance and one for the
 * offer balance, are each capped at the matching balance once the trade summary has loaded. Their
 * sum drives both the shown refund total and whether the top bar's submit action is enabled.
 * Submitting builds a finance request with both amounts negated and hands it to the presenter. The
 * pay type, store and remark are chosen through bottom dialogs, a remark screen and a local
 * history list.
 */
package com.cytatix.operator.biz.customer.receipt;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.CustomerTradeCollect;
import com.cytatix.operator.pojo.ModelType;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.remote.model.request.AddCustomerFinanceRequest;
import com.cytatix.operator.utils.CallbackUtils;
import com.cytatix.operator.utils.ClickFilter;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.DeviceModelUtils;
import com.cytatix.operator.utils.ScreenUtil;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.SuperEditText;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.cytatix.operator.widget.historydialog.HistoryBottomDialog;
import com.cytatix.operator.widget.keyboard.NumberKeyboardController;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

public class CustomerRefundActivity extends BasePerfectActivity<CustomerRefundPresenter> {

  @BindView(R.id.top_bar) SimpleActionBar topBar;
  @BindView(R.id.tv_customer_name) TextView tvCustomerName;
  @BindView(R.id.tv_pay_type_name) TextView tvPayTypeName;
  @BindView(R.id.et_money) SuperEditText etMoney;
  @BindView(R.id.et_give) SuperEditText etGive;
  @BindView(R.id.tv_remark) TextView tvRemark;
  @BindView(R.id.iv_history) ImageView ivHistory;
  @BindView(R.id.ll_balance) LinearLayout llBalance;
  @BindView(R.id.tv_balance) TextView tvBalance;
  @BindView(R.id.ll_receipt_hint) LinearLayout llReceiptHint;
  @BindView(R.id.tv_store) TextView tvStore;
  @BindView(R.id.sji_store) SettingJumpItem sjiStore;
  @BindView(R.id.tv_max_hint) TextView tvMaxHint;
  @BindView(R.id.tv_real_charge) TextView tvRealCharge;
  @BindView(R.id.tv_give_charge) TextView tvGiveCharge;
  @BindView(R.id.tv_refund_total) TextView tvRefundTotal;
  @BindView(R.id.ly_max_tip) RelativeLayout lyMaxTip;

  private Customer customer;
  /**
   * Restored from local storage in initViews. It is replaced by the dialog's first entry when the
   * saved one is not in the loaded list, and submitRefund requires it. It stays null if nothing
   * was saved and the loaded list is empty.
   */
  protected PayType payType;
  private BottomListDialog<PayType> payTypeDialog;
  /**
   * Fraction digits used both by the input filters and by every displayed amount; initViews sets
   * it to 2.
   */
  private int decimalDigits;

  /**
   * Null until showCustomerBalance runs. While it is null, neither amount field is capped.
   */
  private CustomerTradeCollect customerTradeCollect;

  // 店铺相关
  private BottomListDialog<Store> storeDialog;
  /**
   * Starts true and is then set by setStores. When it is false, the store item shows no arrow and
   * taps on it do not open the store dialog.
   */
  private boolean hasMultipleStores = true;
  /**
   * Store sent with the refund. It stays null when there are no stores, and the request then gets
   * no storeId.
   */
  private Store store;

  @Override protected CustomerRefundPresenter createPresenter() {
    return new CustomerRefundPresenter();
  }

  @Override protected void initViews() {
    decimalDigits = 2;
    // The customer extra is read without a null check, and initData dereferences
    // customer.customerEntity, so the launching screen must always pass it.
    customer = (Customer) SerializeUtil.deserialize(getIntent().getByteArrayExtra("customer"));
    // This is the value that showPayTypeDialog later tries to preselect by id.
    payType = LocalManager.getInstance().getObjectWithScope("local.customer.receipt.refund_type", PayType.class, false);
  }

  @Override protected void initListeners() {
    etMoney.addTextChangedListener(new SimpleTextWatcher() {
      // s still holds the old text here, so the submit state briefly follows the previous total;
      // onTextChanged recomputes it from the new text.
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        super.beforeTextChanged(s, start, count, after);
        double total = NumberUtils.parseDouble(s.toString()) + NumberUtils.parseDouble(etGive.getText().toString());
        topBar.setRightTextEnabled(total != 0);
        etMoney.setTextSize(16);
      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
        double realAmount = NumberUtils.parseDouble(s.toString());
        if (TextUtils.isEmpty(s)) {
          lyMaxTip.setVisibility(View.GONE);
          etMoney.setTextSize(16);
        } else {
          // A visible tip is kept only when the field now equals the real balance exactly, which
          // is the value the clamp below writes. Any other edit hides it.
          if (lyMaxTip.getVisibility() != View.VISIBLE || customerTradeCollect == null || realAmount != customerTradeCollect.realBalance) {
            lyMaxTip.setVisibility(View.GONE);
          }
          // Clamp example: with realBalance 50 and input 60, the tip reads 50.00 and the field is
          // rewritten to 50.00. That setText re-enters this watcher with 50, which passes the
          // check above and is not greater than 50, so the tip stays and no second clamp happens.
          if (customerTradeCollect != null && realAmount > customerTradeCollect.realBalance) {
            showMaxTip(etMoney, String.format(getString(R.string.customer_refund_hint1),
                NumberFormatUtil.formatHalfUp(customerTradeCollect.realBalance, decimalDigits)));
            realAmount = customerTradeCollect.realBalance;
            etMoney.setText(NumberFormatUtil.formatHalfUp(realAmount, decimalDigits));
          }
          // Larger text while the field has content, default size when it is empty.
          etMoney.setTextSize(25);
        }
        // The total is this field's value, clamped if needed, plus the other field. For example,
        // 50 real plus 5 offer shows 55.00 and enables submit, while 0 plus 0 disables it.
        double total = realAmount + NumberUtils.parseDouble(etGive.getText().toString());
        topBar.setRightTextEnabled(total != 0);
        tvRefundTotal.setText(NumberFormatUtil.formatHalfUp(total, decimalDigits));
      }
    });

    etGive.addTextChangedListener(new SimpleTextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        super.beforeTextChanged(s, start, count, after);
        double total = NumberUtils.parseDouble(s.toString()) + NumberUtils.parseDouble(etMoney.getText().toString());
        topBar.setRightTextEnabled(total != 0);
        etGive.setTextSize(16);
      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
        double offAmount = NumberUtils.parseDouble(s.toString());
        if (TextUtils.isEmpty(s)) {
          lyMaxTip.setVisibility(View.GONE);
          etGive.setTextSize(16);
        } else {
          // Same rule as for the real amount, checked against offerBalance: the tip survives only
          // when the value equals that balance exactly.
          if (lyMaxTip.getVisibility() != View.VISIBLE || customerTradeCollect == null || offAmount != customerTradeCollect.offerBalance) {
            lyMaxTip.setVisibility(View.GONE);
          }
          if (customerTradeCollect != null && NumberUtils.parseDouble(s.toString()) > customerTradeCollect.offerBalance) {
            showMaxTip(etGive, String.format(getString(R.string.customer_refund_hint1),
                NumberFormatUtil.formatHalfUp(customerTradeCollect.offerBalance, decimalDigits)));
            offAmount = customerTradeCollect.offerBalance;
            etGive.setText(NumberFormatUtil.formatHalfUp(offAmount, decimalDigits));
          }
          etGive.setTextSize(25);
        }
        double total = offAmount + NumberUtils.parseDouble(etMoney.getText().toString());
        topBar.setRightTextEnabled(total != 0);
        tvRefundTotal.setText(NumberFormatUtil.formatHalfUp(total, decimalDigits));
      }
    });

    // Submit is wired to the top bar's right area and passes through onSubmitClick's click filter.
    topBar.getRightRelativeLayout().setOnClickListener(this::onSubmitClick);
  }

  @Override protected void initData() {
    setContentView(R.layout.activity_customer_refund);
    List<String> remarkList = LocalManager.getInstance().getStringList("local.customer.receipt.refund_remark", false);
    // The history icon shows only when at least one remark is stored under the refund remark key
    // that the history dialog reads.
    ivHistory.setVisibility(remarkList.isEmpty() ? View.GONE : View.VISIBLE);

    setupAmountInputs();
    // Shows the customer name alone when there is no company name, otherwise both names through
    // the dot2 format string.
    tvCustomerName.setText(
        TextUtils.isEmpty(customer.customerEntity.companyName) ?
            customer.customerEntity.customerName :
            String.format(getString(R.string.dot2), customer.customerEntity.customerName, customer.customerEntity.companyName));
    // Submit starts disabled; the amount watchers enable it once the total is nonzero.
    topBar.setRightTextEnabled(false);
    presenter.loadPayTypes();
    // Until this trade summary arrives through showCustomerBalance, the amount fields accept any
    // value.
    presenter.loadTradeCollect(customer.customerEntity.customerId);
    presenter.loadStores();
  }

  public void onPayTypesLoaded(List<PayType> payTypes) {
    // This only builds the dialog and sets the preselected pay type; the dialog is not shown here.
    showPayTypeDialog(payTypes);
  }

  private void setupAmountInputs() {
    // 特定设备关闭系统软键盘，其余设备绑定应用内数字键盘
    if (DeviceModelUtils.DeviceChecker.isLegacyIDataDevice()) {
      ViewUtils.disableSoftInputOnFocus(etMoney);
      ViewUtils.disableSoftInputOnFocus(etGive);
    } else {
      new NumberKeyboardController(activity).bind(etMoney, etGive);
    }
    // Each field's filter uses decimalDigits for its fraction part, and each field also gets its
    // own barcode watcher.
    ViewUtils.setDecimalInputFilter(etMoney, 8, decimalDigits);
    etMoney.addTextChangedListener(etMoney.barcodeWatcher);
    ViewUtils.setDecimalInputFilter(etGive, 8, decimalDigits);
    etGive.addTextChangedListener(etGive.barcodeWatcher);
  }

  public void onRefundSuccess(AddCustomerFinanceRequest request) {
    // RESULT_OK tells the launching screen that a refund was recorded before this screen closes.
    setResult(RESULT_OK);
    onBackPressed();
  }

  private void showPayTypeDialog(List<PayType> payTypeList) {
    List<PayType> newList = new ArrayList<>();
    boolean find = false;
    // Matching is by payTypeId, not by reference. For example, a saved id 3 in a list with ids 1
    // and 3 selects the second entry and shows its title. Every other entry is explicitly
    // unselected.
    for (int i = 0; i < payTypeList.size(); i++) {
      PayType type = payTypeList.get(i);
      if (this.payType != null && type.payTypeId == this.payType.payTypeId) {
        type.setSelected(true);
        find = true;
        tvPayTypeName.setText(type.getTitle());
      } else {
        type.setSelected(false);
      }
      newList.add(type);
    }

    // When the saved pay type is absent from the list, the first entry becomes both selected and
    // current. An empty list leaves payType as it was.
    if (!find) {
      if (newList.size() > 0) {
        newList.get(0).setSelected(true);
        payType = newList.get(0);
        tvPayTypeName.setText(payType.getTitle());
      }
    }

    // A new dialog is built on every load and replaces any earlier one.
    payTypeDialog = new BottomListDialog<>(activity, newList, getString(R.string.choose_pay_type), R.style.BottomDialog);
    payTypeDialog.setOnSelectListener(this::onPayTypeSelected);
  }

  private void onPayTypeSelected(int position, PayType payType) {
    this.payType = payType;
    tvPayTypeName.setText(payType.getTitle());
  }

  private void onSubmitClick(View view) {
    // Returns without submitting when the click filter rejects the tap.
    if (!ClickFilter.isClickAllowed(tvBalance)) {
      return;
    }
    submitRefund();
  }

  private void submitRefund() {
    // A missing pay type stops submission with a toast; the amounts are not checked again here.
    if (payType == null) {
      ToastUtils.showShortToastRes(R.string.choose_pay_type);
      return;
    }
    double realAmount = NumberUtils.parseDouble(etMoney.getText().toString().trim());
    double offAmount = NumberUtils.parseDouble(etGive.getText().toString().trim());
    AddCustomerFinanceRequest request = LocalManager.getInstance().createCustomerFinanceRequest();
    // Both amounts are negated, so a refund is recorded as a negative finance entry. Entering 30
    // and 5 gives realAmount -30, offerAmount -5 and amount -35.
    request.realAmount = -realAmount;
    request.offerAmount = -offAmount;
    request.corpId = KpApp.getAppComponent().getSessionManager().getCorpInfo().getCorpId();
    request.customerId = customer.customerEntity.customerId;
    request.customerName = customer.customerEntity.customerName;
    request.followId = KpApp.getAppComponent().getSessionManager().getCurrentStaff().staffId;
    request.followName = KpApp.getAppComponent().getSessionManager().getCurrentStaff().staffName;
    request.payTypeId = payType.payTypeId;
    request.payTypeName = payType.payTypeName;
    String remark = tvRemark.getText().toString();
    // The placeholder text means no remark, so it is sent as an empty string.
    request.remark = remark.equals(getString(R.string.add_remark)) ? "" : remark;
    request.sequence = LocalManager.getInstance().generateId(ModelType.FINANCE);
    request.discountAmount = 0;
    request.amount = request.realAmount + request.offerAmount;
    // With no store chosen, storeId keeps whatever value the created request already had.
    if (store != null) {
      request.storeId = store.storeId;
    }
    presenter.refund(request);
  }

  public void showCustomerBalance(CustomerTradeCollect collect) {
    // A missing trade summary closes the screen, since both the caps and the balance display
    // depend on it.
    if (collect == null) {
      ToastUtils.showShortToastRes(R.string.get_customer_trade_failed);
      onBackPressed();
      return;
    }

    // Stored before anything is displayed, so from here on the watchers cap the inputs at
    // realBalance and offerBalance.
    customerTradeCollect = collect;
    llBalance.setVisibility(View.VISIBLE);
    tvBalance.setText(NumberFormatUtil.formatHalfUp(collect.customerBalance, decimalDigits));
    tvRealCharge.setText(NumberFormatUtil.formatHalfUp(collect.realBalance, decimalDigits));
    tvGiveCharge.setText(NumberFormatUtil.formatHalfUp(collect.offerBalance, decimalDigits));
    // Focus and cursor go to the real amount field once the balances are known.
    ViewUtils.focusAndMoveCursorToEnd(etMoney);
  }

  public void setStores(List<Store> storeList, Store defaultStore) {
    store = defaultStore;
    showStoreDialog(storeList);
    // The store name is filled in only when a default exists; with no stores the text stays
    // unchanged.
    CallbackUtils.ifNotNull(defaultStore, this::updateStoreName);
    // A single store cannot be changed, so the arrow is hidden and onViewClicked ignores taps on
    // the item.
    hasMultipleStores = storeList.size() > 1;
    sjiStore.setRightIconVisibility(hasMultipleStores ? View.VISIBLE : View.GONE);
    // 多店铺总开关没开，隐藏店铺选择框
    sjiStore.setVisibility(KpApp.getAppComponent().getDataManager().getCorporationManager().isDepartmentFlag1Set() ? View.VISIBLE : View.GONE);
  }

  /**
   * The dialog is built here in advance; taps on the store item only show it.
   */
  private void showStoreDialog(List<Store> stores) {
    storeDialog = new BottomListDialog<>(this, stores, getString(R.string.choose_store), R.style.BottomDialog);
    storeDialog.setOnSelectListener((position, store) -> onStoreSelected(position, store));
  }

  private void onStoreSelected(int position, Store store) {
    this.store = store;
    tvStore.setText(store.storeName);
  }

  @OnClick({ R.id.ll_remark, R.id.ll_pay_type_name, R.id.iv_history, R.id.iv_close, R.id.sji_store })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.sji_store:
        if (hasMultipleStores) {
          storeDialog.show();
        }
        break;
      case R.id.ll_remark:
        Intent intent = new Intent(activity, AddRemarkActivity.class);
        // The remark screen receives type 49 and the current remark, with the placeholder sent as
        // empty. Its result comes back through onRemarkResult.
        intent.putExtra("add_remark_type", 49);
        String remark = tvRemark.getText().toString();
        intent.putExtra("productRemark", remark.equals(getString(R.string.add_remark)) ? "" : remark);
        ActivityLauncher.withFragmentActivity(this).startForResult(intent, this::onRemarkResult);
        break;
      case R.id.ll_pay_type_name:
        // If pay types have not loaded yet, a tap reloads them. The reload builds the dialog
        // without showing it, so it opens on a later tap.
        if (payTypeDialog == null) {
          presenter.loadPayTypes();
        } else {
          payTypeDialog.show();
        }
        break;
      case R.id.iv_history:
        // The history list is read from the same refund remark key that decides whether this icon
        // is visible.
        HistoryBottomDialog dialog = new HistoryBottomDialog(activity, decimalDigits);
        dialog.setOnHistorySelectListener(this::onHistoryRemarkSelected);
        dialog.showHistory(getString(R.string.remark), "local.customer.receipt.refund_remark");
        dialog.showDialog();
        break;
      case R.id.iv_close:
        // The dismissal is persisted as the string "false" under the scoped hint key, then the
        // hint is hidden.
        LocalManager.getInstance().saveStringWithScope("local.customer.receipt.refund_hint", "false", false);
        llReceiptHint.setVisibility(View.GONE);
        break;
    }
  }

  private void onRemarkResult(int resultCode, Intent data) {
    // A cancelled result or one with no data leaves the remark unchanged. An empty returned remark
    // restores the placeholder.
    if (resultCode == RESULT_OK && data != null) {
      String remark = data.getStringExtra("productRemark");
      if (TextUtils.isEmpty(remark)) {
        tvRemark.setText(getString(R.string.add_remark));
      } else {
        tvRemark.setText(remark);
      }
    }
  }

  private void onHistoryRemarkSelected(String value, String key) {
    // The key argument, not the value, becomes the remark text.
    tvRemark.setText(key);
  }


  public void onVersionExpired() {
    OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
    builder.setTitleText(activity.getString(R.string.order_system_version_expire));
    OneButtonDialog dialog = builder.build(activity);
    // The dialog cannot be cancelled, so the user can leave only through its button, which closes
    // this screen.
    dialog.setCancelable(false);
    dialog.show();
    dialog.setClickListener(v -> onCancelClick(v));
  }

  private void onCancelClick(View view) {
    onBackPressed();
  }

  public void goBack() {
    onBackPressed();
  }


  /**
   * 展示最大金额提示框
   */

  private void showMaxTip(SuperEditText editText, String msg) {
    // The top margin places the tip just under the field: its screen y plus its height, minus the
    // status and navigation bar heights. For example, 400 + 60 − 24 − 48 = 388. The other margins
    // are kept.
    lyMaxTip.setVisibility(View.VISIBLE);

    int[] location = new int[2];
    editText.getLocationOnScreen(location);
    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) lyMaxTip.getLayoutParams();
    params.setMargins(params.leftMargin,
        location[1] + editText.getHeight() - ScreenUtil.getStatusBarHeight() - ScreenUtil.getNavigationBarHeight(this),
        params.rightMargin, params.bottomMargin);

    lyMaxTip.setLayoutParams(params);

    tvMaxHint.setText(msg);
    // When a watcher calls this during a clamp, that watcher's following setText and total update
    // run afterwards and set the enabled state again from the total.
    topBar.setRightTextEnabled(false);
  }

  private void updateStoreName(Store store) {
    tvStore.setText(store.storeName);
  }
}
