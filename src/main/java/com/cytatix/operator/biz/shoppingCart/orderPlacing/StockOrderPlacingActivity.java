/*
 * Hosts the stock order placing screen as two pages: the placing fragment at position 0 and a
 * product detail fragment at position 1. Swiping is disabled, so pages change only through the tab
 * action bar or through code. The product read from the intent is loaded through the presenter;
 * onProductLoaded and onProductUpdated then refresh both pages, the product detail view and the
 * exclude cost option. The placing fragment is reached through placingCallback, which exists only
 * after the pager adapter has created that fragment, so every use of it is null-checked. In force
 * mode, which page opens depends on a scoped preference that each back press writes.
 */
package com.cytatix.operator.biz.shoppingCart.orderPlacing;

import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.appbar.AppBarLayout;
import com.cytatix.operator.base.ScanPerfectActivity;
import com.cytatix.operator.biz.stock.product.StockProductDetailFragment;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.data.ProductManager;
import com.cytatix.operator.model.ProductView;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.StockOrderProduct;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.DeviceModelUtils;
import com.cytatix.operator.utils.KeyUtils;
import com.cytatix.operator.utils.ModuleChecker;
import com.cytatix.operator.utils.ProductHelper;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.CustomScrollViewPager;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.ProductDetailView;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.actionBar.CommonTabActionBar;
import com.branovo.operator.R;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class StockOrderPlacingActivity extends ScanPerfectActivity<StockOrderPlacingPresenter> implements
    HasAndroidInjector {

  @BindView(R.id.order_placing_actionbar) CommonTabActionBar orderPlacingActionbar;
  @BindView(R.id.view_pager) CustomScrollViewPager viewPager;
  @BindView(R.id.tv_save) TextView tvSave;
  @BindView(R.id.iv_del) ImageView ivDel;
  @BindView(R.id.tv_total_money) TextView tvTotalMoney;
  @BindView(R.id.ll_bottom) LinearLayout llBottom;
  @BindView(R.id.cb_gift) CheckBox cbGift;
  @BindView(R.id.product_detail_view) ProductDetailView productDetailView;
  @BindView(R.id.appbar_layout) AppBarLayout appBarLayout;
  @BindView(R.id.ll_gift) LinearLayout llGift;

  @BindView(R.id.ll_exclude_cost) LinearLayout llExcludeCost;
  @BindView(R.id.check_exclude_cost) CheckBox checkExcludeCost;
  @BindView(R.id.line_exclude_cost) View lineExcludeCost;


  @Inject DispatchingAndroidInjector<Object> dispatchingInjector;
  @Inject StockOrderPlacingPresenter presenter;
  @Inject ModuleChecker configHelper;
  @Inject CorporationManager shopInfoManager;
  /**
   * Product and order-line data deserialized from the intent. onProductLoaded writes the newly
   * loaded product into this object instead of replacing it.
   */
  private ProductExtend productExtend;
  /**
   * Read from the "force" extra, 0 when the extra is absent. Any non-zero value lets
   * onProductLoaded open the detail page.
   */
  private int forceMode;

  /**
   * The placing fragment seen through the ProductView interface. It is null until the adapter
   * creates page 0.
   */
  private ProductView placingCallback;
  private StockOrderPlacingFragment orderPlacingFragment;
  /**
   * True while page 1 is shown. It drives the bottom bar, the last-price row and the preference
   * saved on back.
   */
  private boolean onDetailTab = false;
  private StockProductDetailFragment productDetailFragment;
  /**
   * Stays 0 when the intent carries no productExtend.
   */
  private long productId;

  @Override
  protected void onPreInit() {
    forceMode = getIntent().getIntExtra("force", 0);
    productExtend = (ProductExtend) SerializeUtil.deserialize(getIntent().getByteArrayExtra("productExtend"));
    // productId is taken only when the extra deserialized to a non-null object.
    if (productExtend != null) {
      productId = productExtend.product.productId;
    }
  }

  @Override
  protected void onPostInit() {
    orderPlacingActionbar.setOnTabSelectListener(new OnTabSelectListener() {
      @Override
      public void onTabSelect(int position) {
        // Selecting the detail tab expands the app bar before the page switches.
        if (position == 1) {
          appBarLayout.setExpanded(true);
        }
        viewPager.setCurrentItem(position);
      }

      @Override
      public void onTabReselect(int position) {

      }
    });

    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        // Keeps the tab bar in step with pages selected in code, such as setCurrentItem(1) in
        // onProductLoaded.
        orderPlacingActionbar.setCurrentTab(position);
        onDetailTab = position == 1;
        refreshProductDetail();
        // The bottom bar is hidden whenever the detail page is shown.
        llBottom.setVisibility(onDetailTab ? View.GONE : View.VISIBLE);
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    });
  }

  /**
   * 商品数据加载完成
   */
  public void onProductLoaded(ProductExtend productExtend) {
    hideProgress();
    // A load that returns no product shows a toast and closes the screen.
    if (productExtend.product == null) {
      showToastRes(R.string.null_product);
      onBackPressed();
      return;
    }

    // Only the product is copied into the existing productExtend, so the stockOrderProduct read
    // from the intent is kept.
    this.productExtend.product = productExtend.product;
    productDetailFragment.setProduct(productExtend.product);
    refreshProductDetail();
    productDetailView.bindProduct(this.productExtend.product, 1, getPricePrecision(),
        getQuantityPrecision());
    if (placingCallback != null) {
      placingCallback.showProduct(productExtend);
    }
    // The preference defaults to "true", and onBackPressed saves it as the opposite of
    // onDetailTab. Example: leaving from page 1 stores "false", parseBoolean gives false, so the
    // next forced opening jumps to page 1; leaving from page 0 stores "true", so the placing page
    // registers for scans instead.
    if (forceMode != 0 && !Boolean.parseBoolean(LocalManager.getInstance()
        .getStringOrDefaultWithScope("open_stock_order_placing", false, "true"))) {
      viewPager.setCurrentItem(1);
      appBarLayout.postDelayed(this::expandAppBar, 50L);
    } else {
      orderPlacingFragment.registerScanCallback();
    }
    updateExcludeCostView(productExtend);
  }

  @Override
  protected void initViews() {
    setContentView(R.layout.activity_stock_orderplacing);
    orderPlacingActionbar.setTitlesRes(new String[]{getString(R.string.order_placing), getString(R.string.detail)});
    viewPager.setScrollable(false);
    viewPager.setAdapter(new StockOrderPagerAdapter(getSupportFragmentManager()));

    // An order line with a non-zero conflictStatus is loaded by its stockOrderProductId with the
    // flag true; every other case loads by productId with false.
    if (productExtend != null && productExtend.stockOrderProduct != null
        && productExtend.stockOrderProduct.conflictStatus != 0) {
      presenter.loadProduct(productExtend.stockOrderProduct.stockOrderProductId, true);
    } else {
      presenter.loadProduct(productId, false);
    }
    orderPlacingActionbar.getRightRelativeLayout().setVisibility(onDetailTab ? View.VISIBLE : View.GONE);
    // INVISIBLE rather than GONE keeps the total's space in the layout when module 2 is off.
    tvTotalMoney.setVisibility(configHelper.isModule2Enabled() ? View.VISIBLE : View.INVISIBLE);
    llGift.setVisibility(!configHelper.isModule128Enabled() ? View.GONE : View.VISIBLE);
  }

  public void setTotalMoney(String money) {
    // Does nothing while the view field is still null.
    if (tvTotalMoney != null) {
      tvTotalMoney.setText(String.format("%s %s", getString(R.string.total_money), money));
    }
  }

  private void refreshProductDetail() {
    // The last-price row is shown on the placing page and hidden on the detail page.
    if (!onDetailTab) {
      productDetailView.showLastPrice(productExtend, 1, getPricePrecision(),
          getQuantityPrecision());
    } else {
      productDetailView.getLlLastPrice().setVisibility(View.GONE);
    }
  }

  private void expandAppBar() {
    if (appBarLayout != null) {
      appBarLayout.setExpanded(true);
    }
  }

  public void onSavingStart() {
    if (placingCallback != null) {
      placingCallback.showLoading(true);
    }
  }

  public void onSaveResult(boolean success, ProductExtend productExtend, String barcode) {
    // A null productExtend counts as success. Otherwise the result goes to
    // ProductHelper.handleScanResult with 2 and onSaveCallback. In both cases the screen then sets
    // RESULT_OK and closes.
    if (success || productExtend == null) {
      showToastRes(R.string.save_succeed);
    } else {
      ProductHelper.handleScanResult(this, productExtend, barcode, 2,
          this::onSaveCallback);
    }
    setResult(RESULT_OK);
    onBackPressed();
  }

  private void onSaveCallback(
      boolean saveSuccess, boolean needContinueChecking, double qty, ProductExtend productExtend) {
    // Only a failed save sends the product back to the presenter, with both other arguments null.
    if (!saveSuccess) {
      presenter.updateStockOrderProduct(productExtend, null, null);
    }
  }

  @OnClick({R.id.iv_del, R.id.tv_save, R.id.ll_gift, R.id.iv_query})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_del:
        // Confirming this prompt calls showLoading() on the placing page; cancelling does nothing.
        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        builder.setContent(getString(R.string.del_stock_shopping_cart_product_hint1));
        TwoButtonDialog dialog = builder.build(this);
        dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
          @Override
          public void onCancel(View view) {

          }

          @Override
          public void onConfirm(View view) {
            if (placingCallback != null) {
              placingCallback.showLoading();
            }
          }
        });
        dialog.show();
        break;

      case R.id.tv_save:
        // The isFinishing() check avoids calling into the fragment once the activity is closing.
        if (placingCallback != null && !isFinishing()) {
          placingCallback.hideLoading();
        }
        break;

      case R.id.ll_gift:
        // Tapping the row toggles the checkbox, so the whole row acts as its label.
        cbGift.setChecked(!cbGift.isChecked());
        break;

      case R.id.iv_query:
        //不计成本的说明
        ChooseDialog.Builder exCostBuilder = ChooseDialog.builder(this);
        // A single-button dialog that only shows the exclude cost explanation.
        exCostBuilder.setTitleRes(R.string.dialog_exclude_cost_hint);
        exCostBuilder.setSingleButton();
        exCostBuilder.setRightText(getString(R.string.guide_know));
        exCostBuilder.show();
    }
  }

  @Override
  protected StockOrderPlacingPresenter createPresenter() {
    return presenter;
  }

  @Override
  public boolean needsInjection() {
    return true;
  }

  @Override
  public AndroidInjector<Object> androidInjector() {
    return dispatchingInjector;
  }

  public void saveProduct(ProductExtend productExtend, String barcode) {
    // Without the placing fragment nothing happens. Otherwise the loading state is shown first,
    // then the fragment gets the product and barcode through showProductList(true, ...).
    if (placingCallback != null) {
      onSavingStart();
      placingCallback.showProductList(true, productExtend, barcode);
    }
  }

  @Subscribe
  public void onProductStockUpdate(ProductManager.ProductIdEvent event) {
    // Any ProductIdEvent reloads this screen's product by productId without the conflict flag,
    // whatever product the event refers to.
    presenter.loadProduct(productId, false);
  }

  public void onProductUpdated(Product product) {
    // A null product keeps the current one, but onProductLoaded still runs and refreshes the
    // pages.
    if (product != null) {
      productExtend.product = product;
    }
    onProductLoaded(productExtend);
  }

  @Override
  public void onBackPressed() {
    // Saves whether the user left from the placing page; onProductLoaded reads this value to
    // choose the opening page the next time in force mode.
    LocalManager.getInstance()
        .saveStringWithScope("open_stock_order_placing", String.valueOf(!onDetailTab), false);
    hideProgress();
    super.onBackPressed();
  }

  /**
   * POS 设备上的指定按键交给下单页面处理
   */
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Devices that are not POS devices get the default key handling.
    if (!DeviceModelUtils.DeviceChecker.isPosDevice()) {
      return super.onKeyDown(keyCode, event);
    }

    // On POS devices action keys are always consumed. They also call hideLoading() on the
    // fragment, but only on the placing page and only once it exists.
    if (KeyUtils.isActionKey(keyCode)) {
      if (!onDetailTab && placingCallback != null) {
        placingCallback.hideLoading();
      }
      return true;
    }

    return super.onKeyDown(keyCode, event);
  }

  public void cancelAndExit() {
    // Goes through onBackPressed, so the page preference is saved here as well.
    hideProgress();
    onBackPressed();
  }

  /**
   * Creates each page at most once and keeps it in activity fields, which the activity uses to
   * reach the fragments directly.
   */
  private class StockOrderPagerAdapter extends FragmentPagerAdapter {

    StockOrderPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public Fragment getItem(int position) {
      // The first creation of the placing fragment wires it up as placingCallback and hands it
      // productExtend at once, before any load has finished.
      if (position == 0) {
        if (orderPlacingFragment == null) {
          orderPlacingFragment = new StockOrderPlacingFragment();
          placingCallback = orderPlacingFragment;
          placingCallback.showProduct(productExtend);
        }
        return orderPlacingFragment;
      }
      // Any position other than 0 returns the detail fragment.
      if (productDetailFragment == null) {
        productDetailFragment = new StockProductDetailFragment();
      }
      return productDetailFragment;
    }

    @Override public int getCount() {
      // Two pages, matching the two titles set on the action bar in initViews.
      return 2;
    }

    @Override public CharSequence getPageTitle(int position) {
      // Empty titles, because the tab labels come from the action bar.
      return "";
    }
  }

  /**
   * 更新不计成本选项的显示状态
   */
  private void updateExcludeCostView(ProductExtend extend) {

    // The row keeps its layout visibility unless the cost calculation type is not 1 and
    // AuthorityUtils.canProduct(32L) passes. In that case the row and its divider are shown, and
    // the box is checked only when excludeCost equals 1.
    if (shopInfoManager.getCorpSettingRead().getCostCalculationType() != 1) {

      if (AuthorityUtils.canProduct(32L)) {
        llExcludeCost.setVisibility(View.VISIBLE);
        lineExcludeCost.setVisibility(View.VISIBLE);
        if (extend.stockOrderProduct != null) {
          checkExcludeCost.setChecked(extend.stockOrderProduct.excludeCost == 1 ? true : false);
        }
      }
    }
  }

  public boolean isExcludeCostChecked() {
    return checkExcludeCost.isChecked();
  }

  /**
   * 显示错误信息的对话框，确认后关闭页面
   */
  public void showErrorDialog(String content) {
    // A null message shows nothing. Otherwise the dialog ignores touches outside it, and its
    // button finishes the activity.
    if (content != null) {
      OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
      builder.setContentText(content);
      builder.setBottomText(getString(R.string.sure));
      OneButtonDialog dialog = builder.build(this);
      dialog.setCanceledOnTouchOutside(false);
      dialog.setClickListener(this::finishActivity);
      dialog.show();
    }
  }

  /**
   * Adapts finish() to the click-listener signature that the dialog expects.
   */
  private void finishActivity(View view) {
    finish();
  }
}
