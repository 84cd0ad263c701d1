/*
 * Shows delivery tasks in a RecyclerView, one row per Delivery, in either a normal mode with
 * swipe-menu actions or a multi-select mode with a check image per row. The list is supplied by
 * setDeliveries and the selection lives in selectedIds, keyed by dvyTaskId; bindDelivery reads
 * both each time a row is bound. Package code reaches the selection map through getSelectedIds and
 * changes it directly, while setSelectMode empties it and redraws every row.
 */
package com.cytatix.operator.biz.delivery;

import android.text.TextUtils;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.pojo.Delivery;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.widget.BaseRvAdapter;
import com.cytatix.operator.widget.SwipeMenuLayout;
import com.branovo.operator.R;

import java.util.Collections;
import java.util.List;

public class DeliveryListAdapter extends BaseRvAdapter<DeliveryListAdapter.DeliveryListHolder> {

    /**
     * Only key presence matters here: a row shows as selected when its dvyTaskId is a key,
     * whatever value is stored.
     */
    private final LongSparseArray<Long> selectedIds = new LongSparseArray<>();
    /**
     * Held by reference, not copied; null is treated as an empty list.
     */
    private List<Delivery> deliveries;
    /**
     * 0 为普通模式 1 为多选模式
     */
    private int selectMode = 0;

    DeliveryListAdapter() {
    }

