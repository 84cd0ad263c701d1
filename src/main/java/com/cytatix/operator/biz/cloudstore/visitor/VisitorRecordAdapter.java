/*
 * Binds each Customer visit record to a swipeable list row. convert fills the avatar, name,
 * contact line and badges, then picks which action button and swipe actions appear. The choice
 * depends on select mode, whether the visitor has a customer id, the corporation's cloud store
 * flag and the row's switch type. Taps close the swipe menu where relevant and pass the tapped
 * view and the holder's current adapter position to a single OnChildClickListener, which decides
 * what happens.
 */
package com.cytatix.operator.biz.cloudstore.visitor;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.ProductOrderUtils;
import com.cytatix.operator.utils.TextAbbrUtils;
import com.cytatix.operator.utils.VersionGate;
import com.cytatix.operator.widget.SwipeMenuLayout;
import com.branovo.operator.R;

import java.util.List;

/**
 * Desc  访客记录
 */
public class VisitorRecordAdapter extends BaseQuickAdapter<Customer, BaseViewHolder> {
    /**
     * Sole receiver of row taps; it stays null until setOnChildClickListener is called, and every
     * handler checks for null, so taps before then are dropped.
     */
    private OnChildClickListener listener;
    /**
     * Set once in the constructor; when true, every row takes the select branch in convert, and
     * visit time, address and guest actions are not set.
     */
    private boolean selectMode;

    VisitorRecordAdapter(int layoutResId, @Nullable List<Customer> data, boolean selectCustomer) {
        super(layoutResId, data);
        this.selectMode = selectCustomer;
    }

