/*
 * Offline order list screen with a tab strip of order statuses, a search box and a pull-to-refresh
 * list whose rows open order details or start an edit. Every tab change, search edit or refresh
 * calls loadOrders, which asks the presenter for orders matching currentStatus and searchKeyword.
 * The presenter answers through showOrders, which refills the shared orders list, toggles the
 * empty state and rewrites the statistics line. Editing first checks the offline cart and may ask
 * for confirmation before the presenter reloads the cart and calls back into editOrder.
 */
package com.cytatix.operator.biz.offline.order;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.appbar.AppBarLayout;
import com.cytatix.operator.adapter.ViewPagerAdapter;
import com.cytatix.operator.base.BasePerfectFragment;
import com.cytatix.operator.biz.offline.OfflineSaleActivity;
import com.cytatix.operator.biz.offline.order.detail.OfflineOrderDetailActivity;
import com.cytatix.operator.biz.order.orderlist.OrderListAdapter;
import com.cytatix.operator.k.presenter.OfflineOrderManager;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.image.IndexedItem;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.remote.model.response.OfflineOrderExtent;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.SimpleFragment;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.cytatix.operator.widget.history.SearchHistoryHelper;
import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class OfflineOrderListFragment extends BasePerfectFragment<OfflineOrderListPresenter>
    implements OfflineOrderListView {

  @BindView(R.id.action_bar)
  SimpleActionBar actionBar;
  @BindView(R.id.tv_desc)
  TextView tvDesc;
  @BindView(R.id.tv_empty)
  TextView tvEmpty;
  @BindView(R.id.iv_empty)
  ImageView ivEmpty;
  @BindView(R.id.ll_search)
  LinearLayout llSearch;
  @BindView(R.id.ll_empty)
  LinearLayout llEmpty;
  @BindView(R.id.viewPager)
  ViewPager viewPager;
  @BindView(R.id.rv_order)
  RecyclerView rvOrder;
  @BindView(R.id.slidingTabLayout)
  SlidingTabLayout slidingTabLayout;
  @BindView(R.id.cet_search)
  ClearableEditText cetSearch;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.app_bar_layout)
  AppBarLayout appBarLayout;
  @BindView(R.id.tv_expand)
  TextView tvExpand;
  @BindView(R.id.spaceView)
  View spaceView;

  @Inject
  OfflineOrderManager orderService;

  @Inject
  OfflineOrderPresenter orderPresenter;

  private List<String> tabTitles = new ArrayList<>();
  /**
   * Holds the selected tab's IndexedItem index, not its position; the starting value 0 is the
   * first tab's index.
   */
  private int currentStatus = 0; //记录筛选的订单状态
  private String searchKeyword;//搜索的关键词
  private OrderListAdapter orderAdapter;
  //每一个状态的订单fragment
  private ArrayList<Fragment> tabFragments = new ArrayList<>();
  /**
   * Passed to the OrderListAdapter constructor. The code only clears and refills this list and
   * then calls notifyDataSetChanged; it never reassigns it.
   */
  private List<Order> orders = new ArrayList<>();
  /**
   * Filled in initViews from the presenter. A tab position indexes into it to find that tab's
   * status index.
   */
  private List<IndexedItem> statusTabs;
  /**
   * Created only in initTabs, which runs posted after initData; onOrderItemClick dereferences it.
   */
  private SearchHistoryHelper searchHistory;

  @Override
  public boolean needsInjection() {
    return true;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_offline_order_list;
  }

  @Override
  protected OfflineOrderListPresenter createPresenter() {
    return orderPresenter;
  }

  @Override
  protected void initViews() {
    // Set to 2 here and later passed to formatHalfUp together with the payable and debt amounts.
    screenWidth = 2;

    // Tabs are fetched here; initTabs and the tab listener read them later.
    statusTabs = presenter.getStatusTabs();
  }

  @Override
  protected void initListeners() {
    //右侧按钮
    actionBar.setRightOnClickListener(o -> onActionBarRightClick(o));
    //订单状态选项卡
    slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
      @Override
      public void onTabSelect(int position) {
        // The old tab's rows are cleared first so they do not stay on screen while the new query
        // runs.
        orders.clear();
        orderAdapter.notifyDataSetChanged();
        // Maps position to status index. For example, with the delivery tabs present, position 2
        // gives status 3.
        currentStatus = statusTabs.get(position).getIndex();
        loadOrders();
      }

      @Override
      public void onTabReselect(int position) {

      }
    });
    //订单的点击
    orderAdapter.setListener((view, position) -> onOrderItemClick(view, position));
    // Only pull-to-refresh is used, since showOrders always replaces the whole list.
    refreshLayout.setEnableLoadMore(false);
    //刷新
    refreshLayout.setOnRefreshListener(layout -> onRefresh(layout));
    //搜索
    cetSearch.setDelayTextChangedListener(new SimpleTextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The trimmed keyword is both given to the adapter and sent as the query filter.
        searchKeyword = s.toString().trim();
        orderAdapter.setKeyword(searchKeyword);
        loadOrders();
      }
    });
    // Clearing only hides the keyboard; this listener does not call loadOrders itself.
    cetSearch.setOnClearListener(() -> onSearchCleared());
  }

  @Override
  protected void initData() {
    actionBar.getLeftRelativeLayout().setVisibility(View.GONE);

    // orderAdapter is created here, and initListeners dereferences it, so initData must have run
    // before initListeners.
    orderAdapter = new OrderListAdapter(hostActivity, orders);
    orderAdapter.setOfflineMode(true);
    rvOrder.setLayoutManager(new LinearLayoutManager(hostActivity));
    rvOrder.setItemAnimator(new DefaultItemAnimator());
    rvOrder.setAdapter(orderAdapter);

    // initTabs is deferred through rvOrder.post instead of running inline, so searchHistory stays
    // null until it runs.
    rvOrder.post(new Runnable() {
      @Override
      public void run() {
        initTabs();
      }
    });
    // The first query uses status 0 and a null keyword.
    loadOrders();
  }

  @OnClick({R.id.iv_exit_search, R.id.tv_expand})
  public void onViewClick(View view) {
    switch (view.getId()) {
      case R.id.iv_exit_search:
        // Text is cleared when it is null or non-empty. The keyboard and the search bar are then
        // hidden either way.
        if (cetSearch.getText() == null || !TextUtils.isEmpty(cetSearch.getText().toString())) {
          cetSearch.setText("");
        }

        ViewUtils.hideSoftInput(cetSearch);
        setSearchVisible(false);
        break;
      case R.id.tv_expand:
        // Toggles on the button's current label: an expand label means the description is at one
        // line, so it grows to five and the label flips.
        if (tvExpand.getText().equals(getString(R.string.expand))) {
          tvExpand.setText(R.string.pack_up);
          tvDesc.setMaxLines(5);
        } else {
          tvExpand.setText(R.string.expand);
          tvDesc.setMaxLines(1);
        }

        break;
    }
  }

  private void updateExpandButton() {
    // The expand button shows only when spaceView has zero width. showStatistics calls this 300 ms
    // after updating the text.
    if (spaceView.getWidth() == 0) {
      tvExpand.setVisibility(View.VISIBLE);
    } else {
      tvExpand.setVisibility(View.GONE);
    }
  }

  public void setSearchVisible(boolean visible) {
    llSearch.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @Override
  public void showOrders(List<Order> list, OfflineOrderExtent extent) {
    // Both refresh indicators stop on every answer, empty or not.
    refreshLayout.finishLoadMore();
    refreshLayout.finishRefresh();

    orders.clear();
    // Null and empty lists both show the empty state. The picture depends on whether a search
    // keyword is set, and the hint text appears only for searches.
    if (list == null || list.isEmpty()) {
      llEmpty.setVisibility(View.VISIBLE);
      if (!TextUtils.isEmpty(searchKeyword)) {
        ivEmpty.setImageResource(R.mipmap.no_search_results);
        tvEmpty.setVisibility(View.VISIBLE);
      } else {
        ivEmpty.setImageResource(R.mipmap.no_documents);
        tvEmpty.setVisibility(View.GONE);
      }
    } else {
      llEmpty.setVisibility(View.GONE);
      orders.addAll(list);
    }

    orderAdapter.notifyDataSetChanged();

    // Statistics are rewritten even for an empty list; a null extent shows zeros.
    showStatistics(extent);
  }

  @Override
  public void onOrderVoided() {
    // Only a host of type OfflineSaleActivity is switched to its goods tab; other hosts get no
    // reaction.
    if (getActivity() instanceof OfflineSaleActivity) {
      ((OfflineSaleActivity) getActivity()).checkGoodsTab();
    }
  }

  @Override
  public void onEditOrderReady(Order order) {
    // Re-enters editOrder after the cart reload, so the confirmation dialog appears again if the
    // cart still holds products.
    editOrder(order);
  }

  //************************************private************************************

  //actionBar的右侧按钮
  private void onActionBarRightClick(Object o) throws Exception {
    setSearchVisible(true);
  }

  //订单条目的点击
  private void onOrderItemClick(View view, int position) {
    int viewId = view.getId();

    // Tapping anywhere in a row except the edit control opens the detail screen; the edit control
    // starts the edit flow instead.
    if (viewId != R.id.ll_edit) {
      //跳转至订单详情
      searchHistory.saveHistory(Objects.requireNonNull(cetSearch.getText()).toString());
      Intent intent = new Intent(hostActivity, OfflineOrderDetailActivity.class);
      intent.putExtra("order_id", orders.get(position).orderId);
      // The detail screen's result code arrives in onOrderDetailResult.
      ActivityLauncher.withFragmentActivity(hostActivity).startForResult(intent,
          (resultCode, data) -> onOrderDetailResult(resultCode, data));
    } else {
      editOrder(orders.get(position));
    }
  }

  private void editOrder(Order order) {
    // A cart that already holds products needs confirmation. Confirming asks the presenter to
    // reload the cart, whose callback returns here through onEditOrderReady. An empty cart goes
    // straight to presenter.voidOrder, whose success lands in onOrderVoided.
    if (orderService.getCart().productExtends.size() > 0) {
      TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
      builder.setContent(getString(R.string.edit_order_error_hint));
      builder.setConfirmText(getString(R.string.sure));
      builder.setCancelText(getString(com.jxccp.ui.R.string.cancel));
      TwoButtonDialog dialog = builder.build(hostActivity);
      dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
        @Override
        public void onConfirm(View view) {
          presenter.editOrder(order);
        }

        // Cancel leaves the cart and the order untouched.
        @Override
        public void onCancel(View view) {

        }
      });
      dialog.show();
    } else {
      presenter.voidOrder(order);
    }
  }

  private void onOrderDetailResult(int resultCode, Intent data) {
    // Only RESULT_OK from the detail screen switches the host to its goods tab.
    if (resultCode == Activity.RESULT_OK) {
      if (getActivity() instanceof OfflineSaleActivity) {
        ((OfflineSaleActivity) getActivity()).checkGoodsTab();
      }
    }
  }

  private void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout layout) {
    loadOrders();
  }

  private void onSearchCleared() {
    ViewUtils.hideKeyboard(hostActivity);
  }

  private void initTabs() {
    // One title and one placeholder fragment are added per status tab, in the order getStatusTabs
    // returned them.
    tabFragments = new ArrayList<>();
    for (int i = 0; i < statusTabs.size(); i++) {
      tabTitles.add(statusTabs.get(i).getTitle());
      tabFragments.add(SimpleFragment.newInstance(statusTabs.get(i).getTitle()));
    }

    ViewPagerAdapter viewPagerAdapter =
        new ViewPagerAdapter(getFragmentManager(), tabTitles, tabFragments);
    viewPager.setAdapter(viewPagerAdapter);
    // Keeps every other page alive; with six tabs the limit is five, with four it is three.
    viewPager.setOffscreenPageLimit(tabFragments.size() - 1); //设置预加载几个TAB
    slidingTabLayout.setViewPager(viewPager);
    // currentStatus is used here as a page position; while it is still 0 the first page is shown.
    viewPager.setCurrentItem(currentStatus);

    // Search history is bound to the search box under a fixed key.
    searchHistory = SearchHistoryHelper.create(Objects.requireNonNull(getContext()), cetSearch,
        "local.history.search.order");
  }

  private void loadOrders() {
    // searchKeyword is null until the user first types.
    presenter.loadOrders(currentStatus, searchKeyword);

  }

  private void showStatistics(OfflineOrderExtent extent) {
    // All four figures default to zero, which is what is shown when extent is null.
    double payable = 0;
    double debt = 0;
    double orderCount = 0;
    double quantity = 0;

    if (extent != null) {
      payable = extent.receivable;//应收
      orderCount = extent.orderCount;
      quantity = extent.quantity;
      debt = extent.debt;
    }
    // With this authority, four figures are shown: payable, debt, quantity and order count.
    // Without it, only the order count is shown. The count always gets 0 as its second formatting
    // argument.
    if (AuthorityUtils.hasCommonAuthority(8192L)) {
      tvDesc.setText(String.format(getString(R.string.stat_format1),
          NumberFormatUtil.formatHalfUp(payable, screenWidth),
          NumberFormatUtil.formatHalfUp(debt, screenWidth),
          NumberFormatUtil.formatHalfUp(quantity, screenHeight),
          NumberFormatUtil.formatHalfUp(orderCount, 0)));
    } else {
      tvDesc.setText(String.format(getString(R.string.order_number_format),
          NumberFormatUtil.formatHalfUp(orderCount, 0)));
    }

    // Waits 300 ms so that updateExpandButton reads spaceView's width after the new text has had
    // time to lay out.
    addSubscription(EventDispatcher.getInstance().scheduleMainDelayed(() -> {
      updateExpandButton();
    }, 300));
  }
}
