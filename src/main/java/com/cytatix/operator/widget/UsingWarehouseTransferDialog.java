/*
 * Dialog holding two ids, a title, an optional hint and a price-type field, which reports either a
 * confirm tap or a price-type tap to an OnActionListener along with both ids and the current price
 * type. Callers set values before showing. onCreate, which runs on the first show, finds the views
 * and wires the clicks, and show then copies the stored values into them. Cancel dismisses the
 * dialog, while confirm leaves closing to the listener.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.branovo.operator.R;

public class UsingWarehouseTransferDialog extends BaseDialog {

  private TextView titleView;
  private TextView hintView;
  private ImageView dropIcon;
  private View lineView;
  private LinearLayout priceTypeLayout;
  private TextView priceTypeView;

  private long firstId;
  private long secondId;
  private String title;
  private String hint;
  private String editHint;
  private String priceType;
  private OnActionListener actionListener;
  private boolean dropHidden;
  private boolean priceTypeHidden;

  public UsingWarehouseTransferDialog(@NonNull Context context) {
    this(context, 0);
  }

  public UsingWarehouseTransferDialog(Context context, int theme) {
    super(context, theme);
    getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));
    setContentView(R.layout.dialog_visitor_to_customer);
  }

  public void setIdsAndTitle(long id1, long id2, String title) {
    firstId = id1;
    secondId = id2;
    this.title = title;
  }

  /**
   * Before onCreate the view is still null, so the value is only stored and applied later by show.
   */
  public void setPriceType(String priceType) {
    this.priceType = priceType;
    if (priceTypeView != null) {
      priceTypeView.setText(priceType);
    }
  }

  private boolean hintHidden = false;

  /**
   * The flag is read by show to set the hint's visibility, and nothing here clears it again.
   */
  public void hideHint() {
    hintHidden = true;
    if (hintView != null) {
      hintView.setVisibility(View.GONE);
    }
  }

  public void setPriceTypeHidden(boolean priceTypeHidden) {
    this.priceTypeHidden = priceTypeHidden;
  }

  public void setActionListener(OnActionListener l) {
    actionListener = l;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    priceTypeView = findViewById(R.id.tv_price_type);
    titleView = findViewById(R.id.tv_title);
    hintView = findViewById(R.id.tv_hint);
    dropIcon = findViewById(R.id.iv_drop);
    lineView = findViewById(com.jxccp.ui.R.id.line);
    priceTypeLayout = findViewById(R.id.ll_price_type);
    TextView cancelView = findViewById(R.id.tv_cancel);
    TextView confirmView = findViewById(R.id.tv_confirm);
    cancelView.setOnClickListener(this::onCancelClick);
    confirmView.setOnClickListener(this::onConfirmClick);
    priceTypeLayout.setOnClickListener(this::onPriceTypeClick);
  }

  public void setDropHidden(boolean dropHidden) {
    this.dropHidden = dropHidden;
  }

  @Override
  public void show() {
    setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
    // super.show runs onCreate on the first call, so the views looked up there are available only
    // from this point on.
    super.show();
    priceTypeView.setText(priceType);
    titleView.setText(title);
    // A null hint keeps the hint view's existing text, and an empty editHint keeps the price-type
    // view's existing hint.
    if (hint != null) {
      hintView.setText(hint);
    }
    hintView.setVisibility(hintHidden ? View.GONE : View.VISIBLE);
    if (!TextUtils.isEmpty(editHint)) {
      priceTypeView.setHint(editHint);
    }
    if (dropIcon != null) {
      dropIcon.setVisibility(dropHidden ? View.GONE : View.VISIBLE);
    }
    // Hiding is one-way: a later show with priceTypeHidden false does not make the layout or the
    // line visible again.
    if (priceTypeHidden && priceTypeLayout != null) {
      lineView.setVisibility(View.INVISIBLE);
      priceTypeLayout.setVisibility(View.GONE);
    }
  }

  public void setTitleAndHint(String title, String hint, String editHint) {
    this.title = title;
    this.hint = hint;
    this.editHint = editHint;
  }

  /**
   * Reports the stored priceType and both ids but leaves the dialog open.
   */
  private void onConfirmClick(View view) {
    if (actionListener != null) {
      actionListener.onAction(Action.CONFIRM, firstId, secondId, priceType);
    }
  }

  private void onCancelClick(View view) {
    dismiss();
  }

  /**
   * Sends the same values as confirm, tagged PRICE_TYPE, so one listener can tell the two taps
   * apart by the action.
   */
  private void onPriceTypeClick(View view) {
    if (actionListener != null) {
      actionListener.onAction(Action.PRICE_TYPE, firstId, secondId, priceType);
    }
  }

  public interface OnActionListener {
    void onAction(Action action, long id1, long id2, String s);
  }

  public enum Action {
    CONFIRM,
    PRICE_TYPE
  }
}
