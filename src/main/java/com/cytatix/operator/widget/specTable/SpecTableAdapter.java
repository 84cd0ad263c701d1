/*
 * Backs a specification grid whose cells each hold the stock value of one SKU, identified by a
 * column element, a row element and an optional third element set through setSpec3Element.
 * createItem searches the adapter's item list for a SKU with the same element ids and reuses it,
 * or creates a new ProductSkuModel and appends it to that list. When the product has more than one
 * unit, clicking or focusing a cell's editor opens one shared stock dialog, and the value it
 * returns is formatted to the table scale and written back into that editor.
 */
package com.cytatix.operator.widget.specTable;

import android.app.Activity;
import android.view.View;

import com.cytatix.operator.model.ObjectItem;
import com.cytatix.operator.pojo.Element;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.SkuUtil;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.ModifyStockBottomDialog;
import com.cytatix.operator.widget.SuperEditText;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

public class SpecTableAdapter extends BaseSpecTableAdapter<Element, ProductSkuModel> {

    private final Activity activity;
    private final List<Product.Unit> units;
    private ModifyStockBottomDialog modifyStockDialog;
    private Element spec3Element;

    public SpecTableAdapter(Activity activity, List<Product.Unit> units) {
        super();
        setDecimalInput(true);
        this.activity = activity;
        this.units = units;
    }

    @Override
    public boolean isAutoFillEnabled() {
        // Forcing auto-fill on for multi-unit products makes the base class call autoFillValue,
        // where the dialog click listener is attached; single-unit products keep the base setting.
        if (units.size() > 1)
            return true;
        return super.isAutoFillEnabled();
    }

    @Override
    protected void autoFillValue(int textViewId, int resetViewId, final SuperEditText editText, final ProductSkuModel item) {
        if (units.size() > 1) {
            // Only multi-unit products get this listener, so single-unit cells stay plain decimal
            // input.
            editText.setOnClickListener(v -> onEditTextClick(editText, item, v));
        }
    }

    private void onEditTextClick(SuperEditText editText, ProductSkuModel item, View v) {
        showModifyStockDialog(editText, item);
    }

    private void setStockText(SuperEditText editText, double value) {
        editText.setText(NumberFormatUtil.formatHalfUp(value, getScale()));
        // 将光标移动到末尾
        ViewUtils.focusAndMoveCursorToEnd(editText);
    }

    @Override
    protected void onFocusChanged(SuperEditText editText, boolean isGainFocus, ProductSkuModel item) {
        super.onFocusChanged(editText, isGainFocus, item);

        // Opening on focus gain as well as on click also covers focus that arrives without a tap;
        // losing focus never opens the dialog.
        if (units.size() > 1 && isGainFocus) {
            showModifyStockDialog(editText, item);
        }
    }

    private void showModifyStockDialog(SuperEditText editText, ProductSkuModel item) {
        // The dialog is built on first use and reused for every cell, so its units and scale are
        // the ones given at construction.
        if (modifyStockDialog == null) {
            modifyStockDialog = new ModifyStockBottomDialog(activity, units, getScale());
        }

        // The listener is replaced on every show so the result lands in the cell just opened
        // rather than one opened earlier.
        modifyStockDialog.setListener(value -> setStockText(editText, value));
        modifyStockDialog.setStock(item.getValue());
        modifyStockDialog.showDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.spec_table_item;
    }

    @Override
    protected ProductSkuModel createItem(ObjectItem<Element> columnItem, ObjectItem<Element> rowItem) {
        ProductSkuModel item = null;
        List<Element> elements = new ArrayList<>();
        List<ProductSkuModel> list = getItems();
        // Elements are collected in the order column, row, third element; a row element with
        // elementId 0 is left out, so a two-level grid matches SKUs on the column element alone.
        if (columnItem.getObject() != null && rowItem.getObject() != null) {
            elements.add(columnItem.getObject());
            if (rowItem.getObject().elementId != 0) {
                elements.add(rowItem.getObject());
            }
            if (null != spec3Element) {
                elements.add(spec3Element);
            }

            for (ProductSkuModel model : list) {
                // The first model with the same element ids wins and is stamped with the adapter's
                // current id, which follows the selected third element.
                if (SkuUtil.haveSameElementIds(elements, model.setUpItemObject())) {
                    item = model;
                    item.setId(getId());
                    break;
                }
            }
        }
        // If the column or row object is null, elements stays empty, and the new model gets
        // neither elements nor id but is still appended to the list.
        if (item == null) {
            // 没有匹配的SKU时新建，并加入列表
            item = new ProductSkuModel();
            if (elements.size() != 0) {
                item.elements = elements;
                item.setId(getId());
            }
            list.add(item);
        }

        return item;
    }

    public void setSpec3Element(Element spec3Element) {
        this.spec3Element = spec3Element;

        // Clearing the third element sets the id to 0; otherwise the element's id becomes the id
        // that createItem stamps on matched and new models.
        setId(spec3Element == null ? 0 : spec3Element.elementId);

        notifyDataSetChanged();
    }

    @Override
    public List<ProductSkuModel> getItems() {
        return super.getItems();
    }
}
