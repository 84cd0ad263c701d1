/*
 * Shows the offline product list and turns the user's category, sort, filter and keyword choices
 * into one shared OfflineProductRequest, which the presenter uses to load products. Intent extras
 * read in initViews seed the starting keyword, sort, category and filters. initListeners then
 * builds the adapter, sets view visibility by mode, calls initRequest and usually loads. Later
 * filter-view callbacks, setKeyword and setCategory change that same request and reload, and
 * results come back through onProductsLoaded. The mode setters change which views and adapter
 * layout are used, and setOfflineMode and setSearching only affect the adapter if they run before
 * initListeners.
 */
package com.cytatix.operator.biz.offline.product;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.BaseActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.base.ScanPerfectFragment;
import com.cytatix.operator.biz.offline.orderPlacing.OfflineOrderPlacingActivity;
import com.cytatix.operator.biz.offline.product.multipleSelect.OfflineProductMultipleSelectActivity;
import com.cytatix.operator.biz.product.list.common.ProductListFragment2;
import com.cytatix.operator.biz.search.SearchActivity;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.k.presenter.ManagerRegistry;
import com.cytatix.operator.k.presenter.OfflineOrderManager;
import com.cytatix.operator.image.SortableOptionItem;
import com.cytatix.operator.model.CategoryView;
import com.cytatix.operator.model.MutexItem;
import com.cytatix.operator.model.SelectableItem;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.CommonListSelect;
import com.cytatix.operator.pojo.CommonSelect;
import com.cytatix.operator.pojo.OfflineProductExtend;
import com.cytatix.operator.pojo.OfflineProductRequest;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.scan.KeyEventHandler;
import com.cytatix.operator.utils.KeyUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ProductHelper;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.ProductListFilterView;
import com.cytatix.operator.widget.ShadowLayout;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.cytatix.operator.widget.filter.FilterItem;
import com.branovo.operator.R;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class OfflineProductListFragment extends ScanPerfectFragment<OfflineProductPresenter> implements KeyEventHandler.ScanDataListener, OfflineProductView, CategoryView {
    @Inject
    OfflineProductPresenter2 productPresenter;
    @Inject
    OfflineOrderManager offlineProductRepository;

    @BindView(R.id.action_bar)
    SimpleActionBar actionBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_empty_image)
    ImageView ivEmptyImage;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    @BindView(R.id.product_list_filter_view)
    ProductListFilterView productListFilterView;
    @BindView(R.id.rl_body)
    RelativeLayout rlBody;
    @BindView(R.id.sl_batch)
    ShadowLayout btBatch;
    @BindView(R.id.hint)
    TextView hint;

    /**
     * Current sort choice. When null, initRequest falls back to the filter view's last selected
     * sort, then to createTime.
     */
    private SortableOptionItem sortOption = null;

    private OfflineProductListAdapter adapter;
    private Category category;
    private List<FilterItem> filterItems;
    private String searchNumber;
    private ProductListFragment2.FilterStateListener listCallback;
    /**
     * One request object is shared by every filter path. It is created in initRequest, so
     * setKeyword, applyCategory, applyFilters and the sort callback all need initRequest to have
     * run first.
     */
    private OfflineProductRequest request;
    /**
     * setSearching sets searchMode and selectMode together. setMultipleSelect later clears
     * selectMode, and showBarcodeResult forces it on.
     */
    private boolean searchMode;
    private boolean selectMode;
    /**
     * True when the host is the barcode-result screen, which supplies its own product list, so
     * initListeners skips the initial load.
     */
    private boolean fromScanCode;
    private boolean keyboardShown;
    /**
     * Offline mode hides the filter view, the batch button and the action bar, and picks the
     * adapter_productlist_item2 row layout.
     */
    private boolean offlineMode;
    private boolean multipleSelect;

    /**
     * Passes the current sort and an optional first typed key to SearchActivity. The search type
     * is the multiple-select variant only when multipleSelect is set.
     */
    private void openSearch(String firstKey) {
        Intent intent = new Intent(getActivity(), SearchActivity.class);
        if (sortOption != null) {
            intent.putExtra("sortKey", SerializeUtil.serialize(sortOption));
        }
        if (!TextUtils.isEmpty(firstKey)) {
            intent.putExtra("number", firstKey);
        }
        SearchActivity.start(intent, getActivity(), !multipleSelect ? SearchActivity.SearchType.OFFLINE_PRODUCT : SearchActivity.SearchType.OFFLINE_MULTIPLE_SELECT_PRODUCT, 0);
    }

    /**
     * Each callback reports a code to listCallback (0 for category, 1 for sort, 2 for filters) and
     * then reloads, except on dismissal.
     */
    private void setupFilterView() {
        productListFilterView.setFilterMode(1, offlineMode, false);
        productListFilterView.setOnItemSelectListener(new ProductListFilterView.OnItemSelectListener() {
            @Override
            public void onCategorySelected(Category newCategory) {
                if (listCallback != null) {
                    listCallback.onFilterChanged(0);
                }
                selectCategory(newCategory, true);
            }

            @Override
            public void onSortSelected(SortableOptionItem newItem) {
                if (listCallback != null) {
                    listCallback.onFilterChanged(1);
                }
                // The choice is stored under local.product.sortKey before the request changes. The
                // sort type maps inversely: getSortType() 1 sends request.sortType 0, and any
                // other value sends 1. Clearing the sort falls back to modifyTime with type 0.
                sortOption = newItem;
                LocalManager.getInstance().saveObjectWithScope("local.product.sortKey", sortOption, false);
                String sortKey;
                int sortType;
                if (newItem != null) {
                    sortKey = newItem.getSubtitle();
                    sortType = newItem.getSortType() == 1 ? 0 : 1;
                } else {
                    sortKey = "modifyTime";
                    sortType = 0;
                }
                request.sortKey = sortKey;
                request.sortType = sortType;

                loadProducts();
            }

            @Override
            public void onFilterDismissed() {
                // Only redraws the rows; closing the filter panel does not reload.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFilterChanged(List<FilterItem> filterEntities) {
                if (listCallback != null) {
                    listCallback.onFilterChanged(2);
                }
                applyFilters(filterEntities, true);
            }
        });
    }

    /**
     * Builds a fresh request from the fields initViews filled. Category and filters are applied
     * with reload false, so nothing is loaded before the sort is set; the single load is left to
     * initListeners.
     */
    private void initRequest() {
        // 构造请求参数
        request = new OfflineProductRequest();
        request.searchContent = searchNumber;

        // 分类选择
        selectCategory(category, false);
        applyFilters(filterItems, false);

        // 排序方式选择
        SortableOptionItem selectedSort = sortOption != null ? sortOption : productListFilterView.getLastSelectSortKey();
        sortOption = selectedSort;
        // 使用上次选择的排序
        if (selectedSort != null) {
            request.sortKey = selectedSort.getSubtitle();
            request.sortType = selectedSort.getSortType() == 1 ? 0 : 1;
        } else {
            // 没有则选择默认的
            request.sortType = 0;
            request.sortKey = "createTime";
        }
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_offline_product_list;
    }

    @Override
    protected OfflineProductPresenter createPresenter() {
        return productPresenter;
    }

    @Override
    protected void initViews() {
        // The extra keys read here are the same ones onBatchViewClicked writes, so a screen opened
        // from the batch button starts with the same keyword, sort, category and filters.
        fromScanCode = getActivity() instanceof OfflineScanCodeProductActivity;
        Intent intent = Objects.requireNonNull(getActivity()).getIntent();
        searchNumber = intent.getStringExtra("number");
        sortOption = (SortableOptionItem) SerializeUtil.deserialize(intent.getByteArrayExtra("sortKey"));
        category = (Category) SerializeUtil.deserialize(intent.getByteArrayExtra("choose_category"));
        filterItems = (List<FilterItem>) SerializeUtil.deserialize(getActivity().getIntent().getByteArrayExtra("filter_entity_list"));
    }

    @Override
    protected void initData() {
        // Uses the adapter created in initListeners, so this relies on initListeners having run
        // first.
        actionBar.setRightOnClickListener(this::onRightActionClicked);
        adapter.setOnItemClickListener(this::onItemClicked);
    }

    @Override
    protected void initListeners() {
        actionBar.getLeftRelativeLayout().setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        // Offline mode takes priority, then select mode, otherwise the default row layout is used.
        // The flags are read only here.
        adapter = new OfflineProductListAdapter(offlineMode ? R.layout.adapter_productlist_item2 : (selectMode ? R.layout.adapter_productlist_item3 : R.layout.adapter_productlist_item),
                productPresenter, selectMode, offlineMode);
        recyclerView.setAdapter(adapter);

        // 软键盘弹出/收起监听
        setupKeyboardListener();

        // In search mode, outside offline mode, the body and filters stay hidden until setKeyword
        // gets a non-empty keyword. The scan screen also drops the batch button and the filters.
        if (fromScanCode || searchMode) {
            actionBar.setVisibility(View.GONE);
            if (searchMode && !offlineMode) {
                rlBody.setVisibility(View.GONE);
                productListFilterView.setVisibility(View.GONE);
            }
            if (fromScanCode) {
                btBatch.setVisibility(View.GONE);
                productListFilterView.setVisibility(View.GONE);
            }
        }

        // In offline mode setupFilterView is never called, so none of its callbacks can change the
        // request.
        if (offlineMode) {
            btBatch.setVisibility(View.GONE);
            actionBar.setVisibility(View.GONE);
            productListFilterView.setVisibility(View.GONE);
        } else {
            setupFilterView();
        }

        initRequest();
        // Only normal lists and offline lists load at once. A non-offline search waits for
        // setKeyword, and the scan screen gets its data through showBarcodeResult.
        if ((!searchMode || offlineMode) && !fromScanCode) {
            loadProducts();
        }
        // Brings the filter UI in line with the category and filters that initRequest has already
        // written into the request.
        if (category != null || filterItems != null) {
            productListFilterView.restoreFilterState(category, filterItems);
        }
    }

    @Override
    public void setKeyword(String number) {
        // Each call replaces the search text and reloads. In search mode, an empty or null keyword
        // hides the body and the filter view again.
        this.searchNumber = number;

        if (adapter != null) {
            adapter.setKeyword(number);
        }

        if (searchMode) {
            rlBody.setVisibility(TextUtils.isEmpty(number) ? View.GONE : View.VISIBLE);
            productListFilterView.setVisibility(TextUtils.isEmpty(number) ? View.GONE : View.VISIBLE);
        }

        request.searchContent = number;
        loadProducts();
    }

    @Override
    public void setSearching(boolean isSearching) {
        // selectMode changes the adapter's layout only if this runs before initListeners builds
        // the adapter.
        this.searchMode = isSearching;
        selectMode = isSearching;
    }

    public OfflineProductListAdapter getAdapter() {
        return adapter;
    }

    private void onRightActionClicked(Object o) throws Exception {
        openSearch(null);
    }

    /**
     * Taps on ll_multiple_choice open the batch screen. Other taps open order placing with the
     * stored extend's eid when one exists, otherwise with the product id as a string.
     */
    private void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.ll_multiple_choice) {
            onBatchViewClicked();
        } else {
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            Product item = (Product) this.adapter.getData().get(position);
            OfflineProductExtend productExtend = offlineProductRepository.getProductExtend(String.valueOf(item.productId));
            openProductDetail(productExtend != null ? productExtend.eid : String.valueOf(item.productId));
        }
    }

    private void onKeyboardChanged(boolean visible, int height) {
        keyboardShown = visible;
    }

    /**
     * Returns false, so the RecyclerView still handles the touch. Only a drag while the keyboard
     * is shown hides the keyboard.
     */
    private boolean onRecyclerTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE && keyboardShown) {
            ViewUtils.hideKeyboard(getActivity());
        }
        return false;
    }

    /**
     * Has the callback shape that ProductHelper.handleOfflineScan expects. Custom products are
     * never saved. An existing extend goes through SerializeUtil.deepCopy before its product and
     * sale data are replaced, and the result is saved with -1 as the number argument.
     */
    private void saveProductExtend(boolean customProduct, boolean isServiceFree, double price, Product product, SaleOrderData saleProduct) {
        if (!customProduct) {
            OfflineProductExtend productExtend = offlineProductRepository.getProductExtend(String.valueOf(product.productId));
            if (productExtend == null) {
                productExtend = new OfflineProductExtend();
            } else {
                productExtend = SerializeUtil.deepCopy(productExtend);
            }
            productExtend.product = product;
            productExtend.saleProduct = saleProduct;
            presenter.saveProductExtend(productExtend, -1);
        }
    }

    private void loadProducts() {
        presenter.loadProducts(request);
    }

    private void openProductDetail(String eid) {
        openOrderPlacing(eid, null);
    }

    private void openOrderPlacing(String eid, String barcode) {
        // An empty eid opens nothing. The barcode extra is added only when present.
        if (!eid.isEmpty()) {
            Intent intent = new Intent(getActivity(), OfflineOrderPlacingActivity.class);
            intent.putExtra("product_id", eid);
            if (!TextUtils.isEmpty(barcode)) {
                intent.putExtra("barcode", barcode);
            }

            startActivity(intent);
        }
    }

    private void selectCategory(Category newCategory, boolean reload) {
        // A category with id -4 clears the category filter, the same as passing null.
        if (newCategory != null && newCategory.categoryId == -4) {
            applyCategory(null, reload);
        } else {
            applyCategory(newCategory, reload);
        }
    }

    /**
     * Id 2 sends filterRecommend true and leaves categoryId at 0. Any other category sends its own
     * id with a null filterRecommend, and null sends 0 and null. Example: id 15 gives categoryId
     * 15 and filterRecommend null.
     */
    private void applyCategory(Category newCategory, boolean reload) {
        this.category = newCategory;
        long categoryId = 0;
        Boolean recommendProduct = null;
        if (newCategory != null) {
            if (newCategory.categoryId == 2) {
                recommendProduct = true;
            } else {
                categoryId = newCategory.categoryId;
            }
        }
        request.categoryId = categoryId;
        request.filterRecommend = recommendProduct;

        if (reload) {
            loadProducts();
        }
    }

    /**
     * A null list leaves the request untouched and skips the reload. Each item rewrites only the
     * request fields for its own category code, so codes absent from the list keep their earlier
     * values.
     */
    private void applyFilters(List<FilterItem> filterItems, boolean reload) {
        if (filterItems == null) {
            return;
        }
        for (FilterItem filterItem : filterItems) {
            switch (filterItem.getCategory()) {
                // Codes 8 and 9 collect the titles of the selected entries. Each list is cleared
                // first, so deselected titles drop out.
                case 8:
                    request.productBrand.clear();
                    for (SelectableItem item : (List<SelectableItem>) (List) filterItem.getData()) {
                        if (item.getSelected()) {
                            request.productBrand.add(item.getTitle());
                        }
                    }
                    break;
                case 9:
                    request.productManufacturer.clear();
                    for (SelectableItem item : (List<SelectableItem>) (List) filterItem.getData()) {
                        if (item.getSelected()) {
                            request.productManufacturer.add(item.getTitle());
                        }
                    }
                    break;
                // For codes 3, 4 and 2, the last selected option sets the value, but when every
                // option is selected the field returns to null (no filter). Example with a -8
                // option and one other: only -8 selected gives syncStatus true, both selected
                // gives null, and none selected also leaves null.
                case 3:
                    boolean cloudAll = true;
                    request.syncStatus = null;
                    List<SelectableItem> cloudSelect = (List<SelectableItem>) (List) filterItem.getData();
                    for (SelectableItem select : cloudSelect) {
                        if (select.getSelected()) {
                            CommonListSelect selectTemp = (CommonListSelect) select;
                            request.syncStatus = selectTemp.getType() == -8;
                        } else {
                            cloudAll = false;
                        }
                    }
                    if (cloudAll) {
                        request.syncStatus = null;
                    }
                    break;
                case 4:
                    boolean enableAll = true;
                    request.batchStatus = null;
                    List<SelectableItem> enableSelect = (List<SelectableItem>) (List) filterItem.getData();
                    for (SelectableItem selectableItem : enableSelect) {
                        if (selectableItem.getSelected()) {
                            CommonListSelect selectTemp = (CommonListSelect) selectableItem;
                            // Type -11 maps to batchStatus 0; any other selected type maps to 1.
                            request.batchStatus = selectTemp.getType() == -11 ? 0 : 1;
                        } else {
                            enableAll = false;
                        }
                    }
                    if (enableAll) {
                        request.batchStatus = null;
                    }
                    break;
                case 2:
                    boolean cloudBooleanAll = true;
                    request.cloudStates = null;
                    List<CommonListSelect> selects = (List<CommonListSelect>) (List) filterItem.getData();
                    for (CommonListSelect listSelect : selects) {
                        if (listSelect.getSelected()) {
                            // Unlike codes 3 and 4, this sends the raw type value as cloudStates.
                            request.cloudStates = listSelect.getType();
                        } else {
                            cloudBooleanAll = false;
                        }
                    }
                    if (cloudBooleanAll) {
                        request.cloudStates = null;
                    }
                    break;
                // Code 1 reads min and max from the first data entry, so that list must hold at
                // least one CommonSelect. An empty text leaves its bound null.
                case 1:
                    request.minPrice = null;
                    request.maxPrice = null;
                    CommonSelect commonSelectItem = (CommonSelect) filterItem.getData().get(0);
                    if (!TextUtils.isEmpty(commonSelectItem.getContent1())) {
                        request.minPrice = NumberUtils.parseDouble(commonSelectItem.getContent1());
                    }
                    if (!TextUtils.isEmpty(commonSelectItem.getContent2())) {
                        request.maxPrice = NumberUtils.parseDouble(commonSelectItem.getContent2());
                    }
                    break;
                default:
                    break;
            }
        }
        if (reload) {
            loadProducts();
        }
    }

    @Override
    public void onProductsLoaded(List<Product> products) {
        // Data is not set when ManagerRegistry reports destroyed, but listCallback is still told
        // the data is ready.
        if (!ManagerRegistry.getInstance().isDestroyed()) {
            adapter.setNewData(products);
        }
        if (listCallback != null) {
            listCallback.onDataReady();
        }
    }

    // 设置键盘监听
    @SuppressLint("ClickableViewAccessibility")
    public void setupKeyboardListener() {
        // Keyboard tracking is wired only in search mode, and the host activity must be a
        // BaseActivity.
        if (searchMode) {
            ((BaseActivity) getActivity()).getImmersionBar()
                    .keyboardEnable(true)
                    .setOnKeyboardListener(this::onKeyboardChanged)
                    .init();
            recyclerView.setOnTouchListener(this::onRecyclerTouch);
        }
    }

    @Override
    public Category getCategory() {
        return category;
    }

    /**
     * Passes the current keyword, sort, category and, outside offline mode, the filter list to the
     * multiple-select screen under the keys initViews reads.
     */
    @OnClick(R.id.bt_batch)
    public void onBatchViewClicked() {
        Intent intent = new Intent(getActivity(), OfflineProductMultipleSelectActivity.class);
        if (!TextUtils.isEmpty(searchNumber)) {
            intent.putExtra("number", searchNumber);
        }
        if (sortOption != null) {
            intent.putExtra("sortKey", SerializeUtil.serialize(sortOption));
        }
        if (category != null) {
            intent.putExtra("choose_category", SerializeUtil.serialize(category));
        }
        if (!offlineMode) {
            intent.putExtra("filter_entity_list", SerializeUtil.serialize(productListFilterView.getFilterEntityList()));
        }
        startActivity(intent);
    }

    public void scrollToTop() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void setMenuItems(List<MutexItem> items) {
    }

    @Override
    public void refreshList() {
        if (!ManagerRegistry.getInstance().isDestroyed()) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Always clears select mode and makes the adapter non-editable, whichever value is passed.
     * Outside search mode the action bar shows the multiple-product title and its left area.
     */
    public void setMultipleSelect(boolean multipleSelect) {
        this.multipleSelect = multipleSelect;
        selectMode = false;
        if (searchMode) {
            actionBar.setVisibility(View.GONE);
        } else {
            actionBar.setTitle(R.string.multiple_product_hint);
            actionBar.getLeftRelativeLayout().setVisibility(View.VISIBLE);
        }
        if (adapter != null) {
            adapter.setMultipleChoice(multipleSelect);
            adapter.setEditable(selectMode);
        }

        if (multipleSelect && btBatch != null) {
            btBatch.setVisibility(View.GONE);
        }
    }

    public void setListCallback(ProductListFragment2.FilterStateListener listCallback) {
        this.listCallback = listCallback;
    }

    @Override
    public KeyEventHandler.ScanDataListener createScanCallback() {
        return this;
    }

    @Override
    public void onData(String data) {
        presenter.showToast(data);
    }

    /**
     * Any key that KeyUtils maps to a non-empty string opens search with that text as the first
     * key and consumes the event. Other keys go to the base class.
     */
    @Override
    public boolean onDispatchKey(int keyCode, KeyEvent event) {
        String contentView = KeyUtils.toKeyString(keyCode);
        if (!TextUtils.isEmpty(contentView)) {
            openSearch(contentView);
            return true;
        } else {
            return super.onDispatchKey(keyCode, event);
        }
    }

    // 显示按条码查到的商品
    public void showBarcodeResult(List<Product> lastProducts) {
        // Called by the scan screen: forces select mode, hides the action bar and filters, and
        // replaces the list with the given products without going through the presenter.
        selectMode = true;
        actionBar.setVisibility(View.GONE);
        productListFilterView.setVisibility(View.GONE);
        if (adapter != null) {
            adapter.setEditable(selectMode);
            adapter.setNewData(lastProducts);
        }
    }

    @Override
    public void clear() {
        // Goes through setKeyword, so it also reloads with no search text.
        setKeyword(null);
    }

    @Override
    public void onItemChanged(int position) {
        // A position of -1 means no row and is ignored.
        if (position != -1) {
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void showProductSelectDialog(List<Product> products, String barcode) {
        // Scan matches are handed to ProductHelper, which calls back into saveProductExtend.
        ProductHelper.handleOfflineScan(getActivity(), products, barcode, this::saveProductExtend);
    }

    public void setOfflineMode(boolean offlineMode) {
        this.offlineMode = offlineMode;
        // Also fixes the sort to modify time with sortType 1, which initRequest turns into
        // request.sortType 0. It only matters if this runs before initRequest.
        sortOption = new SortableOptionItem(KpApp.getAppResources().getString(R.string.modify_time), null, "modifyTime", 0, true);
        sortOption.setFlag(true);
        sortOption.setSortType(1);
    }

    @Override
    public void setCategory(Category category) {
        // Uses the same -4 rule as the filter view and always reloads.
        selectCategory(category, true);
    }
}
