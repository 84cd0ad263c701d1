/*
 * Lists a product's units by name, each with a nested BarcodeAdapter over that unit's barcodeList.
 * A unit with no barcodes hides its nested list. Each unit row exposes both the add and the scan
 * icon, and their taps are delivered to the outer adapter's item child click listener.
 */
package com.cytatix.operator.biz.product.add.barcode;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.branovo.operator.R;

import java.util.List;

public class BarcodeUnitListAdapter extends BaseQuickAdapter<Product.Unit, BaseViewHolder> {

  public BarcodeUnitListAdapter(int layoutResId, @Nullable List<Product.Unit> data) {
    super(layoutResId, data);
  }

  @Override protected void convert(@NonNull BaseViewHolder helper, Product.Unit item) {
    helper.setText(R.id.tv_title, item.unitName);
    RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.rv_barcode);

    // barcodeList is dereferenced directly, so every unit needs a list, even an empty one.
    if (item.barcodeList.size() == 0) {
      recyclerView.setVisibility(View.GONE);
    } else {
      BarcodeAdapter barcodeAdapter =
          new BarcodeAdapter(R.layout.adapter_item_barcode, item.barcodeList, helper.getAdapterPosition());

      recyclerView.setVisibility(View.VISIBLE);
      recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
      // Skips adding a second divider when a recycled row is bound again.
      if (recyclerView.getItemDecorationCount() == 0) {
        recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
      }
      recyclerView.setAdapter(barcodeAdapter);
    }

    helper.addOnClickListener(R.id.iv_add, R.id.iv_scan);
  }
}
