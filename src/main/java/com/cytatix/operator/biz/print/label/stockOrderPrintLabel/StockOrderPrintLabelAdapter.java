/*
 * Binds each ProductExtend row and reads or writes the activity's shared label map by
 * stockOrderProductId. Plain products edit their label count directly in an AddSubEditView. Spec
 * products show a total and open a spec dialog, whose list adapter reports per-sku changes back to
 * updateSpecQuantity. Edits update the labels in place and then refresh either the activity's
 * selected count or the whole list.
 */
package com.cytatix.operator.biz.print.label.stockOrderPrintLabel;

import android.text.InputType;
import android.util.LongSparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.pojo.OrderDetailSku;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.StockOrderProduct;
import com.cytatix.operator.remote.model.request.ProductLabel;
import com.cytatix.operator.utils.ActivityStackManager;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ProductHelper;
import com.cytatix.operator.widget.AddSubEditView;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.keyboard.NumberKeyboardController;
import com.cytatix.operator.widget.specDetailDialog.OrderSpecDetailDialog;
import com.cytatix.operator.widget.specDetailDialog.StockOrderPrintLabelSpecListAdapter;
import com.branovo.operator.R;

public class StockOrderPrintLabelAdapter extends BaseQuickAdapter<ProductExtend, BaseViewHolder> {

    private final StockOrderPrintLabelActivity activity;
    /**
     * Same instance as the activity's productLabels, so selection and quantities are shared.
     */
    private final LongSparseArray<ProductLabel> labels;
    private NumberKeyboardController keyboardUtil = null;

    public StockOrderPrintLabelAdapter(int layoutResId, LongSparseArray<ProductLabel> labels, StockOrderPrintLabelActivity activity, NumberKeyboardController keyboardUtil) {
        super(layoutResId, null);
        this.activity = activity;
        this.keyboardUtil = keyboardUtil;
        this.labels = labels;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ProductExtend extend) {
        // The check icon is reported as a child click, which the activity uses to toggle
        // selection.
        helper.addOnClickListener(R.id.iv_check);
        ImageLoader.getInstance().loadGoodsLogo("product_img_small", extend.product.getFirstImage(), helper.getView(R.id.iv_image));
        helper.setText(R.id.tv_title, extend.product.productName);
        helper.setText(R.id.tv_product_attr, ProductHelper.getAttrText(extend.product));
        // status bit 0x40 marks combo products
        helper.setGone(R.id.tv_combo, (extend.product.productStatus & 0x40L) != 0L);

        ProductLabel label = labels.get(extend.stockOrderProduct.stockOrderProductId);

        helper.getView(R.id.iv_check).setSelected(label != null && label.selected);
        double originalQty = extend.stockOrderProduct.quantity;

        // Shows the order quantity in the display unit. For example, quantity 24 with ratio 12
        // shows "x 2" and the unit name, using the corp's decimal places.
        if (extend.stockOrderProduct.quantityUnitRatio > 1) {
            originalQty = DoubleUtil.divide(extend.stockOrderProduct.quantity, extend.stockOrderProduct.quantityUnitRatio);
        }

        helper.setText(R.id.tv_original_qty, String.format("x %s%s", NumberFormatUtil.formatHalfUp(originalQty, CorpDataUtils.getDecimalPlaces()),
                extend.stockOrderProduct.quantityUnitName));

        boolean isSpec = false;
        // status bit 4 marks products that carry sku specs
        if ((extend.product.productStatus & 4L) != 0L) {
            isSpec = true;
        }

        AddSubEditView addSubView = helper.getView(R.id.add_sub_view);
        TextView totalTv = helper.getView(R.id.tv_spec_total_count);

        EditText editText = addSubView.getEtQty();
        editText.setSelectAllOnFocus(true);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_NORMAL);
        addSubView.setConfig(1, 0, isSpec, false);
        addSubView.applyBlueStyle();
        addSubView.setAllowNegative(false);
        addSubView.setSpecMode(isSpec);
        addSubView.setKeyboardUtil(keyboardUtil);
        // Plain rows show the label's count, or the rounded order quantity when no label exists.
        // Spec rows leave the field empty and show the total separately.
        if (!isSpec) {
            addSubView.setQty(NumberFormatUtil.formatHalfUp(label != null ? label.times : Math.abs(originalQty), 0));
        } else {
            addSubView.setQty("");
        }

        // Any text change creates a label if needed, selects it and sets its count with the
        // fraction cut off, so "3.7" becomes 3.
        addSubView.setListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                addSubView.showEditor();
                double qty = NumberUtils.parseDouble(s.toString());
                ProductLabel label = labels.get(extend.stockOrderProduct.stockOrderProductId);
                if (label == null) {
                    label = ProductLabel.createProductLabel(extend.product, 0);
                    label.unitIndex = extend.stockOrderProduct.quantityUnitIndex;
                    labels.put(extend.stockOrderProduct.stockOrderProductId, label);
                }

                helper.getView(R.id.iv_check).setSelected(true);
                label.times = (int) qty;
                label.selected = true;
                label.totalQty = (int) qty;
                activity.refreshCount();
            }
        });

        if (!isSpec) {
            addSubView.setOnClickListener(null);
            totalTv.setVisibility(View.GONE);
        } else {
            totalTv.setVisibility(View.VISIBLE);
            // Shows the summed sku quantities, or 0 before any label exists.
            totalTv.setText(String.valueOf(label != null ? label.totalQty : 0));
            addSubView.setOnClickListener(v -> showSpecDialog(extend, v));
        }
    }

    private void showSpecDialog(ProductExtend extend, View view) {
        // The dialog is attached to the top activity. The spec list adapter shares the labels map
        // and the dialog's keyboard, and sends each sku quantity change to onSpecQuantityChanged.
        OrderSpecDetailDialog detailDialog = new OrderSpecDetailDialog(ActivityStackManager.getInstance().getLastActivity(), extend,
                0, 0);
        detailDialog.showKeyboard();
        StockOrderPrintLabelSpecListAdapter adapter = new StockOrderPrintLabelSpecListAdapter(extend.stockOrderProduct.stockOrderProductId,
                labels, detailDialog.getKeyboard(), (detail, qty) -> onSpecQuantityChanged(extend, detail, qty));
        adapter.updateSkus(extend);

        detailDialog.setAdapter(adapter);
        detailDialog.showDialog();
    }

    private void onSpecQuantityChanged(ProductExtend extend, StockOrderProduct.Detail detail, double qty) {
        updateSpecQuantity(extend, detail, qty);
    }

    private void updateSpecQuantity(ProductExtend extend, StockOrderProduct.Detail detail, double qty) {
        // A missing label is created selected for the sku that changed.
        ProductLabel label = labels.get(extend.stockOrderProduct.stockOrderProductId);
        if (label == null) {
            label = ProductLabel.createProductLabel(extend.product, detail.skuId);
            label.selected = true;
            label.unitIndex = extend.stockOrderProduct.quantityUnitIndex;
            labels.put(extend.stockOrderProduct.stockOrderProductId, label);
        }

        // Only the matching sku changes, and totalQty is adjusted by the difference, so going from
        // 2 to 5 adds 3. If no sku matches, nothing changes. The full redraw updates the row's
        // spec total.
        for (OrderDetailSku orderDetailSku : label.details) {
            if (orderDetailSku.skuId != detail.skuId) {
                continue;
            }
            label.totalQty -= orderDetailSku.quantity;
            orderDetailSku.quantity = qty;
            label.totalQty += qty;
            notifyDataSetChanged();
            break;
        }
    }
}
