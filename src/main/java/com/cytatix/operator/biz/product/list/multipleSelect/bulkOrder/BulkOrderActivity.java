/*
 * Collects bulk order settings, or bulk cart edits of quantity, price or discount by quotation
 * type, and hands the finished request to the presenter. A fragment launches it with a serialized
 * payload and three flags. initViews restores the payload into one of three shapes, initData lays
 * out the groups for the chosen mode, and the save button routes to saveOrder, savePriceUpdate or
 * saveQuantityUpdate. Two image pairs, quantity/stock and offer/price, hold the current choices
 * through their selected state, which updateInputState turns into enabled fields and focus.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.bulkOrder;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.pojo.BatchOrderReq;
import com.cytatix.operator.pojo.BatchUpdateSaleProductListReq;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.remote.model.request.OfflineModifySaleProductPriceReq;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.DeviceModelUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.KeyUtils;
import com.cytatix.operator.utils.ModuleChecker;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.cytatix.operator.widget.keyboard.NumberKeyboardController;
import com.branovo.operator.R;

import java.util.List;

import javax.inject.Inject;

public class BulkOrderActivity extends BasePerfectActivity<BulkOrderPresenter> {

  @Inject ModuleChecker authManager;
  @BindView(R.id.tv_num_text) TextView tvNumText;
  @BindView(R.id.tv_offer) TextView tvOffer;
  @BindView(R.id.tv_save) TextView tvSave;
  @BindView(R.id.tv_title_hint) TextView tvTitleHint;
  @BindView(R.id.view_offer) View viewOffer;
  @BindView(R.id.iv_num) ImageView ivNum;
  @BindView(R.id.iv_offer) ImageView ivOffer;
  @BindView(R.id.iv_price) ImageView ivPrice;
  @BindView(R.id.iv_stock) ImageView ivStock;
  @BindView(R.id.et_discount) NumberEditTextView etDiscount;
  @BindView(R.id.et_price) NumberEditTextView etPrice;
  @BindView(R.id.et_qty) NumberEditTextView etQty;
  @BindView(R.id.action_bar) SimpleActionBar actionBar;
  @BindView(R.id.group_qty) Group groupQty;
  @BindView(R.id.group_stock) Group groupStock;
  @BindView(R.id.group_qty_title) Group groupQtTitle;
  @BindView(R.id.group_price) Group groupPrice;
  @BindView(R.id.group_price_title) Group groupPriceTitle;
  @Inject BulkOrderPresenter bulkOrderPresenter;
  /**
   * shoppingCartMode and offline decide which payload is filled: orderReq in order mode,
   * saleUpdateReq in online cart mode, and productIds in offline cart mode. The other two stay
   * null.
   */
  private boolean shoppingCartMode;
  private BatchOrderReq orderReq;
  private BatchUpdateSaleProductListReq saleUpdateReq;
  private boolean batchUpdateQty;
  /**
   * The quotation picked in the offer dialog; it starts as the first enabled type from the
   * presenter.
   */
  private ProductSetting.PriceType priceType;
  private BottomListDialog<ProductSetting.PriceType> priceTypeDialog;
  private boolean offline;
  /**
   * Null on devices where isLegacyIDataDevice is true, since those fields refuse the soft keyboard
   * instead; every use checks for null.
   */
  private NumberKeyboardController keyboardHelper;
  private List<String> productIds;

  public static <T> void start(Fragment context,
      T batchData) {
    launchActivity(context, batchData, false, false, false);
  }

  /**
   * The cart flag is passed as false, so this still opens order mode, only with the offline flag
   * set.
   */
  public static <T> void startWithCart(Fragment context,
      T batchData, boolean offline) {
    launchActivity(context, batchData, false, false, offline);
  }

  /**
   * The only entry point that opens cart mode, where batchUpdateQty picks quantity editing over
   * price editing.
   */
  public static <T> void startWithCartAndQty(Fragment context,
      T batchData, boolean shoppingCartMultipleSelect, boolean batchUpdateQty) {
    launchActivity(context, batchData, shoppingCartMultipleSelect, batchUpdateQty, false);
  }

  /**
   * The payload goes through SerializeUtil.serialize into a byte extra that initViews reverses,
   * and the result returns to the fragment with request code 0.
   */
  public static <T> void launchActivity(Fragment context,
      T batchData, boolean shoppingCartMultipleSelect, boolean batchUpdateQty, boolean offline) {
    Intent starter = new Intent(context.getContext(), BulkOrderActivity.class);
    starter.putExtra("batch_update_qty", batchUpdateQty);
    starter.putExtra("ShoppingCartMultipleSelect", shoppingCartMultipleSelect);
    starter.putExtra("batchData", SerializeUtil.serialize(batchData));
    starter.putExtra("offline", offline);
    context.startActivityForResult(starter, 0);
  }

  @Override
  protected BulkOrderPresenter createPresenter() {
    return bulkOrderPresenter;
  }

  /**
   * Sets RESULT_OK before leaving, so the launching fragment sees the save in its activity result.
   */
  public void onSaveSuccess() {
    setResult(RESULT_OK);
    showToastRes(R.string.save_succeed);
    onBackPressed();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // On non-POS devices every key passes through. On POS devices, keys picked by
    // KeyUtils.shouldInterceptKey are consumed and never reach the default handling.
    if (!DeviceModelUtils.DeviceChecker.isPosDevice()) {
      return super.onKeyDown(keyCode, event);
    }
    if (KeyUtils.shouldInterceptKey(keyCode)) {
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @OnClick({
      R.id.tv_num_tip, R.id.iv_num, R.id.iv_offer, R.id.tv_offer_text, R.id.iv_price,
      R.id.iv_stock, R.id.view_offer, R.id.tv_stock_tip, R.id.tv_price_text,
      R.id.tv_save
  })
  public void onViewClicked(View view) {
    // Each pair acts as a two-way choice: selecting one option clears its partner, then
    // updateInputState refreshes the fields for that pair.
    switch (view.getId()) {
      case R.id.tv_num_tip:
      case R.id.iv_num:
        ivNum.setSelected(true);
        ivStock.setSelected(false);
        updateInputState(false);
        break;
      case R.id.iv_offer:
      case R.id.tv_offer_text:
        ivOffer.setSelected(true);
        ivPrice.setSelected(false);
        updateInputState(true);
        break;
      case R.id.iv_price:
      case R.id.tv_price_text:
        ivOffer.setSelected(false);
        ivPrice.setSelected(true);
        updateInputState(true);
        break;
      case R.id.iv_stock:
      case R.id.tv_stock_tip:
        ivNum.setSelected(false);
        ivStock.setSelected(true);
        updateInputState(false);
        break;
      case R.id.view_offer:
        priceTypeDialog.show();
        break;
      case R.id.tv_save:
        // Cart mode saves either quantities or prices depending on batchUpdateQty; order mode
        // saves the order request.
        if (shoppingCartMode) {
          if (batchUpdateQty) {
            saveQuantityUpdate();
          } else {
            savePriceUpdate();
          }
        } else {
          saveOrder();
        }
        break;
      default:
    }
  }

  @Override
  protected void initViews() {
    // The payload's type must match the flags. Online cart mode expects a
    // BatchUpdateSaleProductListReq, offline cart mode a List, and order mode a BatchOrderReq; any
    // other type fails the cast.
    offline = getIntent().getBooleanExtra("offline", false);
    batchUpdateQty = getIntent().getBooleanExtra("batch_update_qty", false);
    shoppingCartMode = getIntent().getBooleanExtra("ShoppingCartMultipleSelect", false);
    if (shoppingCartMode) {
      if (!offline) {
        saleUpdateReq = (BatchUpdateSaleProductListReq) SerializeUtil.deserialize(
            getIntent().getByteArrayExtra("batchData"));
      } else {
        productIds = (List<String>) SerializeUtil.deserialize(
            getIntent().getByteArrayExtra("batchData"));
      }
    } else {
      orderReq = (BatchOrderReq) SerializeUtil.deserialize(
          getIntent().getByteArrayExtra("batchData"));
    }
  }

  @Override
  protected void initData() {
    setContentView(R.layout.activity_bulk_order);
    immersionBar.keyboardEnable(true).init();

    setupInputs();

    // Cart mode hides both section titles and shows either quantity with the title hint or price.
    // Order mode hides price when canOrder(512L) is false and starts on quantity.
    if (shoppingCartMode) {
      groupQtTitle.setVisibility(View.GONE);
      groupPriceTitle.setVisibility(View.GONE);
      if (batchUpdateQty) {
        groupPrice.setVisibility(View.GONE);
        groupQty.setVisibility(View.VISIBLE);
        tvTitleHint.setVisibility(View.VISIBLE);
        actionBar.setTitle(R.string.change_number);
        updateInputState(false);
      } else {
        groupQty.setVisibility(View.GONE);
        groupStock.setVisibility(View.GONE);
        actionBar.setTitle(R.string.update_price1);
        updateInputState(true);
      }
    } else {
      if (!AuthorityUtils.canOrder(512L)) {
        groupPrice.setVisibility(View.GONE);
        updateInputState(false);
      } else {
        updateInputState(true);
      }
    }

    // The stock option is hidden whenever the screen is offline or module 1 is off, in either
    // mode.
    if (offline || !authManager.isModule1Enabled()) {
      groupStock.setVisibility(View.GONE);
    }
  }

  /**
   * Checks only when quantity, not stock, is chosen. Empty text or a value that parses to 0 shows
   * a hint and returns true, meaning the save stops.
   */
  private boolean checkQtyInvalid() {
    if (ivNum.isSelected()) {
      if (TextUtils.isEmpty(etQty.getText().toString()) || NumberUtils
          .parseDouble(etQty.getText().toString()) == 0) {
        showToastRes(R.string.input_order_qty_hint);
        return true;
      }
    }
    return false;
  }

  private void setupInputs() {
    if (DeviceModelUtils.DeviceChecker.isLegacyIDataDevice()) {
      ViewUtils.disableSoftInputOnFocus(etQty);
      ViewUtils.disableSoftInputOnFocus(etPrice);
      ViewUtils.disableSoftInputOnFocus(etDiscount);
    } else {
      keyboardHelper = new NumberKeyboardController(this);
      keyboardHelper.bind(etPrice, etDiscount, etQty);
    }

    ViewUtils.setDecimalInputFilter(etQty, 8, getQuantityPrecision());
    ViewUtils.setDecimalInputFilter(etPrice, 8, getPricePrecision());
    ViewUtils.setDecimalInputFilter(etDiscount, 3, 2);
    // Offer and quantity start selected, so a fresh screen prices by discount and orders a typed
    // quantity.
    ivOffer.setSelected(true);
    ivNum.setSelected(true);
    etDiscount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    etPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    setupOfferPicker();
  }

  private void setupOfferPicker() {
    // Requires at least one enabled price type, since the first one becomes the default.
    List<ProductSetting.PriceType> priceTypes = presenter.getEnabledPriceTypes();
    priceType = priceTypes.get(0);
    tvOffer.setText(priceType.priceTypeName);
    priceTypeDialog = new BottomListDialog<>(this, priceTypes,
        getString(R.string.according_quotation), R.style.BottomDialog);
    priceTypeDialog.setOnSelectListener((position, priceType1) ->
        onPriceTypeSelected(position, priceType1)
    );
  }

  private void onPriceTypeSelected(int position, ProductSetting.PriceType priceType1) {
    priceType = priceType1;
    tvOffer.setText(priceType1.priceTypeName);
  }

  /**
   * Closes the activity only when the message dialog was opened with finish true.
   */
  private void onDialogConfirm(boolean finish, View view) {
    if (finish) {
      finish();
    }
  }

  /**
   * Enables each field from its option's selected state, then focuses and select-alls the field of
   * the chosen option in the pair just changed. Choosing stock leaves no quantity to type, so the
   * custom keyboard hides unless a price or discount field still has focus.
   */
  private void updateInputState(boolean isOrderByPrice) {
    viewOffer.setEnabled(ivOffer.isSelected());
    etDiscount.setEnabled(ivOffer.isSelected());
    etPrice.setEnabled(ivPrice.isSelected());
    etQty.setEnabled(ivNum.isSelected());

    if (isOrderByPrice) {
      if (ivOffer.isSelected()) {
        etDiscount.requestFocus();
        etDiscount.setSelectAllOnFocus(true);
      }
      if (ivPrice.isSelected()) {
        etPrice.requestFocus();
        etPrice.setSelectAllOnFocus(true);
      }
    } else {
      if (ivNum.isSelected()) {
        etQty.requestFocus();
        etQty.setSelectAllOnFocus(true);
      }

      if (ivStock.isSelected() && keyboardHelper != null) {
        if (!etDiscount.hasFocus() && !etPrice.hasFocus()) {
          keyboardHelper.hideKeyboard();
        }
      }
    }
  }


  /**
   * 处理保存订单数数据
   */
  private void saveOrder() {
    // Validation runs first, so orderReq is left untouched when a check fails.
    if (checkQtyInvalid()) {
      return;
    }
    if (checkPriceInput()) {
      return;
    }

    // Type 2 (stock) sends no quantity; type 1 sends the typed one.
    if (ivStock.isSelected()) {
      orderReq.quantityType = 2;
    } else {
      orderReq.quantityType = 1;
      orderReq.quantity = NumberUtils.parseDouble(etQty.getText().toString());
    }

    // The id can be overwritten twice. Without permission 512 it takes the presenter's current
    // (online) or stored (offline) id unless that is -1. A fixed price then replaces it with
    // getSelectedPriceTypeId, which wins last.
    orderReq.priceTypeId = priceType.priceTypeId;
    if (!AuthorityUtils.canOrder(512L)) {
      long priceTypeId;
      if (!offline) {
        priceTypeId = presenter.getCurrentPriceTypeId();
      } else {
        priceTypeId = presenter.getStoredPriceTypeId();
      }

      if (priceTypeId != -1) {
        orderReq.priceTypeId = priceTypeId;
      }
    }

    if (ivPrice.isSelected()) {
      orderReq.priceTypeId = presenter.getSelectedPriceTypeId();
      orderReq.priceType = 2;
      orderReq.price = NumberUtils.parseDouble(etPrice.getText().toString());
    } else {
      // The discount is typed as a percent and divided by 100, so 85 is sent as 0.85.
      orderReq.percent = DoubleUtil
          .divide(NumberUtils.parseDouble(etDiscount.getText().toString()), 100.0);
      orderReq.priceType = 1;
    }

    // Online orders go to createBatchOrder and offline ones to saveBatchOrder.
    if (!offline) {
      presenter.createBatchOrder(orderReq);
    } else {
      presenter.saveBatchOrder(orderReq);
    }
  }

  /**
   * 保存更新的价格数据
   */
  private void savePriceUpdate() {
    // Online, saleUpdateReq is reused with type 4 for a fixed price or 5 for a discount on the
    // chosen quotation. Offline, a new request over productIds uses type 1 or 2 and also carries
    // the quotation name.
    if(checkPriceInput()) return;

    if (!offline) {
      if (ivPrice.isSelected()) {
        saleUpdateReq.type = 4;
        saleUpdateReq.price = NumberUtils.parseDouble(etPrice.getText().toString());
      } else {
        saleUpdateReq.priceTypeId = priceType.priceTypeId;
        saleUpdateReq.percent = DoubleUtil
            .divide(NumberUtils.parseDouble(etDiscount.getText().toString()), 100.0);
        saleUpdateReq.type = 5;
      }
      presenter.updateSaleProducts(saleUpdateReq);
    } else {
      OfflineModifySaleProductPriceReq req = new OfflineModifySaleProductPriceReq();
      req.ids = productIds;
      if (ivPrice.isSelected()) {
        req.type = 1;
        req.price = NumberUtils.parseDouble(etPrice.getText().toString());
      } else {
        req.priceTypeId = priceType.priceTypeId;
        req.priceName = priceType.priceTypeName;
        // As in saveOrder, a typed 90 becomes 0.9.
        req.percent = DoubleUtil
            .divide(NumberUtils.parseDouble(etDiscount.getText().toString()), 100.0);
        req.type = 2;
      }

      presenter.modifySalePrice(req);
    }
  }

  private void saveQuantityUpdate() {
    if (checkQtyInvalid()) {
      return;
    }

    // The quantity is parsed even when stock is chosen, because the offline branch sends it
    // whatever the option.
    double qty = NumberUtils.parseDouble(etQty.getText().toString());
    if (!offline) {
      // Type 3 (stock) sends no quantity; type 2 sends the parsed one.
      if (ivStock.isSelected()) {
        saleUpdateReq.type = 3;
      } else {
        saleUpdateReq.type = 2;
        saleUpdateReq.quantity = qty;
      }

      presenter.updateSaleProducts(saleUpdateReq);
    } else {
      presenter.updatePrices(productIds, qty);
    }
  }

  /**
   * Returns true, meaning stop, when the chosen price or discount field is empty; zero passes
   * here, unlike in the quantity check.
   */
  private boolean checkPriceInput() {
    if (ivPrice.isSelected() && TextUtils.isEmpty(etPrice.getText().toString())) {
      showToastRes(R.string.input_order_price_hint);
      return true;
    }

    if (ivOffer.isSelected() && TextUtils.isEmpty(etDiscount.getText().toString())) {
      showToastRes(R.string.input_order_discount_hint);
      return true;
    }

    return false;
  }

  public void showMessageDialog(String msg, boolean finish) {
    // A null or empty message shows nothing. The dialog can't be dismissed by tapping outside, and
    // confirming it finishes the activity when finish is true.
    if (!TextUtils.isEmpty(msg)) {
      OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
      builder.setTitleText(msg);
      builder.setBottomText(getString(R.string.sure));
      OneButtonDialog dialog = builder.build(this);
      dialog.setCanceledOnTouchOutside(false);
      dialog.setClickListener(view -> onDialogConfirm(finish, view));
      dialog.show();
    }
  }

  @Override
  public boolean needsInjection() {
    return true;
  }
}
