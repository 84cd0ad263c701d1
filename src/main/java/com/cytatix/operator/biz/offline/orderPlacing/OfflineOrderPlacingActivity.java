/*
 * Runs a two-page screen for entering one product into the offline order: page 0 holds the
 * order-placing fragment, with a bottom bar for the total and save button, and page 1 holds a
 * product detail fragment, with the action-bar tabs driving page changes. The product id and the
 * sameProduct flag come from the intent. initViews asks the presenter to load the product, and the
 * presenter later calls showProduct on the main thread. The pager adapter may build the fragments
 * before or after that call, so both getItem and showProduct hand the product over. Save results
 * return through onSaveFinished, which either closes the screen with RESULT_OK or starts another
 * save for a product picked from a barcode match.
 */
package com.cytatix.operator.biz.offline.orderPlacing;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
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
import com.cytatix.operator.biz.offline.product.OfflineProductDetailFragment;
import com.cytatix.operator.k.presenter.OfflineOrderManager;
import com.cytatix.operator.model.OfflineProductView;
import com.cytatix.operator.pojo.OfflineProductExtend;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.utils.DeviceModelUtils;
import com.cytatix.operator.utils.KeyUtils;
import com.cytatix.operator.utils.ProductHelper;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.widget.CustomScrollViewPager;
import com.cytatix.operator.widget.ProductDetailView;
import com.cytatix.operator.widget.actionBar.CommonTabActionBar;
import com.branovo.operator.R;

import java.util.List;

import javax.inject.Inject;

