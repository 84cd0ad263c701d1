/*
 * Hosts a product list in which the operator picks products and then runs a batch action on them,
 * such as placing an order, changing price, category or stock alerts, recommending, listing,
 * syncing, switching batch tracking, sharing or deleting. The host activity's intent supplies the
 * module and a serialized ProductPageRequest, and the category, keyword and menu-key setters
 * rewrite that request and reload the embedded ProductListFragment2. Row taps toggle entries in a
 * LongSparseArray keyed by product id, and the select-all checkbox turns that set into a list of
 * exclusions. Bottom-bar actions are filtered by permission checks and only run with a non-empty
 * selection. Many of them end in a confirmation dialog that hands an update type, the request and
 * the selection to the presenter.
 */
package com.cytatix.operator.biz.product.list.multipleSelect;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.AppConfig;
import com.cytatix.operator.biz.product.add.category.ChooseCategoryActivity;
import com.cytatix.operator.base.BasePerfectFragment;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.product.list.common.ProductListFragment2;
import com.cytatix.operator.biz.product.list.multipleSelect.bulkOrder.BulkOrderActivity;
import com.cytatix.operator.biz.product.list.multipleSelect.inventoryWarning.BatchInventoryWarningActivity;
import com.cytatix.operator.biz.product.list.multipleSelect.modifyPrice.BatchModifyPriceActivity;
import com.cytatix.operator.biz.product.list.multipleSelect.priceLimit.BatchPriceLimitActivity;
import com.cytatix.operator.biz.product.list.multipleSelect.share.ProductMultipleShareActivity;
import com.cytatix.operator.biz.transfer.orderDetail.PopupMenuItem;
import com.cytatix.operator.biz.transfer.orderDetail.TransferOrderItemPopup;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.model.CategoryView;
import com.cytatix.operator.model.MutexItem;
import com.cytatix.operator.pojo.BatchProductRequest;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductSearchCategoryList;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.remote.model.request.ProductPageRequest;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.BitmapUtils;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.ProductBatchTypeDialog;
import com.cytatix.operator.widget.RecommendTypeDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.wxapi.WxApiManager;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

/**
 * Implements CategoryView, so a host can push a category, a keyword, search menu keys and the
 * searching flag into this fragment, and each of these edits the shared pageRequest.
 */
public class ProductMultipleChoiceFragment extends BasePerfectFragment<ProductMultipleChoicePresenter> implements CategoryView {
    @BindView(R.id.gap)
    View gap;

    @Inject
    DataManager dataCenter;
    @Inject
    ProductMultipleChoicePresenter productMultipleChoicePresenter;
    @BindView(R.id.ll_all_select)
    LinearLayout llAllSelect;
    @BindView(R.id.tv_select_count)
    TextView tvSelectCount;
    @BindView(R.id.cb_all_select)
    CheckBox cbAllSelect;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    private MultiSelectAdapter adapter;

    private ProductListFragment2 productListFragment;
    /**
     * Kept equal to selectedProducts.size() by toggleProductSelected and reset to 0 by
     * clearSelection; getSelectedCount reads it instead of the map.
     */
    private int selectedCount;
    /**
     * Its meaning depends on cbAllSelect: unchecked, it holds the products the user picked;
     * checked, it holds the products removed from "all". The same instance is handed to the
     * adapter and to every presenter call, and it is only cleared, never replaced.
     */
    private final LongSparseArray<Product> selectedProducts = new LongSparseArray<>();
    //页面模块
    private int module;
    //进入的记录
    private boolean isRecordMode;
    //标题搜索
    private String searchText;
    /**
     * Forwarded to productListFragment.setFragmentVisible only once, in initProductList; later
     * setSearching calls just overwrite this field.
     */
    private boolean isFiltering;
    private Category category;
    //分类、标题、菜单、辅助排序过滤的所有参数
    private ProductPageRequest pageRequest;
    //功能条
    private TransferOrderItemPopup optionMenu;
    /**
     * The full option list, kept so that a change of the select-all box can rebuild the bar with
     * fresh visibility checks.
     */
    private PopupMenuItem[] bottomOptions;
    //商品分类
    private List<Category> selectedCategories = new ArrayList<>();

