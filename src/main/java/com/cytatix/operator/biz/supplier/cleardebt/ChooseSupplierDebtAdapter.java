/*
 * Binds each DebtOrder to a selectable row where the user enters how much of the order's
 * outstanding debt to clear. The outstanding amount is payableAmount minus realPayAmount. The
 * select icon's drawable level reflects orderStatus and choose, and the entry box is editable only
 * on chosen rows. Each edit is checked against the outstanding amount and, when accepted, sent to
 * ClearSupplierDebtActivity.updateOrderDebt with the row's data index, so the adapter must be
 * hosted by that activity. Taps on the select icon are reported through the adapter's child-click
 * listener.
 */
package com.cytatix.operator.biz.supplier.cleardebt;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.DebtOrder;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.DeviceModelUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.keyboard.NumberKeyboardController;
import com.branovo.operator.R;

import java.util.List;

public class ChooseSupplierDebtAdapter extends BaseQuickAdapter<DebtOrder, BaseViewHolder> {

  /**
   * Decimal places used both for showing amounts and as the tolerance in the near-zero comparison
   * of the watcher.
   */
  private final int scale = 2;
  /**
   * One shared keyboard controller, bound to each row's price box unless the device is a legacy
   * model.
   */
  private final NumberKeyboardController keyboardHelper;

  public ChooseSupplierDebtAdapter(int layoutResId, @Nullable List<DebtOrder> data,
                                   NumberKeyboardController keyboardHelper) {
    super(layoutResId, data);
    this.keyboardHelper = keyboardHelper;
  }

  @Override
  protected void convert(@NonNull BaseViewHolder helper, DebtOrder item) {
    // For example, payable 100 and paid 30 give an outstanding debt of 70.
    double debt = DoubleUtil.subtract(item.payableAmount, item.realPayAmount);
    ImageView ivSelect = helper.getView(R.id.iv_select);
    // Level 2 marks an order whose orderStatus is false, whatever choose says; otherwise level 3
    // means chosen and level 0 means not chosen.
    if (!item.orderStatus) {
      ivSelect.getDrawable()
              .setLevel(2);
    } else {
      if (item.choose) {
        ivSelect.getDrawable()
                .setLevel(3);
      } else {
        ivSelect.getDrawable()
                .setLevel(0);
      }
    }
    // Type 2 rows show the opening-debt label instead of an order number.
    helper.setText(R.id.tv_order_number, item.type == 2 ? mContext.getString(R.string.init_debt) : item.orderNo);

    String time = DateUtil.formatTime(item.createTime, "MM-dd HH:mm");

    // The follower name is joined to the time through the space_format string only when it is
    // non-empty.
    helper.setText(R.id.tv_time, !TextUtils.isEmpty(item.followName)
            ? String.format(mContext.getString(R.string.space_format), time, item.followName) : time);

    helper.setText(R.id.tv_receive, LocaleUtils.getCurrencySymbol() + NumberFormatUtil.formatHalfUp(item.payableAmount, scale));
    helper.setText(R.id.tv_debt, LocaleUtils.getCurrencySymbol() + NumberFormatUtil.formatHalfUp(debt, scale));

    EditText priceEdit = helper.getView(R.id.et_price);
    ViewUtils.setDecimalInputFilter(priceEdit, 8, 2);
    // Legacy devices get the soft keyboard disabled and are not bound to keyboardHelper.
    if (DeviceModelUtils.DeviceChecker.isLegacyIDataDevice()) {
      ViewUtils.disableSoftInputOnFocus(priceEdit);
    } else {
      this.keyboardHelper.bind(priceEdit);
    }
    priceEdit.setSelectAllOnFocus(true);
    // The watcher from the previous bind is stored in the tag and removed first; otherwise the
    // setText calls below would fire it and report the text against the item this view showed
    // before, and watchers would pile up on recycled views.
    if (priceEdit.getTag() instanceof SimpleTextWatcher) {
      priceEdit.removeTextChangedListener(((SimpleTextWatcher) priceEdit.getTag()));
    }

    // A chosen row shows item.debt, the amount chosen to clear, rather than the computed
    // outstanding debt, and is editable only while that outstanding debt is not negative.
    if (item.choose) {
      priceEdit.setEnabled(debt >= 0);
      priceEdit.setText(NumberFormatUtil.formatHalfUp(item.debt, scale));
    } else {
      priceEdit.setEnabled(false);
      priceEdit.setText("");
    }

    // The watcher is attached only after the text is set, so the programmatic text above is not
    // reported as a user edit.
    SimpleTextWatcher textWatcher = new SimpleTextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
        String content = s.toString();
        // When the outstanding debt is positive, minus signs are stripped, and the cleaned text
        // fires this watcher again.
        if (debt > 0 && content.contains("-")) {
          priceEdit.setText(content.replace("-", ""));
        } else {
          // Input above the outstanding debt by more than rounding tolerance shows a toast and
          // resets to the full debt. For example, with a debt of 70, entering 80 resets the box to
          // 70. Otherwise the value goes to the activity, with the header count subtracted to turn
          // the row position into a data index.
          if (debt < NumberUtils.parseDouble(content) && !NumberUtils.isNearZero(
                  debt - NumberUtils.parseDouble(content), scale)) {
            ToastUtils.showShortToastText(mContext.getString(R.string.more_debt));
            priceEdit.setText(NumberFormatUtil.formatHalfUp(debt, ChooseSupplierDebtAdapter.this.scale));
            ViewUtils.focusAndMoveCursorToEnd(priceEdit);
          } else {
            ((ClearSupplierDebtActivity) mContext).updateOrderDebt(helper.getAdapterPosition() -
                    getHeaderLayoutCount(), NumberUtils.parseDouble(content));
          }
        }
      }
    };
    priceEdit.addTextChangedListener(textWatcher);
    // Kept in the tag so the next bind of this view can remove it.
    priceEdit.setTag(textWatcher);

    helper.addOnClickListener(R.id.iv_select);
  }

  /**
   * Builds a lock label from lockType. Type 3 starts with the customer string; any other type
   * starts with the first three characters of staffName. Types 1 to 4 then append an activity
   * string, and other types add nothing. For example, staffName "Alexander" with lockType 1 gives
   * "Ale" plus the editing string.
   */
  public String getStaffLabel(DebtOrder item) {
    StringBuilder label = new StringBuilder();
    if (item.lockType == 3) {
      label.append(mContext.getString(R.string.customer));
    } else {
      if (item.staffName.length() > 3) {
        label.append(item.staffName.substring(0, 3));
      } else {
        label.append(item.staffName);
      }
    }
    switch (item.lockType) {
      case 1:
        label.append(mContext.getString(R.string.editing));
        break;
      case 2:
        label.append(mContext.getString(R.string.receiving));
        break;
      case 3:
        label.append(mContext.getString(R.string.paying));
        break;
      case 4:
        label.append(mContext.getString(R.string.sending));
        break;
    }
    return label.toString();
  }
}
