/*
 * Binds each in-stock task row to a list item showing the image, name, attribute text, remaining
 * amounts, a main and an optional auxiliary quantity stepper, an optional batch block and a
 * remark. Stepper edits go through handleQuantityInput or handleAuxQuantityInput. These check the
 * sign and size of the input against the row's remaining amount, write an accepted value into the
 * row and its first skuDetails entry, and call refreshTotals on the hosting InStockTaskActivity.
 * For rows with productStatus bit 4 set, stepper input goes to the item click listener instead.
 * mContext must be an InStockTaskActivity for the refresh cast to succeed.
 */
package com.cytatix.operator.biz.stockorder.instock;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.pojo.StockPartTaskProductExtend;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ProductHelper;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.AddSubView;
import com.cytatix.operator.widget.BatchDateView;
import com.branovo.operator.R;

public class InStockTaskProductAdapter extends BaseQuickAdapter<StockPartTaskProductExtend, BaseViewHolder> {

    /**
     * The adapter starts with no data list, so rows are supplied later through the base adapter.
     */
    public InStockTaskProductAdapter(int layoutResId) {
        super(layoutResId, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final StockPartTaskProductExtend productExtend) {
        // Bit value 4 of productStatus sets disable. The flag is passed to both steppers'
        // setQtyConfig and makes their input go to the item click listener instead of changing the
        // row.
        final boolean disable = (productExtend.product.productStatus & 4) != 0;
        ImageLoader.getInstance().loadGoodsLogo("product_img_small", productExtend.product.getFirstImage()
                , helper.getView(R.id.iv_product_image));
        // setGone shows the view when its flag is true and hides it otherwise, so the conflict
        // label appears only for rows with outStockConflict set.
        helper.setGone(R.id.tv_conflict, productExtend.partProduct.outStockConflict);
        helper.setText(R.id.tv_product_name, productExtend.product.productName);
        String attrText = ProductHelper.getAttrText(productExtend.product);
        // The attribute line is hidden when ProductHelper returns empty text, so no blank line is
        // left in the item.
        if (TextUtils.isEmpty(attrText)) {
            helper.setGone(R.id.tv_spec, false);
        } else {
            helper.setGone(R.id.tv_spec, true);
            helper.setText(R.id.tv_spec, attrText);
        }
        // Products that need an auxiliary unit show both remaining amounts through
        // in_stock_task_remain2; other products show only the main amount and unit.
        if (CorpDataUtils.needsAuxiliaryUnit(productExtend.product)) {
            helper.setText(R.id.tv_remain, mContext.getString(R.string.in_stock_task_remain2,
                    NumberFormatUtil.formatHalfUp(productExtend.partProduct.productRemainQuantity, CorpDataUtils.getDecimalPlaces()),
                    productExtend.partProduct.quantityUnitName,
                    NumberFormatUtil.formatHalfUp(productExtend.partProduct.productRemainAuxiliaryQuantity, CorpDataUtils.getDecimalPlaces()),
                    productExtend.partProduct.auxiliaryUnitName));
        } else {
            helper.setText(R.id.tv_remain, mContext.getString(R.string.in_stock_task_remain1,
                    NumberFormatUtil.formatHalfUp(productExtend.partProduct.productRemainQuantity, CorpDataUtils.getDecimalPlaces()),
                    productExtend.partProduct.quantityUnitName));
        }
        final AddSubView addMainUnit = helper.getView(R.id.add_main_unit);
        //设置加减器自定义样式
        addMainUnit.applyBlueTint();
        // The stepper shows the row's current selected main amount, rounded half up to the
        // corporation's decimal places.
        addMainUnit.setText(NumberFormatUtil.formatHalfUp(productExtend.partProduct.getUseQuantity(),
                CorpDataUtils.getDecimalPlaces()));
        addMainUnit.setQtyConfig(1, CorpDataUtils.getDecimalPlaces(), disable, false);
        // The lambda captures this holder and row. handleQuantityInput reads the adapter position
        // when input arrives, not at bind time.
        addMainUnit.setListener((double inputValue) -> handleQuantityInput(disable, helper, productExtend, addMainUnit, inputValue));
        // The auxiliary label and stepper appear only for products that need an auxiliary unit;
        // otherwise both are hidden, so recycled views do not keep stale auxiliary controls.
        if (CorpDataUtils.needsAuxiliaryUnit(productExtend.product)) {
            helper.setGone(R.id.tv_sub_unit, true);
            helper.setGone(R.id.add_sub_unit, true);
            helper.setText(R.id.tv_sub_unit, productExtend.partProduct.auxiliaryUnitName);
            final AddSubView addSubUnit = helper.getView(R.id.add_sub_unit);
            //设置加减器自定义样式
            addSubUnit.applyGrayTint();
            addSubUnit.setText(NumberFormatUtil.formatHalfUp(productExtend.partProduct.getUseAuxQuantity(),
                    CorpDataUtils.getDecimalPlaces()));
            addSubUnit.setQtyConfig(1, CorpDataUtils.getDecimalPlaces(), disable, false);
            addSubUnit.setListener((double inputValue) ->
                    handleAuxQuantityInput(disable, helper, productExtend, addSubUnit, inputValue));
        } else {
            helper.setGone(R.id.add_sub_unit, false);
            helper.setGone(R.id.tv_sub_unit, false);
        }
        BatchDateView batchDateView = helper.getView(R.id.batchDateView);
        // The batch block is shown only when the corporation's product flag has bit 0x8000, the
        // product's batchStatus has bit 1, and the row has at least one sku detail. Only the first
        // detail's batch number and dates are displayed.
        if ((DataManager.getInstance().getCorporationManager().getProductSettingRead().getProductFlag() & 0x8000) != 0
                && (productExtend.product.batchStatus & 1) != 0
                && productExtend.partProduct.skuDetails != null
                && !productExtend.partProduct.skuDetails.isEmpty()) {
            //按商品的批次开关确定批次控件的显示状态
            final long batchStatus = productExtend.product.batchStatus;
            final boolean shelfLife = (batchStatus & 4) != 0;
            int state;
            // With batchStatus 7 (bits 1, 2 and 4) the state is 0; with 5 (bits 1 and 4) it is 1;
            // with 3 (bits 1 and 2) it is 2, because bit 4 is absent.
            if (shelfLife && (batchStatus & 2) != 0) {
                state = 0;
            } else if (shelfLife) {
                state = 1;
            } else {
                state = 2;
            }
            batchDateView.setVisibility(View.VISIBLE);
            // The more control is visible only when the row has more than one sku detail.
            batchDateView.setMoreVisible(productExtend.partProduct.skuDetails.size() > 1);
            batchDateView.setState(state);
            batchDateView.setBatchNum(productExtend.partProduct.skuDetails.get(0).batchNo);
            batchDateView.setExpiryDateMillis(productExtend.partProduct.skuDetails.get(0).failureTime);
            batchDateView.setProducedDateMillis(productExtend.partProduct.skuDetails.get(0).manufactureTime);
        } else {
            batchDateView.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(productExtend.partProduct.productRemark)) {
            helper.setGone(R.id.dash_line, false);
            helper.setGone(R.id.tv_remark, false);
        } else {
            // The dashed separator appears only when both the remark and the batch block are
            // showing, so it must be set after the batch block's visibility above.
            helper.setGone(R.id.dash_line, batchDateView.getVisibility() == View.VISIBLE);
            helper.setGone(R.id.tv_remark, true);
            helper.setText(R.id.tv_remark, productExtend.partProduct.productRemark);
        }
    }


    /**
     * 处理商品数量输入
     */
    private void handleQuantityInput(boolean disable, BaseViewHolder helper, StockPartTaskProductExtend productExtend,
                                     final AddSubView addMainUnit, double inputValue) {
        //如果商品已停用，则交给条目点击处理
        if (disable) {
            // getAdapterPosition is -1 when the holder is no longer bound. In that case, or when
            // no item click listener is set, the input is simply ignored.
            final int position = helper.getAdapterPosition();
            if (position != -1 && this.getOnItemClickListener() != null) {
                this.getOnItemClickListener().onItemClick(InStockTaskProductAdapter.this,
                        null, position);
            }
            return;
        }
        // Rejects a nonzero input whose sign is opposite to the remaining amount: remaining 5 with
        // input -2 is rejected, while remaining -5 with input -2 passes. A remaining amount of
        // exactly 0 passes this check and is handled by the next one.
        if ((inputValue < 0 && productExtend.partProduct.productRemainQuantity > 0
                || inputValue > 0 && productExtend.partProduct.productRemainQuantity < 0)
                && !NumberUtils.isNearZero(inputValue, CorpDataUtils.getDecimalPlaces())) {
            ToastUtils.showShortToastRes(R.string.input_number_remain_number_abs_same);
            // On rejection the stepper text goes back to the last accepted amount, and the row
            // data is left unchanged.
            addMainUnit.setText(NumberFormatUtil.formatHalfUp(productExtend.partProduct.getUseQuantity(),
                    CorpDataUtils.getDecimalPlaces()));
            return;
        }
        // Rejects inputs larger in magnitude than the remaining amount, unless the difference is
        // near zero at the configured decimals. For example, remaining 5 with input 6 is rejected
        // and input 5 is accepted; with remaining 0, any nonzero input fails here.
        if (Math.abs(inputValue) > Math.abs(productExtend.partProduct.productRemainQuantity)
                && !NumberUtils.isNearZero(inputValue - productExtend.partProduct.productRemainQuantity,
                CorpDataUtils.getDecimalPlaces())) {
            ToastUtils.showShortToastText(mContext.getString(R.string.input_number_big_to_no_in_stock_number_format,
                    NumberFormatUtil.formatHalfUp(productExtend.partProduct.productRemainQuantity,
                            CorpDataUtils.getDecimalPlaces())));
            addMainUnit.setText(NumberFormatUtil.formatHalfUp(productExtend.partProduct.getUseQuantity(),
                    CorpDataUtils.getDecimalPlaces()));
            return;
        }
        // Any accepted edit clears the row's select-all and conflict flags. The conflict label
        // reads that flag the next time the row is bound.
        productExtend.partProduct.selectAll = false;
        productExtend.partProduct.outStockConflict = false;
        productExtend.partProduct.inputQuantity = inputValue;
        // The row must have at least one skuDetails entry, because the input is mirrored into the
        // first entry only.
        productExtend.partProduct.skuDetails.get(0).inputQuantity = inputValue;
        //如果仓库批次行也是全选，将辅单位数量一起设为全选
        if (productExtend.partProduct.skuDetails.get(0).selectAll) {
            productExtend.partProduct.inputAuxQuantity = productExtend.partProduct.productRemainAuxiliaryQuantity;
            productExtend.partProduct.skuDetails.get(0).inputAuxQuantity = productExtend.partProduct.skuDetails.get(0).remainAuxiliaryQuantity;
        }
        productExtend.partProduct.skuDetails.get(0).selectAll = false;
        // The stepper is rewritten with the accepted value rounded to the configured decimals.
        addMainUnit.setText(NumberFormatUtil.formatHalfUp(inputValue, CorpDataUtils.getDecimalPlaces()));
        ((InStockTaskActivity) mContext).refreshTotals();
    }

    /**
     * 处理商品辅单位数量输入
     */
    private void handleAuxQuantityInput(boolean disable, BaseViewHolder helper, StockPartTaskProductExtend productExtend,
                                        final AddSubView addSubUnit, double inputValue) {
        //如果商品已停用，则交给条目点击处理
        if (disable) {
            // As in the main handler, a holder with no position or a missing click listener means
            // the input is dropped.
            final int position = helper.getAdapterPosition();
            if (position != -1 && this.getOnItemClickListener() != null) {
                this.getOnItemClickListener().onItemClick(InStockTaskProductAdapter.this,
                        null, position);
            }
            return;
        }
        // The sign check multiplies the input by the main remaining amount, not the auxiliary one.
        // For example, main remaining 5 with input -1 gives -5 and is rejected; with a main
        // remaining of 0 this check never rejects.
        if (productExtend.partProduct.productRemainQuantity * inputValue < 0
                && !NumberUtils.isNearZero(inputValue, CorpDataUtils.getDecimalPlaces())) {
            ToastUtils.showShortToastRes(R.string.input_number_remain_number_abs_same);
            addSubUnit.setText(NumberFormatUtil.formatHalfUp(productExtend.partProduct.getUseAuxQuantity(),
                    CorpDataUtils.getDecimalPlaces()));
            return;
        }
        // The magnitude limit here is productRemainAuxiliaryQuantity, with the same near-zero
        // tolerance as the main handler.
        if (Math.abs(inputValue) > Math.abs(productExtend.partProduct.productRemainAuxiliaryQuantity)
                && !NumberUtils.isNearZero(inputValue - productExtend.partProduct.productRemainAuxiliaryQuantity,
                CorpDataUtils.getDecimalPlaces())) {
            ToastUtils.showShortToastText(mContext.getString(R.string.input_number_big_to_no_in_stock_number_format,
                    NumberFormatUtil.formatHalfUp(productExtend.partProduct.productRemainAuxiliaryQuantity,
                            CorpDataUtils.getDecimalPlaces())));
            addSubUnit.setText(NumberFormatUtil.formatHalfUp(productExtend.partProduct.getUseAuxQuantity(),
                    CorpDataUtils.getDecimalPlaces()));
            return;
        }
        productExtend.partProduct.selectAll = false;
        productExtend.partProduct.outStockConflict = false;
        // An accepted auxiliary value clears the same flags as the main handler and is mirrored
        // into the first sku entry, which must exist.
        productExtend.partProduct.inputAuxQuantity = inputValue;
        productExtend.partProduct.skuDetails.get(0).inputAuxQuantity = inputValue;
        //如果仓库批次行也是全选，将主单位数量一起设为全选
        if (productExtend.partProduct.skuDetails.get(0).selectAll) {
            productExtend.partProduct.inputQuantity = productExtend.partProduct.productRemainQuantity;
            productExtend.partProduct.skuDetails.get(0).inputQuantity = productExtend.partProduct.skuDetails.get(0).remainQuantity;
        }
        productExtend.partProduct.skuDetails.get(0).selectAll = false;
        addSubUnit.setText(NumberFormatUtil.formatHalfUp(inputValue, CorpDataUtils.getDecimalPlaces()));
        ((InStockTaskActivity) mContext).refreshTotals();
    }
}
