/*
 * Bottom sheet that lists a product's last prices per specification, plus the last total quantity.
 * The constructor uses the source argument to pick one of two last-price records on the product.
 * It shows that record's total in a header and hands a copy of its per-specification list to an
 * adapter, which formats each row with the given price and quantity digit counts. The close icon
 * and the empty area both dismiss the sheet.
 */
package com.cytatix.operator.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.model.LastPriceInfo;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.ProductHelper;
import com.cytatix.operator.utils.DateUtil;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

public class LastPriceDialog extends BottomDialogBase {
    private final ProductExtend product;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_last_total_qty)
    TextView tvLastTotalQty;

    private final int qtyDigits;
    private final int priceDigits;

    @BindView(R.id.rv_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.v_empty)
    View vEmpty;

    /**
     * The bound views are used right after super(ctx) returns, so the base class must have
     * inflated getLayoutId's layout and bound them by then. product, and whichever last-price
     * record source selects, are dereferenced here and must be non-null.
     */
    public LastPriceDialog(Activity ctx, ProductExtend product, int source, int priceDigits, int qtyDigits) {
        super(ctx);
        this.qtyDigits = qtyDigits;
        this.priceDigits = priceDigits;
        this.product = product;

        mRecyclerView.setLayoutManager(new LinearLayoutManager(ctx));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // 来源不为0时显示进货单的上次价格，否则显示商品的上次价格
        boolean showPurchaseLastPrice = source != 0;

        // 上次总数
        double lastTotalQty = showPurchaseLastPrice ? product.stockOrderProductLastPrice.totalQuantity : product.productLastPrice.totalQuantity;
        // The label is followed directly by the formatted total, with no separator between them.
        tvLastTotalQty.setText(String.format("%s%s", ctx.getString(R.string.last_total_qty), ProductHelper.formatStock(lastTotalQty, product.product, qtyDigits)));
        // Blue marks the purchase-order record and red marks the product record.
        tvLastTotalQty.setTextColor(ContextCompat.getColor(ctx, showPurchaseLastPrice ? R.color.kpBlue : R.color.lepiRed));

        // 商品规格列表
        List<LastPriceInfo> skuSales = showPurchaseLastPrice ? new ArrayList<>(product.stockOrderProductLastPrice.skuSales) : new ArrayList<>(product.productLastPrice.skuSales);
        // The adapter gets a new list copied from the chosen record, so changes to the adapter's
        // data leave the product's list as it was.
        mRecyclerView.setAdapter(new LastPriceAdapter(skuSales));

        ivClose.setOnClickListener(this::onCloseClick);
        vEmpty.setOnClickListener(this::onEmptyClick);

    }

    private void onCloseClick(View view) {
        dismissDialog();
    }

    private void onEmptyClick(View view) {
        dismissDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_last_spec_price;
    }

    class LastPriceAdapter extends BaseQuickAdapter<LastPriceInfo, BaseViewHolder> {

        public LastPriceAdapter(@Nullable List<LastPriceInfo> data) {
            super(R.layout.adapter_last_spec_price_item, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, LastPriceInfo item) {
            // Each row shows the specification name, the last price date as yyyy-MM-dd, and a
            // price line.
            helper.setText(R.id.tv_spec_name, item.getSkuName(product.product));
            helper.setText(R.id.tv_last_spec_time, DateUtil.formatTime(item.getLastPriceTime(), "yyyy-MM-dd"));

            String unitName = item.getLastUnitName();
            String updatePriceUnit;
            // A slash goes only before a non-empty unit name. Price unit "box" and quantity unit
            // "pcs" give "<price>/box x <qty>pcs", while an empty price unit name gives "<price> x
            // <qty>pcs".
            if (TextUtils.isEmpty(item.getLastPriceUnitName())) {
                updatePriceUnit = item.getLastPriceUnitName();
            } else {
                updatePriceUnit = "/" + item.getLastPriceUnitName();
            }
            // The price is formatted by formatWithSymbol with priceDigits, and the quantity by
            // formatHalfUp with qtyDigits.
            helper.setText(R.id.tv_last_spec, String.format("%s%s x %s%s",
                    NumberFormatUtil.formatWithSymbol(item.getLastPrice(), priceDigits),
                    updatePriceUnit, NumberFormatUtil.formatHalfUp(item.getLastUnitQuantity(), qtyDigits), unitName));
        }
    }
}
