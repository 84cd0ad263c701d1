/*
 * Wraps any subclass layout inside a drawer layout. setContentView places the subclass layout into
 * the ll_content container, which is also where banners are inserted. The status bar is styled
 * separately on non-POS devices.
 */
package com.cytatix.operator.biz;

import android.annotation.SuppressLint;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import com.gyf.immersionbar.ImmersionBar;
import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.base.ScanPerfectActivity;
import com.cytatix.operator.utils.DeviceModelUtils;
import com.branovo.operator.R;

/**
 * DrawerLayout容器，子类的布局被添加到 ll_content 中。
 */
@SuppressLint("Registered")
public class DrawerMenuMainActivity<T extends Presenter> extends ScanPerfectActivity<T> {

  private LinearLayout contentLayout;

  @Override
  protected void setupStatusBar(ImmersionBar immersionBar, boolean isFullColor, int color) {
    // On non-POS devices the content draws under the status bar with dark icons, and stub_view
    // stands in for the bar; POS devices keep the parent's handling.
    if (!DeviceModelUtils.DeviceChecker.isPosDevice()) {
      immersionBar.fitsSystemWindows(false)
          .statusBarDarkFont(true, 1.0f)
          .statusBarView(R.id.stub_view)
          .init();
    } else {
      super.setupStatusBar(immersionBar, isFullColor, color);
    }
  }

  @Override
  protected T createPresenter() {
    return null;
  }

  @Override
  protected void initViews() {

  }

  @Override
  protected Pair<LinearLayout, Integer> getBannerInsertPosition() {
    // contentLayout is set only in setContentView, so before that call this returns a null
    // container; index 1 puts the banner after the container's first child.
    return new Pair<>(contentLayout, 1);
  }

  @Override
  public void setContentView(int layoutResID) {
    // The drawer shell is inflated first, and the subclass layout is added into its ll_content at
    // full size before the whole tree goes to the parent.
    View view = View.inflate(this, R.layout.activity_drawer_menu_main, null);
    contentLayout = view.findViewById(com.jxccp.ui.R.id.ll_content);
    DrawerLayout drawerLayout = view.findViewById(R.id.drawer_layout);
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
    View childView = View.inflate(this, layoutResID, null);
    childView.setLayoutParams(params);
    contentLayout.addView(childView);
    super.setContentView(view);
  }
}
