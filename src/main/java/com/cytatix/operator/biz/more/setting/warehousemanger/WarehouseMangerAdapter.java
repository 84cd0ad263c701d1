/*
 * Shows one swipeable row per warehouse, with edit, stop and start actions. The warehouse's status
 * bits decide the subtitle and which actions appear. Each action tap reports the tapped view and
 * adapter position to the listener, where the activity tells them apart by view id, and then
 * closes the swipe menu. The adapter reads the list it was given, so the owner must notify it
 * after changing that list.
 */
package com.cytatix.operator.biz.more.setting.warehousemanger;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.widget.BaseRvAdapter;
import com.cytatix.operator.widget.SwipeMenuLayout;
import com.branovo.operator.R;

import java.util.List;

public class WarehouseMangerAdapter extends BaseRvAdapter<WarehouseMangerAdapter.StockHolder> {

    private Context context;
    /**
     * Stored as given, so the activity's in-place refills show here after a notify.
     */
    private List<Warehouse> warehouses;

    WarehouseMangerAdapter(Context context, List<Warehouse> warehouses) {
        this.context = context;
        this.warehouses = warehouses;
    }

    @Override
    protected View inflateItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_of_stock_manger, parent, false);
    }

    @Override
    protected StockHolder createViewHolder(View itemView, int viewType) {
        return new StockHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull StockHolder holder, int position) {
        holder.bindWarehouse(context, warehouses.get(position));
    }

    @Override
    public int getItemCount() {
        return warehouses.size();
    }

    public static class StockHolder extends BaseViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_subtitle)
        TextView tvSubtitle;
        @BindView(R.id.tv_edit)
        TextView tvEdit;
        @BindView(R.id.tv_stop_use)
        TextView tvStopUse;
        @BindView(R.id.tv_start_use)
        TextView tvStartUse;
        @BindView(R.id.swipe_layout)
        SwipeMenuLayout swipeLayout;

        StockHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public int getClickViewId() {
            return R.id.rl_root;
        }

        /**
         * The three handlers are identical; only the view id tells edit, stop and start apart.
         * With no listener set, the tap just closes the menu.
         */
        private void onEditClick(View view) {
            if (listener != null) {
                listener.onItemClick(view, getAdapterPosition());
            }
            swipeLayout.closeMenu();
        }

        private void onStopUseClick(View view) {
            if (listener != null) {
                listener.onItemClick(view, getAdapterPosition());
            }
            swipeLayout.closeMenu();
        }

        private void onStartUseClick(View view) {
            if (listener != null) {
                listener.onItemClick(view, getAdapterPosition());
            }
            swipeLayout.closeMenu();
        }

        /**
         * The bits are checked in the order 1, 2, 4, so the first match wins when several are set.
         * Status 3 shows no actions. Status 6 shows the stopped subtitle with start. Status 0
         * shows only stop.
         */
        public void bindWarehouse(Context context, Warehouse warehouse) {
            tvTitle.setText(warehouse.warehouseName);

            long warehouseStatus = warehouse.warehouseStatus;

            if ((warehouseStatus & 1L) != 0L) {
                // 不可停用、启用
                tvStopUse.setVisibility(View.GONE);
                tvStartUse.setVisibility(View.GONE);
                // INVISIBLE keeps the subtitle's space, so the row height stays the same across
                // states.
                tvSubtitle.setVisibility(View.INVISIBLE);
            } else if ((warehouseStatus & 2L) != 0L) {
                // 已停用，可启用
                tvStopUse.setVisibility(View.GONE);
                tvStartUse.setVisibility(View.VISIBLE);
                tvSubtitle.setText(R.string.is_stop_used);
                tvSubtitle.setVisibility(View.VISIBLE);
            } else if ((warehouseStatus & 4L) != 0L) {
                // 凌晨停用，可启用
                tvStopUse.setVisibility(View.GONE);
                tvStartUse.setVisibility(View.VISIBLE);
                tvSubtitle.setText(R.string.is_stop_at_wee_hours);
                tvSubtitle.setVisibility(View.VISIBLE);
            } else {
                // 正常，可停用
                tvStopUse.setVisibility(View.VISIBLE);
                tvStartUse.setVisibility(View.GONE);
                tvSubtitle.setVisibility(View.INVISIBLE);
            }

            // Set again on each bind. The handlers read getAdapterPosition at tap time, so
            // recycled rows report their current position.
            tvEdit.setOnClickListener(this::onEditClick);
            tvStopUse.setOnClickListener(this::onStopUseClick);
            tvStartUse.setOnClickListener(this::onStartUseClick);
        }
    }
}
