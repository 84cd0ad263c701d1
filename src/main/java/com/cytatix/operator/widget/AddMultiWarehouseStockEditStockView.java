/*
 * Edits a stock quantity for one product, in a form whose shape depends on the product's units.
 * bindProduct picks one of four layouts: a read-only summary when the product has spec details, a
 * single field for one unit, a main field plus an auxiliary field for one unit with an auxiliary
 * unit, or a grid of per-unit fields backed by StockUnitAdapter. Every edit is parsed and reported
 * through StockChangeListener. setupStock should run before bindProduct and before grid rows are
 * created, since both read the keyboard, decimal places, combine flag and stock mode it stores.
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
import com.cytatix.operator.pojo.Product.Unit;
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

public class AddMultiWarehouseStockEditStockView extends LinearLayout {
  private LinearLayout simpleLayout;
  private LinearLayout middleLayout;
  private LinearLayout diffLayout;

  private TextView simpleTitle;
  private TextView middleTitle;
  private TextView diffTitle;

  private EditText simpleStock;
  private EditText middleStock;
  private EditText middleSubStock;
  private TextView middleUnitName;
  private TextView middleSubName;
  private TextView simpleUnitName;
  private TextView combineAvailableStock;
  private RecyclerView unitRecycler;
  private LinearLayout diffSubLayout;
  private TextView diffSubName;
  private EditText diffSubStock;
  private SettingJumpItem showStockItem;

  private SpaceItemDecoration spaceDecoration;

  private StockUnitAdapter unitAdapter;
  private NumberKeyboardController keyboard;
  /**
   * Digits allowed after the decimal point in every field, also used when formatting stock values;
   * set only by setupStock.
   */
  private int decimalPlaces;

  /**
   * Total available stock passed to bindProduct; in simple combine mode the view shows this minus
   * the entered stock.
   */
  private double availableStock;
  private StockChangeListener stockListener;

  /**
   * Only the values 0 and 1 are tested: with combine enabled, 0 shows the live remaining-available
   * line and 1 locks the simple field.
   */
  private int stockMode;
  private boolean combineEnabled = false;
  /**
   * Gates the four top-level watchers so callers can change field text without notifying
   * stockListener; the grid rows' watcher does not check it.
   */
  private boolean textWatchEnabled = true;

  public AddMultiWarehouseStockEditStockView(@NonNull Context context) {
    super(context);
    initView(context);
  }

  public AddMultiWarehouseStockEditStockView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs, 0);
    initView(context);
  }

  private void initView(Context context) {
    View inflate = LayoutInflater.from(context).inflate(R.layout.layout_of_add_multi_warehouse, this);
    simpleLayout = inflate.findViewById(R.id.ll_simple);
    middleLayout = inflate.findViewById(R.id.ll_middle);
    diffLayout = inflate.findViewById(R.id.ll_diff);
    diffSubLayout = inflate.findViewById(R.id.ll_diff_sub);

    simpleTitle = inflate.findViewById(R.id.tv_simple_title);
    middleTitle = inflate.findViewById(R.id.tv_middle_title);
    diffTitle = inflate.findViewById(R.id.tv_diff_title);

    combineAvailableStock = inflate.findViewById(R.id.tv_combine_available_Stock);
    simpleUnitName = inflate.findViewById(R.id.tv_simple_unit_name);
    middleUnitName = inflate.findViewById(R.id.tv_middle_unit_name);
    middleSubName = inflate.findViewById(R.id.tv_middle_sub_name);
    diffSubName = inflate.findViewById(R.id.tv_diff_sub_name);

    simpleStock = inflate.findViewById(R.id.et_simple_stock);
    middleStock = inflate.findViewById(R.id.et_middle_stock);
    middleSubStock = inflate.findViewById(R.id.et_middle_sub_stock);
    diffSubStock = inflate.findViewById(R.id.et_diff_sub_stock);

    unitRecycler = inflate.findViewById(R.id.rv_unit);
    showStockItem = inflate.findViewById(R.id.sji_show_stock);

    // Selecting all on focus lets a newly typed number replace the old one instead of being
    // appended to it.
    simpleStock.setSelectAllOnFocus(true);
    middleStock.setSelectAllOnFocus(true);
    middleSubStock.setSelectAllOnFocus(true);
    diffSubStock.setSelectAllOnFocus(true);

    simpleStock.addTextChangedListener(new SimpleTextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (textWatchEnabled) {
          if (stockListener != null) {
            stockListener.onStockChanged(NumberUtils.parseDouble(s.toString()));
          }
          // Keeps the combine hint in step with typing; for example, available 10 and input 3
          // shows 7.
          if (combineEnabled && stockMode == 0) {
            combineAvailableStock.setText(getResources().getString(R.string.combine_available_stock,
                NumberFormatUtil.formatHalfUp(availableStock - NumberUtils.parseDouble(s.toString()), decimalPlaces)));
          }
        }
      }
    });

    middleStock.addTextChangedListener(new SimpleTextWatcher() {

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (textWatchEnabled) {
          if (stockListener != null) {
            stockListener.onStockChanged(NumberUtils.parseDouble(s.toString()));
          }
        }
      }
    });

    // Both auxiliary-unit fields (middle and diff layouts) report through onMiddleStockChanged,
    // while the main fields use onStockChanged.
    middleSubStock.addTextChangedListener(new SimpleTextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
        if (textWatchEnabled) {
          if (stockListener != null) {
            stockListener.onMiddleStockChanged(NumberUtils.parseDouble(s.toString()));
          }
        }
      }
    });

    diffSubStock.addTextChangedListener(new SimpleTextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
        if (textWatchEnabled) {
          if (stockListener != null) {
            stockListener.onMiddleStockChanged(NumberUtils.parseDouble(s.toString()));
          }
        }
      }
    });
  }

  /**
   * Stores the input settings and wires the keyboard; bindProduct and newly created grid rows read
   * the values stored here.
   */
  public void setupStock(NumberKeyboardController keyboardController,
                         String titleText,
                         int decimalPlaces,
                         boolean combineEnable,
                         int stockMode) {
    this.keyboard = keyboardController;

    this.decimalPlaces = decimalPlaces;

    this.combineEnabled = combineEnable;

    this.stockMode = stockMode;

    // Without a keyboard controller, only the simple field has soft input disabled, and only when
    // DeviceChecker reports a legacy device.
    if (keyboard != null) {
      keyboard.setShowOnFocus(false);
      keyboard.bind(simpleStock, middleStock, middleSubStock, diffSubStock);
      keyboard.setShowOnFocus(true);
    } else if (DeviceModelUtils.DeviceChecker.isLegacyIDataDevice()) {
      ViewUtils.disableSoftInputOnFocus(simpleStock);
    }

    // An empty title keeps whatever text the layout already shows.
    if (!TextUtils.isEmpty(titleText)) {
      simpleTitle.setText(titleText);
      middleTitle.setText(titleText);
      diffTitle.setText(titleText);
      showStockItem.setTitle(titleText);
    }

    // The same decimal filter goes on all four fields so typed precision matches decimalPlaces.
    ViewUtils.setDecimalInputFilter(simpleStock, 8, this.decimalPlaces);
    ViewUtils.setDecimalInputFilter(middleStock, 8, this.decimalPlaces);
    ViewUtils.setDecimalInputFilter(middleSubStock, 8, this.decimalPlaces);
    ViewUtils.setDecimalInputFilter(diffSubStock, 8, this.decimalPlaces);

    // If the grid already exists it is re-split from its last total, so the rows are reformatted
    // with the new decimal places.
    if (unitAdapter != null) {
      unitAdapter.setStock(unitAdapter.lastSum);
      unitAdapter.notifyDataSetChanged();
    }
  }

  /**
   * stock is the amount the grid splits across units by unitRatio, and stockAux is the
   * auxiliary-unit amount; the branch is chosen from spec details, unit count and auxiliary unit
   * name.
   */
  public void bindProduct(Product p, double stock, double stockAux, double availableStock,
                          StockChangeListener stockChangeListener) {

    this.availableStock = availableStock;
    this.stockListener = stockChangeListener;

    if (p.specDetailList.size() > 0) {
      showStockItem.setVisibility(View.VISIBLE);
      simpleLayout.setVisibility(View.GONE);
      middleLayout.setVisibility(View.GONE);
      diffLayout.setVisibility(View.GONE);

      if (TextUtils.isEmpty(p.auxiliaryUnitName)) {
        showStockItem.setSettingText(ProductHelper.formatStock(stock, p, decimalPlaces));
      } else {
        // With an auxiliary unit, the summary is the formatted stock followed by the auxiliary
        // amount and unit name in parentheses.
        String formatStock = String.format("%s(%s%s)", ProductHelper.formatStock(stock, p, decimalPlaces),
            NumberFormatUtil.formatHalfUp(stockAux, decimalPlaces), p.auxiliaryUnitName);
        showStockItem.setSettingText(formatStock);
      }
    } else if (p.unitList.size() == 1 && TextUtils.isEmpty(p.auxiliaryUnitName)) {
      showStockItem.setVisibility(View.GONE);
      simpleLayout.setVisibility(View.VISIBLE);
      middleLayout.setVisibility(View.GONE);
      diffLayout.setVisibility(View.GONE);

      // The combine hint appears only when combine is enabled in mode 0.
      combineAvailableStock.setVisibility(
          combineEnabled && stockMode == 0 ? View.VISIBLE : View.GONE);
      combineAvailableStock.setText(getResources().getString(R.string.combine_available_stock,
          NumberFormatUtil.formatHalfUp(availableStock - stock, decimalPlaces)));

      simpleUnitName.setText(p.unitList.get(0).unitName);
      // Zero stock leaves the field empty, except in combine mode 1, where the field is disabled
      // and still shows the formatted value.
      simpleStock.setText(
          stock != 0 || combineEnabled && stockMode == 1 ? NumberFormatUtil.formatHalfUp(stock, decimalPlaces) : "");
      simpleStock.setEnabled(!combineEnabled || stockMode != 1);
    } else if (p.unitList.size() == 1 && !TextUtils.isEmpty(p.auxiliaryUnitName)) {
      showStockItem.setVisibility(View.GONE);
      simpleLayout.setVisibility(View.GONE);
      middleLayout.setVisibility(View.VISIBLE);
      diffLayout.setVisibility(View.GONE);

      middleUnitName.setText(p.unitList.get(0).unitName);
      middleSubName.setText(p.auxiliaryUnitName);

      middleStock.setText(stock != 0 ? NumberFormatUtil.formatHalfUp(stock, decimalPlaces) : "");
      middleSubStock.setText(stockAux != 0 ? NumberFormatUtil.formatHalfUp(stockAux, decimalPlaces) : "");
    } else {
      showStockItem.setVisibility(View.GONE);
      simpleLayout.setVisibility(View.GONE);
      middleLayout.setVisibility(View.GONE);
      diffLayout.setVisibility(View.VISIBLE);

      if (TextUtils.isEmpty(p.auxiliaryUnitName)) {
        diffSubLayout.setVisibility(View.GONE);
      } else {
        diffSubLayout.setVisibility(View.VISIBLE);
        diffSubName.setText(p.auxiliaryUnitName);
        diffSubStock.setText(stockAux != 0 ? NumberFormatUtil.formatHalfUp(stockAux, decimalPlaces) : "");
      }

      // Decoration, layout manager and adapter are built once; later binds only change the span
      // count and layout manager: 2 columns for exactly two units, otherwise 3.
      if (spaceDecoration == null) {
        spaceDecoration = new SpaceItemDecoration(
            getResources().getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_10), p.unitList.size() == 2 ? 2 : 3);
        unitRecycler.addItemDecoration(spaceDecoration);
        unitRecycler.setLayoutManager(new GridLayoutManager(getContext(), p.unitList.size() == 2 ? 2 : 3));
        unitAdapter = new StockUnitAdapter();
        unitRecycler.setAdapter(unitAdapter);
      } else {
        spaceDecoration.setSpanCount(p.unitList.size() == 2 ? 2 : 3);
        unitRecycler.setLayoutManager(new GridLayoutManager(getContext(), p.unitList.size() == 2 ? 2 : 3));
      }
      // setStock must come before setUnitList, because setNewData rebinds the rows and convert
      // consumes the remainingValue that setStock resets.
      unitAdapter.setStock(stock);
      unitAdapter.setUnitList(p.unitList);
    }
  }

  /**
   * Switches the top-level watchers on or off; despite its name, it neither registers nor removes
   * any watcher.
   */
  public void setAddTextChangedListener(boolean textWatchEnabled) {
    this.textWatchEnabled = textWatchEnabled;
  }

  /**
   * onStockChanged carries main-unit or grid totals, and onMiddleStockChanged carries the
   * auxiliary-unit amount.
   */
  public interface StockChangeListener {
    void onStockChanged(double newStock);

    void onMiddleStockChanged(double newStock);
  }

  /**
   * Shows one editable row per unit, splits a single total into per-unit amounts in row order, and
   * sums row edits back into a total.
   */
  class StockUnitAdapter extends BaseQuickAdapter<Product.Unit, StockUnitAdapter.UnitViewHolder> {

    /**
     * Per-position amounts in each row's own unit; filled by convert and by edits, and cleared by
     * setStock.
     */
    private final SparseArray<Double> unitValues = new SparseArray<>();

    /**
     * lastSum is the total last set or computed from rows; remainingValue is the part of it still
     * to assign while rows bind in order.
     */
    private double lastSum;
    private double remainingValue;

    public StockUnitAdapter() {
      super(R.layout.adapter_item_add_product_edit_stock, null);
    }

    /**
     * Relies on rows binding in position order after setStock, since each call takes its share
     * from remainingValue. With ratios 12 then 1 and stock 25, row 0 gets floor(25/12)=2 and
     * leaves 1, and the last row takes that 1.
     */
    @Override
    protected void convert(@NonNull UnitViewHolder holder, Unit unit) {
      holder.unitNameText.setText(unit.unitName);

      int adapterPosition = holder.getAdapterPosition();

      // The last row absorbs any leftover, so a remainder smaller than its ratio, or a fractional
      // one, is still shown.
      if (adapterPosition == getItemCount() - 1 && remainingValue != 0) {
        // 最后一个直接赋值
        unitValues.put(adapterPosition, remainingValue);
        holder.unitStockEdit.setTextNotNotify(NumberFormatUtil.formatHalfUp(remainingValue, decimalPlaces));
      } else if (Math.abs(remainingValue) >= unit.unitRatio) {
        double value;
        // 基础单位数量大于等于0则向下取整
        if (remainingValue >= 0) {
          value = Math.floor(DoubleUtil.divide(remainingValue, unit.unitRatio));
        } else {
          // 基础单位数量小于0则向上取整
          value = Math.ceil(DoubleUtil.divide(remainingValue, unit.unitRatio));
        }
        // The subtraction is rounded to decimalPlaces, keeping the carried remainder at the same
        // precision as the fields.
        remainingValue = DoubleUtil.subtractRound(decimalPlaces, remainingValue,
            DoubleUtil.multiply(value, unit.unitRatio));
        unitValues.put(adapterPosition, value);
        holder.unitStockEdit.setTextNotNotify(NumberFormatUtil.formatHalfUp(value, decimalPlaces));
      } else {
        unitValues.put(adapterPosition, 0.0);
        holder.unitStockEdit.setTextNotNotify("");
      }
    }

    /**
     * Rows appear in the reverse of the product's unit list order, which is also the order in
     * which convert splits the total.
     */
    public void setUnitList(List<Unit> data) {
      List<Unit> reverseData = SerializeUtil.deepCopy(data);
      Collections.reverse(reverseData);
      this.setNewData(reverseData);
    }

    /**
     * Resets the split so the next full bind redistributes stock from scratch.
     */
    public void setStock(double stock) {
      this.lastSum = stock;
      this.remainingValue = stock;
      this.unitValues.clear();
    }

    class UnitViewHolder extends BaseViewHolder {
      TextView unitNameText;
      NumberEditTextView unitStockEdit;

      public UnitViewHolder(View itemView) {
        super(itemView);

        unitNameText = itemView.findViewById(R.id.tv_unit_name);
        unitStockEdit = itemView.findViewById(R.id.et_unit_stock);
        unitStockEdit.setSelectAllOnFocus(true);
        // The filter and keyboard binding read the outer decimalPlaces and keyboard when the
        // holder is created, so rows built before setupStock miss its settings.
        ViewUtils.setDecimalInputFilter(unitStockEdit, 8, decimalPlaces);

        if (keyboard != null) {
          keyboard.setShowOnFocus(false);
          keyboard.bind(unitStockEdit);
          keyboard.setShowOnFocus(true);
        } else if (DeviceModelUtils.DeviceChecker.isLegacyIDataDevice()) {
          ViewUtils.disableSoftInputOnFocus(unitStockEdit);
        }

        unitStockEdit.addTextChangedListener(new SimpleTextWatcher() {
          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Totals are recomputed only once every row has a stored value, so rows bound one by
            // one after setStock do not report partial sums.
            if (unitValues.size() >= getData().size()) {
              double currentVal = NumberUtils.parseDouble(s.toString());
              unitValues.put(getAdapterPosition(), currentVal);

              // Rebuilds the total as each row amount times its unitRatio, for example 2 × 12 + 1
              // × 1 = 25.
              lastSum = 0;
              for (int i = 0; i < unitValues.size(); i++) {
                Unit unit = getData().get(unitValues.keyAt(i));
                lastSum = DoubleUtil.add(lastSum,
                    DoubleUtil.multiply(unitValues.get(unitValues.keyAt(i)), unit.unitRatio));
              }
              if (stockListener != null) {
                stockListener.onStockChanged(lastSum);
              }
            }
          }
        });
      }
    }
  }

}
