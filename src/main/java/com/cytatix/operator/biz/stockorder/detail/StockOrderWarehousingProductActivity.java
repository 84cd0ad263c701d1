/*
 * Shows one product from a warehousing sheet. It rebuilds a StockPartTaskProductExtend from the
 * "product" extra, then fills the image, name, attribute text, and quantity with its units. Its
 * specs are listed through StockOrderWarehousingSpecAdapter. initExtras reads the decimal places
 * once and every quantity uses them, so initViews depends on initExtras having run first.
 */
package com.cytatix.operator.biz.stockorder.detail;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivityStockWarehousingProductBinding;
import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.StockPartTaskProductExtend;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.ProductHelper;
import com.cytatix.operator.utils.SerializeUtil;

/**
 * describe 进货单规格页
 */
public class StockOrderWarehousingProductActivity extends BaseBindingActivity<ActivityStockWarehousingProductBinding> {

    private StockPartTaskProductExtend partProductExtend;
    private StockOrderWarehousingSpecAdapter specAdapter;
    /**
     * Corporation quantity precision, set in initExtras and applied to both the main and the
     * auxiliary quantity.
     */
    private int decimalPlaces;

    @Override
    protected void initExtras() {
        super.initExtras();
        // Must match the object StockOrderWarehousingActivity serializes under "product" when a
        // product row is clicked.
        partProductExtend = (StockPartTaskProductExtend) SerializeUtil.deserialize(getIntent().getByteArrayExtra("product"));
        decimalPlaces = CorpDataUtils.getDecimalPlaces();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
    }

    @Override
    protected void initViews() {
        Product product = partProductExtend.product;
        ImageLoader.getInstance().loadGoodsLogo("product_img_small", product.getFirstImage(), binding.ivImg);

        binding.tvProductName.setText(product.productName);
        binding.tvAttr.setText(ProductHelper.getAttrText(product));

        StockPartTaskProductExtend.StockPartProductDto partProduct = partProductExtend.partProduct;

        binding.tvNum.setText(NumberFormatUtil.formatHalfUp(partProduct.priceQuantity, decimalPlaces));
        // Set directly, with no empty check, unlike the auxiliary unit below.
        binding.tvUnitSymbol.setText(partProduct.quantityUnitName);

        // The auxiliary part depends only on a non-empty auxiliary unit name; for example, 1.5
        // with "box" gives "(1.5box)", and with no name the text is empty.
        binding.tvAssistUnit.setText(TextUtils.isEmpty(partProduct.auxiliaryUnitName) ? "" : String.format("(%s%s)", NumberFormatUtil.formatHalfUp(partProduct.auxiliaryQuantity, decimalPlaces), partProduct.auxiliaryUnitName));

        // The adapter receives the whole extend, not just its rows.
        specAdapter = new StockOrderWarehousingSpecAdapter(this, partProductExtend);
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.setAdapter(specAdapter);
    }

    @Override
    protected ActivityStockWarehousingProductBinding createBinding() {
        return ActivityStockWarehousingProductBinding.inflate(getLayoutInflater());
    }
}
