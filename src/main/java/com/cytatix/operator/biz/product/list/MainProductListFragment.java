/*
 * Hosts the product list as a fragment, with a Products/Combo tab bar above a child
 * ProductListFragment2 that does the loading. initViews caches the corporation settings. initData
 * builds the tabs and registers for settings events, and onStart attaches the child once and loads
 * it. The initial attach, tab selection and settings events all reuse one ProductPageRequest,
 * setting combineType to 2 for the combo tab and 1 otherwise before handing it to the child. Key
 * codes that KeyUtils turns into a non-empty string open product search with that string, as does
 * the search button.
 */
package com.cytatix.operator.biz.product.list;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.cytatix.operator.base.BasePerfectFragment;
import com.cytatix.operator.biz.product.add.AddProductActivity;
import com.cytatix.operator.biz.product.copyArchive.CopyProductEntranceActivity;
import com.cytatix.operator.biz.product.list.common.ProductListFragment2;
import com.cytatix.operator.biz.search.SearchActivity;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.image.TabItem;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.remote.model.request.ProductPageRequest;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.KeyUtils;
import com.cytatix.operator.utils.ProductHelper;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 产品列表
 */
public class MainProductListFragment extends BasePerfectFragment<MainProductListPresenter> implements MainProductListView {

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

    @Inject
    DataManager sessionManager;
    @Inject
    MainProductListPresenterImpl presenter;


    /**
     * Child list looked up in the layout by the first onStart and null until then, so openSearch
     * and tab reloads rely on onStart having run.
     */
    private ProductListFragment2 listFragment;

    /**
     * Taken from sessionManager in initViews; isComboAvailable dereferences it, so it has to be
     * set before setupTabs runs from initData.
     */
    private CorporationManager settings;
    /**
     * Set by tab selection and forced back to false by refreshTabs when combos become unavailable;
     * it drives combineType and the add button's visibility.
     */
    private boolean isCombo; // 是否是组合商品

    /**
     * Single request object reused by every load; buildProductRequest refreshes its cart fields in
     * place and callers then overwrite combineType on it.
     */
    private ProductPageRequest pageRequest;

    @Override
    protected void initViews() {
        settings = sessionManager.getCorporationManager();
    }

    @Override
    protected void initData() {
        setupTabs();
        // Same AuthorityUtils call that isComboAvailable uses in its fallback branch, so the add
        // button starts in the state it returns to off the combo tab.
        AuthorityUtils.updateVisibilityByAuthority(View.INVISIBLE, 1L, ivAdd);
        actionBar.setTitle(getString(R.string.product));
        actionBar.getLeftRelativeLayout().setVisibility(View.GONE);
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_product_list;
    }

    /**
     * Only scrolls the child list to the top, and does nothing before onStart has attached it.
     */
    public void refreshProductList() {
        if (null != listFragment) {
            listFragment.scrollToTop();
        }
    }

    @Override
    protected MainProductListPresenter createPresenter() {
        return presenter;
    }

