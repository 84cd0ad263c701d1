/*
 * Renders each Order as a swipeable row and forwards row clicks to the adapter's item-click
 * listener. convert hands the order to the holder's bindOrder, which formats time, customer,
 * quantity with an optional gift count, amount with the configured decimals, and a delivery status
 * badge. The holder closes its swipe menu before it forwards a click, so the activity gets the
 * clicked view and position and can tell delete, stock-in and row taps apart by view id.
 */
package com.cytatix.operator.biz.stockorder.fastOrder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.SwipeMenuLayout;
import com.branovo.operator.R;

import java.util.List;

public class FastOrderAdapter extends BaseQuickAdapter<Order, FastOrderAdapter.FastStockAdapterHolder> {

    /**
     * Holds this adapter so the inner holder can pass it as the adapter argument of the click
     * listener.
     */
    private FastOrderAdapter adapterRef;
    /**
     * Decimal places for amounts and quantities, fixed when the adapter is constructed.
     */
    private int amountDecimals;
    private int quantityDecimals;

    FastOrderAdapter(int layoutResId, @Nullable List<Order> data, int amountDecimals, int quantityDecimals) {
        super(layoutResId, data);
        this.amountDecimals = amountDecimals;
        this.quantityDecimals = quantityDecimals;
        this.adapterRef = this;
    }

    @Override
    protected void convert(@NonNull FastStockAdapterHolder helper, Order order) {
        helper.bindOrder(order);
    }

    class FastStockAdapterHolder extends BaseViewHolder {
        @BindView(R.id.tv_order_time)
        TextView tvOrderTime;
        @BindView(R.id.tv_order_number_and_handler)
        TextView tvOrderNumberAndHandler;
        @BindView(R.id.tv_customer_name)
        TextView tvCustomerName;
        @BindView(R.id.tv_shop)
        TextView tvShop;
        @BindView(R.id.tv_total_qty)
        TextView tvTotalQty;
        @BindView(R.id.tv_total_amount)
        NumberTextView tvTotalAmount;
        @BindView(R.id.tv_remark)
        TextView tvRemark;

        @BindView(R.id.tv_del)
        TextView tvDel;
        @BindView(R.id.tv_fast_stock)
        TextView tvFastStock;
        @BindView(R.id.tv_order_type)
        TextView tvOrderType;
        @BindView(R.id.swipe_layout)
        SwipeMenuLayout swipeLayout;

        private Context context;

        FastStockAdapterHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            ButterKnife.bind(this, itemView);
            // The stock-in button's visibility follows the user's authority; it is checked once
            // when the holder is created, not on each bind.
            AuthorityUtils.updateVisibilityByAuthority(3, 64L, tvFastStock);
        }

        public Context getContext(){
            return context;
        }

        public void bindOrder(Order order) {
            tvShop.setText(order.storeName);
            tvRemark.setText(order.remark);
            // An empty remark hides the view, so no blank line is left in the row.
            tvRemark.setVisibility(TextUtils.isEmpty(order.remark) ? View.GONE : View.VISIBLE);
            tvOrderNumberAndHandler.setText(String.format("%s  %s",order.orderNum,order.followName));
            tvOrderTime.setText(DateUtil.formatTime(order.createTime, "yyyy-MM-dd HH:mm"));
            // Without a contact name only the corporation name is shown; otherwise both are joined
            // through the dot2 format.
            tvCustomerName.setText(TextUtils.isEmpty(order.cloudStoreContactName) ? order.corpName : String.format(getContext().getString(R.string.dot2), order.corpName, order.cloudStoreContactName));

            //数量
            String sQty = String.format("%s %s", mContext.getString(R.string.total), NumberFormatUtil.formatHalfUp(order.quantity, quantityDecimals));
            //是否显示赠品信息
            if (order.freeProductQuantity != 0 && KpApp.getAppComponent().getModuleChecker().isModule128Enabled()) {
                sQty = String.format(mContext.getString(R.string.contains_the_gift_format_2), sQty,
                        NumberFormatUtil.formatHalfUp(order.freeProductQuantity, quantityDecimals));
            } else {
                sQty = String.format(mContext.getString(R.string.bracket_format), sQty);
            }
            tvTotalQty.setText(sQty);

            //总额
            tvTotalAmount.setText(NumberFormatUtil.formatHalfUp(order.amount, amountDecimals));
            // Status 2 gets the sent badge and every other status gets the overhang badge, the
            // same test the activity uses before stock-in.
            if(order.deliveryStatus == 2) {
                tvOrderType.setText(R.string.delivery_sent);
                tvOrderType.setTextColor(ContextCompat.getColor(getContext(), R.color.color_48587A));
                tvOrderType.setBackgroundResource(R.drawable.shape_4af1ff_round_2dp);
            } else {
                tvOrderType.setText(R.string.overhang);
                tvOrderType.setTextColor(ContextCompat.getColor(getContext(), R.color.lepiRed));
                tvOrderType.setBackgroundResource(R.drawable.shape_ffe9d3_round_2dp);
            }
        }

        @OnClick({R.id.tv_del, R.id.tv_fast_stock, R.id.root, R.id.tv_wait_fast_stock})
        public void onViewClicked(View view) {
            // Closes the swipe menu first so the row is not left open after a menu button is
            // tapped.
            swipeLayout.closeMenu();
            if (getOnItemClickListener() != null) {
                // getAdapterPosition can be -1 while the list is changing; the activity's getItem
                // then returns null and the click is ignored.
                getOnItemClickListener().onItemClick(adapterRef, view, getAdapterPosition());
            }
        }
    }
}
