/*
 * Edits a product's stock quantity in one of three layouts picked by bindProduct. A product with
 * one unit and no auxiliary unit name gets a single field. A product with one unit and an
 * auxiliary unit gets a main field plus an auxiliary field. Any other unit list gets a grid with
 * one field per unit, plus an optional auxiliary field. Main-unit fields and grid rows report
 * through onPrimaryChanged, and auxiliary fields through onSecondaryChanged. bindKeyboard sets the
 * decimal places used for filters and formatting, so it should run before bindProduct for values
 * to show with the intended precision.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.utils.DeviceModelUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.cytatix.operator.widget.keyboard.NumberKeyboardController;
import com.branovo.operator.R;

import java.util.Collections;
import java.util.List;

public class NewEditStockView extends LinearLayout {

    /**
     * Single-field layout, shown only when the product has exactly one unit and no auxiliary unit
     * name.
     */
    private LinearLayout simpleLayout;
    private TextView simpleUnitName;
    private EditText simpleStock;

    /**
     * One-unit layout with an auxiliary unit: a main-unit field and an auxiliary-unit field, each
     * with its own unit name.
     */
    private LinearLayout middleLayout;
    private TextView middleUnitName;
    private EditText middleStock;
    private TextView middleSubName;
    private EditText middleSubStock;

    /**
     * Multi-unit layout; diffSubLayout holds the auxiliary field and is hidden when the product
     * has no auxiliary unit name.
     */
    private LinearLayout diffLayout;
    private LinearLayout diffSubLayout;
    private TextView diffSubName;
    private EditText diffSubStock;

    /**
     * Grid of per-unit fields; the adapter and decoration are created on the first multi-unit bind
     * and reused afterwards.
     */
    private RecyclerView unitRecycler;
    private UnitStockAdapter unitAdapter;
    private SpaceItemDecoration itemDecoration;

    /**
     * Used by the input filters and by NumberFormatUtil when fields are filled; it stays 0 until
     * bindKeyboard sets it.
     */
    private int decimalPlaces;
    /**
     * Optional keyboard controller; when null, only simpleStock and grid rows get soft input
     * disabled, and only on devices matched by isLegacyIDataDevice.
     */
    private NumberKeyboardController keyboardBinder;

    /**
     * Gates only the four fixed fields; grid row edits are reported whatever this flag holds.
     */
    private boolean textChangeEnabled = true;

    /**
     * Replaced on every bindProduct call.
     */
    private StockChangeListener stockChangeListener;

    public NewEditStockView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public NewEditStockView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        initViews(context);
    }

    private void initViews(Context context) {
        // Inflated into this view itself, so the fields found below are children of this
        // LinearLayout.
        View root = LayoutInflater.from(context).inflate(R.layout.new_edit_stock_view_layout, this);

        simpleLayout = root.findViewById(R.id.ll_simple);
        simpleUnitName = root.findViewById(R.id.tv_simple_unit_name);
        simpleStock = root.findViewById(R.id.et_simple_stock);

        middleLayout = root.findViewById(R.id.ll_middle);
        middleUnitName = root.findViewById(R.id.tv_middle_unit_name);
        middleStock = root.findViewById(R.id.et_middle_stock);
        middleSubName = root.findViewById(R.id.tv_middle_sub_name);
        middleSubStock = root.findViewById(R.id.et_middle_sub_stock);

        diffLayout = root.findViewById(R.id.ll_diff);
        diffSubLayout = root.findViewById(R.id.ll_diff_sub);
        diffSubName = root.findViewById(R.id.tv_diff_sub_name);
        diffSubStock = root.findViewById(R.id.et_diff_sub_stock);

        unitRecycler = root.findViewById(R.id.rv_unit);

        // Selecting all on focus lets a new entry replace the shown quantity instead of being
        // appended to it.
        simpleStock.setSelectAllOnFocus(true);
        middleStock.setSelectAllOnFocus(true);
        middleSubStock.setSelectAllOnFocus(true);
        diffSubStock.setSelectAllOnFocus(true);

        simpleStock.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires for setText calls in bindProduct too, so initial values reach the listener
                // unless textChangeEnabled was turned off first.
                if (textChangeEnabled && stockChangeListener != null) {
                    stockChangeListener.onPrimaryChanged(NumberUtils.parseDouble(s.toString()));
                }
            }
        });

        middleStock.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (textChangeEnabled && stockChangeListener != null) {
                    stockChangeListener.onPrimaryChanged(NumberUtils.parseDouble(s.toString()));
                }
            }
        });

        // Auxiliary-unit fields report through onSecondaryChanged rather than onPrimaryChanged.
        middleSubStock.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (textChangeEnabled && stockChangeListener != null) {
                    stockChangeListener.onSecondaryChanged(NumberUtils.parseDouble(s.toString()));
                }
            }
        });

        diffSubStock.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (textChangeEnabled && stockChangeListener != null) {
                    stockChangeListener.onSecondaryChanged(NumberUtils.parseDouble(s.toString()));
                }
            }
        });
    }

    /**
     * Grid rows created after this call take the new decimal places in their filters; rows that
     * already exist keep the filters they were built with.
     */
    public void bindKeyboard(NumberKeyboardController keyboardBinder, int decimalPlaces) {
        this.keyboardBinder = keyboardBinder;
        this.decimalPlaces = decimalPlaces;
        if (keyboardBinder != null) {
            // The fields are bound with show-on-focus off, and it is set back to true afterwards,
            // whatever its earlier value.
            keyboardBinder.setShowOnFocus(false);
            keyboardBinder.bind(simpleStock, middleStock, middleSubStock, diffSubStock);
            keyboardBinder.setShowOnFocus(true);
        } else {
            // Only simpleStock loses soft input here; the middle and auxiliary fields keep it.
            if (DeviceModelUtils.DeviceChecker.isLegacyIDataDevice()) {
                ViewUtils.disableSoftInputOnFocus(simpleStock);
            }
        }
        ViewUtils.setDecimalInputFilter(simpleStock, 8, this.decimalPlaces);
        ViewUtils.setDecimalInputFilter(middleStock, 8, this.decimalPlaces);
        ViewUtils.setDecimalInputFilter(middleSubStock, 8, this.decimalPlaces);
        ViewUtils.setDecimalInputFilter(diffSubStock, 8, this.decimalPlaces);
        // The adapter exists only after a multi-unit bindProduct; refreshing it makes convert
        // reformat row values with the new decimal places.
        if (unitAdapter != null) {
            unitAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Stores the callback before any setText, so the values filled here are reported unless
     * textChangeEnabled is false. A zero quantity is shown as an empty field. product.unitList
     * must be non-null.
     */
    public void bindProduct(Product product, double primary, double secondary, StockChangeListener callback) {
        this.stockChangeListener = callback;
        // One unit and no auxiliary name: the secondary value is not used in this layout.
        if (product.unitList.size() == 1 && TextUtils.isEmpty(product.auxiliaryUnitName)) {
            simpleLayout.setVisibility(VISIBLE);
            middleLayout.setVisibility(GONE);
            diffLayout.setVisibility(GONE);
            simpleUnitName.setText(product.unitList.get(0).unitName);
            simpleStock.setText(primary == 0 ? "" : NumberFormatUtil.formatHalfUp(primary, decimalPlaces));
        } else if (product.unitList.size() == 1 && !TextUtils.isEmpty(product.auxiliaryUnitName)) {
            simpleLayout.setVisibility(GONE);
            middleLayout.setVisibility(VISIBLE);
            diffLayout.setVisibility(GONE);
            middleUnitName.setText(product.unitList.get(0).unitName);
            middleSubName.setText(product.auxiliaryUnitName);
            middleStock.setText(primary == 0 ? "" : NumberFormatUtil.formatHalfUp(primary, decimalPlaces));
            middleSubStock.setText(secondary == 0 ? "" : NumberFormatUtil.formatHalfUp(secondary, decimalPlaces));
        } else {
            simpleLayout.setVisibility(GONE);
            middleLayout.setVisibility(GONE);
            diffLayout.setVisibility(VISIBLE);
            if (TextUtils.isEmpty(product.auxiliaryUnitName)) {
                diffSubLayout.setVisibility(GONE);
            } else {
                diffSubLayout.setVisibility(VISIBLE);
                diffSubName.setText(product.auxiliaryUnitName);
                diffSubStock.setText(secondary == 0 ? "" : NumberFormatUtil.formatHalfUp(secondary, decimalPlaces));
            }
            // The first multi-unit bind creates the decoration, layout manager and adapter. Later
            // binds update the span count and set a new GridLayoutManager, so the decoration is
            // never added twice.
            if (itemDecoration == null) {
                itemDecoration = new SpaceItemDecoration(
                        getResources().getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_10),
                        product.unitList.size() == 2 ? 2 : 3);
                unitRecycler.addItemDecoration(itemDecoration);
                unitRecycler.setLayoutManager(new GridLayoutManager(getContext(), product.unitList.size() == 2 ? 2 : 3));
                unitAdapter = new UnitStockAdapter();
                unitRecycler.setAdapter(unitAdapter);
            } else {
                itemDecoration.setSpanCount(product.unitList.size() == 2 ? 2 : 3);
                unitRecycler.setLayoutManager(new GridLayoutManager(getContext(), product.unitList.size() == 2 ? 2 : 3));
            }
            // reset must come before setUnits: rows bound after setNewData split the new primary
            // total and refill unitValues from empty.
            unitAdapter.reset(primary);
            unitAdapter.setUnits(product.unitList);
        }
    }

    /**
     * Turns reporting by the four fixed fields on or off; passing false before bindProduct fills
     * them without callbacks.
     */
    public void setAddTextChangedListener(boolean textChangeEnabled) {
        this.textChangeEnabled = textChangeEnabled;
    }

    /**
     * Splits the primary total into per-unit counts for display and rebuilds the total when a row
     * is edited. convert and the row watchers share totalValue, remainValue and unitValues.
     */
    class UnitStockAdapter extends BaseQuickAdapter<Product.Unit, UnitStockAdapter.UnitViewHolder> {

        /**
         * Value per adapter position; the row watchers recompute the total only once every
         * position has an entry.
         */
        private final SparseArray<Double> unitValues = new SparseArray<>();

        /**
         * totalValue is in primary terms; remainValue is the part not yet assigned during a
         * convert pass.
         */
        private double totalValue;
        private double remainValue;

        public UnitStockAdapter() {
            super(R.layout.adapter_item_add_product_edit_stock, null);
        }

        /**
         * Works on a deep copy, so reversing does not reorder the product's own unitList; rows,
         * and the split, follow the reversed order.
         */
        public void setUnits(List<Product.Unit> units) {
            List<Product.Unit> newUnits = SerializeUtil.deepCopy(units);
            Collections.reverse(newUnits);

            setNewData(newUnits);
        }

        /**
         * Clearing the per-row values keeps the watchers silent until convert has filled every row
         * for the new total.
         */
        public void reset(double stockValue) {
            totalValue = stockValue;
            remainValue = stockValue;
            unitValues.clear();
        }

        @Override
        protected void convert(@NonNull UnitViewHolder holder, Product.Unit item) {
            holder.unitNameView.setText(item.unitName);
            int position = holder.getAdapterPosition();
            // Each pass over the rows starts its split from the current total.
            if (position == 0) {
                remainValue = totalValue;
            }
            // A zero remainder on the last row falls through to the checks below and, with a
            // positive ratio, ends as an empty field.
            if (position == getItemCount() - 1 && remainValue != 0) {
                unitValues.put(position, remainValue);
                holder.stockView.setTextNotNotify(NumberFormatUtil.formatHalfUp(remainValue, decimalPlaces));
            } else if (Math.abs(remainValue) >= item.unitRatio) {
                double count;
                // floor for positive and ceil for negative both round toward zero, so the
                // remainder keeps the sign of the total.
                if (remainValue >= 0) {
                    count = Math.floor(DoubleUtil.divide(remainValue, item.unitRatio));
                } else {
                    count = Math.ceil(DoubleUtil.divide(remainValue, item.unitRatio));
                }
                remainValue = DoubleUtil.subtractRound(decimalPlaces, remainValue, DoubleUtil.multiply(count, item.unitRatio));
                unitValues.put(position, count);
                holder.stockView.setTextNotNotify(NumberFormatUtil.formatHalfUp(count, decimalPlaces));
            } else {
                // A row the remainder cannot fill records 0 but shows an empty field.
                unitValues.put(position, 0d);
                holder.stockView.setTextNotNotify("");
            }
        }

        /**
         * Each new row gets the same select-all, decimal filter and keyboard handling as the fixed
         * fields, using the decimal places current when the row is created.
         */
        class UnitViewHolder extends BaseViewHolder {

            TextView unitNameView;
            NumberEditTextView stockView;

            public UnitViewHolder(View itemView) {
                super(itemView);
                unitNameView = itemView.findViewById(R.id.tv_unit_name);
                stockView = itemView.findViewById(R.id.et_unit_stock);
                stockView.setSelectAllOnFocus(true);
                ViewUtils.setDecimalInputFilter(stockView, 8, decimalPlaces);
                if (keyboardBinder != null) {
                    keyboardBinder.setShowOnFocus(false);
                    keyboardBinder.bind(stockView);
                    keyboardBinder.setShowOnFocus(true);
                } else {
                    if (DeviceModelUtils.DeviceChecker.isLegacyIDataDevice()) {
                        ViewUtils.disableSoftInputOnFocus(stockView);
                    }
                }

                stockView.addTextChangedListener(new SimpleTextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Acts only after a convert pass has stored a value for every row, so no
                        // partial total is reported before then.
                        if (unitValues.size() >= getData().size()) {
                            double value = NumberUtils.parseDouble(s.toString());
                            unitValues.put(getAdapterPosition(), value);
                            // Rebuilds the total as the sum of value × unitRatio over all rows;
                            // rows 2 and 1 with ratios 12 and 1 give 25. The next convert pass
                            // splits this new total.
                            totalValue = 0;
                            for (int i = 0; i < unitValues.size(); i++) {
                                int key = unitValues.keyAt(i);
                                totalValue = DoubleUtil.add(totalValue,
                                        DoubleUtil.multiply(unitValues.get(key), getData().get(key).unitRatio));
                            }
                            // Grid edits report onPrimaryChanged whatever textChangeEnabled holds.
                            if (stockChangeListener != null) {
                                stockChangeListener.onPrimaryChanged(totalValue);
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Receives quantities as doubles, either parsed from a field or summed from the grid.
     */
    public interface StockChangeListener {

        void onPrimaryChanged(double count);

        void onSecondaryChanged(double count);
    }
}
