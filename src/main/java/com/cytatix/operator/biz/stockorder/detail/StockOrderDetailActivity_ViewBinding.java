/*
 * Binds the views of a stock order detail layout onto fields of StockOrderDetailActivity and
 * routes taps on thirteen of them to the activity's single onViewClicked method. The constructor
 * resolves each view by resource id from the given root view and stores the activity. It also
 * keeps every clickable view in a private field of its own. unbind reverses this in one pass: it
 * drops the activity reference, nulls all bound activity fields, then detaches each stored
 * listener. The constructor must run on the UI thread before the activity touches its view fields,
 * and unbind may be called only once per instance.
 */
package com.cytatix.operator.biz.stockorder.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implements Unbinder so the owner can release all view references through one unbind call when
 * the screen is torn down.
 */
public class StockOrderDetailActivity_ViewBinding implements Unbinder {

    /**
     * Holds the activity between construction and unbind. It also serves as the marker that unbind
     * checks: null here means the bindings were already cleared.
     */
    private StockOrderDetailActivity target;

    /**
     * This and the twelve View fields below exist only so unbind can remove the click listeners
     * the constructor attached. The constructor fills them and unbind nulls them.
     */
    private View changeSupplierView;

    private View localPrintView;

    private View invalidView;

    private View returnView;

    private View editView;

    private View payView;

    private View copyView;

    private View inStockView;

    private View refundView;

    private View moreView;

    private View cloudPrintView;

    private View tipView;

    /**
     * Unlike the other clickable views, this one has no matching activity field; it is kept solely
     * for listener removal.
     */
    private View remarkView;

