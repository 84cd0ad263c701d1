/*
 * Shows a list of orders in a RecyclerView, one row per Order, with money, debt, delivery, print
 * and remark details and action buttons that depend on permissions and on modules being enabled.
 * The adapter owns the list and three settings: keyword, displayMode and offlineMode.
 * onBindViewHolder passes the first two to OrderViewHolder.bindData, and the inner holder reads
 * offlineMode and settingHelper straight from the adapter. bindData sets the content and
 * visibility of each view for the order's status: invalid, draft or normal. onViewClick forwards
 * some buttons to the adapter listener, starts print screens for others, and closes the swipe
 * menu.
 */
package com.cytatix.operator.biz.order.orderlist;

import android.content.Context;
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
import com.cytatix.operator.biz.print.OfflinePrintEntryActivity;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.OrderExpressInfo;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.ModuleChecker;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.BaseRvAdapter;
import com.cytatix.operator.widget.SwipeMenuLayout;
import com.branovo.operator.R;

import java.util.List;

import javax.inject.Inject;

public class OrderListAdapter extends BaseRvAdapter<OrderListAdapter.OrderViewHolder>
{
    /**
     * The list is stored as given and read on each bind and count. Changes the caller makes to it
     * show up after the caller notifies the adapter.
     */
    private List<Order> orders;
    private Context context;
    private String keyword;
    /**
     * Passed as the second argument to formatHalfUp for every money value in a row (amount, debt,
     * refund); resetDisplayMode changes it.
     */
    private int displayMode = 2;
    /**
     * Filled by the injection call in the constructor; bindData reads it for the module checks, so
     * it must be set before the first bind.
     */
    @Inject
    ModuleChecker settingHelper;

    public OrderListAdapter (Context context, List<Order> orders)
    {
        KpApp.getAppComponent().getViewInjector().inject(this);
        this.orders = orders;
        this.context = context;
        // Starts empty so the first binds highlight nothing until setKeyword is called.
        this.keyword = "";
    }

