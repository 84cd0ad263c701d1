/*
 * Lets the user pick products by category for the current cart: a left list of category filters,
 * an optional tab strip and grid for deeper categories, and a product list fragment that shows the
 * chosen category. initPage fills the filter list with fixed rows and asks for the real
 * categories, online from the product manager or offline from the sync manager, and onStart then
 * attaches the list fragment. Clicking a top-level row inserts its children as level-2 rows below
 * it, while a level-2 row with children fills the tab strip and grid instead. Every path ends in
 * selectCategory, whose selectedCategory the product fragment and the grid adapter read; the
 * filter adapter's two ids decide which list rows look selected.
 */
package com.cytatix.operator.biz.shoppingCart.shoppingCart.selectProduct;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.cytatix.operator.model.CategoryView;
import com.cytatix.operator.adapter.ViewPagerAdapter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.base.ScanActivity;
import com.cytatix.operator.biz.offline.product.OfflineProductListFragment;
import com.cytatix.operator.biz.product.list.SearchProductListFragment;
import com.cytatix.operator.biz.search.SearchActivity;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.ProductSearchCategoryList;
import com.cytatix.operator.utils.ActivityStackManager;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.KeyUtils;
import com.cytatix.operator.utils.ProductHelper;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.SimpleFragment;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class SelectProductActivity extends ScanActivity {

    @BindView(R.id.simple_actionbar)
    SimpleActionBar simpleActionbar;
    @BindView(R.id.rv_category_filter)
    RecyclerView rvCategoryFilter;
    @BindView(R.id.rv_three_level_category)
    RecyclerView rvThreeLevelCategory;
    @BindView(R.id.et_search)
    ClearableEditText searchEdit;
    @BindView(R.id.rl_three_level_category)
    RelativeLayout rlThreeLevelCategory;
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.bg)
    View bg;
    @Inject
    DataManager sessionManager;

    /**
     * Read from the "combo" intent extra; it changes the title and the search type and hides the
     * combo and bought rows.
     */
    private boolean isCombo;
    /**
     * Read from the "offline" intent extra; it picks the offline fragment and the sync manager as
     * the category source and drops the online-only filter rows.
     */
    private boolean isOffline;
    /**
     * Created once in onStart; the null check keeps a later onStart from adding a second fragment.
     */
    private Fragment productFragment;
    /**
     * The same object as productFragment, seen through CategoryView; selectCategory sends each
     * selection to it.
     */
    private CategoryView productListView;

    private CategoryFilterAdapter categoryFilterAdapter;
    private ThreeLevelCategoryAdapter threeLevelAdapter;
    private List<String> titles;
    private ArrayList<Fragment> fragments;
    /**
     * The list behind the tab strip and the grid, set in showSubCategories; tab and grid positions
     * index into it.
     */
    private List<Category> categories;
    /**
     * The current selection, which may be null for no filter; ThreeLevelCategoryAdapter compares
     * its id to paint the chosen cell red.
     */
    private Category selectedCategory;

    /**
     * Opens SearchActivity; the "number" extra is set only for a non-empty text, so a click on the
     * search box opens it blank while a key press opens it with that character.
     */
    private void startSearch(String searchText) {
        Intent intent = new Intent(this, SearchActivity.class);
        intent.putExtra("show_add_qty_view", true);
        if (!TextUtils.isEmpty(searchText)) {
            intent.putExtra("number", searchText);
        }
        SearchActivity.SearchType type = isOffline ? SearchActivity.SearchType.OFFLINE_PRODUCT : SearchActivity.SearchType.SEARCH_PRODUCT;
        // The search type follows isOffline, and the last argument is 7 in combo mode and 1
        // otherwise.
        SearchActivity.start(intent, this, type, isCombo ? 7 : 1);
    }

    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        super.initPage(savedInstanceState);
        setContentView(R.layout.activity_select_product);
        isCombo = getIntent().getBooleanExtra("combo", false);
        isOffline = getIntent().getBooleanExtra("offline", false);
        if (isCombo)
            simpleActionbar.setTitle(R.string.select_child_product);
        // With TYPE_NULL the box takes no typed input, so it works as a button that opens
        // SearchActivity, while key presses reach onKeyUp.
        searchEdit.setInputType(InputType.TYPE_NULL);
        searchEdit.requestFocus();

        rvThreeLevelCategory.addItemDecoration(new SpaceItemDecoration(10, 3));
        rvThreeLevelCategory.setLayoutManager(new GridLayoutManager(this, 3));
        threeLevelAdapter = new ThreeLevelCategoryAdapter();
        rvThreeLevelCategory.setAdapter(threeLevelAdapter);

        rvCategoryFilter.setLayoutManager(new LinearLayoutManager(this));
        rvCategoryFilter.setHasFixedSize(true);
        categoryFilterAdapter = new CategoryFilterAdapter();
        rvCategoryFilter.setAdapter(categoryFilterAdapter);
        // Listeners are bound after both adapters exist, because bindListeners registers on them.
        bindListeners();
        loadCategories();

        // Puts the fixed rows (All, Unclassified and the others) in place; each call of
        // setFilterCategories replaces the whole list through setNewData, including the call made
        // when loadCategories gets its result.
        setFilterCategories(null);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // A key whose code KeyUtils maps to a non-empty string starts a search with that string
        // and consumes the event; any other key goes to the superclass.
        String digit = KeyUtils.getKeyChar(keyCode);
        if (!TextUtils.isEmpty(digit)) {
            startSearch(digit);
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Combo mode sets the default price index from ProductHelper's default price type index
        // before the list is shown.
        if (isCombo) ProductHelper.setDefaultPriceIndex(ProductHelper.getDefaultPriceTypeIndex());
        if (productFragment == null) {
            if (!isOffline) {
                SearchProductListFragment productListFragment = new SearchProductListFragment();
                // Only the online fragment gets selectBoughtCategory as its init callback; the
                // offline fragment starts with no category picked here.
                productListFragment.setInitListener(this::selectBoughtCategory);
                productFragment = productListFragment;
            } else {
                OfflineProductListFragment productListFragment = new OfflineProductListFragment();
                productListFragment.setOfflineMode(true);
                productFragment = productListFragment;
            }
            // Both fragment types must implement CategoryView, or this cast throws.
            productListView = (CategoryView) productFragment;
            productListView.setSearching(true);
            ActivityStackManager.showFragment(getSupportFragmentManager(), productFragment, R.id.fragment_container);
        }
    }

    @OnClick({R.id.et_search, R.id.iv_drop, R.id.bg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_search:
                startSearch(null);
                break;
            case R.id.iv_drop:
                // The drop arrow opens the category grid with its dim background, and a tap on
                // that background closes both.
                setCategoryPanelVisibility(View.VISIBLE);
                break;
            case R.id.bg:
                setCategoryPanelVisibility(View.GONE);
                break;
        }
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    private void bindListeners() {

        simpleActionbar.setRightOnClickListener(this::onBackClicked);

        categoryFilterAdapter.setOnItemClickListener(this::onCategoryFilterItemClick);
        slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tabs exist only after showSubCategories has set categories, so the tab index
                // maps straight into that list.
                selectCategory(categories.get(position));
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        threeLevelAdapter.setOnItemClickListener(this::onThreeLevelItemClick);
    }

    /**
     * True when the product flag has bit 0x1000 set or the corp setting reports at least one
     * combined product; setFilterCategories uses it to add the combo row.
     */
    private boolean hasComboProduct() {
        CorporationManager corp = sessionManager.getCorporationManager();
        return (corp.getProductSettingRead().getProductFlag() & 0x1000L) != 0
                || corp.getCorpSettingRead().getCombineProductCount() > 0;
    }

    private void onBackClicked(Object object) throws Exception {
        onBackPressed();
    }

    private void onCategoryFilterItemClick(BaseQuickAdapter adapter, View view, int position) {
        Category category = categoryFilterAdapter.getItem(position);
        if (category != null) {
            if (category.categoryLevel == 0 || category.categoryLevel == 1) { // 一级分类、 二级分类
                //二次 点击
                if(category.categoryId == categoryFilterAdapter.getAllCategoryId()){
                    return;
                }
                // 全部删除三级分类
                boolean removeFlag = false;
                for (Iterator<Category> it = categoryFilterAdapter.getData().iterator(); it.hasNext(); ) {
                    Category cat = it.next();
                    if (cat.categoryLevel == 2) {
                        it.remove();
                        removeFlag = true;
                    }
                }
                if (removeFlag) {
                    //删除后，获取点击的下标
                    position = categoryFilterAdapter.getData().indexOf(category);
                }
                setCategoryPanelVisibility(View.GONE);
                rlThreeLevelCategory.setVisibility(View.GONE);
                categoryFilterAdapter.setAllCategoryId(category.categoryId);
                // -6 means no level-2 row is picked, so the adapter marks the clicked top-level
                // row itself.
                categoryFilterAdapter.setSelectedCategoryId(-6L);
                if (category.childrenCount > 0) {
                    loadSubCategories(category, position + 1);
                }
                selectCategory(category);
            } else { // 第三级分类
                if(category.categoryId == categoryFilterAdapter.getSelectedCategoryId()){
                    return;
                }
                setCategoryPanelVisibility(View.GONE);
                rlThreeLevelCategory.setVisibility(View.GONE);
                categoryFilterAdapter.setSelectedCategoryId(category.categoryId);
                if (category.childrenCount > 0) {
                    loadSubCategories(category, position);
                } else {

                    if (category.categoryId == -5L) {//全部
                        // The copy keeps the "All" row in the list at id -5, so it still matches
                        // selectedCategoryId, while the selection asks for the parent's id.
                        Category newCate = SerializeUtil.deepCopy(category);
                        newCate.categoryId = category.parentId;
                        category = newCate;
                    }
                    selectCategory(category);
                }
            }
            // Redraws every row, since both highlight ids may have changed.
            categoryFilterAdapter.notifyDataSetChanged();
        }
    }

    private void onThreeLevelItemClick(BaseQuickAdapter adapter, View view, int position) {
        Category category = threeLevelAdapter.getItem(position);
        if (category != null) {
            setCategoryPanelVisibility(View.GONE);
            // Grid cells and tabs come from the same list, so the grid position moves the pager to
            // the matching tab.
            viewPager.setCurrentItem(position);
            selectCategory(category);
        }
    }

    /**
     * Picks the initial selection. A cart whose customer is not a visitor, outside combo
     * mode, gets the bought pseudo-category (-7). Everyone else gets no category. This condition
     * must match the one in setFilterCategories that adds the bought row.
     */
    private void selectBoughtCategory() {
        // Any of the three conditions selects nothing, so the product list starts unfiltered.
        if (isCombo || sessionManager.getOrderManager().getCart() == null
                || sessionManager.getOrderManager().getCart().isVisitor()) {
            selectCategory(null);
            return;
        }
        Category category = new Category();
        category.categoryName = KpApp.getAppResources().getString(R.string.bought);
        category.categoryId = -7L;
        selectCategory(category);
    }

    /**
     * position is where level-1 children are inserted in the filter list; other levels ignore it
     * and build the tab strip.
     */
    private void loadSubCategories(Category category, int position) {
        if (!isOffline) {
            KpApp.getAppComponent().getDataManager().getProductManager().getCategoryProductCount(category, new Callback<List<Category>>() {
                @Override
                public void onSuccess(List<Category> subCategories) {
                    showSubCategories(subCategories, category, position);
                }

                @Override
                public void onError(Throwable t) {
                    // When the count request fails for a level-2 row, that row itself becomes the
                    // selection so the list still filters.
                    if (category.categoryLevel == 2) {
                        selectCategory(category);
                    }
                }
            });
        } else {
            KpApp.getAppComponent().getManagerRegistry().getProductSyncManager().queryChildCategories(category, new Callback<List<Category>>() {
                @Override
                public void onSuccess(List<Category> subCategories) {
                    // Works on a copy so that the row showSubCategories inserts does not change
                    // the list the callback received.
                    List<Category> newSubCategories = SerializeUtil.deepCopy(subCategories);
                    showSubCategories(newSubCategories, category, position);
                }

                @Override
                public void onError(Throwable t) {

                }
            });
        }
    }

    private void showSubCategories(List<Category> subCategories, Category category, int position) {
        // An empty child list changes nothing.
        if (subCategories.size() > 0) {
            // Level-1 children go into the filter list after an "All" row whose parentId lets the
            // click handler turn it back into the parent. No selectCategory call is needed here,
            // because the click handler already selected the parent.
            if (category.categoryLevel == 1) {
                Category allCategory = new Category();
                allCategory.categoryLevel = 2;
                allCategory.parentId = category.categoryId;
                allCategory.categoryId = -5;
                allCategory.categoryName = KpApp.getAppResources().getString(R.string.all);
                subCategories.add(0, allCategory);
                // The new "All" row starts marked, so it shows as chosen while the parent is
                // selected.
                categoryFilterAdapter.setSelectedCategoryId(allCategory.categoryId);
                categoryFilterAdapter.getData().addAll(position, subCategories);
                categoryFilterAdapter.notifyDataSetChanged();
            } else {
                rlThreeLevelCategory.setVisibility(View.VISIBLE);
                titles = new ArrayList<>();
                fragments = new ArrayList<>();
                categories = subCategories;

                for (int i = 0; i < categories.size(); i++) {
                    titles.add(categories.get(i).getTitle());
                    fragments.add(SimpleFragment.newInstance(subCategories.get(i).getTitle()));
                }
                ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), titles, fragments);
                viewPager.setCurrentItem(0);
                viewPager.setAdapter(adapter);
                // Keeps every tab page in memory, since the pages are built from titles alone.
                viewPager.setOffscreenPageLimit(fragments.size() - 1);
                slidingTabLayout.setViewPager(viewPager);
                slidingTabLayout.setCurrentTab(0);
                slidingTabLayout.notifyDataSetChanged();
                threeLevelAdapter.setNewData(categories);
                selectCategory(categories.get(0));
            }
        }
    }

    private void loadCategories() {
        if (!isOffline) {
            addDisposable(KpApp.getAppComponent().getDataManager().getProductManager().initProductFilter(new Callback<ProductSearchCategoryList>() {
                @Override
                public void onSuccess(ProductSearchCategoryList categories) {
                    List<Category> categoryList = null;
                    if (categories != null) {
                        categoryList = new ArrayList<>(categories.categoryList);
                    }
                    setFilterCategories(categoryList);
                }

                @Override
                public void onError(Throwable t) {

                }
            }));
        } else {
            KpApp.getAppComponent().getManagerRegistry().getProductSyncManager().queryChildCategories(null, new Callback<List<Category>>() {
                @Override
                public void onSuccess(List<Category> subCategories) {
                    // The same copy as in loadSubCategories, because setFilterCategories inserts
                    // rows into the list it is given.
                    List<Category> newSubCategories = SerializeUtil.deepCopy(subCategories);
                    setFilterCategories(newSubCategories);
                }

                @Override
                public void onError(Throwable t) {

                }
            });
        }
    }

    private void selectCategory(Category category) {
        selectedCategory = category;
        // The "All" row (-4) sends null to the product list, meaning no category filter; every
        // other value is passed as is.
        if (selectedCategory != null && selectedCategory.categoryId == -4L) {
            productListView.setCategory(null);
        } else {
            productListView.setCategory(selectedCategory);
            // The grid must be redrawn because its cells compare against selectedCategory.
            if (threeLevelAdapter != null)
                threeLevelAdapter.notifyDataSetChanged();
        }
    }

    private void setFilterCategories(List<Category> categoryList) {
        // A null list gives only the fixed rows. Example: online, not combo, a non-visitor cart,
        // no cloud and no combo products gives [Bought, All, ...loaded..., Unclassified, Stock
        // more, Stock less].
        if (categoryList == null) categoryList = new ArrayList<>();

        Category allCategory = new Category();
        allCategory.categoryName = KpApp.getAppResources().getString(R.string.all);
        allCategory.categoryId = -4L;
        categoryList.add(0, allCategory);
        // Same cart condition as selectBoughtCategory, with isOffline added; making the bought row
        // the allCategoryId row marks it to match the selection that method makes.
        if (!isCombo && !isOffline && sessionManager.getOrderManager().getCart() != null && !sessionManager.getOrderManager().getCart().isVisitor()) {
            Category boughtCategory = new Category();
            boughtCategory.categoryName = KpApp.getAppResources().getString(R.string.bought);
            boughtCategory.categoryId = -7L;
            categoryList.add(0, boughtCategory);
            categoryFilterAdapter.setAllCategoryId(boughtCategory.categoryId);
        }
        Category untagCategory = new Category();
        untagCategory.categoryName = KpApp.getAppResources().getString(R.string.unclassified);
        untagCategory.categoryId = -1L;
        categoryList.add(untagCategory);
        // All rows added from here on appear only online, after the loaded categories and
        // Unclassified.
        if (!isOffline) {
            //根据【是否开启云仓】等显示不同分类
            if (!isCombo && hasComboProduct()) {
                Category comboProduct = new Category();
                comboProduct.categoryName = KpApp.getAppResources().getString(R.string.combo_product);
                comboProduct.categoryId = 64L;
                categoryList.add(comboProduct);
            }
            if (CorpDataUtils.getCorpRead().isHasCloud()) {
                Category storeOnline = new Category();
                storeOnline.categoryName = KpApp.getAppResources().getString(R.string.store_online);
                storeOnline.categoryId = 1L;
                Category storeOffline = new Category();
                storeOffline.categoryName = KpApp.getAppResources().getString(R.string.store_offline);
                storeOffline.categoryId = 0L;
                categoryList.add(storeOnline);
                categoryList.add(storeOffline);

                Category recommendProduct = new Category();
                recommendProduct.categoryName = KpApp.getAppResources().getString(R.string.recommend_product);
                recommendProduct.categoryId = 2L;
                categoryList.add(recommendProduct);
            }
            Category stockIn = new Category();
            stockIn.categoryName = KpApp.getAppResources().getString(R.string.stock_more);
            stockIn.categoryId = -3L;
            categoryList.add(stockIn);
            Category lowStock = new Category();
            lowStock.categoryName = KpApp.getAppResources().getString(R.string.stock_less);
            lowStock.categoryId = -2L;
            categoryList.add(lowStock);
        }
        categoryFilterAdapter.setNewData(categoryList);
    }

    /**
     * Shows or hides the dim background and the grid together; the tab strip container is
     * controlled separately.
     */
    private void setCategoryPanelVisibility(int visibility) {
        bg.setVisibility(visibility);
        rvThreeLevelCategory.setVisibility(visibility);
    }


    /**
     * Inner class that draws filter rows; allCategoryId marks the chosen top-level row and
     * selectedCategoryId the chosen level-2 row.
     */
    class CategoryFilterAdapter extends BaseQuickAdapter<Category, BaseViewHolder> {

        /**
         * Defaults to the All row's id, so All is marked until a row is clicked or the bought row
         * takes over.
         */
        private long allCategoryId = -4L;
        private long selectedCategoryId = -6;

        CategoryFilterAdapter() {
            super(R.layout.adapter_category_filter_item1, null);
        }

        private void setBold(boolean isBold, TextView... textViews) {
            for (TextView textView : textViews) {
                textView.getPaint().setFakeBoldText(isBold);
            }
        }

        @Override
        protected void convert(BaseViewHolder helper, Category item) {
            TextView tvSelected = helper.getView(R.id.tv_selected);
            TextView tvCategoryName = helper.getView(R.id.tv_category_name);
            LinearLayout llCategoryFilter = helper.getView(R.id.ll_category_filter);
            tvCategoryName.setText(item.categoryName);

            // Bold for either the top-level pick or the level-2 pick, whichever the row matches.
            setBold(allCategoryId == item.categoryId || selectedCategoryId == item.categoryId, tvCategoryName);
            @ColorRes int textColor = -1;
            @DrawableRes int bgColor = -1;
            switch (item.categoryLevel) {
                case 0:
                case 1:
                    bgColor = allCategoryId == item.categoryId ? com.jxccp.ui.R.color.white : R.color.color_EBEBEB;
                    // Top-level rows turn red only while no level-2 row is picked; after that the
                    // level-2 row turns red and its parent keeps only the white background.
                    textColor = allCategoryId == item.categoryId && selectedCategoryId == -6L ? R.color.lepiRed : R.color.black;
                    break;
                case 2:
                    bgColor = com.jxccp.ui.R.color.white;
                    textColor = selectedCategoryId == item.categoryId ? R.color.lepiRed : R.color.color_7F7F7F;
                    break;
            }
            llCategoryFilter.setBackgroundResource(bgColor);
            // The marker follows the same rule as the red text: the top-level pick without a
            // sub-pick, or the picked level-2 row.
            tvSelected.setVisibility( (allCategoryId == item.categoryId && selectedCategoryId == -6L) || selectedCategoryId == item.categoryId ? View.VISIBLE : View.INVISIBLE);
            tvCategoryName.setTextColor(ContextCompat.getColor(tvCategoryName.getContext(), textColor));
        }

        public long getAllCategoryId() {
            return allCategoryId;
        }

        public long getSelectedCategoryId() {
            return selectedCategoryId;
        }

        public void setAllCategoryId(long allCategoryId) {
            this.allCategoryId = allCategoryId;
        }

        public void setSelectedCategoryId(long selectedCategoryId) {
            this.selectedCategoryId = selectedCategoryId;
        }
    }

    /**
     * Draws the grid cells; being an inner class, it reads the activity's selectedCategory
     * directly.
     */
    class ThreeLevelCategoryAdapter extends BaseQuickAdapter<Category, BaseViewHolder> {
        ThreeLevelCategoryAdapter() {
            super(R.layout.adapter_three_level_category, null);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, Category item) {
            TextView tvCategoryName = helper.getView(R.id.tv_category_name);
            tvCategoryName.setText(item.categoryName);
            @ColorRes int textColor = selectedCategory != null && item.categoryId == selectedCategory.categoryId ?
                    R.color.lepiRed : R.color.black;
            tvCategoryName.setTextColor(ContextCompat.getColor(tvCategoryName.getContext(), textColor));
        }
    }
}
