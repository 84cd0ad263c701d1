/*
 * Displays a list of stock orders as swipeable rows, each showing amounts, quantities, debt, print
 * count, warehouse and a status badge, with actions for printing, cloud printing, editing and
 * stocking in. The adapter holds the order list and display settings (amount visibility, quantity
 * scale, search keyword) and hands them to OrderViewHolder.bind for each position. bind sets every
 * view afresh because holders are reused. Print and cloud-print clicks start PrintEntryActivity
 * directly from the holder, while edit and in-stock clicks go to the item listener with the
 * adapter position. Each click then closes the swipe menu.
 */
package com.cytatix.operator.biz.stockorder.orderlist;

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
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.pojo.StockOrder;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.BaseRvAdapter;
import com.cytatix.operator.widget.SwipeMenuLayout;
import com.branovo.operator.R;

import java.util.List;

public class StockOrderListAdapter extends BaseRvAdapter<StockOrderListAdapter.OrderViewHolder> {
    /**
     * The given list reference is kept as is, and getItemCount treats null as an empty list.
     */
    private List<StockOrder> orders;
    private boolean showAmount;
    private String keyword;
    private Context context;
    /**
     * Stays 0 until setQuantityScale is called, so quantities are formatted at scale 0 before
     * then.
     */
    private int quantityScale;

    StockOrderListAdapter(Context context, List<StockOrder> orders, boolean showAmount) {
        this.orders = orders;
        this.context = context;
        // Starts empty rather than null, so bind always hands highlightSubstring a string.
        this.keyword = "";
        this.showAmount = showAmount;
    }

    @Override
    protected OrderViewHolder createViewHolder(View view, int viewType) {
        return new OrderViewHolder(view);
    }

