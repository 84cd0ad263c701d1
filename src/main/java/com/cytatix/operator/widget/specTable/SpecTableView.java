/*
 * Builds a spreadsheet-like spec table: a fixed column of row titles, a horizontally scrolling
 * strip of column titles, and a grid body whose cells come from a BaseSpecTableAdapter. The header
 * and body scroll views copy each other's horizontal offset through their scroll listeners.
 * setSpecTableAdapter should be called before setTableData, which redraws both title strips, sizes
 * the grid from the column count, then hands the data, titles and counts to the adapter. Outside
 * plain mode, focus changes reported by the adapter highlight the focused cell's row and column
 * titles and arm their click listeners, which call adapter.fillFollowingCells. Styled attributes
 * supply the colours, sizes, icons and hint text.
 */
package com.cytatix.operator.widget.specTable;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.cytatix.operator.StyleableAttrs;
import com.cytatix.operator.image.SummaryRow;
import com.cytatix.operator.model.ObjectItem;
import com.cytatix.operator.utils.ScreenUtil;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.CustomGridView;
import com.cytatix.operator.widget.SuperEditText;
import com.cytatix.operator.widget.keyboard.NumberKeyboardController;
import com.cytatix.operator.widget.multiplePrice.KpHorizontalScrollView;
import com.cytatix.operator.widget.multiplePrice.KpHorizontalScrollView2;
import com.branovo.operator.R;

import java.util.List;

public class SpecTableView<T, K extends SummaryRow> extends LinearLayout {

    private Context context;
    private CustomGridView gridView = null;
    private LinearLayout rowTitleView = null;
    private LinearLayout columnTitleView = null;
    private LinearLayout topLayout = null;
    private KpHorizontalScrollView headScrollView = null;
    private KpHorizontalScrollView2 bodyScrollView = null;

    private BaseSpecTableAdapter<T, K> adapter = null;
    private int rowCount = 0;                   // 最终行数
    private int columnCount = 0;                // 最终列数
    private int columnWidth = 0;                // 每列的宽
    private int rowHeight = 0;                  // 每行的高
    private int titleWidth = 0;                 // 行标题的宽
    private int titleHeight = 0;              // 列标题的高
    private int borderWidth;                  // 边框的宽
    private @LayoutRes
    int rankTitleLayoutRes = R.layout.spec_table_title_rank_item;   // 列标题的布局
    private @LayoutRes
    int rowTitleLayoutRes = R.layout.spec_table_title_row_item;   // 行标题的布局

    // 选中时颜色
    private int sortedColor;

    // 非选中时颜色
    private int normalColor;
    /**
     * descIcon is drawn to the right of a highlighted row title and ascIcon below a highlighted
     * column title; both stay null in plain mode unless applyBlueTheme runs.
     */
    private Drawable ascIcon = null, descIcon = null;

    private TextView hintText;
    private ImageView hintIcon;
    private LinearLayout hintLayout;
    private String hintMessage;
    /**
     * Drawable resource ids; loadSortIcons turns the row icon into descIcon and the list icon into
     * ascIcon.
     */
    private int rowCopyIcon;
    private int listCopyIcon;
    /**
     * When true, titles get no click listeners, the adapter gets no selection listener, and the
     * highlight colour and icons are not loaded.
     */
    private boolean plainMode;

    public SpecTableView(Context context) {
        super(context);
        // Attributes are read before initViews because initViews shows hintMessage.
        initAttributes(context, null, 0);
        initViews();
    }

