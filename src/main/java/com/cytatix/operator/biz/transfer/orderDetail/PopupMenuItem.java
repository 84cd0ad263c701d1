/*
 * Holds one menu entry's label, click action, optional visibility check and icon resource, and can
 * inflate itself as a TextView inside a ViewGroup. Inflating wires the view's click to the stored
 * action and keeps the view. Because of that, applyHighlight and setWeightLayout only take effect
 * after addToGroup, addToGroupAt or inflateView has run; before then they return the item
 * unchanged. TransferOrderItemPopup reads the same data as plain fields to build its dialog
 * entries.
 */
package com.cytatix.operator.biz.transfer.orderDetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;

import com.jxccp.ui.R;
import com.cytatix.operator.utils.CallbackUtils;

public class PopupMenuItem {
  public String text;
  public ItemClickAction clickAction;
  private ItemVisibilityCheck visibilityCheck;
  private TextView itemView;
  public int iconRes;

  /**
   * visibilityCheck may be null, in which case isVisibleItem reports true.
   */
  public PopupMenuItem(String text, ItemClickAction action, ItemVisibilityCheck visibilityCheck) {
    this.text = text;
    this.clickAction = action;
    this.visibilityCheck = visibilityCheck;
  }

  public static PopupMenuItem of(String text, ItemClickAction action) {
    return of(text, action, null);
  }

  public static PopupMenuItem of(String text, ItemClickAction action, ItemVisibilityCheck visibilityCheck) {
    return new PopupMenuItem(text, action, visibilityCheck);
  }

  /**
   * The clicked view is ignored, and a null clickAction makes the click do nothing.
   */
  private void onItemClicked(View view) {
    CallbackUtils.ifNotNull(clickAction, ItemClickAction::onClick);
  }

  public void addToGroup(ViewGroup container, @LayoutRes int res) {
    container.addView(inflateView(container, res));
  }

  public void addToGroupAt(ViewGroup container, int index, @LayoutRes int res) {
    container.addView(inflateView(container, res), index);
  }

  /**
   * Returns this so the call can be chained with setWeightLayout on the same item.
   */
  public PopupMenuItem applyHighlight() {
    if (itemView == null) {
      return this;
    }
    itemView.setTextColor(itemView.getContext().getResources().getColor(R.color.white));
    itemView.setBackgroundColor(itemView.getContext().getResources().getColor(com.branovo.operator.R.color.kpBlue));
    return ((PopupMenuItem) this);
  }

  /**
   * The layout's root must be a TextView, or the cast throws ClassCastException. It is inflated
   * with attachToRoot false so the caller decides where it is added. Each call replaces the stored
   * itemView, so highlight and weight apply only to the most recently inflated view.
   */
  public TextView inflateView(ViewGroup container, @LayoutRes int res) {
    TextView itemView = (TextView) LayoutInflater.from(container.getContext())
        .inflate(res, container, false);

    itemView.setOnClickListener(view -> onItemClicked(view));
    itemView.setText(text);

    this.itemView = itemView;
    return itemView;
  }

  /**
   * Fills the parent in both directions with weight 1, so items in the same horizontal
   * LinearLayout share its width equally; for example, three items each take a third.
   */
  public PopupMenuItem setWeightLayout() {
    if (itemView == null) return this;
    itemView.setLayoutParams(new LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
    return this;
  }

  /**
   * Only stored here; inflateView does not use it, but the popup dialog reads it.
   */
  public PopupMenuItem setIconRes(@DrawableRes int res) {
    iconRes = res;
    return this;
  }

  public boolean isVisibleItem() {
    if (visibilityCheck != null) {
      return visibilityCheck.check();
    }
    return true;
  }

  public interface ItemClickAction {
    void onClick();
  }

  public interface ItemVisibilityCheck {
    boolean check();
  }
}
