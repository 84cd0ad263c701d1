/*
 * Adapts a list of delivery orders to recycler rows. setOrders replaces the list and redraws it,
 * and each holder fills its views from one DeliveryOrder. Which action buttons a row shows depends
 * on the order status, the staff session and two injected services. A tap on one of the four
 * swipe-menu actions closes the menu and goes to the inherited listener with the row position. A
 * keyword set through setSearchText is highlighted in the remark, customer and order-number texts
 * on the next bind.
 */
package com.cytatix.operator.biz.delivery.order;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.pojo.DeliveryOrder;
import com.cytatix.operator.pojo.OrderExpressInfo;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.ModuleChecker;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.BaseRvAdapter;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.SwipeMenuLayout;
import com.branovo.operator.R;

import java.util.List;

import javax.inject.Inject;

/**
 * @desc 配送列表adapter
 */

public class DeliveryOrderListAdapter extends BaseRvAdapter<DeliveryOrderListAdapter.DeliveryOrderListHolder> {

    /**
     * Null until setOrders is first called; getItemCount and getItem treat null as an empty list.
     */
    private List<DeliveryOrder> orders;

    /**
     * Number of decimal places passed to the formatter for each order's delivered quantity.
     */
    private int decimalDigits;
    /**
     * Keyword highlighted in bound rows; starts as an empty string so binding never receives null
     * before a search.
     */
    private String searchText;

    /**
     * Both injected fields are filled by the inject call in the constructor and are read on every
     * bind.
     */
    @Inject
    DataManager shopComponent;
    @Inject
    ModuleChecker expressSwitch;

    DeliveryOrderListAdapter(int decimalDigits) {
        // Injection must come first, since every bind reads shopComponent and expressSwitch.
        KpApp.getAppComponent().getViewInjector().inject(this);
        this.decimalDigits = decimalDigits;
        searchText = "";
    }

