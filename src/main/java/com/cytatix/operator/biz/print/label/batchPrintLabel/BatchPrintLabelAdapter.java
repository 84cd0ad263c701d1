/*
 * RecyclerView adapter for batch label selection over ProductExtend rows. A LongSparseArray keyed
 * by productId holds the ProductLabel of each chosen product, and an entry's presence is what
 * marks a row as checked. For products without specs, the quantity field creates, updates or
 * removes that entry. For products with specs, tapping the field opens BatchPrintLabelActivity in
 * back mode, and the row shows the label's totalQty. After every quantity edit the fragment is
 * told to update its selected count.
 */
package com.cytatix.operator.biz.print.label.batchPrintLabel;

import android.content.Intent;
import android.text.InputType;
import android.util.LongSparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.model.SelectableItem;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.remote.model.request.ProductLabel;
import com.cytatix.operator.utils.DeviceModelUtils;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ProductHelper;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.widget.AddSubEditView;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.keyboard.NumberKeyboardController;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

public class BatchPrintLabelAdapter extends BaseQuickAdapter<ProductExtend, BaseViewHolder> {

  private final BatchPrintLabelFragment fragment;
  /**
   * The map passed in by the caller and edited in place, so the caller sees every selection
   * change.
   */
  private final LongSparseArray<ProductLabel> productLabels;
  /**
   * Null on legacy devices; each quantity view then gets null as its keyboard.
   */
  private NumberKeyboardController keyboardHelper = null;

  public BatchPrintLabelAdapter(int layoutResId, LongSparseArray<ProductLabel> productLabels,
      BatchPrintLabelFragment fragment) {
    // Starts with no data; rows are supplied later through the adapter.
    super(layoutResId, null);
    this.fragment = fragment;
    this.productLabels = productLabels;
    if (!DeviceModelUtils.DeviceChecker.isLegacyIDataDevice()) {
      keyboardHelper = new NumberKeyboardController(fragment.getActivity(), fragment.getView());
      // Starts hidden and hides again whenever the quantity field loses focus.
      keyboardHelper.setHideOnFocusLost(true);
      keyboardHelper.hideKeyboard();
    }
  }

  private void onUnitIconClick(ProductExtend productExtend, ProductLabel productLabel,
      View view) {
    showUnitDialog(productExtend.product, productLabel);
  }

  private void onUnitTextClick(ProductExtend productExtend, ProductLabel productLabel,
      View view) {
    showUnitDialog(productExtend.product, productLabel);
  }

  /**
   * Opens the product's spec screen in back mode, passing the current label, if any, so it can be
   * edited; the fragment receives the result under request code 1.
   */
  private void onItemCheckClick(final ProductExtend item, View v) {
    Intent intent = new Intent(fragment.getContext(), BatchPrintLabelActivity.class);
    intent.putExtra("back", true);
    intent.putExtra("product_id", item.product.productId);
    ProductLabel label = productLabels.get(item.product.productId);
    if (label != null) {
      intent.putExtra("product_label_data", SerializeUtil.serialize(label));
    }
    fragment.startActivityForResult(intent, 1);
  }

  private void onUnitSelected(ProductLabel productLabel, int position, SelectableItem item) {
    productLabel.unitIndex = position;
    // The whole list is redrawn so the changed unit name appears on the row.
    notifyDataSetChanged();
  }

  private void showUnitDialog(Product product, ProductLabel productLabel) {
    // With one unit or none there is nothing to choose; convert also hides the unit icon in that
    // case.
    if (product.unitList.size() <= 1) {
      return;
    }
    //选择产品单位需要重新new一个列表对象，并把选中状态更新
    List<SelectableItem> units = new ArrayList<>(SerializeUtil.deepCopy(product.unitList));
    // Marks only the entry at the label's current unitIndex as selected in the list handed to the
    // dialog.
    units.get(productLabel.unitIndex).setSelected(true);
    BottomListDialog<SelectableItem> dialog = new BottomListDialog<>(mContext, units,
        mContext.getString(R.string.select_print_unit), R.style.BottomDialog);
    dialog.setOnSelectListener(
        (position, item) -> onUnitSelected(productLabel, position, item));
    dialog.show();
  }