    @Override
    protected ProductMultipleChoicePresenter createPresenter() {
        return productMultipleChoicePresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product_multiple_choice;
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    @Override
    protected void initViews() {
        FragmentActivity activity = getActivity();
        // Fails fast if the fragment is not attached, because every setting below comes from the
        // host activity's intent.
        Objects.requireNonNull(activity);
        Intent intent = activity.getIntent();
        // A missing "module" extra yields -1, which matches no module check, so canPlaceOrder is
        // false and buildPageRequest uses combineType 1.
        module = intent.getIntExtra("module", -1);
        isRecordMode = intent.getBooleanExtra("Record", false);
        byte[] bytes = intent.getByteArrayExtra("product_list_request");
        pageRequest = (ProductPageRequest) SerializeUtil.deserialize(bytes);
        // Without a serialized request, the cart fields below are not filled in.
        if (pageRequest == null) {
            return;
        }
        ShoppingCart currentCart = dataCenter.getOrderManager().getShoppingCart();
        // No current shopping cart means there is nothing to order against, so the host activity
        // is closed.
        if (currentCart == null) {
            getActivity().finish();
            return;
        }
        pageRequest.cartId = currentCart.cartId;
        // Visitor carts send customer id 0 rather than the cart's customer id.
        pageRequest.customerId = currentCart.isVisitor() ? 0L : currentCart.customerId;
    }

    @Override
    protected void initData() {
        // Every change of the checkbox, whether by tap or by toggle() in onViewClicked, goes
        // through onSelectAllChanged.
        cbAllSelect.setOnCheckedChangeListener((buttonView, isChecked) -> onSelectAllChanged(buttonView, isChecked));

        initBottomOptions();
    }

    /**
     * Rebuilds the bar first, because canShare reads the checkbox and must see its new state. It
     * then clears the selection, since the map switches between meaning picks and meaning
     * exclusions: with 50 rows and 3 picks, checking the box gives 50 - 0 = 50 selected, not 47.
     */
    private void onSelectAllChanged(CompoundButton buttonView, boolean isChecked) {
        setupBottomOptions(bottomOptions);
        clearSelection(isChecked);
    }

    /**
     * Updates the adapter's keyword, the request's searchText and the child list in that order, so
     * the reload in onSearchTextChanged already sees the new text.
     */
    @Override
    public void setKeyword(String keyword) {
        this.onEmptyAction();
        this.searchText = keyword;
        adapter.setKeyword(keyword);
        pageRequest.searchText = keyword;
        productListFragment.onSearchTextChanged(pageRequest);
    }

    @Override
    public void clear() {
        // With a category active the keyword becomes "", otherwise null; either value is written
        // unchanged into pageRequest.searchText.
        this.setKeyword(getCategory() != null ? "" : null);
    }

    @Override
    public void setCategory(Category category) {
        this.category = category;
        // buildPageRequest edits pageRequest in place and returns the same object, so this
        // assignment keeps the reference.
        pageRequest = buildPageRequest(category);
        // A null category together with an empty keyword skips the reload; onEmptyAction has no
        // body, so nothing else happens on that path.
        if (category == null && TextUtils.isEmpty(searchText)) {
            onEmptyAction();
        } else {
            // The gap view is hidden before each load that is triggered by a category.
            gap.setVisibility(View.GONE);
            productListFragment.loadProducts(pageRequest);
        }
    }

    private void onEmptyAction() {

    }

    private void initBottomOptions() {
        // Each PopupMenuItem.of call takes a label, the action to run, and a condition that
        // setupBottomOptions checks through isVisibleItem.
        PopupMenuItem placingPopupMenuItem = PopupMenuItem.of(getString(R.string.order_placing), () -> this.placeOrder(), () -> canPlaceOrder());
        //推荐商品
        PopupMenuItem recommendPopupMenuItem = PopupMenuItem.of(getString(R.string.recommend), () -> this.showRecommendDialog(), () -> AuthorityUtils.canProduct(2L) && CorpDataUtils.getCorpRead().isHasCloud());
        recommendPopupMenuItem.setIconRes(R.mipmap.recommend);
        //删除商品
        PopupMenuItem deletePopupMenuItem = PopupMenuItem.of(getString(R.string.delete), () -> this.warnDeleteProduct(), () -> AuthorityUtils.canProduct(4L));
        deletePopupMenuItem.setIconRes(R.mipmap.trashcan);

        PopupMenuItem changeCategoryPopupMenuItem = PopupMenuItem.of(getString(R.string.change_category), () -> this.chooseCategory(), () -> AuthorityUtils.canProduct(2L));
        changeCategoryPopupMenuItem.setIconRes(R.mipmap.change_classification);

        PopupMenuItem onlineProductPopupMenuItem = PopupMenuItem.of(getString(R.string.online_product), () -> this.warnOnlineProduct(), () -> AuthorityUtils.canProduct(8L) && CorpDataUtils.getCorpRead().isHasCloud());
        onlineProductPopupMenuItem.setIconRes(R.mipmap.upload_black);

        PopupMenuItem offlineProductPopupMenuItem = PopupMenuItem.of(getString(R.string.offline_product), () -> this.warnOfflineProduct(), () -> AuthorityUtils.canProduct(8L) && CorpDataUtils.getCorpRead().isHasCloud());
        offlineProductPopupMenuItem.setIconRes(R.mipmap.down_black);

        PopupMenuItem unrecommendPopupMenuItem = PopupMenuItem.of(getString(R.string.cancel_recommend), () -> this.warnUnrecommend(), () -> AuthorityUtils.canProduct(2L) && CorpDataUtils.getCorpRead().isHasCloud());
        unrecommendPopupMenuItem.setIconRes(R.mipmap.unrecommend);

        PopupMenuItem inventoryWarning = PopupMenuItem.of(getString(R.string.set_inventory_alert), () -> this.openInventoryWarning(), () -> this.hasInventoryWarningPermission());
        inventoryWarning.setIconRes(R.mipmap.ic_inventory_warning);

        PopupMenuItem modify = PopupMenuItem.of(getString(R.string.update_price1), () -> this.openModifyPrice(), () -> AuthorityUtils.canProduct(2L));
        modify.setIconRes(R.mipmap.ic_price_modify);
        // Also requires flagBit64 in the corporation flag config.
        PopupMenuItem priceLimit = PopupMenuItem.of(getString(R.string.set_selling_price_lower_limit), () -> this.openPriceLimit(),
                () -> AuthorityUtils.canProduct(2L) && CorporationManager.getCorpFlagConfig().flagBit64);
        priceLimit.setIconRes(R.mipmap.ic_price_limit);

        PopupMenuItem syncProduct = PopupMenuItem.of(getString(R.string.sync_product), () -> this.warnSyncProduct(), () -> this.canSyncProduct());

        PopupMenuItem cancelSyncProduct = PopupMenuItem.of(getString(R.string.cancel_sync_product), () -> this.warnCancelSyncProduct(), () -> this.canCancelSyncProduct());
        cancelSyncProduct.setIconRes(R.mipmap.ic_cancel_sync_product);

        // Opening and closing batch tracking share a condition: canProduct(16L) and a batch
        // setting status other than 4.
        PopupMenuItem openBatch = PopupMenuItem.of(getString(R.string.open_batch), () -> this.showBatchTypeDialog(),
                () -> AuthorityUtils.canProduct(16L)
                        && CorpDataUtils.getProductSettingRead().getBatchSettingStatus() != 4);
        openBatch.setIconRes(R.mipmap.open_batch);

        PopupMenuItem closeBatch = PopupMenuItem.of(getString(R.string.close_batch), () -> this.warnCloseBatch(),
                () -> AuthorityUtils.canProduct(16L)
                        && CorpDataUtils.getProductSettingRead().getBatchSettingStatus() != 4);
        closeBatch.setIconRes(R.mipmap.close_batch);

        PopupMenuItem share = PopupMenuItem.of(getString(R.string.share), () -> this.shareProducts(), () -> this.canShare());
        share.setIconRes(R.mipmap.share_56);

        // Array order is display order: after filtering, the first two visible items go in the
        // bar, then "more" if needed, and the rest move to the popup.
        PopupMenuItem[] array = new PopupMenuItem[]{
                placingPopupMenuItem, syncProduct, recommendPopupMenuItem, onlineProductPopupMenuItem, offlineProductPopupMenuItem,
                changeCategoryPopupMenuItem, modify, cancelSyncProduct, unrecommendPopupMenuItem, openBatch, closeBatch, priceLimit,
                inventoryWarning, share, deletePopupMenuItem
        };
        setupBottomOptions(array);
        bottomOptions = array;
    }

    /**
     * Keeps the items whose condition passes, wraps their clicks, and lays them out. For example,
     * 6 visible items become [a, b, more, c, d, e]; a, b and "more" fill the bar and c, d, e go to
     * the popup. With 3 or fewer visible items there is no "more", all of them sit in the bar, and
     * the popup is empty.
     */
    private void setupBottomOptions(PopupMenuItem... bottomOptions) {
        List<PopupMenuItem> options = new ArrayList<>();
        for (PopupMenuItem option : bottomOptions) {
            if (option.isVisibleItem()) {
                options.add(option);
            }
        }
        // Wrapping happens before "more" is inserted, so "more" opens the popup even when nothing
        // is selected.
        wrapOptionsClick(options);
        if (options.size() > 3) {
            options.add(2, PopupMenuItem.of(getString(R.string.more), () -> this.showMoreMenu()));
        }
        // Keeps the first child of llBottom and removes every option view added by an earlier
        // call, so a rebuild never duplicates buttons.
        llBottom.removeViews(1, llBottom.getChildCount() - 1);
        for (Iterator<PopupMenuItem> iterator = options.iterator(); iterator.hasNext(); ) {
            PopupMenuItem option = iterator.next();
            // Stops once the bar holds 4 children, which is the first child plus 3 options.
            if (llBottom.getChildCount() >= 4) {
                break;
            }
            option.addToGroup(llBottom, R.layout.text_view_order_detail_option_normal);
            // Removing each placed item leaves only the overflow in the options list, and that
            // list becomes the popup's content.
            iterator.remove();
        }
        optionMenu = new TransferOrderItemPopup(getActivity(), options);
    }

    private void refreshPresenter() {
        // Used as the action of the share item in the sync-success popup built by onSaveDone.
        presenter.fetchProductText();
    }

    public void showSyncSuccessCard(String resendUrl) {
        Staff staff = KpApp.getAppComponent().getSessionManager().getCurrentStaff();
        // The title embeds getSelectedCount() at the time of the call, so it follows the current
        // select-all state.
        final String title = String.format(hostActivity.getString(R.string.copy_prod_sync_succ_title), getSelectedCount());
        final String content = hostActivity.getString(R.string.copy_prod_sync_succ_desc);
        showError("");
        // Builds an 80x80 bitmap showing the staff name at text size 32, used as Glide's error
        // drawable when the avatar URL cannot be loaded.
        Bitmap avatarTextBitmap = BitmapUtils.createTextBitmap(80, 80, 32.0F, staff.staffName,
                getResources().getColor(R.color.color_D4D4D4), getResources().getColor(com.jxccp.ui.R.color.white));
        Drawable avatarDrawable = new BitmapDrawable(AppConfig.getInstance().getContext().getResources(),
                avatarTextBitmap);

        // Both the success and the failure callback call shareImage, so the share goes ahead with
        // either the avatar or the fallback image.
        Glide.with(this)
                .load(staff.staffAvatar)
                .error(avatarDrawable)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        shareImage(resource, title, content, resendUrl);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        shareImage(errorDrawable, title, content, resendUrl);
                    }
                });
    }

    private void shareImage(Drawable imageDrawable, String title, String content, String resendUrl) {
        // Hides the progress indicator before sharing; the drawable is converted to a bitmap
        // because the share call takes a Bitmap.
        hideProgress();
        Bitmap shareBitmap = BitmapUtils.drawableToBitmap(imageDrawable);
        WxApiManager.getInstance().shareContentWithScene(title, content, shareBitmap, resendUrl, 0x7d1);
    }


    private void chooseCategory() {
        // The list is cleared before being serialized, so the picker opens with no category
        // preselected.
        selectedCategories.clear();
        Intent intent = new Intent(getContext(), ChooseCategoryActivity.class);
        intent.putExtra("changeCategory", true);
        intent.putExtra("choose_category", SerializeUtil.serialize(selectedCategories));
        // The result comes back through ActivityLauncher's callback, not through onActivityResult
        // below.
        ActivityLauncher.withFragment(this).startForResult(intent, (resultCode, resultData) -> onChooseCategoryResult(resultCode, resultData));
    }

    /**
     * Only result code 2008 with data continues. The "unclassified" flag gives the label 【name】,
     * which is the translated "unclassified" string. Otherwise each category name is wrapped and
     * the names are joined with "、", so A and B give "【A】、【B】". An empty list without that flag
     * aborts, and update type 8 goes to the confirmation dialog.
     */
    private void onChooseCategoryResult(int resultCode, Intent data) {
        if (resultCode != 2008 || data == null) {
            return;
        }
        selectedCategories = (List<Category>) SerializeUtil.deserialize(data.getByteArrayExtra("choose_category"));
        StringBuilder stringBuilder = new StringBuilder();
        if (data.getBooleanExtra("unclassified", false)) {
            stringBuilder.append(String.format("【%s】", getString(R.string.unclassified)));
        } else {
            if (selectedCategories.size() == 0) {
                return;
            }
            for (int i = 0; i < selectedCategories.size(); i++) {
                Category category1 = selectedCategories.get(i);
                if (i != 0) {
                    stringBuilder.append("、");
                }
                stringBuilder.append(String.format("【%s】", category1.categoryName));
            }
        }
        showChooseDialog(8, formatString(R.string.change_category_warning, getSelectedCount(), stringBuilder.toString()));
    }

    private void runIfSelected(PopupMenuItem.ItemClickAction onClick) {
        // Shows the "choose product" toast and skips the action when the selected count is 0; in
        // select-all mode that happens when every row is excluded.
        if (!checkProductSelected()) {
            return;
        }
        onClick.onClick();
    }

    private boolean canPlaceOrder() {
        // Ordering is offered only in module 1 and only to users with cashier authority.
        return AuthorityUtils.hasCashierAuthority() && module == 1;
    }

    /**
     * Adding or removing by productId keeps one entry per product; the same tap adds a pick or an
     * exclusion, depending on cbAllSelect. Only the tapped row is redrawn.
     */
    private void toggleProductSelected(Product product, int position) {
        if (selectedProducts.get(product.productId) != null) {
            selectedProducts.remove(product.productId);
        } else {
            selectedProducts.put(product.productId, product);
        }
        selectedCount = selectedProducts.size();
        updateSelectCount();
        adapter.refreshNotifyItemChanged(position);
    }

    private boolean canShare() {
        // Hidden in select-all mode because shareProducts sends the ids in selectedProducts, which
        // would then be the excluded products.
        return !cbAllSelect.isChecked() && CorpDataUtils.getCorpRead().isHasCloud();
    }

    /**
     * Resets every category-driven filter before applying the new one, so switching categories
     * never leaves an old filter in place. A null category leaves only the reset and the default
     * combineType.
     */
    private ProductPageRequest buildPageRequest(Category category) {
        pageRequest.categoryIds.clear();
        pageRequest.category = 0L;
        pageRequest.openFlag = 0L;
        pageRequest.closeFlag = 0L;
        pageRequest.stockStatus = 0;
        // Modules 1 and 6 default to combineType 0 and all others to 1; category id 64 overrides
        // it with 2 below.
        pageRequest.combineType = module == 1 || module == 6 ? 0 : 1;
        if (category != null) {
            // Ids above 100 are real categories: id 250 gives category 1 and categoryIds [250].
            // Ids of 100 or less are treated as special filters.
            if (category.categoryId > 100) {
                pageRequest.category = 1L;
                pageRequest.categoryIds.add(category.categoryId);
            } else if (category.categoryId == -1) {
                pageRequest.category = -1L;
            } else {
                // The cast is safe here because the id is at most 100. Ids with no case, such as
                // 5, fall to default and add no filter.
                switch ((int) category.categoryId) {
                    case -3:
                        pageRequest.stockStatus = 1;
                        break;
                    case -2:
                        pageRequest.stockStatus = -1;
                        break;
                    case 1:
                        pageRequest.openFlag = 1L;
                        break;
                    case 2:
                        pageRequest.openFlag = 2L;
                        break;
                    case 0:
                        pageRequest.closeFlag = 1L;
                        break;
                    case 64:
                        pageRequest.combineType = 2;
                        break;
                    default:
                        break;
                }
            }
        }
        return pageRequest;
    }

    @Override
    public Category getCategory() {
        return category;
    }

    @Override
    public void setSearching(boolean isFiltering) {
        this.isFiltering = isFiltering;
    }

    private void initProductList() {

        // Reads the child fragment declared in this layout. The adapter gets the same selection
        // map, so its check marks follow toggles without extra syncing.
        productListFragment = (ProductListFragment2) getChildFragmentManager().findFragmentById(R.id.product_list_fragment);
        adapter = new MultiSelectAdapter(module);
        adapter.setOnItemChildClickListener(itemChildClickListener);
        adapter.setSelectedProducts(selectedProducts);
        productListFragment.setAdapter(adapter, false);
        productListFragment.setSelectMode(true);
        productListFragment.setFragmentVisible(isFiltering);
        productListFragment.setFilterListener(new ProductListFragment2.FilterStateListener() {
            @Override
            public void onDataReady() {
                // Refreshes the count once data arrives, because in select-all mode
                // getSelectedCount depends on the list's current total.
                updateSelectCount();
            }

            @Override
            public void onFilterChanged(int totalFilterCount) {

            }
        });

        // Record mode sends the request through loadSecondaryRequest instead of the normal load.
        if (!isRecordMode) {
            productListFragment.loadProducts(pageRequest);
        } else {
            productListFragment.loadSecondaryRequest(pageRequest);
        }
    }

    @Override
    public void setMenuItems(List<MutexItem> menuItems) {
        // Each item is cast to ProductSearchKey. A null list writes an empty key list, which
        // clears earlier keys.
        List<String> searchKeyList = new ArrayList<>();
        if (menuItems != null) {
            for (MutexItem item : menuItems) {
                searchKeyList.add(((ProductSearchCategoryList.ProductSearchKey) item).searchKey);
            }
        }
        pageRequest.searchKey = searchKeyList;
    }

    BaseQuickAdapter.OnItemChildClickListener itemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // Uses the fragment's own adapter field, not the callback's adapter argument, to get
            // the row.
            ProductExtend product = (ProductExtend) ProductMultipleChoiceFragment.this.adapter.getItem(position);
            if (product == null) {
                return;
            }
            // Rows whose product has sysStatus 1 cannot be selected.
            if (product.product.sysStatus == 1) {
                return;
            }
            // Only taps on the row's root view change the selection.
            switch (view.getId()) {
                case R.id.root:
                    toggleProductSelected(product.product, position);
                    break;
            }
        }
    };

    private boolean hasInventoryWarningPermission() {
        return AuthorityUtils.canProduct(2L)
                && (dataCenter.getCorporationManager().getProductSetting().productFlag & 0x10L) != 0L;
    }


    private void placeOrder() {
        // Passes the raw map and the checkbox state, so the presenter decides whether the map
        // holds picks or exclusions.
        presenter.submitBatchOrder(pageRequest, selectedProducts, cbAllSelect.isChecked());
    }

    //打开批量修改
    private void openModifyPrice() {
        // The batch screens opened here get the same request that buildBatchRequest builds for the
        // dialog-driven updates, plus the count to display.
        BatchProductRequest batchProductRequest = presenter.buildBatchRequest(selectedProducts, cbAllSelect.isChecked(), pageRequest);
        BatchModifyPriceActivity.start(this, batchProductRequest, getSelectedCount());
    }

    //打开价格限制
    private void openPriceLimit() {
        BatchProductRequest batchProductRequest = presenter.buildBatchRequest(selectedProducts, cbAllSelect.isChecked(), pageRequest);
        BatchPriceLimitActivity.start(this, batchProductRequest, getSelectedCount());
    }

    //   打开库存预警
    private void openInventoryWarning() {
        BatchProductRequest batchProductRequest = presenter.buildBatchRequest(selectedProducts, cbAllSelect.isChecked(), pageRequest);
        BatchInventoryWarningActivity.start(this, batchProductRequest, getSelectedCount());
    }

    private boolean checkProductSelected() {
        if (getSelectedCount() == 0) {
            showToast(R.string.choose_product);
            return false;
        }
        return true;
    }

    /**
     * Called with the status chosen in ProductBatchTypeDialog; update type 13 is the value
     * showOpenBatchConfirm checks for its hint text.
     */
    private void batchUpdate(int batchStatus) {
        BatchProductRequest batchProductRequest = presenter.buildBatchRequest(selectedProducts, cbAllSelect.isChecked(), pageRequest);
        batchProductRequest.batchStatus = batchStatus;
        batchProductRequest.updateType = 13;
        productMultipleChoicePresenter.checkBatchUpdate(batchProductRequest);
    }

    /**
     * Only update type 13 gets a hint title; any other type shows a blank title. Confirming shows
     * the saving status and then sends the request unchanged.
     */
    public void showOpenBatchConfirm(BatchProductRequest batchProductRequest) {
        String bodyText = "";
        if (batchProductRequest.updateType == 13) {
            bodyText = getString(R.string.open_batch_hint);
        }
        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder()
                .setTitle(bodyText)
                .setTitleGravity(Gravity.START)
                .setConfirmText(getString(R.string.one_click_ignore_and_continue));
        TwoButtonDialog openDialog = builder.build(getActivity());
        openDialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View button) {
                setStatus(R.string.saving);
                productMultipleChoicePresenter.sendDefaultBatch(batchProductRequest);
            }

            @Override
            public void onCancel(View button) {
            }
        });
        openDialog.show();
    }

    private void updateSelectCount() {
        tvSelectCount.setText(String.valueOf(getSelectedCount()));
    }

    public int getSelectedCount() {
        // In select-all mode the count is the list total minus the exclusions: a total of 50 with
        // 3 excluded gives 47. Otherwise it is the number of picks.
        return cbAllSelect.isChecked() ? (int) (productListFragment.getCurrentTotal() - selectedCount) : selectedCount;
    }

    /**
     * Empties the map and tells the adapter which mode it is in, then redraws every row, because a
     * mode switch changes every check mark.
     */
    public void clearSelection(boolean isAllSelected) {
        this.selectedProducts.clear();
        selectedCount = 0;
        adapter.setMultiSelect(isAllSelected);
        adapter.notifyDataSetChanged();
        updateSelectCount();
    }

    /**
     * Replaces each item's action with one that first runs the non-empty check.
     */
    public void wrapOptionsClick(List<PopupMenuItem> options) {
        for (PopupMenuItem option : options) {
            //防止死循环
            final PopupMenuItem.ItemClickAction clickAction = option.clickAction;
            option.clickAction = () -> this.runIfSelected(clickAction);
        }
    }

    private void showMoreMenu() {
        optionMenu.show();
    }

    private String formatString(@StringRes int resId, Object... args) {
        return String.format(getString(resId), args);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            onSaveDone(0, false);
        }
    }

    /**
     * The success toast appears only when hasNetwork is true. Update type 15, the sync case, keeps
     * the screen open and shows a single-item share popup; any other type returns RESULT_OK to the
     * host and finishes it.
     */
    public void onSaveDone(int updateType, boolean hasNetwork) {
        if (hasNetwork) {
            showToast(R.string.save_succeed);
        }

        if (updateType == 15) {
            List<PopupMenuItem> secondOptions = new ArrayList<>();
            PopupMenuItem[] options =
                    new PopupMenuItem[]{PopupMenuItem.of(getString(R.string.copy_prod_icon_share_friend), () -> this.refreshPresenter(), () -> true)
                    };
            options[0].setIconRes(R.mipmap.wechat_58);
            Collections.addAll(secondOptions, options);
            TransferOrderItemPopup optionsMenu = new TransferOrderItemPopup(getActivity(), secondOptions);
            optionsMenu.show();
            // The title is set after show() on the popup.
            optionsMenu.setTitle(getString(R.string.copy_prod_sync_succ_dialog_title));
        } else {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The list is set up on the first onStart only; later starts see a non-null
        // productListFragment and skip it.
        if (productListFragment == null) {
            initProductList();
        }
    }

    public void goBulkOrder(boolean isFilterWarningProducts) {
        // isFilterWarningProducts is true only on the confirm path of showAlert's two-button form.
        BulkOrderActivity.start(this, presenter.buildBatchOrderReq(pageRequest, selectedProducts, cbAllSelect.isChecked(), isFilterWarningProducts));
    }

    public void showAlert(String title, boolean isOneTwoButtonWarning) {
        // An empty or null title shows nothing. The one-button form only informs and cannot be
        // dismissed by an outside tap; the two-button form lets the user continue to bulk
        // ordering.
        if (TextUtils.isEmpty(title)) {
            return;
        }
        if (!isOneTwoButtonWarning) {
            OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder()
                    .setTitleText(title)
                    .setBottomText(getString(R.string.sure));
            OneButtonDialog next = builder.build(getActivity());
            next.setCanceledOnTouchOutside(false);
            next.show();
        } else {
            TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
            builder.setTitle(title);
            builder.setConfirmText(getString(R.string.one_click_ignore_and_continue));
            TwoButtonDialog dialog = builder.build(getActivity());
            dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
                @Override
                public void onConfirm(View button) {
                    goBulkOrder(true);
                }

                @Override
                public void onCancel(View button) {

                }
            });
            dialog.show();
        }
    }

    @OnClick(R.id.ll_all_select)
    public void onViewClicked(View view) {
        // toggle() fires the checkbox listener, so tapping the row does the same work as tapping
        // the box.
        cbAllSelect.toggle();
    }

    private void warnOnlineProduct() {
        // Update type 1; each warn method pairs an update type with its message and the current
        // selected count.
        showChooseDialog(1, formatString(R.string.online_product_warning, getSelectedCount()));
    }

    private void warnOfflineProduct() {
        // Update type 2.
        showChooseDialog(2, formatString(R.string.offline_product_warning, getSelectedCount()));
    }

    private void warnUnrecommend() {
        // Update type 4.
        showChooseDialog(4, formatString(R.string.unrecommend_tip, getSelectedCount()));
    }

    private void warnCloseBatch() {
        // Closing batch tracking uses update type 14 and a two-button dialog with an extra content
        // line instead of ChooseDialog.
        showTwoButtonWarning(14, formatString(R.string.close_batch_warning, getSelectedCount()),
                getString(R.string.close_batch_warning2));
    }

    private void warnDeleteProduct() {
        // Update type 10.
        showChooseDialog(10, formatString(R.string.del_product_warning, getSelectedCount()));
    }

    private void warnSyncProduct() {
        // Update type 15, the same value onSaveDone treats as sync.
        showChooseDialog(15, formatString(R.string.sync_product_warning, getSelectedCount()));
    }

    private boolean canSyncProduct() {
        // Hidden when combineType is 2 or when bit 1 of the product setting's show flag is clear;
        // canCancelSyncProduct uses the same test.
        return pageRequest.combineType != 2
                && (CorpDataUtils.getProductSettingRead().getShowFlag() & 1L) != 0L;
    }

    private void warnCancelSyncProduct() {
        // Update type 16.
        showChooseDialog(16, formatString(R.string.cancel_sync_product_warning, getSelectedCount()));
    }

    private boolean canCancelSyncProduct() {
        return pageRequest.combineType != 2
                && (CorpDataUtils.getProductSettingRead().getShowFlag() & 1L) != 0L;
    }

    /**
     * Only the right button acts; confirming forwards the update type with recommend type 0.
     */
    private void showChooseDialog(int updateType, String content) {
        ChooseDialog.Builder builder = ChooseDialog.builder(getContext());
        builder.setTitle(content);
        builder.setRightListener(dialog -> this.onConfirmDialog(updateType, dialog));
        builder.show();
    }

    private void showTwoButtonWarning(int updateType, String title, String content) {
        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder()
                .setTitle(title)
                .setContent(content);
        TwoButtonDialog dialog = builder.build(getActivity());

        dialog.setOnButtonClickListener(new TwoButtonDialog.OnConfirmListener() {
            @Override
            public void onConfirm(View button) {
                // Reads pageRequest, the selection and the checkbox when the user confirms, not
                // when the dialog opens.
                presenter.prepareCategoryUpdate(updateType, pageRequest, selectedProducts, selectedCategories, cbAllSelect.isChecked(), 0);
            }
        });
        dialog.show();
    }


    private void showBatchTypeDialog() {
        ProductBatchTypeDialog batchDialog = new ProductBatchTypeDialog(hostActivity);
        // The status picked in the dialog becomes the batchStatus of the request that batchUpdate
        // builds.
        batchDialog.setListener(status -> this.batchUpdate(status));
        batchDialog.show();
    }

    private void showRecommendDialog() {
        Context context = getContext();
        Objects.requireNonNull(context);
        // Requires an attached context, as the dialog is built on it.
        RecommendTypeDialog recommendDialog = new RecommendTypeDialog(context);
        recommendDialog.setTitleText(formatString(R.string.recommend_tip, getSelectedCount()));
        recommendDialog.setListener(new TwoButtonDialog.OnConfirmListener() {
            @Override
            public void onConfirm(View button) {
                // The clicked checkbox sets the recommend type: hot gives 2, new gives 1,
                // promotion gives 4, and any other view leaves 0. The call always uses update type
                // 3.
                int recommendType = 0;
                switch (button.getId()) {
                    case R.id.cb_hot_product:
                        recommendType = 2;
                        break;
                    case R.id.cb_new_product:
                        recommendType = 1;
                        break;
                    case R.id.cb_promotion_product:
                        recommendType = 4;
                        break;
                }
                presenter.prepareCategoryUpdate(3, pageRequest,
                        selectedProducts, selectedCategories, cbAllSelect.isChecked(), recommendType);
            }
        });
        recommendDialog.show();
    }

    private void onConfirmDialog(int updateType, Dialog dialog) {
        // The dialog argument is not used; only the update type and the current state are
        // forwarded.
        presenter.prepareCategoryUpdate(updateType, pageRequest, selectedProducts, selectedCategories, cbAllSelect.isChecked(), 0);
    }

    /**
     * Sends the ids of the picked products. With a limit of 9, picking 10 shows the hint toast and
     * nothing is shared; exactly 9 is allowed.
     */
    private void shareProducts() {
        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < selectedProducts.size(); i++) {
            ids.add(selectedProducts.valueAt(i).productId);
        }
        if (ids.size() > dataCenter.getCorporationManager().getProductSettingRead().getMaxShareProductCount()) {
            showToastMessage(getString(R.string.choose_more_product_hint, dataCenter.getCorporationManager().getProductSettingRead().getMaxShareProductCount()));
        } else {
            ProductMultipleShareActivity.launch(hostActivity, ids);
        }

    }
}
