/*
 * Binds customer records to the rows of a customer list via BaseQuickAdapter, whose convert
 * callback fills each recycled row from one Customer. Flags fixed at construction pick the row's
 * mode: relevance labels against the current company, a select button, a highlighted pick, or a
 * place-order button gated by cashier authority. A mutable sort field, set through setSortField,
 * picks which trade or date figure appears as the filter label.
 */
package com.cytatix.operator.biz.customer;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.ProductOrderUtils;
import com.cytatix.operator.utils.TextAbbrUtils;
import com.branovo.operator.R;

import java.util.List;

public class CustomerListAdapter extends BaseQuickAdapter<Customer, BaseViewHolder> {

    /**
     * When true, convert leaves tv_filter_type untouched; the value is also passed to the
     * button-style helper.
     */
    private boolean hideSortInfo;
    private boolean selectMode;
    private boolean highlightSelected;

    private String sortField;

    /**
     * Decimal places for balance, debt and turnover labels; order counts use zero instead. No
     * setter is shown, so it stays 2.
     */
    private int decimalScale = 2;

    private boolean relevanceMode;
    /**
     * Compared with each row's customerId to decide which row gets the grey highlight, only when
     * highlightSelected is set.
     */
    private long selectedCustomerId;
    /**
     * A row whose companyId equals this id is labelled as already related in relevance mode.
     */
    private long currentCompanyId;

    /**
     * The list may be null; BaseQuickAdapter owns the data, and these flags are only read during
     * binding.
     */
    public CustomerListAdapter(int layoutResId, @Nullable List<Customer> data, boolean hideSortInfo,
                               boolean selectMode, boolean highlightSelected, boolean relevanceMode,
                               long selectedCustomerId, long currentCompanyId) {
        super(layoutResId, data);
        this.hideSortInfo = hideSortInfo;
        this.selectMode = selectMode;
        this.highlightSelected = highlightSelected;
        this.relevanceMode = relevanceMode;
        this.selectedCustomerId = selectedCustomerId;
        this.currentCompanyId = currentCompanyId;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Customer customer) {
        if (customer != null) {
            Customer.CustomerInfo customerEntity = customer.customerEntity;
            // When companyName is non-empty, the name and company are combined through the
            // customer_name_format string.
            String customerName = customerEntity.customerName;

            holder.setText(R.id.tv_name,
                    !TextUtils.isEmpty(customerEntity.companyName)
                            ? String.format(mContext.getString(R.string.customer_name_format), customerName,
                            customer.customerEntity.companyName)
                            : customerName);

            String customerPhone;
            // The phone is shown only if present and the session's staff-read rules allow viewing
            // phones of this handler; otherwise the email is used, which may itself be empty.
            if (!TextUtils.isEmpty(customer.customerEntity.customerPhone) && SessionManager.getInstance()
                    .getStaffRead()
                    .hasViewCustomerPhone(customer.customerEntity.handlerStaffId)) {
                customerPhone = customer.customerEntity.customerPhone;
            } else {
                customerPhone = customer.customerEntity.customerEmail;
            }
            //间隔符号
            if (!TextUtils.isEmpty(customer.customerEntity.customerNo) && !TextUtils.isEmpty(customerPhone)) {
                holder.setText(R.id.tv_phone,
                        String.format(mContext.getString(R.string.vertical_line),
                                customerPhone, customer.customerEntity.customerNo));
            } else if (!TextUtils.isEmpty(customer.customerEntity.customerNo) && TextUtils.isEmpty(customerPhone)) {
                holder.setText(R.id.tv_phone, customer.customerEntity.customerNo);
            } else if (TextUtils.isEmpty(customer.customerEntity.customerNo) && !TextUtils.isEmpty(customerPhone)) {
                holder.setText(R.id.tv_phone, customerPhone);
            } else {
                holder.setText(R.id.tv_phone, "");
            }

            TextView tvHandler = holder.getView(R.id.tv_handler);
            tvHandler.setText(customer.customerEntity.handlerStaffName);
            // Visibility of the handler name is decided by AuthorityUtils from these fixed
            // arguments rather than by the data.
            AuthorityUtils.updateVisibilityByAuthority(3, 2L, tvHandler);

            // load customer avatar image
            ImageLoader.getInstance().loadSized(customer.customerEntity.customerAvatar,
                    (ImageView) holder.getView(R.id.iv_avatar), 80, 80,
                    TextAbbrUtils.abbreviateTwoChars(customer.customerEntity.customerName), true);

            // Both branches set a colour because rows are reused; dropping the white branch would
            // leave grey on rows that were once highlighted.
            if (highlightSelected && selectedCustomerId == customer.customerEntity.customerId) {
                holder.getView(R.id.root).setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_D4D4D4));
            } else {
                holder.getView(R.id.root)
                        .setBackgroundColor(ContextCompat.getColor(mContext, com.jxccp.ui.R.color.white));
            }

