/*
 * Dialog for adding or editing one customer address, working directly on the Customer.Address
 * passed in. Area choice is delegated: tapping the area row hands the address to the listener, and
 * setAddress swaps in an address and refreshes the area label. Saving checks the detail text,
 * writes the default flag and trimmed detail into the address and passes it to onAddressSaved; the
 * dialog does not dismiss itself on save.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.ViewUtils;
import com.branovo.operator.R;

public class AddOrUpdateCustomerAddressDialog extends BaseDialog {

  private AddressActionListener listener;

  private Customer.Address address;
  private TextView areaText;
  private Context context;
  /**
   * When false, a new address cannot opt out of being the default.
   */
  private boolean canSetDefault;

  public AddOrUpdateCustomerAddressDialog(@NonNull Context context, Customer.Address address, boolean canSetDefault) {
    this(context, 0, address, canSetDefault);
  }

  public AddOrUpdateCustomerAddressDialog(Context context, int themeResId, Customer.Address address, boolean canSetDefault) {
    super(context, themeResId);
    getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));
    setContentView(R.layout.dialog_of_add_or_update_customer_address);

    this.address = address;
    this.context = context;
    this.canSetDefault = canSetDefault;
  }

  private void onChooseArea(View v) {
    if (listener != null) {
      listener.onChooseAreaRequested(address);
    }
  }

  private void onCancel(View v) {
    this.dismiss();
  }

  /**
   * Blank detail text shows a toast and leaves the address unchanged; otherwise the same address
   * object is updated in place before the listener receives it.
   */
  private void onSave(EditText detailAddressEdit, ImageView defaultIcon, View v) {
    if (TextUtils.isEmpty(detailAddressEdit.getText().toString().trim())) {
      ToastUtils.showShortToastText(context.getString(R.string.please_input_detail_address));
      return;
    }

    address.isDefault = defaultIcon.isSelected() ? 1 : 0;
    address.address = detailAddressEdit.getText().toString().trim();

    if (listener != null) {
      listener.onAddressSaved(address);
    }
  }

  /**
   * areaText is assigned in onCreate, so calling this before the dialog is created throws a
   * NullPointerException.
   */
  public void setAddress(Customer.Address address) {
    this.address = address;
    this.areaText.setText(address.getArea());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    TextView title = findViewById(R.id.tv_title);
    // A positive addressId means an existing address, so the title switches to edit.
    title.setText(address.addressId > 0 ?  R.string.edit_receive_address: R.string.add_receive_address);

    areaText = findViewById(R.id.tv_area);
    areaText.setText(address.getArea());

    LinearLayout defaultLayout = findViewById(R.id.ll_default);
    ImageView defaultIcon = findViewById(R.id.iv_default);

    // An address that is already default hides the toggle, so it cannot be unset here.
    defaultLayout.setVisibility(address.isDefault == 1 ? View.GONE : View.VISIBLE);
    defaultLayout.setOnClickListener(v -> defaultIcon.setSelected(!defaultIcon.isSelected()));
    defaultIcon.setSelected(address.isDefault == 1);

    // A new address with canSetDefault false is forced to default, and its disabled toggle no
    // longer responds to clicks.
    if (address.addressId == 0 && !canSetDefault) {
      defaultLayout.setEnabled(false);
      defaultIcon.setSelected(true);
    }

    EditText detailAddressEdit = findViewById(R.id.et_address);
    detailAddressEdit.setText(address.address);
    ViewUtils.focusAndMoveCursorToEnd(detailAddressEdit);
    // Detail text is capped at 200 characters.
    ViewUtils.limitInputLength(detailAddressEdit, 200);
    findViewById(R.id.rl_choose_area).setOnClickListener(this::onChooseArea);
    findViewById(R.id.tv_cancel).setOnClickListener(this::onCancel);
    findViewById(R.id.tv_save).setOnClickListener(v -> onSave(detailAddressEdit, defaultIcon,v));
  }

  public void setActionListener(AddressActionListener actionListener) {
    this.listener = actionListener;
  }

  public interface AddressActionListener {
    void onChooseAreaRequested(Customer.Address address);
    void onAddressSaved(Customer.Address address);
  }
}
