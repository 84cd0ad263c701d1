/*
 * Shows one price row per ProductSkuModel.PriceList of a spec and reports every edit back to the
 * hosting SkuPriceEditActivity. Each bind first removes the text watcher a recycled row carries
 * from its previous item and resets the row's look, then priceTypeCode decides whether the price
 * is editable, how many decimals it accepts and whether a fixed-amount or fixed-proportion label
 * shows. Input goes through the shared number keyboard except on legacy devices, and a fresh
 * watcher is attached last and stored in the field's tag so the next bind can remove it.
 */
package com.cytatix.operator.biz.product.add.price;

import android.graphics.Typeface;
import android.text.InputType;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.utils.DeviceModelUtils;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.keyboard.NumberKeyboardController;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.branovo.operator.R;

import java.util.List;

public class SkuPriceEditAdapter extends BaseQuickAdapter<ProductSkuModel.PriceList, BaseViewHolder> {

    /**
     * Passed back on each edit so the activity knows which spec's price list the changed row
     * belongs to.
     */
    private int specIndex;

    /**
     * Shared keyboard that every price field of this adapter binds to, unless the device is a
     * legacy one.
     */
    private final NumberKeyboardController numberKeyboard;

    /**
     * 小数点位数
     */
    private final int decimalPlaces;

    public SkuPriceEditAdapter(int layoutResId, @Nullable List<ProductSkuModel.PriceList> data,
                               NumberKeyboardController numberKeyboard, int specIndex, int decimalPlaces) {
        super(layoutResId, data);
        this.specIndex = specIndex;
        this.decimalPlaces = decimalPlaces;
        this.numberKeyboard = numberKeyboard;
    }

    /**
     * Rows are recycled, so every property a case below may change is set back to its default
     * before the switch.
     */
    @Override
    protected void convert(@NonNull final BaseViewHolder holder, ProductSkuModel.PriceList data) {
        holder.setText(R.id.tv_price_name, data.name);
        NumberEditTextView etPrice = holder.getView(R.id.et_price);
        // Without removing the old watcher, the setText calls below would fire it and report this
        // row's formatted value as an edit of the item the view showed before.
        Object previousWatcher = etPrice.getTag(R.id.et_price);
        if (previousWatcher instanceof SimpleTextWatcher) {
            etPrice.removeTextChangedListener((SimpleTextWatcher) previousWatcher);
        }
        etPrice.setEnabled(true);
        etPrice.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_f5f5f5_round_4dp));
        // With this adapter library, setGone with false hides the sub-label; only the fixed cases
        // below pass true to show it again.
        holder.setGone(R.id.tv_sub_price_name, false);
        ViewUtils.setDecimalInputFilter(etPrice, 8, decimalPlaces);
        etPrice.setText(NumberFormatUtil.formatHalfUp(data.price, decimalPlaces));
        etPrice.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        etPrice.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "din_medium.ttf"));
        etPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        etPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED
                | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // 设置内容
        switch (data.priceTypeCode) {
            // 非首个单位不可编辑
            case -2:
            case -1:
                // Codes -1 and -2 are editable only on the first unit's row, unitIndex 0; every
                // other unit's row is disabled and greyed.
                if (data.unitIndex != 0) {
                    etPrice.setEnabled(false);
                    etPrice.setTextColor(ContextCompat.getColor(mContext, R.color.color_A3A3A3));
                }
                break;
            // 固定售价:可编辑
            case -3:
                // A fixed amount accepts no sign and two decimals whatever decimalPlaces is,
                // replacing the input type, filter and text set above.
                etPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                ViewUtils.setDecimalInputFilter(etPrice, 8, 2);
                holder.setGone(R.id.tv_sub_price_name, true);
                holder.setText(R.id.tv_sub_price_name, R.string.fixed_amount_);
                etPrice.setText(NumberFormatUtil.formatHalfUp(data.price, 2));
                if (data.unitIndex != 0) {
                    // 非首个单位不可编辑
                    etPrice.setEnabled(false);
                    etPrice.setTextColor(ContextCompat.getColor(mContext, R.color.color_A3A3A3));
                }
                break;
            // 固定利润比例:不可编辑
            case -5:
                // Proportion codes show the stored price as a percentage with two decimals in a
                // smaller regular font and are never editable, whatever the unit.
                holder.setGone(R.id.tv_sub_price_name, true);
                holder.setText(R.id.tv_sub_price_name, R.string.fixed_proportion_);
                etPrice.setText(mContext.getString(R.string.fixed_profit_proportion_format, NumberFormatUtil.formatHalfUp(data.price, 2)) + "%");
                etPrice.setTextColor(ContextCompat.getColor(mContext, R.color.color_A3A3A3));
                etPrice.setEnabled(false);
                etPrice.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "din_regular.otf"));
                etPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                break;
            // 固定售价比例:不可编辑
            case -4:
                // Same display as -5, using the sale proportion format.
                holder.setGone(R.id.tv_sub_price_name, true);
                holder.setText(R.id.tv_sub_price_name, R.string.fixed_proportion_);
                etPrice.setText(mContext.getString(R.string.fixed_sale_proportion_format, NumberFormatUtil.formatHalfUp(data.price, 2)) + "%");
                etPrice.setTextColor(ContextCompat.getColor(mContext, R.color.color_A3A3A3));
                etPrice.setEnabled(false);
                etPrice.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "din_regular.otf"));
                etPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                break;
            // Other codes keep the editable signed decimal field set up above.
            default:
                break;
        }

        // 初始化数字键盘
        if (DeviceModelUtils.DeviceChecker.isLegacyIDataDevice()) {
            ViewUtils.disableSoftInputOnFocus(etPrice);
        } else {
            numberKeyboard.bind(etPrice);
        }
        // Selecting all on focus lets the first key typed replace the shown value instead of
        // appending to it.
        etPrice.setSelectAllOnFocus(true);
        // Fires on every character change and reads the holder's adapter position at that moment
        // rather than at bind time, so the index follows the row if it moves; the cast requires
        // mContext to be a SkuPriceEditActivity.
        SimpleTextWatcher priceWatcher = new SimpleTextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                String text = s.toString();
                ((SkuPriceEditActivity) mContext).onPriceEdited(specIndex, holder.getAdapterPosition(), NumberUtils.parseDouble(text));
            }

        };
        // Attached only after all text above is set, so binding itself never reports an edit.
        etPrice.addTextChangedListener(priceWatcher);
        // The tag key is the field's own id, the same key read at the top of convert.
        etPrice.setTag(R.id.et_price, priceWatcher);
    }
}
