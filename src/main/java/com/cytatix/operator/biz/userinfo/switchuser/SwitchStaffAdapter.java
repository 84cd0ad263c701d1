/*
 * Fills each staff row of a list with the staff member's name, contact and avatar;
 * BaseQuickAdapter calls convert once for every row it binds.
 */
package com.cytatix.operator.biz.userinfo.switchuser;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.utils.TextAbbrUtils;
import com.branovo.operator.R;

import java.util.List;

public class SwitchStaffAdapter extends BaseQuickAdapter<Staff, BaseViewHolder> {
    SwitchStaffAdapter(int layoutResId, @Nullable List<Staff> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Staff item) {
        helper.setText(R.id.tv_staff_name, item.staffName);
        // Shows the phone number, or the email when the phone is null or empty.
        helper.setText(R.id.tv_staff_account, TextUtils.isEmpty(item.staffPhone) ? item.staffEmail : item.staffPhone);
        // The loader gets the avatar, the row's image view and a two-character abbreviation of the
        // staff name as its third argument.
        ImageLoader.getInstance().loadDefaultSize(item.staffAvatar, (ImageView) helper.getView(R.id.iv_staff_logo), TextAbbrUtils.abbreviateTwoChars(item.staffName));
    }
}
