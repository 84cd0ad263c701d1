/*
 * RecyclerView adapter that draws each InventoryProduct row: name, image, counted and total spec
 * numbers for SKU type 1, counted stock in base and auxiliary units, and profit or loss coloured
 * by sign or by stock status. The list belongs to the caller, which notifies the adapter after
 * changing it. inflateItemView stores the new row binding in a field that createViewHolder then
 * reads, so those two calls have to come in that order for each holder. Delete taps go to
 * OnItemClickListener; every other click falls back to BaseRvAdapter handling.
 */
package com.cytatix.operator.biz.warehouse.stockCount;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cytatix.operator.databinding.AdapterStockCountOrderDetailBinding;
import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.pojo.InventoryProduct;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.ProductHelper;
import com.cytatix.operator.widget.BaseRvAdapter;
import com.branovo.operator.R;

import java.util.List;

public class StockCountOrderDetailAdapter extends BaseRvAdapter<StockCountOrderDetailAdapter.StockProductListViewHolder> {

  private Context context;
  private List<InventoryProduct> products;
  private AdapterStockCountOrderDetailBinding binding;
  /**
   * Receives delete taps; it is handed to each holder when the holder is bound.
   */
  private OnItemClickListener itemClickListener;
  /**
   * Replaced in the constructor with the company decimal places.
   */
  private int quantityPrecision = 2;

  StockCountOrderDetailAdapter(Context context, List<InventoryProduct> products) {
    this.context = context;
    this.products = products;
    this.products = products;
    quantityPrecision = CorpDataUtils.getDecimalPlaces();
  }

  @Override
  protected View inflateItemView(ViewGroup parent, int viewType) {
    // Kept in the field so that the next createViewHolder call wraps this binding.
    binding = AdapterStockCountOrderDetailBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    return binding.getRoot();
  }

  @Override
  public void onBindViewHolder(@NonNull StockProductListViewHolder viewHolder, int position) {
    // Set on every bind, so a listener registered after holders exist still reaches reused
    // holders.
    viewHolder.setItemClickListener(itemClickListener);
    InventoryProduct product = products.get(position);
    viewHolder.bindProduct(product);
  }

  @Override
  protected StockProductListViewHolder createViewHolder(View view, int viewType) {
    return new StockProductListViewHolder(context, binding, quantityPrecision);
  }

  @Override
  public int getItemCount() {
    // A null list counts as empty.
    return products != null ? products.size() : 0;
  }

  public void setItemClickListener(OnItemClickListener itemClickListener) {
    this.itemClickListener = itemClickListener;
  }

  public static class StockProductListViewHolder extends BaseRvAdapter.BaseViewHolder {

    private final Context context;
    private AdapterStockCountOrderDetailBinding binding;
    private int quantityPrecision;
    private OnItemClickListener itemClickListener;

    StockProductListViewHolder(Context context, @NonNull AdapterStockCountOrderDetailBinding binding, int quantityPrecision) {
      super(binding.getRoot());
      this.context = context;
      this.binding = binding;
      this.quantityPrecision = quantityPrecision;

      // Only the delete layout registers here; onClick then matches the ll_del id.
      binding.delLayout.setOnClickListener(this);
    }

    public void bindProduct(InventoryProduct product) {
      binding.stockCount.setText(product.productName);
      ImageLoader.getInstance().loadGoodsLogo("product_img_small", product.productImg, binding.image);

      // Spec numbers appear only for SKU type 1. INVISIBLE keeps the space so rows stay aligned.
      if (product.productSkuType == 1) {
        binding.print.setVisibility(View.VISIBLE);
        binding.print.setText(String.format(context.getString(R.string.stock_count_order_spec),
                product.countSpecTotal, product.specTotal));
      } else {
        binding.print.setVisibility(View.INVISIBLE);
      }

      String count = "";
      String loss = "";
      String profit = "";
      // Auxiliary text is built only when the unit name is set and the quantity is present; the
      // loss string holds the auxiliary profit quantity.
      if (!TextUtils.isEmpty(product.auxiliaryUnitName)) {
        if (product.auxiliaryUnitQuantity != null) {
          count = String.format(context.getString(R.string.stock_count_product_assist_stock),
                  NumberFormatUtil.formatHalfUp(product.auxiliaryUnitQuantity, quantityPrecision), product.auxiliaryUnitName);
        }
        if (product.auxiliaryProfitQuantity != null) {
          loss = String.format(context.getString(R.string.stock_count_product_assist_stock),
                  NumberFormatUtil.formatHalfUp(product.auxiliaryProfitQuantity, quantityPrecision), product.auxiliaryUnitName);
        }
      }

      String countStr = "";
      if (product.unit1Quantity != null) {
        // 基本单位库存数量
        countStr = ProductHelper.formatStockByUnits(product.unit1Quantity, product.unitList, quantityPrecision);
      }
      // Either part can be empty when its quantity is null.
      binding.profit.setText(String.format(context.getString(R.string.stock_count_order_count), countStr, count));

      if (product.unit1ProfitQuantity != null) {
        // 基本单位盘盈或盘亏数量
        profit = ProductHelper.formatStockByUnits(product.unit1ProfitQuantity, product.unitList, quantityPrecision);
        binding.productAttr.setText(profit);

        // A zero difference is red when the stock status is 1 and black otherwise.
        if (product.unit1ProfitQuantity == 0) {
          // 数量为0时按库存状态显示颜色
          binding.productAttr.setTextColor(ContextCompat
                  .getColor(context, (product.unit1StockStatus == 1) ? R.color.kpRed : R.color.black));
        } else {
          // 根据数量的正负数显示相应的颜色
          binding.productAttr.setTextColor(ContextCompat
                  .getColor(context, (product.unit1ProfitQuantity > 0) ? R.color.color_2EB82F : R.color.kpRed));
        }
      } else {
        binding.productAttr.setText("");
      }

      // Text and colour are set whenever the quantity exists. With an empty unit name the text is
      // blank, but the colour is still applied.
      if (product.auxiliaryProfitQuantity != null) {
        // 对应的辅助单位盈亏数量
        binding.loss.setText(loss);
        if (product.auxiliaryProfitQuantity == 0) {
          // 数量为0时按库存状态显示颜色
          binding.loss.setTextColor(ContextCompat
              .getColor(context, (product.auxiliaryStockStatus == 1) ? R.color.kpRed : R.color.black));
        } else {
          // 根据数量的正负数显示相应的颜色
          binding.loss.setTextColor(ContextCompat
              .getColor(context, (product.auxiliaryProfitQuantity > 0) ? R.color.color_2EB82F : R.color.kpRed));
        }
      } else {
        binding.loss.setText("");
      }
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
      this.itemClickListener = itemClickListener;
    }

    @Override
    public void onClick(View view) {
      // NO_POSITION is excluded because the row may already be leaving the list; anything other
      // than a delete tap with a listener set goes to the base handler.
      int pos = getAdapterPosition();
      if (itemClickListener != null && pos != RecyclerView.NO_POSITION && view.getId() == R.id.ll_del) {
        itemClickListener.onItemClick(view, pos);
      } else {
        super.onClick(view);
      }
    }

    @Override
    public int getClickViewId() {
      return R.id.root;
    }

  }

  public interface OnItemClickListener {
    void onItemClick(View v, int pos);
  }

}
