/*
 * Bottom dialog showing one product's image, name, attributes, price and ordered totals above a
 * list of its SKU rows. The constructor fills the header from the first detail of saleProduct. If
 * stockOrderProduct is set, it then repaints the price, unit and quantity in the kpBlue color from
 * the stock-order figures, overwriting the earlier text. The caller supplies the row adapter
 * through setAdapter and can call updateTotals with fresh sale data to refresh the summary lines.
 * showKeyboard hides the price and quantity blocks and, unless the legacy-device check is true,
 * attaches a number keyboard.
 */
package com.cytatix.operator.widget.specDetailDialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.DeviceModelUtils;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.ProductHelper;
import com.cytatix.operator.widget.BottomDialogBase;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.keyboard.NumberKeyboardController;
import com.branovo.operator.R;

public class OrderSpecDetailDialog extends BottomDialogBase {

    @BindView(R.id.iv_product_image)
    ImageView ivProductImage;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_product_attr)
    TextView tvProductAttr;
    @BindView(R.id.tv_price)
    NumberTextView tvPrice;
    @BindView(R.id.tv_product_unit)
    TextView tvProductUnit;
    @BindView(R.id.tv_order_qty)
    TextView tvOrderQty;
    @BindView(R.id.tv_money_symbol)
    TextView tvMoneySymbol;
    @BindView(R.id.tv_qty_unit_total)
    TextView tvQtyUnitTotal;
    @BindView(R.id.tv_aux_qty)
    TextView tvAuxQty;
    @BindView(R.id.rv_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.ll_qty)
    LinearLayout llQty;

    private final ProductExtend productExtend;

    private NumberKeyboardController keyboard;

    private final int quantityDecimals;

    private final int priceType;

    /**
     * initViews uses the bound view fields and the values assigned above, so the views must
     * already be bound when super(activity) returns and the fields must be set before the call.
     */
    public OrderSpecDetailDialog(Activity activity, ProductExtend productExtend, int priceType, int quantityDecimals) {
        super(activity);
        this.quantityDecimals = quantityDecimals;
        this.priceType = priceType;
        this.productExtend = productExtend;
        initViews();
    }

    private void initViews() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());


        tvMoneySymbol.setText(LocaleUtils.getCurrencySymbol());

        tvProductName.setText(productExtend.product.productName);
        tvProductAttr.setText(ProductHelper.getAttrText(productExtend.product));
        String imgUrl = productExtend.product.getFirstImage();
        ImageLoader.getInstance().loadGoodsLogo("product_img_small", imgUrl, ivProductImage);

        // The header unit and price come from the first detail only; with no sale data the
        // unit-total line is hidden.
        if (productExtend.saleProduct != null && productExtend.saleProduct.details.size() > 0) {
            SaleOrderData.Detail detail1 = productExtend.saleProduct.details.get(0);
            // A unit name such as "box" is shown as "/box"; an empty name shows nothing.
            String unitName = !TextUtils.isEmpty(detail1.unitName) ? String.format("/%s", detail1.unitName) : "";
            tvProductUnit.setText(unitName);

            tvPrice.setText(ProductHelper.getSalePriceRange(productExtend.product, productExtend.saleProduct, priceType));

            updateTotals(productExtend.saleProduct);

        } else {
            tvQtyUnitTotal.setVisibility(View.GONE);
        }

        // This block runs after the sale block, so for a stock-order product its unit, price and
        // quantity text replace whatever was set above.
        if (productExtend.stockOrderProduct != null) {
            int color = ContextCompat.getColor(activity, R.color.kpBlue);
            tvPrice.setTextColor(color);
            tvMoneySymbol.setTextColor(color);
            tvProductUnit.setTextColor(color);

            String unitName = !TextUtils.isEmpty(productExtend.stockOrderProduct.quantityUnitName) ? productExtend.stockOrderProduct.quantityUnitName : "";
            tvProductUnit.setText(unitName);
            // Here the slash goes at the end of the price rather than before the unit, e.g. price
            // "12.50" and unit "box" are shown as "12.50/" and "box".
            String price = String.format("%s%s", ProductHelper.getStockOrderSalePrice(productExtend, priceType), !TextUtils.isEmpty(productExtend.stockOrderProduct.quantityUnitName) ? "/" : "");
            tvPrice.setText(price);

            String totalQty = NumberFormatUtil.formatHalfUp(productExtend.stockOrderProduct.priceQuantity, quantityDecimals);
            tvOrderQty.setText(String.format(activity.getString(R.string.x_format_3), totalQty, unitName));
        }
    }

    /**
     * Null until showKeyboard creates a keyboard, and stays null when the legacy-device check is
     * true.
     */
    public NumberKeyboardController getKeyboard() {
        return keyboard;
    }

    public void showKeyboard() {
        llQty.setVisibility(View.GONE);
        llPrice.setVisibility(View.GONE);
        // The keyboard is created and immediately hidden, so it starts closed; with
        // setHideOnFocusLost(true) it is also hidden when focus leaves it.
        if (!DeviceModelUtils.DeviceChecker.isLegacyIDataDevice()) {
            keyboard = new NumberKeyboardController(activity, contentView);
            keyboard.setHideOnFocusLost(true);
            keyboard.hideKeyboard();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_spec_detail;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        // The null check guards against the view field having been cleared, as happens after
        // unbinding.
        if (mRecyclerView != null) {
            mRecyclerView.setAdapter(adapter);
        }
    }

    @OnClick({R.id.v_empty, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.v_empty:
            case R.id.iv_close:
                dismissDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Expects saleProduct to hold at least one detail, because get(0) throws on an empty list. The
     * first detail's unitIndex and unitName label the totals.
     */
    public void updateTotals(SaleOrderData saleProduct) {
        SaleOrderData.Detail detail = saleProduct.details.get(0);
        // The unit total is taken from the held productExtend.saleProduct.totalQty; a return value
        // of -1 hides that line.
        double totalQty = ProductHelper.getValidQtyForUnit(productExtend.product, productExtend.saleProduct.totalQty, detail.unitIndex);
        if (totalQty != -1) {
            tvQtyUnitTotal.setText(String.format("(%s)", ProductHelper.formatStock(totalQty, productExtend.product, quantityDecimals)));
            tvQtyUnitTotal.setVisibility(View.VISIBLE);
        } else {
            tvQtyUnitTotal.setVisibility(View.GONE);
        }

        // The auxiliary text appears only when the product needs an auxiliary unit, e.g. a total
        // of 3 with unit "bag" and 0 decimals gives "(3bag)". Otherwise the text is emptied.
        String auxUnitName = CorpDataUtils.needsAuxiliaryUnit(productExtend.product)
                ? String.format("(%s%s)", NumberFormatUtil.formatHalfUp(Double.valueOf(saleProduct.totalAuxQty), quantityDecimals), productExtend.product.auxiliaryUnitName)
                : "";
        tvAuxQty.setText(auxUnitName);

        String allTotalNum = NumberFormatUtil.formatHalfUp(Double.valueOf(saleProduct.totalQty), quantityDecimals);
        String unitName = !TextUtils.isEmpty(detail.unitName) ? detail.unitName : "";
        tvOrderQty.setText(String.format(activity.getString(R.string.x_format_3), allTotalNum, unitName));
    }

}