    @Override
    protected View inflateItemView(ViewGroup parent, int viewType)
    {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_of_order, parent, false);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder holder, int position)
    {
        // Hands over the adapter's current keyword and displayMode on every bind, so a recycled
        // holder never keeps old values.
        holder.bindData(orders.get(position), context, keyword, displayMode);
    }

    @Override
    public int getItemCount()
    {
        // A null list yields zero rows instead of throwing.
        return orders != null ? orders.size() : 0;
    }

    @Override
    protected OrderViewHolder createViewHolder(View v, int viewType)
    {
        return new OrderViewHolder(v);
    }

    public void resetDisplayMode (int displayMode)
    {
        this.displayMode = displayMode;
        // A full refresh is needed because each visible row prints its money with the old mode
        // until it is bound again.
        notifyDataSetChanged();
    }

    public void setOfflineMode (boolean offlineMode)
    {
        // Does not notify, so rows already shown keep their layout until they are next bound;
        // onViewClick reads the field at click time, so printing follows the new value at once.
        this.offlineMode = offlineMode;
    }

    public void setKeyword (String keyword)
    {
        // Also does not notify; the new keyword is applied only when rows are next bound.
        this.keyword = keyword;
    }

    /**
     * An inner, non-static class, so holders read offlineMode, settingHelper and the base
     * adapter's listener from the adapter that owns them.
     */
    public class OrderViewHolder extends BaseViewHolder
    {
        //界面显示相关
        @BindView(R.id.tv_customer_name)
        TextView tvCustomerName;
        @BindView(R.id.tv_order_time)
        TextView tvOrderTime;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_order_number)
        TextView tvOrderNumber;
        @BindView(R.id.tv_remark)
        TextView tvRemark;
        @BindView(R.id.ll_out_stock)
        LinearLayout llOutStock;
        @BindView(R.id.ll_send_all)
        LinearLayout llSendAll;
        @BindView(R.id.ll_print)
        LinearLayout llPrint;
        @BindView(R.id.ll_service_print)
        LinearLayout llServicePrint;
        @BindView(R.id.tv_debt)
        TextView tvDebt;
        @BindView(R.id.ll_edit)
        LinearLayout llEdit;
        @BindView(R.id.tv_order_type)
        TextView tvOrderType;
        @BindView(R.id.iv_sent)
        ImageView ivSent;
        @BindView(R.id.tv_store)
        TextView tvStore;
        @BindView(R.id.swipe_layout)
        SwipeMenuLayout swipeLayout;
        @BindView(R.id.tv_cloud)
        TextView ivCloud;
        @BindView(R.id.tv_print)
        TextView tvPrint;
        @BindView(R.id.ll_input_express)
        LinearLayout llInputExpress;
        @BindView(R.id.tv_express)
        TextView tvExpress;
        @BindView(R.id.tv_print_number)
        TextView tvPrintNumber;
        @BindView(R.id.line_remark)
        View lineRemark;
        @BindView(R.id.tv_total)
        TextView tvTotal;
        @BindView(R.id.tv_total_text)
        TextView tvTotalText;

        /**
         * Both are saved by bindData so onViewClick can use the order and context shown in this
         * row; they shadow the adapter's context.
         */
        private Context context;
        private Order order;

        OrderViewHolder(View view)
        {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Holders are recycled, so each branch sets most affected views both visible and hidden,
         * and the later blocks of the normal branch override earlier ones. The order of these
         * blocks decides the final state.
         */
        public void bindData(Order order, Context context, String keyword, int displayMode)
        {
            this.order = order;
            this.context = context;
            String orderNumberName;
            // Without an order number, the follow name is shown when it is empty or canOrder(1)
            // passes, otherwise "". With one, the number is formatted with the follow name only if
            // that name is non-empty and canOrder(1) passes, else with "".
            if (TextUtils.isEmpty(order.orderNum))
            {
                orderNumberName = TextUtils.isEmpty(order.followName) || AuthorityUtils
                        .canOrder(1L) ? order.followName : "";
            } else
            {
                orderNumberName = String.format(context.getString(R.string.space_format),
                        order.orderNum, !TextUtils.isEmpty(order.followName) && AuthorityUtils
                                .canOrder(1L) ?
                                order.followName : "");
            }
            tvOrderNumber.setText(orderNumberName);

            tvOrderTime.setText(DateUtil.formatRelativeTime(order.completeStatusTime));

            // The company is added through the dot2 format only when present; otherwise the
            // customer name is shown alone.
            String displayName = TextUtils.isEmpty(order.customerCompany) ? order.customerName :
                    String.format(context.getString(R.string.dot2),
                            order.customerName, order.customerCompany);
            tvCustomerName.setText(displayName);

            tvMoney.setText(NumberFormatUtil.formatHalfUp(order.receivable, displayMode));
            if (!offlineMode)
            {
                // Quantity uses the corporation's decimal places instead of displayMode, and is
                // followed by the unit text in parentheses.
                tvTotal.setText(String.format("%s(%s)",
                        NumberFormatUtil.formatHalfUp(this.order.quantity, CorpDataUtils.getDecimalPlaces()),
                        order.unitAggregate));
            } else
            {
                tvTotalText.setVisibility(View.GONE);
                tvTotal.setVisibility(View.GONE);
            }
            // Bit 2 of orderTag selects the red debt/refund text; without it the row shows the
            // green no-debt text.
            if ((order.orderTag & 2) != 0)
            {
                tvDebt.setTextColor(this.context.getResources().getColor(R.color.kpRed));
                double receivable = order.receivable;
                double received = order.received;
                String debtAmount;
                // Shows the positive gap: receivable 100 and received 30 give a debt of 70;
                // receivable 50 and received 80 give a refund of 30; equal values take the refund
                // text with 0.
                if (receivable > received)
                {
                    debtAmount = this.context.getString(R.string.order_debt_format,
                            NumberFormatUtil.formatHalfUp(receivable - received, displayMode));
                } else
                {
                    debtAmount = this.context.getString(R.string.wait_refund,
                            NumberFormatUtil.formatHalfUp(received - receivable, displayMode));
                }
                tvDebt.setText(debtAmount);
            } else
            {
                tvDebt.setTextColor(this.context.getResources().getColor(R.color.kpGreen));

                tvDebt.setText(R.string.no_debt);
            }

            // A store is shown only when it has a name and the corporation allows negative stock.
            if (!TextUtils.isEmpty(order.storeName) && CorpDataUtils
                    .isNegativeStockAllowed())
            {
                tvStore.setVisibility(View.VISIBLE);
                // Names longer than four characters are cut to their first four and passed through
                // dot_format; names of four characters or fewer appear unchanged.
                tvStore.setText(order.storeName.length() > 4 ? String
                        .format(getItemContext().getString(R.string.dot_format),
                                order.storeName.substring(0, 4)) : order.storeName);
            } else
            {
                tvStore.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(order.remark))
            {
                tvRemark.setVisibility(View.GONE);
                lineRemark.setVisibility(View.GONE);
            } else
            {
                tvRemark.setVisibility(View.VISIBLE);
                lineRemark.setVisibility(View.VISIBLE);
                tvRemark.setText(order.remark);
            }
            // Only the first express entry's name is shown, even when the order has several.
            List<OrderExpressInfo> orderExpressEntities = order.orderExpressEntities;
            if (orderExpressEntities != null && !orderExpressEntities.isEmpty())
            {
                tvExpress.setText(order.orderExpressEntities.get(0).expressName);
                tvExpress.setVisibility(View.VISIBLE);
            } else
            {
                tvExpress.setVisibility(View.GONE);
            }
            // Zero prints show the unprinted text in orange; any other count goes into
            // have_to_print_format in grey.
            if (order.printCount == 0)
            {
                tvPrintNumber.setText(R.string.unprinted);
                tvPrintNumber.setTextColor(
                        ContextCompat.getColor(context, R.color.color_FF9800));

            } else
            {
                tvPrintNumber.setText(String.format(context.getString(R.string
                                .have_to_print_format),
                        order.printCount));
                tvPrintNumber.setTextColor(
                        ContextCompat.getColor(context, R.color.color_7F7F7F));
            }

            // Runs after the texts are set, because it marks the keyword in the text each view
            // already holds.
            ViewUtils.highlightSubstring(tvRemark, keyword);
            ViewUtils.highlightSubstring(tvOrderNumber, keyword);
            ViewUtils.highlightSubstring(tvCustomerName, keyword);
            // The cloud marker is shown only for orders with source 2; the same value also allows
            // editing below.
            ivCloud.setVisibility(this.order.source == 2 ? View.VISIBLE :
                    View.GONE);
            // Hidden first so that only the normal branch can show it.
            llInputExpress.setVisibility(View.GONE);
            // invalidated order
            if ((order.orderStatus & 8) != 0)
            {
                // Reached when bit 8 of orderStatus is set. It is tested before bit 1, so an order
                // with both bits shows as invalid, greyed out and with every action hidden.
                tvCustomerName.setTextColor(
                        ContextCompat.getColor(getItemContext(), R.color.color_7F7F7F));
                tvMoney.setTextColor(
                        ContextCompat.getColor(getItemContext(), R.color.color_7F7F7F));
                tvDebt.setText("");
                tvDebt.setVisibility(View.INVISIBLE);
                llOutStock.setVisibility(View.GONE);
                llSendAll.setVisibility(View.GONE);
                llPrint.setVisibility(View.GONE);
                llServicePrint.setVisibility(View.GONE);
                llEdit.setVisibility(View.GONE);
                ivSent.setVisibility(View.GONE);
                tvOrderType.setVisibility(View.VISIBLE);
                tvOrderType.setText(R.string.order_invalid);
                tvOrderType.setTextColor(
                        this.context.getResources().getColor(R.color.color_7F7F7F));
                tvOrderType.setBackgroundResource(R.drawable.shape_eaf1ff_round_2dp);
            } else if ((order.orderStatus & 1) != 0)
            {
                // draft order
                tvCustomerName.setTextColor(
                        ContextCompat.getColor(getItemContext(), R.color.black));
                tvMoney.setTextColor(
                        ContextCompat.getColor(getItemContext(), R.color.black));
                tvDebt.setText("");
                tvDebt.setVisibility(View.INVISIBLE);
                // Draft orders hide the delivery actions and debt but keep print and service
                // print; edit depends only on cashier authority.
                llOutStock.setVisibility(View.GONE);
                llSendAll.setVisibility(View.GONE);
                llPrint.setVisibility(View.VISIBLE);
                llServicePrint.setVisibility(View.VISIBLE);
                llEdit.setVisibility(AuthorityUtils.hasCashierAuthority() ? View.VISIBLE :
                        View.GONE);
                ivSent.setVisibility(View.GONE);
                tvOrderType.setVisibility(View.VISIBLE);
                tvOrderType.setText(R.string.order_draft);
                tvOrderType.setTextColor(
                        this.context.getResources().getColor(R.color.kpGreen));
                tvOrderType.setBackgroundResource(R.drawable.shape_dbffdb_round_2dp);
            } else
            {
                // Normal orders: debt is visible again, and the blocks below set the action
                // buttons in order.
                tvCustomerName.setTextColor(
                        ContextCompat.getColor(getItemContext(), R.color.black));
                tvMoney.setTextColor(
                        ContextCompat.getColor(getItemContext(), R.color.black));
                tvDebt.setVisibility(View.VISIBLE);
                // Express entry needs online mode, delivery type 0 and module 4 enabled.
                if (!offlineMode && order.deliveryType == 0 && settingHelper
                        .isModule4Enabled())
                {
                    llInputExpress.setVisibility(View.VISIBLE);
                }

                // Exactly one rule applies here: the ultimate edition with delivery type 0 and
                // authorities 256 and 512 shows out-of-stock; delivery type 1 with authority 512
                // and at least one warehouse shows send-all; anything else hides both. Both cases
                // require delivery status 0.
                if (CorpDataUtils.getCorporation()
                        .isUltimate() && order.deliveryStatus == 0
                        && order.deliveryType == 0 && AuthorityUtils
                        .hasCommonAuthority(256L) &&
                        AuthorityUtils.hasCommonAuthority(512L))
                {
                    llOutStock.setVisibility(View.VISIBLE);
                    llSendAll.setVisibility(View.GONE);
                } else if (order.deliveryStatus == 0
                        && order.deliveryType == 1 && AuthorityUtils
                        .hasCommonAuthority(512L) &&
                        CorpDataUtils.getWarehouses(false).size() > 0)
                {
                    llOutStock.setVisibility(View.GONE);
                    llSendAll.setVisibility(View.VISIBLE);
                } else
                {
                    llOutStock.setVisibility(View.GONE);
                    llSendAll.setVisibility(View.GONE);
                }
                llPrint.setVisibility(View.VISIBLE);
                llServicePrint.setVisibility(View.VISIBLE);
                // Edit needs canOrder(4) plus either source 2, or source 1 with cashier authority.
                if (AuthorityUtils.canOrder(4L))
                {
                    if (order.source == 2 || (order.source == 1 && AuthorityUtils.hasCashierAuthority()))
                    {
                        llEdit.setVisibility(View.VISIBLE);
                    } else
                    {
                        llEdit.setVisibility(View.GONE);
                    }
                } else
                {
                    llEdit.setVisibility(View.GONE);
                }

                switch (order.deliveryStatus)
                {
                    case 0:
                        ivSent.setVisibility(View.GONE);
                        tvOrderType.setVisibility(View.VISIBLE);
                        tvOrderType.setText(R.string.delivery_wait);
                        tvOrderType.setTextColor(context.getResources().getColor(R.color
                                .color_FF8200));
                        tvOrderType.setBackgroundResource(R.drawable.shape_ffe9d3_round_2dp);
                        break;
                    case 1:
                        ivSent.setVisibility(View.GONE);
                        tvOrderType.setVisibility(View.VISIBLE);
                        // The ratio is scaled and truncated, not rounded: 0.456 becomes "45".
                        tvOrderType.setText(String
                                .format(context.getString(R.string.delivery_ratio_format),
                                        String.valueOf((int) (order.deliveryRatio * 100d))));
                        tvOrderType.setTextColor(this.context.getResources().getColor(R.color
                                .color_FF8200));
                        tvOrderType.setBackgroundResource(R.drawable.shape_ffe9d3_round_2dp);
                        break;
                    case 2:
                        ivSent.setVisibility(View.VISIBLE);
                        tvOrderType.setVisibility(View.GONE);
                        // A delivered order with delivery type 1 loses the edit button granted
                        // above.
                        if (order.deliveryType == 1)
                        {
                            llEdit.setVisibility(View.GONE);
                        }
                        break;
                }
                // Placed after the delivery switch so that disabling module 1 hides the sent icon
                // and both delivery buttons whatever was chosen earlier.
                if (!settingHelper.isModule1Enabled())
                {
                    ivSent.setVisibility(View.GONE);
                    llOutStock.setVisibility(View.GONE);
                    llSendAll.setVisibility(View.GONE);
                }

                // Runs last, so offline mode removes the delivery and service print actions after
                // all other rules and relabels the print button.
                if (offlineMode)
                {
                    tvPrint.setText(R.string.print);
                    llOutStock.setVisibility(View.GONE);
                    llSendAll.setVisibility(View.GONE);
                    llServicePrint.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Called through the debouncing listeners of the binding class. It acts on the order from
         * the latest bindData.
         */
        @OnClick({R.id.ll_out_stock, R.id.ll_send_all, R.id.ll_print, R.id.ll_edit,
                R.id.ll_service_print,
                R.id.ll_input_express})
        public void onViewClick(View v)
        {
            switch (v.getId())
            {
                case R.id.ll_input_express:
                case R.id.ll_send_all:
                case R.id.ll_edit:
                case R.id.ll_out_stock:
                    // Passes the current adapter position so the listener can find the order; with
                    // no listener set, the click does nothing.
                    if (listener != null) listener.onItemClick(v, getAdapterPosition());
                    break;
                case R.id.ll_print:
                    // Reads offlineMode when the button is clicked, so it uses the adapter's
                    // current value instead of the one at bind time.
                    if (offlineMode)
                    {
                        OfflinePrintEntryActivity.startForOrder(context, order.orderId);
                    } else
                    {
                        PrintEntryActivity.startOrderPrint(context, order, false);
                    }
                    break;
                case R.id.ll_service_print:
                    PrintEntryActivity.startCloudType0(context, order.orderId, false);
                    break;
                default:
                    break;
            }
            // Closes the swipe menu after every handled click, including ids that match no case.
            swipeLayout.closeMenu();
        }

        /**
         * Gives the base holder the id of the row's root view.
         */
        @Override
        public int getClickViewId()
        {
            return R.id.root;
        }
    }

    /**
     * Defaults to false (online). The holders read it both while binding and when a button is
     * clicked.
     */
    private boolean offlineMode;
}
