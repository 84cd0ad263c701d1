/*
 * Bottom dialog for editing an order's delivery address as plain text. The edit box starts with
 * the current address, and up to two saved addresses appear as shortcut rows that copy their text
 * into the box when tapped. Confirm hands the typed string to the AddressTextListener. The address
 * field passed in is only used to prefill the box and is never updated.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytatix.operator.pojo.CustomerAddressBean;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.ViewUtils;
import com.branovo.operator.R;

import java.util.List;

public class ChangeOrderAddressDialog extends BaseDialog {

    private String address;
    private List<CustomerAddressBean> addressList;

    private AddressTextListener listener;


    public ChangeOrderAddressDialog(Context context, String address, List<CustomerAddressBean> addressList, int themeResId) {
        super(context, themeResId);
        this.getWindow().setGravity(Gravity.BOTTOM);
        setContentView(R.layout.layout_of_change_order_address);
        setCancelable(true);
        this.address = address;
        this.addressList = addressList;
    }

    private void onCancelClick(View view) {
        dismiss();
    }


    /**
     * Reads the box at click time, so both shortcut taps and typing count. Blank input shows a
     * toast and skips the listener; neither path dismisses the dialog.
     */
    private void onConfirmClick(EditText etAddress, View view) {
        String changedAddress = etAddress.getText().toString();
        if (TextUtils.isEmpty(changedAddress)) {
            ToastUtils.showShortToastRes(R.string.please_input_receive_address);
            return;
        }
        if (null != this.listener) {
            this.listener.onAddressConfirmed(changedAddress);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(this::onCancelClick);
        EditText etAddress = findViewById(R.id.et_address);
        etAddress.setText(address);
        ViewUtils.focusAndMoveCursorToEnd(etAddress);
        TextView tvAddress1 = findViewById(R.id.tv_address1);
        TextView tvAddress2 = findViewById(R.id.tv_address2);

        LinearLayout llAddress1 = findViewById(R.id.ll_address1);
        // Copies from the row's TextView, so it picks up whatever text the visibility block below
        // assigned.
        llAddress1.setOnClickListener(v -> {
            etAddress.setText(tvAddress1.getText().toString());
            ViewUtils.focusAndMoveCursorToEnd(etAddress);
        });
        LinearLayout llAddress2 = findViewById(R.id.ll_address2);
        llAddress2.setOnClickListener(v -> {
            etAddress.setText(tvAddress2.getText().toString());
            ViewUtils.focusAndMoveCursorToEnd(etAddress);
        });

        // Only the first two saved addresses are offered. With 3 entries, the rows show entries 0
        // and 1 and entry 2 is never displayed; with one entry the second row is GONE, and with
        // none both rows are.
        if (addressList.size() >= 2) {
            llAddress1.setVisibility(View.VISIBLE);
            llAddress2.setVisibility(View.VISIBLE);
            tvAddress1.setText(addressList.get(0).getAddress());
            tvAddress2.setText(addressList.get(1).getAddress());
        } else if (addressList.size() == 1) {
            llAddress1.setVisibility(View.VISIBLE);
            llAddress2.setVisibility(View.GONE);
            tvAddress1.setText(addressList.get(0).getAddress());
        } else {
            llAddress1.setVisibility(View.GONE);
            llAddress2.setVisibility(View.GONE);
        }
        TextView tvConfirm = findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(v -> {
            onConfirmClick(etAddress, v);
        });
    }

    public void setListener(AddressTextListener listener) {
        this.listener = listener;
    }


    public interface AddressTextListener {
        void onAddressConfirmed(String address);
    }
}
