/*
 * Bottom dialog with three linked inputs: an original price, a discount percentage and the
 * discounted price. Editing the discount recomputes the price, and editing the price recomputes
 * the discount. Editing the original price recomputes the price from the stored percentage, which
 * then refreshes the discount through the price watcher. The percentage lives in the field named
 * price, shared by all three paths. On save, the listener gets the original and discounted prices
 * parsed as numbers.
 */
package com.cytatix.operator.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import com.cytatix.operator.databinding.DialogStockBatchUpdateSpecPriceBinding;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.DeviceModelUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.keyboard.NumberKeyboardController;
import com.branovo.operator.R;

public class StockBatchPriceDialog extends BottomViewBindingDialog<DialogStockBatchUpdateSpecPriceBinding>
    implements View.OnClickListener {

  private final Activity activity;
  private final Product.Unit unit;
  private final int decimalPlaces;
  private OnPriceSaveListener saveListener;

  /**
   * Discount percentage, not a price. Starting at 100 means the discounted price equals the
   * original until the discount is changed.
   */
  private double price = 100;

  public StockBatchPriceDialog(Activity activity, Product.Unit unit) {
    super(activity);

    this.activity = activity;
    this.unit = unit;
    decimalPlaces = CorpDataUtils.getDataVersion();

    initViews();
  }

  private double getFirstInput() {
    return NumberUtils.parseDouble(binding.etOriginPrice.getText().toString());
  }

  private double getSecondInput() {
    return NumberUtils.parseDouble(binding.etPrice.getText().toString());
  }

  private void initViews() {
    if (DeviceModelUtils.DeviceChecker.isLegacyIDataDevice()) {
      ViewUtils.disableSoftInputOnFocus(binding.etPrice);
      ViewUtils.disableSoftInputOnFocus(binding.etDiscount);
      ViewUtils.disableSoftInputOnFocus(binding.etOriginPrice);
    } else {
    // Kept local, since nothing else here uses the keyboard after binding.
    NumberKeyboardController numberKeyboard = new NumberKeyboardController(activity, binding.getRoot());
    numberKeyboard.bind(binding.etPrice, binding.etDiscount, binding.etOriginPrice);
    numberKeyboard.showKeyboardDeferred();
    }
    // Price and discount update each other. Both paths write with setTextSilently so the
    // edit does not bounce back and loop.
    binding.etDiscount.addTextChangedListener(discountWatcher);
    binding.etPrice.addTextChangedListener(priceWatcher);
    binding.etPrice.addTextChangedListener(binding.etPrice.barcodeWatcher);
    binding.etOriginPrice.addTextChangedListener(ratioWatcher);
    binding.etOriginPrice.addTextChangedListener(binding.etOriginPrice.barcodeWatcher);

    binding.etPrice.setSelectAllOnFocus(true);
    binding.etDiscount.setSelectAllOnFocus(true);
    binding.etOriginPrice.setSelectAllOnFocus(true);

    ViewUtils.setDecimalInputFilter(
        binding.etPrice, 8, decimalPlaces
    );
    ViewUtils.setDecimalInputFilter(
        binding.etOriginPrice, 8, decimalPlaces
    );
    // The discount gets its own limits (3, 2) instead of the price precision, matching the two
    // places onPriceChanged formats it to.
    ViewUtils.setDecimalInputFilter(
        binding.etDiscount, 3, 2
    );

    binding.ivClose.setOnClickListener(this);
    binding.tvSave.setOnClickListener(this);

    binding.tvPriceUnit.setText(!TextUtils.isEmpty(unit.unitName)
        ? String.format("/%s", unit.unitName) : "");

    // Focus starts on the original price because the other two fields are derived from it.
    binding.etOriginPrice.requestFocus();
  }

  TextWatcher priceWatcher = new SimpleTextWatcher() {
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      onPriceChanged(s.toString());
    }
  };

  TextWatcher ratioWatcher = new SimpleTextWatcher() {
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      refreshPrice();
    }
  };


  TextWatcher discountWatcher = new SimpleTextWatcher() {
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      onRateChanged(s.toString());
    }
  };

  private void onRateChanged(String s) {
    // Example: original 80 and discount 75 give 80 × 75 / 100 = 60 in the price field. Writing
    // silently, with both price watchers off, keeps onPriceChanged from rewriting the discount
    // being typed.
    price = NumberUtils.parseDouble(s);

    double originPrice = getFirstInput();
    double discountPrice = DoubleUtil.divide(
        DoubleUtil.multiply(originPrice, price), 100
    );

    binding.etPrice.setTextSilently(
        NumberFormatUtil.formatHalfUp(discountPrice, decimalPlaces), priceWatcher, binding.etPrice.barcodeWatcher
    );
  }

  private void onPriceChanged(String s) {
    double originPrice = getFirstInput();
    double price = NumberUtils.parseDouble(s);
    // Inverse of onRateChanged: a price of 60 over an original of 80 gives 75, formatted to two
    // places.
    price = DoubleUtil.multiply(DoubleUtil.divide(price, originPrice), 100);
    this.price = price;


    binding.etDiscount.setTextSilently(NumberFormatUtil.formatHalfUp(price, 2), discountWatcher);
  }

  private void refreshPrice() {
    // Uses plain setText, so priceWatcher fires and onPriceChanged rewrites the discount from the
    // new price; with original 120 and a stored 75, the price becomes 90.
    double originPrice = getFirstInput();
    double discountPrice = DoubleUtil.divide(
        DoubleUtil.multiply(originPrice, price), 100
    );
    binding.etPrice.setCursorLast(false);
    binding.etPrice.setText(
        NumberFormatUtil.formatHalfUp(Double.valueOf(discountPrice), decimalPlaces)
    );
    binding.etPrice.setCursorLast(true);
  }

  @Override
  protected DialogStockBatchUpdateSpecPriceBinding inflateBinding(LayoutInflater inflater) {
    return DialogStockBatchUpdateSpecPriceBinding.inflate(inflater);
  }

  public void setOnSaveListener(OnPriceSaveListener saveListener) {
    this.saveListener = saveListener;
  }

  @Override
  public void onClick(View v) {
    // Only the save button notifies the listener; any click, including close, dismisses the
    // dialog.
    if (v.getId() == R.id.tv_save) {
      if (saveListener != null) {
        saveListener.onSave(getFirstInput(), getSecondInput());
      }
    }
    dismissDialog();
  }

  /**
   * Receives the original and discounted prices; the percentage is not passed.
   */
  public interface OnPriceSaveListener {

    void onSave(double originPrice, double price);
  }
}
