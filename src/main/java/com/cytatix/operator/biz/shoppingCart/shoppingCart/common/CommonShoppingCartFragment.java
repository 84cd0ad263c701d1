/*
 * Shows the cart's products with pull-to-refresh, paging, a sort popup and per-item dialogs,
 * filtered by a category and a search text that are set from outside. Setters such as setCategory
 * and setSearchText store the filter and call the presenter, which loads pages and answers through
 * showProducts, onProductUpdated and finishRefreshing. The adapter, popup and refresh listeners
 * are built in initData, so setShowCheckbox and setInitialLoad must be called before it, and
 * setSearchText and initListeners after it. Item clicks open spec or combo dialogs, or go to the
 * CartItemListener set through setItemListener.
 */
package com.cytatix.operator.biz.shoppingCart.shoppingCart.common;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.cytatix.operator.base.BasePerfectFragment;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartAdapter;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartPresenter;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.image.SortableOptionItem;
import com.cytatix.operator.model.SortableItem;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.widget.ComboDetailDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.popwindow.MixedSelectPopup;
import com.cytatix.operator.widget.specDetailDialog.OrderSpecDetailDialog;
import com.cytatix.operator.widget.specDetailDialog.OrderSpecListAdapter;
import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import javax.inject.Inject;

public class CommonShoppingCartFragment extends BasePerfectFragment<CommonShoppingCartPresenter> {

    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ptr_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.rl_filter)
    RelativeLayout rlFilter;
    @BindView(R.id.tv_product_count)
    TextView tvProductCount;
    @BindView(R.id.line)
    View line;

    @Inject
    CommonShoppingCartPresenter presenter;
    @Inject
    DataManager dataManager;

    private ShoppingCartAdapter adapter;
    /**
     * Total reported by the last showProducts call. onProductUpdated lowers it by one per removed
     * item, so it can differ from the adapter's row count that getProductCount returns.
     */
    private int productCount;
    /**
     * Created on the first spec-detail click and reused afterwards. It keeps the operate listener
     * the adapter had at that moment, and onProductUpdated and notifyProductChanged refresh it.
     */
    private OrderSpecListAdapter specListAdapter;
    private OrderSpecDetailDialog specDialog;

    private MixedSelectPopup filterPopup;
    private Category category;
    private CartItemListener itemListener;

    private boolean showCheckbox;
    /**
     * Mirrors the last hasMore passed to showProducts; it starts true so the first load-more is
     * not blocked.
     */
    private boolean canLoadMore = true;
    /**
     * Read only in initData: when true, the automatic refresh on startup is skipped.
     */
    private boolean initialLoad;
    /**
     * Sort sent with every product request. It starts as the time option with an empty key and is
     * replaced only after the presenter has saved a new sort to the cart.
     */
    private SortableOptionItem sortOption;
    private String searchText;

    private void resetAndLoad() {
        // With no category and no search text nothing is requested, and the list is emptied with a
        // count of 0 and paging off. Otherwise the first page is loaded again with the current
        // filter.
        if (category == null && TextUtils.isEmpty(searchText)) {
            // 搜索文字和品类都为空的时候，清空列表
            showProducts(null, 0, false);
        } else {
            loadData();
        }
    }

    private void onProductItemClick(BaseQuickAdapter adapter, View v, int position) {
        ProductExtend product = this.adapter.getItem(position);
        if (null == product) {
            return;
        }

        // The conflict check runs before the view id switch, so when the listener enables it, a
        // conflicting product never opens the spec or combo dialog.
        if (itemListener != null && itemListener.isInfoConflictEnabled() && product.saleProduct.isInfoConflict()) {
            itemListener.onInfoConflict(v, position, product);
            return;
        }

        switch (v.getId()) {
            case R.id.tv_spec_detail:
                if (null == specListAdapter) {
                    specListAdapter = new OrderSpecListAdapter(this.adapter.getOperateListener());
                }
                specListAdapter.setData(product, position, screenWidth, screenHeight);
                // A fresh dialog is built on each click while the list adapter is shared, so the
                // last dialog opened is the one onProductUpdated updates.
                specDialog = new OrderSpecDetailDialog(getActivity(), product, screenWidth, screenHeight);
                specDialog.setAdapter(specListAdapter);
                specDialog.showDialog();
                return;

            case R.id.tv_combo_detail:
                new ComboDetailDialog(getActivity(), product.product, screenHeight).showDialog();
                return;

            default:
                // Any other clicked view, including the row itself, is passed to the item listener
                // when one is set.
                if (itemListener != null) {
                    itemListener.onItemAction(v, position, product);
                }
                break;
        }
    }

    private void onSortOptionSelected(int position, SortableItem item) {
        // The label changes at once, but the fragment's sortOption only changes when the
        // presenter's cart update succeeds.
        updateSortLabel((SortableOptionItem) item);
        presenter.applySortOption((SortableOptionItem) item);
    }

    private void applyCartChange(ShoppingCartPresenter adapterListener) {
        if (null != adapter) {
            adapter.setOperateListener(adapterListener);
        }
    }

    private void onPullRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // A pull always reloads from the first page, whatever canLoadMore says.
        loadData();
    }

    private void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // When the last response reported no more data, no request is made and the indicator is
        // closed.
        if (canLoadMore) {
            loadProducts(false);
        } else {
            refreshLayout.finishRefresh();
        }
    }

    private void updateSortLabel(SortableOptionItem item) {
        String sortTitle;
        // Sort type 2 picks the ascending label, any other type of a sortable item picks the
        // descending one, and a non-sortable item gets the plain label; the item's title is then
        // formatted into it.
        if (item.isSortable()) {
            if (item.getSortType() == 2) {
                sortTitle = getString(R.string.product_filter_asc);
            } else {
                sortTitle = getString(R.string.product_filter_desc);
            }
        } else {
            sortTitle = getString(R.string.product_filter);
        }

        sortTitle = String.format(sortTitle, item.getTitle());
        tvFilter.setText(sortTitle);
    }

    private void initRefreshLayout() {
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(this::onPullRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    public Category getCategory() {
        return category;
    }

    @Override
    protected CommonShoppingCartPresenter createPresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_shopping_cart;
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initListeners() {
        // Uses the adapter, which is created in initData, so this needs initData to have run
        // first.
        adapter.setOnItemClickListener(this::onProductItemClick);
    }

    @Override
    protected void initData() {
        sortOption = new SortableOptionItem(getString(R.string.select_product_time), "", true);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));

        // The adapter starts with no data, and rows arrive through showProducts. The checkbox mode
        // is read once here, so later setShowCheckbox calls do not reach it.
        adapter = new ShoppingCartAdapter(R.layout.adapter_shopping_cart_item, null);
        adapter.setMultipleChoice(showCheckbox);
        mRecyclerView.setAdapter(adapter);

        // Builds the sort popup without showing it; onViewClicked shows it.
        showSortPopup();

        initRefreshLayout();

        if (!initialLoad) {
            // The auto refresh fires onPullRefresh, which loads the first page.
            refreshLayout.autoRefresh();
        }
    }

    public void refreshSortOptions() {
        // Rebuilds the options from the presenter and relabels the filter with the selected one.
        // It does nothing before showSortPopup has created the popup.
        if (null != filterPopup) {
            List<SortableItem> data = presenter.buildSortOptions();
            for (SortableItem item : data) {
                if (item.getSelected()) {
                    updateSortLabel((SortableOptionItem) item);
                    break;
                }
            }
            filterPopup.setData(data);
        }
    }

    public int getProductCount() {
        // Counts the rows in the adapter, not the server total held in productCount.
        return adapter.getItemCount();
    }

    public String getSearchText() {
        return searchText;
    }

    public ShoppingCartAdapter getAdapter() {
        return adapter;
    }

    public void showSortPopup() {
        // The popup is created only once. Later calls leave it and its options unchanged, so
        // refreshSortOptions is the way to rebuild them.
        if (null == filterPopup) {
            filterPopup = new MixedSelectPopup(getContext(), null);
            filterPopup.setSelectListener(this::onSortOptionSelected);

            List<SortableItem> data = presenter.buildSortOptions();
            for (SortableItem item : data) {
                if (item.getSelected()) {
                    updateSortLabel((SortableOptionItem) item);
                    break;
                }
            }
            filterPopup.setData(data);
        }
    }

    public void setInitialLoad(boolean initialLoad) {
        this.initialLoad = initialLoad;
    }

    public void finishRefreshing() {
        // Ends both indicators, whichever of them is running.
        refreshLayout.finishLoadMore(0);
        refreshLayout.finishRefresh(0);
    }

    public void loadData() {
        loadProducts(true);
    }

    public void loadProducts(boolean reset) {
        // reset true asks for the first page again; false asks for the page after those already
        // loaded.
        presenter.loadProducts(reset, searchText, sortOption, category);
    }

    public void notifyProductChanged(int position) {
        adapter.notifyItemChanged(position);
        if (specListAdapter != null) {
            specListAdapter.notifyDataSetChanged();
        }
    }

    public void setCategory(Category category) {
        this.category = category;
        resetAndLoad();
    }

    public void onProductUpdated(SaleOrderData saleProduct, int position, boolean remove) {
        // A removal lowers the stored total by one and redisplays the adapter's current rows with
        // the previous hasMore, which also notifies the item listener. For example, a total of 12
        // becomes 11 and the header shows 11.
        if (remove) {
            productCount--;
            showProducts(adapter.getData(), productCount, canLoadMore);
        } else {
            ProductExtend productExtend = adapter.getItem(position);
            if (null != productExtend) {
                productExtend.saleProduct = saleProduct;
                // Passing a payload lets the adapter rebind only part of that row instead of the
                // whole item.
                adapter.notifyItemChanged(position, "product");

                if (null != specListAdapter) {
                    specListAdapter.setData(productExtend, position, screenWidth, screenHeight);
                }
                // The last spec dialog opened, if any, shows new totals from the updated product.
                if (null != specDialog) {
                    specDialog.updateTotals(adapter.getItem(position).saleProduct);
                }
            }
        }
    }

    public void showProducts(List<ProductExtend> products, int productCount, boolean hasMore) {
        this.productCount = productCount;
        canLoadMore = hasMore;
        // Paging is switched on or off per response, and finishRefreshing then stops whichever
        // indicator started the load.
        refreshLayout.setEnableLoadMore(hasMore);

        finishRefreshing();
        // The filter bar, divider and total label appear only for a non-empty list. An empty or
        // null list hides them and leaves the total text as it was.
        if (products != null && products.size() > 0) {
            line.setVisibility(View.VISIBLE);
            rlFilter.setVisibility(View.VISIBLE);
            tvProductCount.setText(String.format(getString(R.string.together), String.valueOf(productCount)));
        } else {
            line.setVisibility(View.GONE);
            rlFilter.setVisibility(View.GONE);
        }

        // Null or empty input clears the rows, and the listener then gets the same list and total.
        adapter.setNewData(products);
        if (null != itemListener) {
            itemListener.onDataChanged(products, productCount);
        }
    }

    public void setShowCheckbox(boolean showCheckbox) {
        this.showCheckbox = showCheckbox;
    }

    public void setItemListener(CartItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
        // Needs the adapter, so call this only after initData. The keyword is set before the
        // reload so that the new rows use it.
        adapter.setSearchKeyword(searchText);
        resetAndLoad();
    }

    public void onCartChanged(ShoppingCartPresenter operateListener) {
        // If initData has not yet created the adapter, one retry is scheduled 500 ms later. If the
        // adapter is still missing then, the listener is dropped.
        if (null != adapter) {
            adapter.setOperateListener(operateListener);
        } else {
            addSubscription(
                    EventDispatcher.getInstance().scheduleMainDelayed(() -> applyCartChange(operateListener), 500L));
        }
    }

    public void updateCartItem(int pp, int qp) {
        // The presenter passes the company's price precision as pp and its quality precision as
        // qp.
        adapter.setDecimalPlaces(pp, qp);
    }

    @OnClick({R.id.ll_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_filter:
                // Taps that come before the popup exists are ignored.
                if (null != filterPopup) {
                    filterPopup.show(getActivity(), llFilter);
                }
                break;
        }
    }

    public void setSortOption(SortableOptionItem sortItem) {
        // Only stores the option; the next load request uses it.
        this.sortOption = sortItem;
    }

    public void notifyDataChanged() {
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The conflict methods have no-op versions in ShoppingCartListenerDefaults, where the check
     * returns false.
     */
    public interface CartItemListener {
        /**
         * 商品点击事件
         *
         * @param v        item view
         * @param position item 在列表中的位置
         * @param product  商品item数据
         */
        void onItemAction(View v, int position, ProductExtend product);

        /**
         * 列表数据改变时回调
         */
        void onDataChanged(List<ProductExtend> products, int productCount);


        /**
         * 判断购物车是否启用信息冲突处理
         */
        boolean isInfoConflictEnabled();

        /**
         * 点击信息冲突的商品时回调
         */
        void onInfoConflict(View v, int position, ProductExtend product);
    }
}
