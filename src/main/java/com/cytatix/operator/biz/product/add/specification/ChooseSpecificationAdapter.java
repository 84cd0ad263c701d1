/*
 * Shows each spec element as a row with its name and a tick icon whose selected state follows the
 * element's choose flag. A full bind goes through convert; a bind with any payload, such as the
 * one sent after a tap, only updates the icon.
 */
package com.cytatix.operator.biz.product.add.specification;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.SpecElement;
import com.branovo.operator.R;

import java.util.List;

public class ChooseSpecificationAdapter extends BaseQuickAdapter<SpecElement, BaseViewHolder> {

  ChooseSpecificationAdapter(int layoutResId, @Nullable List<SpecElement> data) {
    super(layoutResId, data);
  }

  @Override protected void convert(BaseViewHolder helper, SpecElement item) {
    helper.getView(R.id.iv_select).setSelected(item.choose);
    helper.setText(R.id.tv_title, item.elementName);
  }

  @Override public void onBindViewHolder(@NonNull BaseViewHolder holder, int position,
      @NonNull List<Object> payloads) {
    // 有 payload 时只刷新选中状态
    if (payloads.isEmpty()) {
      super.onBindViewHolder(holder, position, payloads);
    } else {
      // Reads the flag from the adapter's current list at this position, so the icon follows
      // whichever element is shown there.
      holder.getView(R.id.iv_select).setSelected(mData.get(position).choose);
    }
  }
}