    @Override
    protected View inflateItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_ship_order_list_item, parent, false);
    }

    /**
     * Returns null instead of throwing when the list is absent or the position is at or past its
     * end, e.g. position 5 on a five-item list. The fragment's click handler checks for this null.
     */
    public DeliveryOrder getItem(int position) {
        if (orders != null && orders.size() > position) {
            return orders.get(position);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return orders != null ? orders.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull DeliveryOrderListHolder holder, int position) {
        holder.bind(getItem(position), searchText);
    }

    @Override
    protected DeliveryOrderListHolder createViewHolder(View view, int viewType) {
        return new DeliveryOrderListHolder(view);
    }

    /**
     * Replaces the whole list by reference and redraws every row.
     */
    public void setOrders(List<DeliveryOrder> orders) {
        this.orders = orders;
        notifyDataSetChanged();
    }

    /**
     * Only stores the keyword; rows pick it up on their next bind, such as the full redraw that
     * follows setOrders.
     */
    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    /**
     * Row holder whose views are filled by the generated binding class. Holders are recycled
     * between orders, so bind resets the text or visibility of each view it controls on every
     * call.
     */
    class DeliveryOrderListHolder extends BaseRvAdapter.BaseViewHolder {
        @BindView(R.id.tv_order_time)
        TextView tvOrderTime;
        @BindView(R.id.tv_order_number_and_handler)
        TextView tvOrderNumberAndHandler;
        @BindView(R.id.tv_customer_name)
        TextView tvCustomerName;
        @BindView(R.id.tv_warehouse)
        TextView tvWarehouse;
        @BindView(R.id.tv_product_category)
        NumberTextView tvProductCategory;
        @BindView(R.id.tv_total_amount)
        NumberTextView tvTotalAmount;
        @BindView(R.id.tv_remark)
        TextView tvRemark;
        @BindView(R.id.ll_del)
        LinearLayout llDel;
        @BindView(R.id.ll_print)
        LinearLayout llPrint;
        @BindView(R.id.tv_order_type)
        TextView tvOrderType;
        @BindView(R.id.iv_completed)
        ImageView ivCompleted;
        @BindView(R.id.swipe_layout)
        SwipeMenuLayout swipeLayout;
        @BindView(R.id.tv_express)
        TextView tvExpress;
        @BindView(R.id.ll_input_express)
        LinearLayout llInputExpress;
        @BindView(R.id.tv_print_number)
        TextView tvPrintNumber;
        @BindView(R.id.ll_cloud_print)
        LinearLayout llCloudPrint;
        @BindView(R.id.empty)
        View emptyView;

        DeliveryOrderListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(DeliveryOrder order, String searchText) {
            // Order number and follower name are joined by two spaces; search highlighting at the
            // end of bind runs on this text.
            tvOrderNumberAndHandler.setText(String.format("%s  %s", order.orderNo, order.followName));
            tvOrderTime.setText(DateUtil.formatRelativeTime(order.createTime));

            // Without a company only the customer name is shown; with one, name and company are
            // combined through the dot2 format string.
            tvCustomerName.setText(TextUtils.isEmpty(order.customerCompany) ? order.customerName :
                    String.format(getItemContext().getString(R.string.dot2), order.customerName, order.customerCompany));
            // Express entry is offered only when module 4 is enabled and the status is not 2, so
            // status-2 orders never show it.
            llInputExpress.setVisibility(expressSwitch.isModule4Enabled() && order.orderStatus != 2
                    ? View.VISIBLE : View.GONE);
            // This visibility is overridden below, where the express label also requires at least
            // one express record on the order.
            tvExpress.setVisibility(expressSwitch.isModule4Enabled() ? View.VISIBLE : View.GONE);
            // In single-warehouse mode the text is blanked rather than hidden, which still clears
            // a previous order's warehouse from a recycled row.
            tvWarehouse.setText(shopComponent.getCorporationManager().isMultiWarehouse() ? order.warehouseName : "");
            tvRemark.setText(order.remark);
            tvRemark.setVisibility(TextUtils.isEmpty(order.remark) ? View.GONE : View.VISIBLE);
            tvProductCategory.setText(String.valueOf(order.productCount));
            tvTotalAmount.setText(NumberFormatUtil.formatHalfUp(order.deliverQuantity, decimalDigits));
            // A zero count shows the unprinted label in one colour. Any other count goes through
            // the have_to_print_format string in a second colour. Both text and colour are reset
            // on each bind.
            if (order.printCount == 0) {
                //未打印状态
                tvPrintNumber.setText(R.string.unprinted);
                tvPrintNumber.setTextColor(ContextCompat.getColor(getItemContext(), R.color.color_FF9800));
            } else {
                tvPrintNumber.setText(String.format(getItemContext().getString(R.string.have_to_print_format),
                        order.printCount));
                tvPrintNumber.setTextColor(ContextCompat.getColor(getItemContext(), R.color.color_7F7F7F));
            }

            List<OrderExpressInfo> orderExpressEntities;
            // The null and empty checks keep get(0) from failing; only the first record's name is
            // shown, e.g. with two express records the second is ignored.
            if (expressSwitch.isModule4Enabled() && (orderExpressEntities = order.orderExpressEntities) != null &&
                    !orderExpressEntities.isEmpty()) {
                tvExpress.setVisibility(View.VISIBLE);
                tvExpress.setText(order.orderExpressEntities.get(0).expressName);
            } else {
                tvExpress.setVisibility(View.GONE);
                tvExpress.setText("");
            }

            // Every branch sets the same six views, so nothing from a previously bound order
            // survives recycling. Status 1 shows print, cloud print, the completed icon and the
            // spacer. Status 2 shows only the order-type label, and any other status hides all
            // six.
            switch (order.orderStatus) {
                case 1: {
                    tvOrderType.setVisibility(View.GONE);
                    llPrint.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.VISIBLE);
                    ivCompleted.setVisibility(View.VISIBLE);
                    llCloudPrint.setVisibility(View.VISIBLE);
                    // 自己的单，或者是老板且有相应权限，才能作废
                    if (order.followId == SessionManager.getInstance().getStaffId()
                            || !SessionManager.getInstance().getStaffRead().notBoss()
                            && AuthorityUtils.canOrder(4L)) {
                        llDel.setVisibility(View.VISIBLE);
                    } else {
                        llDel.setVisibility(View.GONE);
                    }
                    break;
                }
                case 2: {
                    llDel.setVisibility(View.GONE);
                    emptyView.setVisibility(View.GONE);
                    llPrint.setVisibility(View.GONE);
                    llCloudPrint.setVisibility(View.GONE);
                    ivCompleted.setVisibility(View.GONE);
                    tvOrderType.setVisibility(View.VISIBLE);
                    break;
                }
                default: {
                    llDel.setVisibility(View.GONE);
                    llPrint.setVisibility(View.GONE);
                    llCloudPrint.setVisibility(View.GONE);
                    tvOrderType.setVisibility(View.GONE);
                    ivCompleted.setVisibility(View.GONE);
                    emptyView.setVisibility(View.GONE);
                    break;
                }
            }
            // Highlighting runs after all texts are set so it applies to this order's text rather
            // than being replaced by a later setText.
            ViewUtils.highlightSubstring(tvRemark, searchText);
            ViewUtils.highlightSubstring(tvCustomerName, searchText);
            ViewUtils.highlightSubstring(tvOrderNumberAndHandler, searchText);
        }

        @Override
        public int getClickViewId() {
            return R.id.root;
        }

        @OnClick({R.id.ll_del, R.id.ll_print, R.id.ll_input_express, R.id.ll_cloud_print})
        public void onViewClicked(View view) {
            // The swipe menu is closed before forwarding so the row slides back whatever the
            // listener does next; getAdapterPosition supplies the row's current adapter position.
            swipeLayout.closeMenu();
            if (listener != null) {
                listener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}