    /**
     * Keys that KeyUtils maps to a non-empty string are consumed and open search prefilled with
     * that string; all other keys go to the base handling.
     */
    @Override
    public boolean onDispatchKey(int keyCode, KeyEvent event) {
        String barcode = KeyUtils.keyCodeToString(keyCode);
        if (!TextUtils.isEmpty(barcode)) {
            openSearch(barcode);
            return true;
        }
        return super.onDispatchKey(keyCode, event);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Add passes isCombo so the new item matches the current tab; search is opened with no
     * prefilled number.
     */
    @OnClick({R.id.iv_add, R.id.iv_search, R.id.ly_copy_product_tips})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                AddProductActivity.launch(getActivity(), -1L, "", true, isCombo);
                break;
            case R.id.iv_search:
                openSearch(null);
                break;
            case R.id.ly_copy_product_tips:
                startActivity(new Intent(getActivity(), CopyProductEntranceActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Opens product search for the child's module; the number extra is added only for a non-empty
     * des, so null and an empty string both give a plain search. It dereferences listFragment, so
     * it needs onStart to have run.
     */
    private void openSearch(@Nullable String des) {
        Intent intent = new Intent(getActivity(), SearchActivity.class);
        intent.putExtra("module", listFragment.getModule());
        if (!TextUtils.isEmpty(des)) {
            intent.putExtra("number", des);
        }
        SearchActivity.start(intent, getActivity(), SearchActivity.SearchType.SEARCH_PRODUCT, listFragment.getModule());
    }

    /**
     * A product settings change can switch combo availability on or off, so the tab bar and
     * current list are re-evaluated.
     */
    @Subscribe
    public void onProductSettingUpdate(CorporationManager.ProductSettingUpdatedEvent event) {
        refreshTabs();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Re-applies the default price index from ProductHelper's default price type on every
        // start, before the list is attached and loaded.
        ProductHelper.setDefaultPriceIndex(ProductHelper.getDefaultPriceTypeIndex());

        attachListFragment();

        MainProductListHook.onPageStart();
    }

    /**
     * Presenter callback: the copy-product tips bar is shown when the flag is on and removed from
     * layout (GONE) otherwise.
     */
    @Override
    public void onFlagLoaded(boolean isOpened) {
        lyCopyProductTips.setVisibility(isOpened ? View.VISIBLE : View.GONE);
    }

    @Subscribe
    public void onUpdateCorporationSetting(CorporationManager.CorporationSettingLoadedEvent event) {
        refreshTabs();
    }

    /**
     * 默认附加产品列表
     */
    private void attachListFragment() {
        // Runs only once per fragment instance; later onStart calls keep the existing child and
        // the data it already loaded.
        if (null == listFragment) {
            listFragment = (ProductListFragment2) getChildFragmentManager().findFragmentById(R.id.product_list_fragment);

            /**
             * 加载请求及模块
             */
            ProductPageRequest request = buildProductRequest();
            // Combo tab requests combineType 2, plain products 1.
            request.combineType = isCombo ? 2 : 1;
            listFragment.loadProducts(request);
            // The child's own combo filter is switched off; combo selection comes from the
            // combineType set above.
            listFragment.setNeedComboFilter(false);
        }
    }

    /**
     * 创建产品商品请求
     *
     * @return 商品列表请求
     */
    private ProductPageRequest buildProductRequest() {
        // Lazily creates the shared request. enableSearch is forced false and cartId and
        // customerId are copied from the current shopping cart on every call, so a changed cart is
        // picked up by the next load.
        if (null == pageRequest) {
            pageRequest = new ProductPageRequest();
        }
        pageRequest.enableSearch = false;

        ShoppingCart cart = sessionManager.getOrderManager().getShoppingCart();
        pageRequest.cartId = cart.cartId;
        // Visitor carts send customerId 0 instead of the cart's customer.
        pageRequest.customerId = cart.isVisitor() ? 0 : cart.customerId;

        return pageRequest;
    }

    private void setupTabs() {
        // On first creation isCombo is still false, so refreshTabs only sets the tab bar's
        // visibility and does not touch the still-null listFragment.
        refreshTabs();
        tabLayout.setTextBold(1);
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        tabEntities.add(new TabItem(getString(R.string.product)));
        tabEntities.add(new TabItem(getString(R.string.combo)));
        tabLayout.setTabData(tabEntities);
        // Tab 0 is Products and tab 1 is Combo, matching the order the entries were added.
        tabLayout.setCurrentTab(0);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {
            }

            @Override
            public void onTabSelect(int position) {
                // Reloads from the shared request, then calls isComboAvailable only for its effect
                // on the add button; the returned value is ignored here.
                isCombo = position == 1;
                ProductPageRequest request = buildProductRequest();
                request.combineType = isCombo ? 2 : 1;
                listFragment.loadProducts(request);
                isComboAvailable();
            }
        });
    }

    /**
     * Returns true when bit 0x1000 of the product flag is set or the corporation has at least one
     * combo product. As a side effect it hides the add button (GONE) when on the combo tab with
     * that bit clear and a positive count, and otherwise restores authority-based visibility.
     * Example: flag 0, count 3, combo tab gives a hidden button and true; flag 0, count 0 gives
     * false.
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
     * When combos are unavailable the tab bar is hidden and, if the combo tab was active, the list
     * drops back to plain products by reloading with combineType 1; otherwise the tab bar is
     * shown.
     */
    private void refreshTabs() {
        if (!isComboAvailable()) {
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
