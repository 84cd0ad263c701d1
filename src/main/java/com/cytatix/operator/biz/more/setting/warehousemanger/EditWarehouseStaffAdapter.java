/*
 * Draws each staff row of the warehouse editor from a Staff object: name, phone or email, role,
 * avatar, tick state and an order-permission label. Taps on the tick go to the activity's
 * child-click listener. A bind with a payload refreshes only the tick.
 */
package com.cytatix.operator.biz.more.setting.warehousemanger;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.utils.TextAbbrUtils;
import com.branovo.operator.R;

import java.util.List;

public class EditWarehouseStaffAdapter extends BaseQuickAdapter<Staff, BaseViewHolder> {

    EditWarehouseStaffAdapter(int layoutResId, @Nullable List<Staff> data) {
        super(layoutResId, data);
    }

    @Override protected void convert(@NonNull BaseViewHolder helper, Staff staff) {
        helper.setText(R.id.tv_name, staff.staffName);
        // Falls back to the email when the phone is null or empty.
        helper.setText(R.id.tv_phone, TextUtils.isEmpty(staff.staffPhone) ? staff.staffEmail : staff.staffPhone);
        helper.setText(R.id.tv_staff_role, staff.getRoleStrRes());
        helper.getView(R.id.iv_select).setSelected(staff.choose);
        ImageView ivHead = helper.getView(R.id.head_image);
        ImageLoader.getInstance().loadDefaultSize(staff.staffAvatar, ivHead, TextAbbrUtils.abbreviateTwoChars(staff.staffName));

        // The label needs both a staffOrderFlag of 1 and the corporation check. Either one failing
        // hides it, which also resets recycled rows.
        if (staff.staffOrderFlag == 1 && KpApp.getAppComponent().getDataManager().getCorporationManager().getCorpRead().isUltimate()) {
            // 如果此员工有处理单据权限
            helper.setVisible(R.id.tv_staff_order_auth, true);
        } else {
            helper.setVisible(R.id.tv_staff_order_auth, false);
        }

        helper.addOnClickListener(R.id.iv_select);
    }

    /**
     * Any payload, such as "select", skips the full convert and re-reads only choose, so a toggle
     * does not reload the avatar.
     */
    @Override public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            holder.getView(R.id.iv_select).setSelected(mData.get(position).choose);
        }
    }


}
