/*
 * Turns a list of PopupMenuItem into a ProductMenuDialog. At construction it keeps only the items
 * whose visibility check passes, and from them builds the dialog entries and a map from icon
 * resource to click action. show creates the dialog the first time it is called. A selection in
 * the dialog reports an icon resource, and runClickCallback uses it to find and run the matching
 * action.
 */
package com.cytatix.operator.biz.transfer.orderDetail;

import android.app.Activity;
import android.util.SparseArray;

import com.cytatix.operator.utils.CallbackUtils;
import com.cytatix.operator.widget.ProductMenuDialog;
import com.cytatix.operator.widget.itemListPop.PopupItem;

import java.util.ArrayList;
import java.util.List;

public class TransferOrderItemPopup {

  private ProductMenuDialog popupWindow;

  private Activity activity;
  private List<PopupMenuItem> menuItems;
  private List<PopupItem> popupItems;
  private SparseArray<PopupMenuItem.ItemClickAction> clickCallbacks;

  public TransferOrderItemPopup(Activity context, List<PopupMenuItem> items) {
    this.activity = context;
    menuItems = items;
    initItems();
  }

  /**
   * Visibility is checked only once, here, so later changes in a check's result do not affect this
   * popup. If two visible items share an icon resource, the later item's action answers for both.
   */
  private void initItems() {
    clickCallbacks = new SparseArray<>();
    popupItems = new ArrayList<>();
    for (PopupMenuItem menuItem : menuItems) {
      if (menuItem.isVisibleItem()) {
        popupItems.add(new PopupItem(menuItem.text, menuItem.iconRes));
        // callbacks are keyed by the item's icon resource
        clickCallbacks.put(menuItem.iconRes, menuItem.clickAction);
      }
    }
  }

  /**
   * An icon with no stored action, or with a null action, does nothing.
   */
  private void runClickCallback(int menuIcon) {
    CallbackUtils.ifNotNull(clickCallbacks.get(menuIcon), PopupMenuItem.ItemClickAction::onClick);
  }

  /**
   * Works only after show has created the dialog; before that, popupWindow is null.
   */
  public void setTitle(String title) {
    popupWindow.setTitle(title);
  }

  /**
   * Entries and the listener are given to the dialog only when it is created; later calls reuse
   * that same dialog and entries.
   */
  public void show() {
    if (popupWindow == null) {
      popupWindow = new ProductMenuDialog(activity);
      popupWindow.setOnItemSelectListener(this::runClickCallback);
      popupWindow.setItems(popupItems);
    }
    if (popupItems != null) {
      popupWindow.show();
    }
  }
}
