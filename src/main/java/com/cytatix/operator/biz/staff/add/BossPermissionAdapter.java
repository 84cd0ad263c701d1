/*
 * Adapter that turns a list of permission label string resource ids into rows: each row shows its
 * label text and hides its divider line when it is one of the last three items.
 */
package com.cytatix.operator.biz.staff.add;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branovo.operator.R;

import java.util.List;

/**
 * <p>
 * 员工权限适配器
 * </p>
 */

public class BossPermissionAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public BossPermissionAdapter(int layoutResId, @Nullable List<Integer> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Integer authorityId) {
        helper.setText(R.id.tv_permission_name, authorityId.intValue());
        int index = helper.getAdapterPosition();
        // Example with 10 items: positions 7, 8 and 9 give 3, 2 and 1 and hide the line, while
        // position 6 gives 4 and shows it.
        if (mData.size() - index <= 3) {
            helper.setVisible(com.jxccp.ui.R.id.line, false);
        } else {
            helper.setVisible(com.jxccp.ui.R.id.line, true);
        }
    }

}
