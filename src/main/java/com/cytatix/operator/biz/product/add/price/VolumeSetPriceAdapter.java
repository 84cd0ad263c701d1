/*
 * Binds volume-set price rows whose input is kept in each item's strPrice string rather than
 * reported to the activity. Each bind removes the watcher a recycled field still carries, resets
 * filter, keyboard, text, hint and size, then priceTypeCode decides whether the field is editable
 * or shows a disabled hint. A watcher attached last copies each edit back into data.strPrice and
 * is kept in the field's tag for the next bind.
 */
package com.cytatix.operator.biz.product.add.price;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.utils.DeviceModelUtils;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.keyboard.NumberKeyboardController;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.branovo.operator.R;

import java.util.List;

public class VolumeSetPriceAdapter extends BaseQuickAdapter<ProductSkuModel.PriceList, BaseViewHolder> {

    /**
     * 小数点位数
     */
    private final int decimalPlaces;

    private final NumberKeyboardController numberKeyboard;

    public VolumeSetPriceAdapter(int layoutResId, @Nullable List<ProductSkuModel.PriceList> data,
                                 NumberKeyboardController numberKeyboard, int decimalPlaces) {
        super(layoutResId, data);
        this.decimalPlaces = decimalPlaces;
        this.numberKeyboard = numberKeyboard;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ProductSkuModel.PriceList data) {
        helper.setText(R.id.tv_price, data.name);
        NumberEditTextView etPrice = helper.getView(R.id.et_price);
        // Removing the previous item's watcher first keeps the setText calls below from writing
        // this row's text into that other item's strPrice.
        Object oldWatcher = etPrice.getTag(R.id.et_price);
        if (oldWatcher instanceof TextWatcher) {
            etPrice.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // Set on every bind because a recycled field may still have the two-decimal filter from a
        // -3 row.
        ViewUtils.setDecimalInputFilter(etPrice, 8, decimalPlaces);

        if (DeviceModelUtils.DeviceChecker.isLegacyIDataDevice()) {
            ViewUtils.disableSoftInputOnFocus(etPrice);
        } else {
            numberKeyboard.bind(etPrice);
        }

        etPrice.setEnabled(true);
        etPrice.setText(data.strPrice);
        // Hint and text size are reset since a recycled field may still show a disabled row's hint
        // in the smaller size.
        etPrice.setHint("");
        etPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        etPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED
                | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // 设置内容
        switch (data.priceTypeCode) {
            // 非首个单位不可编辑，固定售价只允许两位小数
            case -3:
            case -2:
            case -1:
                // Rows of units other than the first show no value, only a hint; strPrice keeps
                // its content because the watcher is detached while the text is cleared.
                if (data.unitIndex != 0) {
                    etPrice.setEnabled(false);
                    etPrice.setText("");
                    etPrice.setHint(R.string.valume_set_hint);
                    etPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                } else if (data.priceTypeCode == -3) {
                    // On the first unit's row, a fixed amount takes no sign and two decimals,
                    // overriding the input type and filter set above.
                    etPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    ViewUtils.setDecimalInputFilter(etPrice, 8, 2);
                }
                break;
            // 固定利润比例:不可编辑
            case -5:
                // Proportion codes are never editable; the percentage with two decimals goes into
                // the hint, so the text is empty and strPrice stays untouched.
                etPrice.setEnabled(false);
                etPrice.setText("");
                etPrice.setHint(mContext.getString(R.string.fixed_profit_proportion_format, NumberFormatUtil.formatHalfUp(data.price, 2)) + "%");
                etPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                break;
            // 固定售价比例:不可编辑
            case -4:
                etPrice.setEnabled(false);
                etPrice.setText("");
                etPrice.setHint(mContext.getString(R.string.fixed_sale_proportion_format, NumberFormatUtil.formatHalfUp(data.price, 2)) + "%");
                etPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                break;
            default:
                break;
        }


        etPrice.setSelectAllOnFocus(true);
        // Saves the text after each change, including an empty string when the field is cleared,
        // so strPrice matches what an enabled field shows.
        SimpleTextWatcher watcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                data.strPrice = s.toString();
            }
        };
        etPrice.addTextChangedListener(watcher);
        etPrice.setTag(R.id.et_price, watcher);
    }
}
