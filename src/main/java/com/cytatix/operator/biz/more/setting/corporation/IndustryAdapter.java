/*
 * Renders industry names as a list and colours each one by selection state, for either a single
 * choice or a choice of up to two. In single mode the item whose id equals selectedId is marked;
 * otherwise items matching firstId or secondId are marked, and once both are above 0 every other
 * item is disabled. updateSelection replaces this state and redraws every row, and taps on a name
 * arrive through the adapter's child click listener.
 */
package com.cytatix.operator.biz.more.setting.corporation;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.Industry;
import com.branovo.operator.R;

import java.util.List;

/**
 * 行业adapter
 */

public class IndustryAdapter extends BaseQuickAdapter<Industry, BaseViewHolder> {
    /**
     * Ids compare against Industry.industryId; in two-choice mode a value of 0 or less counts as
     * unset for the disabling check.
     */
    private long selectedId, firstId, secondId;
    private boolean singleSelect;

    public IndustryAdapter(int layoutId, @Nullable List<Industry> data, long selectedId,
                           long firstId, long secondId, boolean singleSelect) {
        super(layoutId, data);
        this.selectedId = selectedId;
        this.firstId = firstId;
        this.secondId = secondId;
        this.singleSelect = singleSelect;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Industry item) {
        helper.setText(R.id.tv_industry, item.industryNameZhCn);
        TextView tv = (TextView) helper.getView(R.id.tv_industry);
        if (singleSelect) {
            tv.setSelected(item.industryId == selectedId);
        } else {
            // Example: firstId 3 and secondId 7 enable only items 3 and 7; with secondId 0 all
            // items stay enabled.
            if (firstId > 0 && secondId > 0) {
                tv.setEnabled(item.industryId == firstId || item.industryId == secondId);
            } else {
                tv.setEnabled(true);
            }
            tv.setSelected(item.industryId == firstId || item.industryId == secondId);
        }
        //不可选时颜色
        if (!tv.isEnabled()) {
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_D4D4D4));
        } else if (tv.isSelected()) {
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.lepiRed));
        } else {
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_888888));
        }

        // Registers the name view for the adapter's child click callback.
        helper.addOnClickListener(R.id.tv_industry);
    }

    /**
     * Replaces the whole selection state and redraws every row, so the new state appears on all
     * visible items.
     */
    public void updateSelection(long selectedId, long firstId, long secondId, boolean singleSelect) {
        this.selectedId = selectedId;
        this.firstId = firstId;
        this.secondId = secondId;
        this.singleSelect = singleSelect;
        this.notifyDataSetChanged();
    }
}
