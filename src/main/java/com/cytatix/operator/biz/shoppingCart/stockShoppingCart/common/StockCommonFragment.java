/*
 * Shows the stock shopping cart's product list with sorting, pull-to-refresh, load-more and
 * optional multi-select. User actions go to StockCommonPresenter, which rewrites its page request
 * and loads pages. Results come back through showProducts, finishRefreshing, updateProduct,
 * refreshSortPopup, setSortOption and loadSortItem. An activity-scoped ChoiceCommonViewModel
 * brings select-all toggles in and carries the selected products plus the total count out.
 * initListeners uses the adapter that initData creates, so initData has to run first.
 */
package com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common;

import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.cytatix.operator.base.BasePerfectFragment;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.image.SaleOrderConfig;
import com.cytatix.operator.image.SortableOptionItem;
import com.cytatix.operator.model.SortableItem;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.StockOrderProduct;
import com.cytatix.operator.utils.CallbackUtils;
import com.cytatix.operator.utils.ModuleChecker;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.popwindow.MixedSelectPopup;
import com.cytatix.operator.widget.specDetailDialog.OrderSpecDetailDialog;
import com.cytatix.operator.widget.specDetailDialog.StockOrderSpecListAdapter;
import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import javax.inject.Inject;

public class StockCommonFragment extends BasePerfectFragment<StockCommonPresenter> {

  @BindView(R.id.app_bar_layout)
  AppBarLayout appBarLayout;

  @BindView(R.id.ll_sort)
  LinearLayout llSort;

  @BindView(R.id.tv_sort_num)
  TextView tvSortNum;

  @BindView(R.id.tv_sort)
  TextView tvSort;

  @BindView(R.id.ptr_layout)
  SmartRefreshLayout refreshLayout;

  @Inject
  ModuleChecker contextHelper;

  @Inject
  StockCommonPresenter injectedPresenter;

  @BindView(R.id.recycler_view)
  RecyclerView mRecyclerView;

  /**
   * Holds the config from CorporationManager.getCorpFlagConfig(). loadSortItem refreshes it and
   * hands it to the adapter.
   */
  private SaleOrderConfig sortItem;

  private ChoiceCommonViewModel viewModel;
  /**
   * Starts true, so a load-more before the first result still asks the presenter. Each
   * showProducts call overwrites it.
   */
  private boolean hasMore = true;
  /**
   * Set through setLoadMoreEnabled. When it is true before initData runs, initData skips
   * autoRefresh, so the first load has to be started some other way.
   */
  private boolean loadMoreEnabled;
  private StockCommonAdapter adapter;
  /**
   * Created on the first spec-detail tap and reused for every later dialog. refreshItem and
   * updateProduct only touch it once it exists.
   */
  private StockOrderSpecListAdapter specAdapter;
  private View footerView;
  private MixedSelectPopup sortPopup;
  private Listener listener;
  /**
   * Total from the last showProducts call. It is shown in the count label and sent with the
   * selection to the view model.
   */
  private int totalCount;

  /**
   * Callbacks to the hosting screen. The fragment itself calls onDataLoaded, onItemClick,
   * hasConflict, onConflictClick and onRefresh, and hands the same listener to both adapters.
   */
  public interface Listener {

    void onDataLoaded(List<ProductExtend> productList);

    void onItemClick(View v, int position, ProductExtend product);

    void onSpecChanged(int position, ProductExtend product, boolean shouldRefresh,
        boolean shouldSync);

    boolean hasConflict();

    void onConflictClick(View v, int position, ProductExtend product);

    void onRefresh();
  }

  @Override
  protected void initViews() {
    // Scoped to the activity, so every fragment in that activity that asks for
    // ChoiceCommonViewModel gets the same instance and the same selection state.
    viewModel = ViewModelProviders.of(getActivity()).get(ChoiceCommonViewModel.class);
  }

  @Override
  protected void initListeners() {
    adapter.setOnItemClickListener(this::onItemClick);

    // Select-all toggles arrive here from the shared view model. The observer lives only as long
    // as this fragment's lifecycle.
    viewModel.getBoolState().observe(this, this::onSelectedChanged);
    adapter.setItemActionListener(listener);
  }

  @Override
  protected void initData() {
    initSortPopup();

    screenWidth = 2;
    mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    mRecyclerView.addItemDecoration(
        new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));

    // The adapter starts with no data and receives selectMode only at construction. setSelectMode
    // must therefore be called before this line for the adapter to see it; later calls only reach
    // the fragment's own click handling.
    adapter = new StockCommonAdapter(R.layout.adapter_stock_shopping_cart_item, null, selectMode);

    mRecyclerView.setAdapter(adapter);

    // Needs the adapter, so it runs after the adapter is created.
    loadSortItem();

    setRefreshListeners();

