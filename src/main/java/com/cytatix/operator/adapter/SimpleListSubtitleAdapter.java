/*
 * Binds items with a title and subtitle into rows of the supplied layout, which must contain
 * tv_title and tv_subtitle views. Nothing else in the item is read.
 */
package com.cytatix.operator.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.model.SubtitledItem;
import com.branovo.operator.R;

import java.util.List;

public class SimpleListSubtitleAdapter extends BaseQuickAdapter<SubtitledItem, BaseViewHolder> {

    public SimpleListSubtitleAdapter(int layoutResId, @Nullable List<SubtitledItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubtitledItem item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_subtitle, item.getSubtitle());
    }
}
