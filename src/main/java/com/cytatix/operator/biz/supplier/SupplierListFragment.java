/*
 * Shows the paged supplier list with search, sorting, totals and a banner for the stock cart's
 * current supplier. It opens supplier details, or, when started with select_supplier, returns the
 * tapped supplier to the caller. One SupplierPageRequest has its searchText and sortKey edited in
 * place before every presenter.loadSuppliers call, and the presenter answers through
 * showSuppliers, updateTotal and updateEmptyView. initData needs the fields initViews sets, and
 * initListeners needs the adapter initData builds.
 */
package com.cytatix.operator.biz.supplier;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.cytatix.operator.base.BasePerfectFragment;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.supplier.detail.SupplierDetailActivity;
import com.cytatix.operator.biz.supplier.edit.EditSupplierActivity;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.image.SortableOptionItem;
import com.cytatix.operator.pojo.StockShoppingCart;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.pojo.SupplierListBean;
import com.cytatix.operator.remote.model.request.SupplierPageRequest;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.history.SearchHistoryHelper;
import com.cytatix.operator.widget.popwindow.SelectListPopup;
import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * @描述：供应商列表Fragment
 */

public class SupplierListFragment extends BasePerfectFragment<SupplierListPresenter> {

    @BindView(R.id.rv_supplier)
    RecyclerView rvSupplier;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.cet_search)
    ClearableEditText cetSearch;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.ll_current_supplier)
    LinearLayout llCurrentSupplier;
    @BindView(R.id.tv_current_supplier)
    TextView tvCurrentSupplier;
    @BindView(R.id.tv_cancel_choose)
    TextView tvCancelChoose;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.iv_sort)
    ImageView ivSort;
    @BindView(R.id.tv_total)
    TextView tvTotal;

    /**
     * Created once by LocalManager in initViews and mutated in place for search and sort, so every
     * load sends the latest text and key together.
     */
    private SupplierPageRequest pageRequest;
    private SelectListPopup<SortableOptionItem> sortPopup;
    /**
     * Read from the select_supplier intent extra; in select mode rows return a supplier instead of
     * opening details, and the header, banner and totals are hidden.
     */
    private boolean selectMode;
    /**
     * Backing list handed to the adapter; showSuppliers clears and refills this same instance so
     * the adapter sees new rows without being rebuilt.
     */
    private List<SupplierListBean> suppliers;
    private SupplierListAdapter adapter;
    private SearchHistoryHelper searchHistory;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_supplier_list;
    }

    @Override
    protected SupplierListPresenter createPresenter() {
        return new SupplierListPresenter();
    }

    @Override
    protected void initViews() {
        selectMode = Objects.requireNonNull(getActivity()).getIntent().getBooleanExtra("select_supplier", false);
        suppliers = new ArrayList<>();
        pageRequest = LocalManager.getInstance().createSupplierPageRequest();
    }

    @Override
    protected void initListeners() {
        super.initListeners();

        // The adapter is created in initData, so this registration only works once initData has
        // run.
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        adapter.setOnItemClickListener(this::onItemClick);

        // 下拉刷新，上拉加载更多
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-down reloads from the first page; load-more asks for the next page with
                // the same request.
                presenter.loadSuppliers(true, pageRequest);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.loadSuppliers(false, pageRequest);
            }
        });

        // 监听搜索关键字变化
        cetSearch.setDelayTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A changed keyword always reloads from the first page instead of extending
                // results found for the old keyword.
                pageRequest.searchText = s.toString();
                presenter.loadSuppliers(true, pageRequest);
            }
        });

        // 清除搜索文本
        cetSearch.setOnClearListener(this::hideKeyboard);
    }

    @Override
    protected void initData() {
        // The header with search, sort and add is hidden in select mode and for staff for whom
        // notBoss() is true.
        if (selectMode || KpApp.getAppComponent().getSessionManager().getCurrentStaff().notBoss()) {
            appBarLayout.setVisibility(View.GONE);
        } else {
            appBarLayout.setVisibility(View.VISIBLE);
        }
        adapter = new SupplierListAdapter(R.layout.item_of_supplier, suppliers, pageRequest.sortKey, selectMode);
        rvSupplier.setLayoutManager(new LinearLayoutManager(hostActivity));
        rvSupplier.setHasFixedSize(true);
        rvSupplier.setItemAnimator(new DefaultItemAnimator());
        rvSupplier.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        rvSupplier.setAdapter(adapter);

        // Load-more stays off until showSuppliers learns from the first page whether more pages
        // exist.
        refreshLayout.setEnableLoadMore(false); // 不启用加载更多
        // autoRefresh fires onRefresh, which makes the first loadSuppliers(true) call.
        refreshLayout.autoRefresh(); // 自动触发刷新
        // Runs after the adapter exists, because it sets the adapter's selected supplier id.
        refreshCurrentSupplier();
        // Created last; saveSearchHistory reads this field, so row taps depend on initData having
        // finished.
        searchHistory = SearchHistoryHelper.create(Objects.requireNonNull(getContext()), cetSearch, "local.history.search.supplier");
    }

    /**
     * 点击条目中的下单区域
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        if (id == R.id.view_place_order) {
            SupplierListBean supplierListBean = this.adapter.getItem(position);
            if (supplierListBean == null) {
                return;
            }

            // In select mode the tapped supplier goes straight back to the caller; otherwise the
            // tap changes the stock cart's supplier.
            if (selectMode) {
                returnSupplier(supplierListBean.supplier);
            } else {
                if (this.adapter.getSelectedSupplierId() == supplierListBean.supplier.supplierId) { // 当前供应商，取消选择，使用默认供应商
                    // Without a default supplier the tap does nothing, and because of the early
                    // return the search text is not saved either.
                    if (KpApp.getAppComponent().getDataManager().getCorporationManager().getSupplier() == null) {
                        return;
                    }
                    presenter.setCurrentSupplier(KpApp.getAppComponent().getDataManager().getCorporationManager().getSupplier());
                } else {
                    presenter.setCurrentSupplier(supplierListBean.supplier);
                }
            }
            // The keyword is stored in history only after a row button has acted.
            saveSearchHistory();
        }
    }

    /**
     * Opens the detail screen with the row's supplierId; taps are ignored in select mode and on
     * the first row when its supplierStatus is 2.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (selectMode) {
            return;
        }

        // 选择默认供应商的时候，不进行跳转
        if (position == 0 && suppliers.get(position).supplier.supplierStatus == 2) {
            return;
        }

        saveSearchHistory();
        Intent intent = new Intent(hostActivity, SupplierDetailActivity.class);
        intent.putExtra("supplier_id", suppliers.get(position).supplier.supplierId);
        startActivity(intent);
    }

    @OnClick({R.id.tv_cancel_choose, R.id.iv_back, R.id.ll_sort, R.id.iv_add, R.id.iv_search})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                if (cetSearch.getVisibility() == View.VISIBLE) { // 如果搜索框是可见的，则先隐藏搜索框
                    cetSearch.setVisibility(View.GONE);
                    // Text is reset when it is null or non-empty, so closing the search box also
                    // drops the keyword.
                    if (cetSearch.getText() == null || !TextUtils.isEmpty(cetSearch.getText().toString())) {
                        cetSearch.setText("");
                    }
                    ViewUtils.hideSoftInput(cetSearch);
                } else {
                    Objects.requireNonNull(getActivity()).finish(); // 直接返回
                }
                break;

            case R.id.iv_search:
                cetSearch.setVisibility(View.VISIBLE); // 展开搜索框
                break;

            case R.id.ll_sort:
                // The popup is built on first use and then reused, so the option picked last stays
                // marked.
                initSortPopup();
                sortPopup.show(getActivity(), appBarLayout);
                // The sort arrow stays selected while the popup is open; resetSortIcon clears it
                // on dismiss.
                ivSort.setSelected(true);
                break;

            case R.id.iv_add:
                startActivity(new Intent(hostActivity, EditSupplierActivity.class));
                break;

            case R.id.tv_cancel_choose: // 使用默认供应商
                // Same fallback as cancelling on a row: nothing happens when no default supplier
                // exists.
                if (KpApp.getAppComponent().getDataManager().getCorporationManager().getSupplier() == null) {
                    return;
                }
                presenter.setCurrentSupplier(KpApp.getAppComponent().getDataManager().getCorporationManager().getSupplier());
                break;
        }
    }

    /**
     * 返回选中的供应商
     */
    private void returnSupplier(Supplier supplier) {
        Intent intent = new Intent();
        // The supplier goes back in serialized form under "supplier" with RESULT_OK, and
        // onBackPressed then closes the screen so the caller receives it.
        intent.putExtra("supplier", SerializeUtil.serialize(supplier));
        Objects.requireNonNull(getActivity()).setResult(Activity.RESULT_OK, intent);
        getActivity().onBackPressed();
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard() {
        ViewUtils.hideKeyboard(hostActivity);
    }

    /**
     * 初始化排序弹出框
     */
    private void initSortPopup() {
        if (sortPopup == null) {
            sortPopup = new SelectListPopup<>(getActivity(), presenter.createSortOptions());
            sortPopup.setSelectListener(this::onSortSelected);
            sortPopup.setDismissListener(this::resetSortIcon);
        }
    }

    /**
     * 排序回调
     */
    private void onSortSelected(int position, SortableOptionItem selectableItem) {
        // The option's subtitle holds the sort key; the adapter and the request get the same key
        // so row descriptions match the new order before the reload from page one.
        adapter.setSortKey(selectableItem.getSubtitle());
        tvSort.setText(selectableItem.getTitle());
        pageRequest.sortKey = selectableItem.getSubtitle();
        presenter.loadSuppliers(true, pageRequest);
    }

    private void resetSortIcon() {
        ivSort.setSelected(false);
    }

    /**
     * 重置排序条件，列表恢复默认状态
     */
    public void resetSort() {
        initSortPopup();
        // Uses the popup's own option list so the mark moves to edit time, the option
        // createSortOptions marks by default.
        List<SortableOptionItem> list = sortPopup.getData();
        for (int i = 0; i < list.size(); i++) {
            SortableOptionItem selectableItem = list.get(i);
            selectableItem.setSelected(selectableItem.getSubtitle().equals("modifyTime"));
        }
        sortPopup.setData(list);
        pageRequest.sortKey = "modifyTime";
        adapter.setSortKey("modifyTime");
        // Scrolls to the top before reloading so the first rows in the new order are in view.
        rvSupplier.scrollToPosition(0);
        presenter.loadSuppliers(true, pageRequest);
    }

    private void saveSearchHistory() {
        searchHistory.saveHistory(Objects.requireNonNull(cetSearch.getText()).toString());
    }

    /**
     * 更新空视图
     */
    public void updateEmptyView() {
        // Both the refresh and the load-more indicators stop with no delay, since this runs after
        // successful loads and after errors.
        refreshLayout.finishLoadMore(0);
        refreshLayout.finishRefresh(0);
        // An empty keyword shows the no-supplier image; any keyword shows the no-results image.
        if (TextUtils.isEmpty(pageRequest.searchText)) {
            ivEmpty.setImageResource(R.mipmap.no_customer);
        } else {
            ivEmpty.setImageResource(R.mipmap.no_search_results);
        }
        llEmpty.setVisibility(suppliers.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * 显示供应商
     *
     * @param list 供应商数据
     */
    public void showSuppliers(List<SupplierListBean> list, boolean enableLoadMore, boolean refresh) {
        // appBar完全展开
        if (refresh || list.size() <= 0) {
            // Fresh or empty results expand the header so it is not left collapsed above a new or
            // empty list.
            appBarLayout.setExpanded(true);
        }
        // enableLoadMore comes from the page state's hasMore, so load-more turns off once the last
        // page is in.
        refreshLayout.setEnableLoadMore(enableLoadMore);
        // The list is replaced, not appended: rows from earlier pages remain only if list includes
        // them.
        suppliers.clear();
        suppliers.addAll(list);
        adapter.notifyDataSetChanged();
        updateEmptyView();
    }

    /**
     * 刷新当前采购页面的供应商信息
     */
    public void refreshCurrentSupplier() {
        StockShoppingCart cart = KpApp.getAppComponent().getDataManager().getStockManager().getStockCart();
        if (selectMode || cart.isDefaultSupplier()) { // 选择模式或默认供应商不显示
            llCurrentSupplier.setVisibility(View.GONE);
            // -1 matches no supplierId, so no row shows the cancel label.
            adapter.setSelectedSupplierId(-1);
            adapter.notifyDataSetChanged();
        } else {
            llCurrentSupplier.setVisibility(View.VISIBLE);
            // Marks the cart supplier's row so its button offers cancel instead of place order.
            adapter.setSelectedSupplierId(cart.supplierId);
            adapter.notifyDataSetChanged();
            String curSupplierText = String.valueOf(cart.supplierCompany);
            // Names longer than 16 characters are cut to their first 16 and passed through
            // dot_format; e.g. a 20-character name keeps 16. The label before it stays whole.
            if (curSupplierText.length() > 16) {
                curSupplierText = String.format(hostActivity.getString(R.string.dot_format), curSupplierText.substring(0, 16));
            }
            tvCurrentSupplier.setText(String.format(hostActivity.getString(R.string.current_supplier_format), curSupplierText));
            // Once the cart has an orderId the cancel action is made invisible, which keeps its
            // space in the banner.
            if (cart.orderId != 0) {
                tvCancelChoose.setVisibility(View.INVISIBLE);
            } else {
                tvCancelChoose.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 在当前界面中进行了供应商的更新操作
     */
    public void onCartSupplierChanged(StockShoppingCart cart) {
        // Runs when presenter.setCurrentSupplier succeeds and ends the saving progress the
        // presenter started.
        hideProgress();
        // When the cart switched back to the corporation's default supplier, the banner is hidden
        // before the screen closes.
        if (KpApp.getAppComponent().getDataManager().getCorporationManager().getSupplier() != null
                && cart.supplierId == KpApp.getAppComponent().getDataManager().getCorporationManager().getSupplier().supplierId) {
            llCurrentSupplier.setVisibility(View.GONE);
        }
        Objects.requireNonNull(getActivity()).onBackPressed();
    }

    /**
     * 刷新列表
     */
    public void refreshList() {
        // Redraws rows with the current data and selection; the presenter calls it after a cart
        // change event.
        adapter.notifyDataSetChanged();
    }

    /**
     * 更新合计信息
     */
    public void updateTotal(int total, Double totalDebt, Double totalBalance) {
        // In select mode the total is blanked and made invisible, keeping its space in the layout.
        if (selectMode) {
            tvTotal.setText("");
            tvTotal.setVisibility(View.INVISIBLE);
            return;
        }
        // Non-boss staff see only the count. Others without hasCommonAuthority(32L) see the
        // supplier count. Everyone else also sees debt and balance, rounded half-up to two places.
        if (KpApp.getAppComponent().getSessionManager().getCurrentStaff().notBoss()) {
            tvTotal.setText(String.format(getString(R.string.together), String.valueOf(total)));
            tvTotal.setVisibility(View.VISIBLE);
        } else if (!AuthorityUtils.hasCommonAuthority(32L)) {
            tvTotal.setText(String.format(getString(R.string.supplier_num_format), String.valueOf(total)));
            tvTotal.setVisibility(View.VISIBLE);
        } else {
            String totalBalanceString = NumberFormatUtil.formatHalfUp(totalBalance, 2);
            String debtString = NumberFormatUtil.formatHalfUp(totalDebt, 2);
            tvTotal.setText(String.format(getString(R.string.supplier_list_total_format), String.valueOf(total), debtString, totalBalanceString));
            tvTotal.setVisibility(View.VISIBLE);
        }
    }
}
