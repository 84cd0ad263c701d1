/*
 * Lets the user set how much of one product made of sub-products to deliver from a warehouse, then
 * hands the edited record back to the caller. initPage inflates the layout, initIntentData reads
 * the intent extras and settings, and initView fills the header, stock, remark and sub-product
 * list and installs the quantity watcher. That watcher is the one place that validates typed input
 * and writes it into dvyProduct and its first detail. The +/- buttons and clear action only
 * rewrite the text, so their values go through the same checks. Save serializes the mutated record
 * back under the same extra key.
 */
package com.cytatix.operator.biz.delivery.operation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.pojo.DvyProductExtend;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.SubProduct;
import com.cytatix.operator.utils.ActivityStackManager;
import com.cytatix.operator.utils.DeviceModelUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ProductHelper;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.ComboDetailDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.keyboard.NumberKeyboardController;
import com.branovo.operator.R;

import javax.inject.Inject;

public class ComboDeliveryOperationActivity extends BaseBizActivity {
    @BindView(R.id.iv_product_image)
    ImageView ivProductImage;
    @BindView(R.id.tv_product_hint)
    TextView tvProductHint;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_product_attr)
    TextView tvProductAttr;
    @BindView(R.id.tv_stock)
    TextView tvStock;
    @BindView(R.id.iv_subduction)
    ImageView ivSubduction;
    @BindView(R.id.pb_sub)
    ContentLoadingProgressBar pbSub;
    @BindView(R.id.et_product_number)
    NumberEditTextView etQty;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.pb_add)
    ContentLoadingProgressBar pbAdd;
    @BindView(R.id.ll_qty)
    LinearLayout llQty;
    @BindView(R.id.tv_overhang)
    TextView tvOverhang;
    @BindView(R.id.line_remark)
    View lineRemark;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_cannot_shipped)
    TextView tvCannotShipped;
    @BindView(R.id.tv_exclude_stock)
    TextView tvExcludeStock;
    @BindView(R.id.tv_combo)
    TextView tvCombo;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Read in initIntentData to get the corporation module flag that sets isStockLimited.
     */
    @Inject
    DataManager dataManager;

    /**
     * 是否显示无库存的商品
     */
    private boolean showNoStock;

    /**
     * 是否有限库存
     */
    private boolean isStockLimited;
    /**
     * 可配送数量
     */
    private double maxDeliverQuantity;
    /**
     * 仓库库存
     */
    private double stockQuantity;
    /**
     * 仓库Id
     */
    private long warehouseId;
    /**
     * Deserialized from the intent and edited in place by the quantity watcher. saveAndReturn
     * serializes this same object back, so it is the page's only output.
     */
    private DvyProductExtend dvyProductExtend;
    /**
     * Stays null on legacy devices, which is why dismissKeyboard checks for null.
     */
    private NumberKeyboardController keyboard;
    private ComboProductAdapter comboAdapter;
    /**
     * Passed to DoubleUtil.divideRound with stockQuantity to get the stock-limited cap. Nothing in
     * this class changes it from 1.0.
     */
    private double quantityStep = 1.0;

    /**
     * Safe to call whether or not a custom keyboard was created.
     */
    private void dismissKeyboard() {
        if (keyboard != null) {
            keyboard.hideKeyboard();
        }
    }

    /**
     * Must run before initView, which dereferences dvyProductExtend. Missing extras fall back to
     * showNoStock false and warehouseId 0.
     */
    private void initIntentData() {
        showNoStock = getIntent().getBooleanExtra("showNoStock", false);
        warehouseId = getIntent().getLongExtra("warehouseId", 0);
        dvyProductExtend = (DvyProductExtend) SerializeUtil.deserialize(getIntent().getByteArrayExtra("DvyProductExtend"));

        // Tests a single bit of the module flag. For example, a flag of 12 (binary 1100) contains
        // the 8 bit and gives true, while 4 gives false.
        isStockLimited = (dataManager.getCorporationManager().getCorpSettingRead().getModuleFlag() & 8) != 0;

        // The custom keyboard is created only off legacy devices and is hidden right after
        // binding, so the page opens without it showing.
        if (!DeviceModelUtils.DeviceChecker.isLegacyIDataDevice()) {
            keyboard = new NumberKeyboardController(this);
            keyboard.setReselectOnShow(true);
            keyboard.bind(etQty);
            keyboard.hideKeyboard();
        }
    }

    private void initView() {
        comboAdapter = new ComboProductAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(comboAdapter);
        // Rows read selectDeliverQuantity at bind time, so the watcher's notifyDataSetChanged is
        // what refreshes the multiplied sub-product amounts.
        comboAdapter.setNewData(dvyProductExtend.productDetail.subProducts);

        etQty.setSelectAllOnFocus(true);
        ViewUtils.setDecimalInputFilter(etQty, 8, getQuantityPrecision());

        DvyProductExtend.DvyProduct dvyProduct = dvyProductExtend.dvyProduct;
        // Outstanding quantity is should minus already delivered, and it may be negative. For
        // example, should 10 and real 12 give -2. Its sign picks the positive or negative branch
        // in the visibility and watcher logic below.
        maxDeliverQuantity = DoubleUtil.subtract(dvyProduct.shouldDeliverQuantity, dvyProduct.realDeliverQuantity);

        Product product = dvyProductExtend.productDetail;
        tvProductName.setText(product.productName);
        tvProductAttr.setText(ProductHelper.getAttrText(product));
        String unitName = "";
        // Picks the name of the unit the delivery line uses. An index outside 0–4 leaves the name
        // empty, so the overhang shows only the number.
        switch (dvyProduct.unitIndex) {
            case 0:
                unitName = dvyProduct.unit1Name;
                break;
            case 1:
                unitName = dvyProduct.unit2Name;
                break;
            case 2:
                unitName = dvyProduct.unit3Name;
                break;
            case 3:
                unitName = dvyProduct.unit4Name;
                break;
            case 4:
                unitName = dvyProduct.unit5Name;
                break;
        }
        tvOverhang.setText(String.format("%s%s", NumberFormatUtil.formatHalfUp(maxDeliverQuantity, getQuantityPrecision()), unitName));
        tvOverhang.setTextColor(ContextCompat.getColor(tvOverhang.getContext(), (maxDeliverQuantity > 0) ? R.color.black : R.color.color_515151));
        // The remark text and its divider are shown or hidden together, and the text is blanked
        // when hidden.
        if (!TextUtils.isEmpty(dvyProductExtend.dvyProduct.productRemark)) {
            lineRemark.setVisibility(View.VISIBLE);
            tvRemark.setVisibility(View.VISIBLE);
            tvRemark.setText(dvyProductExtend.dvyProduct.productRemark);
        } else {
            lineRemark.setVisibility(View.GONE);
            tvRemark.setVisibility(View.GONE);
            tvRemark.setText("");
        }
        // 查找当前仓库的库存
        stockQuantity = 0d;
        // For each SKU, only the first stock entry for this warehouse is added before breaking to
        // the next SKU. For example, two SKUs holding 3 and 5 here give 8.
        for (ProductSkuModel sku : product.productSkuModels) {
            for (ProductSkuModel.Stocks stocks : sku.stocks) {
                if (stocks.warehouseId == warehouseId) {
                    stockQuantity = DoubleUtil.add(stockQuantity, stocks.stock);
                    break;
                }
            }
        }
        tvStock.setText(String.format("%s: %s", getString(R.string.stock),
                ProductHelper.formatStock(stockQuantity, product, getQuantityPrecision())));
        tvStock.setTextColor(ContextCompat.getColor(tvStock.getContext(), (stockQuantity > 0) ? R.color.color_7F7F7F : R.color.color_515151));
        tvExcludeStock.setVisibility(View.GONE);

        // The notice appears if any detail has excludeStock 1. Its wording depends on whether the
        // 4 bit of productStatus is set.
        for (DvyProductExtend.DvyProduct.Detail detail : dvyProductExtend.dvyProduct.details) {
            if (detail.excludeStock == 1) {
                tvExcludeStock.setVisibility(View.VISIBLE);
                tvExcludeStock.setText((product.productStatus & 4L) == 0L ? R.string.exclude_stock
                        : R.string.exclude_stock2);
                break;
            }
        }
        String imgUrl = product.getFirstImage();
        ImageLoader.getInstance().loadGoodsLogo("product_img_small", imgUrl, ivProductImage);

        // Button roles swap with the sign of the outstanding quantity. If it is positive, + hides
        // at the maximum and - hides at 0. If it is negative, + hides at 0 and - hides at the
        // maximum. For example, with max -2 and selected -2, + shows and - is gone.
        if (maxDeliverQuantity >= 0) {
            ivAdd.setVisibility(
                    (dvyProductExtend.dvyProduct.selectDeliverQuantity == maxDeliverQuantity) ? View.INVISIBLE
                            : View.VISIBLE);
            ivSubduction.setVisibility((dvyProductExtend.dvyProduct.selectDeliverQuantity == 0) ? View.GONE
                    : View.VISIBLE);
        } else {
            ivAdd.setVisibility((dvyProductExtend.dvyProduct.selectDeliverQuantity == 0) ? View.INVISIBLE
                    : View.VISIBLE);
            ivSubduction.setVisibility((dvyProductExtend.dvyProduct.selectDeliverQuantity == maxDeliverQuantity)
                    ? View.GONE : View.VISIBLE);
        }

        // The text is set before the new watcher is added, so the initial value is not
        // re-validated or written back. A zero selection shows as empty.
        etQty.clearWatchers();
        etQty.setText(dvyProductExtend.dvyProduct.selectDeliverQuantity == 0 ? "" : NumberFormatUtil
                .formatHalfUp(dvyProductExtend.dvyProduct.selectDeliverQuantity, getQuantityPrecision()));
        etQty.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                tvProductHint.setVisibility(View.GONE);
                double number = NumberUtils.parseDouble(charSequence.toString());

                // 处理正数
                if (maxDeliverQuantity >= 0) {
                    // On the positive side a negative entry is rejected. Clearing the text
                    // re-enters this watcher with the empty string.
                    if (number < 0) {
                        ToastUtils.showShortToastRes(R.string.delivery_input);
                        etQty.setText("");
                        return;
                    }
                    ivAdd.setVisibility((number != maxDeliverQuantity) ? View.VISIBLE : View.INVISIBLE);
                    ivSubduction.setVisibility((number == 0) ? View.GONE : View.VISIBLE);
                }

                // 处理负数
                else {
                    // On the negative side input must lie between maxDeliverQuantity and 0. For
                    // example, with max -2, typing -3 shows a toast and resets the text to -2, and
                    // that new text then passes this check.
                    if (number > 0) {
                        ToastUtils.showShortToastRes(R.string.delivery_input1);
                        etQty.setText("");
                        return;
                    } else if (number < maxDeliverQuantity) {
                        ToastUtils.showShortToastText(String.format(getString(R.string.delivery_error_hint),
                                NumberFormatUtil.formatHalfUp(maxDeliverQuantity, getQuantityPrecision())));
                        etQty.setText(NumberFormatUtil.formatHalfUp(maxDeliverQuantity, getQuantityPrecision()));
                        ViewUtils.focusAndMoveCursorToEnd(etQty);
                        return;
                    }
                    ivAdd.setVisibility((number == 0) ? View.INVISIBLE : View.VISIBLE);
                    ivSubduction.setVisibility((number == maxDeliverQuantity) ? View.GONE : View.VISIBLE);
                }

                // The stock cap applies only for limited stock with a non-negative outstanding
                // quantity, and only when the cap is below that quantity. For example, with max 10
                // and a cap of 4, typing 6 resets to 4. If stock covers the maximum, the max check
                // below decides instead.
                if (isStockLimited && maxDeliverQuantity >= 0) {
                    double outStockQuantity = DoubleUtil.divideRound(getQuantityPrecision(), stockQuantity,
                            quantityStep);
                    if (number > outStockQuantity && outStockQuantity < maxDeliverQuantity) {
                        ToastUtils.showShortToastRes(R.string.delivery_error_hint1);
                        etQty.setText(
                                NumberFormatUtil.formatHalfUp(outStockQuantity, getQuantityPrecision()));
                        ViewUtils.focusAndMoveCursorToEnd(etQty);
                        return;
                    }
                }

                if (maxDeliverQuantity >= 0 && number > maxDeliverQuantity) {
                    ToastUtils.showShortToastRes(R.string.delivery_input2);
                    etQty.setText("");
                    return;
                }
                // Only input that survives every check reaches here. It is stored on the product
                // and on details.get(0), which must exist, and then the sub-product rows are
                // redrawn.
                dvyProductExtend.dvyProduct.selectDeliverQuantity = number;
                dvyProductExtend.dvyProduct.details.get(0).selectDeliverQuantity = number;
                comboAdapter.notifyDataSetChanged();
            }
        });

        ivAdd.setOnClickListener(clickListener);
        ivSubduction.setOnClickListener(clickListener);

        // 如果为有限库存，并且最大可出库数量大于0，可配送数量为0
        boolean canDelivery = isStockLimited && maxDeliverQuantity > 0 && stockQuantity <= 0;
        // True when stock is limited, something is still outstanding, and this warehouse holds
        // none. The quantity row is then hidden and the cannot-ship text is shown instead.
        if (canDelivery) {
            llQty.setVisibility(View.INVISIBLE);
            tvProductHint.setVisibility(View.GONE);
            tvCannotShipped.setVisibility(View.VISIBLE);
        } else {
            llQty.setVisibility(View.VISIBLE);
            tvCannotShipped.setVisibility(View.GONE);
            // The hint flags a preselected quantity above the stock cap, but only when showNoStock
            // and limited stock are both on.
            if (showNoStock && isStockLimited) {
                tvProductHint.setVisibility(View.GONE);
                if (dvyProductExtend.dvyProduct.selectDeliverQuantity >= 0) {
                    double outStockQuantity = DoubleUtil.divideRound(getQuantityPrecision(), stockQuantity,
                            quantityStep);
                    if (dvyProductExtend.dvyProduct.selectDeliverQuantity > outStockQuantity) {
                        tvProductHint.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                tvProductHint.setVisibility(View.GONE);
            }
        }
    }

    private View.OnClickListener clickListener = view -> onQtyButtonClicked(view);

    /**
     * Adds or subtracts 1 from the current text and formats it to the quantity precision. For
     * example, "2.5" becomes "3.5" with +. The new text passes through the watcher, which may
     * clamp or clear it, and selecting all lets the next keystroke replace it.
     */
    private void onQtyButtonClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_subduction:
                dismissKeyboard();
                etQty.setText(NumberFormatUtil.formatHalfUp(
                        DoubleUtil.subtract(NumberUtils.parseDouble(etQty.getText().toString().trim()), 1),
                        getQuantityPrecision()));
                etQty.selectAll();
                break;
            case R.id.iv_add:
                dismissKeyboard();
                etQty.setText(NumberFormatUtil.formatHalfUp(
                        DoubleUtil.add(NumberUtils.parseDouble(etQty.getText().toString().trim()), 1),
                        getQuantityPrecision()));
                etQty.selectAll();
                break;
        }
    }

    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        // The layout is set first because initIntentData binds the keyboard to etQty and initView
        // fills the bound views.
        setContentView(R.layout.activity_combo_delivery_operation);

        initIntentData();
        initView();
    }

    @OnClick({R.id.fl_image, R.id.sj_combo_detail, R.id.tv_clear_all, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_image:
                ProductHelper.openImagePreview(dvyProductExtend.productDetail);
                break;
            // Clearing passes through the quantity watcher like any other edit.
            case R.id.tv_clear_all:
                etQty.setText("");
                break;
            case R.id.tv_save:
                saveAndReturn();
                break;
            case R.id.sj_combo_detail:
                // The dialog attaches to the top activity from ActivityStackManager. Nothing opens
                // if that activity is null.
                Activity lastActivity = ActivityStackManager.getInstance().getLastActivity();
                if (lastActivity != null) {
                    new ComboDetailDialog(lastActivity, dvyProductExtend.productDetail, getQuantityPrecision()).showDialog();
                }
                break;
        }
    }

    /**
     * The result is set before leaving the page so the caller receives the edited record under the
     * key it sent.
     */
    private void saveAndReturn() {
        Intent intent = new Intent();
        intent.putExtra("DvyProductExtend", SerializeUtil.serialize(dvyProductExtend));
        setResult(RESULT_OK, intent);

        onBackPressed();
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    /**
     * Inner class so each row can read the current selectDeliverQuantity and the quantity
     * precision of the activity.
     */
    class ComboProductAdapter extends BaseQuickAdapter<SubProduct, BaseViewHolder> {

        public ComboProductAdapter() {
            // Starts with no data; initView supplies the sub-products through setNewData.
            super(R.layout.adapter_delivery_combo_product_item, null);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, SubProduct item) {
            holder.setText(R.id.tv_product_name, item.productName);
            String elementNames = TextUtils.join(" ", item.elements);
            holder.setText(R.id.tv_spec_name, elementNames);
            holder.setVisible(R.id.tv_spec_name, !TextUtils.isEmpty(elementNames));
            TextView tvUnitName = holder.getView(R.id.tv_unit_name);
            // The amount is hidden when nothing is selected. Otherwise it shows selected times
            // per-combo quantity, so 3 combos at 2 each shows "x6" followed by the unit name.
            tvUnitName.setVisibility(dvyProductExtend.dvyProduct.selectDeliverQuantity != 0 ? View.VISIBLE : View.GONE);
            double num = DoubleUtil.multiply(dvyProductExtend.dvyProduct.selectDeliverQuantity, item.quantity);
            tvUnitName.setText(String.format("x%s %s", NumberFormatUtil.formatHalfUp(num, getQuantityPrecision()), item.unitName));
        }
    }
}
