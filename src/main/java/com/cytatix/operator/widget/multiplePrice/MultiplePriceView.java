/*
 * Builds an editable price table for one product: enabled price types are columns, the product's
 * units are rows, and each cell is an EditText bound to a MultiplePriceItemModel kept in one
 * shared list. initViews lays out the column titles; bindProduct must then supply the units so row
 * titles and cells can be drawn, since the adapter's cell count is rows times columns. Typing in a
 * cell updates its model and recomputes the same price type in later rows from the unit ratios,
 * while the header and body scrollers mirror each other's horizontal position. An
 * OnUnitChangeListener receives unit selections, additions and renames of the first unit.
 */
package com.cytatix.operator.widget.multiplePrice;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.utils.DeviceModelUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.PriceTypeUtils;
import com.cytatix.operator.utils.ScreenUtil;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.CustomGridView;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 多单位，多价类的价格编辑控件
 */
public class MultiplePriceView extends LinearLayout {

    private LinearLayout titleLeftLayout;
    private CustomGridView gridView = null;
    private LinearLayout addUnitLayout;

    private EditText unitNameEdit = null;
    private LinearLayout columnsTitle = null;
    private LinearLayout rowTitle = null;
    private KpHorizontalScrollView headScroll = null;
    private KpHorizontalScrollView2 bodyScroll = null;

    private PriceGridAdapter gridAdapter = null;
    /**
     * First entry of the full price type list, set in initViews; stays null when that list is
     * empty.
     */
    private ProductSetting.PriceType currentPriceType = null;
    private List<ProductSetting.PriceType> priceTypes = null;
    private List<Product.Unit> units = null;
    private OnUnitChangeListener unitListener;

    /**
     * Cell models keyed by price type id and unit id; the adapter adds a model the first time a
     * cell is drawn, and the getter and setter hand the list over by reference, so callers and
     * this view share it.
     */
    private List<MultiplePriceItemModel> itemModels = new ArrayList<MultiplePriceItemModel>();
    /**
     * Maps each cell EditText to the watcher attached to it, so a redrawn cell can drop the old
     * entry.
     */
    private HashMap<View, PriceTextWatcher> textWatchers = new HashMap<View, PriceTextWatcher>();

    /**
     * column count. 一行有多少个项目，等于价类的数量
     */
    private int columnCount = 0;

    /**
     * row count. 一列有多少个项目，等于单位数量
     */
    private int rowCount = 0;

    /**
     * Decimal places for prices and for unit ratio labels; both are 0 until setDecimalConfig is
     * called.
     */
    private int priceDecimals;
    private int ratioDecimals;

    /**
     * Pixel sizes from dimension resources; columnWidth is recomputed from the screen width in
     * refreshColumnTitles, and leftWidth changes with setPriceAuthority.
     */
    private int spacingWidth = 0;
    private int columnWidth = 0;
    private int rowHeight = 0;
    private int leftWidth = 0;
    private float textSize = 0;
    /**
     * When false, bindProduct skips clearing focus and resetting the scroll, and fillItemsFromUnit
     * does nothing.
     */
    private boolean priceAuthority = true;
    /**
     * The add-unit button shows only while the product has fewer units than this.
     */
    private int maxUnitCount = 3;

    public MultiplePriceView(Context context) {
        super(context);
        initViews();
    }

    public MultiplePriceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Gives a string such as "7-12" for price type 7 and unit 12; used as the EditText tag and to
     * find that field again with findViewWithTag.
     */
    private Object itemKey(MultiplePriceItemModel model) {
        return model.getPriceTypeId() + "-" + model.getUnitId();
    }

