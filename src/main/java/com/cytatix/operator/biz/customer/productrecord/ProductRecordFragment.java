/*
 * Shows the paged list of products that one customer or one supplier has on record, with a
 * date-range picker, keyword and category filters, and totals in a bottom bar. The module extra
 * chooses between customer and supplier. initViews reads the intent extras and builds a single
 * ProductRecordPageRequest. initData picks the default date range and sets up the adapter and
 * pull-to-refresh. Every reload goes through loadProducts, which copies the current search text,
 * search keys and category into that same request before handing it to the presenter. The
 * presenter answers through showProductList and patches single rows when the cart changes.
 * initViews must run before initData, because applyDateRange writes into pageRequest.
 */
package com.cytatix.operator.biz.customer.productrecord;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Stream;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.BasePerfectFragment;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.search.SearchActivity;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingActivity;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingActivity;
import com.cytatix.operator.common.date.DateRange;
import com.cytatix.operator.common.date.DatePicker;
import com.cytatix.operator.model.CategoryView;
import com.cytatix.operator.model.MutexItem;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductSearchCategoryList;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.pojo.StockOrderProduct;
import com.cytatix.operator.pojo.StockShoppingCart;
import com.cytatix.operator.remote.model.request.ProductRecordPageRequest;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ProductRecordFragment extends BasePerfectFragment<ProductRecordPresenter> implements CategoryView {

    @BindView(R.id.simpleTextActionBar)
    SimpleActionBar simpleTextActionBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty_content)
    TextView emptyContent;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ll_choose_date)
    LinearLayout llChooseDate;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_drop)
    ImageView ivDrop;
    @BindView(R.id.tv_product_count)
    TextView tvProductCount;
    @BindView(R.id.product_type_value)
    TextView tvProductTypeValue;
    @BindView(R.id.total_money_value)
    TextView tvTotalMoneyValue;
    @BindView(R.id.total_qty_value)
    TextView tvTotalQtyValue;
    @BindView(R.id.total_assemble_qty_value)
    TextView totalAssembleQtyValue;
    @BindView(R.id.total_bulk_qty_value)
    TextView totalBulkQtyValue;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    // 1: customer (sale) records, otherwise supplier (stock) records
    private int module;

    private ProductRecordAdapter adapter;
    /**
     * Comes from the from_type extra and defaults to 0; when it is 45, tapping a row does nothing.
     */
    private int fromType;
    /**
     * Current keyword from setKeyword. When it is empty and no category is set, setCategory
     * empties the list instead of loading.
     */
    private String searchText;
    private Category category;
    /**
     * Set by each showProductList call; onLoadMore only asks for the next page while this is true.
     */
    private boolean hasMore = true;

    /**
     * One request object is reused for every load; loadProducts, applyDateRange and
     * applyCategoryFilter overwrite its fields in place before each call to the presenter.
     */
    private ProductRecordPageRequest pageRequest;
    private List<DateRange> dateRanges;
    private DateRange selectedDateRange;
    /**
     * Filled by setMenuItems; loadProducts puts this same list object into the request, so the
     * list is not copied.
     */
    private List<String> searchKeys = new ArrayList<>();
    /**
     * From the show_add_qty_view extra. When true, deleted products are left out of the request, a
     * row tap opens order placing with force 0, and cart updates refresh the row with the new
     * quantity.
     */
    private boolean showAddQtyView;
    /**
     * Built on the first tap of the date row and reused after that.
     */
    private DatePicker datePicker;
    /**
     * Holds the customer id in module 1 and the supplier id otherwise; a value of 0 finishes the
     * host activity.
     */
    private long productRecordId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product_record;
    }

    @Override
    protected ProductRecordPresenter createPresenter() {
        return new ProductRecordPresenter();
    }

    @Override
    protected void initViews() {
        // Falls back to module 1 and from_type 0 when those extras are absent; requireNonNull
        // throws if the fragment has no activity.
        module = Objects.requireNonNull(getActivity()).getIntent().getIntExtra("module", 1);
        fromType = getActivity().getIntent().getIntExtra("from_type", 0);
        // Null when no date_bean extra was passed; initData then falls back to the preset whose
        // type is 11.
        selectedDateRange = (DateRange) SerializeUtil.
                deserialize(getActivity().getIntent().getByteArrayExtra("date_bean"));
        showAddQtyView = getActivity().getIntent().getBooleanExtra("show_add_qty_view", false);
        productRecordId = getActivity().getIntent().getLongExtra("productRecordId", 0);
        if (productRecordId == 0) {
            getActivity().finish();
        }
        pageRequest = new ProductRecordPageRequest();
        // Deleted products are excluded when the add-quantity view is shown and included
        // otherwise.
        pageRequest.containDeletedProduct = !showAddQtyView;
        // Starting combineType for each module; applyCategoryFilter restores this same value
        // before every load.
        pageRequest.combineType = module == 1 ? 0 : 1;
        dateRanges = presenter.getDateRanges();
    }

    @Override
    protected void initListeners() {
        simpleTextActionBar.setRightOnClickListener(o -> startSearch(o));
        // The adapter is only created in initData, so this relies on initData having run before
        // initListeners.
        if (fromType != 45) {
            adapter.setOnItemClickListener((adapter, view, i) -> onProductItemClick(adapter, view, i));
        }
    }

    /**
     * Sends the same extras that initViews reads, so a copy of this fragment inside SearchActivity
     * starts with this date range, record id and add-quantity mode.
     */
    private void startSearch(final Object o) throws Exception {
        Intent intent = new Intent(getActivity(), SearchActivity.class);
        intent.putExtra("date_bean", SerializeUtil.serialize(selectedDateRange));
        intent.putExtra("productRecordId", productRecordId);
        intent.putExtra("show_add_qty_view", showAddQtyView);
        SearchActivity.start(intent, getActivity(), SearchActivity.SearchType.SEARCH_PRODUCT_RECORD, module);

    }

    /**
     * Taps on rows whose product has sysStatus 1 are ignored. Other rows open the sale order
     * screen in module 1 and the stock order screen otherwise, carrying the serialized item. The
     * force extra is 0 when the add-quantity view is shown and 1 otherwise.
     */
    private void onProductItemClick(BaseQuickAdapter adapter, View view, int i) {
        ProductExtend item = this.adapter.getItem(i);
        if (item != null) {
            if (item.product.sysStatus == 1) {
                return;
            }
            final Intent intent = new Intent(getActivity(), module == 1 ?
                    OrderPlacingActivity.class : StockOrderPlacingActivity.class);
            intent.putExtra("force", showAddQtyView ? 0 : 1);
            intent.putExtra("productExtend", SerializeUtil.serialize(item));
            startActivity(intent);
        }
    }

    @Override
    protected void initData() {
        if (module == 1) {
            simpleTextActionBar.setTitle(R.string.customer_product_record);
        } else {
            simpleTextActionBar.setTitle(R.string.supplier_product_record);
        }

        if (selectedDateRange == null) {
            selectedDateRange = Stream.of(dateRanges)
                    .filter(dateRange -> dateRange.getType() == 11)
                    .findFirst()
                    .get();
        }
        // Sets the date label and the request's time window before any load runs.
        applyDateRange(selectedDateRange);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new ListDividerDecoration(0, true));
        adapter = new ProductRecordAdapter(R.layout.adapter_product_record, null, presenter, screenHeight, screenWidth,
                module, showAddQtyView);

        recyclerView.setAdapter(adapter);

        initRefreshLayout();

        // Inside SearchActivity the action bar is hidden and nothing loads automatically; the list
        // fills only once setKeyword or setCategory is called.
        if (getActivity() instanceof SearchActivity) {
            simpleTextActionBar.setVisibility(View.GONE);
        } else {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void setKeyword(String keywords) {
        searchText = keywords;
        adapter.setKeyword(keywords);
        if (keywords == null) {
            showProductList(null, 0, 0, 0, 0, 0, 0, false);
        } else {
            loadProducts(true);
        }
    }

    @Override
    public void setSearching(boolean isSearching) {

    }

    /**
     * Ends the refresh and load-more animations together with no delay. The presenter calls this
     * on errors, and showProductList calls it on success.
     */
    public void refreshComplete() {
        refreshLayout.finishLoadMore(0);
        refreshLayout.finishRefresh(0);
    }

    /**
     * Redraws the row so it shows the item's current data again; a position of -1 is ignored.
     */
    public void refreshItemAt(int position, boolean operationSuccess) {
        if (position != -1) {
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * Stores the row's cart line, or clears it when removed is true. In add-quantity mode a kept
     * line refreshes the row with its totalQty; every other case rebinds the whole row. If there
     * is no item at the position, nothing happens.
     */
    public void updateSaleProduct(SaleOrderData saleProduct, int position, boolean removed) {
        ProductExtend item = adapter.getItem(position);
        if (item != null) {
            item.saleProduct = removed ? null : saleProduct;
            if (!removed && showAddQtyView) {
                adapter.refreshItem(position, saleProduct.totalQty);
            } else {
                adapter.refreshNotifyItemChanged(position);
            }
        }
    }

    @Override
    public void clear() {
        if (getCategory() != null) {
            setKeyword("");
        } else {
            setKeyword(null);
        }
    }

    /**
     * Progress is hidden even when msg is null, and in that case no dialog is shown. The dialog
     * can only be closed with its button.
     */
    public void showErrorDialog(String msg) {
        hideProgress();
        if (null != msg) {
            OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
            builder.setTitleText(msg);
            builder.setBottomText(getString(R.string.sure));
            OneButtonDialog dialog = builder.build(getActivity());
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    /**
     * Works like updateSaleProduct but for the stock cart, and uses priceQuantity as the quantity.
     */
    public void updateStockProduct(StockOrderProduct orderProduct, int position, boolean removed) {
        ProductExtend item = adapter.getItem(position);
        if (item != null) {
            item.stockOrderProduct = removed ? null : orderProduct;
            if (!removed && showAddQtyView) {
                adapter.refreshItem(position, orderProduct.priceQuantity);
            } else {
                adapter.refreshNotifyItemChanged(position);
            }
        }
    }

    @Override
    public Category getCategory() {
        return category;
    }

    @Override
    public void setCategory(Category category) {
        this.category = category;
        if (category == null && TextUtils.isEmpty(searchText)) {
            showProductList(null, 0, 0, 0, 0, 0, 0, false);
        } else {
            loadProducts(true);
        }
    }

    @Override
    public void setMenuItems(List<MutexItem> mutexItems) {
        // Replaces the search keys but does not reload. Each item must be a
        // ProductSearchCategoryList.ProductSearchKey or the cast throws, and a null list leaves
        // the keys empty.
        searchKeys.clear();
        if (mutexItems != null) {
            for (MutexItem mutexItem : mutexItems) {
                searchKeys.add(((ProductSearchCategoryList.ProductSearchKey) mutexItem).searchKey);
            }
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadProducts(true);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        if (hasMore) {
            loadProducts(false);
        } else {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Picking a new range always restarts from the first page.
     */
    private void onDateRangeSelected(DateRange dateRange) {
        applyDateRange(dateRange);
        loadProducts(true);
    }

    /**
     * Runs when the picker is dismissed and undoes the icon and count changes made by
     * showDatePicker.
     */
    private void resetDropIcon() {
        ivDrop.setImageResource(R.mipmap.drop_small_black);
        tvProductCount.setVisibility(View.VISIBLE);
    }

    /**
     * With reset true the list reloads from the first page; with false the next page is requested.
     * In module 1 the record id goes into customerId, otherwise into supplier, and the id of the
     * matching cart is sent along.
     */
    private void loadProducts(boolean reset) {
        pageRequest.searchText = searchText;
        pageRequest.searchKey = searchKeys;
        applyCategoryFilter(category);
        if (module == 1) {
            ShoppingCart cart = KpApp.getAppComponent().getDataManager().getOrderManager().getCart();
            pageRequest.customerId = productRecordId;
            pageRequest.cartId = cart.cartId;
            presenter.loadSaleProducts(pageRequest, reset);
        } else {
            StockShoppingCart stockCart = KpApp.getAppComponent().getDataManager().getStockManager().getStockCart();
            pageRequest.supplier = productRecordId;
            pageRequest.cartId = stockCart.cartId;
            presenter.loadStockProducts(pageRequest, reset);
        }
    }

    /**
     * Type 1 is shown as a start-to-end span through the range string; every other type shows its
     * preset name.
     */
    private void applyDateRange(DateRange dateRange) {
        selectedDateRange = dateRange;
        pageRequest.startTime = dateRange.getStartTime();
        pageRequest.endTime = dateRange.getEndTime();
        pageRequest.rangeType = dateRange.getType();
        if (dateRange.getType() == 1) {
            tvDate.setText(String.format(getString(R.string.range), dateRange.getStartDateText(), dateRange.getEndDateText()));
        } else {
            tvDate.setText(dateRange.getName());
        }
    }

    private void applyCategoryFilter(Category category) {
        // Reset first
        pageRequest.categoryIds.clear();
        pageRequest.category = 0;
        pageRequest.openFlag = 0;
        pageRequest.closeFlag = 0;
        pageRequest.stockStatus = 0;
        // combineType is restored as well, so an earlier category 64 does not stay in effect.
        pageRequest.combineType = module == 1 ? 0 : 1;

        if (category != null) {
            // For example, categoryId 150 sets category to 1 and categoryIds to [150], and -1
            // copies -1 into category. An id that matches none of the branches, such as 50, leaves
            // only the reset values.
            long categoryId = category.categoryId;
            // ids above 100 are real categories, smaller ones are preset filters
            if (categoryId > 100) {
                pageRequest.category = 1;
                pageRequest.categoryIds.add(categoryId);
            } else if (categoryId == 1) {
                pageRequest.openFlag = 1;
            } else if (categoryId == 0) {
                pageRequest.closeFlag = 1;
            } else if (categoryId == 2) {
                pageRequest.openFlag = 2;
            } else if (categoryId == -1) {
                pageRequest.category = categoryId;
            } else if (categoryId == -3) {
                pageRequest.stockStatus = 1;
            } else if (categoryId == -2) {
                pageRequest.stockStatus = -1;
            } else if (categoryId == 64) {
                pageRequest.combineType = 2;
            }
        }
    }

    private void initRefreshLayout() {
        // Load-more starts enabled, and showProductList turns it off once no more pages remain.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(refreshLayout1 -> onRefresh(refreshLayout1));
        refreshLayout.setOnLoadMoreListener(refreshLayout1 -> onLoadMore(refreshLayout1));
    }

    private void showDatePicker() {
        // setSelectedType is only applied when the picker is built; later openings reuse the same
        // picker.
        if (datePicker == null) {
            DatePicker.DatePickerBuilder builder = DatePicker.newBuilder(getActivity());
            builder.setSelectedType(selectedDateRange.getType());
            builder.setDateRanges(dateRanges);
            builder.addThreeYearLimit();
            builder.setListener(dateRange -> onDateRangeSelected(dateRange));
            builder.setOnDismissListener(() -> resetDropIcon());
            datePicker = builder.build();
        }
        // While the picker is open, the arrow points up and the product count is hidden;
        // resetDropIcon reverses both when it is dismissed.
        ivDrop.setImageResource(R.mipmap.up_small_black);
        tvProductCount.setVisibility(View.GONE);
        datePicker.show(llChooseDate);
    }

    /**
     * The presenter passes count as the page total, which goes into the product count text. total
     * is the server's totalCount, which goes into the product type value. The amount, quantity,
     * bulk and assemble totals follow in that order.
     */
    public void showProductList(List<ProductExtend> products, int count, double total,
                                double totalMoney, double qty, double totalBulkQty, double totalAssembleQty, boolean hasMore) {
        this.hasMore = hasMore;
        refreshLayout.setEnableLoadMore(hasMore);
        refreshComplete();
        // A null or empty list shows the empty text and hides the totals bar.
        emptyContent.setVisibility(products == null || products.isEmpty() ? View.VISIBLE : View.GONE);
        llBottom.setVisibility(products == null || products.isEmpty() ? View.GONE : View.VISIBLE);
        adapter.setNewData(products);
        tvProductCount.setText(String.format(getString(R.string.together), String.valueOf(count)));
        // Totals are only written for a non-null list of at most 20 items; otherwise the bar keeps
        // its earlier values.
        if (products != null && products.size() <= 20) {
            tvProductTypeValue.setText(NumberFormatUtil.formatHalfUp(total, screenHeight));
            tvTotalMoneyValue.setText(NumberFormatUtil.formatHalfUp(totalMoney, screenWidth));
            tvTotalQtyValue.setText(NumberFormatUtil.formatHalfUp(qty, screenHeight));
            totalBulkQtyValue.setText(NumberFormatUtil.formatHalfUp(totalBulkQty, screenHeight));
            totalAssembleQtyValue.setText(NumberFormatUtil.formatHalfUp(totalAssembleQty, screenHeight));
        }
    }

    /**
     * Only the date row is bound here, and the view binding debounces its clicks.
     */
    @OnClick({R.id.ll_choose_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_choose_date:
                showDatePicker();
                break;
        }
    }
}
