/*
 * Dialog for creating or editing a customer tag: its name, a price type and a discount ratio
 * entered as a percentage. The price type is picked outside the dialog: tapping its row passes the
 * current priceTypeId to the listener, and setPriceType writes the choice into the tag and label.
 * Saving validates the inputs, writes name and ratio into the given CustomerTag in place and
 * passes it to onTagSaved, leaving the dialog open.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.cytatix.operator.pojo.CustomerTag;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.ViewUtils;
import com.branovo.operator.R;

/**
 * des: 创建编辑客户的类型
 */

public class AddOrUpdateCustomerTagDialog extends BaseDialog {

  private TagActionListener listener;

  private CustomerTag tag;
  private EditText nameEdit;
  private TextView priceTypeText;
  private Context mContext;

  public AddOrUpdateCustomerTagDialog(@NonNull Context context, CustomerTag tag) {
    this(context, 0, tag);
  }

  public AddOrUpdateCustomerTagDialog(Context context, int themeResId, CustomerTag tag) {
    super(context, themeResId);
    getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));
    setContentView(R.layout.dialog_of_add_or_update_customer_tag);

    this.tag = tag;
    this.mContext = context;
  }

  private void onPriceTypeClick(View view) {
    if (listener != null) {
      listener.onPriceTypeRequested(tag.priceTypeId);
    }
  }

  private void onCancel(View v) {
    this.dismiss();
  }

  /**
   * Checks run in order: blank name, blank ratio, then a ratio near zero; the first failure shows
   * a toast and returns without touching the tag.
   */
  private void onSave(EditText ratioEdit, View v) {
    if (TextUtils.isEmpty(nameEdit.getText().toString().trim())) {
      ToastUtils.showShortToastText(mContext.getString(R.string.tag_name_is_null));
      return;
    }
    if (TextUtils.isEmpty(ratioEdit.getText().toString().trim())) {
      ToastUtils.showShortToastText(mContext.getString(R.string.discount_rate_is_null));
      return;
    }

    // Text that fails to parse falls back to 2.0 here and in the stored value below, so it passes
    // this check.
    if (NumberUtils.isNearZero(NumberUtils.parseDoubleOrDefault(ratioEdit.getText().toString().trim(), 2.0), 2)) {
      ToastUtils.showShortToastText(mContext.getString(R.string.discount_big_to_zero));
      return;
    }

    tag.tagName = nameEdit.getText().toString().trim();

    // The percentage is stored as a fraction; for example, 85 becomes 0.85.
    double ratio = NumberUtils.parseDoubleOrDefault(ratioEdit.getText().toString().trim(), 2.0)/ 100;
    tag.priceRatio = ratio;

    if (listener != null) {
      listener.onTagSaved(tag);
    }
  }

  /**
   * Returns null until onCreate has run.
   */
  public EditText getNameEdit() {
    return nameEdit;
  }

  public void setActionListener(TagActionListener actionListener) {
    this.listener = actionListener;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    TextView title = findViewById(R.id.tv_title);
    // A positive tagId marks an existing tag, so the title switches to update.
    title.setText(tag.tagId > 0 ? R.string.update_customer_tag : R.string.add_customer_tag);

    nameEdit = findViewById(R.id.et_tag_name);
    nameEdit.setText(tag.tagName);
    ViewUtils.focusAndMoveCursorToEnd(nameEdit);
    // The name is limited to 10 characters, with the hint string supplied for the length toast.
    ViewUtils.limitInputLengthWithToast(nameEdit, 10, getContext().getString(R.string.customer_tag_name_length_hint));

    priceTypeText = findViewById(R.id.tv_price_type_name);
    priceTypeText.setText(tag.priceTypeName);

    EditText ratioEdit = findViewById(R.id.et_price_ratio);
    // A ratio near zero leaves the field empty; otherwise the stored fraction is shown as a
    // percentage rounded half-up to two decimals.
    if (!NumberUtils.isNearZero(tag.priceRatio, 4)) {
      ratioEdit.setText(NumberFormatUtil.formatHalfUp(tag.priceRatio * 100.0, 2));
    }
    ViewUtils.setDecimalInputFilter(ratioEdit, 8, 2);

    findViewById(R.id.rl_price_type).setOnClickListener(this::onPriceTypeClick);
    findViewById(R.id.tv_cancel).setOnClickListener(this::onCancel);
    findViewById(R.id.tv_save).setOnClickListener(v -> onSave(ratioEdit,v));
  }

  /**
   * Copies id, index and name from the chosen price type; priceTypeText exists only after
   * onCreate, so this must be called once the dialog is created.
   */
  public void setPriceType(ProductSetting.PriceType priceType) {
    tag.priceTypeId = priceType.priceTypeId;
    tag.priceIndex = priceType.index;
    tag.priceTypeName = priceType.priceTypeName;

    priceTypeText.setText(tag.priceTypeName);
  }

  public interface TagActionListener {
    void onPriceTypeRequested(long priceTypeId);

    void onTagSaved(CustomerTag tag);
  }
}
