/*
 * Fills one product row per merged item: name, attributes, stock, remaining quantity and a
 * thumbnail. Remaining quantity is should-deliver minus really-delivered. When the product needs
 * an auxiliary unit, the stock and the remaining quantity each get a bracketed auxiliary figure.
 * All numbers are rounded half-up to decimalPlaces.
 */
package com.cytatix.operator.biz.delivery.mergeDeliveryTask;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.pojo.DvyProductExtend;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.ProductHelper;
import com.branovo.operator.R;

import java.util.List;

public class MergeDeliveryTaskAdapter extends BaseQuickAdapter<DvyProductExtend, BaseViewHolder> {
    /**
     * Set once in the constructor and used for every number in every row.
     */
    private int decimalPlaces;  // 商品价格、数量小数位

    MergeDeliveryTaskAdapter(int layoutResId, @Nullable List<DvyProductExtend> list, int decimalPlaces) {
        super(layoutResId, list);
        this.decimalPlaces = decimalPlaces;
    }

    @Override
    protected void convert(BaseViewHolder holder, DvyProductExtend item) {
        // Null items are skipped and the row's views are not updated.
        if (item == null) {
            return;
        }

        Product product = item.productDetail;
        DvyProductExtend.DvyProduct dvyProduct = item.dvyProduct;

        // Decides whether both quantity lines get the bracketed auxiliary part; when it is false,
        // each suffix stays empty.
        boolean needAuxUnit = CorpDataUtils.needsAuxiliaryUnit(product);

        holder.setText(R.id.tv_product_name, product.productName);
        holder.setText(R.id.tv_product_attr, ProductHelper.getAttrText(product));

        // 未排除库存
        String auxStock = "";
        if (needAuxUnit) {
            // Example: auxiliary stock 2.5 with one decimal place and unit "box" gives "(2.5box)",
            // which is appended after the main stock text.
            auxStock = String.format("(%s%s)", NumberFormatUtil.formatHalfUp(Double.valueOf(product.auxiliaryStock), decimalPlaces), item.productDetail.auxiliaryUnitName);
        }
        holder.setText(R.id.tv_exclude_stock, String.format("%s: %s%s",
                holder.itemView.getContext().getString(R.string.stock),
                ProductHelper.formatProductStock(product, decimalPlaces),
                auxStock));

        String pickingAuxStock = "";
        if (needAuxUnit) {
            // Auxiliary remaining quantity: should 10 minus real 3.5 gives 6.5, shown in brackets
            // as "(6.5" plus the unit name and ")".
            double auxQuantity = DoubleUtil.subtract(dvyProduct.shouldDeliverAuxiliaryQuantity, dvyProduct.realDeliverAuxiliaryQuantity);
            pickingAuxStock = String.format("(%s%s)", NumberFormatUtil.formatHalfUp(auxQuantity, decimalPlaces), product.auxiliaryUnitName);
        }
        // Remaining quantity in the main unit. Example: should 12 and real 4 give 8, which is
        // formatted through the product's stock format.
        double remainQuantity = DoubleUtil.subtract(dvyProduct.shouldDeliverQuantity, dvyProduct.realDeliverQuantity);
        holder.setText(R.id.tv_qty, String.format("%s: %s%s",
                holder.itemView.getContext().getString(R.string.overhang),
                ProductHelper.formatStock(remainQuantity, product, decimalPlaces),
                pickingAuxStock));

        String url = product.getFirstImage();
        ImageView view = holder.getView(R.id.iv_product_image);
        // Loads the product's first image as a small logo into this row's image view.
        ImageLoader.getInstance().loadGoodsLogo("product_img_small", url, view);
    }
}
