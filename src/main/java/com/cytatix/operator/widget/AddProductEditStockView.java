/*
 * Shows a product's stock in one of three forms and writes what the user types back into the bound
 * Product through setProductStock. bindProduct compares the new product's spec structure with a
 * snapshot of the previous one and clears stock when it differs. It then calls refreshStockView,
 * which picks a read-only label, a single editable field or a grid of per-unit fields. The grid
 * adapter splits the total across the units in reverse order, position 0 first, and its row
 * watchers fold the row values back into one total. setQtyScale should run before the first bind,
 * since formatting, the input filters and new grid rows all read qtyScale.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.utils.DeviceModelUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ProductHelper;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.branovo.operator.R;

import java.util.Collections;
import java.util.List;

public class AddProductEditStockView extends LinearLayout {

    /**
     * Decimal places used for formatting and for the input filters. It stays 0 until setQtyScale
     * runs, and rows created earlier keep a filter built with the old value.
     */
    private int qtyScale;
    private TextView titleView;
    private TextView unitView;
    private EditText stockEditText;
    private ImageView rightIconView;
    private RecyclerView unitStockRecyclerView;
    private SpaceItemDecoration spaceDecoration;
    private ProductUnitAdapter unitAdapter;
    /**
     * Product that receives edits from both the single field and the grid. It is null until the
     * first bind, so any text change before a bind has no product to write into.
     */
    private Product product;
    /**
     * Snapshot of the last bound product taken with SerializeUtil.deepCopy, used only to compare
     * spec structure on the next bind.
     */
    private Product lastProduct;
    /**
     * Turned off by bindProduct while it blanks the fields, so that emptying the text does not
     * call setProductStock on the product being bound.
     */
    private boolean textWatcherEnabled = true;

    public AddProductEditStockView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public AddProductEditStockView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_of_add_product_edit_stock, this);
        titleView = view.findViewById(R.id.tv_title);
        unitView = view.findViewById(R.id.tv_unit);
        stockEditText = view.findViewById(R.id.et_stock);
        rightIconView = view.findViewById(R.id.iv_right_icon);
        unitStockRecyclerView = view.findViewById(R.id.rv_unit_stock);

        stockEditText.setSelectAllOnFocus(true);
        // Each change is parsed and stored directly as the product's stock; unlike the grid, no
        // unit ratio is applied here.
        stockEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!textWatcherEnabled) {
                    return;
                }
                double parseDouble = NumberUtils.parseDouble(s.toString());
                product.setProductStock(parseDouble);
            }
        });

        // On legacy devices the soft keyboard is kept from opening when this field gains focus.
        if (DeviceModelUtils.DeviceChecker.isLegacyIDataDevice()) {
            ViewUtils.disableSoftInputOnFocus(stockEditText);
        }
    }

    /**
     * Chooses one of the three displays for the given values; subStock is used only for the
     * auxiliary part of the read-only label.
     */
    private void refreshStockView(Product product, double stock, double subStock) {

        // The new product is taken even while the view is hidden, so the stock watchers write
        // into it once the view is shown. A hidden view skips the rest of the refresh.
        this.product = product;
        if (getVisibility() == GONE) {
            return;
        }
        // Stock is read-only when the corporation manager reports a department restriction or the
        // product has spec details; the value is then only shown as text, next to the right icon.
        boolean isHasPaned = KpApp.getAppComponent().getDataManager().getCorporationManager().isDepartmentRestricted()
                || product.specDetailList.size() > 0;
        if (isHasPaned) {
            unitStockRecyclerView.setVisibility(GONE);
            stockEditText.setVisibility(INVISIBLE);
            rightIconView.setVisibility(VISIBLE);
            unitView.setVisibility(VISIBLE);
            unitView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_7F7F7F));
            titleView.setPadding(0, getContext().getResources().getDimensionPixelSize(com.jxccp.ui.R.dimen.dp_14), 0, getContext().getResources().getDimensionPixelSize(com.jxccp.ui.R.dimen.dp_14));

            // Without an auxiliary unit the label shows only the formatted stock; with one, the
            // label reads the formatted stock followed by the auxiliary amount and unit name in
            // parentheses.
            if (TextUtils.isEmpty(product.auxiliaryUnitName)) {
                unitView.setText(ProductHelper.formatStock(stock, product, qtyScale));
            } else {
                String beforeStock = ProductHelper.formatStock(stock, product, qtyScale);

                String auxiliaryStock = NumberFormatUtil.formatHalfUp(subStock, qtyScale);
                String endStock = beforeStock + "(" + auxiliaryStock + product.auxiliaryUnitName + ")";
                unitView.setText(endStock);
            }
        } else {
            // More than one unit switches to the grid. The single-field branch reads
            // unitList.get(0), so a product reaching it needs at least one unit.
            int unitSize = product.unitList.size();
            if (unitSize > 1) {
                rightIconView.setVisibility(GONE);
                unitView.setVisibility(GONE);
                stockEditText.setVisibility(GONE);
                unitStockRecyclerView.setVisibility(VISIBLE);
                titleView.setPadding(0, getContext().getResources().getDimensionPixelSize(com.jxccp.ui.R.dimen.dp_14), 0, 0);

                // Two units fill two columns; three or more use three.
                int spanCount = unitSize == 2 ? 2 : 3;
                // The decoration, layout manager and adapter are created on the first grid
                // display. Later displays reuse the decoration and adapter, update the span count
                // and install a new GridLayoutManager with it. unitAdapter therefore stays null
                // until a multi-unit product has been shown.
                if (spaceDecoration == null) {
                    spaceDecoration = new SpaceItemDecoration(getResources().getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_10), spanCount);
                    unitStockRecyclerView.addItemDecoration(spaceDecoration);
                    unitStockRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
                    unitAdapter = new ProductUnitAdapter();
                    unitStockRecyclerView.setAdapter(unitAdapter);
                } else {
                    spaceDecoration.setSpanCount(spanCount);
                    unitStockRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
                }
                // setStock must come before setUnits: setUnits replaces the rows and rebinds them,
                // and convert consumes the remainder that setStock primes.
                unitAdapter.setStock(stock);
                unitAdapter.setUnits(product.unitList);
            } else {
                titleView.setPadding(0, getContext().getResources().getDimensionPixelSize(com.jxccp.ui.R.dimen.dp_14), 0, getContext().getResources().getDimensionPixelSize(com.jxccp.ui.R.dimen.dp_14));
                rightIconView.setVisibility(GONE);
                unitStockRecyclerView.setVisibility(GONE);
                unitView.setVisibility(VISIBLE);
                unitView.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                unitView.setText(product.unitList.get(0).unitName);

                stockEditText.setVisibility(VISIBLE);
                // A zero stock leaves the field empty rather than showing 0. The resulting text
                // change also reaches the watcher, which writes the parsed value back into the
                // product.
                stockEditText.setText(stock != 0 ? NumberFormatUtil.formatHalfUp(Double.valueOf(stock), qtyScale) : "");
            }
        }
    }

    public void bindProduct(Product product) {
        // Stock is cleared only when the spec structure changed since the previous bind. That
        // means a different number of specs, a different element count in any spec, or a different
        // elementId at any position. The first bind has nothing to compare with and never clears.
        if (lastProduct != null) {
            boolean neededClear = false;
            if (lastProduct.specDetailList.size() != product.specDetailList.size()) {
                neededClear = true;
            } else {
                for (int i = 0; i < product.specDetailList.size(); i++) {
                    Spec newSpec = product.specDetailList.get(i);
                    Spec lastSpec = lastProduct.specDetailList.get(i);
                    if (newSpec.specElements.size() != lastSpec.specElements.size()) {
                        neededClear = true;
                        break;
                    }

                    if (neededClear) {
                        break;
                    }

                    for (int j = 0; j < newSpec.specElements.size(); j++) {
                        SpecElement newLevelSpec = newSpec.specElements.get(j);
                        SpecElement lastLevelSpec = lastSpec.specElements.get(j);
                        if (newLevelSpec.elementId != lastLevelSpec.elementId) {
                            neededClear = true;
                            break;
                        }
                    }
                }
            }
            if (neededClear) {
                product.clearProductStock();
                textWatcherEnabled = false;
                unitView.setText("");
                stockEditText.setText("");
                if (unitAdapter != null) {
                    // The adapter exists only after a multi-unit product was shown. reset zeroes
                    // its totals, drops the cached row values and rebinds the rows.
                    unitAdapter.reset();
                }
                textWatcherEnabled = true;
            }
        }
        // The snapshot is taken after any clearing, so the next comparison runs against the
        // product as it was bound here.
        lastProduct = SerializeUtil.deepCopy(product);

        refreshStockView(product, product.productStock, product.auxiliaryStock);
    }

    public void setQtyScale(int qtyScale) {
        this.qtyScale = qtyScale;
        ViewUtils.setDecimalInputFilter(stockEditText, 8, qtyScale);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Splits one total stock across the unit rows and recombines the row values into a total. Rows
     * are the product's units in reversed order. Each row value counts that unit, and multiplying
     * it by unitRatio converts it into the measure used by the total.
     */
    class ProductUnitAdapter extends BaseQuickAdapter<Product.Unit, ProductUnitAdapter.ProductUnitViewHolder> {
        /**
         * 输入框输入的最新产品总库存
         */
        private double totalStock;
        /**
         * 输入框输入单位改变时，总库存变化的剩余量
         */
        private double remainder;
        /**
         * 各位置输入框对应的数量
         */
        private final SparseArray<Double> inputValues = new SparseArray<>();

        public ProductUnitAdapter() {
            super(R.layout.adapter_item_add_product_edit_stock, null);
        }

        public void reset() {
            totalStock = 0;
            remainder = 0;
            inputValues.clear();
            notifyDataSetChanged();
        }

        @Override
        protected void convert(@NonNull ProductUnitViewHolder helper, Product.Unit item) {
            helper.nameView.setText(item.unitName);
            // remainder is consumed as rows bind, so the split holds only when each row binds
            // once, in position order, after setStock. Example with rows box (ratio 12) then piece
            // (ratio 1) and stock 30: the box row takes floor(30/12)=2, leaving 30−24=6; the piece
            // row is last and takes 6. A stock of −30 gives ceil(−2.5)=−2 boxes and −6 pieces.
            int adapterPosition = helper.getAdapterPosition();
            //最后一项承接剩余的全部数量
            if (adapterPosition == getItemCount() - 1 && remainder != 0) {
                inputValues.put(adapterPosition, remainder);
                helper.stockView.setTextNotNotify(NumberFormatUtil.formatHalfUp(remainder, qtyScale));
            } else if (Math.abs(remainder) >= item.unitRatio) {
                double surplus;//输入框本身需要展示的值
                if (remainder >= 0) {
                    surplus = Math.floor(DoubleUtil.divide(remainder, item.unitRatio));
                } else {
                    surplus = Math.ceil(DoubleUtil.divide(remainder, item.unitRatio));
                }
                remainder = DoubleUtil.subtractRound(qtyScale, remainder, DoubleUtil.multiply(surplus, item.unitRatio));
                inputValues.put(adapterPosition, surplus);
                helper.stockView.setTextNotNotify(NumberFormatUtil.formatHalfUp(surplus, qtyScale));
            } else {
                inputValues.put(adapterPosition, 0d);
                helper.stockView.setTextNotNotify("");
            }
        }

        public void setUnits(List<Product.Unit> units) {
            List<Product.Unit> unitList = SerializeUtil.deepCopy(units);
            Collections.reverse(unitList);
            setNewData(unitList);
        }

        public void setStock(double stock) {
            // Primes a new split: remainder starts at the full stock and the cached row values are
            // dropped, so row edits are ignored until every row has been bound again.
            this.totalStock = stock;
            this.remainder = stock;
            this.inputValues.clear();
        }

        class ProductUnitViewHolder extends BaseViewHolder {
            TextView nameView;
            NumberEditTextView stockView;

            public ProductUnitViewHolder(View view) {
                super(view);
                nameView = view.findViewById(R.id.tv_unit_name);
                stockView = view.findViewById(R.id.et_unit_stock);
                stockView.setSelectAllOnFocus(true);
                // The filter takes qtyScale as it is when this holder is created.
                ViewUtils.setDecimalInputFilter(stockView, 8, qtyScale);
                if (DeviceModelUtils.DeviceChecker.isLegacyIDataDevice()) {
                    ViewUtils.disableSoftInputOnFocus(stockView);
                }

                stockView.addTextChangedListener(new SimpleTextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Acts only once every row has a cached value, which convert supplies
                        // during binding. The edited row's value is replaced, then the total is
                        // rebuilt as the sum of value × unitRatio over all rows and stored as the
                        // product's stock. For example, 2 boxes of 12 plus 6 pieces gives 30.
                        if (inputValues.size() >= getData().size()) {
                            double nowItemStock = NumberUtils.parseDouble(s.toString());
                            inputValues.put(getAdapterPosition(), nowItemStock);
                            totalStock = 0d;
                            for (int i = 0; i < inputValues.size(); i++) {
                                int key = inputValues.keyAt(i);
                                double itemStock = inputValues.get(key);
                                double unitRatio = getData().get(key).unitRatio;
                                totalStock = DoubleUtil.add(totalStock, DoubleUtil.multiply(itemStock, unitRatio));
                            }

                            AddProductEditStockView.this.product.setProductStock(totalStock);
                        }
                    }
                });
            }
        }
    }
}
