/*
 * Shows popup items as a paged grid inside a full-height bottom sheet, with one indicator dot per
 * page and a cancel button. setItems splits the items into pages of pageSize and builds each page
 * as a RecyclerView with a spanCount-column grid. It stores these in pages, and PageAdapter hands
 * those same views to the ViewPager. Page changes reach onPageSelected, which moves the selected
 * state across the dots. Tapping an item or cancel dismisses the sheet, and an item tap then
 * passes that item's iconRes to the selection listener. The pager is empty until setItems has been
 * called.
 */
package com.cytatix.operator.widget;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cytatix.operator.widget.itemListPop.ItemListPopAdapter;
import com.cytatix.operator.widget.itemListPop.ItemListPopupWindow;
import com.cytatix.operator.widget.itemListPop.PopupItem;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

public class MenuBottomDialog implements ViewPager.OnPageChangeListener {

    private List<PopupItem> items;

    private List<RecyclerView> pages = new ArrayList<>();

    private AdaptiveHeightViewPager viewPager;

    private PageAdapter pageAdapter;

    /**
     * Items per page; with spanCount 4, a full page fills two grid rows.
     */
    private int pageSize = 8;

    private int spanCount = 4;

    private LinearLayout indicatorLayout;

    private List<ImageView> indicators = new ArrayList<>();

    private Context context;

    private int indicatorWidth;

    private int indicatorHeight;

    private int indicatorMargin;

    private MyBottomSheetDialog dialog;

    private View contentView;

    private ItemListPopupWindow.OnItemSelectedListener itemSelectListener;

    /**
     * An Activity is needed because MyBottomSheetDialog casts its context to Activity. Dot sizes
     * and margin are read before initViews so that updateIndicators can use them later.
     */
    public MenuBottomDialog(Activity context) {
        this.context = context;
        dialog = new MyBottomSheetDialog(context);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_menu_bottom, null);
        dialog.setContentView(contentView);
        indicatorWidth = this.context.getResources().getDimensionPixelSize(com.jxccp.ui.R.dimen.dp_6);
        indicatorHeight = this.context.getResources().getDimensionPixelSize(com.jxccp.ui.R.dimen.dp_6);
        indicatorMargin = this.context.getResources().getDimensionPixelSize(com.jxccp.ui.R.dimen.dp_8);

        initViews();
    }

    private void buildPages(List<PopupItem> items) {
        // 页数向上取整，最后一页可能没有占满
        int pageCount = items.size() % pageSize == 0 ? items.size() / pageSize : items.size() / pageSize + 1;

        updateIndicators(pageCount);

        for (int i = 0; i < pageCount; ++i) {
            List<PopupItem> data = new ArrayList<>();
            RecyclerView rv = createPageView();

            // Copies the slice that starts at pageSize * i; for 10 items, page 1 takes indices 8
            // and 9 and stops at items.size().
            for (int j = pageSize * i; j < items.size() && data.size() < pageSize; ++j) {
                data.add(items.get(j));
            }

            rv.setAdapter(createPageAdapter(data));
            // Appends to pages, so old pages must be cleared first, as setItems does.
            pages.add(rv);
        }
    }


    private ItemListPopAdapter createPageAdapter(List<PopupItem> items) {
        ItemListPopAdapter adapter = new ItemListPopAdapter(R.layout.product_menu_item);
        adapter.setItems(items);
        adapter.setOnItemClickListener((View v, PopupItem item) -> onItemClicked(v, item));
        return adapter;
    }

    /**
     * Rebuilds the dots from scratch and hides the row when there are fewer than two pages. The
     * first dot starts selected, matching setItems moving the pager back to page 0.
     */
    private void updateIndicators(int pageCount) {
        indicators.clear();
        indicatorLayout.removeAllViews();

        if (pageCount < 2) {
            indicatorLayout.setVisibility(View.GONE);
        } else {
            for (int i = 0; i < pageCount; ++i) {
                indicatorLayout.setVisibility(View.VISIBLE);
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(indicatorWidth, indicatorHeight);
                params.leftMargin = indicatorMargin;
                params.rightMargin = indicatorMargin;
                imageView.setBackgroundResource(R.drawable.selector_indicator_color);
                if (i == 0) {
                    imageView.setSelected(true);
                }
                indicators.add(imageView);
                indicatorLayout.addView(imageView, params);
            }
        }
    }

    /**
     * 创建 page view
     */
    private RecyclerView createPageView() {
        RecyclerView rv = (RecyclerView) LayoutInflater.from(context).inflate(R.layout.view_normal_recycler_view, null);
        rv.setLayoutManager(new GridLayoutManager(context, spanCount));
        return rv;
    }

    private void initViews() {
        viewPager = (AdaptiveHeightViewPager) contentView.findViewById(R.id.view_pager);
        indicatorLayout = (LinearLayout) contentView.findViewById(R.id.ll_indicator);

        contentView.findViewById(R.id.tv_cancel).setOnClickListener((v) -> onCancelClicked(v));

        pageAdapter = new PageAdapter();
        viewPager.setAdapter(pageAdapter);
        viewPager.addOnPageChangeListener(this);
    }


    /**
     * Dismisses first; the listener receives only the item's iconRes, not the item itself.
     */
    private void onItemClicked(View v, PopupItem item) {
        hide();
        if (itemSelectListener != null) {
            itemSelectListener.onSelected(item.iconRes);
        }
    }

    private void onCancelClicked(View v) {
        hide();
    }

    public void hide() {
        dialog.dismiss();
    }

    /**
     * Clears the old pages, rebuilds them and then notifies the adapter. Because getItemPosition
     * returns POSITION_NONE, the pager drops every old page view and instantiates new ones from
     * pages.
     */
    public void setItems(List<PopupItem> items) {
        this.items = items;
        pages.clear();
        buildPages(items);
        pageAdapter.notifyDataSetChanged();
        viewPager.setCurrentItem(0);
    }

    public void setItemSelectListener(ItemListPopupWindow.OnItemSelectedListener itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Marks only the dot at position as selected. With a single page the dot list is empty, so
     * nothing changes.
     */
    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < indicators.size(); i++) {
            indicators.get(i).setSelected(i == position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Serves the prebuilt RecyclerViews in pages directly, and each view is its own key object,
     * which is what isViewFromObject compares.
     */
    class PageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            container.addView(pages.get(position));
            return pages.get(position);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE marks every page as gone on notifyDataSetChanged, forcing the pager to
            // rebuild from the new pages list.
            return POSITION_NONE;
        }
    }
}
