package com.cytatix.operator.biz.stockorder.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.cytatix.operator.databinding.AdapterStockOrderWarehousingSpecBinding;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.StockPartTaskProductExtend;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.widget.BaseRvAdapter;
import com.cytatix.operator.widget.BatchDateView;

import java.util.List;

/**
 * RecyclerView adapter that lists the sku details of one product in a warehousing part order, one
 * row each. The list is taken from product.partProduct.skuDetails when the adapter is built, so
 * later changes to that field are not seen. The holder combines each row's own quantity, auxiliary
 * unit, spec elements and batch data with the parent product's quantity unit and batch flags. As
 * in the product adapter, each holder is built from the binding stored by the latest
 * inflateItemView call, and quantities are rounded half-up to the corporation's decimal places.
 */
public class StockOrderWarehousingSpecAdapter
        extends BaseRvAdapter<StockOrderWarehousingSpecAdapter.StockOrderWarehousingSpecHolder> {

    private Context context;
    private final List<StockPartTaskProductExtend.SkuDetailsBean> skuDetails;
    /**
     * Always replaced in the constructor by the corporation's decimal places, and used as the
     * holder's rounding scale.
     */
    private int spanCount = 2;
    private AdapterStockOrderWarehousingSpecBinding binding;
    private StockPartTaskProductExtend product;

    StockOrderWarehousingSpecAdapter(Context context, StockPartTaskProductExtend product) {
        this.context = context;
        this.product = product;
        // The constructor requires product and its partProduct to be non-null; a null skuDetails
        // list only gives zero rows.
        this.skuDetails = this.product.partProduct.skuDetails;
        spanCount = CorpDataUtils.getDecimalPlaces();
    }

    @Override
    protected View inflateItemView(ViewGroup parent, int viewType) {
        binding = AdapterStockOrderWarehousingSpecBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return binding.getRoot();
    }

    @Override
    public void onBindViewHolder(@NonNull StockOrderWarehousingSpecHolder holder, int position) {
        holder.bindSku(skuDetails.get(position));
    }

    @Override
    protected StockOrderWarehousingSpecHolder createViewHolder(View view, int viewType) {
        return new StockOrderWarehousingSpecHolder(context, binding, product, spanCount);
    }

    @Override
    public int getItemCount() {
        return skuDetails != null ? skuDetails.size() : 0;
    }


    public static class StockOrderWarehousingSpecHolder extends BaseViewHolder {

        private AdapterStockOrderWarehousingSpecBinding binding;
        private int scale;
        /**
         * The parent product shared by all rows. It supplies the quantity unit name and the batch
         * flags, which the sku detail does not carry.
         */
        private StockPartTaskProductExtend product;

        StockOrderWarehousingSpecHolder(Context context, @NonNull AdapterStockOrderWarehousingSpecBinding binding,
                                        StockPartTaskProductExtend product, int scale) {
            super(binding.getRoot());
            this.binding = binding;
            this.product = product;
            this.scale = scale;
        }

        public void bindSku(StockPartTaskProductExtend.SkuDetailsBean data) {
            Product product = this.product.product;
            StockPartTaskProductExtend.StockPartProductDto partProduct = this.product.partProduct;
            // The quantity unit name is appended only when it is non-empty. A quantity formatted
            // as 2 with unit kg gives 2kg, and without a unit just 2.
            String unitSymbol = TextUtils.isEmpty(partProduct.quantityUnitName)
                    ? NumberFormatUtil.formatHalfUp(data.quantity, scale) : (NumberFormatUtil.formatHalfUp(data.quantity, scale) + partProduct.quantityUnitName);
            // The auxiliary part comes from the sku detail itself. With unit box and a formatted
            // quantity of 1 the full text becomes 2kg(1box).
            String assistUnit = TextUtils.isEmpty(data.auxiliaryUnitName)
                    ? "" : String.format("(%s%s)", NumberFormatUtil.formatHalfUp(data.auxiliaryQuantity, scale), data.auxiliaryUnitName);
            binding.number.setText(String.format("%s%s", unitSymbol, assistUnit));
            // The spec elements are joined with single spaces.
            binding.spec.setText(TextUtils.join(" ", data.elements));

            // As in the product row, only bit 1 of the parent product's batchStatus enables the
            // batch view.
            boolean isBatch = (product.batchStatus & 1L) != 0L;
            if (isBatch) {
                binding.batchDate.setVisibility(View.VISIBLE);
                BatchDateView v = binding.batchDate;
                v.applyFlags(product.batchStatus);
                // Each row already is a single sku detail, so the more marker is always hidden.
                v.setMoreVisible(false);
                v.setBatchNum(data.batchNo);
                v.setExpiryDateMillis(data.failureTime);
                v.setProducedDateMillis(data.manufactureTime);
            } else {
                binding.batchDate.setVisibility(View.GONE);
            }
        }

        @Override
        public int getClickViewId() {
            return 0;
        }
    }
}
