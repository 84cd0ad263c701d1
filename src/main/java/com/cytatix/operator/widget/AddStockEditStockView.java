/*
 * Shows a stock entry form in one of three layouts, chosen by the product's units, and forwards
 * what the user types to a StockChangeListener instead of storing it. One unit without an
 * auxiliary unit uses a single field; one unit with an auxiliary unit adds a second field. Any
 * other unit count uses a grid of per-unit fields plus an optional auxiliary field. setup supplies
 * the number keyboard, titles and qtyScale and should precede bindProduct, because formatting and
 * new grid rows read them. Main fields and the grid report through onStockChanged, auxiliary
 * fields through onSubStockChanged.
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

public class AddStockEditStockView extends LinearLayout {
    private LinearLayout simpleContainer;
    private LinearLayout middleContainer;
    private LinearLayout diffContainer;
    private LinearLayout diffSubContainer;
    private TextView simpleTitle;
    private TextView middleTitle;
    private TextView diffTitle;
    private TextView simpleUnitName;
    private TextView middleUnitName;
    private TextView middleSubName;
    private TextView diffSubName;
    private EditText simpleStockEditText;
    private EditText middleStockEditText;
    private EditText middleSubStockEditText;
    private EditText diffSubStockEditText;

    private RecyclerView unitRecyclerView;
    private SpaceItemDecoration spaceDecoration;
    private StockUnitAdapter unitAdapter;
    /**
     * When false, the four plain fields stop reporting; the grid rows ignore this flag and keep
     * reporting.
     */
    private boolean textChangeEnabled = true;
    /**
     * Bound to the plain fields in setup and to each grid row as that row is created; rows created
     * before setup get no keyboard.
     */
    private NumberKeyboardController keyboard;

    /**
     * Callers can switch reporting off around their own setText calls, so that filling the fields
     * does not echo back through the listener.
     */
    public void setAddTextChangedListener(boolean textChangeEnabled) {
        this.textChangeEnabled = textChangeEnabled;
    }

    public AddStockEditStockView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public AddStockEditStockView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_of_add_stock, this);
        simpleContainer = view.findViewById(R.id.ll_simple);
        middleContainer = view.findViewById(R.id.ll_middle);
        diffContainer = view.findViewById(R.id.ll_diff);
        diffSubContainer = view.findViewById(R.id.ll_diff_sub);
        simpleTitle = view.findViewById(R.id.tv_simple_title);
        middleTitle = view.findViewById(R.id.tv_middle_title);
        diffTitle = view.findViewById(R.id.tv_diff_title);
        simpleUnitName = view.findViewById(R.id.tv_simple_unit_name);
        middleUnitName = view.findViewById(R.id.tv_middle_unit_name);
        middleSubName = view.findViewById(R.id.tv_middle_sub_name);
        diffSubName = view.findViewById(R.id.tv_diff_sub_name);
        simpleStockEditText = view.findViewById(R.id.et_simple_stock);
        middleStockEditText = view.findViewById(R.id.et_middle_stock);
        middleSubStockEditText = view.findViewById(R.id.et_middle_sub_stock);
        diffSubStockEditText = view.findViewById(R.id.et_diff_sub_stock);
        unitRecyclerView = view.findViewById(R.id.rv_unit);

        simpleStockEditText.setSelectAllOnFocus(true);
        middleStockEditText.setSelectAllOnFocus(true);
        middleSubStockEditText.setSelectAllOnFocus(true);
        diffSubStockEditText.setSelectAllOnFocus(true);

        // Single-field layout: the typed number is reported as the whole stock.
        simpleStockEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!textChangeEnabled || changeListener == null) {
                    return;
                }
                double parseDouble = NumberUtils.parseDouble(s.toString());
                changeListener.onStockChanged(parseDouble);

            }
        });

        middleStockEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!textChangeEnabled || changeListener == null) {
                    return;
                }

                double parseDouble = NumberUtils.parseDouble(s.toString());
                changeListener.onStockChanged(parseDouble);
            }
        });

        // The auxiliary field of the one-unit layout reports through onSubStockChanged instead.
        middleSubStockEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (!textChangeEnabled || changeListener == null) {
                    return;
                }
                double parseDouble = NumberUtils.parseDouble(s.toString());
                changeListener.onSubStockChanged(parseDouble);
            }
        });

        diffSubStockEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (!textChangeEnabled || changeListener == null) {
                    return;
                }
                double parseDouble = NumberUtils.parseDouble(s.toString());
                changeListener.onSubStockChanged(parseDouble);
            }
        });
    }

    /**
     * Replaced on every bindProduct before the fields are filled, so the filling setText calls
     * already reach the new listener while textChangeEnabled is true.
     */
    private StockChangeListener changeListener;

    /**
     * Zero until setup runs.
     */
    private int qtyScale;

    public void setup(NumberKeyboardController keyboard, String title, int qtyScale) {
        this.keyboard = keyboard;
        this.qtyScale = qtyScale;
        // Show-on-focus is switched off while the fields are bound and turned on again afterwards.
        // Without a keyboard, legacy devices suppress the soft input only on the single field
        // here; the other three plain fields keep it.
        if (keyboard != null) {
            keyboard.setShowOnFocus(false);
            keyboard.bind(simpleStockEditText, middleStockEditText, middleSubStockEditText, diffSubStockEditText);
            keyboard.setShowOnFocus(true);
        } else if (DeviceModelUtils.DeviceChecker.isLegacyIDataDevice()) {
            ViewUtils.disableSoftInputOnFocus(simpleStockEditText);
        }
        // An empty or null title leaves the titles from the layout in place.
        if (!TextUtils.isEmpty(title)) {
            simpleTitle.setText(title);
            middleTitle.setText(title);
            diffTitle.setText(title);
        }

        ViewUtils.setDecimalInputFilter(simpleStockEditText, 8, this.qtyScale);
        ViewUtils.setDecimalInputFilter(middleStockEditText, 8, this.qtyScale);
        ViewUtils.setDecimalInputFilter(middleSubStockEditText, 8, this.qtyScale);
        ViewUtils.setDecimalInputFilter(diffSubStockEditText, 8, this.qtyScale);
        // If the grid already exists, its latest total, user edits included, primes a fresh split,
        // so the rows are re-split and reformatted with the new qtyScale.
        if (unitAdapter != null) {
            unitAdapter.setStock(unitAdapter.totalStock);
            unitAdapter.notifyDataSetChanged();
        }
    }

    public void bindProduct(Product product, double stock, double subStock, StockChangeListener changeListener) {
        this.changeListener = changeListener;

        // One unit without an auxiliary unit uses the simple layout; a stock of 0 leaves the field
        // empty.
        if (product.unitList.size() == 1 && TextUtils.isEmpty(product.auxiliaryUnitName)) {
            simpleContainer.setVisibility(VISIBLE);
            middleContainer.setVisibility(GONE);
            diffContainer.setVisibility(GONE);
            simpleUnitName.setText(product.unitList.get(0).unitName);
            simpleStockEditText.setText(stock != 0 ? NumberFormatUtil.formatHalfUp(Double.valueOf(stock), qtyScale) : "");

        } else if (product.unitList.size() == 1 && !TextUtils.isEmpty(product.auxiliaryUnitName)) {

            // One unit with an auxiliary unit fills both the main and auxiliary fields, each left
            // empty when its value is 0.
            simpleContainer.setVisibility(GONE);
            middleContainer.setVisibility(VISIBLE);
            diffContainer.setVisibility(GONE);
            middleUnitName.setText(product.unitList.get(0).unitName);
            middleSubName.setText(product.auxiliaryUnitName);

            middleStockEditText.setText(stock != 0 ? NumberFormatUtil.formatHalfUp(Double.valueOf(stock), qtyScale) : "");
            middleSubStockEditText.setText(subStock != 0 ? NumberFormatUtil.formatHalfUp(Double.valueOf(subStock), qtyScale) : "");
        } else {
            // Any other unit count, zero included, uses the grid layout.
            simpleContainer.setVisibility(GONE);
            middleContainer.setVisibility(GONE);
            diffContainer.setVisibility(VISIBLE);
            // Without an auxiliary unit the sub field is hidden and its text is left as it was.
            if (TextUtils.isEmpty(product.auxiliaryUnitName)) {
                diffSubContainer.setVisibility(GONE);
            } else {
                diffSubContainer.setVisibility(VISIBLE);
                diffSubName.setText(product.auxiliaryUnitName);
                diffSubStockEditText.setText(subStock != 0 ? NumberFormatUtil.formatHalfUp(Double.valueOf(subStock), qtyScale) : "");
            }

            // Two units give two columns, otherwise three. The decoration and adapter are created
            // once; later binds only update the span count and install a new GridLayoutManager.
            int spanCount = product.unitList.size() == 2 ? 2 : 3;
            if (spaceDecoration == null) {
                spaceDecoration = new SpaceItemDecoration(getResources().getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_10), spanCount);
                unitRecyclerView.addItemDecoration(spaceDecoration);
                unitRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
                unitAdapter = new StockUnitAdapter();
                unitRecyclerView.setAdapter(unitAdapter);
            } else {
                spaceDecoration.setSpanCount(spanCount);
                unitRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
            }
            // setStock primes the split before setUnits replaces the rows and triggers the binding
            // that distributes it.
            unitAdapter.setStock(stock);
            unitAdapter.setUnits(product.unitList);
        }
    }

    /**
     * Splits the stock the same way as the product editor. convert gives each row the whole number
     * of its unit that fits in what remains, and the last row takes the rest. Row edits rebuild
     * the total and report it to the listener instead of writing to a product.
     */
    class StockUnitAdapter extends BaseQuickAdapter<Product.Unit, StockUnitAdapter.StockUnitViewHolder> {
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

        public StockUnitAdapter() {
            super(R.layout.adapter_item_add_product_edit_stock, null);
        }

        @Override
        protected void convert(@NonNull StockUnitViewHolder helper, Product.Unit item) {
            helper.nameView.setText(item.unitName);
            // Example with rows of ratio 10 and 1 and stock 25.5: row 0 takes floor(25.5/10)=2,
            // leaving 5.5, and row 1 is last and takes 5.5, fraction included. Once the remainder
            // reaches 0, the later rows show empty.
            int adapterPosition = helper.getAdapterPosition();
            //最后一项承接剩余的全部数量
            if (adapterPosition == getItemCount() - 1 && remainder != 0) {
                inputValues.put(adapterPosition, remainder);
                helper.stockView.setTextNotNotify(NumberFormatUtil.formatHalfUp(remainder, qtyScale));
            } else if (Math.abs(remainder) >= item.unitRatio) {
                double surplus;//输入框本身需要展示的值
                // A negative stock rounds toward zero with ceil: −25 over ratio 10 gives −2 and
                // leaves −5.
                if (remainder >= 0) {
                    surplus = Math.floor(DoubleUtil.divide(remainder, item.unitRatio));
                } else {
                    surplus = Math.ceil(DoubleUtil.divide(remainder, item.unitRatio));
                }
                remainder = DoubleUtil.subtractRound(qtyScale, remainder, DoubleUtil.multiply(surplus, item.unitRatio));
                inputValues.put(adapterPosition, surplus);
                helper.stockView.setTextNotNotify(NumberFormatUtil.formatHalfUp(surplus, qtyScale));
            } else {
                // Every row stores a value, even an empty one, so the watcher's guard passes once
                // all rows are bound.
                inputValues.put(adapterPosition, 0d);
                helper.stockView.setTextNotNotify("");
            }
        }

        /**
         * Rows show the product's units in reverse order.
         */
        public void setUnits(List<Product.Unit> units) {
            List<Product.Unit> unitList = SerializeUtil.deepCopy(units);
            Collections.reverse(unitList);
            setNewData(unitList);
        }

        public void setStock(double stock) {
            // Dropping the cached values also silences the row watchers until each row is bound
            // again.
            this.totalStock = stock;
            this.remainder = stock;
            this.inputValues.clear();
        }

        class StockUnitViewHolder extends BaseViewHolder {
            TextView nameView;
            NumberEditTextView stockView;

            public StockUnitViewHolder(View view) {
                super(view);
                nameView = view.findViewById(R.id.tv_unit_name);
                stockView = view.findViewById(R.id.et_unit_stock);
                stockView.setSelectAllOnFocus(true);

                ViewUtils.setDecimalInputFilter(stockView, 8, qtyScale);
                // Each new row is bound to the keyboard when one was supplied; otherwise legacy
                // devices suppress the soft input on it.
                if (keyboard != null) {
                    keyboard.setShowOnFocus(false);
                    keyboard.bind(stockView);
                    keyboard.setShowOnFocus(true);
                } else if (DeviceModelUtils.DeviceChecker.isLegacyIDataDevice()) {
                    ViewUtils.disableSoftInputOnFocus(stockView);
                }

                stockView.addTextChangedListener(new SimpleTextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Acts only after every row holds a value. The total is the sum of each
                        // row's value times its unitRatio and goes to onStockChanged; for example,
                        // 2 of ratio 10 plus 5.5 of ratio 1 gives 25.5. textChangeEnabled does not
                        // apply here.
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

                            if (changeListener != null) {
                                changeListener.onStockChanged(totalStock);
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Receives stock values as the user types. onStockChanged gets a plain field's number or the
     * grid's combined total; onSubStockChanged gets an auxiliary field's number.
     */
    public interface StockChangeListener {

        void onStockChanged(double newStock);

        void onSubStockChanged(double newSubStock);
    }
}
