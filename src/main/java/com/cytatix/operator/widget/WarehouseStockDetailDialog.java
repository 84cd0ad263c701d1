/*
 * Dialog that shows a title, a subtitle and a divided list of SubtitledItem rows, and closes when
 * the empty area is tapped. The constructor only stores its arguments. onCreate, which runs on the
 * first show, builds the list and finds the text views, and each show then fills them in and
 * refreshes the list.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytatix.operator.adapter.SimpleListSubtitleAdapter;
import com.cytatix.operator.model.SubtitledItem;
import com.branovo.operator.R;

import java.util.List;

public class WarehouseStockDetailDialog extends BaseDialog {

  private String titleText;
  private String subtitleText;
  private List<SubtitledItem> items;
  private SimpleListSubtitleAdapter adapter;

  private TextView titleView;
  private TextView subtitleView;
  private Context context;

  protected WarehouseStockDetailDialog(Context context, String titleText, String subtitleText,
                                       List<SubtitledItem> items) {
    super(context);
    setContentView(R.layout.dialog_warehouse_stock_detail);
    this.context = context;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.items = items;
  }

  private void onCloseClick(View view) {
    dismiss();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_subtitle);
    recyclerView.setLayoutManager(new LinearLayoutManager(context));
    // setHasFixedSize tells the RecyclerView that changes to its items do not alter its own size.
    recyclerView.setHasFixedSize(true);
    recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
    adapter = new SimpleListSubtitleAdapter(R.layout.item_of_list_subtitle, items);
    recyclerView.setAdapter(adapter);

    titleView = (TextView) findViewById(R.id.tv_title);
    subtitleView = (TextView) findViewById(R.id.tv_subtitle);
    findViewById(R.id.v_empty).setOnClickListener(this::onCloseClick);
  }

  @Override
  public void show() {
    // super.show must come first, because the views and adapter used below are created in onCreate
    // during the first show.
    super.show();
    titleView.setText(titleText);
    subtitleView.setText(subtitleText);
    adapter.notifyDataSetChanged();
  }
}