  @Override
  protected void convert(@NonNull BaseViewHolder helper, ProductExtend item) {
    helper.addOnClickListener(R.id.iv_check);
    String firstImage = item.product.getFirstImage();
    ImageLoader.getInstance()
        .loadGoodsLogo("product_img_small",
            firstImage, helper.getView(R.id.iv_image));
    helper.setText(R.id.tv_title, item.product.productName);
    helper.setText(R.id.tv_product_attr, ProductHelper
        .getAttrText(item.product));
    // tv_combo visibility follows bit 0x40 of productStatus.
    helper.setGone(R.id.tv_combo, (item.product.productStatus & 0x40L) != 0L);

    TextView tvUnit = helper.getView(R.id.tv_unit);
    ImageView ivUnit = helper.getView(R.id.iv_unit);
    ivUnit.setVisibility(item.product.unitList.size() > 1 ? View.VISIBLE : View.GONE);

    ProductLabel productLabel = productLabels.get(item.product.productId);
    // Listeners are set or cleared on every bind because view holders are recycled; a reused row
    // would otherwise keep another product's unit listeners.
    if (productLabel != null) {
      ivUnit.setOnClickListener(v -> onUnitIconClick(item, productLabel, v));
      tvUnit.setOnClickListener(v -> onUnitTextClick(item, productLabel, v));
      tvUnit.setText(item.product.unitList.get(productLabel.unitIndex).unitName);
    } else {
      ivUnit.setOnClickListener(null);
      tvUnit.setOnClickListener(null);
      // Unchecked rows show the product's default unit, because they have no unitIndex of their
      // own.
      tvUnit.setText(item.product.unitList.get(item.product.productDefaultUnitIndex).unitName);
    }

    helper.getView(R.id.iv_check).setSelected(productLabel != null);

    TextView tvSpecTotalCount = helper.getView(R.id.tv_spec_total_count);
    // Bit 0x100 of productStatus decides spec mode, which switches the row between the editable
    // quantity and the total count.
    boolean hasSpec = (item.product.productStatus & 0x100L) != 0L;
    if (hasSpec && productLabel != null) {
      tvSpecTotalCount.setVisibility(View.VISIBLE);
      // Shows the spec total as a whole number, so 7.0 becomes "7".
      tvSpecTotalCount.setText(NumberFormatUtil.formatHalfUp(Double.valueOf(productLabel.totalQty), 0));
    } else {
      tvSpecTotalCount.setVisibility(View.GONE);
    }

    AddSubEditView addSubView = helper.getView(R.id.add_sub_view);
    EditText etQty = addSubView.getEtQty();
    etQty.setSelectAllOnFocus(true);
    etQty.setInputType(InputType.TYPE_CLASS_NUMBER);
    addSubView.setConfig(1.0, 0, hasSpec, false);
    addSubView.setAllowNegative(false);
    addSubView.setKeyboardUtil(keyboardHelper);
    addSubView.setSpecMode(hasSpec);
    String qtyStr = "";
    // A quantity is shown only for checked products without specs that have a nonzero times.
    if (!hasSpec && productLabel != null && productLabel.times != 0) {
      qtyStr = NumberFormatUtil.formatHalfUp((double) productLabel.times, 0);
    }
    addSubView.setQty(qtyStr);
    addSubView.setListener(new SimpleTextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        addSubView.showEditor();
        double value = NumberUtils.parseDouble(s.toString());
        if (value != 0) {
          // The label is looked up again instead of reusing the one from bind, because it may have
          // been created or removed since then.
          ProductLabel productLabel = productLabels.get(item.product.productId);
          if (productLabel == null) {
            // The first nonzero entry creates and checks the label, and the row is rebound so the
            // unit listeners and unit text follow the new label.
            productLabel = ProductLabel.createProductLabel(item.product, 0);
            productLabels.put(item.product.productId, productLabel);
            helper.getView(R.id.iv_check).setSelected(true);
            // Truncates the typed value, so 2.9 prints 2 times.
            productLabel.times = (int) value;
            BatchPrintLabelAdapter.this.notifyItemChanged(helper.getAdapterPosition());
          } else {
            productLabel.times = (int) value;
          }
        } else {
          // A zero value unchecks the product: its label is dropped, the field is cleared and the
          // keyboard is hidden.
          productLabels.remove(item.product.productId);
          addSubView.hideKeyboard();
          addSubView.setQty("");
          helper.getView(R.id.iv_check).setSelected(false);
        }
        fragment.updateSelectedCount();
      }
    });

    if (hasSpec) {
      // Spec products are edited only in the spec screen, so a tap opens it; other rows drop any
      // click listener left from recycling.
      addSubView.setOnClickListener(v -> onItemCheckClick(item, v));
    } else {
      addSubView.setOnClickListener(null);
    }
  }
}
