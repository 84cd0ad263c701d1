/*
 * Renders selectable flow-type chips for a BaseQuickAdapter list, marking the selected item red
 * and the others grey.
 */
package com.cytatix.operator.biz.more.fund;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.model.SelectableItem;
import com.branovo.operator.R;

import java.util.List;

public class FlowTypeAdapter extends BaseQuickAdapter<SelectableItem, BaseViewHolder> {

  public FlowTypeAdapter(int layoutResId, @Nullable List<SelectableItem> data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(@NonNull BaseViewHolder helper, SelectableItem item) {
    helper.setText(R.id.tv_flow_type, item.getTitle());
    // The item's selected flag drives both the view's selected state and its text colour, so the
    // two stay in step.
    helper.getView(R.id.tv_flow_type).setSelected(item.getSelected());
    helper.setTextColor(R.id.tv_flow_type,
        ContextCompat.getColor(mContext, item.getSelected() ? R.color.lepiRed : R.color.color_888888));
    // Registers tv_flow_type as a child click target, so taps arrive through the adapter's
    // item-child-click listener rather than its item click listener.
    helper.addOnClickListener(R.id.tv_flow_type);
  }
}
