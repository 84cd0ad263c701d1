/*
 * Connects the activity's view fields to the inflated layout and routes clicks to onViewClicked.
 * The constructor looks up each view by id, failing with the quoted field description if a
 * required view is missing or has the wrong type. It wraps seven clickable views in debouncing
 * listeners that forward to target.onViewClicked. References to those clickable views are kept so
 * unbind can detach their listeners and clear every field, and a second unbind throws.
 */
package com.cytatix.operator.biz.offline.order.orderReceipt;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.SuperEditText;
import com.branovo.operator.R;

public class OfflineOrderReceiptActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    private OfflineOrderReceiptActivity target;

    /**
     * Clickable views are held separately because ll_remark, ll_pay_type_name and tv_ok have no
     * activity field, yet their listeners must still be removed in unbind.
     */
    private View viewIvClear;

    private View viewIvHistory;

    private View viewLlStore;

    private View viewLlDiscount;

    private View viewLlRemark;

    private View viewLlPayTypeName;

    private View viewTvOk;

    @UiThread
    public OfflineOrderReceiptActivity_ViewBinding(final OfflineOrderReceiptActivity target, View source) {
        this.target = target;

        View view;
        target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
        target.tvPayTypeName = Utils.findRequiredViewAsType(source, R.id.tv_pay_type_name, "field 'tvPayTypeName'", TextView.class);
        target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", SuperEditText.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        // Views that are both stored in a field and clickable use findRequiredView followed by
        // castView; the description string names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.iv_history, "field 'ivHistory' and method 'onViewClicked'");
        target.ivHistory = Utils.castView(view, R.id.iv_history, "field 'ivHistory'", ImageView.class);
        viewIvHistory = view;
        // The debouncing listener drops clicks that arrive while an earlier one is still being
        // handled, so rapid repeated taps produce a single onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvDebt = Utils.findRequiredViewAsType(source, R.id.tv_debt, "field 'tvDebt'", TextView.class);
        target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_store, "field 'llStore' and method 'onViewClicked'");
        target.llStore = Utils.castView(view, R.id.ll_store, "field 'llStore'", LinearLayout.class);
        viewLlStore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without a click handler are looked up and cast in one step.
        target.cbPrint = Utils.findRequiredViewAsType(source, R.id.cb_print, "field 'cbPrint'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
        target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
        viewIvClear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_discount, "field 'llDiscount' and method 'onViewClicked'");
        target.llDiscount = Utils.castView(view, R.id.ll_discount, "field 'llDiscount'", LinearLayout.class);
        viewLlDiscount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
        target.tvNeedPay = Utils.findRequiredViewAsType(source, R.id.tv_need_pay, "field 'tvNeedPay'", TextView.class);
        // Views that only have a click handler are looked up without a cast and kept only so they
        // can be unbound.
        view = Utils.findRequiredView(source, R.id.ll_remark, "method 'onViewClicked'");
        viewLlRemark = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pay_type_name, "method 'onViewClicked'");
        viewLlPayTypeName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
        viewTvOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OfflineOrderReceiptActivity target = this.target;
        // A second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as released before the fields are nulled.
        this.target = null;

        // Nulling the fields drops the activity's references to the views.
        target.tvCustomerName = null;
        target.tvPayTypeName = null;
        target.etMoney = null;
        target.tvRemark = null;
        target.ivHistory = null;
        target.tvDebt = null;
        target.tvStoreName = null;
        target.llStore = null;
        target.cbPrint = null;
        target.ivClear = null;
        target.llDiscount = null;
        target.tvDiscount = null;
        target.tvNeedPay = null;

        // Removing the listeners stops the views from holding the anonymous listeners, which
        // reference the activity.
        viewIvHistory.setOnClickListener(null);
        viewIvHistory = null;
        viewLlStore.setOnClickListener(null);
        viewLlStore = null;
        viewIvClear.setOnClickListener(null);
        viewIvClear = null;
        viewLlDiscount.setOnClickListener(null);
        viewLlDiscount = null;
        viewLlRemark.setOnClickListener(null);
        viewLlRemark = null;
        viewLlPayTypeName.setOnClickListener(null);
        viewLlPayTypeName = null;
        viewTvOk.setOnClickListener(null);
        viewTvOk = null;
    }
}
