/*
 * Fragment that lists shopping cart products with a sort filter popup, pull-to-refresh and a spec
 * detail dialog. The host sets setAutoLoad, setSpecMode and setListener before initData runs, then
 * drives loading through setKeyword and setCategory. Each load calls presenter.loadProducts, and
 * the result comes back in showProducts. showProducts fills the adapter, shows or hides the count
 * header, refreshes an open spec dialog and passes the list to the host listener. A tap on the
 * spec detail view opens the dialog; other item taps go to the listener.
 */
package com.cytatix.operator.biz.offline.shoppingCart.common;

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
import com.cytatix.operator.biz.offline.shoppingCart.OfflineShoppingCartAdapter;
import com.cytatix.operator.biz.offline.shoppingCart.OfflineShoppingCartPresenter2;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.image.SortableOptionItem;
import com.cytatix.operator.model.SelectableItem;
import com.cytatix.operator.model.SortableItem;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.OfflineProductExtend;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.popwindow.MixedSelectPopup;
import com.cytatix.operator.widget.specDetailDialog.OfflineOrderSpecListAdapter;
import com.cytatix.operator.widget.specDetailDialog.OrderSpecDetailDialog;
import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import javax.inject.Inject;

public class OfflineCommonShoppingCartFragment extends BasePerfectFragment<CommonShoppingCartPresenterContract>
        implements CommonShoppingCartViewContract {
    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;
    @BindView(R.id.tv_filter) TextView tvFilter;
    @BindView(R.id.ll_filter) LinearLayout llFilter;
    @BindView(R.id.ptr_layout) SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_filter) RelativeLayout rlFilter;
    @BindView(R.id.tv_product_count) TextView tvProductCount;
    @BindView(R.id.app_bar_layout) AppBarLayout appBarLayout;
    @BindView(com.jxccp.ui.R.id.line) View line;

    /**
     * Injected instance that createPresenter returns.
     */
    @Inject
    CommonShoppingCartPresenter commonPresenter;

    private OfflineShoppingCartAdapter adapter;
    private MixedSelectPopup filterPopup;
    private OfflineCommonShoppingCartListener listener;
    /**
     * Current filter; keyword is also the adapter's search key.
     */
    private Category category;
    private String keyword;

    /**
     * Both are read in initData, so setSpecMode and setAutoLoad take effect only when called
     * before it.
     */
    private boolean specMode;
    private boolean autoLoad;
    /**
     * Created on the first spec detail tap and then reused; its position tells showProducts which
     * row an open dialog shows.
     */
    private OfflineOrderSpecListAdapter specListAdapter;
    private OrderSpecDetailDialog specDialog;

    public Category getCategory() {
        return this.category;
    }

    @Override
    protected void initListeners() {
        // The adapter is created in initData and must exist when this runs.
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    }

    @Override
    protected void initData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setHasFixedSize(true);
        ListDividerDecoration divider =
                new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true);
        mRecyclerView.addItemDecoration(divider);
        // The adapter starts with no data; rows arrive through showProducts.
        adapter = new OfflineShoppingCartAdapter(R.layout.adapter_shopping_cart_item, null);
        adapter.setSearchKey(keyword);
        adapter.setMultipleChoice(specMode);
        mRecyclerView.setAdapter(adapter);
        initFilterPopup();
        initRefresh();
        // With autoLoad set, the first load is skipped unless a keyword was already set. Setting a
        // keyword or category loads later.
        if (!autoLoad || !TextUtils.isEmpty(keyword)) loadData();
    }

    @Override
    public void refreshFilterText() {
        if (filterPopup != null) {
            List<SortableItem> sortableItems = presenter.getSortItems();
            for (SortableItem sortableItem : sortableItems) {
                SelectableItem selectableItem = (SelectableItem) sortableItem;
                if (selectableItem.getSelected()) {
                    tvFilter.setText(String.format(getString(R.string.product_filter), sortableItem.getTitle()));
                    break;
                }
            }
            filterPopup.setData(sortableItems);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_shopping_cart;
    }

    @Override
    protected void initViews() {
    }

    public OfflineShoppingCartAdapter getAdapter() {
        return adapter;
    }

    public void initFilterPopup() {
        // The popup is built once; later calls leave it and its data as they are, and
        // refreshFilterText updates it after cart loads.
        if (filterPopup == null) {
            filterPopup = new MixedSelectPopup(getContext(), null);
            filterPopup.setSelectListener((position, item) -> onFilterSelected(position, item));

            List<SortableItem> sortableItems = presenter.getSortItems();
            for (SortableItem sortableItem : sortableItems) {
                SelectableItem selectableItem = (SelectableItem) sortableItem;
                if (selectableItem.getSelected()) {
                    tvFilter.setText(String.format(getString(R.string.product_filter), sortableItem.getTitle()));
                    break;
                }
            }
            filterPopup.setData(sortableItems);
        }
    }

    public void setAutoLoad(boolean autoLoad) {
        this.autoLoad = autoLoad;
    }

    public void loadData() {
        presenter.loadProducts(keyword, category);
    }

    public void setSpecMode(boolean specMode) {
        this.specMode = specMode;
    }

    public void setListener(OfflineCommonShoppingCartListener listener) {
        this.listener = listener;
    }

    public void finishRefresh() {
        // A zero delay closes the refresh header at once.
        refreshLayout.finishRefresh(0);
    }

    @Override
    protected CommonShoppingCartPresenterContract createPresenter() {
        return commonPresenter;
    }

    public void setKeyword(String keyword) {
        // Until initData creates the adapter, the keyword is only stored; initData then applies it
        // and loads when needed.
        this.keyword = keyword;
        if (adapter == null) return;
        adapter.setSearchKey(keyword);

        loadData();
    }

    public void applyCart(OfflineShoppingCartPresenter2 presenter) {
        // If the adapter does not exist yet, the listener is applied once, 500 ms later on the
        // main thread; if the adapter still does not exist then, nothing is set.
        if (adapter != null) {
            adapter.setListener(presenter);
        } else {
            addSubscription(EventDispatcher.getInstance().scheduleMainDelayed(
                    () -> applyCartToAdapter(presenter), 500L));
        }
    }

    public void setCategory(Category category) {
        // Loads right away, unlike setKeyword, which waits for the adapter.
        this.category = category;
        loadData();
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    @OnClick({R.id.ll_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_filter:
                // The popup is anchored to the filter row; nothing shows if it has not been built.
                if (filterPopup != null) filterPopup.show(getActivity(), llFilter);
                break;
        }
    }

    private void applyCartToAdapter(OfflineShoppingCartPresenter2 presenter) {
        if (adapter != null) {
            adapter.setListener(presenter);
        }
    }

    private void onRefresh(RefreshLayout layout) {
        loadData();
    }

    private void initRefresh() {
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(layout -> onRefresh(layout));
    }

    private void onFilterSelected(int position, SortableItem item) {
        // Updates the label and the cart's sort order; the list is not reloaded here.
        tvFilter.setText(String.format(getString(R.string.product_filter), item.getTitle()));
        presenter.updateSortOption((SortableOptionItem) item);
    }

    private void onItemClick(BaseQuickAdapter _adapter, View view, int position) {
        // A tap on tv_spec_detail opens the spec dialog for that row; any other tapped view goes
        // to the host listener with its position and item.
        OfflineProductExtend extend = adapter.getItem(position);
        if (extend != null) {
            if (view.getId() == R.id.tv_spec_detail) {
                if (specListAdapter == null) {
                    // Reused across taps; only its row data is replaced.
                    specListAdapter = new OfflineOrderSpecListAdapter(adapter.getListener());
                }
                specListAdapter.setExtendData(extend, position, screenWidth, screenHeight);

                // The dialog takes a ProductExtend, so one is built from the row's product and
                // sale product.
                ProductExtend productExtend = new ProductExtend();
                productExtend.product = extend.product;
                productExtend.saleProduct = extend.saleProduct;
                specDialog = new OrderSpecDetailDialog(getActivity(),
                        productExtend, screenWidth, screenHeight);
                specDialog.setAdapter(specListAdapter);
                specDialog.showDialog();
            } else {
                if (null != listener) {
                    listener.onItemChildClick(view, position, extend);
                }
            }
        }
    }

    public void notifyAdapterChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showProducts(List<OfflineProductExtend> extends1) {
        // With autoLoad on and neither category nor keyword set, the result is dropped, so the
        // list stays empty until the user filters.
        finishRefresh();
        if (autoLoad && category == null && TextUtils.isEmpty(keyword)) {
            extends1 = null;
        }

        // The divider, filter row and count show only for a non-empty list; for 12 items the count
        // text is formatted with "12".
        if (extends1 != null && extends1.size() > 0) {
            line.setVisibility(View.VISIBLE);
            rlFilter.setVisibility(View.VISIBLE);
            tvProductCount.setText(String.format(getString(R.string.together), String.valueOf(extends1.size())));
        } else {
            line.setVisibility(View.GONE);
            rlFilter.setVisibility(View.GONE);
        }
        adapter.setNewData(extends1);

        // An open spec dialog is rebound to the row at its stored position; if the new list is
        // shorter, say 3 rows for position 4, the dialog is left as it was.
        if (extends1 != null && specListAdapter != null) {
            int position = specListAdapter.getPosition();
            if (position < extends1.size()) {
                OfflineProductExtend productExtend = extends1.get(position);
                specListAdapter.setExtendData(productExtend, position, screenWidth, screenHeight);
                specListAdapter.notifyDataSetChanged();

                if (specDialog != null) specDialog.updateTotals(productExtend.saleProduct);
            }
        }
        // The listener gets the same list the adapter got, which may be null.
        if (listener != null) listener.onDataLoaded(extends1);
    }

    /**
     * Host callbacks for item taps other than spec detail, and for each loaded list.
     */
    public interface OfflineCommonShoppingCartListener {
        void onItemChildClick(View view, int position, OfflineProductExtend extend);

        void onDataLoaded(List<OfflineProductExtend> extends1);
    }
}
