/*
 * Lists the company's cloud-warehouse codes with pull-to-refresh and paging, both driven by
 * StoreCodeListPresenter. The presenter reports back through showStoreCodes, setTotalCount and
 * updateEmptyView. Tapping a row, or passing a code to onStoreCodeSelected, opens
 * StoreCodeBindActivity with the code serialized in the "store_code" extra. When that page returns
 * RESULT_OK, the first page is reloaded. Scanned text goes to onData, which reduces a bind URL to
 * its code before asking the presenter to search.
 */
package com.cytatix.operator.biz.more.setting.storecodebind;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.ScanPerfectActivity;
import com.cytatix.operator.common.scan.QRCodeNavigator;
import com.cytatix.operator.pojo.StoreCode;
import com.cytatix.operator.scan.KeyEventHandler;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 云仓附码
 *
 */
public class StoreCodeListActivity extends
    ScanPerfectActivity<StoreCodeListPresenter> implements KeyEventHandler.ScanDataListener {

  @BindView(R.id.tv_total_store_code)
  TextView tvTotalStoreCode;
  @BindView(R.id.rv_store_code)
  RecyclerView rvStoreCode;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.iv_empty)
  ImageView ivEmpty;

  /**
   * Created in onPreInit because initViews builds the adapter over this same list object. Later
   * updates change its contents, never the reference.
   */
  private List<StoreCode> storeCodes;

  private StoreCodeListAdapter adapter;
  /**
   * The last value reported by the presenter. onLoadMore uses it to skip the request when there is
   * no further page.
   */
  private boolean hasMore;

  private void openStoreCodeBind(StoreCode storeCode) {
    Intent intent = new Intent(activity, StoreCodeBindActivity.class);
    intent.putExtra("store_code", SerializeUtil.serialize(storeCode));
    ActivityLauncher.withActivity(activity).startForResult(intent, this::onBindResult);
  }

  private void onBindResult(int resultCode, Intent data) {
    if (resultCode == RESULT_OK) {
      presenter.loadPage(true);
    }
  }

  /**
   * item点击
   */
  private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    openStoreCodeBind(storeCodes.get(position));
  }

  @Override
  protected void onPreInit() {
    super.onPreInit();
    storeCodes = new ArrayList<>();
  }

  @Override
  protected void onPostInit() {
    super.onPostInit();
    this.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (hasMore) {
          presenter.loadPage(false);
        } else {
          // 没有更多数据，则不加载
          refreshLayout.finishRefresh();
        }
      }

      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.loadPage(true);
      }
    });
    adapter.setOnItemClickListener(this::onItemClick);
  }

  @Override
  protected void initViews() {
    setContentView(R.layout.activity_store_code_list);

    // Shows a count of 0 until the presenter reports the real total through setTotalCount.
    tvTotalStoreCode.setText(
        String.format(getString(R.string.store_code_bind_total_format), 0));
    adapter = new StoreCodeListAdapter(R.layout.item_of_store_code_list, storeCodes);
    rvStoreCode.setLayoutManager(new LinearLayoutManager(activity));
    rvStoreCode.setHasFixedSize(true);
    rvStoreCode.setItemAnimator(new DefaultItemAnimator());
    rvStoreCode.addItemDecoration(
        new SpaceItemDecoration(activity.getResources()
            .getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_10), 1));
    rvStoreCode.setAdapter(adapter);

    presenter.loadPage(true);
  }

  public void updateEmptyView() {
    // Ends both the pull-down and load-more animations, whichever one started the request. The
    // empty image is shown only when no codes are held.
    refreshLayout.finishRefresh();
    refreshLayout.finishLoadMore();
    if (storeCodes.isEmpty()) {
      ivEmpty.setVisibility(View.VISIBLE);
    } else {
      ivEmpty.setVisibility(View.GONE);
    }
  }

  public void showStoreCodes(List<StoreCode> storeCodes, boolean hasMore) {
    this.hasMore = hasMore;
    // Turning load-more off when there are no more pages stops the footer from offering another
    // request.
    refreshLayout.setEnableLoadMore(hasMore);
    // Replaces the held codes wholesale with the presenter's list. This is done in place so the
    // adapter keeps seeing the same list.
    this.storeCodes.clear();
    this.storeCodes.addAll(storeCodes);
    adapter.notifyDataSetChanged();
    updateEmptyView();
  }

  public void onStoreCodeSelected(StoreCode storeCode) {
    openStoreCodeBind(storeCode);
  }

  @Override
  protected StoreCodeListPresenter createPresenter() {
    return new StoreCodeListPresenter();
  }

  public void setTotalCount(long count) {
    tvTotalStoreCode.setText(
        String.format(getString(R.string.store_code_bind_total_format), count));
  }

  @Override
  public void showMessage(String msg) {
    showToast(msg);
  }

  @OnClick(R.id.tv_scan_bind)
  public void onViewClicked() {
    QRCodeNavigator.launchDefault(this);
  }

  @Override
  public void onData(String code) {
    String urlPre = "https://api.shop-cloud.example/wxa/store/";
    // The scan may be a full bind URL, as drawn by StoreCodeBindActivity, or a bare code. If the
    // prefix is found, only the text after it is searched, e.g. the prefix plus AB12 searches
    // AB12; otherwise the whole scan is searched.
    int index = code.indexOf(urlPre);
    if (index == -1) {
      presenter.searchStoreCodes(code);
    } else {
      presenter.searchStoreCodes(code.substring(index + urlPre.length()));
    }
  }

  @Override
  public KeyEventHandler.ScanDataListener defaultScanCallback() {
    return this;
  }
}
