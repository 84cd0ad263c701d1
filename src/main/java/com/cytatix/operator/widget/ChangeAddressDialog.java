/*
 * Bottom-anchored dialog for editing a delivery address held in a Customer.Address, which it edits
 * in place. Typed text reaches that object only on confirm or just before an area request. Tapping
 * a saved entry in the list overwrites the area ids, the area names and the street text at once.
 * The AddressListener gets the same object back, either to pick an area (the chosen area comes
 * back in through setAddress) or to accept the edit.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.biz.order.ChangeOrderAddressAdapter;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.CustomerAddressBean;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.ViewUtils;
import com.branovo.operator.R;

import java.util.List;

public class ChangeAddressDialog extends BaseDialog {

    private Context context;
    /**
     * Shared with the caller and changed in place; both callbacks pass this same instance back.
     */
    private Customer.Address address;
    /**
     * Saved addresses offered for quick selection; adapter positions index straight into this
     * list.
     */
    private List<CustomerAddressBean> addressList;
    private EditText etAddress;
    private TextView tvArea;
    private AddressListener listener;

    /**
     * The layout is set here, but the views are looked up in onCreate, so view-touching methods
     * work only after the dialog is shown.
     */
    public ChangeAddressDialog(Context context, Customer.Address address, List<CustomerAddressBean> addressList, int themeResId) {
        super(context, themeResId);
        this.getWindow().setGravity(Gravity.BOTTOM);
        setContentView(R.layout.layout_of_change_address);
        setCancelable(true);
        this.context = context;
        this.address = address;
        this.addressList = addressList;
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onChooseAreaClick(View view) {
        if (listener != null) {
            // Stores the typed street text first, so it survives when the chosen area comes back
            // through setAddress, which refills the edit box from address.address.
            address.address = etAddress.getText().toString();
            listener.onChooseAreaRequested(address);
        }
    }

    private void onAddressItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Replaces every area level (country, province, city, district) and the street with the
        // tapped entry. For example, tapping position 1 copies all of addressList.get(1), so
        // nothing of the earlier area remains.
        address.address = addressList.get(i).address;
        address.countryId = addressList.get(i).countryId;
        address.country = addressList.get(i).countryName;
        address.provinceId = addressList.get(i).provinceId;
        address.province = addressList.get(i).provinceName;
        address.cityId = addressList.get(i).cityId;
        address.city = addressList.get(i).cityName;
        address.districtId = addressList.get(i).districtId;
        address.district = addressList.get(i).districtName;

        tvArea.setText(address.getArea());
        etAddress.setText(address.address);
        ViewUtils.focusAndMoveCursorToEnd(etAddress);
    }

    /**
     * Blank input shows a toast and returns without calling the listener; this method never
     * dismisses the dialog on either path.
     */
    private void onConfirmClick(View view) {
        String address = etAddress.getText().toString();
        if (TextUtils.isEmpty(address)) {
            ToastUtils.showShortToastRes(R.string.please_input_receive_address);
            return;
        }
        this.address.address = address;
        if (null != this.listener) {
            this.listener.onAddressConfirmed(this.address);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.iv_cancel).setOnClickListener(this::onCloseClick);
        findViewById(R.id.tv_cancel).setOnClickListener(this::onCancelClick);
        etAddress = findViewById(R.id.et_address);
        // Prefills the box from the address passed to the constructor and puts the cursor at the
        // end.
        etAddress.setText(address.address);
        ViewUtils.focusAndMoveCursorToEnd(etAddress);
        tvArea = findViewById(R.id.tv_area);
        tvArea.setText(address.getArea());
        findViewById(R.id.rl_choose_area).setOnClickListener(this::onChooseAreaClick);

        RecyclerView rvAddress = findViewById(R.id.rv_address);
        // With no saved addresses the list is hidden and no adapter is attached, so item clicks
        // cannot occur.
        if (addressList.size() == 0) {
            rvAddress.setVisibility(View.GONE);
        } else {
            rvAddress.setVisibility(View.VISIBLE);
            BaseQuickAdapter adapter = new ChangeOrderAddressAdapter(R.layout.item_of_order_change_address, addressList);
            rvAddress.setLayoutManager(new LinearLayoutManager(context));
            rvAddress.setHasFixedSize(true);
            rvAddress.setItemAnimator(new DefaultItemAnimator());
            rvAddress.addItemDecoration(new ListDividerDecoration(0, true));
            rvAddress.setAdapter(adapter);
            adapter.setOnItemClickListener(this::onAddressItemClick);
        }


        TextView textView = findViewById(R.id.tv_confirm);
        textView.setOnClickListener(this::onConfirmClick);
    }

    /**
     * The views are assigned in onCreate, so call this only after the dialog has been shown. It
     * replaces the held address object rather than copying fields into the old one.
     */
    public void setAddress(Customer.Address address) {
        this.address = address;
        tvArea.setText(address.getArea());
        etAddress.setText(this.address.address);
        ViewUtils.focusAndMoveCursorToEnd(etAddress);
    }

    public void setListener(AddressListener listener) {
        this.listener = listener;
    }

    public interface AddressListener {
        void onChooseAreaRequested(Customer.Address address);

        void onAddressConfirmed(Customer.Address address);
    }
}