    /**
     * Pixel sizes are read first because refreshColumnTitles derives columnWidth from leftWidth
     * and spacingWidth; the adapter is set last, after the column count is known.
     */
    private void initViews() {
        spacingWidth = getContext().getResources().getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_40);
        columnWidth = getContext().getResources().getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_115);
        rowHeight = getContext().getResources().getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_50);
        leftWidth = getContext().getResources().getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_135);
        textSize = getContext().getResources().getDimension(com.jxccp.ui.R.dimen.sp_14);

        View contentView = View.inflate(getContext(), R.layout.multiple_price_gridview, this);
        titleLeftLayout = (LinearLayout) contentView.findViewById(R.id.title_left);
        gridView = (CustomGridView) contentView.findViewById(R.id.gridview);
        addUnitLayout = contentView.findViewById(R.id.ll_add_unit);
        columnsTitle = (LinearLayout) contentView.findViewById(R.id.columns_title_view);
        rowTitle = (LinearLayout) contentView.findViewById(R.id.row_title_view);
        headScroll = (KpHorizontalScrollView) contentView.findViewById(R.id.head_scrollview);
        bodyScroll = (KpHorizontalScrollView2) contentView.findViewById(R.id.body_scrollview);

        addUnitLayout.setOnClickListener(this::onAddUnitClick);

        // Each scroller drives the other through scrollTo; scrolling a view to the position it
        // already holds raises no new change event, so the mirroring stops after one round trip.
        headScroll.setScrollViewListener((l, t, oldl, oldt) -> scrollBodyTo(l, t, oldl, oldt));
        bodyScroll.setScrollViewListener((l, t, oldl, oldt) -> scrollHeadTo(l, t, oldl, oldt));

        List<ProductSetting.PriceType> priceTypeList = KpApp.getAppComponent().getDataManager().getCorporationManager().getProductSetting().priceTypeList;
        if (priceTypeList.size() > 0) {
            currentPriceType = priceTypeList.get(0);
        }

        priceTypes = PriceTypeUtils.getEnabledPriceTypes();
        refreshColumnTitles();
        gridAdapter = new PriceGridAdapter();
        gridView.setAdapter(gridAdapter);
    }

    /**
     * Grid width is count columns plus 1 pixel per column, matching the 1-pixel right margin on
     * each column title; with columnWidth 300 and 3 types the grid is 903 px wide.
     */
    private void setColumnCount(int count) {
        this.columnCount = count;
        gridView.setNumColumns(count);
        gridView.setColumnWidth(columnWidth);
        int spacing = count;//修改gridview item的间距
        int tmpWidth = columnWidth * count + spacing;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(tmpWidth, LayoutParams.MATCH_PARENT);
        gridView.setLayoutParams(params);
    }

    // 设置多单位价格选项要绑定的商品
    public void bindProduct(Product product, boolean focusUnitNameEditText) {
        // Keeps the product's own unit list, not a copy, so unitNameWatcher's renames write
        // straight into the product.
        this.units = product.unitList;
        int index = product.productDefaultUnitIndex;
        // A default index past the end falls back to the first unit and is written back to the
        // product; the loop then marks only that unit as default.
        if (index >= units.size()) {
            index = 0;
            product.productDefaultUnitIndex = 0;
        }
        for (int i = 0; i < units.size(); i++) {
            Product.Unit u = units.get(i);
            u.setDefault(i == index);
        }
        if (priceAuthority) {
            if (gridView != null) {
                // Any focused cell loses focus before the rows are rebuilt and the grid redrawn.
                View focusedChild = gridView.getFocusedChild();
                if (focusedChild != null) {
                    focusedChild.clearFocus();
                }
            }
        }
        refreshUnitTitles(focusUnitNameEditText);

        if (gridAdapter != null) {
            gridAdapter.notifyDataSetChanged();
        }
        addUnitLayout.setVisibility(units.size() < maxUnitCount ? View.VISIBLE : View.GONE);
        if (priceAuthority) {
            // Returns the header, and through the mirroring listener the body, to the left edge
            // 300 ms later.
            headScroll.postDelayed(this::scrollHeadToStart, 300);
        }
    }

    /**
     * 设置价格和单位换算的小数位，以及单位数量上限
     */
    public void setDecimalConfig(int priceDecimals, int ratioDecimals, int maxUnitCount) {
        this.priceDecimals = priceDecimals;
        this.ratioDecimals = ratioDecimals;
        this.maxUnitCount = maxUnitCount;
    }

    /**
     * Seeds the unit at index+1 with one cell per enabled price type, priced from the unit at
     * index as source price times to.unitRatio / from.unitRatio, rounded half up to priceDecimals;
     * e.g. 2.5 with ratios 1 and 12 gives 30 before formatting. A price type with no source value
     * still gets an empty cell. Requires units to be bound and index+1 to be a valid unit index.
     */
    public void fillItemsFromUnit(int index) {
        if (priceAuthority && priceTypes != null) {
            Product.Unit to = units.get(index + 1);
            Product.Unit from = units.get(index);

            double ratio = DoubleUtil.divide(to.unitRatio, from.unitRatio);
            for (ProductSetting.PriceType priceType : priceTypes) {
                MultiplePriceItemModel toItem = new MultiplePriceItemModel(priceType.priceTypeId, to.getUnitId());
                // Only the first matching source cell is used; the break ends the scan.
                for (MultiplePriceItemModel item : itemModels) {
                    if (item.getPriceTypeId() == priceType.priceTypeId && item.getUnitId() == from.getUnitId()) {
                        String cost = item.getValue();
                        if (!TextUtils.isEmpty(cost)) {
                            double tmp = DoubleUtil.multiply(NumberUtils.parseDouble(cost), ratio);
                            toItem.setValue(NumberFormatUtil.formatHalfUp(tmp, priceDecimals));
                        }
                        break;
                    }
                }

                itemModels.add(toItem);
            }
        }
    }

    /**
     * Returns the live list, so edits made in the grid show up in it.
     */
    public List<MultiplePriceItemModel> getMultiplePriceItemModels() {
        return itemModels;
    }

    /**
     * No redraw happens here; cells drawn afterwards get fresh empty models from the adapter.
     */
    public void clearItemModels() {
        itemModels.clear();
    }

    /**
     * Iterator.remove drops cells during the scan without a ConcurrentModificationException; every
     * price type's cell for that unit goes.
     */
    public void removeItemsByUnitId(long unitId) {
        Iterator<MultiplePriceItemModel> iterator = itemModels.iterator();
        while (iterator.hasNext()) {
            MultiplePriceItemModel item = iterator.next();
            if (item.getUnitId() == unitId) {
                iterator.remove();
            }
        }
    }

    /**
     * Blocked with a toast and focus on the name field while the first unit has no name; otherwise
     * reports the current last unit's index with isAdd true and leaves the adding to the listener.
     */
    private void onAddUnitClick(View v) {
        if (checkUnitNameEmpty(R.string.unit_name_hint)){
            return;
        }

        if (unitListener != null) {
            unitListener.onUnitSelected(units.size() - 1, true);
        }
    }

    private void onUnitClick(int index, View v) {
        if (unitListener != null) {
            unitListener.onUnitSelected(index, false);
        }
    }

    /**
     * Returns true after showing the given message and focusing the first-unit name field when
     * that field exists and is blank after trimming; returns false before the field has been
     * built.
     */
    public boolean checkUnitNameEmpty(@StringRes int resId) {
        if (unitNameEdit != null && TextUtils.isEmpty(unitNameEdit.getText().toString().trim())) {
            ToastUtils.showShortToastRes(resId);
            ViewUtils.focusAndMoveCursorToEnd(unitNameEdit);
            return true;
        }
        return false;
    }

    private void scrollHeadToStart() {
        if (headScroll != null) {
            headScroll.fullScroll(HorizontalScrollView.FOCUS_LEFT);
        }
    }

    /**
     * The grid is not notified here; bindProduct redraws it with the new list.
     */
    public void setMultiplePriceItemModels(List<MultiplePriceItemModel> itemModels) {
        this.itemModels = itemModels;
    }

    public void setOnMultiplePriceViewListener(OnUnitChangeListener unitListener) {
        this.unitListener = unitListener;
    }

    /**
     * Without price authority the grid and column titles are hidden and the unit title column
     * stretches to full width; with it, the column goes back to its fixed width. The width change
     * is posted to the title layout, and leftWidth also sizes the rows built by the next
     * refreshUnitTitles.
     */
    public void setPriceAuthority(boolean hasAuthority) {
        priceAuthority = hasAuthority;
        if (hasAuthority) {
            leftWidth = getContext().getResources().getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_135);
            if (gridView != null) {
                gridView.setVisibility(VISIBLE);
            }
            if (columnsTitle != null) {
                columnsTitle.setVisibility(VISIBLE);
            }
            if (titleLeftLayout != null) {
                titleLeftLayout.post(this::restoreTitleWidth);
            }
        } else {
            // Falls back to measuring the screen when the cached width is still 0.
            leftWidth = ScreenUtil.screenWidth;
            if (leftWidth == 0) {
                leftWidth = ScreenUtil.getScreenWidth(getContext());
            }
            if (gridView != null) {
                gridView.setVisibility(GONE);
            }
            if (columnsTitle != null) {
                columnsTitle.setVisibility(GONE);
            }
            if (titleLeftLayout != null) {
                titleLeftLayout.post(this::matchTitleWidth);
            }
        }
    }

    private void scrollHeadTo(int l, int t, int oldl, int oldt) {
        headScroll.scrollTo(l, t);
    }

    /**
     * 同步移动价格内容
     */
    private void scrollBodyTo(int l, int t, int oldl, int oldt) {
        bodyScroll.scrollTo(l, t);
    }

    private void matchTitleWidth() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleLeftLayout.getLayoutParams();
        params.width = LayoutParams.MATCH_PARENT;
        titleLeftLayout.setLayoutParams(params);
    }

    private void restoreTitleWidth() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleLeftLayout.getLayoutParams();
        params.width = leftWidth;
        titleLeftLayout.setLayoutParams(params);
    }

    // 表头价类标题
    private void refreshColumnTitles() {
        if (priceTypes == null || priceTypes.size() < 1) {
            return;
        }

        // The return value is ignored; the width formulas below read ScreenUtil.screenWidth.
        if (ScreenUtil.screenWidth == 0) {
            ScreenUtil.getScreenWidth(getContext());
        }
        columnsTitle.removeAllViews();
        columnsTitle.setPadding(0, 0, 0, 1);
        // Fewer than three price types split the width beside the unit column evenly, e.g. screen
        // 1080 and leftWidth 270 with 2 types gives (1080-270-3)/2 = 403 px; three or more are
        // sized so two fit, e.g. with spacingWidth 80 it is (1080-270-2-80)/2 = 364 px.
        if (priceTypes.size() < 3) {
            columnWidth = (ScreenUtil.screenWidth - leftWidth - 3) / priceTypes.size();
        } else {
            columnWidth = (ScreenUtil.screenWidth - leftWidth - 2 - spacingWidth) / 2;
        }

        for (int i = 0; i < priceTypes.size(); i++) {
            String name = priceTypes.get(i).priceTypeName;
            TextView textView = new TextView(getContext());
            LinearLayout.LayoutParams textParams = new LayoutParams(columnWidth, LayoutParams.MATCH_PARENT);
            // 1 px right margin per title, matching the extra pixel per column in setColumnCount's
            // grid width.
            textParams.setMargins(0, 0, 1, 0);
            textView.setLayoutParams(textParams);
            textView.setText(name);
            textView.setMaxLines(2);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setPadding(5, 0, getContext().getResources().getDimensionPixelSize(com.jxccp.ui.R.dimen.app_padding), 0);
            textView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_7F7F7F));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            textView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_FAFAFA));
            columnsTitle.addView(textView);
        }

        // Grid columns are sized only after columnWidth has been recomputed above.
        setColumnCount(priceTypes.size());
    }

    // 表侧单位标题
    public void refreshUnitTitles(boolean focus) {
        if (units == null || units.size() < 1) {
            return;
        }
        rowTitle.removeAllViews();

        for (int i = 0; i < units.size(); i++) {
            Product.Unit u = units.get(i);
            String unitName = u.unitName;

            int ID = i == 0 ? R.layout.product_unit_edit_item : R.layout.product_unit_item;
            View view = View.inflate(getContext(), ID, null);
            view.setLayoutParams(new LayoutParams(leftWidth + 1, rowHeight));
            if (i == 0) {
                EditText editText = (EditText) view.findViewById(R.id.et_unit_name);
                unitNameEdit = editText;
                editText.setEnabled(true);
                editText.setText(unitName);
                // The field is inflated fresh on each rebuild, so each new field gets the watcher
                // once.
                editText.addTextChangedListener(unitNameWatcher);
                if (focus) {
                    ViewUtils.focusAndMoveCursorToEnd(unitNameEdit);
                }
            } else {
                TextView textView = (TextView) view.findViewById(R.id.tv_unit_name);
                ImageView imageView = (ImageView) view.findViewById(R.id.iv_selected_unit);
                double tmp = u.unitRatio / units.get(i - 1).unitRatio;
                textView.setText(unitName + "=" + NumberFormatUtil.formatHalfUp(tmp, this.ratioDecimals) + units.get(i - 1).unitName);
                imageView.setVisibility(u.isDefault() ? VISIBLE : GONE);
                // Copied into an effectively final local so the lambda keeps this row's index.
                int index = i;
                view.setOnClickListener(v -> onUnitClick(index, v));
            }

            rowTitle.addView(view);
        }
        rowCount = units.size();
    }

    /**
     * Text longer than 6 characters after trimming is cut to 6 with a toast; that setText
     * re-enters this watcher with the short text, which then takes the rename path. Otherwise the
     * trimmed text is written into the first unit and reported, only while a listener is set.
     */
    SimpleTextWatcher unitNameWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s != null) {
                String str = s.toString().trim();
                if (str.length() > 6) {
                    unitNameEdit.setText(str.substring(0, 6));
                    ViewUtils.focusAndMoveCursorToEnd(unitNameEdit);
                    ToastUtils.showFormattedToastRes(R.string.word_single_number_hint, 6);
                } else if (unitListener != null && units.size() > 0) {
                    Product.Unit firstUnit = units.get(0);
                    firstUnit.unitName = str;
                    unitListener.onUnitNameChanged(firstUnit, str);
                }
            }
        }
    };

    /**
     * Cells are laid out row by row: position pos is unit row pos / columnCount and price type
     * column pos % columnCount, so with 3 price types position 7 is row 2, column 1. The count is
     * 0 until bindProduct supplies units.
     */
    class PriceGridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return rowCount * columnCount;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int pos, View view, ViewGroup parent) {
            int rowIndex = pos / columnCount;
            int columnIndex = pos % columnCount;
            view = createItemView(rowIndex, columnIndex, pos, view, parent);
            return view;
        }

        /**
         * Inflates a new view on every call and drops the recycled view's field from textWatchers.
         * Finds or creates the model for this price type and unit, shows its value, tags the field
         * with itemKey for updateItemPrice, and attaches a watcher after setText, so filling the
         * field does not start a price update.
         */
        private View createItemView(int rowIndex, int columnIndex, int pos, View view, ViewGroup parent) {
            if (view != null) {
                textWatchers.remove(view.findViewById(R.id.item_text));
            }
            view = View.inflate(getContext(), R.layout.multiple_price_item_gridview, null);
            view.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, rowHeight));
            EditText editText = (EditText) view.findViewById(R.id.item_text);
            editText.setEnabled(true);
            ViewUtils.setDecimalInputFilter(editText, 8, priceDecimals);
            ProductSetting.PriceType priceType = priceTypes.get(columnIndex);
            long priceTypeId = priceType.priceTypeId;
            long unitId = units.get(rowIndex).getUnitId();
            MultiplePriceItemModel item = findItemModel(priceTypeId, unitId);
            if (item == null) {
                item = new MultiplePriceItemModel(priceTypeId, unitId);
                itemModels.add(item);
            }
            item.setEnabled(true);
            // updateItemPrice reads this row, so a model's row is only known once its cell has
            // been drawn.
            item.setRowIndex(rowIndex);
            item.setPriceTypeIndex(columnIndex);
            item.setPriceTypeName(priceType.priceTypeName);
            editText.setText(item.getValue());
            editText.setTag(itemKey(item));
            editText.setSelectAllOnFocus(true);

            if (DeviceModelUtils.DeviceChecker.isLegacyIDataDevice()) {
                ViewUtils.disableSoftInputOnFocus(editText);
            }
            // One-shot focus request: the flag is cleared once honoured.
            if (item.isNeedsFocus()) {
                editText.requestFocus();
                item.setNeedsFocus(false);
            }
            if (textWatchers.containsKey(editText)) {
                editText.removeTextChangedListener(textWatchers.get(editText));
            }
            PriceTextWatcher priceTextWatcher = new PriceTextWatcher(item);
            editText.addTextChangedListener(priceTextWatcher);
            textWatchers.put(editText, priceTextWatcher);

            return view;
        }

        /**
         * Linear scan returning the first model with this price type and unit, or null.
         */
        private MultiplePriceItemModel findItemModel(long priceTypeId, long unitId) {
            if (itemModels != null) {
                for (MultiplePriceItemModel model : itemModels) {
                    if (model.getPriceTypeId() == priceTypeId && model.getUnitId() == unitId) {
                        return model;
                    }
                }
            }
            return null;
        }
    }

    /**
     * Bound to one cell model; the stored value is only replaced when the text differs, which
     * stops updateItemPrice's own setText calls from cascading again.
     */
    class PriceTextWatcher implements TextWatcher {

        private MultiplePriceItemModel itemModel;

        public PriceTextWatcher(MultiplePriceItemModel itemModel) {
            this.itemModel = itemModel;
        }

        @Override
        public void afterTextChanged(Editable s) {
            String currentValue = s.toString();
            // An empty field is stored as "0".
            if (currentValue.equals("")) {
                currentValue = "0";
            }

            if (!currentValue.equals(this.itemModel.getValue())) {
                updateItemPrice(this.itemModel, currentValue);
            }

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * 根据基准单位的单价，设置其他单位的单价
         */
        private void updateItemPrice(MultiplePriceItemModel item, String newPrice) {
            item.setValue(newPrice);

            if (itemModels == null) {
                return;
            }

            // 上一个单位换算出的价格
            String prevPrice = "";
            for (MultiplePriceItemModel anItem : itemModels) {
                MultiplePriceItemModel itemObj = anItem;
                if (itemObj.getRowIndex() < units.size()
                        && item.getPriceTypeId() == itemObj.getPriceTypeId()
                        && itemObj.getRowIndex() > item.getRowIndex()) {
                    Product.Unit nextUnit = units.get(itemObj.getRowIndex());
                    String valueStr;

                    if (itemObj.getRowIndex() == 1) {
                        valueStr = NumberFormatUtil.formatHalfUp(DoubleUtil.multiply(NumberUtils.parseDouble(newPrice), nextUnit.unitRatio), priceDecimals);
                        prevPrice = valueStr;
                    } else if (itemObj.getRowIndex() == 2) {
                        double unitRatio = DoubleUtil.divide(nextUnit.unitRatio, units.get(1).unitRatio);

                        if (TextUtils.isEmpty(prevPrice)) {
                            prevPrice = newPrice;
                        }
                        valueStr = NumberFormatUtil.formatHalfUp(DoubleUtil.multiply(NumberUtils.parseDouble(prevPrice), unitRatio), priceDecimals);
                        prevPrice = valueStr;
                    } else if (itemObj.getRowIndex() == 3) {
                        double unitRatio = DoubleUtil.divide(nextUnit.unitRatio, units.get(2).unitRatio);
                        if (TextUtils.isEmpty(prevPrice)) {
                            prevPrice = newPrice;
                        }
                        valueStr = NumberFormatUtil.formatHalfUp(DoubleUtil.multiply(NumberUtils.parseDouble(prevPrice), unitRatio), priceDecimals);
                        prevPrice = valueStr;
                    } else if (itemObj.getRowIndex() == 4) {
                        double unitRatio = DoubleUtil.divide(nextUnit.unitRatio, units.get(3).unitRatio);
                        String base = TextUtils.isEmpty(prevPrice) ? newPrice : prevPrice;
                        valueStr = NumberFormatUtil.formatHalfUp(DoubleUtil.multiply(NumberUtils.parseDouble(base), unitRatio), priceDecimals);
                    } else {
                        valueStr = "";
                    }

                    itemObj.setValue(valueStr);

                    // Only cells drawn in the grid are found; other models get just the stored
                    // value.
                    EditText editText = (EditText) gridView.findViewWithTag(itemKey(itemObj));
                    if (editText != null) {
                        // Zero is stored as "0" but shown as an empty field; that field's watcher
                        // maps empty back to "0", equal to the stored value, so no further cascade
                        // runs.
                        if (valueStr.equals("0")) {
                            valueStr = "";
                        }
                        editText.setText(valueStr);
                    }
                }
            }

            if (currentPriceType == null) {
                return;
            }

            // 查找当前价类在该单位下的价格项
            if (currentPriceType.priceTypeStatus && item.getRowIndex() < units.size()) {
                for (MultiplePriceItemModel itemObj : itemModels) {
                    if (currentPriceType.priceTypeId == itemObj.getPriceTypeId()
                            && itemObj.getUnitId() == units.get(item.getRowIndex()).getUnitId()) {
                        return;
                    }
                }
            }
        }
    }

    /**
     * onUnitSelected gets units.size() - 1 with isAdd true from the add button, and a row index of
     * 1 or more with isAdd false from tapping a unit title.
     */
    public interface OnUnitChangeListener {

        /**
         * @param unitIndex 要选中的单位索引
         * @param isAdd     是添加还是选择已有
         */
        void onUnitSelected(int unitIndex, boolean isAdd);

        /**
         * 第一个单位名称输入框文字发生改变
         *
         * @param firstUnit 第一个单位(基准单位)
         * @param newName   输入框中修改后的新名字
         */
        void onUnitNameChanged(Product.Unit firstUnit, String newName);
    }
}
