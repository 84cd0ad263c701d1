/*
 * Shows a bottom dialog for editing a customer address: a free-text detail line plus an area
 * chosen in SelectAreaDialogFragment. The area picker returns a whole Address, which replaces the
 * one held. Saving writes the typed text into whichever Address is current and passes it to the
 * listener.
 */
package com.cytatix.operator.widget;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.cytatix.operator.biz.customer.area.SelectAreaDialogFragment;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.utils.ViewUtils;
import com.branovo.operator.R;

/**
 * 编辑地址的对话框
 */
public class AddressDetailsDialog extends BaseDialog {
    private TextView areaText;
    private EditText addressEdit;
    private Customer.Address address;
    private final AddressListener listener;

    public interface AddressListener {
        void onAddressConfirmed(Customer.Address address);
    }

    /**
     * Views are looked up in onCreate, so the handlers only work after the dialog has been shown;
     * address must not be null because onCreate reads it.
     */
    public AddressDetailsDialog(FragmentActivity context, Customer.Address address, AddressListener listener) {
        super(context, R.style.BottomDialog);
        getWindow().setGravity(Gravity.BOTTOM);
        setContentView(R.layout.layout_of_address_details);
        this.address = address;
        this.listener = listener;
    }

    private void onCloseClick(View v) {
        dismiss();
    }


    private void onChooseAreaClick(View v) {
        openAreaPicker();
    }

    private void onSaveClick(View v) {
        // Saving does not dismiss the dialog.
        address.address = addressEdit.getText().toString();
        listener.onAddressConfirmed(address);
    }

    /**
     * The picked Address replaces the held object, so the one passed back on save can differ from
     * the one given to the constructor.
     */
    private void onAreaSelected(Customer.Address address, String network) {
        this.address = address;
        areaText.setText(address.getArea());
    }


    private void openAreaPicker() {
        SelectAreaDialogFragment dialog = new SelectAreaDialogFragment();
        dialog.setInitialAddress(address);
        dialog.setAreaSelectListener(this::onAreaSelected);
        // The cast holds because the constructor accepts only a FragmentActivity.
        dialog.show(((FragmentActivity) context).getSupportFragmentManager(), "address");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView cancelButton = findViewById(R.id.tv_cancel);
        cancelButton.setOnClickListener(this::onCloseClick);
        addressEdit = findViewById(R.id.et_address);
        ViewUtils.focusAndMoveCursorToEnd(addressEdit);
        areaText = findViewById(R.id.tv_area);
        findViewById(R.id.rl_choose_area).setOnClickListener(this::onChooseAreaClick);
        TextView saveButton = findViewById(R.id.tv_confirm);
        saveButton.setOnClickListener(this::onSaveClick);
        // A null detail line is shown as an empty field.
        addressEdit.setText(address.address == null ? "" : address.address);
        areaText.setText(address.getArea());
    }
}
