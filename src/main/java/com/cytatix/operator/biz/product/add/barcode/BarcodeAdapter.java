/*
 * Renders one barcode list nested inside a row of an outer list, showing each barcode's value with
 * a swipe-to-reveal delete action. Taps on the delete action and on a barcode are both forwarded
 * to the hosting context, which must implement BarcodeActionListener. Each callback carries the
 * outer row index given at construction and the tapped item's own adapter position, so the host
 * can locate the barcode in its two-level data.
 */
package com.cytatix.operator.biz.product.add.barcode;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.Barcode;
import com.cytatix.operator.widget.SwipeMenuLayout;
import com.branovo.operator.R;

import java.util.List;

public class BarcodeAdapter extends BaseQuickAdapter<Barcode, BaseViewHolder> {

  /**
   * Index of the outer row that owns this nested list; it is passed back unchanged with every
   * callback so the host knows which outer row was touched.
   */
  private final int parentPosition;

  public BarcodeAdapter(int layoutResId, @Nullable List<Barcode> data, int parentPosition) {
    super(layoutResId, data);
    this.parentPosition = parentPosition;
  }

  @Override protected void convert(@NonNull BaseViewHolder helper, Barcode item) {
    SwipeMenuLayout swipeLayout = helper.getView(R.id.swipe_layout);
    helper.setText(R.id.tv_barcode, item.barcodeValue);
    helper.getView(R.id.tv_del).setOnClickListener(v -> onDeleteClick(swipeLayout, helper, v));
    helper.getView(R.id.tv_barcode).setOnClickListener(v -> onBarcodeClick(item, helper, v));
  }

  /**
   * 删除条码
   */
  private void onDeleteClick(SwipeMenuLayout swipeLayout, BaseViewHolder helper, View v) {
    // The menu is closed before the delete is reported, whether or not a valid position follows.
    swipeLayout.closeMenu();
    // NO_POSITION (-1) means the holder has no current adapter position, so no delete is reported
    // for it.
    if (helper.getAdapterPosition() != RecyclerView.NO_POSITION) {
      ((BarcodeActionListener) mContext).onDeleteClicked(parentPosition, helper.getAdapterPosition());
    }
  }

  /**
   * 点击条码
   */
  private void onBarcodeClick(Barcode item, BaseViewHolder helper, View v) {
    ((BarcodeActionListener) mContext).onBarcodeClicked(item.barcodeValue, parentPosition,
        helper.getAdapterPosition());
  }

  /**
   * Callbacks the host must provide; mContext is cast to this type on every tap, so a context that
   * does not implement it throws ClassCastException.
   */
  public interface BarcodeActionListener {
    void onDeleteClicked(int parentPosition, int adapterPosition);

    void onBarcodeClicked(String barcode, int parentPosition, int adapterPosition);
  }
}
