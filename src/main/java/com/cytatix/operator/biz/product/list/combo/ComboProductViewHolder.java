/*
 * Binds one combo product row and turns quantity edits into combo sub-product changes in the
 * product manager. `bindData` stores the item and scales and fills the shared row views. It then
 * reloads the product's combo data from the product manager and uses it to set the quantity text
 * and row background. The quantity listener calls `updateComboQuantity`, which reads the
 * `isLocked` and `productExtend` fields set by the latest bind.
 */
package com.cytatix.operator.biz.product.list.combo;

import android.util.Pair;
import android.view.View;

import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.product.list.common.BaseProductViewHolder;
import com.cytatix.operator.data.ProductManager;
import com.cytatix.operator.pojo.ComboProductData;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SubProduct;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.ProductHelper;
import com.branovo.operator.R;

public class ComboProductViewHolder extends BaseProductViewHolder {


    public ComboProductViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(ProductExtend productExtend, String keyword, int priceScale, int quantityScale) {
        this.productExtend = productExtend;
        Product product = productExtend.product;
        scale = quantityScale;
        this.priceScale = priceScale;
        // The fields are still stored for a product-less item, but no views are rebound.
        if (product == null) return;

        bindProduct(product, null, keyword);
        Pair<String, String> priceDisplay = ProductHelper.getPriceDisplay(productExtend, false, this.priceScale, mode);
        // With `INVISIBLE` the price views keep their layout space. `tvPriceType` is then hidden
        // further down regardless.
        AuthorityUtils.updateVisibilityByAuthority(View.INVISIBLE, 64L, tvPrice, tvPriceSymbol, tvProductUnit, tvPriceType);
        tvPrice.setText(priceDisplay.first);
        tvProductUnit.setText(priceDisplay.second);
        // In multiple-choice mode the view keeps its space so rows stay aligned.
        tvLast.setVisibility(isMultipleChoice ? View.INVISIBLE : View.GONE);
        tvCopy.setVisibility(View.GONE);
        tvEdit.setVisibility(View.GONE);
        empty.setVisibility(View.GONE);
        tvPriceType.setVisibility(View.GONE);
        addSubView.setVisibility(View.VISIBLE);

        // bit 4 of the product status marks a locked product
        isLocked = (product.productStatus & 4L) != 0;
        addSubView.setQtyConfig(1, scale, isLocked, false);
        addSubView.setSpecMode(isLocked);
        addSubView.setListener(quantity -> updateComboQuantity(product, quantity));

        // 套餐信息
        productExtend.comboProductData =
                KpApp.getAppComponent().getDataManager().getProductManager().getComboProductData(product, false);
        // A row with combo details shows the total quantity and a highlight color. Otherwise it
        // shows no quantity on the default white background.
        if (productExtend.comboProductData != null && !productExtend.comboProductData.details.isEmpty()) {
            // This overrides the lock-based spec mode set above whenever combo details exist.
            this.addSubView.setSpecMode(false);
            addSubView.setText(NumberFormatUtil.formatHalfUp(productExtend.comboProductData.totalQty, scale));
            itemView.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.color_FFFAF2));
        } else {
            addSubView.setText("");
            itemView.setBackgroundColor(itemView.getContext().getResources().getColor(com.jxccp.ui.R.color.white));
        }
    }

    private void updateComboQuantity(Product product, double quantity) {
        // A locked product does not change quantity here and is handed to the row's click handling
        // instead.
        if (isLocked) {
            root.performClick();
            return;
        }

        ProductManager productManager = KpApp.getAppComponent().getDataManager().getProductManager();
        // A quantity of zero removes only the first detail's SKU, and the local combo data is left
        // as it is.
        if (quantity == 0) {
            if (productExtend.comboProductData != null && !productExtend.comboProductData.details.isEmpty()) {
                productManager.removeSubProduct(productExtend.comboProductData.details.get(0).skuId);
            }
            return;
        }

        // The first nonzero quantity creates combo data if missing, with one detail on the first SKU. With no
        // SKUs, skuId keeps its default.
        if (productExtend.comboProductData == null || productExtend.comboProductData.details.isEmpty()) {
            if (productExtend.comboProductData == null) {
                productExtend.comboProductData = new ComboProductData();
            }
            SubProduct subProduct = new SubProduct();
            subProduct.quantity = quantity;
            if (!productExtend.product.productSkuModels.isEmpty()) {
                subProduct.skuId = productExtend.product.productSkuModels.get(0).skuId;
            }
            productExtend.comboProductData.details.add(subProduct);
        }

        // An out-of-range default falls back to the first unit. For example, index 3 with two
        // units uses index 0.
        int unitIndex = product.productDefaultUnitIndex >= product.unitList.size() ? 0 : product.productDefaultUnitIndex;
        Product.Unit unit = productExtend.product.unitList.get(unitIndex);
        // Every detail gets the same quantity, unit and product fields, so all details stay in
        // step.
        for (SubProduct item : productExtend.comboProductData.details) {
            item.quantity = quantity;
            item.unitIndex = unitIndex;
            item.unitName = unit.unitName;
            item.unitRatio = unit.unitRatio;
            item.priceList = unit.priceList;
            item.productId = productExtend.product.productId;
            item.productNo = productExtend.product.productNo;
            item.productName = productExtend.product.productName;
            item.productAttr1 = productExtend.product.productAttr1;
            item.productAttr2 = productExtend.product.productAttr2;
            item.productAttr3 = productExtend.product.productAttr3;
            item.productAttr4 = productExtend.product.productAttr4;
            item.productAttr5 = productExtend.product.productAttr5;
            item.productAttr6 = productExtend.product.productAttr6;
            item.productAttr7 = productExtend.product.productAttr7;
            item.productAttr8 = productExtend.product.productAttr8;
            item.video = productExtend.product.video;
            item.imageList = productExtend.product.imageList;
        }

        // Hands the updated details to the product manager to combine with its stored combo data.
        productManager.mergeComboDetails(productExtend);
    }


}
