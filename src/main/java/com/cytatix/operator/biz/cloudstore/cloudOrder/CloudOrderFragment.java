/*
 * Shows the store's cloud orders in a pull-to-refresh list, with a delayed search box and a banner
 * about the mini-program reward task. The presenter is asked for statistics and orders on first
 * display and on refresh, and for orders on each search. showOrders, showMinProgramStatus and
 * hideMinProgram are the entry points that push results into the screen. The orders list is shared
 * with the adapter and changed in place, and pageRequest carries the search text from one request
 * to the next. Taps open order details, WeChat binding or web pages; their results remove an
 * order, leave the screen or reload statistics.
 */
package com.cytatix.operator.biz.cloudstore.cloudOrder;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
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
import com.cytatix.operator.base.BasePerfectFragment;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.SaleActivity;
import com.cytatix.operator.biz.login.wechat.WeChatBindActivity;
import com.cytatix.operator.biz.order.OrderDetailActivity;
import com.cytatix.operator.biz.order.OrderFragment;
import com.cytatix.operator.data.OrderManager;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.remote.model.PageRequest;
import com.cytatix.operator.remote.model.response.MinProgramStatistResp;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class CloudOrderFragment extends BasePerfectFragment<CloudOrderPresenter> {

  @BindView(R.id.rv_shop_order)
  RecyclerView rvShopOrder;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.iv_empty)
  ImageView ivEmpty;
  @BindView(R.id.ll_min_program)
  LinearLayout llMinProgram;
  @BindView(R.id.tv_min_program)
  TextView tvMinProgram;
  @Inject
  CloudOrderPresenter presenter;
  @BindView(R.id.cet_search)
  ClearableEditText cetSearch;

  /**
   * Decremented on each removal and broadcast as an IntEvent so that listeners see the new count.
   */
  protected int orderCount = 0;
  @BindView(R.id.ll_search)
  LinearLayout llSearch;
  @BindView(R.id.ll_empty)
  LinearLayout llEmpty;
  @BindView(R.id.tv_empty)
  TextView tvEmpty;

  /**
   * Last status passed to showMinProgramStatus. The banner click reads it, so it must be set
   * before the banner can be tapped.
   */
  private MinProgramStatistResp minProgramStat;
  private OrderFragment.Callback callback;
  private PageRequest pageRequest;
  private CloudOrderAdapter adapter;
  private List<Order> orders;
  /**
   * Set by each showOrders call and checked before another page is requested.
   */
  private boolean hasMore = false;

  /**
   * The same string opens the page and is matched against the URL the page returns, so both uses
   * must build it the same way.
   */
  private String getRedPackQrcodeUrl() {
    return KpApp.getAppComponent().getApiManager()
        .getBaseUrl("webview.") + "#/redpack/qrcode";
  }

  private String getRedPackIncomeUrl() {
    return KpApp.getAppComponent().getApiManager()
        .getBaseUrl("webview.") + "#/redpack/income" + KpApp.getAppComponent().getApiManager().getMiniProgramIncomeUrl();
  }

  @Override
  protected void initViews() {
    // The adapter is built with this list in initData, and the listeners read pageRequest, so both
    // objects must exist before those steps run.
    orders = new ArrayList<>();
    pageRequest = new PageRequest();
  }

  @Override
  protected void initListeners() {
    // adapter is created in initData, so this line needs initData to have run first.
    adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> onItemClick(baseQuickAdapter, view, position));

    refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Another page is requested only if the last result reported that more exist.
        if (hasMore) {
          presenter.loadOrders(false, pageRequest);
        } else {
          refreshLayout.finishRefresh();
        }
      }

      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refreshing reloads the statistics and requests orders with the same flag used on first
        // display, keeping the current search text.
        presenter.loadStatistics();
        presenter.loadOrders(true, pageRequest);
      }
    });

    cetSearch.setDelayTextChangedListener(new SimpleTextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Storing the text in pageRequest means later refresh and load-more requests keep the same
        // filter.
        pageRequest.searchText = s.toString();
        presenter.loadOrders(true, pageRequest);
      }
    });
    cetSearch.setOnClearListener(() -> onClearSearch());
  }

  @Override
  protected void initData() {
    adapter = new CloudOrderAdapter(R.layout.item_of_shop_order, orders);
    rvShopOrder.setLayoutManager(new LinearLayoutManager(hostActivity));
    rvShopOrder.setItemAnimator(new DefaultItemAnimator());
    rvShopOrder.setHasFixedSize(true);
    rvShopOrder.setAdapter(adapter);

    presenter.loadStatistics();
    presenter.loadOrders(true, pageRequest);
  }

  public void hideMinProgram() {
    llMinProgram.setVisibility(View.GONE);
  }

  public void showMinProgramStatus(MinProgramStatistResp statistResp) {
    minProgramStat = statistResp;
    String text;
    // Statuses 1 and 2 show the same hint. Status 3 builds HTML with the task money to two
    // decimals and the currency in red, followed by the hint in black. Status 0 hides the banner,
    // and any other value leaves it as it was.
    switch (statistResp.status) {
      case 1:
        // 1 未绑定微信
        llMinProgram.setVisibility(View.VISIBLE);
        tvMinProgram.setText(R.string.attention_wechat_hint);
        break;
      case 2:
        // 2 关注公众号
        llMinProgram.setVisibility(View.VISIBLE);
        tvMinProgram.setText(R.string.attention_wechat_hint);
        break;
      case 3:
        // 3 领取佣金
        llMinProgram.setVisibility(View.VISIBLE);
        text = "<font color=\"#ee2121\">" + NumberFormatUtil.formatHalfUp(statistResp.taskMoney, 2) + "</font>"
            + "<font color=\"#ee2121\">" + getString(R.string.rmb) + "</font>"
            + "<font color=\"#000000\">" + getString(R.string.get_money_hint) + "</font>";
        tvMinProgram.setText(Html.fromHtml(text));
        break;
      case 0:
        llMinProgram.setVisibility(View.GONE);
        break;
      default:
        break;
    }
  }

  public void updateEmptyView() {
    // Both indicators are finished so that whichever one is running stops.
    refreshLayout.finishRefresh();
    refreshLayout.finishLoadMore();
    if (orders.isEmpty()) {
      llEmpty.setVisibility(View.VISIBLE);
      rvShopOrder.setVisibility(View.INVISIBLE);
      // A non-empty search that found nothing gets the no-results image and text. An empty list
      // with no search gets the no-documents image and no text.
      if (!TextUtils.isEmpty(pageRequest.searchText)) {
        // search no results
        ivEmpty.setImageResource(R.mipmap.no_search_results);
        tvEmpty.setVisibility(View.VISIBLE);
        return;
      }
      ivEmpty.setImageResource(R.mipmap.no_documents);
      tvEmpty.setVisibility(View.GONE);
    } else {
      rvShopOrder.setVisibility(View.VISIBLE);
      llEmpty.setVisibility(View.INVISIBLE);
    }
  }

  public void showOrders(List<Order> pageList, boolean hasMore) {
    this.hasMore = hasMore;
    refreshLayout.setEnableLoadMore(hasMore);
    // The list is cleared and refilled in place, not reassigned, because the adapter was built
    // with this same instance. pageList must therefore hold every row to display, not only a new
    // page.
    orders.clear();
    orders.addAll(pageList);
    adapter.notifyDataSetChanged();
    updateEmptyView();
  }

  private void onClearSearch() {
    ViewUtils.hideKeyboard(hostActivity);
  }

  private void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
    // orderId is captured now so the result callback acts on this order even if the list changes
    // while the details screen is open.
    long orderId = orders.get(position).orderId;
    Intent intent = new Intent(hostActivity, OrderDetailActivity.class);
    intent.putExtra("order_id", orderId);
    ActivityLauncher.withFragment(this).startForResult(intent,
        (resultCode, data) -> onOrderDetailResult(orderId, resultCode, data));
  }

  private void onOrderDetailResult(long orderId, int resultCode, Intent data) {
    // 10013: the order was removed in the detail screen
    if (resultCode == 10013) {
      removeOrder(orderId);
    } else if (resultCode == Activity.RESULT_OK) {
      // On RESULT_OK, a SaleActivity host switches to its shopping cart; any other host is given
      // RESULT_OK and then backed out of.
      if (getActivity() instanceof SaleActivity) {
        ((SaleActivity) getActivity()).openShoppingCart();
      } else {
        // requireNonNull throws if the fragment is no longer attached when the result arrives.
        Objects.requireNonNull(getActivity()).setResult(Activity.RESULT_OK);
        getActivity().onBackPressed();
      }
    }
  }

  private void onWeChatBindResult(int resultCode, Intent data) {
    if (resultCode == Activity.RESULT_OK) {
      presenter.loadStatistics();
    }
  }

  private void onQrcodeResult(int resultCode, Intent data) {
    if (resultCode == Activity.RESULT_OK) {
      // The returned intent must carry a url extra on RESULT_OK, because url.equals is called on
      // it. Statistics reload only when the URL matches the QR code page.
      String url = data.getStringExtra("url");
      if (url.equals(getRedPackQrcodeUrl())) {
        presenter.loadStatistics();
      }
    }
  }

  private void onIncomeResult(int resultCode, Intent data) {
    if (resultCode == Activity.RESULT_OK) {
      // Same rule as onQrcodeResult, but matched against the income page URL.
      String url = data.getStringExtra("url");
      if (url.equals(getRedPackIncomeUrl())) {
        presenter.loadStatistics();
      }
    }
  }

  private void removeOrder(long orderId) {
    // Breaking right after remove stops the for-each iterator from advancing over a changed list,
    // which would throw ConcurrentModificationException. With orderCount at 5, a match posts an
    // IntEvent of 4. An id with no match posts nothing but still refreshes the adapter.
    for (Order order : orders) {
      if (order.orderId == orderId) {
        orders.remove(order);
        orderCount--;
        EventDispatcher.getInstance().postEvent(new OrderManager.IntEvent(orderCount));
        break;
      }
    }
    adapter.notifyDataSetChanged();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_shop_order;
  }

  @Override
  public boolean needsInjection() {
    return true;
  }

  @Override
  protected CloudOrderPresenter createPresenter() {
    // Returns the injected instance, which is why needsInjection answers true.
    return presenter;
  }

  public void setCallback(OrderFragment.Callback callback) {
    this.callback = callback;
  }

  public void setSearchVisible(boolean isVisible) {
    llSearch.setVisibility(isVisible ? View.VISIBLE : View.GONE);
  }

  @OnClick({R.id.iv_exit_search, R.id.ll_min_program})
  public void onClickView(View view) {
    switch (view.getId()) {
      case R.id.ll_min_program:
        // Status 1 opens WeChat binding and reloads statistics on success. Statuses 2 and 3 open
        // MinProgramIncomeActivity with the same styling extras, differing only in title and URL.
        // The URL passed here is the one the result handler compares against.
        switch (minProgramStat.status) {
          case 1:
            // 1 未绑定微信
            Intent intent = new Intent(hostActivity, WeChatBindActivity.class);
            intent.putExtra("from_type", 48);
            ActivityLauncher.withFragmentActivity(hostActivity).startForResult(intent,
                (resultCode, data) -> {
                  onWeChatBindResult(resultCode, data);
                });
            break;
          case 2:
            // 2 关注公众号
            intent = new Intent(hostActivity, MinProgramIncomeActivity.class);
            intent.putExtra("min_bg_color", R.color.color_D65A42);
            intent.putExtra("min_title", getString(R.string.attention_we_chat));
            intent.putExtra("min_title_color", com.jxccp.ui.R.color.white);
            intent.putExtra("left_icon", R.mipmap.back_white);
            intent.putExtra("right_text", getString(R.string.min_program_role));
            intent.putExtra("bottom_line", false);
            intent.putExtra("url", getRedPackQrcodeUrl());
            ActivityLauncher.withFragmentActivity(hostActivity).startForResult(intent,
                (resultCode, data) -> {
                  onQrcodeResult(resultCode, data);
                });
            break;
          case 3:
            // 3 领取佣金
            intent = new Intent(hostActivity, MinProgramIncomeActivity.class);
            intent.putExtra("min_bg_color", R.color.color_D65A42);
            intent.putExtra("min_title", getString(R.string.income_detail));
            intent.putExtra("min_title_color", com.jxccp.ui.R.color.white);
            intent.putExtra("left_icon", R.mipmap.back_white);
            intent.putExtra("right_text", getString(R.string.min_program_role));
            intent.putExtra("bottom_line", false);
            intent.putExtra("url", getRedPackIncomeUrl());
            ActivityLauncher.withFragmentActivity(hostActivity).startForResult(intent,
                (resultCode, data) -> {
                  onIncomeResult(resultCode, data);
                });
            break;
          default:
            break;
        }
        break;
      case R.id.iv_exit_search:
        // The search text is emptied and the keyboard and search bar are hidden before
        // callback.call, so setCallback must have been called first.
        if (cetSearch.getText() == null || !TextUtils.isEmpty(cetSearch.getText().toString())) {
          cetSearch.setText("");
        }
        ViewUtils.hideSoftInput(cetSearch);
        setSearchVisible(false);
        callback.call();
        break;
    }
  }
}
