/*
 * Binds each TransferOrder into a list row. A row shows the warehouse names, the rounded quantity,
 * the order number, the follower, the relative creation time, an optional remark, a status badge
 * and the print count, with the search keyword highlighted. Which action buttons appear depends on
 * orderStatus and on whether the order's warehouses are in the list given to setWarehouses. Those
 * membership checks go through a per-id cache that setWarehouses clears. setWarehouses must be
 * called before any row binds, because the membership scan walks that list. The host screen
 * supplies the keyword through setKeyword and calls closeSwipeMenu to fold a row's menu after a
 * click.
 */
package com.cytatix.operator.biz.warehouse.tansferOrder;

import android.content.res.Resources;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.TransferOrder;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.CallbackUtils;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.SwipeMenuLayout;
import com.branovo.operator.R;

import java.util.List;

public class TransferOrderListAdapter extends BaseQuickAdapter<TransferOrder, BaseViewHolder> {
    /**
     * Number of digits after the point that convert keeps when it formats item.quantity with
     * half-up rounding.
     */
    private int decimalCount;
    private String keyword;
    private List<Warehouse> warehouses;
    /**
     * Maps a warehouse id to whether that id is in warehouses. It fills lazily and is emptied
     * whenever the list is replaced, so it never answers from an old list.
     */
    private LongSparseArray<Boolean> warehouseCheckCache = new LongSparseArray<>();

    public TransferOrderListAdapter(int layoutResId, @Nullable List<TransferOrder> data, int decimal) {
        super(layoutResId, data);
        decimalCount = decimal;
    }

    /**
     * Linear scan comparing warehouseId; it runs only on a cache miss.
     */
    private boolean isInWarehouse(long id) {
        for (Warehouse warehouse : warehouses) {
            if (warehouse.warehouseId == id) {
                return true;
            }
        }
        return false;
    }

    private boolean isWarehouseChecked(long id) {
        // indexOfKey is negative when the id has never been looked up. For example, with
        // warehouses holding ids 3 and 7, the first lookup of 7 scans and stores true, and later
        // rows from warehouse 7 read the stored value.
        int index = warehouseCheckCache.indexOfKey(id);
        if (index < 0) {
            boolean checked = isInWarehouse(id);
            warehouseCheckCache.put(id, checked);
            return checked;
        }
        return warehouseCheckCache.get(id);
    }

    @Override
    protected void convert(BaseViewHolder helper, TransferOrder item) {
        // Resources come from the bound RecyclerView, so rows can bind only after
        // bindToRecyclerView has attached the adapter.
        Resources resources = getRecyclerView().getContext().getResources();
        helper.setText(R.id.tv_in, item.toWarehouseName)
                .setText(R.id.tv_out, item.fromWarehouseName)
                .setText(R.id.tv_total, NumberFormatUtil.formatHalfUp(item.quantity, decimalCount))
                .setText(R.id.tv_num, item.orderNo)
                .setText(R.id.tv_operator, item.followerName)
                .setText(R.id.tv_time, DateUtil.formatRelativeTime(item.createTime));
        // Rows are recycled, so visibility is set in both branches; setting it in only one would
        // let a row keep the remark state of the item it showed before.
        if (TextUtils.isEmpty(item.remark)) {
            helper.getView(R.id.tv_remark).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_remark).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_remark, item.remark);
        }
        TextView tvStatus = helper.getView(R.id.tv_status);
        // Status 0 shows a confirmation badge, 1 hides the badge and shows the completed mark, and
        // 2 shows an invalid badge. Any other value touches neither view, so the row keeps the
        // state from its previous binding.
        switch (item.orderStatus) {
            case 0:
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText(R.string.confirmation);
                tvStatus.setTextColor(resources.getColor(R.color.color_FF8200));
                tvStatus.setBackground(resources.getDrawable(R.drawable.shape_ffe9d3_round_2dp));
                helper.setVisible(R.id.iv_completed, false);
                break;
            case 1:
                tvStatus.setVisibility(View.GONE);
                helper.setVisible(R.id.iv_completed, true);
                break;
            case 2:
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText(R.string.order_invalid);
                tvStatus.setTextColor(resources.getColor(R.color.color_7F7F7F));
                tvStatus.setBackground(resources.getDrawable(R.drawable.shape_eaf1ff_round_2dp));
                helper.setVisible(R.id.iv_completed, false);
                break;
        }
        // The edit action needs the source warehouse in the list, the confirm action needs the
        // destination warehouse, and both need status 0. The two print actions are hidden only for
        // status 2.
        boolean checkIn = isWarehouseChecked(item.fromWarehouseId);
        boolean checkOut = isWarehouseChecked(item.toWarehouseId);
        helper.getView(R.id.tv_edit).setVisibility(checkIn && item.orderStatus == 0 ? View.VISIBLE : View.GONE);
        helper.getView(R.id.tv_confirm).setVisibility(checkOut && item.orderStatus == 0 ? View.VISIBLE : View.GONE);
        helper.getView(R.id.tv_print).setVisibility(item.orderStatus == 2 ? View.GONE : View
                .VISIBLE);
        helper.getView(R.id.tv_cloud_print).setVisibility(item.orderStatus == 2 ? View.GONE : View
                .VISIBLE);
        // Registers child clicks, so the adapter's item-child listener receives cl_content and the
        // four action buttons.
        helper.addOnClickListener(R.id.cl_content, R.id.tv_print, R.id.tv_confirm, R.id.tv_edit, R.id.tv_cloud_print);

        TextView tvPrintNumber = helper.getView(R.id.tv_print_number);
        // A printCount of 0 shows the unprinted label; any other count, for example 3, is put into
        // the have_to_print_format string.
        if (item.printCount == 0) {
            tvPrintNumber.setText(R.string.unprinted);
            tvPrintNumber.setTextColor(resources.getColor(R.color.color_FF9800));
        } else {
            tvPrintNumber.setText(String.format(getRecyclerView().getContext().getString(R.string
                    .have_to_print_format), item.printCount));
            tvPrintNumber.setTextColor(resources.getColor(R.color.color_7F7F7F));
        }

        // The keyword is the last one given to setKeyword; a new keyword reaches a row only when
        // that row is bound again.
        ViewUtils.highlightSubstringWithColor((TextView) helper.getView(R.id.tv_num), keyword, R.color.lepiRed);
        ViewUtils.highlightSubstringWithColor((TextView) helper.getView(R.id.tv_remark), keyword, R.color.lepiRed);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Replacing the list drops every cached answer. Callers still need notifyDataSetChanged for
     * rows already on screen to pick up the change.
     */
    public void setWarehouses(List<Warehouse> warehouses) {
        this.warehouses = warehouses;
        warehouseCheckCache.clear();
    }


    /**
     * Closes the swipe menu of the row at position, if that row currently has a bound swipe_layout
     * view.
     */
    public void closeSwipeMenu(int position) {
        CallbackUtils.ifNotNull((SwipeMenuLayout) getViewByPosition(position, R.id.swipe_layout),
                SwipeMenuLayout::closeMenu);
    }
}
