/*
 * Renders each CustomFlowType as a tag inflated from layout_type_tag, showing its name and using
 * its isSelect flag both for the TextView's selected state and as the adapter's selection answer.
 */
package com.cytatix.operator.biz.more.fund.addflow;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cytatix.operator.pojo.CustomFlowType;
import com.cytatix.operator.widget.searchTagView.FlowLayout;
import com.cytatix.operator.widget.searchTagView.SearchTagAdapter;
import com.branovo.operator.R;

import java.util.List;

public final class FlowTypeTagAdapter extends SearchTagAdapter<CustomFlowType> {

  public FlowTypeTagAdapter(List<CustomFlowType> dataList) {
    super(dataList);
  }

  @Override
  public View getView(FlowLayout parent, int position, CustomFlowType item) {
    // A new view is inflated on every call; attachToRoot is false so the FlowLayout adds the view
    // itself.
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_type_tag, parent, false);
    TextView tvType = view.findViewById(R.id.tv_type);
    tvType.setSelected(item.isSelect);
    tvType.setText(item.flowTypeName);
    return view;

  }

  @Override
  public boolean isSelected(int position, CustomFlowType item) {
    return item.isSelect;
  }
}
