/*
 * Bottom dialog for entering a product quantity, an optional auxiliary-unit quantity and optional
 * batch data (batch number, production date, expiry date), then handing them to an
 * OnBatchUpdateListener as raw text plus epoch-millisecond dates. The constructor sets enable
 * flags from specActionType and the product. initViews reads those flags to show rows, choose
 * input types and wire the keyboard, so they must be set before it runs. Dates live in
 * productionDate and expireDate, where 0 means unset; the date pickers, the stock-batch chooser
 * and the clear icons all write these fields, and onSave reads them. Quantity signs are checked
 * both while typing and on save.
 */
package com.cytatix.operator.widget;

import android.app.Activity;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.jxccp.ui.R;
import com.cytatix.operator.data.LocaleManager;
import com.cytatix.operator.databinding.DialogBatchUpdateSpecBinding;
import com.cytatix.operator.pojo.ProBatchStockEntity;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.DeviceModelUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.keyboard.NumberKeyboardController;
import com.cytatix.operator.widget.specificBatches.SpecificBatchesDialog;

import java.util.Calendar;

public class BatchUpdateSpecDialog extends BottomViewBindingDialog<DialogBatchUpdateSpecBinding>
    implements View.OnClickListener {

  private final Activity activity;
  private final Product product;
  private final int decimalPlaces;
  private final Product.Unit unit;
  private final Warehouse warehouse;
  private OnBatchUpdateListener updateListener;
  private boolean auxEnabled = false; // 是否允许输入辅助单位
  private boolean batchEnabled = false; // 是否允许输入批次
  private boolean dateEnabled = false; // 是否允许输入日期
  private boolean batchNoEnabled = false; // 是否允许输入批次号
  private long productionDate; // 生产日期
  private long expireDate; // 过期日期
  private SingleDateChooseDialog productionDatePicker; // 生产日期选择对话框
  private SingleDateChooseDialog expireDatePicker; // 过期日期选择对话框
  private NumberKeyboardController numberKeyboard = null;
  /**
   * Registered on both quantity fields only when auxEnabled. It warns without blocking input
   * whenever the two quantities have opposite signs, e.g. qty 5 and aux -2; a zero on either side
   * never triggers it.
   */
  SimpleTextWatcher auxQtyWatcher =
      new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
          super.onTextChanged(s, start, before, count);

          double qty = getMainQty();
          double auxQty = getAuxQty();
          if ((qty > 0 && auxQty < 0) || (qty < 0 && auxQty > 0)) {
            ToastUtils.showShortToastRes(R.string.input_aux_qty_hint);
          }
        }
      };

  public BatchUpdateSpecDialog(
      Activity activity, Product product, Product.Unit unit, Warehouse warehouse, int specActionType) {
    super(activity);
    this.activity = activity;
    this.unit = unit;
    this.product = product;
    this.warehouse = warehouse;
    decimalPlaces = CorpDataUtils.getDecimalPlaces();

    // Type 5 never uses the auxiliary unit; every other type takes it from the product's settings.
    if (specActionType != 5) {
      auxEnabled = CorpDataUtils.needsAuxiliaryUnit(product); // 是否有辅助单位
    }
    // Only types 1 and 6 read the batch flags; for any other type all three stay false and the
    // batch row is hidden. The bits are independent, so a batchStatus of 5 (0x01 | 0x04) enables
    // batch and date entry without a batch number.
    if (specActionType == 1 || specActionType == 6) {
      long status = product.batchStatus;
      batchEnabled = ((status & 0x01) != 0); // 是否有批次
      dateEnabled = ((status & 0x04) != 0); // 是否有日期
      batchNoEnabled = ((status & 0x02) != 0); // 是否有批次号
    }

    // Must run after the flags above, since it reads batchEnabled, batchNoEnabled and auxEnabled.
    initViews(specActionType);
  }

  /**
   * 选择库存批次
   */
  private void fillBatch(ProBatchStockEntity proBatchStockEntity) {
    // Callback from SpecificBatchesDialog; it overwrites the batch number and both dates with the
    // chosen stock batch, subject to the same enable flags.
    fillBatchFields(
        proBatchStockEntity.batchNo,
        proBatchStockEntity.manufactureTime,
        proBatchStockEntity.failureTime);
  }

  /**
   * Routes through setExpireDate, so the same-day warning applies and the stored value is
   * re-parsed from the yyyy-MM-dd text.
   */
  private void onExpireDateChosen(final long selectedDate) {
    String expireDate = DateUtil.formatTime(selectedDate, "yyyy-MM-dd");
    setExpireDate(expireDate);
  }

  /**
   * 生产日期选择完毕
   */
  private void onProductionDateChosen(final long selectedDate) {
    // The production date and its clear icon are set before any expiry logic, so the production
    // date is kept even when no expiry can be derived.
    productionDate = selectedDate;
    binding.tvProductionDate.setText(DateUtil.formatTime(productionDate, "yyyy-MM-dd"));
    setClearIcon(binding.ivProduction, true);

    // 有保质期，有保质期提醒
    if (product.shelfLife != 0 && (CorpDataUtils.getProductSettingRead().getProductFlag()
        & 0x4000L) != 0L) {
      // 自动算出过期时间
      Calendar calendar = LocaleManager.getInstance().getCalendar(productionDate);
      // Adds shelfLife in the unit given by shelfLifeType; any other type leaves the calendar at
      // the production date. Out-of-range fields roll over when the calendar is lenient, the
      // java.util.Calendar default, e.g. MONTH 10 plus 6 becomes month 4 of the next year.
      switch (product.shelfLifeType) {
        case 1://本地日历天
          calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + product.shelfLife);
          break;
        case 2://本地日历月
          calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + product.shelfLife);
          break;
        case 3://本地日历年
          calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + product.shelfLife);
          break;
      }

      // MONTH is zero-based, hence the + 1. Single-digit parts are zero-padded below, so month 3
      // prints as 03 and the text matches the yyyy-MM-dd pattern that setExpireDate parses.
      int day = calendar.get(Calendar.DAY_OF_MONTH);
      int month = calendar.get(Calendar.MONTH) + 1;
      int year = calendar.get(Calendar.YEAR);
      long invalidDate = calendar.getTimeInMillis();
      long currentData = DateUtil.startOfDay(System.currentTimeMillis()).getTime();
      // An expiry before the start of today is rejected: the expiry is cleared rather than left
      // stale, and the method returns before the picker is touched.
      if (invalidDate < currentData) {
        // 小于当前时间
        ToastUtils.showShortToastRes(com.branovo.operator.R.string.expiration_date_error1);
        expireDate = 0;
        binding.tvInvalidDate.setText("");
        setClearIcon(binding.ivInvalid, false);
        return;
      }
      String invalidDateText = String.format(
          "%s-%s-%s",
          year,
          (month < 10 ? "0" : "") + month,
          (day < 10 ? "0" : "") + day
      );
      setExpireDate(invalidDateText);
      // The picker is built lazily, so this only syncs one that already exists; otherwise
      // showExpireDatePicker seeds it from expireDate when it is first built.
      if (expireDatePicker != null) {
        // 设置过期时间选择框日期为当前过期时间
        expireDatePicker.setSelectedDate(expireDate);
      }
    } else {
      // With no shelf life, or with the reminder flag (0x4000) off, only a toast is shown and any
      // existing expiry date is left as is.
      ToastUtils.showShortToastRes(com.branovo.operator.R.string.expiration_date_error);
    }
  }

  public void setUpdateListener(OnBatchUpdateListener updateListener) {
    this.updateListener = updateListener;
  }

  /**
   * Returns 0 when the view is absent; otherwise parsing is left to NumberUtils.parseDouble, which
   * both onSave and the watcher rely on.
   */
  private double getAuxQty() {
    if (binding.etAuxQty == null) {
      return 0.0;
    }
    String auxQty = binding.etAuxQty.getText().toString();
    return NumberUtils.parseDouble(auxQty);
  }

  /**
   * 获取输入的商品数量
   */
  private double getMainQty() {
    if (binding.etQty == null) {
      return 0.0;
    }
    String qty = binding.etQty.getText().toString();
    return NumberUtils.parseDouble(qty);
  }

  /**
   * 初始化控件
   */
  private void initViews(int specActionType) {
    // Legacy devices get neither the soft keyboard nor the custom number keyboard, so
    // numberKeyboard stays null there and later uses check for that.
    if (DeviceModelUtils.DeviceChecker.isLegacyIDataDevice()) {
      ViewUtils.disableSoftInputOnFocus(binding.etQty);
      ViewUtils.disableSoftInputOnFocus(binding.etAuxQty);
    } else {
    numberKeyboard = new NumberKeyboardController(activity, binding.getRoot());
    numberKeyboard.bind(binding.etQty, binding.etAuxQty);

    // 可输入批次号时先隐藏数字键盘
    if (batchEnabled && batchNoEnabled) {
      numberKeyboard.hideKeyboard();
    } else {
      numberKeyboard.showKeyboardDeferred();
    }
    }
    // Default focus handling for the batch-number field. For types 1 and 6 it is replaced further
    // down, since a view holds only one focus listener.
    binding.etBatch.setOnFocusChangeListener(this::onBatchNoFocusChanged);
    binding.etQty.addTextChangedListener(binding.etQty.barcodeWatcher);
    binding.etQty.setSelectAllOnFocus(true);
    binding.etAuxQty.setSelectAllOnFocus(true);

    // Called with empty values so the batch rows get their visibility and icons set, with both
    // dates at 0.
    fillBatchFields("", 0, 0);

    // 有辅助单位
    if (auxEnabled) {
      binding.rlAuxQty.setVisibility(View.VISIBLE);
      binding.tvAuxQtyTitle.setVisibility(View.VISIBLE);

      // Both fields share one watcher, so editing either one re-checks the sign pairing.
      binding.etQty.addTextChangedListener(auxQtyWatcher);
      binding.etAuxQty.addTextChangedListener(auxQtyWatcher);

      binding.etAuxQty.addTextChangedListener(binding.etAuxQty.barcodeWatcher);
      // 辅助数量
      ViewUtils.setDecimalInputFilter(
          binding.etAuxQty, 8, decimalPlaces
      );
    }

    // 数量
    ViewUtils.setDecimalInputFilter(
        binding.etQty, 8, decimalPlaces
    );
    // 辅助数量
    ViewUtils.setDecimalInputFilter(
        binding.etAuxQty, 8, decimalPlaces
    );

    binding.ivClose.setOnClickListener(this);
    binding.tvSave.setOnClickListener(this);
    binding.ivInvalid.setOnClickListener(this);
    binding.ivProduction.setOnClickListener(this);
    binding.tvInvalidDate.setOnClickListener(this);
    binding.tvSelectBatch.setOnClickListener(this);
    binding.tvProductionDate.setOnClickListener(this);

    if (specActionType == 1 || specActionType == 2 || specActionType == 6) {
      binding.tvSave.setBackgroundResource(com.branovo.operator.R.drawable.selector_blue_radius_selector);
    }

    // Replaces the listener set earlier, so the batch-number field also toggles the number
    // keyboard: hidden while a batch number is typed, shown again on leaving the field.
    if ((specActionType == 1 || specActionType == 6) && batchEnabled && batchNoEnabled) {
      // 设置焦点改变监听, 用于切换数字键盘并隐藏系统键盘
      binding.etBatch.setOnFocusChangeListener(this::onKeyboardFocusChanged);
    }

    // Types 4 and 5 switch to whole-number input. Type 4 also matches the next check, which
    // overrides this with decimal input, so only type 5 ends up integer-only.
    if (specActionType == 5 || specActionType == 4) {
      setInputTypeAll(InputType.TYPE_CLASS_NUMBER);
      binding.tvTitle.setText(com.branovo.operator.R.string.volume_set);
      binding.tvQtyUnit.setVisibility(View.GONE);
    }

    if (specActionType == 2 || specActionType == 4) {
      setInputTypeAll(
          InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
      );
    }

    binding.tvQtyUnit.setText(unit.unitName);
    binding.tvAuxQtyUnit.setText(product.auxiliaryUnitName);
    // Focus goes straight to the quantity only when no aux or batch rows are shown.
    if (!auxEnabled && !batchEnabled) {
      ViewUtils.focusAndMoveCursorToEnd(binding.etQty);
    }
  }

  private void onBatchNoFocusChanged(View view, boolean hasFocus) {
    if (!hasFocus) { //失去焦点的时候，隐藏键盘
      ViewUtils.hideSoftInput(binding.etBatch);
    }
  }

  private void onKeyboardFocusChanged(View view, boolean hasFocus) {
    // No-op on legacy devices, where no number keyboard was created.
    if (numberKeyboard == null) {
      return;
    }
    if (hasFocus) {
      numberKeyboard.hideKeyboard();
    } else {
      numberKeyboard.showKeyboardDeferred();
      ViewUtils.hideSoftInput(binding.etBatch);
    }
  }

  /**
   * 填充批次、生产日期和过期日期的输入框。
   */
  private void fillBatchFields(String batchNo, long mfgDate, long invalidDate) {
    // When batch entry is off nothing is written, so productionDate and expireDate keep their
    // current values (0 at start).
    if (batchEnabled) {
      binding.rlBatch.setVisibility(View.VISIBLE);
      if (batchNoEnabled) {
        binding.etBatch.setText(batchNo);
        binding.tvBatchTitle.setVisibility(View.VISIBLE);
        binding.etBatch.setVisibility(View.VISIBLE);
      }
      // Dates are stored even when 0; a 0 shows an empty field and the drop-down icon instead of
      // the clear icon.
      if (dateEnabled) {
        binding.llBatchDate.setVisibility(View.VISIBLE);
        expireDate = invalidDate;
        productionDate = mfgDate;
        setClearIcon(binding.ivInvalid, invalidDate != 0);
        setClearIcon(binding.ivProduction, mfgDate != 0);
        binding.tvInvalidDate.setText(
            invalidDate != 0 ? DateUtil.formatTime(invalidDate, "yyyy-MM-dd") : ""
        );
        binding.tvProductionDate.setText(
            mfgDate != 0 ? DateUtil.formatTime(mfgDate, "yyyy-MM-dd") : ""
        );
      }
      // The spacer is shown only when both the batch-number and date rows are visible.
      binding.batchEmpty.setVisibility(
          batchNoEnabled && dateEnabled ? View.VISIBLE : View.GONE
      );
    } else {
      binding.rlBatch.setVisibility(View.GONE);
    }
  }

  /**
   * 根据已有值，设置“叉”或“向下箭头”图标。
   */
  private void setClearIcon(ImageView imageView, boolean hasValue) {
    // The icon matches the click handling in onClick: with a value set, a tap clears it; otherwise
    // the tap opens the picker.
    int resId = hasValue ? com.branovo.operator.R.mipmap.delete : com.branovo.operator.R.mipmap.drop_small_black;
    imageView.setImageResource(resId);
  }

  /**
   * 设置输入类型
   */
  private void setInputTypeAll(int inputType) {
    binding.etQty.setInputType(inputType);
    binding.etAuxQty.setInputType(inputType);
  }

  /**
   * 设置过期日期。
   */
  private void setExpireDate(String expireDateText) {
    // A same-day expiry only warns; the date is still stored.
    String currentDate = DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd");
    if (currentDate.equals(expireDateText)) {
      ToastUtils.showShortToastRes(com.branovo.operator.R.string.invalid_date_hint);
    }
    // The stored millis come from re-parsing the text, not from the picker's raw value.
    expireDate = DateUtil.parseDate("yyyy-MM-dd", expireDateText).getTime();
    binding.tvInvalidDate.setText(expireDateText);

    setClearIcon(binding.ivInvalid, true);
  }

  /**
   * 显示过期日期选择对话框
   */
  private void showExpireDatePicker() {
    // Built once and reused. Its initial selection is expireDate, or now when unset, and later
    // changes reach it only through setSelectedDate.
    if (expireDatePicker == null) {
      SingleDateChooseDialog.Builder builder = SingleDateChooseDialog.builder(activity);

      builder.setTitle(activity.getString(com.branovo.operator.R.string.choose_expired_date));
      builder.setSelectedDate(expireDate == 0 ? System.currentTimeMillis() : expireDate);
      builder.setMaxDate(System.currentTimeMillis());
      builder.setDefaultDate(DateUtil.hundredYearsAhead());
      builder.setListener(this::onExpireDateChosen); // 设置选择完毕的回调函数
      builder.setCancelable(false);

      expireDatePicker = builder.build();
    }

    expireDatePicker.show();
  }

  /**
   * 显示生产日期选择对话框
   */
  private void showProductionDatePicker() {
    // Also built once; its selection comes from productionDate at that moment and is not refreshed
    // afterwards.
    if (productionDatePicker == null) {
      SingleDateChooseDialog.Builder builder = SingleDateChooseDialog.builder(activity);

      builder.setTitle(activity.getString(com.branovo.operator.R.string.choose_production_date));
      builder.setSelectedDate(productionDate == 0 ? System.currentTimeMillis() : productionDate);
      builder.setDefaultDate(System.currentTimeMillis());
      builder.setListener(this::onProductionDateChosen); // 设置选择完毕的回调函数
      builder.setCancelable(false);

      productionDatePicker = builder.build();
    }
    productionDatePicker.show();
  }

  private void onSave() {
    String qtyText;
    String auxQtyText;
    String batchNo;
    long mfgDate;
    long invalidDate;

    // With no listener set, nothing is validated and the dialog just closes.
    if (updateListener != null) {
      double qty = getMainQty();
      qtyText = binding.etQty.getText().toString();
      auxQtyText = binding.etAuxQty.getText().toString();
      if (auxEnabled) {
        double auxQty = getAuxQty();
        // Opposite signs block the save and keep the dialog open, e.g. qty 3 with aux -1; a zero
        // on either side passes.
        if ((auxQty > 0 && qty < 0) || (auxQty < 0 && qty > 0)) {
          ToastUtils.showShortToastRes(R.string.input_aux_qty_hint);
          return;
        }
        // Non-empty aux text that parses to 0, such as "0.00", only warns; the save still goes
        // ahead.
        if (!TextUtils.isEmpty(auxQtyText) && auxQty == 0) {
          ToastUtils.showShortToastRes(com.branovo.operator.R.string.aux_qty_error);
        }
      }

      // Text is passed unparsed; the batch number is empty when not enabled, and dates are 0 when
      // unset.
      batchNo = batchNoEnabled ? binding.etBatch.getText().toString() : "";
      mfgDate = productionDate;
      invalidDate = expireDate;
      updateListener.onSave(qtyText, auxQtyText, batchNo, mfgDate, invalidDate);
    }
    // Reached on every path except the sign-mismatch return.
    dismissDialog();
  }

  @Override
  protected DialogBatchUpdateSpecBinding inflateBinding(LayoutInflater inflater) {
    return DialogBatchUpdateSpecBinding.inflate(inflater);
  }

  @Override
  public void onClick(View v) {
    // Switching on view ids works because every click listener registered in initViews is this
    // dialog.
    switch (v.getId()) {
      case com.branovo.operator.R.id.iv_close:
        dismissDialog();
        break;
      case com.branovo.operator.R.id.tv_save:
        onSave();
        break;
      case com.branovo.operator.R.id.iv_invalid:
        // The same icon clears a set date or opens the picker for an unset one, matching
        // setClearIcon.
        if (expireDate != 0) {
          expireDate = 0;
          binding.tvInvalidDate.setText("");
          setClearIcon(binding.ivInvalid, false);
        } else {
          showExpireDatePicker();
        }
        break;
      case com.branovo.operator.R.id.iv_production:
        if (productionDate != 0) {
          productionDate = 0;
          binding.tvProductionDate.setText("");
          setClearIcon(binding.ivProduction, false);
        } else {
          showProductionDatePicker();
        }
        break;
      case com.branovo.operator.R.id.tv_invalid_date:
        showExpireDatePicker();
        break;
      case com.branovo.operator.R.id.tv_select_batch:
        // Opens a stock-batch chooser for this product and warehouse; a pick comes back through
        // fillBatch.
        SpecificBatchesDialog batchesDialog = new SpecificBatchesDialog(
            activity, true, 0L, product, warehouse
        );
        batchesDialog.setOnBatchClickListener(this::fillBatch);
        batchesDialog.showDialog();
        break;
      case com.branovo.operator.R.id.tv_production_date:
        showProductionDatePicker();
        break;
      default:
        break;
    }
  }

  /**
   * Receives the raw field texts and the dates in epoch milliseconds, with 0 for an unset date.
   */
  public interface OnBatchUpdateListener {
    /**
     * @param qty 数量
     * @param auxQty 辅助数量
     * @param batchNo 批次号
     * @param mfgDate 生产日期
     * @param invalidDate 过期日期
     */
    void onSave(String qty, String auxQty, String batchNo, long mfgDate, long invalidDate);
  }
}