    if (!loadMoreEnabled) {
      // autoRefresh fires onRefresh, which loads the first page through the presenter.
      refreshLayout.autoRefresh();
    }
  }

  /**
   * Routing order matters. While the listener reports conflicts, a conflicting product consumes
   * the tap. Otherwise a tap on the spec-detail view opens the dialog, and any other tap goes to
   * the listener and, in select mode, toggles that product's selection.
   */
  private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    ProductExtend product = this.adapter.getItem(position);
    if (product == null) return;

    // 先判断是不是冲突的点击
    if (listener != null && listener.hasConflict() && product.stockOrderProduct.isInfoConflict()) {
      listener.onConflictClick(view, position, product);
      return;
    }

    if (view.getId() == R.id.tv_spec_detail) {
      if (specAdapter == null) {
        specAdapter = new StockOrderSpecListAdapter(listener);
      }
      // Rebinding on every tap points the shared spec adapter at the tapped product and at the
      // current scales in screenWidth and screenHeight before the dialog shows it.
      specAdapter.bindProduct(product, position, screenWidth, screenHeight);
      OrderSpecDetailDialog dialog = new OrderSpecDetailDialog(getActivity(), product, screenWidth,
          screenHeight);
      dialog.setAdapter(specAdapter);
      dialog.showDialog();
    } else {
      // The listener runs before the toggle below, so it sees the selection as it was before this
      // tap.
      CallbackUtils.ifNotNull(listener,
          callback -> callback.onItemClick(view, position, product));
      if (selectMode) {
        this.adapter.toggleSelected(product, position);
        // Publishes the adapter's selected list together with the total, for example 3 selected
        // out of 40.
        viewModel.setProductSelection(
            new Pair<>(this.adapter.getSelectedProducts(), totalCount));
      }
    }
  }

  /**
   * Applies the select-all or select-none state to every adapter row, then empties the adapter's
   * selected list and repaints. The pair sent afterwards therefore carries that emptied list with
   * the current totalCount.
   */
  private void onSelectedChanged(Boolean status) {
    adapter.setAllSelected(status);
    // 清空已选处理
    adapter.getSelectedProducts().clear();
    notifyAdapterChanged();
    viewModel.setProductSelection(new Pair<>(adapter.getSelectedProducts(), totalCount));
  }

  /**
   * Builds the popup from a fresh option list from the presenter. The option already marked
   * selected only sets the label and the presenter's request (load is false), so opening the
   * screen sends no cart update.
   */
  public void initSortPopup() {
    sortPopup = new MixedSelectPopup(getContext(), null);

    // A choice made in the popup passes load as true, so the presenter also saves the sort into
    // the cart on the server.
    sortPopup.setSelectListener((index, sortableItem) -> onSpecSelected(index, sortableItem));
    List<SortableItem> list = presenter.getSortOptions();
    for (SortableItem item : list) {
      if (item.getSelected()) {
        SortableOptionItem sel = (SortableOptionItem) item;
        updateSortLabel(sel, false);
        break;
      }
    }
    sortPopup.setData(list);
  }

  private void onSpecSelected(int index, SortableItem sortableItem) {
    SortableOptionItem sel = (SortableOptionItem) sortableItem;
    updateSortLabel(sel, true);
  }

  private void addFooterView(View v) {
    adapter.setFooterView(v);
  }

  private void removeFooterView(View v) {
    adapter.removeFooterView(v);
  }

  private void removeFooterViewOnError(View v) {
    adapter.removeFooterView(v);
  }

  public void setLoadMoreEnabled(boolean enabled) {
    loadMoreEnabled = enabled;
  }

  /**
   * Can be called before or after initData. If the adapter already exists it gets the listener
   * now; otherwise initListeners passes it on later.
   */
  public void setListener(Listener listener) {
    this.listener = listener;
    if (adapter != null) {
      adapter.setItemActionListener(listener);
    }
  }

  /**
   * Asks for the first page again, then tells the listener a pull-to-refresh happened.
   */
  private void onRefresh(RefreshLayout layout) {
    presenter.loadProducts(true);

    if (listener != null) {
      listener.onRefresh();
    }
  }

  /**
   * With hasMore false, no request is made and only the refresh indicator is closed.
   */
  private void onLoadMore(RefreshLayout layout) {
    if (hasMore) {
      presenter.loadProducts(false);
    } else {
      layout.finishRefresh();
    }
  }

  private void setRefreshListeners() {
    refreshLayout.setOnRefreshListener(this::onRefresh);
    refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    refreshLayout.setEnableRefresh(true);
  }

  /**
   * Closes both the pull-down and the load-more indicators. showProducts calls it on every result
   * and the presenter calls it on load errors.
   */
  public void finishRefreshing() {
    refreshLayout.finishRefresh();
    refreshLayout.finishLoadMore();
  }

  public void filterByCategory(Category category) {
    presenter.filterByCategory(category);
  }

  /**
   * The presenter stores the text and either reloads or clears the list. The adapter gets the same
   * keyword.
   */
  public void setSearchContent(String searchContent) {
    presenter.setSearchContent(searchContent);
    adapter.setKeyword(searchContent);
  }

  /**
   * Reloads from the first page without notifying the listener, unlike a pull-to-refresh.
   */
  public void reloadFromStart() {
    presenter.loadProducts(true);
  }

  /**
   * Repaints one row and, if the spec dialog adapter exists, all of its rows.
   */
  public void refreshItem(int position) {
    adapter.notifyItemChanged(position);
    if (specAdapter != null) {
      specAdapter.notifyDataSetChanged();
    }
  }

  /**
   * Rebuilds the options from the presenter, which reads the sort saved in the cart, so the label
   * follows the cart after an update. Because load is false, nothing is written back to the cart.
   */
  public void refreshSortPopup() {
    List<SortableItem> items = presenter.getSortOptions();
    for (SortableItem item : items) {
      if (item.getSelected()) {
        SortableOptionItem sel = (SortableOptionItem) item;
        updateSortLabel(sel, false);
        break;
      }
    }
    sortPopup.setData(items);
  }

  /**
   * Stores the price and quantity scales for later spec dialogs and passes them to the adapter.
   * The presenter calls this when corporation settings finish loading.
   */
  public void setSortOption(int priceScale, int qtyScale) {
    screenWidth = priceScale;
    screenHeight = qtyScale;
    adapter.setScales(priceScale, qtyScale);
  }

  public void loadSortItem() {
    sortItem = CorporationManager.getCorpFlagConfig();
    adapter.setCartManager(sortItem);
  }

  /**
   * Sort type 1 gives the descending text and any other value the ascending text. Sortable options
   * show the press prefix plus title and direction; other options show only the title in the
   * product_filter format. The presenter then copies the option into its request.
   */
  private void updateSortLabel(SortableOptionItem item, boolean load) {
    String sortName = getString(
        item.getSortType() == 1 ? R.string.desc_order
            : R.string.asc_order);
    tvSort.setText(
        item.isSortable() ? getString(R.string.press) + getString(R.string.format_two_string, item.getTitle(), sortName)
            : String.format(getString(R.string.product_filter), item.getTitle()));

    presenter.setSortOption(item, load);
  }

  public void notifyAdapterChanged() {
    adapter.notifyDataSetChanged();
  }

  /**
   * With needSync true, the adapter's current data is shown again with the total reduced by one,
   * for example 40 becomes 39. Otherwise the row at position receives the new product and a
   * partial update with the "product" payload.
   */
  public void updateProduct(StockOrderProduct product, int position, boolean needSync) {
    if (needSync) {
      showProducts(adapter.getData(),
          hasMore,
          totalCount - 1);
    } else {
      ProductExtend productExtend = adapter.getItem(position);
      if (productExtend != null) {
        productExtend.stockOrderProduct = product;
        adapter.notifyItemChanged(position, "product");

        if (specAdapter != null) {
          specAdapter.bindProduct(productExtend, position, screenWidth, screenHeight);
        }
      }
    }
  }

  /**
   * Receives every page result from the presenter. It stores the paging state and the total,
   * disables load-more when there are no more pages, and closes both refresh indicators.
   */
  public void showProducts(List<ProductExtend> productList, boolean hasMore,
      final int total) {
    this.hasMore = hasMore;
    this.totalCount = total;

    refreshLayout.setEnableLoadMore(hasMore);
    finishRefreshing();

    // A null list and an empty list are treated alike here: the app bar is expanded and the sort
    // bar is hidden.
    final boolean isEmpty = productList == null || productList.isEmpty();
    if (isEmpty) {
      appBarLayout.setExpanded(true);
    }

    llSort.setVisibility(isEmpty ? View.GONE : View.VISIBLE);

    // The listener sees the list before the adapter takes it.
    CallbackUtils.ifNotNull(listener,
        callback -> callback.onDataLoaded(productList));
    
    adapter.setNewData(productList);
    // For a non-null list the count label is updated. A footer is added for a non-empty list
    // outside select mode when none is present, and removed when the list is empty. A null list
    // only removes an existing footer.
    if (productList != null) {
      tvSortNum.setText(String.format(getString(R.string.together), String.valueOf(total)));
      if (productList.size() > 0 && adapter.getFooterLayoutCount() == 0 && !selectMode) {
        CallbackUtils.ifNotNull(
            footerView,
            this::addFooterView
        );
      } else if (productList.size() == 0 && adapter.getFooterLayoutCount() > 0) {
        CallbackUtils.ifNotNull(footerView, this::removeFooterView);
      }
    } else if (adapter.getFooterLayoutCount() > 0) {
      CallbackUtils.ifNotNull(footerView, this::removeFooterViewOnError);
    }
  }

  @OnClick({ R.id.ll_sort })
  public void onViewClicked() {
    // Opens the sort popup anchored to the sort bar.
    sortPopup.show(getActivity(), llSort);
  }

  /**
   * Read by initData when building the adapter and by every item tap.
   */
  private boolean selectMode = false;

  public void setSelectMode(boolean selectMode) {
    this.selectMode = selectMode;
  }

  /**
   * Returns the injected instance, so injection, which needsInjection requests, must be done
   * before the presenter is asked for.
   */
  @Override
  protected StockCommonPresenter createPresenter() {
    return injectedPresenter;
  }

  @Override
  public boolean needsInjection() {
    return true;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_stock_common;
  }
}
