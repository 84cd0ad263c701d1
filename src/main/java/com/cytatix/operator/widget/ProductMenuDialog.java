/*
 * Bottom sheet showing a four-column grid of PopupItem entries, with an optional title and a
 * cancel button. Choosing an item passes that item's iconRes to the OnItemSelectedListener and
 * closes the sheet, while cancel or a tap on the root view only closes it. Items and the listener
 * are set after construction, and show and dismiss check isShowing, so repeated calls do nothing.
 */
package com.cytatix.operator.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytatix.operator.widget.itemListPop.ItemListPopAdapter;
import com.cytatix.operator.widget.itemListPop.ItemListPopupWindow;
import com.cytatix.operator.widget.itemListPop.PopupItem;
import com.branovo.operator.R;

import java.util.List;

public class ProductMenuDialog {
  private MyBottomSheetDialog bottomSheet;
  private ItemListPopAdapter adapter;
  private ItemListPopupWindow.OnItemSelectedListener listener;
  /**
   * Made visible only by setTitle; nothing here hides it again.
   */
  private final TextView titleView;

  public ProductMenuDialog(Activity activity) {
    bottomSheet = new MyBottomSheetDialog(activity);
    View view = LayoutInflater.from(activity).inflate(R.layout.product_menu_dialog, null);
    bottomSheet.setContentView(view);

    TextView cancelView = view.findViewById(R.id.tv_cancel);
    titleView = view.findViewById(R.id.tv_title);
    RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
    recyclerView.setLayoutManager(new GridLayoutManager(activity, 4));

    adapter = new ItemListPopAdapter(R.layout.product_menu_item);
    adapter.setOnItemClickListener(this::onItemClick);
    recyclerView.setAdapter(adapter);

    cancelView.setOnClickListener(this::onDismissClick);
    // Root-view clicks close the sheet, so a tap that no child consumes acts like cancel.
    view.setOnClickListener(this::onDismissClick);
  }

  public void setTitle(String title) {
    this.titleView.setVisibility(View.VISIBLE);
    this.titleView.setText(title);
  }

  /**
   * Without a listener the tap is ignored and the sheet stays open.
   */
  private void onItemClick(View view, PopupItem item) {
    if (listener != null) {
      listener.onSelected(item.iconRes);
      dismiss();
    }
  }

  private void onDismissClick(View view) {
    dismiss();
  }

  public void dismiss() {
    if (bottomSheet != null && bottomSheet.isShowing()) {
      bottomSheet.dismiss();
    }
  }

  /**
   * Returns every item the adapter holds, not a filtered selection.
   */
  public List<PopupItem> getSelectedItems() {
    return adapter.getItems();
  }

  public void setItems(List<PopupItem> items) {
    adapter.setItems(items);
  }

  public void setOnItemSelectListener(ItemListPopupWindow.OnItemSelectedListener listener) {
    this.listener = listener;
  }

  public void show() {
    if (bottomSheet != null && !bottomSheet.isShowing()) {
      bottomSheet.show();
    }
  }
}