    public SpecTableView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
        initViews();
    }

    /**
     * Each grid cell is narrowed by borderWidth, and the grid gets one extra pixel per column.
     * Example: 4 columns of 200px give a grid width of 4*200+4 = 804px.
     */
    private void setColumnCount(int columnCount) {
        gridView.setNumColumns(this.columnCount = columnCount);
        gridView.setColumnWidth(columnWidth - borderWidth);

        // 设置gridview的宽度
        int width = columnCount * columnWidth + columnCount;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width,
                LinearLayout.LayoutParams.MATCH_PARENT);
        gridView.setLayoutParams(params);
    }

    /**
     * 获取配置属性
     * 在构造函数中调用
     */
    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        this.context = context;
        // These defaults are resource ids, not colours; any value read from attrs must also be an
        // id, since both are converted with ContextCompat.getColor at the end.
        this.normalColor = R.color.black;
        this.sortedColor = R.color.lepiRed;
        this.rowCopyIcon = R.mipmap.copy_row_icon;
        this.listCopyIcon = R.mipmap.copy_list_icon;
        // Half a dp in pixels, added to the row height and row-title width to leave room for a
        // divider.
        this.borderWidth = ViewUtils.dp2px(context, .5f);
        if (attrs != null) {
            // Values below are read by position in StyleableAttrs.SpecTable, so each index must
            // match that array's order.
            TypedArray array = context.getTheme().obtainStyledAttributes(attrs, StyleableAttrs.SpecTable, defStyleAttr, 0);
            plainMode = array.getBoolean(2, false);

            // 提示文本
            hintMessage = array.getString(0);

            // 未选中标题文本颜色
            normalColor = array.getResourceId(1, R.color.black);

            // 行高
            rowHeight = array.getDimensionPixelOffset(4, getResources().getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_50)) + borderWidth;

            // 行标题宽
            titleWidth = array.getDimensionPixelOffset(5, getResources().getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_90)) + borderWidth;

            // 列标题高
            titleHeight = array.getDimensionPixelOffset(3, getResources().getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_50));

            // 选中行标题，列标题文本颜色
            if (!plainMode) {
                sortedColor = array.getResourceId(6, R.color.lepiRed);
                // 行图标
                rowCopyIcon = array.getResourceId(8, R.mipmap.copy_row_icon);
                // 列图标
                listCopyIcon = array.getResourceId(7, R.mipmap.copy_list_icon);
            }

            // Recycled once every value is read; the array must not be touched afterwards.
            array.recycle();
        }

        // In plain mode sortedColor stays a resource id and the icons stay null; neither is read
        // then, because selectionListener is never installed.
        if (!plainMode) {
            sortedColor = ContextCompat.getColor(getContext(), sortedColor);
            loadSortIcons(rowCopyIcon, listCopyIcon);
        }
        normalColor = ContextCompat.getColor(getContext(), normalColor);
        // Default column width; bindColumnTitles replaces it when fewer than four columns are
        // bound.
        columnWidth = getContext().getResources().getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_75);
        // These fallbacks apply when attrs was null and the sizes were never read.
        if (rowHeight == 0) {
            rowHeight = getContext().getResources().getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_50);
        }
        if (titleWidth == 0) {
            titleWidth = getContext().getResources().getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_90);
        }
        if (titleHeight == 0) {
            titleHeight = getContext().getResources().getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_50);
        }
    }

    /**
     * The first id becomes descIcon, used on row titles, and the second becomes ascIcon, used on
     * column titles.
     */
    private void loadSortIcons(int descIcon, int ascIcon) {
        this.descIcon = getResources().getDrawable(descIcon);
        this.ascIcon = getResources().getDrawable(ascIcon);
        this.descIcon.setBounds(0, 0, this.descIcon.getMinimumWidth(), this.descIcon.getMinimumHeight());
        this.ascIcon.setBounds(0, 0, this.ascIcon.getMinimumWidth(), this.ascIcon.getMinimumHeight());
    }

    /**
     * One listener per title view, stored as the view's tag so onItemFocused can reach it. It acts
     * only while its title is highlighted for a focused cell. Each click passes the current
     * toggled flag to fillFollowingCells and then flips it, so clicks alternate false, true,
     * false. Losing the highlight resets the flag to false.
     */
    class CellClickListener implements OnClickListener {

        private K item;
        private boolean isRow;
        private boolean selected;
        private boolean toggled = false;

        CellClickListener(boolean isRow) {
            this.isRow = isRow;
        }

        public void setItem(K item, boolean selected) {
            this.item = item;
            this.selected = selected;

            if (!selected) {
                toggled = false;
            }
        }

        /**
         * Called when a view has been clicked.
         *
         * @param v The view that was clicked
         */
        @Override
        public void onClick(View v) {
            if (!selected) return;
            if (adapter != null) {
                adapter.fillFollowingCells(item, isRow, toggled);
                toggled = !toggled;
            }
        }
    }

    /**
     * Installed on the adapter only outside plain mode, so every title tag it casts is a
     * CellClickListener.
     */
    BaseSpecTableAdapter.ItemListener<K> selectionListener = new BaseSpecTableAdapter.ItemListener<K>() {
        @Override
        public void onItemInput(int row, int column, SuperEditText view) {
            // smoothScrollTo is absolute, so the header moves to the column's left offset. The
            // body follows through the scroll sync.
            headScrollView.smoothScrollTo(columnTitleView.getChildAt(column).getLeft(), 0);
        }

        /**
         * 选中状态改变
         * @param itemSelected 是否选中
         * @param item 单元格
         */
        @Override
        public void onItemFocused(boolean itemSelected, final K item) {
            // Only the title at the item's row index and the one at its rank index change; an
            // index beyond the title count matches nothing.
            if (item == null) return;
            for (int i = 0; i < rowTitleView.getChildCount(); i++) {
                if (i == item.getRow()) {
                    // 获取选中要更改行标题布局
                    LinearLayout layout = (LinearLayout) rowTitleView.getChildAt(i);
                    TextView titleView = (TextView) layout.getChildAt(0);
                    titleView.setTextColor(itemSelected ? sortedColor : normalColor);
                    titleView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            itemSelected ? descIcon : null, null);
                    ((CellClickListener) layout.getTag()).setItem(item, itemSelected);
                    break;
                }
            }

            for (int i = 0; i < columnTitleView.getChildCount(); i++) {
                if (i == item.getRank()) {
                    // 获取选中列标题布局
                    LinearLayout layout = (LinearLayout) columnTitleView.getChildAt(i);
                    TextView titleView = (TextView) layout.getChildAt(0);
                    titleView.setTextColor(itemSelected ? sortedColor : normalColor);
                    titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
                            itemSelected ? ascIcon : null);
                    ((CellClickListener) layout.getTag()).setItem(item, itemSelected);
                    break;
                }
            }
        }
    };

    /**
     * 绘制列标题
     */
    private void bindColumnTitles(List<ObjectItem<T>> cellList) {
        // Null or empty input returns early, leaving the old titles, columnWidth and columnCount
        // unchanged.
        if (cellList == null || cellList.size() < 1) {
            return;
        }

        // 如果只有三列及以下， 列宽自动调整
        if (cellList.size() < 4) {
            // The screen width is measured into ScreenUtil.screenWidth only if it is still 0.
            // Example: screen 1080px, titleWidth 271px and 3 columns give (1080-271-3)/3 = 268px
            // per column. This width is kept for later bindings with four or more columns.
            if (ScreenUtil.screenWidth == 0) {
                ScreenUtil.getScreenWidth(getContext());
            }
            // 每列的宽，用屏幕宽减去行标题宽和列数线的宽
            columnWidth = (ScreenUtil.screenWidth - titleWidth - 3) / cellList.size();
        }

        // 清除之前的标题
        columnTitleView.removeAllViews();

        // With exactly one column in plain mode, its title is right-aligned with end padding, and
        // the adapter is told to align cells to END as well.
        boolean gravityRightSingle = cellList.size() == 1;

        // 动态添加
        for (ObjectItem<T> cell : cellList) {
            View rankLayout = inflate(getContext(), rankTitleLayoutRes, null);
            // Each column title spans columnWidth plus borderWidth, at the fixed titleHeight.
            rankLayout.setLayoutParams(new LayoutParams(columnWidth + borderWidth, titleHeight));
            ((TextView) rankLayout.findViewById(R.id.tv_title_name)).setText(cell.getTitle());
            if(!plainMode) {
                LinearLayout linearLayout = rankLayout.findViewById(R.id.ll_root);
                CellClickListener listener = new CellClickListener(false);
                linearLayout.setTag(listener);
                linearLayout.setOnClickListener(listener);
            } else if(gravityRightSingle) {
                LinearLayout linearLayout = rankLayout.findViewById(R.id.ll_root);
                linearLayout.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                linearLayout.setPadding(0, 0,
                        getContext().getResources().getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_10), 0);
                if(adapter != null) {
                    adapter.setGravity(Gravity.END);
                }
            }
            columnTitleView.addView(rankLayout);
        }

        // Runs after the titles are built, so the grid uses any columnWidth recomputed above.
        setColumnCount(cellList.size());
    }

    /**
     * 绘制行标题
     */
    private void bindRowTitles(List<ObjectItem<T>> objectItems) {
        // Null or empty input returns before rowCount is set, so rowCount keeps its previous
        // value.
        if (objectItems == null || objectItems.size() < 1) {
            return;
        }

        // 清除之前的标题
        rowTitleView.removeAllViews();

        // 动态添加
        for (ObjectItem<T> cell : objectItems) {
            View rankLayout = inflate(getContext(), rowTitleLayoutRes, null);
            rankLayout.setLayoutParams(new LayoutParams(titleWidth, rowHeight));
            ((TextView) rankLayout.findViewById(R.id.tv_title_name)).setText(cell.getTitle());
            if(!plainMode) {
                LinearLayout linearLayout = (LinearLayout) rankLayout.findViewById(R.id.ll_root);
                CellClickListener listener = new CellClickListener(true);
                linearLayout.setTag(listener);
                linearLayout.setOnClickListener(listener);
            }
            rowTitleView.addView(rankLayout);
        }

        rowCount = objectItems.size();
    }

    private void initViews() {
        View view = inflate(getContext(), R.layout.spec_table_gridview, this);
        hintLayout = (LinearLayout) view.findViewById(R.id.ll_hint);
        hintIcon = (ImageView) view.findViewById(R.id.iv_hint_icon);
        hintText = (TextView) view.findViewById(R.id.tv_hint_text);
        gridView = (CustomGridView) view.findViewById(R.id.gridview);
        rowTitleView = (LinearLayout) view.findViewById(R.id.row_title_view);
        topLayout = (LinearLayout) view.findViewById(R.id.ll_tableViewTop);
        columnTitleView = (LinearLayout) view.findViewById(R.id.columns_title_view);
        headScrollView = (KpHorizontalScrollView) view.findViewById(R.id.head_scrollview);
        bodyScrollView = (KpHorizontalScrollView2) view.findViewById(R.id.body_scrollview);

        // Each scroll view copies the other's offset; scrollTo to the current position reports no
        // change, so the pair settles instead of calling back forever.
        headScrollView.setScrollViewListener((l, t, oldl, oldt) -> scrollBodyTo(l, t, oldl, oldt));
        bodyScrollView.setScrollViewListener((l, t, oldl, oldt) -> scrollHeadTo(l, t, oldl, oldt));

        if (!TextUtils.isEmpty(hintMessage)) {
            hintText.setText(hintMessage);
        }

        // Deferred to the view's message queue; adjustTitleLayout casts columnTitleView's params
        // to FrameLayout params and hintLayout's to LinearLayout params, so it relies on those
        // parents in the inflated layout.
        columnTitleView.post(() -> adjustTitleLayout());
    }

    /**
     * Flips the adapter's hint flag and redraws every cell, then shows descIcon when hints are on
     * and ascIcon when they are off; without an adapter nothing happens.
     */
    private void toggleSort(int descIcon, int ascIcon, View view) {
        if(adapter != null) {
            adapter.setShowHint(!adapter.isShowHint());
            adapter.notifyDataSetChanged();

            hintIcon.setImageResource(adapter.isShowHint() ? descIcon : ascIcon);
        }
    }

    private void scrollBodyTo(int l, int t, int oldl, int oldt) {
        bodyScrollView.scrollTo(l, t);
    }

    private void scrollHeadTo(int l, int t, int oldl, int oldt) {
        headScrollView.scrollTo(l, t);
    }

    /**
     * Sizes the header strip to titleHeight and the corner hint area to titleWidth by titleHeight,
     * so the corner lines up with the row-title column.
     */
    private void adjustTitleLayout() {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) columnTitleView.getLayoutParams();
        params.height = titleHeight;
        columnTitleView.setLayoutParams(params);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) hintLayout.getLayoutParams();
        layoutParams.width = titleWidth;
        layoutParams.height = titleHeight;
        hintLayout.setLayoutParams(layoutParams);
    }

    /**
     * fullScroll(FOCUS_LEFT) moves the header to its leftmost offset, and the body follows through
     * the scroll sync.
     */
    private void scrollToEnd() {
        if(headScrollView != null) {
            headScrollView.fullScroll(View.FOCUS_LEFT);
        }
    }

    /**
     * 填充表格
     */
    public void setTableData(List<ObjectItem<T>> inputRowList, List<ObjectItem<T>> inputColumnList, List<K> data, int measureScale) {
        setTableDataInternal(inputRowList, inputColumnList, data, null, measureScale, false);
    }

    public void setTableDataWithKeyboard(List<ObjectItem<T>> inputRowList, List<ObjectItem<T>> inputColumnList, List<K> data, NumberKeyboardController keyboardController, int measureScale) {
        setTableDataInternal(inputRowList, inputColumnList, data, keyboardController, measureScale, true);
    }

    public void setTableDataInternal(List<ObjectItem<T>> inputRowList, List<ObjectItem<T>> inputColumnList,
                                     List<K> data, NumberKeyboardController keyboardController, int measureScale, boolean autoScrollRight) {

        // 若有item处于编辑状态，则取消
        if(gridView != null) {
            // Clearing focus first ends any in-cell edit before the cells are rebound.
            View view = gridView.getFocusedChild();
            if(view != null) {
                view.clearFocus();
            }
        }

        // 绘制行、列标题
        bindRowTitles(inputRowList);
        bindColumnTitles(inputColumnList);

        // 适配器填充数据
        if (adapter != null) {
            // bindData gets rowCount and columnCount from the title passes above, which keep their
            // old values when a title list was empty; with no adapter, only the titles change.
            adapter.setItems(data);
            adapter.bindData(inputRowList, inputColumnList, keyboardController, measureScale, rowCount, columnCount);
        }

        if(autoScrollRight) {
            // Only the keyboard variant schedules this scroll, 300 ms after binding.
            headScrollView.postDelayed(() -> scrollToEnd(), 300);
        }
    }

    /**
     * The icon follows the adapter's current hint flag and is left unset when no adapter is
     * present yet; a click on the hint area toggles it through toggleSort.
     */
    public void setHint(int messageResId, int descIcon, int ascIcon) {
        hintText.setText(messageResId);
        if(adapter != null) {
            hintIcon.setImageResource(adapter.isShowHint() ? descIcon : ascIcon);
        }
        hintLayout.setOnClickListener(v -> toggleSort(descIcon, ascIcon, v));
    }

    /**
     * Affects only titles inflated by later setTableData calls.
     */
    public void setRankTitleLayout(@LayoutRes int layoutRes) {
        this.rankTitleLayoutRes = layoutRes;
    }

    public void setRankTitleViewVisibility(int visibility) {
        this.topLayout.setVisibility(visibility);
    }

    public void setRowTitleLayout(@LayoutRes int layoutRes) {
        // Affects only titles inflated by later setTableData calls.
        this.rowTitleLayoutRes = layoutRes;
    }

    public void setSpecTableAdapter(BaseSpecTableAdapter adapter) {
        // Outside plain mode the adapter gets selectionListener, so cell focus highlights titles
        // and arms their clicks.
        this.adapter = adapter;
        if(!plainMode) {
            this.adapter.setItemListener(selectionListener);
        }
        gridView.setAdapter(this.adapter);
    }

    /**
     * Replaces the highlight colour and icons; titles already highlighted keep the old look until
     * their next focus change.
     */
    public void applyBlueTheme() {
        sortedColor = ContextCompat.getColor(getContext(), R.color.kpBlue);
        loadSortIcons(R.mipmap.copy_row_icon_blue, R.mipmap.copy_list_icon_blue);
    }
}
