/*
 * RecyclerView adapter that shows stock-count search results from a list it shares with its
 * fragment; the fragment mutates that list and then notifies the adapter. Each holder binds one
 * product's name and combo badge, attributes, video marker and thumbnail. It also shows stock,
 * with an optional auxiliary-unit figure, when the company edition and module allow it.
 * inflateItemView stores the binding in a field that createViewHolder then reads, so those two
 * calls must run back to back for the same row.
 */
package com.cytatix.operator.biz.product.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.databinding.AdapterStockCountSearchProductListBinding;
import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.log.Logger;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.ProductHelper;
import com.cytatix.operator.widget.BaseRvAdapter;
import com.branovo.operator.R;

import java.util.List;

public class StockCountSearchProductListAdapter extends BaseRvAdapter<StockCountSearchProductListAdapter.StockCountSearchProductListViewHolder> {

    private Context context;
    private List<ProductExtend> products;
    /**
     * This field holds only the binding from the latest inflateItemView call, and the next
     * createViewHolder uses it.
     */
    private AdapterStockCountSearchProductListBinding binding;

    StockCountSearchProductListAdapter(Context context, List<ProductExtend> products) {
        this.context = context;
        this.products = products;
    }

    @Override
    protected View inflateItemView(ViewGroup parent, int viewType) {
        binding = AdapterStockCountSearchProductListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return binding.getRoot();
    }

    @Override
    public void onBindViewHolder(@NonNull StockCountSearchProductListViewHolder holder, int position) {
        // The position indexes the shared list directly, so the list must not change between
        // notify calls.
        holder.bindData(products.get(position));
    }

    @Override
    protected StockCountSearchProductListViewHolder createViewHolder(View itemView, int viewType) {
        return new StockCountSearchProductListViewHolder(context, binding);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return products != null ? products.size() : 0;
    }

    public static class StockCountSearchProductListViewHolder extends BaseViewHolder {

        AdapterStockCountSearchProductListBinding binding;
        /**
         * Decimal places for stock figures, read from the corporation's quantity precision once
         * when the holder is built.
         */
        private final int stockScale;

        StockCountSearchProductListViewHolder(Context context, @NonNull AdapterStockCountSearchProductListBinding b) {
            super(b.getRoot());
            binding = b;
            stockScale = KpApp.getAppComponent().getDataManager().getCorporationManager().getQuantityPrecision();
        }

        public void bindData(ProductExtend item) {
            Product product = item.product;

            // 处理组合商品的角标
            if ((product.productStatus & 0x40L) == 0) {
                // 非组合的
                binding.combo.setVisibility(View.GONE);
                // The title goes in unprefixed when bit 0x40 of productStatus is clear.
                binding.title.setText(product.productName);
            } else {
                // 组合商品
                binding.combo.setVisibility(View.VISIBLE);
                // When that bit is set, the badge shows and the title is prefixed with the
                // space_space string resource.
                String name = String.format("%s%s", binding.title.getContext().getString(R.string.space_space), product.productName);
                binding.title.setText(name);
            }

            binding.productAttr.setText(ProductHelper.getAttrText(product));
            // The video marker shows only when the product's video value is non-empty.
            binding.video.setVisibility(TextUtils.isEmpty(product.video) ? View.GONE : View.VISIBLE);

            String imgUrl = product.getFirstImage();
            ImageLoader.getInstance().loadGoodsLogo("product_img_small", imgUrl, binding.image);

            // 库存显示
            if (KpApp.getAppComponent().getDataManager().getCorporationManager().getCorpRead().isUltimate() && KpApp.getAppComponent().getModuleChecker().isModule1Enabled()) {
                // Stock shows only for the ultimate edition with module 1 enabled; otherwise the
                // stock text is blanked.
                String auxiliaryStock = "";
                if (CorpDataUtils.needsAuxiliaryUnit(product)) {
                    // Example: auxiliaryStock 2.345 with precision 2 and unit name box gives
                    // (2.35box), rounded half up with no space before the unit.
                    auxiliaryStock = String.format("(%s%s)", NumberFormatUtil.formatHalfUp(product.auxiliaryStock, stockScale), product.auxiliaryUnitName);
                }
                binding.stock.setText(formatStock(product));
                binding.assistUnit.setText(auxiliaryStock);
            } else {
                binding.stock.setText("");
            }

            // The background is set to white on every bind.
            itemView.setBackgroundColor(itemView.getContext().getResources().getColor(com.jxccp.ui.R.color.white));
        }

        protected String formatStock(Product product) {
            try {
                // Stock is formatted from searchWarehouseStock, the figure for the warehouse
                // searched, at the holder's precision.
                return ProductHelper.formatStock(product.searchWarehouseStock, product, stockScale);
            } catch (Exception e) {
                // Any exception is logged, and the cell shows err instead of breaking the list.
                Logger.logThrowable(e);
                return "err";
            }
        }

        @Override
        public int getClickViewId() {
            // Item clicks are taken from the root view of the row layout.
            return R.id.root;
        }
    }
}
