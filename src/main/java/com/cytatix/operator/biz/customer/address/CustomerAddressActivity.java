/*
 * Shows and edits one customer's addresses. initViews reads the customer from the serialized
 * "customer" intent extra, and initData builds the list adapter and shows that customer.
 * initListeners wires the top bar to an address-limit check and the row buttons to edit and
 * delete, so it needs the addressAdapter that initData creates. The presenter reports back through
 * CustomerAddressView, where a reload arrives in showCustomer with isFirst true and replaces the
 * stored customer. Adding and editing go through AddOrUpdateCustomerAddressDialog, whose area
 * picker remembers the last chosen area locally, and going back returns the stored customer in the
 * result.
 */
package com.cytatix.operator.biz.customer.address;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.biz.customer.area.SelectAreaDialogFragment;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.widget.AddOrUpdateCustomerAddressDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CustomerAddressActivity extends BasePerfectActivity<CustomerAddressPresenter> implements CustomerAddressView {
    @Inject
    CustomerAddressPresenterImpl presenterImpl;
    @BindView(R.id.rv_address)
    RecyclerView rvAddress;
    @BindView(R.id.top_bar)
    SimpleActionBar topBar;

    /**
     * Replaced only by showCustomer with isFirst true. onBackPressed returns this object, so after
     * a reload it holds the server copy.
     */
    private Customer customer;

    private CustomerAddressAdapter addressAdapter;
    /**
     * Backing list shared with addressAdapter, cleared and refilled in place so the adapter keeps
     * the same list object.
     */
    private List<Customer.Address> addressList;
    private AddOrUpdateCustomerAddressDialog addressDialog;

    /**
     * 当前勾选的地址Id
     */
    private long selectedAddressId = 0;

    @Override
    protected CustomerAddressPresenter createPresenter() {
        return presenterImpl;
    }

    @Override
    public void showCustomer(Customer customer, boolean isFirst) {
        if (isFirst) {
            this.customer = customer;
        }
        // A null address list and an empty one take the same path.
        if (customer.addressList != null && !customer.addressList.isEmpty()) {
            for (Customer.Address address : customer.addressList) {
                // Only the first default address whose id differs from the last one seen posts the
                // event, and then the loop stops. For example, with selectedAddressId 0 and
                // default address 7, an event is posted and 7 is stored, while a reload where 7 is
                // still default posts nothing.
                if (address.isDefault == 1 && selectedAddressId != address.addressId) {
                    CorporationManager.CustomerChangedEvent customerChangedEvent = new CorporationManager.CustomerChangedEvent(2);
                    // The id comes from the stored customer, not from the argument.
                    customerChangedEvent.customerId = this.customer.customerEntity.customerId;
                    customerChangedEvent.flag = false;
                    EventDispatcher.getInstance().postEvent(customerChangedEvent);
                    selectedAddressId = address.addressId;
                    break;
                }
            }

            addressList.clear();
            addressList.addAll(customer.addressList);
            addressAdapter.notifyDataSetChanged();
        } else {
            // An empty list clears the shown rows and resets selectedAddressId, so the next
            // default seen posts an event again.
            selectedAddressId = 0;
            addressList.clear();
            addressAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCanAddAddress() {
        // The new address carries the stored customer's corp and customer ids and starts as not
        // default.
        Customer.Address address = new Customer.Address();
        address.corpId = customer.customerEntity.corpId;
        address.customerId = customer.customerEntity.customerId;
        address.isDefault = 0L;
        showAddressDialog(address);
    }

    @Override
    public void dismissDialog() {
        if (addressDialog != null && addressDialog.isShowing()) {
            addressDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // The customer goes back as a serialized byte array under "customer", the same key and
        // form that initViews reads.
        Intent intent = new Intent();
        intent.putExtra("customer", SerializeUtil.serialize(customer));
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    @Override
    protected void initViews() {
        super.initViews();

        // Created here so that initData can hand the list to the adapter.
        addressList = new ArrayList<>();

        customer = (Customer) SerializeUtil.deserialize(getIntent().getByteArrayExtra("customer"));
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        topBar.getRightRelativeLayout().setOnClickListener(this::onTopBarRightClick);
        addressAdapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_customer_address);

        addressAdapter = new CustomerAddressAdapter(R.layout.item_of_customer_address, addressList);
        rvAddress.setLayoutManager(new LinearLayoutManager(activity));
        rvAddress.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        rvAddress.setItemAnimator(new DefaultItemAnimator());
        rvAddress.setHasFixedSize(true);
        rvAddress.setAdapter(addressAdapter);

        // isFirst false keeps the customer read from the intent, but the call still runs the
        // default-address check and fills the list.
        showCustomer(customer, false);
    }

    private void onTopBarRightClick(View anchor) {
        // The add dialog opens only if the presenter finds the limit allows it and calls
        // onCanAddAddress.
        presenter.checkAddressLimit(customer.customerEntity.customerId);
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_edit:
                // A deep copy is edited, so the row in addressList stays as it is until a save
                // triggers a reload.
                showAddressDialog(SerializeUtil.deepCopy(addressList.get(position)));
                break;
            case R.id.tv_delete:
                TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
                builder.setContent(getString(R.string.delete_customer_address_hint));
                builder.setConfirmText(getString(R.string.confirm_delete1));
                TwoButtonDialog dialog = builder.build(activity);
                dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
                    @Override
                    public void onConfirm(View view) {
                        // position is taken when the row was clicked and is read from addressList
                        // again at confirm time.
                        presenter.deleteAddress(customer.customerEntity.customerId, addressList.get(position).addressId);
                    }

                    @Override
                    public void onCancel(View view) {

                    }
                });
                dialog.show();
                break;
            default:
                break;
        }
    }

    private void showAddressDialog(Customer.Address address) {
        // The third argument tells the dialog whether any address already exists.
        addressDialog = new AddOrUpdateCustomerAddressDialog(activity, address, addressList.size() != 0);
        addressDialog.setActionListener(new AddOrUpdateCustomerAddressDialog.AddressActionListener() {
            @Override
            public void onAddressSaved(Customer.Address address) {
                presenter.addOrUpdateCustomerAddress(address);
            }

            @Override
            public void onChooseAreaRequested(Customer.Address address) {
                SelectAreaDialogFragment selectAreaDialogFragment = new SelectAreaDialogFragment();
                Customer.Address lastUsedAddress = LocalManager.getInstance().getObjectWithScope("local.customer.add.address", Customer.Address.class, false);

                // The last-used area is offered only when the address has no country yet. An
                // address with a country, or a case with no saved area, starts from the address
                // itself.
                if (!TextUtils.isEmpty(address.country) || lastUsedAddress == null) {
                    selectAreaDialogFragment.setInitialAddress(address);
                } else {
                    selectAreaDialogFragment.setInitialAddress(lastUsedAddress);
                }


                // The chosen area is copied into the same address object the dialog was opened
                // with.
                selectAreaDialogFragment.setAreaSelectListener((selectedArea, areaText) -> copyArea(address, selectedArea, areaText));
                selectAreaDialogFragment.show(getSupportFragmentManager(), "address");
            }

            private void copyArea(Customer.Address address, Customer.Address selectedArea, final String areaText) {
                // A null selection leaves both the address and the saved area unchanged.
                if (selectedArea != null) {
                    address.countryId = selectedArea.countryId;
                    address.country = selectedArea.country;

                    address.provinceId = selectedArea.provinceId;
                    address.province = selectedArea.province;

                    address.cityId = selectedArea.cityId;
                    address.city = selectedArea.city;

                    address.districtId = selectedArea.districtId;
                    address.district = selectedArea.district;

                    // The whole address, not just its area, is saved under the key the picker
                    // reads back as the last-used area.
                    LocalManager.getInstance().saveObjectWithScope("local.customer.add.address", address, false);

                    addressDialog.setAddress(address);
                }

            }
        });

        addressDialog.show();
    }
}
