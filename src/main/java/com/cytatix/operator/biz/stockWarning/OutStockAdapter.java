/*
 * Binds one product row for both stock screens: title, attribute text, thumbnail, and a hint line
 * and a stock line built from the item's productAlarm. alarmMode decides what the hint line shows:
 * alarm wording in red, or the plain stock amount in black. The owning screen flips the mode
 * through setAlarmMode when its tab changes. Rows whose item has no productAlarm get blank hint
 * and stock lines.
 */
package com.cytatix.operator.biz.stockWarning;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.ProductHelper;
import com.branovo.operator.R;

import java.util.List;

public class OutStockAdapter extends BaseQuickAdapter<ProductExtend, BaseViewHolder> {

    private int decimalPlaces;//小数位数
    private int stockDecimalPlaces;//库存小数位数
    private boolean alarmMode;//警报模式

    /**
     * decimalPlaces formats the alarm balance and the stock line; stockDecimalPlaces formats only
     * the stock amount in the non-alarm hint.
     */
    OutStockAdapter(int layoutResId, @Nullable List<ProductExtend> data, boolean alarmMode, int
            decimalPlaces, int stockDecimalPlaces) {
        super(layoutResId, data);
        this.alarmMode = alarmMode;
        this.decimalPlaces = decimalPlaces;
        this.stockDecimalPlaces = stockDecimalPlaces;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductExtend item) {
        //先判空
        if (item == null || item.product == null) {
            return;
        }

        Product product = item.product;
        helper.setText(R.id.tv_title, product.productName);
        helper.setText(R.id.tv_product_attr, ProductHelper.getAttrText(product));

        //加载缩略图
        String firstImageSmall = product.getFirstImage();
        ImageLoader.getInstance().loadGoodsLogo("product_img_small", firstImageSmall, (ImageView)
                helper.getView(R.id.iv_image));
        if (item.productAlarm != null) {
            TextView tvHint = helper.getView(R.id.tv_hint);//提示
            // With the alarm disabled, the hint fills the enable_alarm string with saleoutTime
            // formatted as MM月dd日. With it enabled, enable_alarm1 gets alarmBalance rounded to
            // decimalPlaces plus the name of the first unit, or an empty name when unitList is
            // empty.
            if (alarmMode) {
                tvHint.setText(!item.productAlarm.enableAlarm ? String.format(helper.itemView
                                .getContext().getString(R.string.enable_alarm),
                        DateUtil.formatTime(item.productAlarm.saleoutTime, "MM月dd日")) : String
                        .format(helper.itemView.getContext().getString(R.string.enable_alarm1),
                                NumberFormatUtil.formatHalfUp(item.productAlarm.alarmBalance,
                                        decimalPlaces), product.unitList.size() > 0 ? product
                                        .unitList.get(0).unitName : ""));
                tvHint.setTextColor(ContextCompat.getColor(helper.itemView.getContext(), R.color.kpRed));
            } else {
                // The colour is set in both branches because rows are reused; without this, a row
                // last bound in alarm mode would keep its red text.
                tvHint.setTextColor(ContextCompat.getColor(helper.itemView.getContext(), R.color
                        .black));
                tvHint.setText(String.format("%s: %s", helper.itemView.getContext().getString(R
                                .string.stock_amount),
                        NumberFormatUtil.formatHalfUp(item.productAlarm.productStockAmount,
                                stockDecimalPlaces)));
            }

            // The stock line looks the same in both modes: the label, a colon and two spaces, then
            // the stock formatted with the product's units.
            helper.setText(R.id.tv_stock, String.format("%s:  %s", helper.itemView.getContext()
                    .getString(R.string.stock), ProductHelper.formatStock(item.productAlarm
                    .productStock, product, decimalPlaces)));
        } else {
            // Clearing is needed because rows are reused and would otherwise keep text from the
            // last product bound to them.
            helper.setText(R.id.tv_hint, "");
            helper.setText(R.id.tv_stock, "");
            helper.setText(R.id.tv_stock, "");
        }

    }

    /**
     * Affects only rows bound after the call. The activity reloads right after, and the new data
     * rebinds the rows.
     */
    void setAlarmMode(boolean alarmMode) {
        this.alarmMode = alarmMode;
    }
}