    @Override
    protected View inflateItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_ship_list_item, parent, false);
    }

    @Override
    public int getItemCount() {
        return deliveries != null ? deliveries.size() : 0;
    }

    public Delivery getItem(int position) {
        // Positions at or past the end, or a null list, yield null instead of throwing.
        return deliveries != null && deliveries.size() > position ? deliveries.get(position) : null;
    }

    public List<Delivery> getDeliveries() {
        return deliveries;
    }

    public int getSelectMode() {
        return selectMode;
    }

    LongSparseArray<Long> getSelectedIds() {
        return selectedIds;
    }

    @Override
    public void onBindViewHolder(@NonNull DeliveryListHolder holder, int position) {
        holder.bindDelivery(getItem(position));
    }

    @Override
    protected DeliveryListHolder createViewHolder(View view, int viewType) {
        return new DeliveryListHolder(view);
    }

    void setDeliveries(List<Delivery> deliveries) {
        this.deliveries = deliveries;
        // Redraws every row; no item-level change events are sent.
        notifyDataSetChanged();
    }

    public void setSelectMode(int selectMode) {
        // Selections are cleared on every call, even when the mode does not change, so a mode
        // switch always starts with nothing selected.
        this.selectMode = selectMode;
        getSelectedIds().clear();
        notifyDataSetChanged();
    }

    class DeliveryListHolder extends BaseViewHolder {
        @BindView(R.id.iv_multiple)
        ImageView ivMultiple;
        @BindView(R.id.tv_order_time)
        TextView tvOrderTime;
        @BindView(R.id.tv_order_number_and_handler)
        TextView tvOrderNumberAndHandler;
        @BindView(R.id.tv_progress)
        TextView tvProgress;
        @BindView(R.id.tv_customer_name)
        TextView tvCustomerName;
        @BindView(R.id.tv_shipper)
        TextView tvShipper;
        @BindView(R.id.tv_customer_address)
        TextView tvCustomerAddress;
        @BindView(R.id.tv_remark)
        TextView tvRemark;
        @BindView(R.id.empty)
        View empty;
        @BindView(R.id.tv_print_picking_order)
        TextView tvPrintPickingOrder;
        @BindView(R.id.ll_print_picking_order)
        LinearLayout llPrintPickingOrder;
        @BindView(R.id.ll_batch_delivery_order)
        LinearLayout llBatchDeliveryOrder;
        @BindView(R.id.swipe_layout)
        SwipeMenuLayout swipeLayout;

        DeliveryListHolder(View view) {
            super(view);
            // Fills the @BindView fields and click handlers for this row from itemView.
            ButterKnife.bind(this, itemView);
        }

        private void bindDelivery(Delivery delivery) {
            // Both branches set every toggled view because holders are reused: a row bound in one
            // mode must be reset when it is rebound in the other.
            if (selectMode == 1) {
                empty.setVisibility(View.GONE);
                ivMultiple.setVisibility(View.VISIBLE);
                llPrintPickingOrder.setVisibility(View.GONE);
                llBatchDeliveryOrder.setVisibility(View.GONE);
                if (selectedIds.get(delivery.dvyTaskId) != null) {
                    ivMultiple.setSelected(true);
                } else {
                    ivMultiple.setSelected(false);
                }
            } else {
                empty.setVisibility(View.VISIBLE);
                ivMultiple.setVisibility(View.GONE);
                llPrintPickingOrder.setVisibility(View.VISIBLE);
                llBatchDeliveryOrder.setVisibility(View.VISIBLE);
            }

            tvOrderNumberAndHandler.setText(String.format("%s  %s", delivery.saleOrderNo, delivery.followName));
            tvOrderTime.setText(DateUtil.formatRelativeTime(delivery.createTime));
            // Without a company only the name is shown; otherwise the dot2 format string receives
            // the name, then the company.
            tvCustomerName.setText(TextUtils.isEmpty(delivery.customerCompany) ? delivery.customerName :
                    String.format(getItemContext().getString(R.string.dot2), delivery.customerName, delivery.customerCompany));
            tvCustomerAddress.setText(delivery.customerAddress);

            // Progress is real over should on absolute values, times 100, floored and printed with
            // no decimals; e.g. should 8 and real 3 give 0.375, then 37.5, then 37, shown as the
            // shipped label followed by 37%.
            double should = Math.abs(delivery.shouldDeliverQuantity);
            double real = Math.abs(delivery.realDeliverQuantity);
            double progress = DoubleUtil.divide(real, should);
            tvProgress.setText(String.format("%s%s%%", getItemContext().getString(R.string.shipped),
                    NumberFormatUtil.formatHalfUp(Math.floor(DoubleUtil.multiply(progress, 100.0)), 0)));

            if (!TextUtils.isEmpty(delivery.lastPickerName)) {
                tvShipper.setText(String.format("[%s%s]", delivery.lastPickerName, getItemContext().getString(R.string.has_been_picking)));
            } else {
                // Cleared explicitly so a recycled row does not keep the previous picker's name.
                tvShipper.setText("");
            }
            tvRemark.setText(delivery.remark);
            tvRemark.setVisibility(!TextUtils.isEmpty(delivery.remark) ? View.VISIBLE : View.GONE);

            // Any earlier print (printCount above zero) switches the label to
            // print_picking_order3.
            tvPrintPickingOrder.setText(delivery.printCount > 0 ? R.string.print_picking_order3 : R.string.print_picking_order2);
        }

        @OnClick({R.id.ll_print_picking_order, R.id.ll_batch_delivery_order})
        public void onViewClicked(View view) {
            // Closing the swipe menu first leaves the row shut whichever action runs.
            swipeLayout.closeMenu();
            switch (view.getId()) {
                case R.id.ll_print_picking_order:
                    // Prints a picking order for this row's task alone, wrapped as a one-element
                    // id list.
                    PrintEntryActivity.startMergeDeliveryPrint(getItemContext(), Collections.singletonList(getItem(getAdapterPosition()).dvyTaskId), null);
                    break;
                case R.id.ll_batch_delivery_order:
                    // Batch delivery is handed to the adapter's item listener with the clicked
                    // view; with no listener set, the click does nothing.
                    if (listener != null) {
                        listener.onItemClick(llBatchDeliveryOrder, getAdapterPosition());
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public int getClickViewId() {
            return R.id.root;
        }
    }

}
