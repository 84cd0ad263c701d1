/*
 * Order log screen built from tabs. initFragments uses the intent extras to build the fragments
 * and their titles, and then initTabLayout sets the layout and hands both lists to
 * CommonTabLayout, which hosts the fragments in fl_order_log. The income and operation tabs are
 * always present. The delivery tab is added as the third tab only when the order is online,
 * show_send is true, the corporation is ultimate and module 1 is enabled.
 */
package com.cytatix.operator.biz.order.log;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.image.TabItem;
import com.cytatix.operator.utils.ModuleChecker;
import com.branovo.operator.R;

import java.util.ArrayList;

import javax.inject.Inject;

public class OrderLogActivity extends BaseBizActivity {

  @BindView(R.id.commonTabLayout)
  CommonTabLayout commonTabLayout;

  private ArrayList<Fragment> fragments;
  private ArrayList<CustomTabEntity> tabItems;

  /**
   * Read by initFragments as the last condition for adding the delivery tab.
   */
  @Inject
  ModuleChecker deliveryChecker;

  private void initFragments() {
    boolean offline = getIntent().getBooleanExtra("offline", false);
    // A missing order_id becomes 0 and is passed to every fragment.
    long orderId = getIntent().getLongExtra("order_id", 0);
    boolean showSend = getIntent().getBooleanExtra("show_send", false);
    fragments = new ArrayList<>();
    fragments.add(OrderIncomeFragment.newInstance(orderId, offline));
    fragments.add(OrderOperateFragment.newInstance(orderId, offline));
    String[] titles;
    // The titles are chosen in the same branch as the fragments, so both lists stay the same
    // length and order: 3 and 3 when every condition holds, otherwise 2 and 2.
    if (!offline && showSend && KpApp.getApp().getAppComponent().getCorporationManager().getCorporation().isUltimate()
        && deliveryChecker.isModule1Enabled()) {
      fragments.add(OrderSendFragment.newInstance(orderId));
      titles = new String[]{getString(R.string.income_record), getString(R.string.operate_record), getString(R.string.delivery_record)};
    } else {
      titles = new String[]{getString(R.string.income_record), getString(R.string.operate_record)};
    }
    tabItems = new ArrayList<>();
    for (String title : titles) {
      tabItems.add(new TabItem(title));
    }
  }

  private void initTabLayout() {
    // Reads tabItems and fragments, so initFragments has to run first, as initPage does.
    setContentView(R.layout.activity_order_log);
    commonTabLayout.setTabData(tabItems, this, R.id.fl_order_log, fragments);
  }

  @Override
  protected void initPage(@Nullable Bundle savedInstanceState) {
    initFragments();
    initTabLayout();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Fragments are rebuilt in initPage, so their saved state is dropped
    outState.remove("android:support:fragments");
  }

  @Override
  public boolean needsInjection() {
    return true;
  }

  @OnClick(R.id.iv_back)
  public void setViewClicked() {
    onBackPressed();
  }
}