    /**
     * Runs on every bind, including recycled holders, so each branch sets every view it touches. A
     * guest is a row whose customerEntity.customerId is 0 and it gets the visitor badge; the
     * cloud-checked icon shows only for rows with an id whose customerStatus has bit 0x10 or 0x20
     * set. setGone here takes a visible flag: true shows the view, false makes it GONE.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, Customer item) {
        // 头像
        ImageLoader.getInstance().loadDefaultSize(
                TextUtils.isEmpty(item.customerEntity.customerAvatar) ? "" : item.customerEntity.customerAvatar,
                (ImageView) helper.getView(R.id.iv_avatar),
                TextAbbrUtils.abbreviateTwoChars(TextUtils.isEmpty(item.customerEntity.customerName) ? "" : item.customerEntity.customerName));

        // With a company name, the label becomes customer_name_format filled with the customer
        // name and then the company name.
        String name = item.customerEntity.customerName;
        if (!TextUtils.isEmpty(item.customerEntity.companyName)) {
            name = String.format(helper.itemView.getContext().getString(R.string.customer_name_format), name,
                    item.customerEntity.companyName);
        }
        helper.setText(R.id.tv_name, name);
        // The phone is used only when it is non-empty and the current staff may view phones for
        // the row's handlerStaffId; otherwise the email is used, which may itself be empty.
        String phone = (!TextUtils.isEmpty(item.customerEntity.customerPhone)
                && SessionManager.getInstance().getCurrentStaff().hasViewCustomerPhone(item.customerEntity.handlerStaffId)) ?
                item.customerEntity.customerPhone : item.customerEntity.customerEmail;
        // Both number and contact give the vertical_line format with the contact first and the
        // number second. Either one alone shows just that value, and neither writes an empty
        // string so a recycled row loses its old text.
        if (!TextUtils.isEmpty(item.customerEntity.customerNo) && !TextUtils.isEmpty(phone)) {
            helper.setText(R.id.tv_phone, String.format(mContext.getString(R.string.vertical_line),
                    phone, item.customerEntity.customerNo));
        } else if (!TextUtils.isEmpty(item.customerEntity.customerNo) && TextUtils.isEmpty(phone)) {     // 没有电话或者没有权限
            helper.setText(R.id.tv_phone, item.customerEntity.customerNo);
        } else if (TextUtils.isEmpty(item.customerEntity.customerNo) && !TextUtils.isEmpty(phone)) {   //编号不存在
            helper.setText(R.id.tv_phone, phone);
        } else {
            helper.setText(R.id.tv_phone, "");
        }

        //是否是游客
        helper.setGone(R.id.tv_visitor, item.customerEntity.customerId == 0);

        //是否显示云核查
        helper.setGone(R.id.iv_cloud_checked,
                item.customerEntity.customerId != 0 && ((item.customerEntity.customerStatus & 0x10L) != 0
                        || (item.customerEntity.customerStatus & 0x20L) != 0));


        //悬浮按钮状态
        if (selectMode) {
            // In select mode the action button reads the select string in red and ll_bottom is
            // hidden. Delete becomes INVISIBLE, because setVisible(false) keeps the view's space.
            helper.setText(R.id.tv_order_placing, helper.itemView.getContext().getString(R.string.select));

            helper.setGone(R.id.ll_bottom, false);
            helper.setVisible(R.id.tv_order_placing, true);
            helper.setVisible(R.id.iv_order_placing, true);
            helper.setTextColor(R.id.tv_order_placing, mContext.getResources().getColor(R.color.lepiRed));
            helper.setVisible(R.id.tv_delete, false);
        } else {
            //访问次数
            helper.setText(R.id.tv_visitor_time, String.format(mContext.getString(R.string.visitor_time_format), item.customerEntity.visitNum));
            // The visit count is always written but shows only when
            // VersionGate.shouldShowVersionNotice() is true.
            helper.setVisible(R.id.tv_visitor_time, VersionGate.shouldShowVersionNotice());

            //地址
            helper.setGone(R.id.tv_address, !TextUtils.isEmpty(item.getAddress()));
            helper.setText(R.id.tv_address, item.getAddress());

            //时间
            if (DateUtil.isToday(item.visitTime)) {
                // Today shows only HH:mm, yesterday shows the yesterday string followed by HH:mm,
                // and older visits show yyyy-MM-dd. A visit at 09:30 yesterday reads as the
                // yesterday label then 09:30.
                helper.setText(R.id.tv_time, DateUtil.formatTime(item.visitTime, "HH:mm"));
            } else if (DateUtil.isYesterday(item.visitTime)) {
                helper.setText(R.id.tv_time, String.format("%s %s", mContext.getString(R.string.yesterday),
                        DateUtil.formatTime(item.visitTime, "HH:mm")));
            } else {
                helper.setText(R.id.tv_time, DateUtil.formatTime(item.visitTime, "yyyy-MM-dd"));
            }

            //显示添加客户或者开单
            if (item.customerEntity.customerId == 0) {
                // Guests get a green add button with white text, plus their content as a remark
                // when present. Black-list and delete both need the lowest bit of cloudStoreFlag
                // to be clear, then split on visitCloudSwitchType: 0 shows black-list and 1 shows
                // delete. With flag 2 and type 1 only delete shows; with flag 3 neither does.
                helper.setText(R.id.tv_order_placing, helper.itemView.getContext().getString(R.string.add));
                helper.setVisible(R.id.tv_order_placing, true);
                helper.setVisible(R.id.iv_order_placing, true);
                helper.setBackgroundRes(R.id.tv_order_placing, R.drawable.shape_kpgreen_round_4dp);
                helper.setTextColor(R.id.tv_order_placing, mContext.getResources().getColor(com.jxccp.ui.R.color.white));

                // 远程客户加一个备注内容
                helper.setGone(R.id.tv_remark, !TextUtils.isEmpty(item.customerEntity.content));
                helper.setText(R.id.tv_remark, item.customerEntity.content);

                //本店客户才需要拉黑按钮
                helper.setGone(R.id.tv_black, (KpApp.getAppComponent().getDataManager().getCorporationManager().getCorpSetting().getCloudStoreFlag() & 1L) == 0l
                        && item.visitCloudSwitchType == 0);
                //只有本店访客才能删除
                helper.setGone(R.id.tv_delete, (KpApp.getAppComponent().getDataManager().getCorporationManager().getCorpSetting().getCloudStoreFlag() & 1L) == 0l
                        && item.visitCloudSwitchType == 1);

            } else {
                // Rows with an id show the order-placing button and icon only when
                // hasCashierAuthority() is true, and hide remark, delete and black-list.
                if ((item.customerEntity.customerStatus & 1L) != 0) {
                    helper.setText(R.id.tv_order_placing, helper.itemView.getContext().getString(R.string.order_placing));

                    //没有开单权限，不显示按钮
                    helper.setVisible(R.id.tv_order_placing, AuthorityUtils.hasCashierAuthority());
                    helper.setVisible(R.id.iv_order_placing, AuthorityUtils.hasCashierAuthority());
                    helper.setTextColor(R.id.tv_order_placing, mContext.getResources().getColor(R.color.lepiRed));
                    ProductOrderUtils.setButtonStyle((TextView) helper.getView(R.id.tv_order_placing), selectMode);

                    helper.setGone(R.id.tv_remark, false);
                    helper.setGone(R.id.tv_delete, false);
                    helper.setGone(R.id.tv_black, false);
                } else {
                    helper.setText(R.id.tv_order_placing, helper.itemView.getContext().getString(R.string.order_placing));
                    //没有开单权限，不显示按钮
                    helper.setVisible(R.id.tv_order_placing, AuthorityUtils.hasCashierAuthority());
                    helper.setVisible(R.id.iv_order_placing, AuthorityUtils.hasCashierAuthority());
                    helper.setTextColor(R.id.tv_order_placing, mContext.getResources().getColor(R.color.lepiRed));
                    ProductOrderUtils.setButtonStyle((TextView) helper.getView(R.id.tv_order_placing), selectMode);

                    helper.setGone(R.id.tv_remark, false);
                    helper.setGone(R.id.tv_delete, false);
                    helper.setGone(R.id.tv_black, false);
                }
            }
        }

        // Listeners are re-attached on each bind and read getAdapterPosition only when tapped. A
        // moved row therefore reports its current index, and a row being removed can report
        // NO_POSITION.
        helper.getView(R.id.iv_order_placing).setOnClickListener(v -> onOrderPlacingClick(helper, v));
        helper.getView(R.id.tv_delete).setOnClickListener(v -> onDeleteClick(helper, v));
        helper.getView(R.id.tv_black).setOnClickListener(v -> onBlackClick(helper, v));
        helper.getView(R.id.root).setOnClickListener(v -> onRootClick(helper, v));
    }

    private void onOrderPlacingClick(BaseViewHolder helper, View v) {
        if (null != listener) {
            listener.onChildClick(helper.getView(R.id.iv_order_placing), helper.getAdapterPosition());
        }
    }

    /**
     * Delete, black-list and whole-row taps close the swipe menu first, so the row is not left
     * open behind a dialog or a new screen.
     */
    private void onDeleteClick(BaseViewHolder helper, View v) {
        ((SwipeMenuLayout) helper.getView(R.id.swipe_layout)).closeMenu();
        if (null != listener) {
            listener.onChildClick(helper.getView(R.id.tv_delete), helper.getAdapterPosition());
        }
    }

    private void onBlackClick(BaseViewHolder helper, View v) {
        ((SwipeMenuLayout) helper.getView(R.id.swipe_layout)).closeMenu();
        if (null != listener) {
            listener.onChildClick(helper.getView(R.id.tv_black), helper.getAdapterPosition());
        }
    }

    private void onRootClick(BaseViewHolder helper, View v) {
        ((SwipeMenuLayout) helper.getView(R.id.swipe_layout)).closeMenu();
        if (null != listener) {
            listener.onChildClick(helper.getView(R.id.root), helper.getAdapterPosition());
        }
    }

    /**
     * Only one listener is kept; a later call replaces it, and null stops forwarding.
     */
    public void setOnChildClickListener(OnChildClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives one of iv_order_placing, tv_delete, tv_black or root, with a position that may be
     * NO_POSITION.
     */
    public interface OnChildClickListener {
        void onChildClick(View view, int position);
    }
}
