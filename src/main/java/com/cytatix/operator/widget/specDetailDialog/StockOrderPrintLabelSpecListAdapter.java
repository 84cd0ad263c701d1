/*
 * Binds one row per SKU of a stock-order product in a label-printing dialog, each row showing the
 * spec element names and a quantity stepper. The quantity shown comes from the ProductLabel stored
 * in the shared labels map under this adapter's labelId, matched by skuId, and is 0 when nothing
 * matches. Typed quantities are parsed and forwarded through OnQuantityChangeListener, and the
 * adapter never writes into labels itself. The caller must therefore update that map for an edit
 * to still show after the row is rebound. updateSkus replaces all rows from a ProductExtend.
 */
package com.cytatix.operator.widget.specDetailDialog;

import android.text.InputType;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.pojo.OrderDetailSku;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.StockOrderProduct;
import com.cytatix.operator.remote.model.request.ProductLabel;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.widget.AddSubEditView;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.keyboard.NumberKeyboardController;
import com.branovo.operator.R;

public class StockOrderPrintLabelSpecListAdapter extends BaseQuickAdapter<StockOrderProduct.Detail, BaseViewHolder> {

    private final OnQuantityChangeListener listener;
    /**
     * Shared with the caller and read on every bind, so changes to it appear only when rows are
     * rebound.
     */
    private final LongSparseArray<ProductLabel> labels;
    private final long labelId;
    private final NumberKeyboardController keyboardUtil;

    public StockOrderPrintLabelSpecListAdapter(long labelId, LongSparseArray<ProductLabel> labels, NumberKeyboardController keyboardUtil, OnQuantityChangeListener listener) {
        // The list starts empty (null data) and rows arrive only through updateSkus.
        super(R.layout.adapter_order_spec_print, null);
        this.listener = listener;
        this.labelId = labelId;
        this.keyboardUtil = keyboardUtil;
        this.labels = labels;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, StockOrderProduct.Detail item) {
        helper.setText(R.id.tv_spec_name, TextUtils.join(" ", item.elements));

        AddSubEditView addSubView = helper.getView(R.id.add_sub_view);
        EditText etQty = addSubView.getEtQty();

        etQty.setSelectAllOnFocus(true);
        etQty.setInputType(InputType.TYPE_CLASS_NUMBER);
        addSubView.setConfig(CorporationManager.getCorpFlagConfig().unitStep, 0, false, false);
        addSubView.setAllowNegative(false);
        addSubView.setKeyboardUtil(keyboardUtil);
        addSubView.applyBlueStyle();
        // A new watcher is set on each bind, so a recycled row reports changes for the item it
        // currently shows.
        addSubView.setListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                addSubView.showEditor();
                // The raw text is parsed on every change and sent unrounded; nothing is sent when
                // no listener was given.
                double num = NumberUtils.parseDouble(s.toString());
                if (listener != null) {
                    listener.onQuantityChanged(item, num);
                }
            }
        });
        // Example: if label.details holds skuId 7 with quantity 3.6, the row for skuId 7 shows "4"
        // (half-up to 0 places); a missing label or unmatched SKU shows "0".
        double qty = 0;
        ProductLabel label = labels.get(labelId);
        if (label != null) {
            for (OrderDetailSku sku : label.details) {
                // The first matching detail wins; later entries with the same skuId are ignored.
                if (sku.skuId == item.skuId) {
                    qty = sku.quantity;
                    break;
                }
            }
        }
        addSubView.setQty(NumberFormatUtil.formatHalfUp(qty, 0));
    }

    public interface OnQuantityChangeListener {
        /**
         * 回调
         */
        void onQuantityChanged(StockOrderProduct.Detail sku, double quantity);
    }

    /**
     * Does nothing when the product has no stock order, so the existing rows stay in place.
     */
    public void updateSkus(ProductExtend extend) {
        StockOrderProduct stockOrderProduct = extend.stockOrderProduct;
        if (stockOrderProduct != null) {
            setNewData(stockOrderProduct.skuList);
        }
    }
}
