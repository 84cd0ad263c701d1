/*
 * Edits a product's stock quantity in one of three modes that bind chooses: a read-only summary
 * text with a right icon, one numeric field next to the single unit's name, or a two-column grid
 * with one field per unit when the product has several units. Every edit ends in
 * dispatchStockChange, which sends the quantity to the StockChangeListener or, when there is none,
 * writes it straight into the product. In grid mode the inner UnitStockAdapter splits the total
 * across the units by their ratios and sums the per-unit fields back into a total. qtyScale drives
 * formatting and input filtering, so setQtyScale should run before bind.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.utils.DeviceModelUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ProductHelper;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.cytatix.operator.widget.keyboard.NumberKeyboardController;
import com.branovo.operator.R;

import java.util.Collections;
import java.util.List;

public class EditStockView extends RelativeLayout {

    /**
     * Decimal places for quantities; it stays 0 until setQtyScale is called.
     */
    private int qtyScale;
    private TextView tvTitle;
    private TextView tvDefaultUnit;
    private EditText etDefaultUnitStock;
    private ImageView ivRightIcon;
    private RecyclerView rvUnit;

    private UnitStockAdapter unitAdapter;
    private StockChangeListener stockListener;

    private Product product;
    private NumberKeyboardController keyboardHelper;
    /**
     * When false, changes in the single-unit field stop dispatching a stock change; the grid
     * fields are not affected.
     */
    private boolean addTextChangedListener = true;

    public EditStockView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public EditStockView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.edit_stock_view_layout, this);

        tvTitle = view.findViewById(R.id.tv_title);
        tvDefaultUnit = view.findViewById(R.id.tv_default_unit);
        etDefaultUnitStock = view.findViewById(R.id.et_default_unit_stock);
        ivRightIcon = view.findViewById(R.id.iv_right_icon);
        rvUnit = view.findViewById(R.id.rv_unit);

        etDefaultUnitStock.setSelectAllOnFocus(true);
        addTextWatcher();
    }

    private void addTextWatcher() {
        etDefaultUnitStock.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every change, including setText calls made by bind, so values filled in
                // by code also reach the listener or the product unless dispatching is switched
                // off.
                if (addTextChangedListener)
                    dispatchStockChange(NumberUtils.parseDouble(s.toString()));
            }
        });
    }

    private void initUnitList() {
        // Setup runs only once, so later binds do not add the spacing decoration again.
        if (unitAdapter != null)
            return;

        rvUnit.addItemDecoration(new SpaceItemDecoration(30, 2));
        rvUnit.setLayoutManager(new GridLayoutManager(getContext(), 2));
        unitAdapter = new UnitStockAdapter();
        rvUnit.setAdapter(unitAdapter);
    }

    /**
     * 显示商品库存：有规格明细时只显示汇总文本，多单位时按单位逐个输入，否则显示单个输入框
     *
     * @param product 显示数据实体
     */
    public void bind(Product product, double stock, boolean forceClear, boolean ignoreSpecDetail,
                     boolean editTitle, StockChangeListener stockListener) {
        // A hidden view is not rebound: product and listener keep their earlier values.
        if (getVisibility() == GONE)
            return;

        this.product = product;
        this.stockListener = stockListener;
        // Product and listener are stored first because clearing the text fires the watcher, which
        // dispatches to whatever listener is current.
        if (forceClear)
            etDefaultUnitStock.setText("");

        if (!editTitle)
            editTitle = !ignoreSpecDetail && product.specDetailList.size() > 0;

        if (editTitle) {
            rvUnit.setVisibility(GONE);
            etDefaultUnitStock.setVisibility(GONE);
            ivRightIcon.setVisibility(VISIBLE);
            tvDefaultUnit.setVisibility(VISIBLE);
            tvDefaultUnit.setTextColor(ContextCompat.getColor(getContext(), R.color.color_7F7F7F));
            tvTitle.setPadding(0, getContext().getResources().getDimensionPixelSize(com.jxccp.ui.R.dimen.dp_14),
                    0, getContext().getResources().getDimensionPixelSize(com.jxccp.ui.R.dimen.dp_14));
            // Summary mode drops the parent-end rule and sets a smaller end margin on the shared
            // unit label. The single-unit branch below restores both, because the same
            // LayoutParams object persists from one bind to the next.
            RelativeLayout.LayoutParams params = (LayoutParams) tvDefaultUnit.getLayoutParams();
            params.setMarginEnd(getContext().getResources()
                    .getDimensionPixelSize(com.jxccp.ui.R.dimen.dp_5));
            params.removeRule(RelativeLayout.ALIGN_PARENT_END);
            tvDefaultUnit.setLayoutParams(params);

            tvDefaultUnit.setText(ProductHelper.formatStock(stock, product, qtyScale));
        } else {
            ivRightIcon.setVisibility(GONE);
            if (product.unitList.size() > 1) {
                tvDefaultUnit.setVisibility(GONE);
                etDefaultUnitStock.setVisibility(GONE);
                rvUnit.setVisibility(VISIBLE);

                initUnitList();

                int titlePadding = getContext().getResources().getDimensionPixelSize(com.jxccp.ui.R.dimen.dp_10);
                tvTitle.setPadding(0, titlePadding, 0, titlePadding);

                // Resetting before setNewData means the split done when rows are bound starts from
                // this stock with an empty cache.
                unitAdapter.resetStock(stock);
                unitAdapter.setUnitData(product.unitList);
            } else {
                rvUnit.setVisibility(GONE);
                tvDefaultUnit.setVisibility(VISIBLE);
                etDefaultUnitStock.setVisibility(VISIBLE);
                tvDefaultUnit.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                tvTitle.setPadding(0, getContext().getResources().getDimensionPixelSize(com.jxccp.ui.R.dimen.dp_14),
                        0, getContext().getResources().getDimensionPixelSize(com.jxccp.ui.R.dimen.dp_14));
                RelativeLayout.LayoutParams params = (LayoutParams) tvDefaultUnit.getLayoutParams();
                params.setMarginEnd(getContext().getResources()
                        .getDimensionPixelSize(com.jxccp.ui.R.dimen.app_padding));
                params.addRule(RelativeLayout.ALIGN_PARENT_END);
                tvDefaultUnit.setLayoutParams(params);

                tvDefaultUnit.setText(product.unitList.get(0).unitName);
                // Zero shows as an empty field; other values are formatted by
                // NumberFormatUtil.formatHalfUp at qtyScale places.
                etDefaultUnitStock.setText(stock == 0 ? "" : NumberFormatUtil.formatHalfUp(stock, qtyScale));
            }
        }
    }

    public void setAddTextChangedListener(boolean addChangedListener) {
        this.addTextChangedListener = addChangedListener;
    }

    public void setKeyboardUtil(NumberKeyboardController keyboardUtil) {
        this.keyboardHelper = keyboardUtil;
        // Show-on-focus is turned off while the field is bound and back on afterwards. With no
        // controller and isLegacyIDataDevice true, the soft keyboard is disabled for the field
        // instead.
        if (keyboardUtil != null) {
            keyboardUtil.setShowOnFocus(false);
            keyboardUtil.bind(etDefaultUnitStock);
            keyboardUtil.setShowOnFocus(true);
        } else if (DeviceModelUtils.DeviceChecker.isLegacyIDataDevice()) {
            ViewUtils.disableSoftInputOnFocus(etDefaultUnitStock);
        }

        // Rebinds the grid rows; convert reuses cached per-unit values, so the rebind does not
        // redo the split.
        if (unitAdapter != null) {
            unitAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 数量小数位
     *
     * @param qtyScale 小数位
     */
    public void setQtyScale(int qtyScale) {
        this.qtyScale = qtyScale;
        // Also limits what can be typed in the single-unit field. Grid fields get their filter
        // when their view holders are created, using the qtyScale current at that time.
        ViewUtils.setDecimalInputFilter(etDefaultUnitStock, 10, qtyScale);
        if (unitAdapter != null) {
            unitAdapter.notifyDataSetChanged();
        }
    }

    public void setTitle(String name) {
        if (!TextUtils.isEmpty(name))
            tvTitle.setText(name);
    }

    /**
     * 单位数量改变监听
     */
    public interface StockChangeListener {
        /**
         * 库存变化
         */
        void onChange(double stock);
    }

    /**
     * With no listener the value goes straight into the product, which bind must already have set;
     * with a listener the product is left untouched.
     */
    private void dispatchStockChange(double stock) {
        if (stockListener == null) {
            product.setProductStock(stock);
        } else {
            stockListener.onChange(stock);
        }
    }

    public void alignStockRight() {
        etDefaultUnitStock.setGravity(Gravity.END);
    }

    // per-unit stock inputs for products with several units
    class UnitStockAdapter extends BaseQuickAdapter<Product.Unit, UnitStockAdapter.UnitViewHolder> {

        /**
         * Accumulator for the total that the row watchers recompute; resetStock also seeds it with
         * the bound stock.
         */
        private double totalStock;
        /**
         * The part of the bound stock not yet split. Each first-time row binding subtracts the
         * part it takes, so rows must first be bound in position order for the split to add up.
         */
        private double remainingStock;
        // key:position, value:stock
        private SparseArray<Double> stockByPosition = new SparseArray<>();

        public UnitStockAdapter() {
            super(R.layout.adapter_edit_stock_item, null);
        }

        @Override
        protected void convert(@NonNull UnitViewHolder holder, Product.Unit item) {
            holder.tvUnitName.setText(item.unitName);

            // 拆分原始库存值，并显示
            int position = holder.getAdapterPosition();
            // A cached value means this row was already split, so rebinding only shows it again
            // and remainingStock is not reduced twice.
            Double boundStock = stockByPosition.get(position);
            if (boundStock != null) {
                holder.etUnitStock.setTextNotNotify(boundStock == 0 ? ""
                        : NumberFormatUtil.formatHalfUp(boundStock, qtyScale));
                return;
            }
            // The last row takes whatever is left, fractions included. Example with ratios 12 then
            // 1 and stock 25: row 0 takes floor(25/12)=2 and leaves 25-24=1, which the last row
            // shows as 1.
            if (position == getItemCount() - 1 && remainingStock != 0) {
                stockByPosition.put(position, remainingStock);
                holder.etUnitStock.setTextNotNotify(NumberFormatUtil.formatHalfUp(remainingStock, qtyScale));
            } else {
                if (Math.abs(remainingStock) >= item.unitRatio) {
                    double unitStock;
                    // Rounds toward zero, so a negative stock splits symmetrically: -25 with ratio
                    // 12 gives ceil(-25/12)=-2 and leaves -1.
                    if (remainingStock >= 0)
                        unitStock = Math.floor(DoubleUtil.divide(remainingStock, item.unitRatio));
                    else
                        unitStock = Math.ceil(DoubleUtil.divide(remainingStock, item.unitRatio));

                    remainingStock = DoubleUtil.subtractRound(qtyScale, remainingStock,
                            DoubleUtil.multiply(unitStock, item.unitRatio));
                    stockByPosition.put(position, unitStock);
                    holder.etUnitStock.setTextNotNotify(NumberFormatUtil.formatHalfUp(unitStock, qtyScale));
                } else {
                    // A unit too large for what remains gets 0, shown as an empty field. For
                    // example, stock 2.5 with ratios 12 then 1 leaves row 0 empty and puts 2.5 in
                    // the last row.
                    stockByPosition.put(position, 0d);
                    holder.etUnitStock.setTextNotNotify("");
                }
            }
        }

        public void setUnitData(List<Product.Unit> data) {
            // Reverses the list returned by SerializeUtil.deepCopy rather than data itself, so
            // grid positions follow the reverse of the product's unit order.
            List<Product.Unit> cloneList = SerializeUtil.deepCopy(data);
            Collections.reverse(cloneList);
            setNewData(cloneList);
        }

        public void resetStock(double stock) {
            // Also clears the cache, so the next bindings split the new stock starting from the
            // first row.
            remainingStock = totalStock = stock;
            stockByPosition.clear();
        }

        class UnitViewHolder extends BaseViewHolder {

            TextView tvUnitName;
            NumberEditTextView etUnitStock;

            public UnitViewHolder(View itemView) {
                super(itemView);
                tvUnitName = itemView.findViewById(R.id.tv_unit_name);
                etUnitStock = itemView.findViewById(R.id.et_unit_stock);

                etUnitStock.setSelectAllOnFocus(true);
                ViewUtils.setDecimalInputFilter(etUnitStock, 10, qtyScale);
                if (keyboardHelper != null) {
                    keyboardHelper.setShowOnFocus(false);
                    keyboardHelper.bind(etUnitStock);
                    keyboardHelper.setShowOnFocus(true);
                } else if (DeviceModelUtils.DeviceChecker.isLegacyIDataDevice()) {
                    ViewUtils.disableSoftInputOnFocus(etUnitStock);
                }
                etUnitStock.addTextChangedListener(new SimpleTextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence text, int start, int before, int count) {
                        // Nothing is dispatched until every row has a cached value, which keeps
                        // the first filling of the rows from sending partial totals.
                        if (stockByPosition.size() < getData().size())
                            return;

                        double itemStock = NumberUtils.parseDouble(text.toString());
                        stockByPosition.put(getAdapterPosition(), itemStock);

                        // The total is rebuilt from every cached row as value times unit ratio:
                        // rows 2 and 1 with ratios 12 and 1 give 25, and typing 3 in the first row
                        // makes it 37.
                        totalStock = 0;
                        for (int i = 0; i < stockByPosition.size(); i++) {
                            int key = stockByPosition.keyAt(i);
                            totalStock = DoubleUtil.add(totalStock, DoubleUtil.multiply(
                                    stockByPosition.get(key), getData().get(key).unitRatio));
                        }
                        dispatchStockChange(totalStock);
                    }
                });
            }
        }
    }
}