    /**
     * Every lookup uses the required variants. A missing id or a view of the wrong class makes
     * construction fail at once, with a message naming the field, instead of leaving a null field
     * to be found later.
     */
    @UiThread
    public StockOrderDetailActivity_ViewBinding(StockOrderDetailActivity target, View source) {
        this.target = target;

        // topBar is cast to the custom SimpleActionBar type, so a layout that puts another class
        // at top_bar fails here.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", SimpleActionBar.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvPayable = Utils.findRequiredViewAsType(source, R.id.tv_payable, "field 'tvPayable'", TextView.class);
        target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", TextView.class);
        target.tvSupplierName = Utils.findRequiredViewAsType(source, R.id.tv_supplier_name, "field 'tvSupplierName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
        target.tvHandlerPerson = Utils.findRequiredViewAsType(source, R.id.tv_handler_person, "field 'tvHandlerPerson'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.tvDebt = Utils.findRequiredViewAsType(source, R.id.tv_debt, "field 'tvDebt'", TextView.class);
        // One local is reused for each clickable view because the view must be cast into the
        // activity field and also kept in its own binding field before the listener is attached.
        View view;
        // The description names both the field and the method, so a failed lookup reports which
        // binding needed this id.
        view = Utils.findRequiredView(source, R.id.tv_change_supplier, "field 'tvChangeSupplier' and method 'onViewClicked'");
        target.tvChangeSupplier = Utils.castView(view, R.id.tv_change_supplier, "field 'tvChangeSupplier'", TextView.class);
        changeSupplierView = view;
        // ButterKnife's debouncing listener ignores further clicks until the current one has been
        // handled on the main thread. This keeps a double tap from running an action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view calls the same handler and passes the tapped view, so the
                // activity tells the actions apart from the view it receives.
                target.onViewClicked(v);
            }
        });
        target.tvWarehouseName = Utils.findRequiredViewAsType(source, R.id.tv_warehouse_name, "field 'tvWarehouseName'", TextView.class);
        target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_local_print, "field 'tvLocalPrint' and method 'onViewClicked'");
        target.tvLocalPrint = Utils.castView(view, R.id.tv_local_print, "field 'tvLocalPrint'", TextView.class);
        localPrintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_invalid, "field 'tvInvalid' and method 'onViewClicked'");
        target.tvInvalid = Utils.castView(view, R.id.tv_invalid, "field 'tvInvalid'", TextView.class);
        invalidView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_return, "field 'tvReturn' and method 'onViewClicked'");
        target.tvReturn = Utils.castView(view, R.id.tv_return, "field 'tvReturn'", TextView.class);
        returnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
        target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
        editView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
        target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
        payView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
        target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
        copyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_in_stock, "field 'tvInStock' and method 'onViewClicked'");
        target.tvInStock = Utils.castView(view, R.id.tv_in_stock, "field 'tvInStock'", TextView.class);
        inStockView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_refund, "field 'tvRefund' and method 'onViewClicked'");
        target.tvRefund = Utils.castView(view, R.id.tv_refund, "field 'tvRefund'", TextView.class);
        refundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The remark icon is bound without a listener. Taps on the remark area are caught by the
        // rl_remark container, which is set up at the end of the constructor.
        target.ivRemark = Utils.findRequiredViewAsType(source, R.id.iv_remark, "field 'ivRemark'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
        target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
        moreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llPayable = Utils.findRequiredViewAsType(source, R.id.ll_payable, "field 'llPayable'", LinearLayout.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.llWarehouse = Utils.findRequiredViewAsType(source, R.id.ll_warehouse, "field 'llWarehouse'", LinearLayout.class);
        // Only the RecyclerView itself is bound here. This binding attaches no adapter or layout
        // manager to it or to the other lists below.
        target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
        target.llDiscount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'llDiscount'", LinearLayout.class);
        target.llDebt = Utils.findRequiredViewAsType(source, R.id.ll_debt, "field 'llDebt'", LinearLayout.class);
        target.llTopLeft = Utils.findRequiredViewAsType(source, R.id.ll_top_left, "field 'llTopLeft'", LinearLayout.class);
        // Bound as a plain View with no cast, so any view type at this id is accepted.
        target.topLine = Utils.findRequiredView(source, R.id.top_line, "field 'topLine'");
        target.llTopMiddle = Utils.findRequiredViewAsType(source, R.id.ll_top_middle, "field 'llTopMiddle'", LinearLayout.class);
        target.supplierLine = Utils.findRequiredView(source, R.id.supplierLine, "field 'supplierLine'");
        target.llSupplier = Utils.findRequiredViewAsType(source, R.id.ll_supplier, "field 'llSupplier'", LinearLayout.class);
        target.rvRemarkImage = Utils.findRequiredViewAsType(source, R.id.rv_remark_image, "field 'rvRemarkImage'", RecyclerView.class);
        target.tvPrintNumber = Utils.findRequiredViewAsType(source, R.id.tv_print_number, "field 'tvPrintNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_cloud_print, "field 'tvCloudPrint' and method 'onViewClicked'");
        target.tvCloudPrint = Utils.castView(view, R.id.tv_cloud_print, "field 'tvCloudPrint'", TextView.class);
        cloudPrintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.clExpenseTotal = Utils.findRequiredViewAsType(source, R.id.cl_expense_total, "field 'clExpenseTotal'", ConstraintLayout.class);
        target.llExpense = Utils.findRequiredViewAsType(source, R.id.ll_expense, "field 'llExpense'", LinearLayout.class);
        target.tvOtherExpense = Utils.findRequiredViewAsType(source, R.id.tv_other_expense, "field 'tvOtherExpense'", TextView.class);
        target.tvExpenseMode = Utils.findRequiredViewAsType(source, R.id.tv_expense_mode, "field 'tvExpenseMode'", TextView.class);
        target.rvExpense = Utils.findRequiredViewAsType(source, R.id.rv_expense, "field 'rvExpense'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_tip, "field 'ivTip' and method 'onViewClicked'");
        target.ivTip = Utils.castView(view, R.id.iv_tip, "field 'ivTip'", ImageView.class);
        tipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This container is looked up only for its click listener; no activity field receives it.
        view = Utils.findRequiredView(source, R.id.rl_remark, "method 'onViewClicked'");
        remarkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * CallSuper means any subclass overriding unbind must still run this body, or the listeners
     * and references would stay attached.
     */
    @Override
    @CallSuper
    public void unbind() {
        StockOrderDetailActivity target = this.target;
        // A second unbind throws instead of quietly doing nothing, because by then the listener
        // fields below are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The activity reference is cleared before the fields, so the binding no longer holds the
        // activity even if a later step throws.
        this.target = null;

        // Nulling each field drops the activity's hold on views of a layout that is going away.
        // The activity must not read these fields after unbind.
        target.topBar = null;
        target.refreshLayout = null;
        target.tvPayable = null;
        target.tvQuantity = null;
        target.tvSupplierName = null;
        target.tvTime = null;
        target.tvOrderNumber = null;
        target.tvHandlerPerson = null;
        target.tvRemark = null;
        target.tvDebt = null;
        target.tvChangeSupplier = null;
        target.tvWarehouseName = null;
        target.tvOrderStatus = null;
        target.tvLocalPrint = null;
        target.tvInvalid = null;
        target.tvReturn = null;
        target.tvEdit = null;
        target.tvPay = null;
        target.tvCopy = null;
        target.tvInStock = null;
        target.tvRefund = null;
        target.ivRemark = null;
        target.ivMore = null;
        target.llPayable = null;
        target.llBottom = null;
        target.llWarehouse = null;
        target.rvProduct = null;
        target.tvDiscount = null;
        target.llDiscount = null;
        target.llDebt = null;
        target.llTopLeft = null;
        target.topLine = null;
        target.llTopMiddle = null;
        target.supplierLine = null;
        target.llSupplier = null;
        target.rvRemarkImage = null;
        target.tvPrintNumber = null;
        target.tvCloudPrint = null;
        target.clExpenseTotal = null;
        target.llExpense = null;
        target.tvOtherExpense = null;
        target.tvExpenseMode = null;
        target.rvExpense = null;
        target.ivTip = null;

        // Each anonymous listener captures the activity, so clearing it from the view cuts the
        // path from the view hierarchy back to the activity. The stored reference is nulled right
        // after.
        changeSupplierView.setOnClickListener(null);
        changeSupplierView = null;
        localPrintView.setOnClickListener(null);
        localPrintView = null;
        invalidView.setOnClickListener(null);
        invalidView = null;
        returnView.setOnClickListener(null);
        returnView = null;
        editView.setOnClickListener(null);
        editView = null;
        payView.setOnClickListener(null);
        payView = null;
        copyView.setOnClickListener(null);
        copyView = null;
        inStockView.setOnClickListener(null);
        inStockView = null;
        refundView.setOnClickListener(null);
        refundView = null;
        moreView.setOnClickListener(null);
        moreView = null;
        cloudPrintView.setOnClickListener(null);
        cloudPrintView = null;
        tipView.setOnClickListener(null);
        tipView = null;
        // The remark container is detached last. The order of these pairs does not matter because
        // each pair is independent of the others.
        remarkView.setOnClickListener(null);
        remarkView = null;
    }
}