            // sortField must be set through setSortField before rows bind while hideSortInfo is
            // false, since equals is called on it directly.
            if (!hideSortInfo) {
                String filterText = "";

                // 如果设置过显示筛选、排序标签，则显示相关文字
                if (customer.tradeCollectEntity != null && sortField.equals("lastSaleTime")
                        && customer.tradeCollectEntity.latestSalesTime != 0) {
                    filterText = String.format("%s %s", mContext.getString(R.string.sort_by_last_sale),
                            DateUtil.formatTime(customer.tradeCollectEntity.latestSalesTime, "yyyy-MM-dd"));
                } else if (sortField.equals("createTime")) {
                    filterText = String.format("%s %s", mContext.getString(R.string.sort_by_create_time),
                            DateUtil.formatTime(customer.customerEntity.createTime, "yyyy-MM-dd"));
                } else if (customer.tradeCollectEntity != null && sortField.equals("customerBalance")) {
                    filterText = String.format("%s %s", mContext.getString(R.string.sort_by_balance),
                            NumberFormatUtil.formatHalfUp(Double.valueOf(customer.tradeCollectEntity.customerBalance),
                                    decimalScale));
                } else if (customer.tradeCollectEntity != null && sortField.equals("totalSaleDebt")) {
                    filterText = String.format("%s %s", mContext.getString(R.string.sort_by_most_arrears),
                            NumberFormatUtil.formatHalfUp(Double.valueOf(customer.tradeCollectEntity.totalSaleDebt),
                                    decimalScale));
                } else if (customer.tradeCollectEntity != null && sortField.equals("saleAmount")) {
                    filterText = String.format("%s %s", mContext.getString(R.string.sort_by_maximum_turnover),
                            NumberFormatUtil.formatHalfUp(Double.valueOf(customer.tradeCollectEntity.salesAmount),
                                    decimalScale));
                } else if (customer.tradeCollectEntity != null && sortField.equals("orderNum")) {
                    // Order counts reuse the numeric formatter with scale 0, so they render
                    // without decimals.
                    filterText = String.format("%s %s", mContext.getString(R.string.sort_by_most_orders),
                            NumberFormatUtil.formatHalfUp(Double.valueOf(customer.tradeCollectEntity.salesOrderCount),
                                    0));
                }

                // Any text matching the desc_order string is stripped from the built label; an
                // unmatched sort field leaves the label empty, which still clears the row.
                if (!TextUtils.isEmpty(filterText)) {
                    filterText = filterText.replace(mContext.getString(R.string.desc_order), "");
                }
                holder.setText(R.id.tv_filter_type, filterText);
            }

            // 如果客户地址为空，则隐藏客户地址TextView
            holder.setGone(R.id.tv_address, !TextUtils.isEmpty(customer.getAddress()));
            // BaseViewHolder's setGone hides the view when its flag is false, so the address shows
            // only when non-empty.
            holder.setText(R.id.tv_address, customer.getAddress());

