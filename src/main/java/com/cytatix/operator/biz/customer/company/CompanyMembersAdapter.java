/*
 * Renders Customer rows for both lists on the company members screen, with one flag choosing
 * between member mode and recommend mode. convert fills name, contact line, handler, avatar,
 * last-sale date, address and a status icon from the customer, then shows a remove button for
 * members or order-placing controls for recommendations. Remove taps go through onRemoveClick,
 * which closes the row's swipe menu before handing the click to the child-click listener the
 * activity set.
 */
package com.cytatix.operator.biz.customer.company;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.TextAbbrUtils;
import com.cytatix.operator.widget.SwipeMenuLayout;
import com.branovo.operator.R;

import java.util.List;

/**
 * @description：往来单位- 成员列表适配器
 */
public class CompanyMembersAdapter extends BaseQuickAdapter<Customer, BaseViewHolder> {

    /**
     * Fixed per adapter at construction; true for the recommend list.
     */
    private boolean isRecommend;

    CompanyMembersAdapter(int layoutResId, @Nullable List<Customer> data, boolean isRecommend) {
        super(layoutResId, data);
        this.isRecommend = isRecommend;
    }

    /**
     * The menu is closed even when the row has no position; a NO_POSITION holder is dropped so the
     * activity is never handed -1 as an index.
     */
    private void onRemoveClick(BaseViewHolder helper, View view) {
        SwipeMenuLayout swipeMenuLayout = helper.getView(R.id.swipe_layout);
        swipeMenuLayout.closeMenu();
        if (helper.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        if (getOnItemChildClickListener() != null) {
            getOnItemChildClickListener().onItemChildClick(CompanyMembersAdapter.this, view, helper.getAdapterPosition());
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Customer item) {
        if (item != null) {
            Customer.CustomerInfo info = item.customerEntity;
            String name = info.customerName;
            // When this flag is true the name uses the customer_name_format string with name and
            // company; otherwise the bare name is shown.
            boolean noShowcompany = !TextUtils.isEmpty(info.companyName) && isRecommend;
            holder.setText(R.id.tv_name, noShowcompany ? String.format(mContext.getString(R.string.customer_name_format), name, item.customerEntity.companyName) : name);
            // The phone is used only when present and the staff may view phones for this
            // customer's handler; otherwise the email is used, which may itself be empty.
            String phone;
            if (!TextUtils.isEmpty(item.customerEntity.customerPhone)
                    && SessionManager.getInstance().getStaffRead().hasViewCustomerPhone(item.customerEntity.handlerStaffId)) {
                phone = item.customerEntity.customerPhone;
            } else {
                phone = item.customerEntity.customerEmail;
            }
            // Four cases: phone and customer number joined by the vertical_line format, number
            // only, phone only, or empty text so a recycled row does not keep old text.
            if (!TextUtils.isEmpty(item.customerEntity.customerNo) && !TextUtils.isEmpty(phone)) {
                holder.setText(R.id.tv_phone, String.format(mContext.getString(R.string.vertical_line),
                        phone,
                        item.customerEntity.customerNo));
            } else if (!TextUtils.isEmpty(item.customerEntity.customerNo) && TextUtils.isEmpty(phone)) {
                holder.setText(R.id.tv_phone, item.customerEntity.customerNo);
            } else if (TextUtils.isEmpty(item.customerEntity.customerNo) && !TextUtils.isEmpty(phone)) {
                holder.setText(R.id.tv_phone, phone);
            } else {
                holder.setText(R.id.tv_phone, "");
            }
            TextView tv = holder.getView(R.id.tv_handler);
            tv.setText(item.customerEntity.handlerStaffName);
            AuthorityUtils.updateVisibilityByAuthority(3, 2L, tv);

            ImageLoader.getInstance().loadSized(item.customerEntity.customerAvatar,
                    holder.getView(R.id.iv_avatar), 80, 80
                    , TextAbbrUtils.abbreviateTwoChars(item.customerEntity.customerName), true);
            // A latestSalesTime of 0 blanks the field; otherwise the label and the yyyy-MM-dd date
            // are joined and any desc_order text is removed from the result.
            holder.setText(R.id.tv_filter_type, item.tradeCollectEntity.latestSalesTime == 0 ? "" :
                    String.format("%s %s", mContext.getString(R.string.sort_by_last_sale), DateUtil.formatTime(item.tradeCollectEntity.latestSalesTime,
                            "yyyy-MM-dd")).replace(mContext.getString(R.string.desc_order), ""));
            // setGone takes a visible flag here, so the address row shows only when the address is
            // non-empty.
            holder.setGone(R.id.tv_address, !TextUtils.isEmpty(item.getAddress()));
            holder.setText(R.id.tv_address, item.getAddress());
            // The icon shows when either status bit 0x10 or bit 0x20 is set.
            holder.setGone(R.id.iv_cloud_checked, (item.customerEntity.customerStatus & 0x10L) != 0
                    || (item.customerEntity.customerStatus & 0x20L) != 0);
        }
        // Member rows show only the remove button; recommended rows show only the two
        // order-placing views.
        holder.setGone(R.id.tv_remove, !isRecommend);
        holder.setGone(R.id.tv_order_placing, isRecommend);
        holder.setGone(R.id.iv_order_placing, isRecommend);
        holder.addOnClickListener(R.id.tv_remove);
        holder.addOnClickListener(R.id.iv_order_placing);
        // Setting the listener directly makes taps on tv_remove go through onRemoveClick, so the
        // swipe menu closes before the activity is told.
        holder.getView(R.id.tv_remove).setOnClickListener(v -> CompanyMembersAdapter.this.onRemoveClick(holder, v));
    }
}
