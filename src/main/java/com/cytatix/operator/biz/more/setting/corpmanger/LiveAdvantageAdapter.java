/*
 * Renders each SimpleSelectBean in the live-service advantage grid as a text label with an icon
 * beside it.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.SimpleSelectBean;
import com.branovo.operator.R;

import java.util.List;

public class LiveAdvantageAdapter extends BaseQuickAdapter<SimpleSelectBean, BaseViewHolder> {
    public LiveAdvantageAdapter(int layoutResId, @Nullable List<SimpleSelectBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SimpleSelectBean item) {
        helper.setText(R.id.tv_advantage, item.title);
        // The bean's id holds a drawable resource id boxed as a Long by LiveOpenActivity; intValue
        // narrows it back, so the id must be non-null.
        helper.setImageResource(R.id.iv_advantage, item.id.intValue());
    }
}
