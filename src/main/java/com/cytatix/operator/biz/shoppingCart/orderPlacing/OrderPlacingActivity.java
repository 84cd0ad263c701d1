/*
 * Hosts a two-page quick order screen: page 0 is the order placing fragment and page 1 is the
 * product detail fragment, inside a pager that cannot be swiped. Pages change only from the action
 * bar tabs or from code, and the page-change listener then syncs the tab, the bottom bars and the
 * header ProductDetailView. The presenter loads the product. onProductLoaded passes it to the
 * header view and to both fragments, and on the first load it picks the opening page. Stock
 * checks, event bus events and save callbacks all lead back to presenter.loadProduct. onPreInit
 * must run before initViews, because initViews uses the productId and tabTitles that onPreInit
 * sets.
 */
package com.cytatix.operator.biz.shoppingCart.orderPlacing;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.appbar.AppBarLayout;
import com.cytatix.operator.base.ScanPerfectActivity;
import com.cytatix.operator.biz.product.productDetail.ProductDetailFragment;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.OrderManager;
import com.cytatix.operator.data.ProductManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.log.Logger;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.DeviceModelUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.KeyUtils;
import com.cytatix.operator.utils.ProductHelper;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.CustomScrollViewPager;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.ProductDetailView;
import com.cytatix.operator.widget.actionBar.CommonTabActionBar;
import com.branovo.operator.R;

import org.greenrobot.eventbus.Subscribe;

import javax.inject.Inject;

/**
 * 快捷下单界面
 */
public class OrderPlacingActivity extends ScanPerfectActivity<OrderPlacingPresenter> {

