/*
 * Activity form of the product list, with a Products/Combo tab bar above a ProductListFragment2
 * found in activity_product_list. initViews sets the layout and builds the tabs, and onStart
 * attaches the child once and loads it. Tab selection and settings events reload through one
 * reused ProductPageRequest, with combineType 2 for combos and 1 for plain products. Unlike the
 * fragment variant, the request carries no cart or customer fields. An update check runs before
 * init when the launching intent marks this as the main activity.
 */
package com.cytatix.operator.biz.product.list;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.cytatix.operator.base.ScanPerfectActivity;
import com.cytatix.operator.biz.product.add.AddProductActivity;
import com.cytatix.operator.biz.product.copyArchive.CopyProductEntranceActivity;
import com.cytatix.operator.biz.product.list.common.ProductListFragment2;
import com.cytatix.operator.biz.search.SearchActivity;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.image.TabItem;
import com.cytatix.operator.remote.model.request.ProductPageRequest;
import com.cytatix.operator.utils.AppUpdater;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.KeyUtils;
import com.cytatix.operator.utils.ProductHelper;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

import javax.inject.Inject;

public class ProductListActivity extends ScanPerfectActivity<ProductListPresenter> implements ProductListView {


    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.action_bar)
    SimpleActionBar actionBar;
    @BindView(R.id.commonTabLayout)
    CommonTabLayout tabLayout;
    @BindView(R.id.ly_copy_product_tips)
    RelativeLayout lyCopyProductTips;

    /**
     * Injected settings read by isComboAvailable, which is first reached from setupTabs during
     * initViews.
     */
    @Inject
    CorporationManager settings;
    @Inject
    ProductListPresenterImpl presenter;

    /**
     * Set by the first onStart; tab reloads and openSearch dereference it afterwards.
     */
    private ProductListFragment2 listFragment;
    private boolean isCombo; // 是否是组合商品

    /**
     * Reused for every load; callers set combineType on it after buildProductRequest returns it.
     */
    private ProductPageRequest pageRequest; // 产品页请求
    
    @Override
    protected void onPreInit() {
        // The update check runs only when the launching intent sets is_main_activity; its
        // disposable is handed to addDisposable.
        if (getIntent().getBooleanExtra("is_main_activity", false)) {
            addDisposable(AppUpdater.checkForUpdate());
        }
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_product_list);
        // refreshTabs runs inside setupTabs while listFragment is still null; isCombo starts
        // false, so at this point refreshTabs only toggles the tab bar's visibility.
        setupTabs();
        AuthorityUtils.updateVisibilityByAuthority(View.INVISIBLE, 1L, ivAdd);
        actionBar.setTitle(getString(R.string.product));
    }

    @Override
    public void onFlagLoaded(boolean isOpened) {
        lyCopyProductTips.setVisibility(isOpened ? View.VISIBLE : View.GONE);
    }

    /**
     * 创建产品商品请求
     *
     * @return 商品列表请求
     */
    private ProductPageRequest buildProductRequest() {
        // Lazily creates the shared request; only enableSearch is reset on each call, and all
        // other fields keep what earlier callers set.
        if (null == pageRequest) {
            pageRequest = new ProductPageRequest();
        }
        pageRequest.enableSearch = false;
        return pageRequest;
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Re-applies the default price index on every start, before the list is attached and
        // loaded.
        ProductHelper.setDefaultPriceIndex(ProductHelper.getDefaultPriceTypeIndex());

        attachListFragment();

        ProductListHook.onPageStart();
    }

    /**
     * 默认附加产品列表
     */
    private void attachListFragment() {
        // Runs only once per activity instance; later onStart calls keep the existing child and
        // its data.
        if (null == listFragment) {
            listFragment = (ProductListFragment2) getSupportFragmentManager().findFragmentById(R.id.product_list_fragment);

            /**
             * 加载请求及模块
             */
            ProductPageRequest request = buildProductRequest();
            request.combineType = isCombo ? 2 : 1;
            // Here the child's combo filter is switched off before loading, the reverse of the
            // fragment variant's order.
            listFragment.setNeedComboFilter(false);
            listFragment.loadProducts(request);
        }
    }

    private void setupTabs() {
        refreshTabs();

        tabLayout.setTextBold(1);
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        tabEntities.add(new TabItem(getString(R.string.product)));
        tabEntities.add(new TabItem(getString(R.string.combo)));
        tabLayout.setTabData(tabEntities);
        tabLayout.setCurrentTab(0);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {
            }

            @Override
            public void onTabSelect(int position) {
                // Reloads with the tab's combineType, then calls isComboAvailable only to update
                // the add button; its return value is ignored.
                isCombo = position == 1;
                ProductPageRequest request = buildProductRequest();
                request.combineType = isCombo ? 2 : 1;
                listFragment.loadProducts(request);
                isComboAvailable();
            }
        });
    }

    /**
     * Puts module 6 and the optional number into the intent, then hands it to SearchActivity.start
     * with the child's module. A null or empty number adds no number extra. It dereferences
     * listFragment, so onStart must have run.
     */
    public void openSearch(String number) {
        Intent intent = new Intent(this, SearchActivity.class);
        intent.putExtra("module", 6);
        if (!TextUtils.isEmpty(number)) {
            intent.putExtra("number", number);
        }
        SearchActivity.start(intent, this, SearchActivity.SearchType.SEARCH_PRODUCT, listFragment.getModule());
    }

    @Override
    protected ProductListPresenter createPresenter() {
        return presenter;
    }

    /**
     * Keys that KeyUtils maps to a non-empty string are consumed on key-up and open search with
     * that string; other keys go to the superclass.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        String barcode = KeyUtils.keyCodeToString(keyCode);
        if (!TextUtils.isEmpty(barcode)) {
            openSearch(KeyUtils.keyCodeToString(keyCode));
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Both settings events re-evaluate combo availability, which can hide the tab bar and reload
     * plain products.
     */
    @Subscribe
    public void onProductSettingUpdate(CorporationManager.ProductSettingUpdatedEvent event) {
        refreshTabs();
    }

    @Subscribe
    public void onUpdateCorporationSetting(CorporationManager.CorporationSettingLoadedEvent event) {
        refreshTabs();
    }

    @OnClick({R.id.iv_add, R.id.iv_search, R.id.ly_copy_product_tips})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                // Add passes isCombo so the new product matches the current tab; search passes an
                // empty string, which opens search without a number.
                AddProductActivity.launch(ProductListActivity.this, -1, "", true, isCombo);
                break;
            case R.id.iv_search:
                openSearch("");
                break;
            case R.id.ly_copy_product_tips:
                startActivity(new Intent(this, CopyProductEntranceActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Same rule as the fragment: true when bit 0x1000 of the product flag is set or the combo
     * count is above 0. On the combo tab with that bit clear and a positive count, the add button
     * is GONE; otherwise authority decides its visibility.
     */
    private boolean isComboAvailable() {
        boolean isCancelCombo = (settings.getProductSettingRead().getProductFlag() & 0x1000L) != 0;
        if (isCombo && !isCancelCombo && settings.getCorpSettingRead().getCombineProductCount() > 0) {
            ivAdd.setVisibility(View.GONE);
        } else {
            AuthorityUtils.updateVisibilityByAuthority(View.INVISIBLE, 1L, ivAdd);
        }
        return isCancelCombo || settings.getCorpSettingRead().getCombineProductCount() > 0;
    }

    /**
     * When combos are unavailable the tab bar is GONE and an active combo view is reloaded as
     * plain products with combineType 1.
     */
    private void refreshTabs() {
        if (!isComboAvailable()) {
            //组商品未启用的情况
            tabLayout.setVisibility(View.GONE);
            if (isCombo) {
                isCombo = false;
                ProductPageRequest request = buildProductRequest();
                request.combineType = 1;
                listFragment.loadProducts(request);
            }
        } else {
            tabLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean needsInjection() {
        return true;
    }
}
