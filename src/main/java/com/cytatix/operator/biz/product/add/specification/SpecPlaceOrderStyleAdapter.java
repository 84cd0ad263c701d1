/*
 * Renders a read-only preview of product specifications as a vertical list of sections. Each
 * SpecStyle's item type (1 to 4) picks both a layout and a bind method: a tag flow, a list of
 * quantity rows, a two-spec table, or a row of element names. The constructor links each type to
 * its layout, and convert dispatches on the holder's view type to the matching method. Each bind
 * method reads the first spec of the SpecStyle, and the table style also reads the second. Inner
 * adapters supply the children of the nested views, and in the tag and column styles the first
 * element is marked.
 */
package com.cytatix.operator.biz.product.add.specification;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.image.SummaryRow;
import com.cytatix.operator.model.ObjectItem;
import com.cytatix.operator.pojo.Element;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.pojo.SpecStyle;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.SuperEditText;
import com.cytatix.operator.widget.searchTagView.FlowLayout;
import com.cytatix.operator.widget.searchTagView.SearchTagAdapter;
import com.cytatix.operator.widget.searchTagView.TagFlowLayout;
import com.cytatix.operator.widget.specTable.BaseSpecTableAdapter;
import com.cytatix.operator.widget.specTable.SpecTableView;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SpecPlaceOrderStyleAdapter extends BaseMultiItemQuickAdapter<SpecStyle, BaseViewHolder> {


  /**
   * Registers one layout per item type. A SpecStyle whose type is not 1 to 4 reaches the default
   * branch of convert and is left unbound.
   */
  public SpecPlaceOrderStyleAdapter(List<SpecStyle> list) {
    super(list);
    addItemType(1, R.layout.item_spec_place_order_style_1);
    addItemType(2, R.layout.item_spec_place_order_style_2);
    addItemType(3, R.layout.item_spec_place_order_style_3);
    addItemType(4, R.layout.item_spec_place_order_style_4);
  }

  @Override
  protected void convert(@NonNull BaseViewHolder helper, SpecStyle item) {
    // The multi-item adapter takes the view type from the SpecStyle's type, so this switch uses
    // the same 1 to 4 values that the constructor registered.
    switch (helper.getItemViewType()) {
      case 1:
        convertTagStyle(helper, item);
        break;
      case 2:
        convertListStyle(helper, item);
        break;
      case 3:
        convertTableStyle(helper, item);
        break;
      case 4:
        convertColumnStyle(helper, item);
        break;
      default:
        break;
    }
  }

  /**
   * Type 1 shows only the first spec, with its name as the title and its elements as tags. A new
   * tag adapter is built on every bind, so a recycled holder shows the new item's tags.
   */
  private void convertTagStyle(@NonNull BaseViewHolder helper, SpecStyle item) {
    TextView tvSpecTitle = helper.getView(R.id.tv_spec_title);
    tvSpecTitle.setText(item.getSpecList().get(0).specName);
    TagFlowLayout tagFlowLayout = helper.getView(R.id.tf_spec2);
    SpecTagAdapter searchTagAdapter = new SpecTagAdapter(item.getSpecList().get(0).specElements);
    tagFlowLayout.setAdapter(searchTagAdapter);
  }

  /**
   * Type 2 shows the first spec's elements as a nested vertical list of display-only quantity
   * rows.
   */
  private void convertListStyle(@NonNull BaseViewHolder helper, SpecStyle item) {
    TextView tvSpecTitle = helper.getView(R.id.tv_spec_title);
    tvSpecTitle.setText(item.getSpecList().get(0).specName);
    RecyclerView recyclerView = helper.getView(R.id.rv_spec1);
    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    recyclerView.setHasFixedSize(true);
    recyclerView.setItemAnimator(new DefaultItemAnimator());
    // Holders are reused across binds, so without this check every rebind would stack another
    // divider decoration.
    if (recyclerView.getItemDecorationCount() == 0) {
      recyclerView.addItemDecoration(new ListDividerDecoration(0, true));
    }
    SpecElementAdapter adapter = new SpecElementAdapter(
        R.layout.adapter_order_placing_spec, item.getSpecList().get(0).specElements);
    recyclerView.setAdapter(adapter);
  }

  /**
   * Type 3 builds a read-only table from two specs, using the first spec's elements along one side
   * and the second spec's elements along the other. The spec list must therefore hold at least two
   * specs.
   */
  private void convertTableStyle(@NonNull BaseViewHolder helper, SpecStyle item) {
    SpecTableView tlSpecTable = helper.getView(R.id.spec_table_view);

    tlSpecTable.setRowTitleLayout(R.layout.spec_preview_table_row_item);
    tlSpecTable.setRankTitleLayout(R.layout.spec_preview_table_rank_item);
    BaseSpecTableAdapter mSpecTableDataAdapter = new SpecTableDataAdapter(true);
    mSpecTableDataAdapter.setShowHint(true);
    tlSpecTable.setSpecTableAdapter(mSpecTableDataAdapter);
    tlSpecTable.setHint(R.string.stock, R.mipmap.visual, R.mipmap.unvisual);
    List<SpecElement> mSpec1;
    List<SpecElement> mSpec2;

    mSpec1 = new ArrayList<>(item.getSpecList().get(0).specElements);
    // One "total" element is added to the end of both the row list and the column list. These are
    // copies, not the specs' own lists.
    SpecElement specTotal = new SpecElement();
    specTotal.elementName = mContext.getString(R.string.print_total);
    mSpec1.add(specTotal);

    mSpec2 = new ArrayList<>(item.getSpecList().get(1).specElements);
    mSpec2.add(specTotal);
    // Fresh copies are passed, so the table does not hold the mSpec1 and mSpec2 lists built here.
    tlSpecTable.setTableData(new ArrayList<>(mSpec1), new ArrayList<>(mSpec2), new ArrayList<>(),
        1);
  }

  /**
   * Type 4 inflates one name view per element of the first spec, with the quantity text hidden.
   */
  private void convertColumnStyle(@NonNull BaseViewHolder helper, SpecStyle item) {
    List<SpecElement> specElements = item.getSpecList().get(0).specElements;
    LinearLayout llSpec3 = helper.getView(R.id.ll_spec3);
    // A recycled holder still holds the children from its previous item, so they are cleared
    // before the new ones are added.
    llSpec3.removeAllViews();
    if (specElements.size() > 0) {
      for (int i = 0; i < specElements.size(); i++) {
        SpecElement element = specElements.get(i);
        View itemView = LayoutInflater.from(mContext)
            .inflate(R.layout.item_spec3_view, llSpec3, false);
        TextView tvSpecQty = itemView.findViewById(R.id.tv_spec_qty);
        TextView tvSpecName = itemView.findViewById(R.id.tv_spec_name);

        tvSpecQty.setVisibility(View.GONE);
        tvSpecName.setText(element.elementName);
        // Only the first element is drawn in red, matching the tag style where only position 0
        // gets the selected icon.
        if (i == 0) {
          tvSpecName.setTextColor(ContextCompat.getColor(mContext, R.color.lepiRed));
        }
        llSpec3.addView(itemView);
      }
    }
  }

  /**
   * 规格表适配器
   */
  class SpecTableDataAdapter extends
      BaseSpecTableAdapter<Element, SummaryRow<List<Element>>> {

    /**
     * readOnly is passed to the base table adapter. Because autoFillValue below is empty, no cell
     * value is filled in.
     */
    public SpecTableDataAdapter(boolean readOnly) {
      setReadOnly(readOnly);
    }

    @Override
    protected int getLayoutId() {
      return R.layout.spec_table_item;
    }

    @Override
    protected void autoFillValue(int row, int column, SuperEditText editText,
        SummaryRow<List<Element>> item) {
    }

    /**
     * Returns the summary row for a column and row pair, reusing a stored one when it matches and
     * otherwise creating and storing a new one. A stored row matches when it holds two elements
     * and the union of its elements with the pair still has two members, so order does not matter.
     * For example, stored [B, A] against the pair [A, B] gives {A, B}, size 2, which matches.
     * Stored [A, C] gives {A, C, B}, size 3, which does not match. Matching depends on Element's
     * equals and hashCode.
     */
    @Override
    protected SummaryRow<List<Element>> createItem(ObjectItem<Element> columnItem,
        ObjectItem<Element> rowItem) {
      List<SummaryRow<List<Element>>> mDataSummary = getItems();
      SummaryRow<List<Element>> rowItemObject = null;

      List<Element> objects = new ArrayList<>();
      // If either object is null, no search runs and a new row holding an empty list is created
      // and stored.
      if (!(columnItem.getObject() == null || rowItem.getObject() == null)) {
        objects.add(columnItem.getObject());
        objects.add(rowItem.getObject());

        for (SummaryRow<List<Element>> summaryRow : mDataSummary) {
          if (objects.size() == summaryRow.setUpItemObject().size()) {
            Set<Element> elementSet = new HashSet<>();
            for (int i = 0; i < summaryRow.setUpItemObject().size(); i++) {
              Element e1 = summaryRow.setUpItemObject().get(i);
              Element e2 = objects.get(i);
              elementSet.add(e1);
              elementSet.add(e2);
            }
            if (elementSet.size() == objects.size()) {
              rowItemObject = summaryRow;
              break;
            }
          }
        }
      }

      if (rowItemObject == null) {
        // The anonymous row only holds its list: obtainItemObject stores it and setUpItemObject
        // returns it.
        rowItemObject = new SummaryRow<List<Element>>() {

          private List<Element> itemObject;

          @Override
          public void obtainItemObject(List<Element> t) {
            itemObject = t;
          }

          @Override
          public List<Element> setUpItemObject() {
            return itemObject;
          }
        };
        rowItemObject.obtainItemObject(objects);
        // The new row is added to the list returned by getItems(), which is the list the search
        // above walks.
        mDataSummary.add(rowItemObject);
      }
      return rowItemObject;
    }
  }

  /**
   * Lists spec elements as display-only rows. The quantity is fixed at "0" and disabled, and the
   * total stock view is hidden.
   */
  class SpecElementAdapter extends BaseQuickAdapter<SpecElement, BaseViewHolder> {

    public SpecElementAdapter(int layoutResId, @Nullable List<SpecElement> data) {
      super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SpecElement item) {
      NumberEditTextView etQty = helper.getView(R.id.et_qty);
      etQty.setText("0");
      etQty.setEnabled(false);
      TextView tvSpecTitle = helper.getView(R.id.tv_spec_title);
      tvSpecTitle.setText(item.elementName);
      View tvTotalStock = helper.getView(R.id.tv_total_stock2);
      tvTotalStock.setVisibility(View.GONE);
    }
  }

  /**
   * Shows one tag per spec element. The first tag gets the selected icon, and the name text takes
   * no clicks or long clicks.
   */
  class SpecTagAdapter extends SearchTagAdapter<SpecElement> {

    SpecTagAdapter(List<SpecElement> mValues) {
      super(mValues);
    }

    @Override
    @SuppressLint("ResourceType")
    public View getView(FlowLayout parent, int position, SpecElement s) {
      View inflate = LayoutInflater
          .from(parent.getContext())
          .inflate(R.layout.spec_flow_tag_item, parent, false);
      TextView tvSpecName = inflate.findViewById(R.id.tv_spec_name);
      ImageView ivSelect = inflate.findViewById(R.id.iv_selected);
      if (position == 0) {
        ivSelect.setImageResource(R.mipmap.label_selected);
      }
      tvSpecName.setText(s.elementName);

      tvSpecName.setClickable(false);
      tvSpecName.setLongClickable(false);
      return inflate;
    }

    @Override
    public boolean isSelected(int position, SpecElement s) {
      return false;
    }
  }

}
