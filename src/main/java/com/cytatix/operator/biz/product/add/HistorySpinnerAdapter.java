/*
 * Feeds a list of strings to a spinner or list as one text row per string. Row views are reused
 * through a ViewHolder kept in each view's tag.
 */
package com.cytatix.operator.biz.product.add;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.branovo.operator.R;

import java.util.List;

public class HistorySpinnerAdapter extends BaseAdapter {

  private Context context;
  private List<String> items;

  public HistorySpinnerAdapter(Context context, List<String> items) {
    this.context = context;
    this.items = items;
  }


  @Override
  public int getCount() {
    // A null list shows as empty instead of failing.
    return items != null ? items.size() : 0;
  }

  @Override
  public String getItem(int position) {
    return items.get(position);
  }

  @Override
  public long getItemId(int position) {
    // Row ids are just positions, so an id follows the position rather than the string if the list
    // changes.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder viewHolder;
    // Only a new row is inflated and searched for its TextView. A recycled row already carries its
    // holder in the tag, which avoids repeated findViewById calls.
    if (convertView == null) {
      convertView = LayoutInflater.from(context).inflate(R.layout.item_history_spinner, null);
      viewHolder = new ViewHolder();
      viewHolder.historyText = convertView.findViewById(R.id.iv_history);
      convertView.setTag(viewHolder);
    } else {
      viewHolder = (ViewHolder) convertView.getTag();
    }
    // The text is set on both paths because a recycled row still shows the string of the position
    // it held before.
    viewHolder.historyText.setText(items.get(position));
    return convertView;
  }

  public class ViewHolder {

    TextView historyText;
  }
}
