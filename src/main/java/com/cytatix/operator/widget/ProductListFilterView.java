/*
 * Renders a filter bar with three tappable areas: category, sort and "more filters". Each tap
 * opens a popup or a right-side dialog, stores the choice in this view, and reports it through
 * OnItemSelectListener. The sourceMode set by setFilterMode decides which sort options, filter
 * sections, price choices and synthetic categories appear, and most lists are built lazily and
 * cached until cleared. The constructor registers the view on EventBus, so release() must be
 * called to unregister it and dispose RxJava work. Cart, warehouse and product-attribute events
 * rebuild the price, warehouse, brand and manufacturer sections of the cached filter list.
 */
package com.cytatix.operator.widget;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cytatix.operator.AppConfig;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.data.OrderManager;
import com.cytatix.operator.data.StringCache;
import com.cytatix.operator.k.presenter.OfflineOrderManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.image.SortableOptionItem;
import com.cytatix.operator.log.Logger;
import com.cytatix.operator.model.SelectableItem;
import com.cytatix.operator.model.SortableItem;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.CommonListSelect;
import com.cytatix.operator.pojo.CommonSelect;
import com.cytatix.operator.pojo.CustomerTag;
import com.cytatix.operator.pojo.OfflineSaleEntity;
import com.cytatix.operator.pojo.ProAttrConstEntity;
import com.cytatix.operator.pojo.ProductSearchCategoryList;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.ActivityStackManager;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ProductHelper;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.widget.filter.FilterItem;
import com.cytatix.operator.widget.filter.FilterRightDialog;
import com.cytatix.operator.widget.popwindow.CategoryPopupWindow;
import com.cytatix.operator.widget.popwindow.MixedSelectPopup;
import com.branovo.operator.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Handles clicks on its own three areas via onClick, which switches on the view id.
 */
public class ProductListFilterView extends FrameLayout implements View.OnClickListener {

    private ConstraintLayout categoryLayout;
    private ConstraintLayout sortLayout;
    private ConstraintLayout filterMoreLayout;

    private TextView categoryText;
    private TextView sortText;

    private OnItemSelectListener itemSelectListener;
    /**
     * Once getSortList has built the list, this points to one of its entries, so setting its
     * selected flag or sort type also changes what the sort popup shows.
     */
    private SortableOptionItem lastSortKey; // 选中的排序方式
    /**
     * Set only through setCategory; null is shown as the "all categories" text.
     */
    private Category lastCategory;
    /**
     * Set only by getWarehouseList, to the warehouse whose id matches the stored one; it keeps its
     * old value when no warehouse matches.
     */
    private Warehouse lastWarehouse;
    /**
     * Built lazily by getFilterEntityList, and rebuilt whenever it is null or empty. It is
     * replaced wholesale by onFilterConfirmed and restoreFilterState. The dialog only ever edits a
     * deep copy, so this list changes only on confirm.
     */
    private List<FilterItem> filterItems;
    /**
     * Cached sort options; getSortList rebuilds them only while the list is empty.
     */
    private List<SortableItem> sortKeys;
    /**
     * Cached warehouse options; refreshWarehouseFilter empties the list to force a reload on the
     * next getWarehouseList call.
     */
    private List<Warehouse> warehouses;

    /**
     * Created on the first category tap and reused afterwards.
     */
    private CategoryPopupWindow categoryPopup;
    /**
     * Created once in initView through setupSortPopup.
     */
    private MixedSelectPopup sortPopup;
    /**
     * Created on the first "more filters" tap and reused, so its listeners are attached only once.
     */
    private FilterRightDialog filterDialog;

    // 商品筛选的样式模式
    private int sourceMode;
    /**
     * Read only by buildCategoryList, so a change affects only categories built after it.
     */
    private boolean comboFilterEnabled = true;

    /**
     * Created on the first addSubscription and disposed by release.
     */
    private CompositeDisposable subscriptions;

    /**
     * Both constructors share initView, passing 0 as the default style attribute.
     */
    public ProductListFilterView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public ProductListFilterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    /**
     * Empty hook that initView runs before inflating.
     */
    private void preInit(Context context, AttributeSet attrs, int defStyleAttr) {
    }