            // status flag 0x10 or 0x20 shows the cloud-checked mark
            holder.setGone(R.id.iv_cloud_checked, (0x10L & customerEntity.customerStatus) != 0
                    || (0x20L & customerEntity.customerStatus) != 0);

            // Relevance mode takes precedence over select and highlight modes, so those flags have
            // no effect on the button here.
            if (relevanceMode) {
                // A companyId of zero or less means no company link, giving the orange relate
                // button; a match with currentCompanyId means already related; any other company
                // is shown as not relatable.
                if (customer.customerEntity.companyId <= 0) {
                    holder.setText(R.id.tv_order_placing, R.string.relevance);
                    holder.setTextColor(R.id.tv_order_placing,
                            ContextCompat.getColor(mContext, com.jxccp.ui.R.color.white));
                    holder.setBackgroundRes(R.id.tv_order_placing, R.drawable.shape_kporange_round_4dp);
                } else if (customer.customerEntity.companyId == currentCompanyId) {
                    holder.setText(R.id.tv_order_placing, R.string.relevanced);
                    holder.setTextColor(R.id.tv_order_placing, ContextCompat.getColor(mContext, R.color.color_000000_80));
                    holder.setBackgroundColor(R.id.tv_order_placing, ContextCompat.getColor(mContext, R.color.transparent));
                } else {
                    holder.setText(R.id.tv_order_placing, R.string.not_can_relevance);
                    holder.setTextColor(R.id.tv_order_placing, ContextCompat.getColor(mContext, R.color.color_000000_80));
                    holder.setBackgroundColor(R.id.tv_order_placing, ContextCompat.getColor(mContext, R.color.transparent));
                }
            } else {
                if (selectMode) {
                    holder.setText(R.id.tv_order_placing, mContext.getString(R.string.select));
                    holder.setTextColor(R.id.tv_order_placing, ContextCompat.getColor(mContext, R.color.lepiRed));
                    holder.setBackgroundRes(R.id.tv_order_placing, R.drawable.shape_white_round_4dp_stroke_kporange);
                    // Inside this branch selectMode is true, so ll_bottom is always hidden in
                    // select mode.
                    holder.setGone(R.id.ll_bottom, !selectMode);
                } else if (highlightSelected) {
                    // In highlight mode both order controls are hidden, since the row background
                    // marks the pick instead.
                    holder.setGone(R.id.tv_order_placing, false);
                    holder.setGone(R.id.iv_order_placing, false);
                } else {
                    holder.setText(R.id.tv_order_placing, mContext.getString(R.string.place_order));
                    ProductOrderUtils.setButtonStyleWithMode((TextView) holder.getView(R.id.tv_order_placing), false,
                            hideSortInfo);
                    // The text and icon are shown only when the session has cashier authority.
                    holder.setGone(R.id.tv_order_placing, AuthorityUtils.hasCashierAuthority());
                    holder.setGone(R.id.iv_order_placing, AuthorityUtils.hasCashierAuthority());
                }
            }
        } else {
            // A null item has no data to show, so only the order button's style and visibility are
            // set, using the select mode flag.
            ProductOrderUtils.setButtonStyleWithMode((TextView) holder.getView(R.id.tv_order_placing), selectMode,
                    hideSortInfo);
            holder.setGone(R.id.tv_order_placing, AuthorityUtils.hasCashierAuthority());
            holder.setGone(R.id.iv_order_placing, AuthorityUtils.hasCashierAuthority());
        }
        // Registered for every row, so taps on the icon reach the adapter's child-click listener
        // whatever the mode.
        holder.addOnClickListener(R.id.iv_order_placing);
    }

    /**
     * The new value only affects rows bound afterwards; callers need to refresh the adapter to
     * relabel rows already on screen.
     */
    public void setSortField(String sortField) {
        this.sortField = sortField;
    }
}