    /**
     * Injected by the generated binding class. Clicks on iv_del, tv_save, tv_copy, tv_edit and
     * tv_share, and on a few views that have no field, all go to onViewClicked.
     */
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
    @BindView(R.id.rl_bottom_menu)
    RelativeLayout rlBottomMenu;
    @BindView(R.id.tv_copy)
    TextView llCopy;
    @BindView(R.id.tv_edit)
    TextView llEdit;
    @BindView(R.id.edit_line)
    View editLine;
    @BindView(R.id.cb_exclude_stock)
    CheckBox cbExcludeStock;
    @BindView(R.id.rl_exclude_stock)
    RelativeLayout rlExcludeStock;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.fl_tab)
    FrameLayout rlTab;
    @BindView(R.id.segmentTabLayout)
    SegmentTabLayout segmentTabLayout;

    /**
     * Injected dependencies. createPresenter hands back orderPlacingPresenter instead of building
     * one.
     */
    @Inject
    CorporationManager corporationManager;
    @Inject
    OrderPlacingPresenter orderPlacingPresenter;
    @Inject
    OrderManager orderManager;

    /**
     * Created in initViews and returned by the pager adapter for positions 0 and 1. Other methods
     * call them directly.
     */
    private OrderPlacingFragment orderPlacingFragment;
    private ProductDetailFragment productDetailFragment;
    /**
     * Set to 0 for the order page and 1 for the detail page by onPageSelected. It decides which
     * bottom bars show and how refreshDetailView binds the header.
     */
    private int currentPage = 0;
    private String[] tabTitles;

    private ProductExtend productExtend;
    private ProductSetting productSetting;
    private long productId;
    /**
     * -1 means no warehouse extra was passed, so checkWarehouseStock does nothing. 0 compares the
     * stock value passed in. Any other id sums that warehouse's stock across the product's SKUs.
     */
    private long warehouseId = -1;
    /**
     * Baseline stock, first taken from the intent's searchWarehouseStock. Only checkStockChanged
     * moves it.
     */
    private double productStock;
    /**
     * When 1, the first load opens the detail page instead of the order page.
     */
    private int force = 0;
    /**
     * Cleared by the first onProductLoaded, so the page choice and focus delay run once, even
     * though onProductChanged calls onProductLoaded again.
     */
    private boolean firstLoad = true;

    @Override
    protected void onPreInit() {
        warehouseId = getIntent().getLongExtra("warehouseId", -1);
        force = getIntent().getIntExtra("force", 0);

        // If the extra does not deserialize to a product, productId stays 0 and productStock stays
        // 0.
        byte[] bytes = getIntent().getByteArrayExtra("productExtend");
        productExtend = (ProductExtend) SerializeUtil.deserialize(bytes);
        if (productExtend != null) {
            productStock = productExtend.product.searchWarehouseStock;
            productId = productExtend.product.productId;
        }
        // The position of each title is the section index passed to scrollToSection in selectTab.
        tabTitles = new String[]{getString(R.string.base_info), getString(R.string.sale_info),
                getString(R.string.stock_info), getString(R.string.other_info)};
    }

    @Override
    protected void onPostInit() {
        // Select and reselect both call selectTab, so tapping the current section scrolls to it
        // again.
        segmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {
                selectTab(position);
            }

            @Override
            public void onTabSelect(int position) {
                selectTab(position);
            }
        });
        orderPlacingActionbar.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                // Ultimate edition without cashier authority: the tab always snaps back to 1. The
                // toast depends on the case: no authority 32 gives no_sale_create_order; a missing
                // port id or a nonzero port status gives a port toast, valid_port when the status
                // is 2. If neither check fails, the user still snaps back, with no toast.
                if (position == 0) {
                    if (corporationManager.getCorpRead().isUltimate() && !AuthorityUtils.hasCashierAuthority()) {
                        if (!AuthorityUtils.canOrder(32L)) {
                            showToastRes(R.string.no_sale_create_order);
                        } else if (SessionManager.getInstance().getSession().getBindPortId() <= 0L ||
                                SessionManager.getInstance().getSession().getBindPortStatus() != 0) {
                            if (SessionManager.getInstance().getSession().getBindPortStatus() == 2) {
                                showToastRes(R.string.device_no_bind_valid_port);
                            } else {
                                showToastRes(R.string.device_no_bind_port);
                            }
                        }
                        orderPlacingActionbar.setCurrentTab(1);
                        return;
                    } else if (!corporationManager.getCorpRead().isUltimate() && orderManager.getCart().orderId == 0) {
                        showToastRes(R.string.cloud_can_not_create_new_order);
                        orderPlacingActionbar.setCurrentTab(1);
                        return;
                    }

                } else {
                    appBarLayout.setExpanded(true);
                }
                // This triggers onPageSelected, which syncs the rest of the screen.
                viewPager.setCurrentItem(position);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int position1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 shows llBottom. Page 1 shows the bottom menu and the section tabs.
                orderPlacingActionbar.setCurrentTab(position);
                currentPage = position;
                llBottom.setVisibility(currentPage == 0 ? View.VISIBLE : View.GONE);
                rlBottomMenu.setVisibility(currentPage == 1 ? View.VISIBLE : View.GONE);
                rlTab.setVisibility(currentPage == 1 ? View.VISIBLE : View.GONE);
                refreshDetailView();
                if (position == 0) {
                    // Re-entering the order page refocuses quantity at once and refreshes the
                    // price labels.
                    orderPlacingFragment.focusQtyWithDelay(0);
                    orderPlacingFragment.updateLastPriceLabel();
                    orderPlacingFragment.schedulePriceTitleWarning();
                } else if (position == 1) {
                    productDetailFragment.focusEmptyInputLater();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

        });
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_orderplacing);
        orderPlacingActionbar.setTitlesRes(getString(R.string.order_placing), getString(R.string.detail));
        // Share shows only when the corporation has cloud.
        tvShare.setVisibility(CorpDataUtils.getCorpRead().isHasCloud() ? View.VISIBLE : View.GONE);
        AuthorityUtils.updateVisibilityByAuthority(4, 1L, llCopy);
        AuthorityUtils.updateVisibilityByAuthority(4, 2L, llEdit, editLine);
        orderPlacingFragment = new OrderPlacingFragment();
        productDetailFragment = new ProductDetailFragment();
        // Swiping is disabled, so the tab gating in onPostInit cannot be bypassed by dragging.
        viewPager.setScrollable(false);
        viewPager.setAdapter(new OrderPlacingPagerAdapter(getSupportFragmentManager()));
        // With only two pages, both fragments stay attached.
        viewPager.setOffscreenPageLimit(2);

        segmentTabLayout.setTabData(tabTitles);
        // A sale product with a nonzero conflictStatus is loaded by its saleProductId with the
        // flag set to true. Otherwise the product is loaded by productId.
        if (productExtend != null && productExtend.saleProduct != null && productExtend.saleProduct.conflictStatus != 0) {
            presenter.loadProduct(productExtend.saleProduct.saleProductId, true);
        } else {
            presenter.loadProduct(productId, false);
        }
    }

    /**
     * An empty or null message shows nothing. The dialog cannot be dismissed by touching outside
     * it.
     */
    public void showErrorDialog(String content) {
        if (!TextUtils.isEmpty(content)) {
            OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
            builder.setTitleText(content);
            builder.setBottomText(getString(R.string.sure));
            OneButtonDialog oneButtonDialog = builder.build(this);
            oneButtonDialog.setCanceledOnTouchOutside(false);
            oneButtonDialog.show();
        }
    }

    public void showLoading() {
        orderPlacingFragment.showLoading(true);
    }

    /**
     * A stock of -1 means no figure was given. onProductLoaded passes -1, so for warehouse 0 that
     * call returns early. Example: warehouse 0, productStock 5, stock 3, so the change is logged
     * and the product reloads. productStock is not updated on this path.
     */
    public void checkWarehouseStock(ProductExtend productExtend, double stock) {
        if (warehouseId == -1) {
            return;
        }
        if (this.productExtend.product == null) {
            return;
        }

        if (warehouseId == 0) {
            if (stock == -1) {
                return;
            }
            if (productStock != stock) {
                Logger.logInfoFormat("OrderPlacingActivity", "OrderPlacingActivity warehouseId %s oldProductStock: %s  newProductStock: %s",
                        warehouseId, productStock, stock);
                presenter.loadProduct(productId, false);
            }
        } else {
            // For a specific warehouse, the SKU totals are summed through
            // EventDispatcher.postWork. Any reload comes back through postMain.
            if (productExtend == null) {
                return;
            }
            EventDispatcher.getInstance().postWork(() -> checkStockChanged(productExtend));
        }
    }

    /**
     * A result without a product ends the screen with a toast. Otherwise the stock check runs
     * against the incoming product before its product replaces the one held in productExtend.
     */
    public void onProductLoaded(ProductExtend product) {
        hideProgress();
        if (product.product == null) {
            showToastRes(R.string.null_product);
            onBackPressed();
            return;
        }
        checkWarehouseStock(product, -1);
        this.productExtend.product = product.product;
        refreshDetailView();
        productSetting = corporationManager.getProductSetting();
        productDetailFragment.bindProduct(SerializeUtil.deepCopy(productExtend.product), productSetting);
        orderPlacingFragment.showProduct(product);
        // First load: force 1 or no cashier authority opens the detail page and expands the app
        // bar after 50 ms. Otherwise the quantity field is focused after 150 ms.
        if (firstLoad) {
            firstLoad = false;
            if (force == 1 || !AuthorityUtils.hasCashierAuthority()) {
                viewPager.setCurrentItem(1);
                appBarLayout.postDelayed(() -> expandAppBar(), 50);
            } else {
                orderPlacingFragment.focusQtyWithDelay(150);
            }
        }
    }

    /**
     * An edit, or a null result, only shows a toast. A new sale goes to handleSaleScan, which
     * reports back through onStockUpdated. Every path then sets RESULT_OK and closes the screen.
     */
    public void onSaveResult(boolean isEdit, ProductExtend productExtend, String searchPrice) {
        if (isEdit || productExtend == null) {
            showToastRes(R.string.save_succeed);
        } else {
            ProductHelper.handleSaleScan(activity, productExtend, searchPrice, this::onStockUpdated);
        }
        hideProgress();
        setResult(RESULT_OK);
        onBackPressed();
    }

    public void onSaveCancelled() {
        hideProgress();
        onBackPressed();
    }

    public void onSaveFailed() {
        hideProgress();
    }

    private void expandAppBar() {
        if (appBarLayout != null) {
            appBarLayout.setExpanded(true);
        }
    }

    /**
     * For each SKU, only the first stock entry that matches warehouseId is added. Example: SKUs
     * holding 2 and 3 in the warehouse give 5. Against a baseline of 4, the change is logged, the
     * baseline becomes 5 and a reload is posted to the main thread.
     */
    private void checkStockChanged(ProductExtend productExtend) {
        double newProductStock = 0;
        for (ProductSkuModel model : productExtend.product.productSkuModels) {
            for (ProductSkuModel.Stocks stock : model.stocks) {
                if (stock.warehouseId == warehouseId) {
                    newProductStock = DoubleUtil.add(newProductStock, stock.stock);
                    break;
                }
            }
        }
        if (productStock != newProductStock) {
            Logger.logInfoFormat("OrderPlacingActivity", "OrderPlacingActivity warehouseId %s oldProductStock: %s  newProductStock: %s",
                    warehouseId, productStock, newProductStock);
            productStock = newProductStock;

            EventDispatcher.getInstance().postMain(this::refreshProductStock);
        }
    }

    private void refreshProductStock() {
        if (presenter != null) {
            presenter.loadProduct(productId, false);
        }
    }

    /**
     * When match is false, the product is saved again with no extra arguments. Otherwise nothing
     * happens.
     */
    private void onStockUpdated(boolean match, boolean checkAgain, double scanCount, ProductExtend productExtend) {
        if (!match) {
            presenter.saveProduct(productExtend, null, null);
        }
    }

    /**
     * Collapses the app bar so the chosen detail section has room.
     */
    private void selectTab(int position) {
        appBarLayout.setExpanded(false);
        productDetailFragment.scrollToSection(position);
    }

    /**
     * The last price shows only on the order page. The header binds in mode 0 on page 0 and mode 2
     * on page 1.
     */
    private void refreshDetailView() {
        if (currentPage == 0) {
            productDetailView.showLastPrice(productExtend, 0, getPricePrecision(), getQuantityPrecision());
        }
        productDetailView.bindProduct(productExtend.product, currentPage == 0 ? 0 : 2, getPricePrecision(), getQuantityPrecision());
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    @Override
    protected OrderPlacingPresenter createPresenter() {
        return orderPlacingPresenter;
    }

    /**
     * An empty totalPrice shows the unit's price type. Otherwise the given price and money texts
     * are shown.
     */
    public void updateUnit(Product.Unit unit, String totalPrice, String totalMoney) {
        if (TextUtils.isEmpty(totalPrice)) {
            productDetailView.showUnitPriceType(unit, getPricePrecision());
        } else {
            productDetailView.setPriceText(totalPrice, totalMoney);
        }
    }

    /**
     * Renders as the label followed by a space and the amount.
     */
    public void showTotalMoney(String totalMoney) {
        if (tvTotalMoney != null) {
            tvTotalMoney.setText(String.format("%s %s", getString(R.string.order_total_money), totalMoney));
        }
    }

    /**
     * A null product keeps the current one. The full onProductLoaded flow reruns either way.
     */
    public void onProductChanged(Product product) {
        if (product != null) {
            productExtend.product = product;
        }
        onProductLoaded(productExtend);
    }

    /**
     * Only POS devices handle Enter here, and it is consumed on both pages. Off the detail page it
     * also calls hideLoading.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (!DeviceModelUtils.DeviceChecker.isPosDevice()) {
            return super.onKeyDown(keyCode, event);
        }
        if (KeyUtils.isEnterKey(keyCode)) {
            if (currentPage != 1) {
                orderPlacingFragment.hideLoading();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Any stock event reloads this product, whatever the event carries.
     */
    @Subscribe
    public void onProductStockUpdate(ProductManager.ProductIdEvent event) {
        presenter.loadProduct(productId, false);
    }

    @Subscribe
    public void onProductUpdate(ProductManager.ProductActionEvent event) {
        // Only action type 2 triggers a reload.
        if (event.type == 2) {
            presenter.loadProduct(productId, false);
        }
    }

    @OnClick({R.id.iv_query, R.id.iv_del, R.id.iv_more, R.id.tv_save, R.id.tv_copy, R.id.tv_edit, R.id.tv_share, R.id.ll_cb_exclude_stock})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_query:
                ChooseDialog.Builder builder = ChooseDialog.builder(this);
                builder.setTitleRes(R.string.exclude_stock_hint1);
                builder.setSingleButton();
                builder.setRightText(getString(R.string.guide_know));
                builder.show();
                break;
            case R.id.iv_del:
                orderPlacingFragment.showLoading();
                break;
            case R.id.iv_more:
                productDetailFragment.showMoreMenu();
                break;
            case R.id.tv_save:
                orderPlacingFragment.hideLoading();
                break;
            case R.id.tv_copy:
                productDetailFragment.openAddProduct(false);
                break;
            case R.id.tv_edit:
                productDetailFragment.openAddProduct(true);
                break;
            case R.id.tv_share:
                productDetailFragment.shareProductImage();
                break;
            case R.id.ll_cb_exclude_stock:
                // The row toggles the checkbox, so the whole row acts as its tap target.
                cbExcludeStock.setChecked(!cbExcludeStock.isChecked());
                break;
            default:
                break;
        }
    }

    /**
     * Used once a save succeeds, to put the saved product and count into the order fragment's
     * list.
     */
    public void onProductSaved(ProductExtend productExtend, String saleCount) {
        showLoading();
        orderPlacingFragment.showProductList(true, productExtend, saleCount);
    }

    /**
     * Position 0 is the order fragment and any other position is the detail fragment. Titles are
     * empty because the action bar supplies the tab labels.
     */
    private class OrderPlacingPagerAdapter extends FragmentPagerAdapter {
        OrderPlacingPagerAdapter(FragmentManager fragManager) {
            super(fragManager);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return orderPlacingFragment;
            }
            return productDetailFragment;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }
    }
}