public class OfflineOrderPlacingActivity extends ScanPerfectActivity<OfflineOrderPlacingPresenter> implements
        OfflineOrderPlacingView {
    @BindView(R.id.order_placing_actionbar)
    CommonTabActionBar orderPlacingActionbar;
    @BindView(R.id.pd_view)
    ProductDetailView productDetailView;
    @BindView(R.id.view_pager)
    CustomScrollViewPager viewPager;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;

    @Inject
    OfflineOrderPlacingPresenterImpl placingPresenter;
    @Inject
    OfflineOrderManager orderStore;

    /**
     * Created once by the pager adapter. orderPlacingCallback is the same fragment seen through
     * OfflineProductView, and both stay null until getItem(0) runs.
     */
    private OfflineOrderPlacingFragment orderPlacingFragment;
    private OfflineProductDetailFragment productDetailFragment;
    private OfflineProductView orderPlacingCallback;

    /**
     * Null until showProduct stores a product; refreshProductDetail reads its product field
     * without a null check.
     */
    private OfflineProductExtend productExtend;

    private String productId;
    /**
     * From the sameProduct intent extra, false when absent; it selects the copying branch in
     * showProduct.
     */
    private boolean sameProduct;

    /**
     * Index of the selected page, updated in onPageSelected. Page 0 shows the bottom bar and gives
     * header mode 0, any other page gives mode 2, and page 1 keeps the confirm key from calling
     * hideLoading.
     */
    private int currentTab = 0;

    /**
     * Set once the product has been handed to the fragments, by either getItem or showProduct, so
     * a later showProduct only refreshes the header view and does not bind the fragments again.
     */
    private boolean productLoaded;

    @Override
    protected void onPreInit() {
        // A missing extra leaves productId null, and it is passed to loadProduct unchanged.
        productId = getIntent().getStringExtra("product_id");
        sameProduct = getIntent().getBooleanExtra("sameProduct", false);
    }

    @Override
    protected void onPostInit() {
        orderPlacingActionbar.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Choosing tab 1 expands the app bar before switching pages; tab 0 leaves the app
                // bar as it is.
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
                // Runs for every page change, so the tab strip, currentTab, the bottom bar and the
                // header view all follow the pager.
                orderPlacingActionbar.setCurrentTab(position);
                currentTab = position;
                llBottom.setVisibility(currentTab == 0 ? View.VISIBLE : View.GONE);
                // Binds the header again with the mode for the new page; this needs productExtend
                // to be set.
                refreshProductDetail();
                // Each fragment is null-checked because the adapter creates them lazily. Page 0
                // takes focus at once and shows its unit info, while page 1 schedules focus on its
                // empty field.
                if (position == 0 && orderPlacingFragment != null) {
                    orderPlacingFragment.delayFocus(0);
                    orderPlacingFragment.showUnitInfo();
                } else if (position == 1 && productDetailFragment != null) {
                    productDetailFragment.scheduleEtEmptyFocus();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_orderplacing);
        // The presenter builds the product entry during this call but delivers it 50 ms later on
        // the main thread, so showProduct runs only after initViews has set up the pager.
        presenter.loadProduct(productId);
        orderPlacingActionbar.setTitlesRes(getString(R.string.order_placing), getString(R.string.detail));
        viewPager.setScrollable(false);
        viewPager.setAdapter(new OrderPlacingPagerAdapter(getSupportFragmentManager()));
        // A limit of 2 covers both pages, so the adapter builds both fragments and keeps them
        // while the other page is shown.
        viewPager.setOffscreenPageLimit(2);
    }

    @Override
    public void showProduct(OfflineProductExtend productExtend) {
        // If the entry or its product is missing, the screen shows a toast and closes rather than
        // showing an empty form.
        if (productExtend == null || productExtend.product == null) {
            showToastRes(R.string.null_product);
            onBackPressed();
            return;
        }
        if (sameProduct) {
            // 复制一份，并清除 eid 与 saleProduct
            productExtend = SerializeUtil.deepCopy(productExtend);
            productExtend.eid = null;
            productExtend.saleProduct = null;
        }
        this.productExtend = productExtend;
        refreshProductDetail();
        // Runs only on the first delivery after the order fragment exists; if getItem already
        // handed the product over, productLoaded is true and this block is skipped.
        // productDetailFragment is used without a check, relying on both fragments being created
        // together.
        if (!productLoaded && orderPlacingCallback != null) {
            productLoaded = true;
            orderPlacingCallback.showOfflineProduct(this.productExtend);
            productDetailFragment.bindProduct(this.productExtend.product);
        }
    }

    /**
     * Returns null until showProduct has stored a product, and the cleared copy when sameProduct
     * is set.
     */
    public OfflineProductExtend getProductExtend() {
        return productExtend;
    }

    @Override
    protected OfflineOrderPlacingPresenter createPresenter() {
        return placingPresenter;
    }

    /**
     * Creates each page's fragment on first request and keeps it in the activity's fields. If the
     * product has already arrived, the new fragment gets it at once and productLoaded is set, so
     * showProduct will not bind it again.
     */
    private class OrderPlacingPagerAdapter extends FragmentPagerAdapter {

        OrderPlacingPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                if (orderPlacingFragment == null) {
                    orderPlacingFragment = new OfflineOrderPlacingFragment();
                    orderPlacingCallback = orderPlacingFragment;
                    if (productExtend != null) {
                        productLoaded = true;
                        orderPlacingCallback.showOfflineProduct(productExtend);
                    }
                }
                return orderPlacingFragment;
            } else {
                if (productDetailFragment == null) {
                    productDetailFragment = new OfflineProductDetailFragment();
                    if (productExtend != null) {
                        productLoaded = true;
                        productDetailFragment.bindProduct(productExtend.product);
                    }
                }
                return productDetailFragment;
            }
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The action bar supplies its own tab titles, so each page reports an empty title.
            return "";
        }
    }

    private void refreshProductDetail() {
        // Uses mode 0 on the order page and mode 2 on the detail page, with price and quantity
        // precision supplied by the base activity.
        productDetailView.bindProduct(productExtend.product,
                currentTab == 0 ? 0 : 2,
                getPricePrecision(), getQuantityPrecision());
    }

    /**
     * Updates only the header's unit price display for the chosen unit, without binding the
     * product again.
     */
    public void refreshUnit(Product.Unit unit) {
        productDetailView.showUnitPriceType(unit, getPricePrecision());
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    @Override
    public void onSaveFinished(boolean isSucceed, List<Product> products, String barcode) {
        // isSucceed is true after a detail save. products is null after a detail save or after a
        // save started below, so each of these cases shows the success toast and closes the
        // screen.
        if (isSucceed || products == null) {
            showToastRes(R.string.save_succeed);
        } else {
            // One-element array so the lambda can record that it started a save. It is read right
            // after handleOfflineScan returns, so it is true only if the callback ran inside that
            // call.
            boolean[] saving = {false};
            ProductHelper.handleOfflineScan(this, products, barcode,
                    (isSureChooseSuper, shouldSaveBarCode, value,
                            pickedProduct, saleProduct) -> {
                        // When the super option was not chosen, the picked product and its sale
                        // product replace those in the product's existing order entry, or in a new
                        // entry if the product has none.
                        if (!isSureChooseSuper) {
                            OfflineProductExtend extend = orderStore.getProductExtend(String.valueOf(pickedProduct.productId));
                            if (extend == null) {
                                extend = new OfflineProductExtend();
                            } else {
                                // Copied so the stored entry is not altered before saveProduct
                                // writes it back.
                                extend = SerializeUtil.deepCopy(extend);
                            }
                            extend.product = pickedProduct;
                            extend.saleProduct = saleProduct;
                            // Passing null products and barcode means the save reports
                            // onSaveFinished(false, null, null), which takes the first branch
                            // above: toast, then close.
                            presenter.saveProduct(extend, null, null);
                            saving[0] = true;
                        }
                    });
            // A product picked here is saved first; its save result closes the screen.
            if (saving[0]) {
                hideProgress();
                return;
            }
        }
        // This runs unless a picked product's save is pending, so the screen closes after that save.
        hideProgress();
        setResult(Activity.RESULT_OK);
        onBackPressed();
    }


    @Override
    public void showProductList(List<Product> products, String barcode) {
        // The order fragment shows the candidate products; nothing happens if that fragment has
        // not been created yet.
        if (orderPlacingCallback != null) {
            orderPlacingCallback.showProducts(true, products, barcode);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Devices that are not POS devices get the default key handling.
        if (!DeviceModelUtils.DeviceChecker.isPosDevice()) {
            return super.onKeyDown(keyCode, event);
        }
        // POS 设备上的确认键：下单页时触发保存
        if (KeyUtils.isConfirmKey(keyCode)) {
            // On a POS device the confirm key is always consumed; outside the detail tab it also
            // calls hideLoading on the order fragment.
            if (currentTab != 1) {
                if (orderPlacingCallback != null) {
                    orderPlacingCallback.hideLoading();
                }
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.iv_del, R.id.tv_save})
    public void onViewClicked(View view) {
        // Both buttons act only once the order fragment exists: the delete icon calls showLoading
        // on it and the save text calls hideLoading.
        switch (view.getId()) {
            case R.id.iv_del:
                if (orderPlacingCallback != null) {
                    orderPlacingCallback.showLoading();
                }
                break;
            case R.id.tv_save:
                if (orderPlacingCallback != null) {
                    orderPlacingCallback.hideLoading();
                }
                break;
            default:
        }
    }

    public void setTotalMoney(String totalMoney) {
        // Skipped when the view is not bound. The text is the total-money label, a space, then the
        // value, for example "<label> 12.50".
        if (tvTotalMoney != null) {
            tvTotalMoney.setText(String.format("%s %s", getString(R.string.total_money), totalMoney));
        }
    }

}
