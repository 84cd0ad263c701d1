/*
 * Connects CustomerRechargeActivity to its inflated layout in the ButterKnife manner. The
 * constructor finds each required view in the source view by id, fails if one is absent or of the
 * wrong type, and stores it in the activity's fields. Seven clickable views are wired to
 * onViewClicked through DebouncingOnClickListener, and the click views are kept so that unbind can
 * detach their listeners and null the fields again.
 */
package com.cytatix.operator.biz.customer.receipt;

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

import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.SuperEditText;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public class CustomerRechargeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind sets it to null to mark the bindings as
     * cleared.
     */
    private CustomerRechargeActivity target;

    /**
     * Each click view is kept here only so unbind can remove its listener; the remark, pay-type
     * and close views have no activity field at all.
     */
    private View ivHistoryView;

    private View sjiStoreView;

    private View ivClearView;

    private View llDiscountView;

    private View llRemarkView;

    private View llPayTypeNameView;

    private View ivCloseView;

    @UiThread
    public CustomerRechargeActivity_ViewBinding(final CustomerRechargeActivity target, View source) {
        this.target = target;

        View view;
        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", SimpleActionBar.class);
        target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
        target.tvPayTypeName = Utils.findRequiredViewAsType(source, R.id.tv_pay_type_name, "field 'tvPayTypeName'", TextView.class);
        target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", SuperEditText.class);
        target.etGive = Utils.findRequiredViewAsType(source, R.id.et_give, "field 'etGive'", SuperEditText.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        // One lookup serves both the field and the click handler; castView then checks that the
        // view is an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_history, "field 'ivHistory' and method 'onViewClicked'");
        target.ivHistory = Utils.castView(view, R.id.iv_history, "field 'ivHistory'", ImageView.class);
        ivHistoryView = view;
        // ButterKnife's DebouncingOnClickListener shares one enabled flag across all such
        // listeners, so a second click before the main thread re-enables it is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llDebt = Utils.findRequiredViewAsType(source, R.id.ll_debt, "field 'llDebt'", LinearLayout.class);
        target.tvDebt = Utils.findRequiredViewAsType(source, R.id.tv_debt, "field 'tvDebt'", TextView.class);
        target.llReceiptHint = Utils.findRequiredViewAsType(source, R.id.ll_receipt_hint, "field 'llReceiptHint'", LinearLayout.class);
        target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
        view = Utils.findRequiredView(source, R.id.sji_store, "field 'sjiStore' and method 'onViewClicked'");
        target.sjiStore = Utils.castView(view, R.id.sji_store, "field 'sjiStore'", SettingJumpItem.class);
        sjiStoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cbPrint = Utils.findRequiredViewAsType(source, R.id.cb_print, "field 'cbPrint'", CheckBox.class);
        target.tvNeedPay = Utils.findRequiredViewAsType(source, R.id.tv_need_pay, "field 'tvNeedPay'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
        target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
        ivClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_discount, "field 'llDiscount' and method 'onViewClicked'");
        target.llDiscount = Utils.castView(view, R.id.ll_discount, "field 'llDiscount'", LinearLayout.class);
        llDiscountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
        target.tvRechargeTotal = Utils.findRequiredViewAsType(source, R.id.tv_recharge_total, "field 'tvRechargeTotal'", TextView.class);
        // This view and the next two are looked up only to receive clicks, so no activity field is
        // assigned.
        view = Utils.findRequiredView(source, R.id.ll_remark, "method 'onViewClicked'");
        llRemarkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pay_type_name, "method 'onViewClicked'");
        llPayTypeNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * A second call throws IllegalStateException, because the target was nulled on the first call.
     * Fields are cleared before listeners, and every saved click view is released.
     */
    @Override
    @CallSuper
    public void unbind() {
        CustomerRechargeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.topBar = null;
        target.tvCustomerName = null;
        target.tvPayTypeName = null;
        target.etMoney = null;
        target.etGive = null;
        target.tvRemark = null;
        target.ivHistory = null;
        target.llDebt = null;
        target.tvDebt = null;
        target.llReceiptHint = null;
        target.tvStore = null;
        target.sjiStore = null;
        target.cbPrint = null;
        target.tvNeedPay = null;
        target.ivClear = null;
        target.llDiscount = null;
        target.tvDiscount = null;
        target.tvRechargeTotal = null;

        // Removing the listeners drops the anonymous classes' references to the activity, which
        // could otherwise stay reachable through the views.
        ivHistoryView.setOnClickListener(null);
        ivHistoryView = null;
        sjiStoreView.setOnClickListener(null);
        sjiStoreView = null;
        ivClearView.setOnClickListener(null);
        ivClearView = null;
        llDiscountView.setOnClickListener(null);
        llDiscountView = null;
        llRemarkView.setOnClickListener(null);
        llRemarkView = null;
        llPayTypeNameView.setOnClickListener(null);
        llPayTypeNameView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
    }
}
