/*
 * Lets the user refund money on a stock order. The order arrives serialized in the "order" intent
 * extra, initViews restores it, and initData fills in the supplier, payable and paid amounts,
 * works out refundableAmount and asks the presenter for pay types. A text watcher on the amount
 * field keeps the save button enabled only while the entry parses and does not exceed
 * refundableAmount. Saving passes the order id, amount, chosen pay type, remark and the order's
 * sysVersion to the presenter, which answers through the StockOrderRefundView callbacks. Every
 * view is reached through findCachedViewById, which memoizes findViewById lookups.
 */
package com.cytatix.operator.biz.stockorder.orderrefund;

import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.cytatix.operator.ViewIds;
import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.StockOrder;
import com.cytatix.operator.utils.DeviceModelUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.view.ViewClickKt;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.historydialog.HistoryBottomDialog;
import com.cytatix.operator.widget.keyboard.NumberKeyboardController;
import com.branovo.operator.R;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * 进货单退款
 */
public final class StockOrderRefundActivity extends BasePerfectActivity<StockOrderRefundPresenter> implements
    StockOrderRefundView, View.OnClickListener {
  /**
   * Single shared factory whose constructor is private, so this is the only instance and callers
   * go through createIntent or this field.
   */
  public static final StockOrderRefundIntentFactory intentFactory =
      new StockOrderRefundIntentFactory();
  /**
   * Set by initViews from the intent, then read by initData, checkRefundAmount and submitRefund,
   * so those need initViews to have run first.
   */
  public StockOrder order;
  /**
   * Upper bound for the refund entry, computed once in initData and read by the text watcher and
   * checkRefundAmount.
   */
  private double refundableAmount;
  /**
   * Decimal places used for every formatted amount and for the amount input filter.
   */
  private final int scale = 2;
  /**
   * Null until showPayTypes runs, then the first loaded type or whatever the dialog picks;
   * submitRefund refuses to send while it is null.
   */
  private PayType selectPayType;

  @Inject public StockOrderRefundPresenterImpl stockOrderRefundPresenter;
  private BottomListDialog<PayType> payTypeDialog;
  /**
   * Created on the first lookup by findCachedViewById.
   */
  private HashMap<Integer, View> viewCache;

  @Override protected StockOrderRefundPresenterImpl createPresenter() {
    return stockOrderRefundPresenter;
  }

  /**
   * The dialog cannot be dismissed, and confirming returns RESULT_OK to the caller and closes the
   * screen without refunding.
   */
  @Override public void showVersionExpiredDialog() {
    ChooseDialog.Builder builder = ChooseDialog.builder(this);
    builder.setTitleRes(R.string.order_system_version_expire);
    builder.setCancelable(false);
    builder.setRightListener(dialog -> {
      setResult(RESULT_OK);
      finish();
    });
    builder.show();
  }

  @Override public void showErrorDialog(@StringRes int msg) {
    ChooseDialog.Builder builder = ChooseDialog.builder(this);
    builder.setSingleButton();
    builder.setTitleRes(msg);
    builder.show();
  }

  /**
   * RESULT_OK tells the launching screen that the refund was saved before this one closes.
   */
  @Override public void showSaveSuccess() {
    setResult(RESULT_OK);
    showToastRes(R.string.save_succeed);
    finish();
  }

  /**
   * Defaults to the first entry, so the list must be non-empty, since get(0) on an empty list
   * throws. Each call builds a new dialog over the same list and replaces the earlier one.
   */
  @Override public void showPayTypes(@NonNull List<? extends PayType> payTypeList) {
    PayType type = payTypeList.get(0);
    type.setSelected(true);
    selectPayType = type;
    payTypeDialog = new BottomListDialog<>(this, (List<PayType>) payTypeList, getString(R.string.choose_pay_type), R.style.BottomDialog);
    if (payTypeDialog != null) {
      // Picking an entry changes both the stored pay type and the label, so submitRefund sends
      // whatever is shown.
      payTypeDialog.setOnSelectListener((position, entity) -> {
        selectPayType = entity;
        ((TextView) findCachedViewById(ViewIds.tv_type)).setText(entity.getTitle());
      });
    }
    ((TextView) findCachedViewById(ViewIds.tv_type))
        .setText(selectPayType == null ? null : selectPayType.getTitle());
  }

  /**
   * A tap on the pay-type label or its arrow retries loadPayTypes while no dialog exists, as after
   * a failed load, and otherwise shows the dialog.
   */
  @Override public void onClick(@NonNull View v) {
    switch (v.getId()) {
      case R.id.iv_arrow:
      case R.id.tv_type:
        if (payTypeDialog == null) {
          presenter.loadPayTypes();
        } else if (payTypeDialog != null) {
          payTypeDialog.show();
        }
        break;
      case R.id.iv_remark:
        // Lists remarks stored under the same key that openRemarkEditor writes to, and choosing
        // one copies it into the remark label.
        HistoryBottomDialog dialog = new HistoryBottomDialog(activity, scale);
        dialog.setOnHistorySelectListener(
            (id, content) -> ((TextView) findCachedViewById(ViewIds.tv_remark)).setText(content));
        dialog.showHistory(getString(R.string.remark), "local.order.stock.refund");
        dialog.setTitle(getString(R.string.history_remark));
        dialog.showDialog();
        break;
      case R.id.tv_remark:
        openRemarkEditor();
        break;
      case R.id.tv_save:
        submitRefund();
        break;
      default:
        break;
    }
  }

  /**
   * Restores the StockOrder that StockOrderRefundIntentFactory serialized into the byte-array
   * extra.
   */
  @Override protected void initViews() {
    Object o = SerializeUtil.deserialize(getIntent().getByteArrayExtra("order"));
    order = (StockOrder) o;
  }

  /**
   * The amount field first gets the widget's own barcodeWatcher and then the watcher that checks
   * the amount.
   */
  @Override protected void initListeners() {
    ViewClickKt.setClickListeners(this, findCachedViewById(ViewIds.iv_arrow), findCachedViewById(ViewIds.tv_type),
        findCachedViewById(ViewIds.tv_remark), findCachedViewById(ViewIds.iv_remark),
        findCachedViewById(ViewIds.tv_save));

    ((NumberEditTextView) findCachedViewById(ViewIds.et_money))
        .addTextChangedListener(((NumberEditTextView) findCachedViewById(ViewIds.et_money)).barcodeWatcher);
    ((NumberEditTextView) findCachedViewById(ViewIds.et_money)).addTextChangedListener(new SimpleTextWatcher() {
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
        // Text that is not a number disables saving and leaves the tip as it was.
        if (!NumberUtils.isValidNumber(String.valueOf(s))) {
          ((TextView) findCachedViewById(ViewIds.tv_save)).setEnabled(false);
          return;
        }
        // For example, with refundableAmount 50, typing 60 disables save and shows the tip with
        // the formatted cap, while typing 50 enables save and hides the tip.
        boolean canRefund = checkRefundAmount(String.valueOf(s));
        ((TextView) findCachedViewById(ViewIds.tv_save)).setEnabled(canRefund);
        ((TextView) findCachedViewById(ViewIds.tv_tip)).setText(String.format(getString(R.string.refund_hint),
            NumberFormatUtil.formatHalfUp(Double.valueOf(refundableAmount), scale)));
        ((TextView) findCachedViewById(ViewIds.tv_tip)).setVisibility(canRefund ? View.GONE : View.VISIBLE);
      }
    });
  }

  /**
   * Sets the layout, binds the amount field to a keyboard and shows the order. The difference
   * label reads as a refund due when realPayAmount exceeds payableAmount, and as debt otherwise.
   */
  @Override protected void initData() {
    setContentView(R.layout.activity_stock_order_refund);
    // On devices matched by isLegacyIDataDevice the soft keyboard is suppressed on focus, and
    // elsewhere the in-app number keyboard is bound and shown after a delay.
    if (DeviceModelUtils.DeviceChecker.isLegacyIDataDevice()) {
      ViewUtils.disableSoftInputOnFocus((NumberEditTextView) findCachedViewById(ViewIds.et_money));
    } else {
      NumberKeyboardController keyboardController = new NumberKeyboardController(activity);
      keyboardController.bind((NumberEditTextView) findCachedViewById(ViewIds.et_money));
      keyboardController.showKeyboardDeferred();
    }
    ViewUtils.setDecimalInputFilter((NumberEditTextView) findCachedViewById(ViewIds.et_money), 8, scale);
    ((NumberEditTextView) findCachedViewById(ViewIds.et_money))
        .setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);

    ((TextView) findCachedViewById(ViewIds.tv_name_and_company)).setText(String.format(
        getString(R.string.name_and_company), order.supplierCompany, order.supplierName));
    ((NumberTextView) findCachedViewById(ViewIds.tv_payable_money))
        .setText(String.format(NumberFormatUtil.formatHalfUp(order.payableAmount, scale)));
    ((TextView) findCachedViewById(ViewIds.tv_paid_money)).setText(String.format(getString(R.string.paid_format),
        NumberFormatUtil.formatHalfUp(order.realPayAmount, scale)));

    ((TextView) findCachedViewById(ViewIds.tv_refund_money)).setText((order.payableAmount < order.realPayAmount)
        ? String.format(getString(R.string.order_wait_refund1), NumberFormatUtil.formatHalfUp(DoubleUtil
        .subtract(order.realPayAmount, order.payableAmount), scale))
        : String.format(getString(R.string.the_order_debt), NumberFormatUtil.formatHalfUp(DoubleUtil
        .subtract(order.payableAmount, order.realPayAmount), scale)));

    // A positive payable amount caps the refund at what was paid. Otherwise the zero or negative
    // payable is subtracted, which raises the cap: paid 30 with payable -20 gives 50, and paid 100
    // with payable 80 gives 100.
    refundableAmount =
        order.payableAmount > 0 ? order.realPayAmount : DoubleUtil.subtract(order.realPayAmount, order.payableAmount);

    ((NumberEditTextView) findCachedViewById(ViewIds.et_money)).requestFocus();
    ((ImageView) findCachedViewById(ViewIds.iv_remark)).setVisibility(LocalManager.getInstance()
        .getStringList("local.order.stock.refund", false).isEmpty() ? View.GONE : View.VISIBLE);
    // The result arrives through showPayTypes. On failure the dialog stays unbuilt, and a tap on
    // the pay type retries.
    presenter.loadPayTypes();
  }

  @Override public boolean needsInjection() {
    return true;
  }

  /**
   * A lookup that returns null is stored but tried again on the next call, because get cannot tell
   * a stored null from a missing key.
   */
  public View findCachedViewById(int id) {
    if (viewCache == null) {
      viewCache = new HashMap<>();
    }
    View view = viewCache.get(id);
    if (view == null) {
      view = findViewById(id);
      viewCache.put(id, view);
    }
    return view;
  }

  /**
   * The result comes down to refundAmount <= refundableAmount, since the first clause only rejects
   * values the second also rejects; with a cap of 50, 50 passes and 50.01 fails.
   */
  private boolean checkRefundAmount(String s) {
    double refundAmount = NumberUtils.parseDouble(s);
    return !(order.payableAmount >= 0 && refundAmount > refundableAmount) && refundAmount <= refundableAmount;
  }

  /**
   * Surrounding spaces are trimmed before the amount is parsed. The order's sysVersion goes along,
   * so an outdated order comes back through handleError as the version-expired dialog.
   */
  private void submitRefund() {
    if (selectPayType == null) {
      showToastRes(R.string.select_received_type);
      return;
    }
    long orderId = order.orderId;
    double amount = NumberUtils.parseDouble(
        String.valueOf(((NumberEditTextView) findCachedViewById(ViewIds.et_money)).getText()).trim());
    long payTypeId = selectPayType.payTypeId;
    String payTypeName = selectPayType.payTypeName;
    String payRemark = ((TextView) findCachedViewById(ViewIds.tv_remark)).getText().toString();
    presenter.submitRefund(orderId, amount, payTypeId, payTypeName, payRemark, order.sysVersion);
  }

  /**
   * Opens AddRemarkActivity prefilled with the current remark. A non-empty result is also added to
   * the recent remarks under "local.order.stock.refund" and reveals the history icon.
   */
  private void openRemarkEditor() {
    Intent intent = new Intent(activity, AddRemarkActivity.class);
    intent.putExtra("add_remark_type", 56);
    intent.putExtra("productRemark", ((TextView) findCachedViewById(ViewIds.tv_remark)).getText().toString());
    ActivityLauncher.withFragmentActivity(this).startForResult(intent, (resultCode, data) -> {
      if (resultCode == RESULT_OK && data != null) {
        String remark = data.getStringExtra("productRemark");
        ((TextView) findCachedViewById(ViewIds.tv_remark)).setText(remark);
        if (!TextUtils.isEmpty(remark)) {
          LocalManager.getInstance()
              .addRecentLimited("local.order.stock.refund", remark, 10, false);
          ((ImageView) findCachedViewById(ViewIds.iv_remark)).setVisibility(View.VISIBLE);
        }
      }
    });
  }

  /**
   * Callers build the launch intent here so that the order is packed the way initViews expects.
   */
  public static Intent createIntent(Context context, StockOrder order) {
    return intentFactory.buildIntent(context, order);
  }

  public static final class StockOrderRefundIntentFactory {
    private StockOrderRefundIntentFactory() {
    }

    public Intent buildIntent(Context context, StockOrder stockOrder) {
      Intent intent = new Intent(context, StockOrderRefundActivity.class);
      // Packed as a byte array so that initViews can rebuild it with SerializeUtil.deserialize.
      intent.putExtra("order", SerializeUtil.serialize(stockOrder));
      return intent;
    }
  }
}
