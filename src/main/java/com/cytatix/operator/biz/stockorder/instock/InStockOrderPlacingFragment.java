/*
 * Lets an operator enter the in-stock quantity, auxiliary quantity, batch number, production and
 * expiry dates and a remark for one product of a stock task. Every edit is written straight into
 * the StockPartProductDto held by the bound ProductExtend. The host InStockOrderPlacingActivity
 * calls bindProduct after onActivityCreated has run initView. bindProduct then either wires the
 * plain quantity fields to the first SKU detail or hands the product to OrderPlacingSpecView when
 * it has specs. Text watchers check each edit against the remaining quantity and refresh the
 * residue label and the activity's total. submitResult re-checks every SKU detail and returns the
 * serialized DTO as the activity's result before finishing it.
 */
package com.cytatix.operator.biz.stockorder.instock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Stream;

import com.cytatix.operator.base.BaseFragment;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.LocaleManager;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.pojo.ProBatchStockEntity;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.pojo.StockPartTaskProductExtend;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.DeviceModelUtils;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.ModuleChecker;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.SingleDateChooseDialog;
import com.cytatix.operator.widget.historydialog.HistoryBottomDialog;
import com.cytatix.operator.widget.keyboard.NumberKeyboardController;
import com.cytatix.operator.widget.orderPlacingSpecView.OrderPlacingSpecView;
import com.cytatix.operator.widget.orderPlacingSpecView.OrderSpecActionsKt;
import com.cytatix.operator.widget.specificBatches.SpecificBatchesDialog;
import com.branovo.operator.R;

import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

/**
 * Also acts as the OrderPlacingSpecView listener, so spec-view events come back here to update the
 * shared DTO.
 */
public class InStockOrderPlacingFragment extends BaseFragment implements OrderPlacingSpecView.OrderPlacingSpecClickListener {

