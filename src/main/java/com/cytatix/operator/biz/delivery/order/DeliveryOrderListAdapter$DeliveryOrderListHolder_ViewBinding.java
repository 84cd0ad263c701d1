/*
 * Wires a delivery-order row holder to its item layout. The constructor looks up seventeen views
 * by id and stores them in the holder's fields. It also gives four action layouts a debouncing
 * click listener, and all four forward to the holder's onViewClicked. unbind undoes this once: it
 * nulls the holder's fields and detaches the four listeners, and a second call throws.
 */
package com.cytatix.operator.biz.delivery.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.SwipeMenuLayout;
import com.branovo.operator.R;

public class DeliveryOrderListAdapter$DeliveryOrderListHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; unbind sets this to null, which is how a repeated unbind is detected.
     */
    private DeliveryOrderListAdapter.DeliveryOrderListHolder target;

    /**
     * Kept apart from target.llDel so unbind can still remove the click listener after the
     * holder's own fields have been nulled; the three fields below serve the same purpose for the
     * other actions.
     */
    private View llDelView;

    private View llPrintView;

    private View llInputExpressView;

    private View llCloudPrintView;

    @UiThread
    public DeliveryOrderListAdapter$DeliveryOrderListHolder_ViewBinding(final DeliveryOrderListAdapter.DeliveryOrderListHolder target,
        View source) {
        this.target = target;

        // Each required lookup fails with an error naming the field if the id is absent or the
        // view has another type, so a layout lacking any of these ids cannot be bound at all.
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
        target.tvOrderNumberAndHandler = Utils.findRequiredViewAsType(source, R.id.tv_order_number_and_handler, "field 'tvOrderNumberAndHandler'", TextView.class);
        target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
        target.tvWarehouse = Utils.findRequiredViewAsType(source, R.id.tv_warehouse, "field 'tvWarehouse'", TextView.class);
        target.tvProductCategory = Utils.findRequiredViewAsType(source, R.id.tv_product_category, "field 'tvProductCategory'", NumberTextView.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", NumberTextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);

        View view;
        // Each clickable layout is found once, cast into the holder's field and remembered
        // locally; the error text names both the field and the click method because both depend on
        // this id.
        view = Utils.findRequiredView(source, R.id.ll_del, "field 'llDel' and method 'onViewClicked'");
        target.llDel = Utils.castView(view, R.id.ll_del, "field 'llDel'", LinearLayout.class);
        llDelView = view;
        // ButterKnife's debouncing listener drops a click that arrives while an earlier one is
        // still pending, so a double tap does not fire the action twice. All four actions share
        // target.onViewClicked, which receives the clicked view and can tell them apart by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_print, "field 'llPrint' and method 'onViewClicked'");
        target.llPrint = Utils.castView(view, R.id.ll_print, "field 'llPrint'", LinearLayout.class);
        llPrintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
        target.ivCompleted = Utils.findRequiredViewAsType(source, R.id.iv_completed, "field 'ivCompleted'", ImageView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeMenuLayout.class);
        target.tvExpress = Utils.findRequiredViewAsType(source, R.id.tv_express, "field 'tvExpress'", TextView.class);

        view = Utils.findRequiredView(source, R.id.ll_input_express, "field 'llInputExpress' and method 'onViewClicked'");
        target.llInputExpress = Utils.castView(view, R.id.ll_input_express, "field 'llInputExpress'", LinearLayout.class);
        llInputExpressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvPrintNumber = Utils.findRequiredViewAsType(source, R.id.tv_print_number, "field 'tvPrintNumber'", TextView.class);

        view = Utils.findRequiredView(source, R.id.ll_cloud_print, "field 'llCloudPrint' and method 'onViewClicked'");
        target.llCloudPrint = Utils.castView(view, R.id.ll_cloud_print, "field 'llCloudPrint'", LinearLayout.class);
        llCloudPrintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // emptyView is stored as a plain View, so no type cast is needed here.
        target.emptyView = Utils.findRequiredView(source, R.id.empty, "field 'emptyView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is read into a local, checked and cleared before anything else, so any later
        // call throws instead of touching a holder that has already been released.
        DeliveryOrderListAdapter.DeliveryOrderListHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Every view reference bound in the constructor is released here, in the same set of
        // seventeen fields.
        target.tvOrderTime = null;
        target.tvOrderNumberAndHandler = null;
        target.tvCustomerName = null;
        target.tvWarehouse = null;
        target.tvProductCategory = null;
        target.tvTotalAmount = null;
        target.tvRemark = null;
        target.llDel = null;
        target.llPrint = null;
        target.tvOrderType = null;
        target.ivCompleted = null;
        target.swipeLayout = null;
        target.tvExpress = null;
        target.llInputExpress = null;
        target.tvPrintNumber = null;
        target.llCloudPrint = null;
        target.emptyView = null;

        // Listeners are removed through the remembered views because the holder's matching fields
        // were already nulled above; skipping this would leave the old click handlers attached to
        // the views.
        llDelView.setOnClickListener(null);
        llDelView = null;
        llPrintView.setOnClickListener(null);
        llPrintView = null;
        llInputExpressView.setOnClickListener(null);
        llInputExpressView = null;
        llCloudPrintView.setOnClickListener(null);
        llCloudPrintView = null;
    }
}