    /**
     * Inflates the layout into this view and wires the three click areas. It then builds the sort
     * popup and registers for events, all while sourceMode is still its default 0.
     */
    private void initView(final Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        preInit(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        View originView = inflater.inflate(R.layout.view_product_list_filter, this);
        categoryText = originView.findViewById(R.id.tv_category);
        sortText = originView.findViewById(R.id.tv_sort);
        categoryLayout = originView.findViewById(R.id.rl_category);
        sortLayout = originView.findViewById(R.id.rl_sort);
        filterMoreLayout = originView.findViewById(R.id.rl_filter_more);

        // 设置点击事件
        categoryLayout.setOnClickListener(this);
        sortLayout.setOnClickListener(this);
        filterMoreLayout.setOnClickListener(this);

        // Placeholder label of "create time" plus "descending"; setupSortPopup overwrites it right
        // away through setSortKey with the restored sort key.
        String title = getContext().getString(R.string.create_time) + getContext().getString(R.string.desc_order);
        sortText.setText(title);
        // Builds the sort list now, which also sets lastSortKey, so the setSortKey call inside can
        // show it.
        setupSortPopup();

        // 注册eventBus事件
        EventBus.getDefault().register(this);
    }

    /**
     * 设置商品过滤的模式
     *
     * @param mode               模式值
     * @param hideProductLibrary 是否隐藏分类的过滤
     * @param filterCombine      是否显示组合商品分类
     */
    public void setFilterMode(int mode, boolean hideProductLibrary, boolean filterCombine) {
        // getFilterEntityList, getPriceList and buildCategoryList read sourceMode later. Call this
        // before the first tap, because filter sections that were already built are not rebuilt
        // here.
        sourceMode = mode;
        comboFilterEnabled = filterCombine;
        // Only hides the area; passing false never makes a hidden category area visible again.
        if (hideProductLibrary) {
            categoryLayout.setVisibility(GONE);
        }

        // The sort list was built in the constructor while sourceMode was still 0, so it contains
        // the price sort. This removes it for modes 1 and 6.
        if (sourceMode == 1 || sourceMode == 6) {
            // 移除价格排序
            removePriceSortIfUnsupported();
        }
    }

    /**
     * True when bit 0x1000 of the product flag is set, or when the corporation already has at
     * least one combined product.
     */
    private boolean isComboProductEnabled() {
        boolean comboAllow = (CorpDataUtils.getProductSettingRead().getProductFlag() & 0x1000L) != 0;
        return comboAllow || CorpDataUtils.getCorpSetting().getCombineProductCount() > 0;
    }

    /**
     * 移除 价格 排序
     */
    public void removePriceSortIfUnsupported() {
        // sortPopup is created in initView, so it is null only if this runs before that point.
        if (sortPopup == null) {
            return;
        }

        // This is the popup's own data list, so removing from it changes the options shown. The
        // break right after the remove stops the for-each loop from advancing over the modified
        // list.
        List<SortableItem> sortList = sortPopup.getData();
        for (SortableItem sortableItem : sortList) {
            if (((SortableOptionItem) sortableItem).getSubtitle().equals("price")) {
                sortList.remove(sortableItem);
                break;
            }
        }

        // If price was the active sort, fall back to the first entry, which getSortList adds as
        // create time, and set it to descending (sort type 1). Only the label is updated; no
        // listener call is made here.
        if (lastSortKey.getSubtitle().equals("price")) {
            lastSortKey = (SortableOptionItem) sortList.get(0);
            lastSortKey.setSelected(true);
            lastSortKey.setSortType(1);

            setSortKey(lastSortKey);
        }
    }

    /**
     * 刷新价格列表
     */
    public void refreshPriceFilter() {
        // Element 0 is the option list and element 1 is the selected position; both replace the
        // data of section 0, if that section exists.
        Object[] priceArray = getPriceList();
        updateFilterItem(0, (List<?>) priceArray[0], (int) priceArray[1]);
    }

    public void refreshWarehouseFilter() {
        // Emptying the cache makes getWarehouseList reload the warehouses and restore their
        // selection. Section 6 is then updated with selected index -1.
        if (warehouses != null) {
            warehouses.clear();
        }
        updateFilterItem(6, getWarehouseList(), -1);
    }

    protected void addSubscription(Disposable subscribe) {
        if (subscriptions == null) {
            subscriptions = new CompositeDisposable();
        }
        subscriptions.add(subscribe);
    }

    /**
     * Pairs with the EventBus registration in initView; call it once the view is no longer used.
     */
    public void release() {
        clearSubscriptions();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 初始化排序弹窗
     */
    public void setupSortPopup() {
        // Builds the popup only once. getSortList runs first and sets lastSortKey, which
        // setSortKey then shows.
        if (sortPopup == null) {
            // 菜单 PopupWindow
            sortPopup = new MixedSelectPopup(getContext(), getSortList());
            sortPopup.setSelectListener(this::onSortItemSelected);
            // 初次设置排序方式
            setSortKey(lastSortKey);
        }
    }

    /**
     * 获取右侧过滤栏目的数据
     */
    public List<FilterItem> getFilterEntityList() {
        // Each section gets a fixed category id from 0 to 9. updateFilterItem, onFilterConfirmed
        // and refreshBrandFilters find sections by that id, so the ids must stay in step with
        // those methods.
        if (filterItems == null || filterItems.isEmpty()) {
            filterItems = new ArrayList<>();

            // Both price sections need the product permission bit 64 and one of modes 1, 6, 7 or
            // 8.
            if (AuthorityUtils.canProduct(64L)
                    && (sourceMode == 1
                    || sourceMode == 6
                    || sourceMode == 7
                    || sourceMode == 8)) {
                Object[] priceObj = getPriceList();
                int index = (int) priceObj[1];
                List<SelectableItem> priceList = (List<SelectableItem>) priceObj[0];
                // A single price option offers no real choice, so the section needs at least two.
                boolean priceVisible = priceList.size() > 1;

                // 下单模式下 根据权限来显示可售价格
                priceVisible = priceVisible && (sourceMode != 1 || AuthorityUtils.canOrder(512L));
                if (priceVisible) {
                    FilterItem filterItem = FilterItem.Builder.of(0)
                            .title(getStringRes(R.string.filter_price_type))
                            .canDeselect(false)
                            .expanded(index > FilterItem.DEFAULT_PAGE_SIZE - 1)
                            .data(priceList)
                            .selectedIndex(index)
                            .build();
                    filterItems.add(filterItem);
                }

                // 设置价格范围的数据
                List<CommonSelect> priceExtentList = new ArrayList<>();
                // One range entry carries the low and high labels and their error hints. Unlike
                // the stock range (7), negative values are rejected, and decimals are allowed.
                priceExtentList.add(new CommonSelect(getStringRes(R.string.lowest_price), getStringRes(R.string.highest_price),
                        getStringRes(R.string.lowest_price_error_hint), getStringRes(R.string.highest_price_error_hint)));
                FilterItem filterItem = FilterItem.Builder.of(1)
                        .title(getStringRes(R.string.price_extent))
                        .type(1)
                        .data(priceExtentList)
                        .negativeAllowed(false)
                        .decimalInput(true)
                        .build();
                filterItems.add(filterItem);
            }

            // 云店上下架过滤
            if (CorpDataUtils.getCorpRead().isHasCloud()) {
                List<CommonListSelect> selectList = new ArrayList<>();
                selectList.add(new CommonListSelect(1, getStringRes(R.string.online_product)));
                selectList.add(new CommonListSelect(0, getStringRes(R.string.offline_product)));

                FilterItem filterItem = FilterItem.Builder.of(2)
                        .title(getStringRes(R.string.cloud_store_off_shelves))
                        .multiple(true)
                        .data(selectList)
                        .build();
                filterItems.add(filterItem);
            }

            // 同步商品过滤
            if ((CorpDataUtils.getProductSettingRead().getShowFlag() & 1L) != 0) {
                List<CommonListSelect> selectList = new ArrayList<>();
                selectList.add(new CommonListSelect(-8, getStringRes(R.string.synchronized_)));
                selectList.add(new CommonListSelect(-9, getStringRes(R.string.unsynchronized)));

                FilterItem filterItem = FilterItem.Builder.of(3)
                        .title(getStringRes(R.string.product_sync))
                        .multiple(true)
                        .data(selectList)
                        .build();
                filterItems.add(filterItem);
            }

            // 开启批次后过滤
            if (CorpDataUtils.getProductSettingRead().getBatchSettingStatus() != 4 && sourceMode != 7) {
                List<CommonListSelect> selectList = new ArrayList<>();
                selectList.add(new CommonListSelect(-10, getStringRes(R.string.open)));
                selectList.add(new CommonListSelect(-11, getStringRes(R.string.close)));
                FilterItem filterItem = FilterItem.Builder.of(4)
                        .title(getStringRes(R.string.batch_state))
                        .multiple(true)
                        .data(selectList)
                        .build();
                filterItems.add(filterItem);
            }

            // 添加商品来源过滤
            if (!AppConfig.isDebug() && (CorpDataUtils.getProductSettingRead().getShowFlag() & 2L) != 0) {
                List<CommonListSelect> selectList = new ArrayList<>();
                selectList.add(new CommonListSelect(0, getStringRes(R.string.manually_create)));
                selectList.add(new CommonListSelect(5, getStringRes(R.string.upstream_synchronization)));
                selectList.add(new CommonListSelect(1, getStringRes(R.string.ai_add_product)));

                FilterItem filterItem = FilterItem.Builder.of(5)
                        .title(getStringRes(R.string.product_source))
                        .multiple(true)
                        .data(selectList)
                        .build();
                filterItems.add(filterItem);
            }

            // 多仓库过滤
            if (!AppConfig.isDebug()
                    && CorpDataUtils.isBatchEnabled()
                    && KpApp.getAppComponent().getModuleChecker().isModule1Enabled()) {
                List<Warehouse> warehouseList = getWarehouseList();
                int warehouseIndex = 0;
                // The selected position is searched only when the list is longer than one page;
                // otherwise it stays 0 and the section starts collapsed. The position decides
                // expansion only and is not passed as a selected index.
                if (warehouseList.size() > FilterItem.DEFAULT_PAGE_SIZE) {
                    for (int i = 0; i < warehouseList.size(); i++) {
                        if (warehouseList.get(i).getSelected()) {
                            warehouseIndex = i;
                            break;
                        }
                    }
                }
                FilterItem filterItem = FilterItem.Builder.of(6)
                        .title(getStringRes(com.jxccp.ui.R.string.warehouse))
                        .expanded(warehouseIndex > FilterItem.DEFAULT_PAGE_SIZE - 1)
                        .data(warehouseList)
                        .build();
                filterItems.add(filterItem);
            }

            // 库存过滤
            if (!AppConfig.isDebug() && KpApp.getAppComponent().getModuleChecker().isModule1Enabled()) {
                List<CommonSelect> inventoryList = new ArrayList<>();
                inventoryList.add(new CommonSelect(getStringRes(R.string.lowest_stock), getStringRes(R.string.highest_stock),
                        getStringRes(R.string.lowest_stock_error_hint), getStringRes(R.string.highest_stock_error_hint)));
                FilterItem filterItem = FilterItem.Builder.of(7)
                        .title(getStringRes(R.string.stock_extent))
                        .negativeAllowed(true)
                        .type(1)
                        .data(inventoryList)
                        .build();
                filterItems.add(filterItem);
            }

            // 品牌过滤
            if (ProductHelper.isAttrEnabled("productBrand")) {
                List<ProAttrConstEntity> brandList = CorpDataUtils.getBrands();
                if (!brandList.isEmpty()) {
                    FilterItem filterItem = FilterItem.Builder.of(8)
                            .title(getStringRes(R.string.print_prod_brand))
                            .multiple(true)
                            .data(brandList)
                            .build();
                    filterItems.add(filterItem);
                }
            }

            // 制造商过滤
            if (ProductHelper.isAttrEnabled("productManufacturer")) {
                List<ProAttrConstEntity> manufacturer = CorpDataUtils.getManufacturers();
                if (!manufacturer.isEmpty()) {
                    FilterItem filterItem = FilterItem.Builder.of(9)
                            .title(getStringRes(R.string.manufacturer))
                            .multiple(true)
                            .data(manufacturer)
                            .build();
                    filterItems.add(filterItem);
                }
            }
        }
        return filterItems;
    }

    private void clearSubscriptions() {
        if (subscriptions != null) {
            subscriptions.dispose();
        }
    }

    /**
     * Stores the chosen option, tells the listener, then updates the label.
     */
    private void onSortItemSelected(int pos, SortableItem sortableItem) {
        lastSortKey = (SortableOptionItem) sortableItem;

        if (itemSelectListener != null) {
            itemSelectListener.onSortSelected(lastSortKey);
        }

        setSortKey(lastSortKey);
    }

    /**
     * Updates the label and the popup's highlighted entry before closing the popup and notifying
     * the listener.
     */
    private void onCategoryPicked(Category category) {
        setCategory(category);
        categoryPopup.selectCategory(category);
        categoryPopup.dismiss();
        if (itemSelectListener != null) {
            itemSelectListener.onCategorySelected(category);
        }
    }

    /**
     * data is the dialog's edited copy, and every element is cast to FilterItem. Keeping it makes
     * the next dialog open with the confirmed state. The selected price is applied in modes 1, 6
     * and 7 only; mode 8 just reports the change.
     */
    private void onFilterConfirmed(List data) {
        // 保存选中的项
        filterItems = data;
        if (sourceMode == 1 || sourceMode == 6 || sourceMode == 7) {
            for (Object filter : data) {
                FilterItem filterItem = (FilterItem) filter;
                if (filterItem.getCategory() == 0) {
                    applySelectedPrice(filterItem);
                    break;
                }
            }
        }

        if (itemSelectListener != null) {
            itemSelectListener.onFilterChanged(data);
        }
    }

    /**
     * 操作选中的价格及其类型
     */
    private void applySelectedPrice(FilterItem filterItem) {
        // A selected PriceType gives its index, no tag (0) and ratio 1.0. Any other selected item
        // is cast to CustomerTag, which supplies its tag id, price ratio and price index.
        int priceIndex;
        long tagId;
        double tagRatio;
        for (SelectableItem item : (List<SelectableItem>) filterItem.getData()) {
            if (item.getSelected()) {
                if (item instanceof ProductSetting.PriceType) {
                    ProductSetting.PriceType priceType = (ProductSetting.PriceType) item;
                    priceIndex = priceType.index;
                    tagId = 0;
                    tagRatio = 1.0;
                } else {
                    CustomerTag customerTag = (CustomerTag) item;
                    tagId = customerTag.tagId;
                    tagRatio = customerTag.priceRatio;
                    priceIndex = customerTag.priceIndex;
                }

                // In mode 1 the choice is cached for getPriceList, and a tag id of 0 is stored as
                // an empty string so getPriceList treats it as "no tag". The loop stops after the
                // first selected item in this mode.
                if (sourceMode == 1) {
                    // 下单时缓存选中的价格
                    StringCache.getInstance().put("shoppingCartPriceIndex", priceIndex + "", false);
                    StringCache.getInstance().put("shoppingCartPriceTagId", (tagId == 0) ? "" : tagId + "", false);
                    StringCache.getInstance().put("shoppingCartPriceTagRatio", tagRatio + "", false);
                    // When AppConfig.isDebug() is false, the online cart fields are changed and a
                    // CartUpdateEvent is posted. Otherwise only a CartLoadTask is posted.
                    if (!AppConfig.isDebug()) {
                        // 线上模式
                        ShoppingCart cart = KpApp.getAppComponent().getDataManager().getOrderManager().getCart();
                        cart.customerDefaultPriceIndex = priceIndex;
                        cart.customerTagId = tagId;
                        cart.customerTagPriceRatio = tagRatio;
                        // 广播价格变更事件
                        OrderManager.CartUpdateEvent priceUpdateEvent = new OrderManager.CartUpdateEvent(cart);
                        EventDispatcher.getInstance().postEvent(priceUpdateEvent);
                    } else {
                        // 线下模式
                        EventDispatcher.getInstance().postEvent(new OfflineOrderManager.CartLoadTask());
                    }
                    break;
                } else if (sourceMode == 6 || sourceMode == 7) {
                    // 其他模式下设置默认价格类型
                    ProductHelper.setDefaultPriceIndex(priceIndex);
                }
            }
        }
    }

    /**
     * Creates and wires the popup on the first tap. Every tap then shows the popup and, where
     * allowed, reloads its categories.
     */
    private void showCategoryPopup() {
        if (categoryPopup == null) {
            categoryPopup = new CategoryPopupWindow(getContext());
            categoryPopup.setOnCategorySelectListener(this::onCategoryPicked);
        }

        refreshCategoryPopup(true);
    }

    /**
     * With categories present, this shows the popup at once; when isUpdate is true and
     * AppConfig.isDebug() is false, it also reloads them without showing again. With no
     * categories, it shows only after loading. Trace of a first tap: empty list, load with showPop
     * true, buildCategoryList, refresh with false, list now non-empty, popup shown, and no further
     * load.
     */
    private void refreshCategoryPopup(boolean isUpdate) {
        List<Category> popupList = categoryPopup.getCategoryList();
        // 已有分类时直接显示
        if (popupList != null && !popupList.isEmpty()) {
            categoryPopup.show(ActivityStackManager.getInstance().getLastActivity(), categoryLayout);
            // 重新加载分类列表信息
            if (isUpdate && !AppConfig.isDebug()) {
                loadCategoriesFromServer(false);
            }
        } else if (isUpdate) {
            loadCategoriesFromServer(true);
        }
    }

    /**
     * 加载商品分类
     *
     * @param showPop true加载完成后显示列表
     */
    private void loadCategoriesFromServer(boolean showPop) {
        // Online categories come from the product manager. Offline ones come from the sync
        // manager's child categories of a null parent.
        if (!AppConfig.isDebug()) {
            // 线上模式
            KpApp.getAppComponent().getDataManager().getProductManager().initProductFilter(new Callback<ProductSearchCategoryList>() {
                @Override
                public void onError(Throwable e) {
                    fallbackCategories(showPop);
                }

                @Override
                public void onSuccess(ProductSearchCategoryList result) {
                    // The server list is modified in place by buildCategoryList.
                    buildCategoryList(showPop, result.categoryList);
                }
            });
        } else {
            // 线下模式
            KpApp.getAppComponent().getManagerRegistry().getProductSyncManager().queryChildCategories(null, new Callback<List<Category>>() {
                @Override
                public void onError(Throwable e) {
                    fallbackCategories(showPop);
                }

                @Override
                public void onSuccess(List<Category> result) {
                    // The offline result is deep-copied so the synthetic entries added by
                    // buildCategoryList go into the copy, not the list the callback handed over.
                    buildCategoryList(showPop, SerializeUtil.deepCopy(result));
                }
            });
        }
    }

    /**
     * Errors during a background reload (showPop false) are ignored and the current list stays.
     * Otherwise the popup shows the existing categories, or only the synthetic entries when there
     * are none.
     */
    private void fallbackCategories(boolean showPop) {
        if (showPop) {
            List<Category> popupList = categoryPopup.getCategoryList();
            // 已有分类时直接显示
            if (popupList != null && !popupList.isEmpty()) {
                refreshCategoryPopup(false);
            } else {
                buildCategoryList(true, new ArrayList<>());
            }
        }
    }

    /**
     * Adds synthetic entries around the loaded list, which must therefore be mutable. Example:
     * server returns [A, B] in mode 1 with combos enabled and cloud on, giving [All(-4), A, B,
     * Unclassified(-1), Combo(64), Recommended(2)].
     */
    private void buildCategoryList(boolean showPop, List<Category> result) {
        Category all = new Category();
        all.categoryName = KpApp.getAppResources().getString(R.string.all_category);
        all.categoryId = -4L;
        result.add(0, all);

        Category unregistered = new Category();
        unregistered.categoryName = KpApp.getAppResources().getString(R.string.unclassified);
        unregistered.categoryId = -1L;
        result.add(unregistered);

        // 增加组合商品分类
        if (comboFilterEnabled
                && (sourceMode == 1 || sourceMode == 6 || sourceMode == 8)
                && isComboProductEnabled()) {
            Category getRidOfCategory = new Category();
            getRidOfCategory.categoryName = KpApp.getAppResources().getString(R.string.combo_product);
            getRidOfCategory.categoryId = 64L;
            result.add(getRidOfCategory);
        }

        if (CorpDataUtils.getCorpRead().isHasCloud()) {
            Category recommendProduct = new Category();
            recommendProduct.categoryName = KpApp.getAppResources().getString(R.string.recommend_product);
            recommendProduct.categoryId = 2L;
            result.add(recommendProduct);
        }

        categoryPopup.setCategories(result);
        if (showPop) {
            refreshCategoryPopup(false);
        }
    }

    /**
     * Forwards dismissal whether or not the filter was confirmed.
     */
    private void onDialogDismissed(DialogInterface dialog) {
        if (itemSelectListener != null) {
            itemSelectListener.onFilterDismissed();
        }
    }

    /**
     * The dialog gets a deep copy of the sections, so closing it without confirming leaves
     * filterItems unchanged.
     */
    private void showFilterDialog() {
        if (filterItems == null || filterItems.isEmpty()) {
            filterItems = getFilterEntityList();
        }
        if (filterDialog == null) {
            // The dialog is bound to the top activity at the time of the first tap.
            filterDialog = new FilterRightDialog(ActivityStackManager.getInstance().getLastActivity());
            filterDialog.setConfirmListener(this::onFilterConfirmed);
            filterDialog.setOnDismissListener(this::onDialogDismissed);
        }
        filterDialog.setFilters(SerializeUtil.deepCopy(filterItems));
        filterDialog.show();
    }

    /**
     * 设置排序依据
     *
     * @param sortKey 排序对象
     */
    public void setSortKey(SortableOptionItem sortKey) {
        // Changes only the label and never lastSortKey. Sort type 1 shows "descending" and any
        // other value shows "ascending"; non-sortable options show the title alone. Example:
        // create time with type 1 shows the create-time title followed by the descending text.
        String subtitle = "";
        String sortKind = "";
        if (sortKey.getSortType() == 1) {
            sortKind = getContext().getString(R.string.desc_order);
        } else {
            sortKind = getContext().getString(R.string.asc_order);
        }
        if (sortKey.isSortable()) {
            subtitle = sortKey.getTitle() + sortKind;
        } else {
            subtitle = sortKey.getTitle();
        }
        sortText.setText(subtitle);
    }

    /**
     * A null category shows the "all categories" text.
     */
    public void setCategory(Category category) {
        lastCategory = category;
        if (categoryText != null) {
            categoryText.setText(category != null ? category.categoryName : getStringRes(R.string.all_category));
        }
    }

    /**
     * 恢复分类和过滤条件
     *
     * @param category 分类
     * @param filters  过滤条件
     */
    public void restoreFilterState(Category category, List<FilterItem> filters) {
        // The list is kept as given, not copied; passing null or an empty list makes the next
        // getFilterEntityList rebuild the sections.
        setCategory(category);
        this.filterItems = filters;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_category:
                showCategoryPopup();
                break;
            case R.id.rl_sort:
                MixedSelectPopup popup = this.sortPopup;
                // The view's context must be an Activity for this cast.
                popup.show((Activity) getContext(), this);
                break;
            case R.id.rl_filter_more:
                showFilterDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 获取字符串资源
     *
     * @param id 资源ID
     * @return 字符串
     */
    private String getStringRes(@StringRes int id) {
        return getContext().getString(id);
    }

    /**
     * Updates only the first section with the given id, and does nothing when the sections are
     * unbuilt or the id is absent.
     */
    private void updateFilterItem(int category, List<?> data, int selectedIndex) {
        if (filterItems == null) {
            return;
        }

        for (FilterItem filterItem : filterItems) {
            if (filterItem.getCategory() == category) {
                filterItem.setSelectedIndex(selectedIndex);
                filterItem.setData(data);
                break;
            }
        }
    }

    @Subscribe
    public void onProductBrandAndManufacturerUpdateEvent(CorporationManager.ProAttrLoadedEvent event) {
        // Runs refreshBrandFilters on the main thread. The Disposable is kept so that release
        // disposes it, and errors go to Logger.
        addSubscription(io.reactivex.Observable.fromCallable(ProductListFilterView.this::refreshBrandFilters)
        .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(o -> {

        }, Logger::logThrowable));
    }

    /**
     * For sections 8 and 9, this drops the section if its attribute is now disabled. Otherwise it
     * swaps in the fresh list and copies selected flags across by title. Example: old brand "X"
     * selected and also in the new list, so the new "X" becomes selected. The constant true return
     * exists because fromCallable needs a non-null value.
     */
    private boolean refreshBrandFilters()
    {
        if (filterItems == null || filterItems.isEmpty()) {
            return true;
        }

        // An explicit Iterator is used so sections can be removed while looping.
        Iterator<FilterItem> it = filterItems.iterator();
        while (it.hasNext()) {
            FilterItem filterItem = it.next();
            if (filterItem.getCategory() == 8) {
                if (!ProductHelper.isAttrEnabled("productBrand")) {
                    it.remove();
                } else {
                    List<ProAttrConstEntity> newItems = CorpDataUtils.getBrands();
                    newItems.stream()
                            .forEach(x -> {
                                ((List<SelectableItem>) filterItem.getData()).stream()
                                        .filter(y -> y.getTitle().equals(x.getTitle()))
                                        .findFirst()
                                        .ifPresent(z -> x.setSelected(z.getSelected()));
                            });
                    filterItem.setData(newItems);
                }
            } else if (filterItem.getCategory() == 9) {
                if (!ProductHelper.isAttrEnabled("productManufacturer")) {
                    it.remove();
                } else {
                    List<ProAttrConstEntity> newItems = CorpDataUtils.getManufacturers();
                    newItems.stream()
                            .forEach(x -> {
                                ((List<SelectableItem>) filterItem.getData()).stream()
                                        .filter(y -> y.getTitle().equals(x.getTitle()))
                                        .findFirst()
                                        .ifPresent(z -> x.setSelected(z.getSelected()));
                            });
                    filterItem.setData(newItems);
                }
            }
        }

        return true;
    }

    /**
     * Both cart events rebuild the price options so they follow the cart's current price and tag.
     */
    @Subscribe
    public void onShoppingCartUpdate(OfflineOrderManager.CartLoadTask updateEvent) {
        refreshPriceFilter();
    }

    @Subscribe
    public void onShoppingCartUpdate(OrderManager.CartUpdateEvent updateEvent) {
        refreshPriceFilter();
    }

    @Subscribe
    public void onStaffWarehouseUpdate(CorporationManager.StaffWarehousesLoadedEvent event) {
        // The reloaded warehouses replace the data of section 6, if it exists.
        refreshWarehouseFilter();
    }

    /**
     * 设置是否需要组合商品分类
     *
     * @param needComboProductFilter 是否需要
     */
    public void setNeedComboProductFilter(boolean needComboProductFilter) {
        // Takes effect at the next buildCategoryList; categories already in the popup are
        // unchanged until then.
        this.comboFilterEnabled = needComboProductFilter;
    }

    public interface OnItemSelectListener {
        void onCategorySelected(Category category);

        void onSortSelected(SortableOptionItem sortKey);

        void onFilterDismissed();

        void onFilterChanged(List<FilterItem> filters);
    }

    public void setOnItemSelectListener(OnItemSelectListener itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }

    public Category getLastCategory() {
        return lastCategory;
    }

    public SortableOptionItem getLastSelectSortKey() {
        // getSortList sets lastSortKey only when it builds the list; if sortKeys is already
        // filled, this call leaves lastSortKey alone.
        if (lastSortKey == null) {
            getSortList();
        }
        return lastSortKey;
    }

    public Warehouse getLastSelectWarehouse() {
        // May still return null when no warehouse matches the stored id.
        if (lastWarehouse == null) {
            getWarehouseList();
        }
        return lastWarehouse;
    }

    /**
     * 获取当前选中的价格列表
     */
    public Object[] getPriceList() {
        // Returns {List<SelectableItem> options, Integer position of the selected option}. The
        // position counts list entries, not PriceType.index. For example, with price types indexed
        // 0, 1 and 2, type 1 disabled and the selected index 2, the list holds two entries and the
        // result is {list, 1}.
        List<SelectableItem> priceList = new ArrayList<>();
        // The starting price index and tag come from the online cart or the offline sale entity,
        // depending on AppConfig.isDebug().
        int priceTagIndex = 0;
        long customerTagId = 0;
        List<ProductSetting.PriceType> prices = CorpDataUtils.getProductSettingRead().getPriceTypeList();
        if (!AppConfig.isDebug()) {
            // 线上版本的算法
            ShoppingCart cart = KpApp.getAppComponent().getDataManager().getOrderManager().getCart();
            priceTagIndex = (int) cart.customerDefaultPriceIndex;
            customerTagId = cart.customerTagId;
        } else {
            // 线下版本的算法
            OfflineSaleEntity offlineSaleEntity = KpApp.getAppComponent().getManagerRegistry().getOfflineOrderManager().getCart().offlineSaleEntity;
            priceTagIndex = offlineSaleEntity.customerDefaultPriceIndex;
            customerTagId = offlineSaleEntity.customerTagId;
        }
        // These cached values are written by applySelectedPrice in mode 1, and a cached index
        // overrides the cart's index.
        String cachePriceTag = StringCache.getInstance().get("shoppingCartPriceIndex", false);
        if (!TextUtils.isEmpty(cachePriceTag)) {
            priceTagIndex = NumberUtils.parseInt(cachePriceTag);
        }
        String cacheTag = StringCache.getInstance().get("shoppingCartPriceTagId", false);

        // 这些模式下取默认价格类型
        if (sourceMode == 6 || sourceMode == 7 || sourceMode == 8) {
            // Modes 6, 7 and 8 ignore both the cache and the cart, and use the default price index
            // with no tag.
            cacheTag = null;
            priceTagIndex = ProductHelper.getDefaultPriceIndex();
            customerTagId = 0;
        }

        // Example: cached index "2" with an empty cached tag gives tag 0, so price type 2 is
        // selected. A cached tag "15" gives tag 15, so no price type is selected and customer tags
        // are tried.
        if (!TextUtils.isEmpty(cacheTag)) {
            customerTagId = NumberUtils.parseLong(cacheTag);
        } else if (!TextUtils.isEmpty(cachePriceTag)) {
            customerTagId = 0;
        }

        boolean hasSelected = false;
        // Disabled price types are left out entirely. When a tag is set, every price type is
        // deselected. These setSelected calls change the PriceType objects taken from the product
        // settings.
        for (int i = 0, size = prices.size(); i < size; i++) {
            ProductSetting.PriceType priceType = prices.get(i);
            if (!priceType.priceTypeStatus) {
                continue;
            }

            if (customerTagId == 0) {
                hasSelected = hasSelected || (priceType.index == priceTagIndex);
                priceType.setSelected(priceType.index == priceTagIndex);
            } else {
                priceType.setSelected(false);
            }
            priceList.add(priceType);
        }

        // Customer tags join the options only in mode 1 and only when bit 8 of the customer flag
        // is set.
        if (sourceMode == 1 && (CorpDataUtils.getCorpSetting().getCustomerFlag() & 8L) != 0) {
            // 把客户类型添加至价格类型中
            List<CustomerTag> customerTagList = CorpDataUtils.getCustomerTags();
            if (customerTagList != null && !customerTagList.isEmpty()) {
                // A tag is selected only if no price type matched, so at most one option is
                // selected from this step.
                if (!hasSelected) {
                    for (CustomerTag tag : customerTagList) {
                        if (customerTagId == tag.tagId) {
                            tag.setSelected(true);
                            hasSelected = true;
                            break;
                        }
                    }
                }

                priceList.addAll(customerTagList);
            }
        }

        // When nothing matched, the first option is selected and position 0 is returned.
        if (hasSelected) {
            for (int i = 0, size = priceList.size(); i < size; i++) {
                if (priceList.get(i).getSelected()) {
                    return new Object[]{priceList, i};
                }
            }
        } else {
            priceList.get(0).setSelected(true);
        }

        return new Object[]{priceList, 0};
    }

    /**
     * Builds the options in this order: create time, modify time, stock (only when
     * AppConfig.isDebug() is false, module 1 is on and the corporation is ultimate), price (not in
     * modes 1 or 6), product name, category (only when AppConfig.isDebug() is false), then each
     * enabled attribute except volume and weight. It also restores lastSortKey from local storage.
     */
    private List<SortableItem> getSortList() {
        if (sortKeys == null) {
            sortKeys = new ArrayList<>();
        }
        if (sortKeys.isEmpty()) {
            // 菜单 PopupWindow data
            SortableOptionItem time = new SortableOptionItem(KpApp.getAppResources().getString(R.string.create_time), null, "createTime", 0, true);
            SortableOptionItem modifyTime = new SortableOptionItem(KpApp.getAppResources().getString(R.string.modify_time), null, "modifyTime", 0, false);
            SortableOptionItem stock = new SortableOptionItem(KpApp.getAppResources().getString(R.string.reality_stock), null, "productStock", 0, false);
            time.setFlag(true);
            modifyTime.setFlag(true);
            stock.setFlag(true);
            time.setSortType(1);
            sortKeys.add(time);
            sortKeys.add(modifyTime);

            if (!AppConfig.isDebug()) {
                if (KpApp.getAppComponent().getModuleChecker().isModule1Enabled()) {
                    // 旗舰版显示库存选项
                    if (CorpDataUtils.getCorporation().isUltimate()) {
                        sortKeys.add(stock);
                    }
                }
            }
            // 添加价格排序
            if (sourceMode != 1 && sourceMode != 6) {
                SortableOptionItem priceSort = new SortableOptionItem(KpApp.getAppResources().getString(R.string.goods_price), null, "price", 0, false);
                priceSort.setFlag(true);
                sortKeys.add(priceSort);
            }
            // 设置名称排序方式
            sortKeys.add(new SortableOptionItem(KpApp.getAppResources().getString(R.string.product_name_), "productName", false));
            if (!AppConfig.isDebug()) {
                sortKeys.add(new SortableOptionItem(KpApp.getAppResources().getString(R.string.classify), "category", false));
            }
            // 设置属性排序方式
            List<ProductSetting.Attr> attrList = CorpDataUtils.getProductSetting().attrList;
            for (ProductSetting.Attr attr : attrList) {
                if (attr.attrStatus && !attr.attrKey.equals("productVolume")
                        && !attr.attrKey.equals("productWeight")) {
                    SortableOptionItem item = new SortableOptionItem(attr.attrKeyValue, attr.attrKey, false);
                    if (attr.attrKey.equals("productNo")) {
                        item.setFlag(true);
                        item.setTitle(AppConfig.getInstance().getResources().getString(R.string.product_number));
                    }
                    sortKeys.add(item);
                }
            }

            // 设置默认排序规则
            lastSortKey = LocalManager.getInstance().getObjectWithScope("local.product.sortKey", SortableOptionItem.class, false);
            // With nothing stored, the default is create time, which was set to descending above.
            if (lastSortKey == null) {
                lastSortKey = time;
            } else {
                boolean hasFound = false;
                for (SortableItem it : sortKeys) {
                    SortableOptionItem item = (SortableOptionItem) it;
                    // Options are matched by subtitle. The match takes the stored sort type, and
                    // every other option is reset to unselected with sort type 0.
                    if (item.getSubtitle().equals(lastSortKey.getSubtitle())) {
                        item.setSelected(true);
                        item.setSortType(lastSortKey.getSortType());
                        lastSortKey = item;
                        hasFound = true;
                    } else {
                        item.setSelected(false);
                        item.setSortType(0);
                    }
                }

                // Example: a stored "price" key in mode 1 finds no match, so the first option,
                // create time, becomes selected. Its sort type stays at the 0 set by the loop, so
                // the label reads ascending.
                if (!hasFound) {
                    lastSortKey = (SortableOptionItem) sortKeys.get(0);
                    lastSortKey.setSelected(true);
                }
            }
        }
        return sortKeys;
    }

    /**
     * Reloads only when the cache is null or empty, and marks selected the warehouse whose id
     * equals the stored value. That stored value defaults to "0" and must parse as a long.
     */
    private List<Warehouse> getWarehouseList() {
        if (warehouses == null || warehouses.isEmpty()) {
            // 多仓库数据
            warehouses = CorpDataUtils.getWarehouses(true);
            long warehouseId = Long.parseLong(LocalManager.getInstance().getStringOrDefaultWithScope(
                    "local.product.list", false, String.valueOf(0)));
            for (Warehouse warehouse : warehouses) {
                if (warehouseId == warehouse.warehouseId) {
                    warehouse.setSelected(true);
                    lastWarehouse = warehouse;
                } else {
                    warehouse.setSelected(false);
                }
            }
        }
        return warehouses;
    }

}
