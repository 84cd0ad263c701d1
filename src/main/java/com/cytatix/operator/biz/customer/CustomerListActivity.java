/*
 * Lets the user pick a customer for an existing order, carried in as serialized bytes, through a
 * hosted CustomerFragment. Picking a customer goes through a confirm dialog, a server check and
 * then the update. When the check returns a message, that message is shown for a second
 * confirmation and the update is sent with force set. Success, and also the listed server errors,
 * end with RESULT_OK and a back press.
 */
package com.cytatix.operator.biz.customer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.ValidateResult;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.ActivityStackManager;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.branovo.operator.R;

public class CustomerListActivity extends BaseBizActivity {

    private Order order;

    @Override
    public void initPage(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_fagment);

        // The order comes from the intent's serialized bytes and is used unchanged in both the
        // check and the update calls.
        order = (Order) SerializeUtil.deserialize(getIntent().getByteArrayExtra("order"));
        CustomerFragment customerFragment = (CustomerFragment) getSupportFragmentManager().findFragmentById(com.jxccp.ui.R.id.container);
        // After a recreation the fragment manager may already hold the fragment in the container.
        // Only when none is found is a new one added, so there are never two.
        if (customerFragment == null) {
            customerFragment = new CustomerFragment();
            ActivityStackManager.addFragment(getSupportFragmentManager(), customerFragment, com.jxccp.ui.R.id.container);
        }
    }

    public void confirmUpdateCustomer(Customer.CustomerInfo customerInfo) {
        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        builder.setContent(getString(R.string.update_order_customer_hint));
        TwoButtonDialog twoButtonDialog = builder.build(this);
        twoButtonDialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View v) {
                validateCustomer(customerInfo);
            }

            @Override
            public void onCancel(View v) {

            }
        });
        twoButtonDialog.show();
    }

    private void validateCustomer(Customer.CustomerInfo customerInfo) {
        showError("");
        // Only the customer id is sent with the order. The server returns a ValidateResult whose
        // msg decides the next step.
        addDisposable(KpApp.getAppComponent().getDataManager().getOrderManager().verifyCustomerUpdate(order, customerInfo.customerId, new Callback<ValidateResult>() {
            @Override
            public void onError(Throwable e) {
                hideProgress();
                ApiException apiException = ApiException.wrap(e);
                // Only these codes show a blocking dialog and close the screen; any other error
                // just hides progress and leaves the user on the list.
                switch (apiException.getCode()) {
                    case 100005:
                    case 210028:
                    case 210029:
                    case 210041:
                    case 210045:
                    case 210104:
                        showErrorAndExit(apiException.getMsg());
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onSuccess(ValidateResult result) {
                hideProgress();
                // An empty msg means the change may go ahead directly. Otherwise msg is the hint
                // shown in the second dialog.
                handleValidation(TextUtils.isEmpty(result.msg), result.msg, customerInfo);
            }
        }));
    }

    private void handleValidation(boolean canChange, String hint, Customer.CustomerInfo customerInfo) {
        if (canChange) {
            addOrderCustomer(customerInfo, false);
        } else {
            TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
            builder.setContent(hint);
            TwoButtonDialog twoButtonDialog = builder.build(this);
            twoButtonDialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
                @Override
                public void onConfirm(View v) {
                    // Confirming the warning resends the update with isForce true; cancelling
                    // leaves the order unchanged.
                    addOrderCustomer(customerInfo, true);
                }

                @Override
                public void onCancel(View v) {
                }
            });
            twoButtonDialog.show();
        }

    }

    private void addOrderCustomer(Customer.CustomerInfo customerInfo, boolean isForce) {
        addDisposable(KpApp.getAppComponent().getDataManager().getOrderManager().updateOrderCustomer(order, customerInfo.customerId, isForce, new Callback<VoidResp>() {
            @Override
            public void onError(Throwable e) {
                hideProgress();
            }

            @Override
            public void onSuccess(VoidResp result) {
                hideProgress();
                showToastRes(R.string.add_order_customer_succeed);
                // RESULT_OK tells the caller the order's customer changed before the activity
                // closes.
                setResult(RESULT_OK);
                onBackPressed();
            }
        }));
    }

    private void showErrorAndExit(String msg) {
        OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
        builder.setTitleText(msg);
        OneButtonDialog oneButtonDialog = builder.build(this);
        // The dialog cannot be dismissed by back or an outside tap, so the only way out is its
        // button, which closes the activity.
        oneButtonDialog.setCancelable(false);
        oneButtonDialog.setCanceledOnTouchOutside(false);
        oneButtonDialog.setClickListener(view -> finishWithResult(view));
        oneButtonDialog.show();
    }

    private void finishWithResult(View view) {
        // Returns RESULT_OK even on this error path, the same as a successful update.
        setResult(RESULT_OK);
        onBackPressed();
    }
}
