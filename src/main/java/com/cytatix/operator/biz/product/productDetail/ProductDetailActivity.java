/*
 * Shows one product's detail: a header view, a fragment of sections, and a bottom menu of actions.
 * initPage reads the product id, fills four tab titles, finds the fragment declared in the layout
 * and applies visibility rules, then loads the product. The loaded product is bound to both the
 * header and the fragment; a failed or null result leaves the screen through onBackPressed. Tab
 * taps and bottom-menu clicks are forwarded to the fragment, and product events trigger a reload.
 */
package com.cytatix.operator.biz.product.productDetail;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.appbar.AppBarLayout;
import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.ProductManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.widget.ProductDetailView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

import org.greenrobot.eventbus.Subscribe;

public class ProductDetailActivity extends BaseBizActivity {

    @BindView(R.id.order_placing_actionbar)
    SimpleActionBar actionBar;
    @BindView(R.id.pd_view)
    ProductDetailView productDetailView;
    @BindView(R.id.tab_layout)
    SegmentTabLayout segmentTabLayout;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.rl_bottom_menu)
    RelativeLayout rlBottomMenu;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.edit_line)
    View editLine;
    @BindView(R.id.tv_copy)
    TextView llCopy;
    @BindView(R.id.tv_edit)
    TextView llEdit;

    private long productId;
    private String[] tabTitles;
    private ProductDetailFragment detailFragment;

    /**
     * 注册选项卡(SegmentTabLayout)点击事件
     */
    private void setupTabLayout() {
        // Select and reselect both collapse the app bar and scroll, so tapping the current tab
        // again still jumps back to its section.
        segmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {
                switchTab(position);
            }

            @Override
            public void onTabSelect(int position) {
                switchTab(position);
            }
        });
    }

    private void initFragmentAndTabs() {
        // The fragment comes from the layout, so this must run after setContentView;
        // detailFragment is used later by loadProduct's callback and by every click handler.
        detailFragment = (ProductDetailFragment) getSupportFragmentManager().findFragmentById(R.id.product_detail_fragment);

        // Share is shown only when the corporation reports isHasCloud; copy, and edit with its
        // divider, follow the authority checks made with 4 and 1L or 2L.
        tvShare.setVisibility(CorpDataUtils.getCorpRead().isHasCloud() ? View.VISIBLE : View.GONE);
        AuthorityUtils.updateVisibilityByAuthority(4, 1L, llCopy);
        AuthorityUtils.updateVisibilityByAuthority(4, 2L, llEdit, editLine);
        segmentTabLayout.setTabData(tabTitles);
    }

    private void loadProduct() {
        setStatus(R.string.loading);
        addDisposable(KpApp.getAppComponent().getDataManager().getProductManager().getProduct(productId, new Callback<Product>() {
            @Override
            public void onError(Throwable throwable) {
                hideProgress();
                onBackPressed();
            }

            @Override
            public void onSuccess(Product product) {
                hideProgress();
                if (product == null) {
                    onBackPressed();
                    return;
                }
                //设置标题
                if ((product.productStatus & 0x40L) != 0L) {
                    // Reached only when bit 0x40 of productStatus is set; otherwise the current
                    // title is left as it is.
                    actionBar.setTitle(R.string.combo_detail1);
                }

                // The header gets the fixed value 2 plus the activity's price and quantity
                // precision; the fragment also receives the corporation's product setting.
                productDetailView.bindProduct(product,
                        2,
                        getPricePrecision(),
                        getQuantityPrecision());
                detailFragment.bindProduct(product, KpApp.getAppComponent().getDataManager().getCorporationManager().getProductSetting());
            }
        }));
    }


    /**
     * 滚动选项卡，关闭AppBar滚动
     */
    private void switchTab(int position) {
        // position goes straight to scrollToSection, so the order of the tab titles must match the
        // fragment's section order.
        appBarLayout.setExpanded(false);
        detailFragment.scrollToSection(position);
    }


    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_product_detail);
        // A missing extra gives 0, which is still passed to getProduct.
        productId = getIntent().getLongExtra("product_id", 0L);

        // Four titles at indices 0 to 3; these indices are the positions switchTab hands to the
        // fragment.
        tabTitles = new String[]{
                getString(R.string.base_info),
                getString(R.string.sale_info),
                getString(R.string.stock_info),
                getString(R.string.other_info)};
        initFragmentAndTabs();
        setupTabLayout();
        loadProduct();
    }

    /**
     * Reloads on any ProductIdEvent without comparing its id to productId.
     */
    @Subscribe
    public void onProductStockUpdate(ProductManager.ProductIdEvent event) {
        loadProduct();
    }

    @Subscribe
    public void onProductUpdate(ProductManager.ProductActionEvent event) {
        // Only action type 2 triggers a reload; other action events are ignored.
        if (event.type == 2) {
            loadProduct();
        }
    }

    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_more:
                detailFragment.showMoreMenu();
                break;
            // tv_edit passes true and tv_copy passes false to the same openAddProduct call.
            case R.id.tv_edit:
                detailFragment.openAddProduct(true);
                break;
            case R.id.tv_copy:
                detailFragment.openAddProduct(false);
                break;
            case R.id.tv_share:
                detailFragment.shareProductImage();
                break;
            default:
                break;
        }
    }
}
