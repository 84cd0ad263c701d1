/*
 * Shows a grid of numeric cells through a ListAdapter. Each position maps to a row and a rank
 * (column), and each cell gets a freshly inflated view and an item from the subclass's createItem.
 * A header whose object is null marks a total line: a null row header gives a column total, a null
 * column header gives a row total, and both null give the grand total. Editable cells and total
 * cells are kept in two maps by string key, so a typed value can be stored on its item and the
 * matching totals redrawn. setItems and bindData must run before the grid is drawn, because
 * getView reads the headers, the counts and the item list.
 */
package com.cytatix.operator.widget.specTable;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.cytatix.operator.image.SummaryRow;
import com.cytatix.operator.model.ObjectItem;
import com.cytatix.operator.utils.DeviceModelUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.SuperEditText;
import com.cytatix.operator.widget.keyboard.NumberKeyboardController;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class BaseSpecTableAdapter<T, K extends SummaryRow> extends BaseAdapter {
    /**
     * Indexed by row and by rank in createView; an entry whose object is null stands for a total
     * line.
     */
    private List<ObjectItem<T>> rowHeaders;
    private List<ObjectItem<T>> columnHeaders;
    /**
     * List shared with the subclass: createItem looks up existing entries and adds new ones, and
     * every total is summed over it.
     */
    private List<K> items;

    /**
     * Group id: totals count only items whose id equals it, so items of other groups in the same
     * list are left out.
     */
    private long id = 0;
    private boolean showHint;

    /**
     * Editable cell views by cellKey; createView replaces the entry each time a cell is rebuilt,
     * so lookups reach the newest view.
     */
    private HashMap<String, SuperEditText> cellViews = new HashMap<>();
    /**
     * Total cell views by rankTotalKey (one row), rowTotalKey (one rank) or totalKey (grand
     * total).
     */
    private HashMap<String, SuperEditText> totalViews = new HashMap<>();
    private boolean highlightOverflow;
    /**
     * Boxed so that null means not resolved yet; isAutoFillEnabled fills it on first use.
     */
    private Boolean autoFillEnabled;

    protected ItemListener<K> itemListener;
    protected TotalListener totalListener;
    protected NumberKeyboardController keyboard;
    /**
     * scale is the number of decimals used to format values; a gravity of Gravity.NO_GRAVITY
     * leaves cell alignment alone.
     */
    protected int columnCount, rowCount, scale, gravity;
    private boolean decimalInput;
    private boolean readOnly;

    protected abstract K createItem(ObjectItem<T> rowItem, ObjectItem<T> columnItem);

    /**
     * Passes a cell's focus change to the keyboard controller, the item listener and the
     * onFocusChanged hook. An instance with a null item, as bindData gives the keyboard, finds the
     * cell from the view tag, which createView sets to the row and column headers.
     */
    private class FocusChangeListener implements View.OnFocusChangeListener {
        private K item;

        FocusChangeListener(K item) {
            this.item = item;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            SuperEditText et = (SuperEditText) v;

            if (keyboard != null) {
                keyboard.setCurrentEditText(et);
            }

            if (itemListener != null) {
                if (item == null) {
                    // 没创建item需要先创建item
                    Object[] tag = (Object[]) et.getTag();
                    // The tag must hold both headers; createItem then returns the cell's item, and
                    // the early return means onFocusChanged is not reached on this path.
                    if (tag != null && tag.length > 1) {
                        K focusedItem = (item != null) ? item
                                : createItem((ObjectItem<T>) tag[0], (ObjectItem<T>) tag[1]);
                        itemListener.onItemFocused(hasFocus, focusedItem);
                        return;
                    }
                }
                // Also reached when the tag is missing, in which case the listener gets a null
                // item.
                itemListener.onItemFocused(hasFocus, item);
            }

            onFocusChanged(et, hasFocus, item);
        }
    }

    /**
     * Called by resetSpec after the value is set to 0; does nothing here.
     */
    protected void resetItem(K item) {
    }

    /**
     * Upper bound for applyValueColor; by default the hint value.
     */
    protected double getMaxValue(K item) {
        return item.getHintValue();
    }

    protected void onFocusChanged(SuperEditText et, boolean hasFocus, K item) {
    }

    /**
     * Runs last when an editable cell is built, after its text, listeners and hint are set.
     */
    protected abstract void autoFillValue(int row, int rank, SuperEditText et, K item);

    /**
     * Lets a subclass correct a typed value; a returned value that differs makes ValueWatcher
     * rewrite the text.
     */
    protected double onValueEdited(SuperEditText et, K item, double newValue) {
        return newValue;
    }

    /**
     * Turns each edit of a cell into a value on its item, and redraws color and totals only when
     * the value changed.
     */
    private class ValueWatcher implements TextWatcher {
        private SuperEditText et;
        private K item;

        ValueWatcher(SuperEditText et, K item) {
            this.et = et;
            this.item = item;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String text = s.toString();

            double inputValue = NumberUtils.parseDouble(text);
            double newValue = onValueEdited(et, item, inputValue);

            // 输入值被修正时回写文本
            if (inputValue != newValue) {
                String strValue = newValue == 0 ? "" : NumberFormatUtil.formatHalfUp(newValue, scale);
                et.setTextSilently(strValue, this);
                if (newValue != 0 && et.isFocused()) {
                    ViewUtils.focusAndMoveCursorToEnd(et);
                }
            }

            // Text that parses to the current value, such as "5.0" after "5", does no redraw.
            if (newValue != item.getValue()) {
                item.setValue(newValue);
                applyValueColor(et, item);
                refreshTotals(item);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }


    // 刷新总计数量
    private void refreshTotals(K item) {
        // 行合计
        refreshRankTotal(item.getRow());
        // 列合计
        refreshRowTotal(item.getRank());
        // 总合计
        refreshGrandTotal();
    }

    /**
     * Rewrites a cell after its value was set in code; cells without a built view are skipped, and
     * setCursorLast is off while the text is written and back on after.
     */
    private void refreshCell(K item) {
        SuperEditText et = cellViews.get(cellKey(item.getRow(), item.getRank()));
        if (et != null) {
            et.setCursorLast(false);
            bindCellText(item, et);
            et.setCursorLast(true);
        }
    }

    private void bindCellText(K item, SuperEditText et) {
        if (et != null) {
            String strValue = NumberFormatUtil.formatHalfUp(item.getValue(), scale);
            // Editable cells show zero as an empty field, while read-only cells show "0".
            if (!readOnly && strValue.equals("0")) {
                strValue = "";
            }
            et.setText(strValue);
            applyValueColor(et, item);
        }
    }


    // 刷新总计行
    private void refreshGrandTotal() {
        EditText et = totalViews.get(totalKey());
        if (et != null) {
            updateGrandTotal(et);
        }
    }

    private void refreshRowTotal(int rank) {
        EditText et = totalViews.get(rowTotalKey(rank));
        if (et != null) {
            updateRowTotal(et, rank);
        }
    }

    private void refreshRankTotal(int row) {
        EditText et = totalViews.get(rankTotalKey(row));
        if (et != null) {
            updateRankTotal(et, row);
        }
    }

    /**
     * Sums every non-total item of the current group with DoubleUtil.add, writes it with the table
     * scale and reports it to totalListener even when no view is given.
     */
    private void updateGrandTotal(EditText editText) {
        double grandTotal = 0;
        for (K e : items) {
            if (e.getId() == getId() && !e.isTotal()) {
                grandTotal = DoubleUtil.add(e.getValue(), grandTotal);
            }
        }

        if (editText != null) {
            String grandTotalText = NumberFormatUtil.formatHalfUp(grandTotal, scale);
            editText.setText(grandTotalText);
        }

        if (totalListener != null) {
            totalListener.onTotalQtyChanged(grandTotal);
        }
    }

    /**
     * Total of one rank (column); it goes to totalListener only when there is exactly one column
     * header.
     */
    private void updateRowTotal(EditText editText, int rank) {
        double rankTotal = 0;
        for (K e : items) {
            if (e.getId() == getId() && e.getRank() == rank && !e.isTotal()) {
                rankTotal = DoubleUtil.add(e.getValue(), rankTotal);
            }
        }

        if (editText != null) {
            String rankTotalText = NumberFormatUtil.formatHalfUp(rankTotal, scale);
            editText.setText(rankTotalText);
        }

        if (columnHeaders.size() == 1 && totalListener != null) {
            totalListener.onTotalQtyChanged(rankTotal);
        }
    }

    /**
     * Total of one row; unlike the other totals it is not reported to the listener.
     */
    private void updateRankTotal(EditText editText, int row) {
        double rowTotal = 0;
        for (K e : items) {
            if (e.getId() == getId() && e.getRow() == row && !e.isTotal()) {
                rowTotal = DoubleUtil.add(e.getValue(), rowTotal);
            }
        }

        if (editText != null) {
            String rowTotalText = NumberFormatUtil.formatHalfUp(rowTotal, scale);
            editText.setText(rowTotalText);
        }
    }

    private void applyValueColor(SuperEditText et, K item) {
        // With highlighting off the text color is left untouched; with it on a value above
        // getMaxValue turns red and any other value black.
        if (isHighlightOverflow()) {
            double maxValue = getMaxValue(item);
            if (et != null) {
                if (item.getValue() > maxValue) {
                    et.setTextColor(et.getContext().getResources().getColor(R.color.kpRed));
                } else {
                    et.setTextColor(et.getContext().getResources().getColor(R.color.black));
                }
            }
        }
    }

    /**
     * convertView is not reused: each call inflates a new view, which is why both maps are
     * refreshed here. The item counts as a total when either header's object is null.
     */
    private View createView(int row, int rank, int position, View convertView, ViewGroup parent) {
        View view = View.inflate(parent.getContext(), getLayoutId(), null);

        SuperEditText et = view.findViewById(R.id.item_text);
        if (isDecimalInput()) {
            et.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }

        ObjectItem<T> rowItem = rowHeaders.get(row);
        ObjectItem<T> columnItem = columnHeaders.get(rank);

        K item = createItem(rowItem, columnItem);
        item.setRow(row);
        item.setRank(rank);
        item.setIsTotal(rowItem.getObject() == null || columnItem.getObject() == null);

        if (item.isTotal()) {
            // 总计行
            et.setEnabled(false);

            // The cell with only a column header holds that rank's total, the cell with only a row
            // header holds that row's total, and the cell with neither holds the grand total.
            if (rowItem.getObject() == null && columnItem.getObject() != null) {
                totalViews.put(rowTotalKey(rank), et);
                updateRowTotal(et, rank);
            }
            if (columnItem.getObject() == null && rowItem.getObject() != null) {
                totalViews.put(rankTotalKey(row), et);
                updateRankTotal(et, row);
            }
            if (rowItem.getObject() == null && columnItem.getObject() == null) {
                totalViews.put(totalKey(), et);
                updateGrandTotal(et);
                // After the grand total, the total of row 0 is recomputed again if its view is
                // already built.
                SuperEditText superEditText = totalViews.get(rankTotalKey(0));
                if (superEditText != null) {
                    updateRankTotal(superEditText, 0);
                }
            }
        } else {
            // Replaces any earlier view stored for this cell.
            String key = cellKey(row, rank);
            cellViews.remove(key);
            cellViews.put(cellKey(row, rank), et);

            et.setEnabled(!readOnly);
            et.setSelectAllOnFocus(!readOnly);
            ViewUtils.setDecimalInputFilter(et, 8, scale);

            // With Gravity.END the text is centered vertically and gets a right padding from
            // resources.
            if (gravity != Gravity.NO_GRAVITY) {
                et.setGravity(Gravity.CENTER | gravity);
                if (gravity == Gravity.END) {
                    int padding = parent.getContext().getResources()
                            .getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_15);
                    et.setPadding(0, 0, padding, 0);
                }
            }
            bindCellText(item, et);

            // Three focus set-ups: auto-fill devices get no soft keyboard and a listener for this
            // item; a shared keyboard gets the headers in the tag so its single listener can
            // rebuild the item; otherwise this item's listener is set directly.
            if (!readOnly) {
                if (isAutoFillEnabled()) {
                    //禁止呼出软键盘
                    ViewUtils.disableSoftInputOnFocus(et);
                    et.setOnFocusChangeListener(new FocusChangeListener(item));
                } else if (keyboard != null) {
                    et.setTag(new Object[]{rowItem, columnItem});
                    keyboard.bind(et);
                } else {
                    et.setOnFocusChangeListener(new FocusChangeListener(item));
                }

                // ValueWatcher is added before the barcode watcher, so it sees each change first.
                et.addTextChangedListener(new ValueWatcher(et, item));
                et.addTextChangedListener(et.barcodeWatcher);
            }

            // The hint shows the item's hint value with the table scale, or nothing when hints are
            // off.
            String hintText = showHint ? NumberFormatUtil.formatHalfUp(item.getHintValue(), scale) : "";
            et.setHint(hintText);
            autoFillValue(row, rank, et, item);
        }
        return view;
    }

    /**
     * Resolved once from the device check and cached for the adapter's lifetime.
     */
    public boolean isAutoFillEnabled() {
        if (autoFillEnabled == null) {
            autoFillEnabled = DeviceModelUtils.DeviceChecker.isLegacyIDataDevice();
        }
        return autoFillEnabled;
    }

    public boolean isDecimalInput() {
        return decimalInput;
    }

    public boolean isShowHint() {
        return showHint;
    }

    public boolean isHighlightOverflow() {
        return highlightOverflow;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setReadOnly(boolean singleModel) {
        this.readOnly = singleModel;
    }

    public void setDecimalInput(boolean decimalInput) {
        this.decimalInput = decimalInput;
    }

    public void setTotalListener(TotalListener listener) {
        this.totalListener = listener;
    }

    public void setItemListener(ItemListener<K> listener) {
        this.itemListener = listener;
    }

    /**
     * rowCount and columnCount must fit the header lists, since getView indexes them by row and
     * rank. A keyboard, when given, is set to show on focus, hide on focus loss and report through
     * one shared listener with a null item.
     */
    public void bindData(List<ObjectItem<T>> rowItems,
                         List<ObjectItem<T>> columnItems,
                         NumberKeyboardController keyboard, int scale, int rowCount, int columnCount) {
        this.scale = scale;
        this.rowCount = rowCount;
        this.columnCount = columnCount;
        this.rowHeaders = rowItems;
        this.columnHeaders = columnItems;
        this.keyboard = keyboard;

        if (keyboard != null) {
            keyboard.setHideOnFocusLost(true);
            keyboard.setShowOnFocus(true);
            keyboard.setFocusChangeListener(new FocusChangeListener(null));
        }

        notifyDataSetChanged();
    }

    /**
     * Each call reports onSpecStateChanged(true, false) when a listener is set.
     */
    public void setShowHint(boolean showHint) {
        this.showHint = showHint;

        if (totalListener != null) {
            totalListener.onSpecStateChanged(true, false);
        }
    }

    public void setItems(List<K> items) {
        // A null list becomes a new empty list; any other list is kept as the same object.
        this.items = items == null ? new ArrayList<>() : items;
    }

    public void setHighlightOverflow(boolean highlightOverflow) {
        this.highlightOverflow = highlightOverflow;
    }

    /**
     * Zeroes every item in the list, of any group, then rebuilds all cells.
     */
    public void resetSpec() {
        for (K item : items) {
            item.setValue(0);
            resetItem(item);
        }

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return rowCount * columnCount;
    }

    @Override
    public Object getItem(int position) {
        // Views are built from position alone, so no item or id is given out here.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // With columnCount 3, position 7 gives row 2 and rank 1.
        int row = position / columnCount;
        int rank = position % columnCount;
        return createView(row, rank, position, convertView, parent);
    }

    /**
     * Copies the current cell's value, or 0 when clear is set, into the later cells of its row
     * (isRow) or of its column, within the current group. For row 1, rank 2 in a five-column
     * table, ranks 3 and 4 of row 1 change. Only items already in the list are changed.
     */
    public void fillFollowingCells(K curItem, boolean isRow, boolean clear) {
        double newValue = !clear ? curItem.getValue() : 0;

        for (K item : items) {
            if (isRow) {
                if (item.getId() == getId() && item.getRank() > curItem.getRank()
                        && item.getRow() == curItem.getRow()) {
                    item.setValue(newValue);
                    refreshCell(item);
                }
            } else {
                // 更新本列以后的行
                if (item.getId() == getId() && item.getRow() > curItem.getRow()
                        && item.getRank() == curItem.getRank()) {
                    item.setValue(newValue);
                    refreshCell(item);
                }
            }
        }

        // Along a row, this row's total and the totals of every later rank change; down a column,
        // this rank's total and the totals of every later row.
        if (isRow) {
            //更新本行总计
            refreshRankTotal(curItem.getRow());
            //更新以后各列总计
            for (int i = curItem.getRank() + 1; i < columnHeaders.size(); i++) {
                refreshRowTotal(i);
            }
        } else {
            // 刷新本列总计
            refreshRowTotal(curItem.getRank());
            // 更新以后各行总计
            for (int i = curItem.getRow() + 1; i < rowHeaders.size(); i++) {
                refreshRankTotal(i);
            }
        }

        // 刷新总计
        refreshGrandTotal();
    }

    public long getId() {
        return id;
    }

    @NonNull
    public String cellKey(int row, int rank) {
        return row + "-" + rank + "-item";
    }

    public HashMap<String, SuperEditText> getCellViews() {
        return cellViews;
    }

    @NonNull
    private String rankTotalKey(int row) {
        // Row 3 gives "3-rankTotal", the key of that row's total cell.
        return row + "-rankTotal";
    }

    @NonNull
    private String rowTotalKey(int rank) {
        // Rank 1 gives "1-rowTotal", the key of that column's total cell.
        return rank + "-rowTotal";
    }

    private String totalKey() {
        return "total";
    }

    public int getScale() {
        return scale;
    }

    protected abstract int getLayoutId();

    public List<K> getItems() {
        return items;
    }

    public interface ItemListener<K> {
        void onItemFocused(boolean isFocus, K item);

        void onItemInput(int row, int rank, SuperEditText et);
    }

    public interface TotalListener {
        void onTotalQtyChanged(double totalCount);

        void onSpecStateChanged(boolean exists, boolean hasItem);

        void onBatchSelectChanged(boolean isSelect);
    }
}