    @Inject
    CorporationManager stockPartRepository;
    @Inject
    ModuleChecker stockOrderPresenter;
    /**
     * Shows remaining minus used quantity. It is rebuilt by updateResidueStock after every
     * quantity change.
     */
    @BindView(R.id.tv_residue_stock)
    TextView tvResidueStock;
    /**
     * Used only as a focus target by focusQtyInput.
     */
    @BindView(R.id.et_empty)
    EditText etEmpty;
    @BindView(R.id.iv_invalid)
    ImageView ivInvalid;
    @BindView(R.id.tv_invalid_date)
    NumberTextView tvInvalidDate;
    @BindView(R.id.iv_production)
    ImageView ivProduction;
    @BindView(R.id.tv_production_date)
    NumberTextView tvProductionDate;
    @BindView(R.id.ll_batch_date)
    LinearLayout llBatchDate;
    @BindView(R.id.specView)
    OrderPlacingSpecView specView;
    @BindView(R.id.iv_select_all)
    ImageView ivSelectAll;
    @BindView(R.id.ll_qty)
    LinearLayout llQty;
    @BindView(R.id.et_qty)
    NumberEditTextView etQty;
    @BindView(R.id.tv_qty_unit)
    TextView tvQtyUnit;
    @BindView(R.id.rl_aux_qty)
    RelativeLayout rlAuxQty;
    @BindView(R.id.et_aux_qty)
    NumberEditTextView etAuxQty;
    @BindView(R.id.tv_aux_qty_title)
    TextView tvAuxQtyTitle;
    @BindView(R.id.tv_aux_qty_unit)
    TextView tvAuxQtyUnit;
    @BindView(R.id.rl_batch)
    RelativeLayout rlBatch;
    @BindView(R.id.tv_batch_title)
    TextView tvBatchTitle;
    @BindView(R.id.et_batch)
    EditText etBatch;
    @BindView(R.id.batch_empty)
    View batchEmpty;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.iv_history)
    ImageView ivHistory;

    /**
     * Set in bindProduct from the product: whether an auxiliary unit is used, and the batch-date
     * and batch-number bits of batchStatus. The two batch flags also decide which fields
     * showBatchInfo fills.
     */
    private boolean auxUnitEnabled = false;
    private boolean batchDateEnabled = false;
    private boolean batchNoEnabled = false;
    /**
     * Null until initView runs. The watchers, select-all and submitResult all dereference it.
     */
    private InStockOrderPlacingActivity activity;
    /**
     * The same object as productExtend.stockPartProductDto, so every edit made here is visible to
     * whoever holds the ProductExtend.
     */
    private StockPartTaskProductExtend.StockPartProductDto stockPartProduct;
    private ProductExtend productExtend;
    /**
     * Both date dialogs are built on first open and then reused. Their preselected date comes from
     * the DTO at build time only, which is why onProductionDateSelected pushes a newly computed
     * expiry into expiredDateDialog.
     */
    private SingleDateChooseDialog expiredDateDialog;
    private SingleDateChooseDialog productionDateDialog;
    /**
     * Stays null on legacy devices (see initView). Every use checks for null.
     */
    private NumberKeyboardController keyboardHelper;
    /**
     * Cached by getWarehouse after the first lookup.
     */
    private Warehouse warehouse;

    /**
     * Validates each auxiliary-quantity edit. Rejected input is reverted with a toast; accepted
     * input is stored on the DTO and on the first SKU detail.
     */
    private final SimpleTextWatcher auxQtyWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);
            double numOfAuxiliary = NumberUtils.parseDouble(s.toString());
            // The typed value must have the same sign as productRemainQuantity, the main-unit
            // remain, not the auxiliary one. For example, remain 5 and input -2 is rejected. A
            // value within isNearZero tolerance, such as "-0", passes.
            if ((numOfAuxiliary < 0 && stockPartProduct.productRemainQuantity > 0)
                    || (numOfAuxiliary > 0
                    && stockPartProduct.productRemainQuantity < 0)) {
                if (!NumberUtils.isNearZero(numOfAuxiliary, screenHeight)) {
                    ToastUtils.showShortToastRes(R.string.input_number_remain_number_abs_same);
                    // setText runs while this watcher is still attached, so the watcher re-enters
                    // with the restored value.
                    etAuxQty.setText(NumberFormatUtil.formatHalfUp(stockPartProduct.getUseAuxQuantity(), screenHeight));
                    return;
                }
            }

            // Magnitude check against the auxiliary remain. With remain 3, input 3.5 is rejected
            // and the toast shows 3. The tolerance test uses the signed difference: with remain -3
            // and input -3.5, the difference is -0.5, so the input is also rejected.
            if (Math.abs(numOfAuxiliary) > Math.abs(stockPartProduct.productRemainAuxiliaryQuantity)) {
                if (!NumberUtils.isNearZero(numOfAuxiliary - stockPartProduct.productRemainAuxiliaryQuantity, screenHeight)) {
                    ToastUtils.showShortToastText(getString(R.string.input_number_big_to_no_in_stock_number_format,
                            NumberFormatUtil.formatHalfUp(stockPartProduct.productRemainAuxiliaryQuantity, screenHeight)));
                    etAuxQty.setText(NumberFormatUtil.formatHalfUp(stockPartProduct.getUseAuxQuantity(), screenHeight));
                    return;
                }
            }

            // A manual edit ends select-all and clears any stored conflict. Only skuDetails.get(0)
            // is written, because these plain fields are used only when the product has no specs.
            stockPartProduct.selectAll = false;
            stockPartProduct.outStockConflict = false;
            stockPartProduct.inputAuxQuantity = numOfAuxiliary;
            stockPartProduct.skuDetails.get(0).inputAuxQuantity = numOfAuxiliary;
            // If the first detail was in select-all mode, the main quantity is pinned to the full
            // remain while the auxiliary takes the typed value. With remain 10 and a typed aux of
            // 2, the result is inputQuantity 10 and inputAuxQuantity 2. Select-all is cleared
            // afterwards.
            if (stockPartProduct.skuDetails.get(0).selectAll) {
                stockPartProduct.inputQuantity = stockPartProduct.productRemainQuantity;
                stockPartProduct.skuDetails.get(0).inputQuantity = stockPartProduct.skuDetails.get(0).remainQuantity;
            }
            stockPartProduct.skuDetails.get(0).selectAll = false;
            updateResidueStock();
            activity.updateTotalStockText();
        }
    };
    /**
     * Mirror of auxQtyWatcher for the main unit. It checks sign and magnitude against
     * productRemainQuantity and, when select-all was on, pins the auxiliary quantity to its full
     * remain.
     */
    private final SimpleTextWatcher qtyWatcher = new SimpleTextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);
            double numOfMainUnit = NumberUtils.parseDouble(s.toString().trim());
            if ((numOfMainUnit < 0 && stockPartProduct.productRemainQuantity > 0)
                    || (numOfMainUnit > 0 && stockPartProduct.productRemainQuantity < 0)) {
                if (!NumberUtils.isNearZero(numOfMainUnit, screenHeight)) {
                    ToastUtils.showShortToastRes(R.string.input_number_remain_number_abs_same);
                    etQty.setText(NumberFormatUtil.formatHalfUp(stockPartProduct.getUseQuantity(), screenHeight));
                    return;
                }
            }
            // With remain 4, input 4.5 is rejected. Input of 4 plus a difference within isNearZero
            // tolerance is accepted.
            if (Math.abs(numOfMainUnit) > Math.abs(stockPartProduct.productRemainQuantity)) {
                if (!NumberUtils.isNearZero(numOfMainUnit - stockPartProduct.productRemainQuantity, screenHeight)) {
                    ToastUtils.showShortToastText(getString(R.string.input_number_big_to_no_in_stock_number_format,
                            NumberFormatUtil.formatHalfUp(stockPartProduct.productRemainQuantity, screenHeight)));
                    etQty.setText(NumberFormatUtil.formatHalfUp(stockPartProduct.getUseQuantity(), screenHeight));
                    return;
                }
            }


            stockPartProduct.selectAll = false;
            stockPartProduct.outStockConflict = false;
            stockPartProduct.inputQuantity = numOfMainUnit;
            stockPartProduct.skuDetails.get(0).inputQuantity = numOfMainUnit;
            if (stockPartProduct.skuDetails.get(0).selectAll) {
                stockPartProduct.inputAuxQuantity = stockPartProduct.productRemainAuxiliaryQuantity;
                stockPartProduct.skuDetails.get(0).inputAuxQuantity = stockPartProduct.skuDetails.get(0).remainAuxiliaryQuantity;
            }
            stockPartProduct.skuDetails.get(0).selectAll = false;

            updateResidueStock();
            activity.updateTotalStockText();
        }

    };


    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container,
                                  @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_in_stock_orderplacing, container, false);
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    /**
     * bindProduct relies on the activity reference and keyboard controller set in initView, so it
     * must be called after this point.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    private void initView() {
        activity = (InStockOrderPlacingActivity) getActivity();
        // On devices matched by isLegacyIDataDevice, the soft keyboard is suppressed on both
        // quantity fields and no NumberKeyboardController is created. On other devices the
        // controller drives those fields.
        if (DeviceModelUtils.DeviceChecker.isLegacyIDataDevice()) {
            ViewUtils.disableSoftInputOnFocus(etQty);
            ViewUtils.disableSoftInputOnFocus(etAuxQty);
        } else {
            keyboardHelper = new NumberKeyboardController(getActivity());
        }

        specView.setOnOrderPlacingSpecClickListener(this);
        ViewUtils.setDecimalInputFilter(etQty, 8, screenHeight);
        ViewUtils.setDecimalInputFilter(etAuxQty, 8, screenHeight);
        // 获取备注历史记录
        List<String> inStockRemarks = LocalManager.getInstance().getStringList("local.stock.order.in_stock_task_remark", false);
        // The history icon appears only if remarks were saved under the same key that submitResult
        // adds to.
        ivHistory.setVisibility(inStockRemarks.size() > 0 ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.tv_invalid_date, R.id.tv_production_date, R.id.tv_remark, R.id.ll_select_all, R.id.iv_invalid,
            R.id.iv_production, R.id.iv_history, R.id.tv_select_batch,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_invalid_date: {
                showInvalidDatePicker();
                break;
            }
            case R.id.tv_production_date: {
                showProductionDatePicker();
                break;
            }
            case R.id.tv_remark: {
                Intent intent = new Intent(getActivity(), AddRemarkActivity.class);
                intent.putExtra("add_remark_type", 27);
                String remark = tvRemark.getText().toString();
                // The placeholder text is mapped to an empty string so the remark editor does not
                // receive the hint as content. The result comes back through onRemarkResult.
                remark = remark.equals(getString(R.string.add_remark)) ? "" : remark;
                intent.putExtra("productRemark", remark);
                ActivityLauncher.withFragment(this).startForResult(intent, this::onRemarkResult);
                break;
            }
            case R.id.ll_select_all: {
                // Toggles select-all and copies the new state to the DTO and to every SKU detail
                // through syncSelectAll.
                ivSelectAll.setSelected(!ivSelectAll.isSelected());
                stockPartProduct.selectAll = ivSelectAll.isSelected();
                stockPartProduct.outStockConflict = false;
                stockPartProduct.skuDetails.stream().forEach(this::syncSelectAll);

                // Without specs, both fields are refreshed from getUseQuantity and
                // getUseAuxQuantity with their watchers detached. Attached watchers would treat
                // the programmatic text as user input and clear selectAll again.
                if (!specView.hasSpecs()) {
                    etQty.removeTextChangedListener(qtyWatcher);
                    etQty.setText(NumberFormatUtil.formatHalfUp(stockPartProduct.getUseQuantity(), screenHeight));
                    etQty.addTextChangedListener(qtyWatcher);
                    etAuxQty.removeTextChangedListener(auxQtyWatcher);
                    etAuxQty.setText(NumberFormatUtil.formatHalfUp(stockPartProduct.getUseAuxQuantity(), screenHeight));
                    etAuxQty.addTextChangedListener(auxQtyWatcher);
                } else {
                    // With specs, the spec view redraws its own quantities instead.
                    specView.resetSpecView();
                }

                updateResidueStock();
                activity.updateTotalStockText();
                break;
            }
            case R.id.iv_invalid: {
                // The icon doubles as a clear button. If an expiry is set (non-zero), it resets to
                // 0 and shows the dropdown icon; otherwise it opens the picker. This matches
                // setDateIconState showing the delete icon only while a date is set.
                if (stockPartProduct.skuDetails.get(0).failureTime != 0) {
                    stockPartProduct.skuDetails.get(0).failureTime = 0;
                    tvInvalidDate.setText("");
                    setDateIconState(ivInvalid, false);
                } else {
                    showInvalidDatePicker();
                }
                break;
            }
            case R.id.iv_production: {
                // Same clear-or-pick behaviour for the production date.
                if (stockPartProduct.skuDetails.get(0).manufactureTime != 0) {
                    stockPartProduct.skuDetails.get(0).manufactureTime = 0;
                    tvProductionDate.setText("");
                    setDateIconState(ivProduction, false);
                } else {
                    showProductionDatePicker();
                }
                break;
            }

            case R.id.tv_select_batch: {
                // Lists batches for the first SKU detail's skuId in the warehouse from
                // getWarehouse. A pick is copied in by applyBatchStock.
                SpecificBatchesDialog dialog = new SpecificBatchesDialog(activity, true, stockPartProduct.skuDetails.get(0).skuId,
                        productExtend.product, getWarehouse());
                dialog.setOnBatchClickListener(this::applyBatchStock);
                dialog.showDialog();
                break;
            }

            case R.id.iv_history: {
                HistoryBottomDialog bottomDialog = new HistoryBottomDialog(getActivity(), screenWidth);
                // A chosen history entry becomes the remark through setRemark.
                bottomDialog.setOnHistorySelectListener((key, content) -> setRemark(key, content));
                bottomDialog.showHistory(getString(R.string.remark), "local.stock.order.in_stock_task_remark");
                bottomDialog.showDialog();
                break;
            }
        }
    }

    private void onRemarkResult(int resultCode, Intent data) {
        // A cancelled editor, or one that returns no data, leaves the remark unchanged.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        String remarkStr = data.getStringExtra("productRemark");
        stockPartProduct.productRemark = remarkStr;
        // An empty remark brings back the placeholder label.
        tvRemark.setText(TextUtils.isEmpty(remarkStr) ? getString(R.string.add_remark) : remarkStr);
    }

    /**
     * Writes the DTO and the label directly. Unlike onRemarkResult, it has no placeholder fallback
     * for an empty string.
     */
    private void setRemark(String date, String remark) {
        stockPartProduct.productRemark = remark;
        tvRemark.setText(remark);
    }

    /**
     * Overwrites the first detail's batch number and both dates with the chosen batch, then
     * repaints. Setting etBatch's text also fires its watcher, which writes the same batchNo
     * again.
     */
    private void applyBatchStock(ProBatchStockEntity selectedBatch) {
        stockPartProduct.skuDetails.get(0).batchNo = selectedBatch.batchNo;
        stockPartProduct.skuDetails.get(0).manufactureTime = selectedBatch.manufactureTime;
        stockPartProduct.skuDetails.get(0).failureTime = selectedBatch.failureTime;
        showBatchInfo(stockPartProduct.skuDetails.get(0));
    }

    private void syncSelectAll(StockPartTaskProductExtend.SkuDetailsBean skuDetailsBean) {
        skuDetailsBean.selectAll = ivSelectAll.isSelected();
    }

    /**
     * Binds a product into the form and must run after initView. It derives the feature flags,
     * trims spec options to those the task uses, then takes either the no-spec path (plain fields
     * for skuDetails.get(0)) or the spec path (OrderPlacingSpecView).
     */
    public void bindProduct(ProductExtend product) {
        productExtend = product;
        stockPartProduct = productExtend.stockPartProductDto;
        auxUnitEnabled = CorpDataUtils.needsAuxiliaryUnit(productExtend.product);
        long batchStatus = productExtend.product.batchStatus;
        boolean isBatchSatatusOpen = (batchStatus & 1) != 0; // 判断商品是否打开了批次
        batchDateEnabled = (batchStatus & 4) != 0; // 判断是否要录入生产、失效日期
        batchNoEnabled = (batchStatus & 2) != 0; // 判断是否要录入批号

        ivSelectAll.setSelected(stockPartProduct.selectAll);
        updateResidueStock();
        // Collects every element id used by any SKU detail of this task.
        Set<Long> elementIds = new HashSet<>();
        stockPartProduct.skuDetails.stream()
                .forEach(skuDetailsBean -> skuDetailsBean.elements.stream()
                        .forEach(skuDetailsElement -> elementIds.add(skuDetailsElement.elementId)));

        // Filters each spec's element list in place so that only elements present in elementIds
        // remain. The deep copy is taken before clear() because the filter reads from the copy
        // while the original list is emptied and refilled. This mutates productExtend.product
        // itself.
        productExtend.product.specDetailList.stream().forEach(specOption -> {
            List<SpecElement> listSpecOptions = (List<SpecElement>) SerializeUtil.deepCopy(specOption.specElements);
            specOption.specElements.clear();
            Collection<SpecElement> list = listSpecOptions.stream()
                    .filter(item -> elementIds.stream().anyMatch(elementId -> elementId == item.elementId))
                    .collect(Collectors.toList());
            specOption.specElements.addAll(list);
        });

        specView.bindProduct(productExtend, screenWidth, screenHeight, llQty, etQty, keyboardHelper, 6);

        //未使用过商品规格
        if (!specView.hasSpecs()) {
            showBatchInfo(stockPartProduct.skuDetails.get(0));
            etQty.selectAll();
            etQty.setSelectAllOnFocus(true);
            // barcodeWatcher and the initial setText come before qtyWatcher is attached, so the
            // initial value is not validated and does not clear selectAll.
            etQty.addTextChangedListener(etQty.barcodeWatcher);
            etQty.setText(NumberFormatUtil.formatHalfUp(stockPartProduct.getUseQuantity(), screenHeight));
            etQty.addTextChangedListener(qtyWatcher);
            tvQtyUnit.setText(stockPartProduct.quantityUnitName);
            // The auxiliary row is set up only for products needing an auxiliary unit. Otherwise
            // etAuxQty keeps no watcher.
            if (auxUnitEnabled) {
                etAuxQty.selectAll();
                etAuxQty.setSelectAllOnFocus(true);
                rlAuxQty.setVisibility(View.VISIBLE);
                etAuxQty.addTextChangedListener(etAuxQty.barcodeWatcher);
                etAuxQty.setText(NumberFormatUtil.formatHalfUp(stockPartProduct.getUseAuxQuantity(), screenHeight));
                etAuxQty.addTextChangedListener(auxQtyWatcher);
                tvAuxQtyTitle.setVisibility(View.VISIBLE);
                tvAuxQtyUnit.setText(stockPartProduct.auxiliaryUnitName);
            }

            // The batch block shows only when batch bit 1 is set. batchEmpty is shown only when
            // both the batch-number and date inputs are shown.
            if (isBatchSatatusOpen) {
                rlBatch.setVisibility(View.VISIBLE);
                if (batchNoEnabled) {
                    tvBatchTitle.setVisibility(View.VISIBLE);
                    etBatch.setVisibility(View.VISIBLE);
                    etBatch.setOnFocusChangeListener(this::onBatchFocusChanged);
                    // Batch text goes straight into the first detail's batchNo without any
                    // validation.
                    etBatch.addTextChangedListener(new SimpleTextWatcher() {
                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            super.onTextChanged(s, start, before, count);
                            stockPartProduct.skuDetails.get(0).batchNo = s.toString();
                        }
                    });
                }
                if (batchDateEnabled) {
                    llBatchDate.setVisibility(View.VISIBLE);
                }
                batchEmpty.setVisibility(batchNoEnabled && batchDateEnabled ? View.VISIBLE : View.GONE);
            } else {
                rlBatch.setVisibility(View.GONE);
            }

            // The custom keyboard is bound to both quantity fields and shown after a delay. On
            // legacy devices it is skipped because keyboardHelper is null.
            if (keyboardHelper != null) {
                keyboardHelper.bind(etQty, etAuxQty);
                keyboardHelper.showKeyboardDeferred();
            }
            //使用过商品规格
        } else {
            if (keyboardHelper != null) {
                keyboardHelper.setReselectOnShow(true);
            }
            specView.setShowBatch(isBatchSatatusOpen);
            // The spec view receives the DTO's main unit (name, index, ratio).
            if (stockPartProduct != null) {
                Product.Unit unit = new Product.Unit();
                unit.unitName = stockPartProduct.quantityUnitName;
                unit.unitIndex = stockPartProduct.quantityUnitIndex;
                unit.unitRatio = stockPartProduct.quantityUnitRatio;
                specView.setUnit(unit, false);
            }
        }

        // Only a non-empty remark replaces the label, so an empty one leaves the layout's text.
        if (!TextUtils.isEmpty(stockPartProduct.productRemark)) {
            tvRemark.setText(stockPartProduct.productRemark);
        }

        // After 100 ms, focusQtyInput runs on the main thread. The handle is registered through
        // addSubscription.
        addSubscription(EventDispatcher.getInstance().scheduleMainDelayed(this::focusQtyInput, 100));
    }

    /**
     * Builds the prefix, then main remain minus used with its unit, then the auxiliary remain in
     * brackets. Example: main remain 10 and used 4, auxiliary remain 5 and used 5. The auxiliary
     * difference is near zero, so only "6" plus the main unit is appended. With only the auxiliary
     * non-zero (say 2), "2" plus the auxiliary unit is shown without brackets. With both near
     * zero, "0" is shown. The auxiliary part appears only when auxUnitEnabled.
     */
    public void updateResidueStock() {
        StringBuilder sb = new StringBuilder();
        sb.append(getString(R.string.residue_stock_format1));

        boolean spaceEquleZero = NumberUtils.isNearZero(
                stockPartProduct.productRemainQuantity - stockPartProduct.getUseQuantity(), screenHeight);
        boolean auxiliarySpaceEquleZero = NumberUtils.isNearZero(
                stockPartProduct.productRemainAuxiliaryQuantity - stockPartProduct.getUseAuxQuantity(), screenHeight);
        boolean showAuxiliary = auxUnitEnabled && !auxiliarySpaceEquleZero;
        boolean showSpace = !spaceEquleZero;

        if (showSpace) {
            sb.append(NumberFormatUtil
                    .formatHalfUp(stockPartProduct.productRemainQuantity - stockPartProduct.getUseQuantity(),
                            screenHeight)
            );
            sb.append(stockPartProduct.quantityUnitName);
        }

        if (showAuxiliary && showSpace) {
            sb.append("(");
            sb.append(NumberFormatUtil.formatHalfUp(
                    stockPartProduct.productRemainAuxiliaryQuantity - stockPartProduct.getUseAuxQuantity(),
                    screenHeight));
            sb.append(stockPartProduct.auxiliaryUnitName);
            sb.append(")");
        } else if (showAuxiliary) {
            sb.append(NumberFormatUtil.formatHalfUp(
                    stockPartProduct.productRemainAuxiliaryQuantity - stockPartProduct.getUseAuxQuantity(),
                    screenHeight));
            sb.append(stockPartProduct.auxiliaryUnitName);
        } else if (!showSpace) {
            sb.append("0");
        }

        tvResidueStock.setText(sb.toString());
    }

    /**
     * Formatting to yyyy-MM-dd and parsing back in applyInvalidDate drops the time of day from the
     * picked timestamp.
     */
    private void onInvalidDateSelected(long timestamp) {
        String date = DateUtil.formatTime(timestamp, "yyyy-MM-dd");
        applyInvalidDate(date);
    }

    /**
     * 应用失效日期。
     *
     * @param date 已格式化的日期字符串。
     */
    private void applyInvalidDate(String date) {
        // 判断失效日期
        long now = System.currentTimeMillis();
        String currentDate = DateUtil.formatTime(now, "yyyy-MM-dd");
        if (currentDate.equals(date)) {
            showToast(R.string.invalid_date_hint);
        }
        stockPartProduct.skuDetails.get(0).failureTime = DateUtil.parseDate("yyyy-MM-dd", date).getTime();
        tvInvalidDate.setText(date);
        setDateIconState(ivInvalid, true);
    }

    /**
     * Stores the raw production timestamp, then tries to derive the expiry from the shelf life. If
     * shelfLife is 0 or product-setting flag bit 0x4000 is off, it shows an error toast and leaves
     * the expiry untouched.
     */
    private void onProductionDateSelected(long timestamp) {
        stockPartProduct.skuDetails.get(0).manufactureTime = timestamp;
        tvProductionDate.setText(DateUtil.formatTime(stockPartProduct.skuDetails.get(0).manufactureTime, "yyyy-MM-dd"));
        setDateIconState(ivProduction, true);

        if (productExtend.product.shelfLife == 0 || (CorpDataUtils.getProductSettingRead().getProductFlag()
                & 0x4000L) == 0) {
            showToast(R.string.expiration_date_error);
            return;
        }
        Calendar calendar = LocaleManager.getInstance().getCalendar(stockPartProduct.skuDetails.get(0).manufactureTime);
        {
            // 根据不同的保质期类型加上相应的保质期时间
            switch (productExtend.product.shelfLifeType) {
                // Shelf-life type 1 adds days, 2 adds months and 3 adds years. Calendar is
                // lenient, so an overflow such as month index 10 plus 5 rolls into the next year.
                // Any other type leaves the calendar unchanged, so the expiry equals the
                // production date.
                case 1: {
                    calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + productExtend.product.shelfLife);
                    break;
                }
                case 2: {
                    calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + productExtend.product.shelfLife);
                    break;
                }
                case 3: {
                    calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + productExtend.product.shelfLife);
                    break;
                }
            }
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            // Calendar.MONTH is zero-based, hence the +1. Month and day are zero-padded below so
            // the string matches yyyy-MM-dd. Month index 2 and day 5 become "-03-05".
            int month = calendar.get(Calendar.MONTH) + 1;
            int year = calendar.get(Calendar.YEAR);
            // 判断算出来的失效时间是否小于当前时间
            long expiredTime = calendar.getTimeInMillis();
            Date today = DateUtil.startOfDay(System.currentTimeMillis());
            long todayTime = today.getTime();
            // An expiry before the start of today is rejected and any existing expiry is cleared.
            // Otherwise it is applied and copied into the expiry dialog if that dialog was already
            // built.
            if (expiredTime < todayTime) {
                showToast(R.string.expiration_date_error1);

                // 清除失效日期的缓存数据
                stockPartProduct.skuDetails.get(0).failureTime = 0;
                tvInvalidDate.setText("");
                setDateIconState(ivInvalid, false);
            } else {
                applyInvalidDate(String.format("%s-%s-%s", year, (month < 10 ? "0" : "") + month,
                        (day < 10 ? "0" : "") + day));
                if (expiredDateDialog != null) {
                    expiredDateDialog.setSelectedDate(stockPartProduct.skuDetails.get(0).failureTime);
                }
            }
        }

    }

    /**
     * Builds the expiry picker on first use, preselecting the stored expiry or now if none (0) is
     * set. Later calls reuse the same dialog.
     */
    private void showInvalidDatePicker() {
        if (expiredDateDialog == null) {
            SingleDateChooseDialog.Builder builder = SingleDateChooseDialog.builder(getActivity());
            builder.setTitle(getString(R.string.choose_expired_date));
            builder.setSelectedDate(
                    stockPartProduct.skuDetails.get(0).failureTime == 0 ? System.currentTimeMillis() : stockPartProduct.skuDetails.get(0).failureTime);
            builder.setMaxDate(System.currentTimeMillis());
            builder.setDefaultDate(DateUtil.hundredYearsAhead());
            builder.setListener(this::onInvalidDateSelected);
            builder.setCancelable(false);

            expiredDateDialog = builder.build();
        }
        expiredDateDialog.show();
    }

    /**
     * Same lazy build for the production picker, preselecting the stored production time or now.
     */
    private void showProductionDatePicker() {
        if (productionDateDialog == null) {
            SingleDateChooseDialog.Builder builder = SingleDateChooseDialog.builder(getActivity());
            builder.setTitle(getString(R.string.choose_production_date));
            builder.setSelectedDate(
                    stockPartProduct.skuDetails.get(0).manufactureTime == 0 ? System.currentTimeMillis() : stockPartProduct.skuDetails.get(0).manufactureTime);
            builder.setDefaultDate(System.currentTimeMillis());
            builder.setListener(this::onProductionDateSelected);
            builder.setCancelable(false);

            productionDateDialog = builder.build();
        }
        productionDateDialog.show();
    }

    /**
     * Fills only the inputs whose flags are on. A timestamp of 0 shows an empty date with the
     * dropdown icon; a set date shows the delete icon. The batch field also takes focus with the
     * cursor at the end.
     */
    private void showBatchInfo(StockPartTaskProductExtend.SkuDetailsBean skuDetailsBean) {
        if (batchNoEnabled) {
            etBatch.setText(skuDetailsBean.batchNo);
            ViewUtils.focusAndMoveCursorToEnd(etBatch);
        }

        if (batchDateEnabled) {
            setDateIconState(ivInvalid, skuDetailsBean.failureTime != 0);
            setDateIconState(ivProduction, skuDetailsBean.manufactureTime != 0);
            tvInvalidDate.setText(skuDetailsBean.failureTime == 0 ? ""
                    : DateUtil.formatTime(skuDetailsBean.failureTime, "yyyy-MM-dd"));
            tvProductionDate.setText(skuDetailsBean.manufactureTime == 0 ? ""
                    : DateUtil.formatTime(skuDetailsBean.manufactureTime, "yyyy-MM-dd"));
        }
    }

    /**
     * 判断子数量库存是否为0
     */
    private boolean isSubUnitStockZero(StockPartTaskProductExtend.SkuDetailsBean bean) {
        // True when the main used quantity is non-zero, the auxiliary used quantity is near zero
        // and the auxiliary remain is not. Example: used 3 main, 0 aux, aux remain 2 gives true.
        boolean spaceEquleZero = NumberUtils.isNearZero(bean.getUseQuantity(), screenHeight);
        boolean auxiliarySpaceEquleZero = NumberUtils.isNearZero(bean.getUseAuxQuantity(), screenHeight);
        boolean auxiliaryRemainEquleZero = NumberUtils.isNearZero(bean.remainAuxiliaryQuantity, screenHeight);
        return !spaceEquleZero && auxiliarySpaceEquleZero && !auxiliaryRemainEquleZero;
    }

    private void onBatchFocusChanged(View v, boolean hasFocus) {
        // When the batch field takes focus, the custom numeric keyboard is hidden. When it loses
        // focus, the system soft input is hidden.
        if (hasFocus) {
            if (keyboardHelper != null) {
                keyboardHelper.hideKeyboard();
            }
        } else {
            ViewUtils.hideSoftInput(etBatch);
        }
    }

    /**
     * isDelete true shows the delete icon, meaning a date is set and a tap clears it.
     */
    private void setDateIconState(ImageView image, boolean isDelete) {
        image.setImageResource(isDelete ? R.mipmap.delete : R.mipmap.drop_small_black);
    }

    private void focusQtyInput() {
        etEmpty.requestFocus();
        activity.appBarLayout.setExpanded(true);
    }

    /**
     * Looks up a warehouse once and caches it. It tries the stored scoped warehouse first, then
     * the first warehouse from getWarehousesFiltered(true), then getFirstWarehouse.
     */
    private Warehouse getWarehouse() {
        if (warehouse == null) {
            warehouse = LocalManager.getInstance().getObjectWithScope("local.stock.warehouse", Warehouse.class, false);
            if (warehouse == null) {
                List<Warehouse> warehouses = KpApp.getInstance().buildAppComponent().getDataManager().getCorporationManager()
                        .getWarehousesFiltered(true);
                if (warehouses != null && warehouses.size() != 0) {
                    warehouse = warehouses.get(0);
                } else {
                    warehouse = KpApp.getInstance().buildAppComponent().getDataManager().getCorporationManager().getFirstWarehouse();
                }
            }
        }
        return warehouse;
    }


    /**
     * The spec view's total replaces the DTO's main input quantity. The auxiliary quantity and the
     * activity's total are not touched here.
     */
    @Override
    public void onTotalQtyChanged(double total) {
        stockPartProduct.inputQuantity = total;
        updateResidueStock();
    }

    /**
     * This and the following spec callbacks pass this fragment to the matching OrderSpecActionsKt
     * function.
     */
    @Override
    public void onSpecViewClick() {
        OrderSpecActionsKt.clearSpec(this);
    }

    @Override
    public void onUnitDropClick() {
        OrderSpecActionsKt.applySpec(this);
    }

    @Override
    public void onSpecOptionChanged() {
        OrderSpecActionsKt.reset(this);
    }

    @Override
    public void onSpecUriSelected(String uri) {
        OrderSpecActionsKt.setSpecText(this, uri);
    }

    @Override
    public void onSpecCheckChanged(boolean checked) {
        OrderSpecActionsKt.setSelected(this, checked);
    }

    @Override
    public void onSpecCleared() {
        OrderSpecActionsKt.closeSpec(this);
    }

    /**
     * Only the select-all icon is cleared; the DTO's selectAll flag is left as it is.
     */
    @Override
    public void onSpecRefreshRequested() {
        ivSelectAll.setSelected(false);
    }

    /**
     * 校验是否有数量符号
     */
    private boolean hasSignConflict(StockPartTaskProductExtend.SkuDetailsBean skuDetailsBean) {
        // Both the main and the auxiliary used quantities are compared in sign with the product's
        // main remain. Example: use -2 with remain 5 gives a product of -10, so it is a conflict.
        // Values within isNearZero tolerance never conflict.
        return (skuDetailsBean.getUseQuantity() * stockPartProduct.productRemainQuantity < 0
                && !NumberUtils.isNearZero(skuDetailsBean.getUseQuantity(), screenHeight))
                || (skuDetailsBean.getUseAuxQuantity() * stockPartProduct.productRemainQuantity < 0
                && !NumberUtils.isNearZero(skuDetailsBean.getUseAuxQuantity(), screenHeight));
    }

    /**
     * 校验是否数量超数量
     */
    private boolean exceedsRemain(StockPartTaskProductExtend.SkuDetailsBean skuDetailsBean) {
        // Unlike the watchers, this compares each detail against its own remainQuantity and
        // remainAuxiliaryQuantity, not the product totals.
        return (Math.abs(skuDetailsBean.getUseQuantity()) > Math.abs(skuDetailsBean.remainQuantity)
                && !NumberUtils.isNearZero(skuDetailsBean.getUseQuantity() - skuDetailsBean.remainQuantity,
                screenHeight))
                || (Math.abs(skuDetailsBean.getUseAuxQuantity()) > Math.abs(skuDetailsBean.remainAuxiliaryQuantity)
                && !NumberUtils.isNearZero(
                skuDetailsBean.getUseAuxQuantity() - skuDetailsBean.remainAuxiliaryQuantity, screenHeight));
    }

    /**
     * 校验子单位为0
     */
    private boolean hasZeroSubUnitStock() {
        // Uses the annimon Stream over all SKU details and is true if any one of them matches
        // isSubUnitStockZero.
        return Stream.of(stockPartProduct.skuDetails)
                .anyMatch(skuDetailsBean -> isSubUnitStockZero(skuDetailsBean));
    }

    public void submitResult() {
        // The checks run in order. A sign conflict or an over-remain quantity blocks submission. A
        // zero auxiliary quantity only shows a message and continues.
        if (stockPartProduct.skuDetails.stream().anyMatch(skuDetailsBean -> hasSignConflict(skuDetailsBean))) {
            ToastUtils.showShortToastRes(R.string.input_number_remain_number_abs_same);
            return;
        }

        if (stockPartProduct.skuDetails.stream().anyMatch(skuDetailsBean -> exceedsRemain(skuDetailsBean))) {
            ToastUtils.showShortToastRes(R.string.input_number_big_to_no_in_stock_number);
            return;
        }

        /**校验子单位为0*/
        if (hasZeroSubUnitStock()) {
            showMessage(getString(R.string.sub_unit_stock_is_zero_hint));
        }

        if (!TextUtils.isEmpty(stockPartProduct.productRemark)) {
            // A non-empty remark is saved to the history key that initView and the history dialog
            // read.
            LocalManager.getInstance().addRecent("local.stock.order.in_stock_task_remark", stockPartProduct.productRemark, false);
        }

        Intent data = new Intent();
        // The DTO travels back serialized under "stockPartProductDto", and then the host activity
        // finishes.
        data.putExtra("stockPartProductDto", SerializeUtil.serialize(stockPartProduct));
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
