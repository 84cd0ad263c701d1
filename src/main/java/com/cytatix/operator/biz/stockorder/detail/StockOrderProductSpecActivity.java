/*
 * Shows one stock-order product in detail. It rebuilds a ProductExtend from the serialized
 * "product" intent extra and fills the header views: image, name, price, quantity, auxiliary
 * quantity, remark and discount label. It then lists the product's sku rows through
 * StockOrderProductSpecAdapter. initViews and refreshDiscount both read the productExtend field
 * without a null check, so they depend on initExtras having set it first.
 */
package com.cytatix.operator.biz.stockorder.detail;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivityStockOrderProductSpecBinding;
import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.StockOrderProduct;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.SerializeUtil;
import com.branovo.operator.R;

/**
 * describe 进货单商品规格页
 */
public class StockOrderProductSpecActivity extends BaseBindingActivity<ActivityStockOrderProductSpecBinding> {

    /**
     * Read from the launching intent; product and stockOrderProduct inside it are used unchecked,
     * so the extra has to carry both.
     */
    private ProductExtend productExtend;

    @Override
    protected void initExtras() {
        byte[] bytes = getIntent().getByteArrayExtra("product");
        productExtend = (ProductExtend) SerializeUtil.deserialize(bytes);
    }

    @Override
    protected void initViews() {
        ImageLoader.getInstance().loadGoodsLogo("product_img_small", productExtend.product.getFirstImage(), binding.ivImg);

        binding.tvPriceSymbol.setText(LocaleUtils.getCurrencySymbol());
        binding.tvProductName.setText(productExtend.product.productName);

        // The price symbol and price are shown or hidden together, according to AuthorityUtils for
        // the codes 4 and 32.
        AuthorityUtils.updateVisibilityByAuthority(4, 32L, binding.tvPriceSymbol, binding.tvPrice);
        // Bit 0x80 of productStatus is tested here and again in refreshDiscount; it changes how
        // the sale section price is built and turns off the discount label.
        boolean wholeSalePriceProduct = (productExtend.product.productStatus & 0x80L) != 0L;

        StockOrderProduct stockOrderProduct = productExtend.stockOrderProduct;
        String priceUnitName = stockOrderProduct.priceUnitName;
        String saleSectionPrice = stockOrderProduct.getSaleSectionPrice(wholeSalePriceProduct, getPricePrecision());
        // With a price unit, the price and unit go through format_sale_price; without one, the
        // bare price is shown.
        binding.tvPrice.setText(TextUtils.isEmpty(priceUnitName) ? saleSectionPrice : String.format(getString(R.string.format_sale_price), saleSectionPrice, priceUnitName));

        StockOrderProduct orderProduct = productExtend.stockOrderProduct;
        String quantityUnitName = orderProduct.quantityUnitName;
        binding.tvNum.setText(NumberFormatUtil.formatHalfUp(orderProduct.priceQuantity, getQuantityPrecision()));
        binding.tvUnitSymbol.setText(TextUtils.isEmpty(quantityUnitName) ? "" : quantityUnitName);

        // The auxiliary part appears only when the product has an auxiliary unit; for example, 2.5
        // with unit "box" is shown as "(2.5box)".
        binding.tvAssistUnit.setText(CorpDataUtils.hasAuxiliaryUnit(productExtend.product) ? String.format("(%s%s)", NumberFormatUtil.formatHalfUp(productExtend.stockOrderProduct.auxiliaryQuantity, getQuantityPrecision()), productExtend.stockOrderProduct.auxiliaryUnitName) : "");
        // The remark view is hidden when the remark is empty, so no blank row is left.
        binding.tvProductRemark.setVisibility(TextUtils.isEmpty(productExtend.stockOrderProduct.productRemark) ? View.GONE : View.VISIBLE);
        binding.tvProductRemark.setText(!TextUtils.isEmpty(productExtend.stockOrderProduct.productRemark) ? productExtend.stockOrderProduct.productRemark : "");

        refreshDiscount();

        StockOrderProductSpecAdapter adapter = new StockOrderProductSpecAdapter(productExtend);
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.setAdapter(adapter);
    }

    @Override
    protected ActivityStockOrderProductSpecBinding createBinding() {
        return ActivityStockOrderProductSpecBinding.inflate(getLayoutInflater());
    }

    /**
     * 折扣标签：非批发价商品、非赠品且进货价低于原价时显示
     */
    public void refreshDiscount() {
        boolean wholeSalePriceProduct = (productExtend.product.productStatus & 0x80L) != 0L;
        // Only the first sku row decides the product-level discount, so skuList is expected to
        // hold at least one row.
        StockOrderProduct.Detail detail = productExtend.stockOrderProduct.skuList.get(0);

        if (!wholeSalePriceProduct
            && !productExtend.stockOrderProduct.freeProductFlag
            && detail.purchasePrice < detail.purchaseOrigionPrice) {
            binding.tvDiscount.setVisibility(View.VISIBLE);
            // The ratio is a percentage of the original price, rounded half-up to two places:
            // purchase 8 over original 10 gives 80.0 before it is placed in discount_format.
            binding.tvDiscount.setText(String.format(getString(R.string.discount_format), NumberFormatUtil.formatHalfUp(detail.purchasePrice / detail.purchaseOrigionPrice * 100.0, 2)));
        } else {
            binding.tvDiscount.setVisibility(View.GONE);
        }
    }
}
