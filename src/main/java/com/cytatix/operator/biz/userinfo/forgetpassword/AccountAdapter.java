package com.cytatix.operator.biz.userinfo.forgetpassword;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branovo.operator.R;

import java.util.List;

/**
 * One row per bound account (phone or e-mail) in the account popup of ForgetPasswordActivity.
 */
public class AccountAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    AccountAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_account, item);
    }
}
