/*
 * RecyclerView adapter that shows one row per product of a warehousing part order, backed by the
 * list passed to the constructor. A null list gives zero rows. Each holder is built from the
 * binding that inflateItemView stored last, so the two calls must run one right after the other
 * for each row. The holder fills image, name, attributes, video button, quantities, the first
 * batch entry and the remark from a StockPartTaskProductExtend. Its quantities are rounded half-up
 * to the corporation's decimal places.
 */
package com.cytatix.operator.biz.stockorder.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.cytatix.operator.databinding.AdapterStockOrderWarehousingProductBinding;
import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.StockOrderProduct;
import com.cytatix.operator.pojo.StockPartTaskProductExtend;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.ProductHelper;
import com.cytatix.operator.widget.BaseRvAdapter;
import com.cytatix.operator.widget.BatchDateView;
import com.branovo.operator.R;

import java.util.List;

public class StockOrderWarehousingProductAdapter
        extends BaseRvAdapter<StockOrderWarehousingProductAdapter.StockOrderWarehousingProductHolder> {

    private Context context;
    private List<StockPartTaskProductExtend> products;
    /**
     * The starting value 2 is always overwritten in the constructor by
     * CorpDataUtils.getDecimalPlaces(), and the result is handed to holders as their rounding
     * scale.
     */
    private int spanCount = 2;
    private AdapterStockOrderWarehousingProductBinding binding;

    StockOrderWarehousingProductAdapter(Context context, List<StockPartTaskProductExtend> products) {
        this.context = context;
        this.products = products;
        spanCount = CorpDataUtils.getDecimalPlaces();
    }

    @Override
    protected View inflateItemView(ViewGroup parent, int viewType) {
        // The binding is kept in a field because createViewHolder reads it instead of the view
        // argument it receives.
        binding = AdapterStockOrderWarehousingProductBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return binding.getRoot();
    }

    @Override
    public void onBindViewHolder(@NonNull StockOrderWarehousingProductHolder holder, int position) {
        holder.bind(products.get(position));
    }

    @Override
    protected StockOrderWarehousingProductHolder createViewHolder(View view, int viewType) {
        return new StockOrderWarehousingProductHolder(context, binding, spanCount);
    }

    @Override
    public int getItemCount() {
        return products != null ? products.size() : 0;
    }


    public static class StockOrderWarehousingProductHolder extends BaseViewHolder {

        private AdapterStockOrderWarehousingProductBinding binding;
        /**
         * Number of decimal places used for every quantity in this row.
         */
        private int scale;

        StockOrderWarehousingProductHolder(Context context,
                                           @NonNull AdapterStockOrderWarehousingProductBinding binding, int scale) {
            super(binding.getRoot());
            this.binding = binding;
            this.scale = scale;
            // The listener is set once per holder and reads the product from the view's tag. A
            // recycled holder therefore previews the product it currently shows, because bind
            // updates the tag.
            binding.video.setOnClickListener(v -> ProductHelper.openImagePreview((Product) v.getTag()));
        }

        public void bind(StockPartTaskProductExtend data) {
            Product product = data.product;
            ImageLoader.getInstance().loadGoodsLogo("product_img_small", product.getFirstImage(), binding.image);

            binding.name.setText(product.productName);
            // The attribute line is hidden when the text is empty, so rows without attributes take
            // no space.
            String productAttr = ProductHelper.getAttrText(product);
            if (!TextUtils.isEmpty(productAttr)) {
                binding.attr.setText(productAttr);
                binding.attr.setVisibility(View.VISIBLE);
            } else {
                binding.attr.setVisibility(View.GONE);
            }
            binding.video.setVisibility(TextUtils.isEmpty(product.video) ? View.GONE : View.VISIBLE);
            binding.video.setTag(product);

            StockPartTaskProductExtend.StockPartProductDto partProduct = data.partProduct;
            binding.num.setText(NumberFormatUtil.formatHalfUp(partProduct.priceQuantity, scale));
            binding.unitSymbol.setText(partProduct.quantityUnitName);
            // The auxiliary part is built only when an auxiliary unit name exists. With a
            // formatted quantity of 3 and unit name box it reads (3box); otherwise the text is
            // cleared so a recycled row shows no stale value.
            binding.assistUnit.setText(TextUtils.isEmpty(partProduct.auxiliaryUnitName)
                    ? "" : String.format("(%s%s)", NumberFormatUtil.formatHalfUp(partProduct.auxiliaryQuantity, scale), partProduct.auxiliaryUnitName));

            // Only the lowest bit of batchStatus decides whether batch data is shown. A status of
            // 5 shows it and a status of 4 hides it; the full value is still passed to applyFlags.
            boolean isBatch = (product.batchStatus & 1L) != 0L;
            if (isBatch) {
                binding.batchDate.setVisibility(View.VISIBLE);
                // Only the first sku detail is shown here, and the more marker appears when there
                // are two or more. This requires skuDetails to be non-empty whenever the batch bit
                // is set, or get(0) throws.
                StockOrderProduct.Detail detail = partProduct.skuDetails.get(0);
                BatchDateView v = binding.batchDate;
                v.applyFlags(product.batchStatus);
                v.setMoreVisible(partProduct.skuDetails.size() > 1);
                v.setBatchNum(detail.batchNo);
                v.setExpiryDateMillis(detail.failureTime);
                v.setProducedDateMillis(detail.manufactureTime);
            } else {
                binding.batchDate.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(partProduct.remark)) {
                binding.remark.setVisibility(View.GONE);
            } else {
                binding.remark.setVisibility(View.VISIBLE);
                binding.remark.setText(partProduct.remark);
            }
        }

        @Override
        public int getClickViewId() {
            return R.id.root;
        }
    }
}
