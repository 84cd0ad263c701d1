/*
 * Lists product SKUs, titled by their joined element values, and under each one the barcodes
 * recorded for the chosen unit, shown through a nested BarcodeAdapter. unitIndex picks which entry
 * of each SKU's skuUnitBarcodeMaps is shown. setUnitIndex changes it, and rows pick up the new
 * unit only when they are next bound. Taps on the add icon go to the outer adapter's item child
 * click listener.
 */
package com.cytatix.operator.biz.product.add.barcode;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.branovo.operator.R;

import java.util.List;

public class BarcodeSkuListAdapter extends BaseQuickAdapter<ProductSkuModel, BaseViewHolder> {

  /**
   * Key passed to skuUnitBarcodeMaps.get for every SKU row; all SKUs are read with the same value.
   */
  private int unitIndex;

  public BarcodeSkuListAdapter(int layoutResId, @Nullable List<ProductSkuModel> data, int unitIndex) {
    super(layoutResId, data);
    this.unitIndex = unitIndex;
  }

  @Override protected void convert(@NonNull BaseViewHolder helper, ProductSkuModel item) {
    // For elements ["Red", "XL"] the title becomes "Red,XL".
    helper.setText(R.id.tv_title, TextUtils.join(",", item.elements));
    // With false, setGone hides the scan icon, so SKU rows only offer the add icon.
    helper.setGone(R.id.iv_scan, false);

    RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.rv_barcode);

    // A null entry and an empty list both hide the nested list.
    if (item.skuUnitBarcodeMaps.get(unitIndex) != null && item.skuUnitBarcodeMaps.get(unitIndex).size() != 0) {
      BarcodeAdapter barcodeAdapter =
          new BarcodeAdapter(R.layout.adapter_item_barcode, item.skuUnitBarcodeMaps.get(unitIndex), helper.getAdapterPosition());

      recyclerView.setVisibility(View.VISIBLE);
      recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
      // Rows are recycled, so without this check each rebind would stack another divider onto the
      // same RecyclerView.
      if (recyclerView.getItemDecorationCount() == 0) {
        recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
      }
      recyclerView.setAdapter(barcodeAdapter);
    } else {
      recyclerView.setVisibility(View.GONE);
    }
    // Routes iv_add taps to the outer adapter's item child click listener.
    helper.addOnClickListener(R.id.iv_add);
  }

  public void setUnitIndex(int unitIndex) {
    this.unitIndex = unitIndex;
  }
}
