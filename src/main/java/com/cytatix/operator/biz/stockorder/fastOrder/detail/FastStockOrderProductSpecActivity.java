/*
 * Shows one fast-order product in detail. initExtras restores a serialized ProductExtend from the
 * "product" intent extra. initViews then fills the image, name, price, total quantity, auxiliary
 * quantity, discount and remark, mostly from the first sale detail, and lists every detail through
 * FastOrderProductSpecAdapter. initExtras must run before initViews, because every view reads
 * productExtend.
 */
package com.cytatix.operator.biz.stockorder.fastOrder.detail;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivityFastStockOrderProductSpecBinding;
import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.SerializeUtil;
import com.branovo.operator.R;

public class FastStockOrderProductSpecActivity extends BaseBindingActivity<ActivityFastStockOrderProductSpecBinding> {
    private ProductExtend productExtend;

    @Override
    protected void initExtras() {
        productExtend = (ProductExtend) SerializeUtil.deserialize(getIntent().getByteArrayExtra("product"));
    }

    @Override
    protected void initViews() {
        ImageLoader.getInstance().loadGoodsLogo("product_img_small", productExtend.product.getFirstImage(),
                binding.ivImg);

        binding.tvPriceSymbol.setText(LocaleUtils.getCurrencySymbol());
        binding.tvProductName.setText(productExtend.product.productName);
        // The currency symbol and price views are shown or hidden by the authority check with
        // arguments 4 and 32L.
        AuthorityUtils.updateVisibilityByAuthority(4, 32L, new View[]{binding.tvPriceSymbol, binding.tvPrice});
        SaleOrderData saleOrderData = productExtend.saleProduct;
        // The first detail supplies the unit names and the price unit, so the details list must
        // not be empty.
        SaleOrderData.Detail detail = saleOrderData.details.get(0);
        boolean isFreeProduct = (productExtend.product.productStatus & 0x80L) != 0;
        String priceUnitName = detail.priceUnitName;
        String tvPrice = saleOrderData.getSaleSectionPrice(isFreeProduct, getPricePrecision());

        // With a price unit, format_sale_price combines the price and the unit. Without one, the
        // bare price is shown.
        binding.tvPrice.setText(!TextUtils.isEmpty(priceUnitName) ? String.format(getString(R.string.format_sale_price), tvPrice, priceUnitName) : tvPrice);

        String tvUnit = detail.unitName;
        binding.tvNum.setText(NumberFormatUtil.formatHalfUp(Double.valueOf(saleOrderData.totalQty), getQuantityPrecision()));
        binding.tvUnitSymbol.setText(TextUtils.isEmpty(tvUnit) ? "" : tvUnit);
        // The auxiliary quantity is the total across all details, while its unit name comes from
        // the first detail. The text is empty when the product needs no auxiliary unit.
        binding.tvAssistUnit.setText(CorpDataUtils.needsAuxiliaryUnit(productExtend.product) ? String.format("(%s%s)", NumberFormatUtil.formatHalfUp(Double.valueOf(saleOrderData.totalAuxQty), getQuantityPrecision()), detail.auxiliaryUnitName) : "");

        updateDiscountView();
        // The remark view is hidden when the remark is empty.
        binding.tvProductRemark.setVisibility(TextUtils.isEmpty(saleOrderData.remark) ? View.GONE : View.VISIBLE);
        binding.tvProductRemark.setText(!TextUtils.isEmpty(saleOrderData.remark) ? saleOrderData.remark : "");

        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.setAdapter(new FastOrderProductSpecAdapter(productExtend));
    }

    @Override
    protected ActivityFastStockOrderProductSpecBinding createBinding() {
        return ActivityFastStockOrderProductSpecBinding.inflate(getLayoutInflater());
    }

    /**
     * Shows a discount only when neither the status bit 0x80 nor saleProduct.isFree marks the
     * product free, and selectPrice is below price. For example, 75 against 100 shows 75 to two
     * decimals. A selectPrice of 0 against 100 shows 0.
     */
    public void updateDiscountView() {
        boolean isFreeProduct = (productExtend.product.productStatus & 0x80L) != 0;
        SaleOrderData.Detail detail = productExtend.saleProduct.details.get(0);

        if (!isFreeProduct && !productExtend.saleProduct.isFree() && detail.selectPrice < detail.price) {
            binding.tvDiscount.setVisibility(View.VISIBLE);
            binding.tvDiscount.setText(String.format(FastStockOrderProductSpecActivity.this.getString(R.string.discount_format),
                    NumberFormatUtil.formatHalfUp(Double.valueOf(detail.selectPrice / detail.price * 100), 2)));
        } else {
            binding.tvDiscount.setVisibility(View.GONE);
        }
    }
}
