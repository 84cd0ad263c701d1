/*
 * Binds each customer address to a swipeable row with its text, a default badge, and edit and
 * delete buttons. A button click closes the swipe menu at once and is passed, with the holder's
 * current position, to the listener set through setOnItemChildClickListener.
 * CustomerAddressActivity uses that listener to edit or delete.
 */
package com.cytatix.operator.biz.customer.address;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.widget.SwipeMenuLayout;
import com.branovo.operator.R;

import java.util.List;

public class CustomerAddressAdapter extends BaseQuickAdapter<Customer.Address, BaseViewHolder> {
    CustomerAddressAdapter(int layoutResId, @Nullable List<Customer.Address> data) {
        super(layoutResId, data);
    }

    private void onEditClick(SwipeMenuLayout swipeMenuLayout, BaseViewHolder baseViewHolder, View view) {
        swipeMenuLayout.closeImmediately();
        dispatchChildClick(baseViewHolder, view);
    }

    private void onDeleteClick(SwipeMenuLayout swipeMenuLayout, BaseViewHolder baseViewHolder, View view) {
        swipeMenuLayout.closeImmediately();
        dispatchChildClick(baseViewHolder, view);
    }

    private void dispatchChildClick(BaseViewHolder baseViewHolder, View view) {
        int position = baseViewHolder.getAdapterPosition();
        // Clicks on a row with no adapter position, such as one being removed, are dropped.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (getOnItemChildClickListener() != null) {
            getOnItemChildClickListener().onItemChildClick(this, view, position);
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, Customer.Address address) {
        baseViewHolder.setText(R.id.tv_address, address.getAddress());
        baseViewHolder.setVisible(R.id.tv_default, address.isDefault == 1);
        //不能删除默认的地址
        baseViewHolder.setGone(R.id.tv_delete, address.isDefault == 0);

        SwipeMenuLayout swipeMenuLayout = baseViewHolder.getView(R.id.swipe_layout);
        // Listeners are set again on every bind so they close this holder's menu and read its
        // current position.
        baseViewHolder.getView(R.id.tv_edit).setOnClickListener(view -> onEditClick(swipeMenuLayout, baseViewHolder, view));
        baseViewHolder.getView(R.id.tv_delete).setOnClickListener(view -> onDeleteClick(swipeMenuLayout, baseViewHolder, view));
    }
}