    @Override
    protected View inflateItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_of_stockorder, parent, false);
    }

    @Override public void onBindViewHolder(@NonNull OrderViewHolder holder, int position) {
        // The money scale is fixed at 2 here, while the quantity scale comes from
        // setQuantityScale.
        holder.bind(orders.get(position), showAmount, quantityScale, context, keyword,
                2);

    }

    @Override public int getItemCount() {
        return orders != null ? orders.size() : 0;
    }

    /**
     * Stores the quantity scale and rebinds every row, so visible quantities use it at once.
     */
    void setQuantityScale(int amountScale, int quantityScale) {
        this.quantityScale = quantityScale;
        notifyDataSetChanged();
    }

    /**
     * No rebind happens here, so rows show the new highlight only the next time they are bound.
     */
    void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public static class OrderViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_supplier_info) TextView tvSupplierInfo;
        @BindView(R.id.tv_debt) TextView tvDebt;
        @BindView(R.id.tv_order_time) TextView tvOrderTime;
        @BindView(R.id.tv_money) TextView tvMoney;
        @BindView(R.id.tv_order_number) TextView tvOrderNumber;
        @BindView(R.id.tv_remark) TextView tvRemark;
        @BindView(R.id.ll_print) LinearLayout llPrint;
        @BindView(R.id.ll_service_print) LinearLayout llCloudPrint;
        @BindView(R.id.ll_in_stock) LinearLayout llInStock;
        @BindView(R.id.tv_order_type) TextView tvOrderType;
        @BindView(R.id.tv_warehouse_name) TextView tvWarehouseName;
        @BindView(R.id.swipe_layout) SwipeMenuLayout swipeLayout;
        @BindView(R.id.iv_completed) ImageView ivCompleted;
        @BindView(R.id.ll_edit) LinearLayout llEdit;
        @BindView(R.id.tv_print_number) TextView tvPrintNumber;
        @BindView(R.id.tv_quantity) TextView tvQuantity;
        /**
         * Shown and hidden together with tvRemark.
         */
        @BindView(R.id.view_remark) View vieRemark;

        /**
         * Order last bound to this holder, read by onViewClick.
         */
        private StockOrder order;


        OrderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override public int getClickViewId() { return R.id.root; }

        public void bind(StockOrder order, boolean showAmount, int quantityScale,
                Context context, String keyword, int moeyScale) {
            // Stored first, so a click always acts on the order currently displayed.
            this.order = order;
            //更新权限依赖
            AuthorityUtils.updateVisibilityByAuthority(View.INVISIBLE,
                32L, tvMoney, tvDebt);

            // With showAmount false, the money text is blank and the supplier line shows the total
            // quantity instead of the supplier name.
            tvMoney.setText(showAmount ?
                    NumberFormatUtil.formatHalfUp(order.payableAmount, moeyScale) : "");
            tvSupplierInfo.setText(showAmount ? order.getSupplier() : String.format(
                context.getString(R.string.total_number_format), NumberFormatUtil.formatHalfUp(order.quantity,
                    quantityScale)));
            tvOrderTime.setText(DateUtil.formatRelativeTime(order.createTime));
            // With a follower name, the number line is orderNo and followerName joined through
            // space_format; with an empty name it is orderNo alone.
            String info = String.format(context.getString(R.string.space_format), order.orderNo,
                    order.followerName);
            tvOrderNumber.setText(
                    TextUtils.isEmpty(order.followerName) ? order.orderNo : info);
            if (TextUtils.isEmpty(order.remark)) {
                tvRemark.setVisibility(View.GONE);
                vieRemark.setVisibility(View.GONE);
            } else {
                tvRemark.setVisibility(View.VISIBLE);
                vieRemark.setVisibility(View.VISIBLE);
                tvRemark.setText(order.remark);
            }

            // Highlighting runs after the texts are set, because a later setText would replace the
            // highlighted text.
            ViewUtils.highlightSubstring(tvSupplierInfo, keyword);
            ViewUtils.highlightSubstring(tvRemark, keyword);
            ViewUtils.highlightSubstring(tvOrderNumber, keyword);

            // Debt text appears only when bit 0 of orderTag is set, the status is not 2 and the
            // canProduct check passes; every other order shows no_debt in green. Example: payable
            // 100 and paid 80 give order_debt_format with 20, payable 80 and paid 100 give
            // wait_refund with 20, and equal amounts fall to wait_refund with 0.
            if ((order.orderTag & 1) != 0
                    && order.orderStatus != 2
                    && AuthorityUtils.canProduct(32L)) {
                tvDebt.setTextColor(context.getResources().getColor(R.color.kpRed));
                String debtMoney = order.payableAmount > order.realPayAmount ?
                        String.format(context.getString(R.string.order_debt_format),
                                NumberFormatUtil.formatHalfUp((order.payableAmount - order.realPayAmount),
                                        moeyScale)) : String.format(context
                                .getString(R.string.wait_refund), NumberFormatUtil.formatHalfUp(
                                order.realPayAmount - order.payableAmount, moeyScale));
                // With amounts hidden the debt text is blanked, though the red color is still
                // applied.
                tvDebt.setText(!showAmount ? "" : debtMoney);
            } else {
                tvDebt.setTextColor(context.getResources().getColor(R.color.kpGreen));
                tvDebt.setText(R.string.no_debt);
            }

            // Shown only when isMultiWarehouse returns true and the order has a warehouse name.
            // Names longer than four characters keep their first four, passed through dot_format,
            // so "Warehouse A" becomes "Ware" inside that format.
            if (KpApp.getAppComponent().getDataManager().getCorporationManager().isMultiWarehouse()
                    && !TextUtils.isEmpty(order.warehouseName)) {
                tvWarehouseName.setVisibility(View.VISIBLE);
                tvWarehouseName.setText(this.order.warehouseName.length() > 4 ? String.format(
                    getItemContext().getString(R.string.dot_format),
                    this.order.warehouseName.substring(0, 4)
                ) : this.order.warehouseName);
            } else {
                tvWarehouseName.setVisibility(View.GONE);
            }

            //已失效的订单不可编辑
            llEdit.setVisibility(order.orderStatus != 0 ? View.GONE : View.VISIBLE);
            //失效的订单不可打印
            llPrint.setVisibility(order.orderStatus == 2 ? View.GONE
                    : View.VISIBLE);

            llCloudPrint.setVisibility(
                    order.orderStatus == 2 ? View.GONE
                            : View.VISIBLE);

            // Reset to hidden on every bind because holders are reused; only status 0 with a
            // matching warehouse turns it back on below.
            llInStock.setVisibility(View.GONE);

            if(order.printCount == 0) {
                tvPrintNumber.setText(R.string.unprinted);
                tvPrintNumber.setTextColor(ContextCompat.getColor(getItemContext(), R.color.color_FF9800));
            } else {
                tvPrintNumber.setText(String.format(getItemContext().getString(R.string.have_to_print_format), order.printCount));
                tvPrintNumber.setTextColor(ContextCompat.getColor(getItemContext(), R.color.color_7F7F7F));
            }
            // Quantities here use the quantity scale. The gift part is appended only when gifts
            // are shown and the gift quantity is nonzero.
            String quantityText = String.format("%s %s", context.getString(R.string.total), NumberFormatUtil.formatHalfUp(order.quantity, quantityScale));
            if (KpApp.getAppComponent().getModuleChecker().isModule128Enabled() && order.freeProductQuantity != 0) {
                quantityText = String.format("%s,%s", quantityText, String.format("%s%s", context.getString(R.string.include_gift), NumberFormatUtil.formatHalfUp(order.freeProductQuantity, quantityScale)));
            }

            tvQuantity.setText(quantityText);

            // Status 0 shows a badge with stock-in progress and may offer stock-in. Status 1 hides
            // the badge and shows ivCompleted. Status 2 greys the row, labels it order_invalid and
            // clears the debt text set above. Any other value leaves colors and badge as an
            // earlier bind left them.
            switch (order.orderStatus) {
                case 0:
                    tvSupplierInfo.setTextColor(
                            ContextCompat.getColor(getItemContext(), R.color.black));
                    tvMoney.setTextColor(ContextCompat.getColor(getItemContext(), R.color.black));
                    tvOrderType.setVisibility(View.VISIBLE);
                    ivCompleted.setVisibility(View.INVISIBLE);
                    // The in-stock action is offered only if the order's warehouseId is among
                    // getWarehouseList(true); the loop stops at the first match.
                    if (AuthorityUtils.canOrder(64L)) {
                        for (Warehouse warehouse : KpApp.getAppComponent().getDataManager().getCorporationManager()
                                .getWarehouseList(true)) {
                            if (warehouse.warehouseId == this.order.warehouseId) {
                                llInStock.setVisibility(View.VISIBLE);
                                break;
                            }
                        }
                    }
                    // The percentage is 100 × quantityRealAbs / quantityAbs, raised to at least 1
                    // so small nonzero progress never reads as zero, then rounded down to two
                    // decimals. Example: 250 of 400 gives 62.5, and 2 of 400 gives 0.5, shown as
                    // 1. When quantityRealAbs is zero, no division happens and the pending-stock
                    // text is shown instead.
                    if (order.quantityRealAbs != 0) {
                        //入库百分比
                        double percent = DoubleUtil.divide(DoubleUtil.multiply(100.0, order.quantityRealAbs),
                                order.quantityAbs);
                        if (percent < 1) {
                            percent = 1;
                        }
                        tvOrderType.setText(String.format(getItemContext().getString(R.string.instock_ratio_format),
                                NumberFormatUtil.formatRoundDown(percent, 2)));
                    } else {
                        tvOrderType.setText(getItemContext().getText(R.string.order_pending_stock));
                    }

                    tvOrderType.setTextColor(
                            ContextCompat.getColor(getItemContext(), R.color.color_48587A));
                    tvOrderType.setBackgroundResource(R.drawable.shape_4af1ff_round_2dp);
                    break;

                case 1:

                    tvSupplierInfo.setTextColor(
                            ContextCompat.getColor(getItemContext(), R.color.black));
                    tvMoney.setTextColor(ContextCompat.getColor(getItemContext(), R.color.black));
                    tvOrderType.setVisibility(View.GONE);
                    ivCompleted.setVisibility(View.VISIBLE);

                    break;

                case 2:

                    tvSupplierInfo.setTextColor(
                            ContextCompat.getColor(getItemContext(), R.color.color_7F7F7F));
                    tvMoney.setTextColor(ContextCompat.getColor(getItemContext(), R.color.color_7F7F7F));
                    tvOrderType.setVisibility(View.VISIBLE);
                    ivCompleted.setVisibility(View.INVISIBLE);
                    tvOrderType.setText(getItemContext().getText(R.string.order_invalid));
                    tvOrderType.setTextColor(ContextCompat.getColor(getItemContext(), R.color.color_7F7F7F));
                    tvOrderType.setBackgroundResource(R.drawable.shape_eaf1ff_round_2dp);
                    tvDebt.setText("");
                    break;
                default:
                    break;
            }
        }


        @OnClick({
                R.id.ll_edit,
                R.id.ll_print,
                R.id.ll_service_print,
                R.id.ll_in_stock,
        })
        public void onViewClick(View view) {
            switch (view.getId()) {
                case R.id.ll_print:
                    PrintEntryActivity.startStockOrderPrint(getItemContext(), order, false);
                    break;
                case R.id.ll_service_print:
                    PrintEntryActivity.startCloudType3(getItemContext(), order.orderId, true);
                    break;
                case R.id.ll_edit:
                // Edit and in-stock share one path: the listener, when set, receives the clicked
                // view and adapter position and can tell the two apart by the view's id.
                case R.id.ll_in_stock:
                    if (listener != null) {
                        listener.onItemClick(view, getAdapterPosition());
                    }
                    break;
            }
            // Runs after every click, print ones included, so the swipe menu closes once an action
            // is chosen.
            swipeLayout.closeMenu();
        }
    }
}
