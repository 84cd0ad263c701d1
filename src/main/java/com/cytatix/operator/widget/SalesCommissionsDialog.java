/*
 * Shows a bottom dialog for setting a sales commission as a fixed amount or as a percentage of
 * either sale price or profit. The constructor sets the starting mode from priceType and fills the
 * two-item price basis list. It also prepares the percentage field with a decimal filter, a text
 * watcher, and either a number keyboard or no soft input. The mode buttons, the basis popup, save,
 * close and the confirm key change or read this view state. getPriceResult turns that state into a
 * type and value for the PriceSelectListener.
 */
package com.cytatix.operator.widget;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Stream;

import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.image.TitledItem;
import com.cytatix.operator.model.SelectableItem;
import com.cytatix.operator.utils.DeviceModelUtils;
import com.cytatix.operator.utils.KeyUtils;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.keyboard.NumberKeyboardController;
import com.cytatix.operator.widget.popwindow.SelectListPopup;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

public class SalesCommissionsDialog extends BottomDialogBase {

  @BindView(R.id.iv_fixed_amount)
  ImageView ivFixedAmount;

  @BindView(R.id.et_fixed_proportion)
  EditText etFixedProportion;

  @BindView(R.id.tv_price_type)
  TextView tvPriceType;

  @BindView(R.id.ll_fixed_proportion)
  LinearLayout llFixedProportion;

  @BindView(R.id.iv_fixed_proportion)
  ImageView ivFixedProportion;

  /**
   * Every constructor case adds sale price first and profit second, so a selected entry 0 means
   * commission on sales.
   */
  private PriceSelectListener listener;
  private List<SelectableItem> items = new ArrayList<>();
  /**
   * Stays null on legacy devices; showKeyboard is scheduled only when the keyboard was created.
   */
  private NumberKeyboardController keyboard;

