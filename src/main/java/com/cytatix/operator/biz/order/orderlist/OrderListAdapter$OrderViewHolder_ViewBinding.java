/*
 * Attaches the views of one order row to the fields of an OrderViewHolder and sends the row's
 * button clicks to that holder. The constructor looks up each id in the inflated row and casts the
 * view to its declared type. Six clickable layouts also get a debouncing listener that calls
 * target.onViewClick, and each of these views is kept in a private field. unbind later nulls every
 * holder field and removes those six listeners, and it may run only once per binding.
 */
package com.cytatix.operator.biz.order.orderlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.SwipeMenuLayout;
import com.branovo.operator.R;

public class OrderListAdapter$OrderViewHolder_ViewBinding implements Unbinder
{
    /**
     * Holds the bound holder until unbind; once it is null, the bindings count as cleared.
     */
    private OrderListAdapter.OrderViewHolder target;

    /**
     * This and the next five fields each keep one clickable view. unbind nulls the holder's own
     * fields before it removes the listeners, so it needs these copies to reach the views.
     */
    private View outStockView;

    private View sendAllView;

    private View printView;

    private View servicePrintView;

    private View editView;

    private View inputExpressView;

    /**
     * Fails fast while it binds: findRequiredView throws if the id is absent from source, and
     * castView throws if the view has another type. The quoted description names the field in the
     * error message, so every id used here must exist in the row layout.
     */
    @UiThread
    public OrderListAdapter$OrderViewHolder_ViewBinding (final OrderListAdapter.OrderViewHolder target,
                                                         View source)
    {
        this.target = target;

        target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field " +
                "'tvCustomerName'",
                TextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'",
                TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'",
                TextView.class);
        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field " +
                "'tvOrderNumber'",
                TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'",
                TextView.class);
        // This one variable is reused for each clickable lookup, and after each lookup it is
        // copied into the matching private field.
        View view;
        view = Utils.findRequiredView(source, R.id.ll_out_stock, "field 'llOutStock' and method " +
                "'onViewClick'");
        target.llOutStock = Utils.castView(view, R.id.ll_out_stock, "field 'llOutStock'",
                LinearLayout.class);
        outStockView = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // dispatched, so a quick double tap calls onViewClick once. All six listeners call the
        // same method, which branches on the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick (View clicked)
            {
                target.onViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_send_all, "field 'llSendAll' and method " +
                "'onViewClick'");
        target.llSendAll = Utils.castView(view, R.id.ll_send_all, "field 'llSendAll'",
                LinearLayout.class);
        sendAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick (View clicked)
            {
                target.onViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_print, "field 'llPrint' and method 'onViewClick'");
        target.llPrint = Utils.castView(view, R.id.ll_print, "field 'llPrint'",
                LinearLayout.class);
        printView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick (View clicked)
            {
                target.onViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_service_print, "field 'llServicePrint' and" +
                " method 'onViewClick'");
        target.llServicePrint = Utils.castView(view, R.id.ll_service_print,
                "field 'llServicePrint'",
                LinearLayout.class);
        servicePrintView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick (View clicked)
            {
                target.onViewClick(clicked);
            }
        });
        // tvDebt is bound between the clickable views; each lookup is independent, so the order of
        // the lookups does not matter.
        target.tvDebt = Utils.findRequiredViewAsType(source, R.id.tv_debt, "field 'tvDebt'",
                TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_edit, "field 'llEdit' and method 'onViewClick'");
        target.llEdit = Utils.castView(view, R.id.ll_edit, "field 'llEdit'",
                LinearLayout.class);
        editView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick (View clicked)
            {
                target.onViewClick(clicked);
            }
        });
        target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field " +
                "'tvOrderType'",
                TextView.class);
        target.ivSent = Utils.findRequiredViewAsType(source, R.id.iv_sent, "field 'ivSent'",
                ImageView.class);
        target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'",
                TextView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'",
                SwipeMenuLayout.class);
        // ivCloud is read from R.id.tv_cloud and typed as TextView, matching the holder's
        // declaration.
        target.ivCloud = Utils.findRequiredViewAsType(source, R.id.tv_cloud, "field 'ivCloud'",
                TextView.class);
        target.tvPrint = Utils.findRequiredViewAsType(source, R.id.tv_print, "field 'tvPrint'",
                TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_input_express, "field 'llInputExpress' and " +
                "method 'onViewClick'");
        target.llInputExpress = Utils.castView(view, R.id.ll_input_express,
                "field 'llInputExpress'",
                LinearLayout.class);
        inputExpressView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick (View clicked)
            {
                target.onViewClick(clicked);
            }
        });
        target.tvExpress = Utils.findRequiredViewAsType(source, R.id.tv_express, "field 'tvExpress'",
                TextView.class);
        target.tvPrintNumber = Utils.findRequiredViewAsType(source, R.id.tv_print_number,
                "field 'tvPrintNumber'",
                TextView.class);
        // lineRemark has no cast because the holder declares it as a plain View.
        target.lineRemark = Utils.findRequiredView(source, R.id.line_remark, "field 'lineRemark'");
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'",
                TextView.class);
        target.tvTotalText = Utils.findRequiredViewAsType(source, R.id.tv_total_text, "field" +
                " 'tvTotalText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind ()
    {
        // Copies target to a local because the field is cleared next; a second call finds null and
        // throws instead of clearing twice.
        OrderListAdapter.OrderViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already " +
                "cleared.");
        this.target = null;

        target.tvCustomerName = null;
        target.tvOrderTime = null;
        target.tvMoney = null;
        target.tvOrderNumber = null;
        target.tvRemark = null;
        target.llOutStock = null;
        target.llSendAll = null;
        target.llPrint = null;
        target.llServicePrint = null;
        target.tvDebt = null;
        target.llEdit = null;
        target.tvOrderType = null;
        target.ivSent = null;
        target.tvStore = null;
        target.swipeLayout = null;
        target.ivCloud = null;
        target.tvPrint = null;
        target.llInputExpress = null;
        target.tvExpress = null;
        target.tvPrintNumber = null;
        target.lineRemark = null;
        target.tvTotal = null;
        target.tvTotalText = null;

        // Removing the listeners drops the anonymous listeners, which hold the holder as target,
        // so the views no longer refer to the holder through them.
        outStockView.setOnClickListener(null);
        outStockView = null;
        sendAllView.setOnClickListener(null);
        sendAllView = null;
        printView.setOnClickListener(null);
        printView = null;
        servicePrintView.setOnClickListener(null);
        servicePrintView = null;
        editView.setOnClickListener(null);
        editView = null;
        inputExpressView.setOnClickListener(null);
        inputExpressView = null;
    }
}