  /**
   * @param priceType 支持的值：
   * 1 (固定金额)
   * 2 (销售额提佣)
   * 3 (销售利润提佣)
   * @param priceValue 根据priceType设置不同的价格
   */
  public SalesCommissionsDialog(Activity context, int priceType, double priceValue) {
    super(context);
    // Case 1 disables the percentage field, so it starts empty. Cases 2 and 3 preload the field
    // with priceValue rounded to two places and select the matching basis entry.
    switch (priceType) {
      case 1: {
        ivFixedAmount.setVisibility(View.VISIBLE);
        ivFixedProportion.setVisibility(View.INVISIBLE);

        items.add(new TitledItem(context.getString(R.string.sale_price), true));
        items.add(new TitledItem(context.getString(R.string.profit), false));
        tvPriceType.setText(R.string.sale_price);
        etFixedProportion.setEnabled(false);
        break;
      }

      case 2: {
        ivFixedAmount.setVisibility(View.INVISIBLE);
        ivFixedProportion.setVisibility(View.VISIBLE);

        items.add(new TitledItem(context.getString(R.string.sale_price), true));
        items.add(new TitledItem(context.getString(R.string.profit), false));
        tvPriceType.setText(R.string.sale_price);
        etFixedProportion.setText(NumberFormatUtil.formatHalfUp(priceValue, 2));
        break;
      }

      case 3: {
        ivFixedAmount.setVisibility(View.INVISIBLE);
        ivFixedProportion.setVisibility(View.VISIBLE);

        items.add(new TitledItem(context.getString(R.string.sale_price), false));
        items.add(new TitledItem(context.getString(R.string.profit), true));
        tvPriceType.setText(R.string.profit);
        etFixedProportion.setText(NumberFormatUtil.formatHalfUp(priceValue, 2));
        break;
      }
    }
    // The text is grey when the value formatted to two decimals reads exactly "0", and black
    // otherwise.
    int colorId = NumberFormatUtil.formatHalfUp(priceValue, 2).equals("0") ? R.color.color_A3A3A3 : R.color.black;
    etFixedProportion.setTextColor(ContextCompat.getColor(context, colorId));
    ViewUtils.setDecimalInputFilter(etFixedProportion, 8, 2);
    if (DeviceModelUtils.DeviceChecker.isLegacyIDataDevice()) {
      ViewUtils.disableSoftInputOnFocus(etFixedProportion);
    } else {
      keyboard = new NumberKeyboardController(context, contentView);
      // The visibility callback is empty, so keyboard show and hide events are ignored here.
      keyboard.setVisibilityListenerAndFlag(aBoolean -> {

      }, true);
      keyboard.showKeyboardDeferred();
      keyboard.bind(etFixedProportion);
    }

    dialog.setOnKeyListener((dialog, keyCode, event) -> onKey(dialog, keyCode, event));

    etFixedProportion.addTextChangedListener(new InputTextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
        // While a percentage is allowed, a value above 100 only shows a toast and the text is
        // kept; typing "150" warns but stays. In fixed amount mode the field is disabled, and any
        // text that appears is cleared at once.
        if (etFixedProportion.isEnabled()) {
          if (!TextUtils.isEmpty(s)) {
            String sub = s.toString().trim();
            if (Double.parseDouble(sub) > 100) {
              ToastUtils.showShortToastRes(R.string.fixed_proportion_hint);
            }
          }
        } else {
          if (!TextUtils.isEmpty(s)) {
            etFixedProportion.setText("");
          }
        }
      }
    });
    ViewUtils.focusAndMoveCursorToEnd(etFixedProportion);
    //点击时全选
    etFixedProportion.setSelectAllOnFocus(true);
    if (!DeviceModelUtils.DeviceChecker.isLegacyIDataDevice()) {
      // The keyboard is shown again 300 ms later on the main thread, after the constructor has
      // returned.
      EventDispatcher.getInstance().scheduleMainDelayed(this::showKeyboard, 300);
    }
  }

  private Pair<Integer, Double> getPriceResult() {
    int priceType;
    double priceValue;
    // The mode is read from which check icon is visible. Fixed amount always reports 0; otherwise
    // the basis list decides the type. For example, percentage mode with profit chosen and "12.5"
    // typed gives type 3 with the value NumberUtils parses from "12.5".
    if (ivFixedAmount.getVisibility() == View.VISIBLE) {
      priceType = 1;
      priceValue = 0;
    } else {
      if (items.get(0).getSelected()) {
        priceType = 2;
      } else {
        priceType = 3;
      }
      priceValue = NumberUtils.parseDouble(etFixedProportion.getText().toString());
    }
    return new Pair<>(priceType, priceValue);
  }

  private boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
    if (KeyUtils.isConfirmKey(keyCode) && event.getAction() == KeyEvent.ACTION_DOWN) {
      if (listener != null) {
        Pair<Integer, Double> pair = getPriceResult();
        listener.onPriceSelected(pair.first, pair.second);
      }
      dialog.dismiss();
    } else if (keyCode == KeyEvent.KEYCODE_BACK) {
      dialog.dismiss();
    }
    // Returning false leaves the key event unconsumed, so the dialog's default handling still runs
    // after this listener.
    return false;
  }

  private void showKeyboard() {
    keyboard.showKeyboardDeferred();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.dialog_sales_commissions;
  }

  @Override
  public void dismissDialog() {
    if (dialog != null && dialog.isShowing()) {
      dialog.dismiss();
    }
  }

  @Override
  public void showDialog() {
    if (dialog != null && !dialog.isShowing()) {
      dialog.show();
    }
  }

  public void setListener(PriceSelectListener listener) {
    this.listener = listener;
  }

  @OnClick
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_close:
        dismissDialog();
        break;
      case R.id.ll_fixed_amount:
        //固定金额
        ivFixedAmount.setVisibility(View.VISIBLE);
        ivFixedProportion.setVisibility(View.INVISIBLE);
        etFixedProportion.setEnabled(false);
        // Switching to fixed amount discards the typed percentage; switching back does not restore
        // it.
        etFixedProportion.setText("");
        break;
      case R.id.tv_price_type:
      case R.id.iv_price_type:
        showPriceTypePopup();
        break;
      case R.id.tv_save:
        if (listener != null) {
          Pair<Integer, Double> pair = getPriceResult();
          listener.onPriceSelected(pair.first, pair.second);
        }
        dismissDialog();
        break;
      case R.id.ll_fixed_proportion_foot:
        //按比例提佣
        ivFixedAmount.setVisibility(View.INVISIBLE);
        ivFixedProportion.setVisibility(View.VISIBLE);
        // Re-enabling the field makes the watcher check typed values against 100 again.
        etFixedProportion.setEnabled(true);
        ViewUtils.focusAndMoveCursorToEnd(etFixedProportion);
        break;
    }
  }

  private void showPriceTypePopup() {
    // The popup shows the shared items list anchored to the percentage row. Its selection updates
    // the same list that getPriceResult reads.
    final SelectListPopup<SelectableItem> popup = new SelectListPopup<>(activity, items);
    popup.setSelectListener((position, selectableItem) -> selectItem(position, selectableItem));
    popup.show(activity, llFixedProportion);
  }

  private void selectItem(int position, SelectableItem selectableItem) {
    Stream.of(items).forEachIndexed((index, entry) -> updateSelection(position, index, entry));
  }

  /**
   * Marks only the tapped position as selected and shows its title as the basis label; the
   * commission mode itself does not change.
   */
  private void updateSelection(int i, int index, SelectableItem entry) {
    if (i == index) {
      entry.setSelected(true);
      tvPriceType.setText(entry.getTitle());
    } else {
      entry.setSelected(false);
    }
  }

  public interface PriceSelectListener {

    /**
     * 提佣设置回调
     *
     * @param priceType 1是固定金额，2是按销售额百分比提佣，3是按销售利润百分比提佣
     * @param priceValue 根据priceType选择
     */
    void onPriceSelected(int priceType, double priceValue);
  }
}
