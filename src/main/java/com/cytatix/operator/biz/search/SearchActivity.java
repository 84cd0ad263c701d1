/*
 * Hosts a search screen whose list fragment, hint, filter bar and history behaviour all depend on
 * the SearchType in the launch intent. start or startSearch put the type and module into the
 * intent, onPreInit reads them and the other extras and passes them to the presenter, and
 * initViews builds the matching fragment, which must implement FilterView. Text typed into the
 * search box goes to that fragment as a keyword, while an empty box shows the search history and
 * the category filter. The presenter calls back into setCategoryList, showSearchResults and
 * onInitFailed, and category or search-key picks are passed on to the fragment when it implements
 * CategoryView.
 */
package com.cytatix.operator.biz.search;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.base.BaseFragment;
import com.cytatix.operator.base.ScanPerfectActivity;
import com.cytatix.operator.biz.cloudstore.visitor.VisitorRecordFragment;
import com.cytatix.operator.biz.customer.productrecord.ProductRecordFragment;
import com.cytatix.operator.biz.more.setting.moresetting.revertProduct.RevertProductFragment;
import com.cytatix.operator.biz.offline.product.OfflineProductListFragment;
import com.cytatix.operator.biz.offline.product.multipleSelect.OfflineProductMultipleSelectFragment;
import com.cytatix.operator.biz.offline.shoppingCart.multipleSelect.OfflineShoppingCartMultipleSelectFragment;
import com.cytatix.operator.biz.print.label.batchPrintLabel.BatchPrintLabelFragment;
import com.cytatix.operator.biz.product.list.SearchProductListFragment;
import com.cytatix.operator.biz.product.list.StockCountSearchProductListFragment;
import com.cytatix.operator.biz.product.list.multipleSelect.ProductMultipleChoiceFragment;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.multipleSelect.ShoppingCartMultipleSelectFragment;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.multipleChoice.StockMultipleChoiceFragment;
import com.cytatix.operator.common.scan.QRCodeNavigator;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.model.CategoryView;
import com.cytatix.operator.model.FilterView;
import com.cytatix.operator.model.MutexItem;
import com.cytatix.operator.model.SelectableItem;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.ProductSearchCategoryList;
import com.cytatix.operator.utils.ActivityStackManager;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.HistoryView;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.categoryFilterView.CategoryFilterView;
import com.cytatix.operator.widget.popwindow.MultiSelectPopup;
import com.branovo.operator.R;

import java.util.List;

import javax.inject.Inject;

public class SearchActivity extends ScanPerfectActivity<SearchPresenter> {
    @BindView(R.id.search)
    View search;
    @BindView(R.id.iv_left_search)
    ImageView ivLeftSearch;
    @BindView(R.id.search_edit)
    ClearableEditText searchEdit;
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    @BindView(R.id.history_view)
    HistoryView historyView;
    @BindView(R.id.iv_drop)
    ImageView ivDrop;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.et_empty)
    EditText etEmpty;
    @BindView(R.id.category_filter)
    CategoryFilterView categoryFilter;
    @BindView(R.id.tv_category_name)
    TextView tvCategoryName;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.ll_category_filter)
    LinearLayout llCategoryFilter;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    /**
     * Asks for confirmation before clearing the history. Only SEARCH_PRODUCT shows it; other types
     * clear at once in onHistoryItemClick.
     */
    private TwoButtonDialog clearDialog;

    /**
     * Created on the first showSearchResults call and reused after that, so the drop icon does
     * nothing until the presenter has delivered search keys.
     */
    private MultiSelectPopup popWindow;

    private SearchType searchType;
    private BaseFragment currentFragment;
    private String searchText;
    private boolean firstResume = true;
    /**
     * The search keys currently selected, set from the presenter in showSearchResults and replaced
     * by popup picks in onSearchKeysSelected.
     */
    private List<MutexItem> searchResults;
    /**
     * The current fragment viewed as a FilterView; assigned at the end of initViews and used by
     * the text watcher to push or clear keywords.
     */
    private FilterView searchHelper;
    private String barcode;
    /**
     * Read from the "search_feature_type" extra, default 0. Only STOCK_COUNT_SEARCH_PRODUCT
     * branches on it: 1 opens the scanner immediately, 2 seeds the barcode as the keyword, any
     * other value shows the filter bar.
     */
    private int searchFeatureType = 0;

    private long warehouseId;
    /**
     * Read from the "module" extra, default 1; passed to the presenter as its category mode and
     * used to choose the scan type in onViewClicked.
     */
    private int module;

    @Inject
    SearchPresenter presenter;

    /**
     * Offline variant of the filter bar: the search-key drop icon is hidden, and categories come
     * from presenter.loadCategories rather than the product search categories.
     */
    private void setupOfflineFilter(boolean includeCategoryFilter) {
        ivDrop.setVisibility(View.GONE);
        searchEdit.setHint(R.string.search_filter);
        if (includeCategoryFilter) {
            presenter.loadCategories();
            categoryFilter.setFilterVisibility(View.VISIBLE);
            categoryFilter.setOnCategorySelectListener(this::onCategorySelected);
        }
        historyView.setHistoryHeight(getResources().getDimensionPixelSize(com.jxccp.ui.R.dimen.dp_100));
    }

    /**
     * Filter bar with the drop icon and search keys but without the category filter.
     */
    private void setupSearchBar() {
        setupFilterBar(false);
    }

    /**
     * Shows the drop icon and asks the presenter for product search categories; the flag is also
     * passed to the presenter and decides whether the category filter is shown and wired to
     * onCategorySelected.
     */
    private void setupFilterBar(boolean useCategoryFilter) {
        ivDrop.setVisibility(View.VISIBLE);
        searchEdit.setHint(R.string.search_filter);
        presenter.loadProductSearchCategories(useCategoryFilter);
        historyView.setHistoryHeight(getResources().getDimensionPixelSize(com.jxccp.ui.R.dimen.dp_100));

        if (useCategoryFilter) {
            categoryFilter.setFilterVisibility(View.VISIBLE);
            categoryFilter.setOnCategorySelectListener(this::onCategorySelected);
        }
    }

    /**
     * Used by REVERT_PRODUCT and BATCH_PRINT_LABEL. It hides the scan icon and edits the margins
     * of the search row's existing layout params in place, giving no left margin and the app
     * padding on the right.
     */
    private void adjustSearchBarMargins() {
        ivScan.setVisibility(View.GONE);
        LinearLayout.LayoutParams rootParams = (LinearLayout.LayoutParams) rlSearch.getLayoutParams();
        rootParams.setMargins(0, getResources().getDimensionPixelSize(com.jxccp.ui.R.dimen.dp_7),
                getResources().getDimensionPixelSize(com.jxccp.ui.R.dimen.app_padding),
                getResources().getDimensionPixelSize(com.jxccp.ui.R.dimen.dp_7));
    }

    public static void start(Intent intent, Activity activity, SearchType type, int categoryMode) {
        startSearch(intent, activity, type, categoryMode, true);
    }

    /**
     * A null intent is replaced by a new one targeting this activity; otherwise the caller's
     * intent keeps its own extras, such as "number", "barcode" or "warehouseId", which onPreInit
     * reads. The result comes back under request code 10005.
     */
    public static void startSearch(Intent intent, Activity activity, SearchType type, int categoryMode, boolean premiumTransition) {
        if (intent == null) {
            intent = new Intent(activity, SearchActivity.class);
        }
        intent.putExtra("search_type", type);
        intent.putExtra("module", categoryMode);
        activity.startActivityForResult(intent, 10005);
        if (premiumTransition) {
            activity.overridePendingTransition(R.anim.dialog_enter, R.anim.dialog_exit);
        }
    }

    @Override
    protected void onPreInit() {
        // Any "number" extra becomes the initial search text, which showSearchResults later writes
        // into the search box.
        searchText = getIntent().getStringExtra("number");
        barcode = getIntent().getStringExtra("barcode");
        warehouseId = getIntent().getLongExtra("warehouseId", 0L);
        // initViews switches on this value and on warehouseId, barcode and searchFeatureType, so
        // the matching extras have to be present in the intent.
        searchType = (SearchType) getIntent().getSerializableExtra("search_type");
        module = getIntent().getIntExtra("module", 1);
        searchFeatureType = getIntent().getIntExtra("search_feature_type", 0);

        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        builder.setContent(getString(R.string.delete_search_hint));
        clearDialog = builder.build(activity);

        presenter.setCategoryMode(module);
        presenter.setSearchMode(searchType);
    }

    @Override
    protected void onPostInit() {
        // The watcher is delayed, so typing fires onTextChanged only after input settles rather
        // than on each keystroke.
        historyView.setOnHistoryItemClickListener(this::onHistoryItemClick);
        searchEdit.setDelayTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                searchText = s.toString();
                // Clearing the text clears the fragment's keyword. If the fragment still has a
                // category applied, the list stays filtered and neither history nor the filter is
                // shown again; otherwise history returns and the presenter is released.
                if (TextUtils.isEmpty(searchText)) {
                    searchHelper.clear();
                    if (currentFragment instanceof CategoryView) {
                        if (((CategoryView) currentFragment).getCategory() != null) {
                            return;
                        }
                    }
                    setHistoryVisibility(View.VISIBLE);
                    presenter.release();
                } else {
                    searchHelper.setKeyword(searchText);
                    setHistoryVisibility(View.GONE);
                }
            }
        });
        searchEdit.setOnClearListener(this::onClearSearch);
        // Confirming does the same three steps as a non-SEARCH_PRODUCT clear in
        // onHistoryItemClick.
        clearDialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View view) {
                presenter.clearSwitchKey();
                historyView.setVisibility(View.GONE);
                historyView.clearHistory();
            }

            @Override
            public void onCancel(View view) {

            }
        });
    }

    private void onClearSearch() {
        // Nothing extra to do when the search text is cleared.
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_common_search);

        String switchKey = null;
        // Each type picks a fragment, a history key for the presenter and a search bar setup.
        // PRODUCT_MULTIPLE, REVERT_PRODUCT, BATCH_PRINT_LABEL and STOCK_COUNT_SEARCH_PRODUCT leave
        // switchKey null, and four types share "local.product.search", so they share one history.
        switch (searchType) {
            case PRODUCT_MULTIPLE:
                currentFragment = new ProductMultipleChoiceFragment();
                setupSearchBar();
                break;
            case SEARCH_PRODUCT_RECORD:
                switchKey = "local.product.search";
                currentFragment = new ProductRecordFragment();
                setupFilterBar(true);
                break;
            case SEARCH_PRODUCT:
                switchKey = "local.product.search";
                currentFragment = new SearchProductListFragment();
                setupSearchBar();
                break;
            case SHOPPING_CART_MULTIPLE_SELECT:
                switchKey = "local.order.shoppingCart.search";
                currentFragment = new ShoppingCartMultipleSelectFragment();
                setupFilterBar(true);
                // setupFilterBar shows the drop icon, so it is hidden again here after the call;
                // the same holds for STOCK below.
                ivDrop.setVisibility(View.GONE);
                break;
            case SEARCH_VISITOR:
                switchKey = "local.product.visitor";
                currentFragment = new VisitorRecordFragment();
                // Visitor search does no filter bar setup, so no categories or search keys are
                // loaded for it.
                searchEdit.setHint(R.string.search_visitor_order_hint);
                ivLeftSearch.setVisibility(View.GONE);
                break;
            case STOCK:
                switchKey = "local.stock.shoppingCart.search";
                currentFragment = new StockMultipleChoiceFragment();
                setupFilterBar(true);
                ivDrop.setVisibility(View.GONE);
                break;
            case OFFLINE_PRODUCT:
                switchKey = "local.product.search";
                currentFragment = new OfflineProductListFragment();
                setupOfflineFilter(false);
                break;
            case OFFLINE_MULTIPLE_SELECT_PRODUCT:
                switchKey = "local.product.search";
                currentFragment = new OfflineProductMultipleSelectFragment();
                setupOfflineFilter(false);
                break;
            case OFFLINE_SHOPPING_CART_MULTIPLE_SELECT:
                switchKey = "local.order.shoppingCart.search";
                currentFragment = new OfflineShoppingCartMultipleSelectFragment();
                setupOfflineFilter(true);
                break;
            case REVERT_PRODUCT:
                adjustSearchBarMargins();
                currentFragment = new RevertProductFragment();
                setupSearchBar();
                break;
            case BATCH_PRINT_LABEL:
                adjustSearchBarMargins();
                currentFragment = new BatchPrintLabelFragment();
                setupSearchBar();
                break;
            case STOCK_COUNT_SEARCH_PRODUCT:
                StockCountSearchProductListFragment stockCountFragment = new StockCountSearchProductListFragment();
                stockCountFragment.setWarehouseId(warehouseId);
                // The host lets the fragment hide the category filter once loading finishes and
                // read searchFeatureType as its search mode.
                stockCountFragment.setResultHost(new StockCountSearchProductListFragment.SearchResultHost() {
                    @Override
                    public void setLoading(boolean isLoading) {
                        if (!isLoading) {
                            categoryFilter.setFilterVisibility(View.GONE);
                        }
                    }

                    @Override
                    public int getSearchMode() {
                        return searchFeatureType;
                    }
                });
                currentFragment = stockCountFragment;
                // For example, an intent with search_feature_type 2 and barcode "123" opens the
                // list with "123" as its keyword and no filter bar, while 1 launches the scanner
                // with type 1 before the list has any keyword.
                if (searchFeatureType == 1) {
                    QRCodeNavigator.launchWithType(this, 1);
                } else if (searchFeatureType == 2) {
                    stockCountFragment.setInitialKeyword(barcode);
                } else {
                    setupFilterBar(true);
                }
                break;
            default:
                break;
        }
        presenter.setSwitchKey(switchKey);
        presenter.release();
        // Every fragment chosen above is cast to FilterView here, so any new SearchType branch
        // must assign a fragment that implements it.
        searchHelper = (FilterView) currentFragment;
        searchHelper.setSearching(true);
        ActivityStackManager.showFragment(getSupportFragmentManager(), currentFragment, R.id.fragment_container);
    }

    /**
     * Called by the presenter when loading the search data fails; it closes the screen and shows
     * an error toast.
     */
    public void onInitFailed() {
        finish();
        showToast("初始化搜索数据失败，请稍后重试!");
    }

    public void setCategoryList(List<Category> categoryList) {
        // The filter is put into offline mode for the three OFFLINE_ types and into online mode
        // for every other type.
        categoryFilter.setOffline(searchType == SearchType.OFFLINE_PRODUCT
                || searchType == SearchType.OFFLINE_MULTIPLE_SELECT_PRODUCT
                || searchType == SearchType.OFFLINE_SHOPPING_CART_MULTIPLE_SELECT);
        categoryFilter.setCategoryList(categoryList);
    }

    /**
     * A non-null category hides history and the filter, shows a "filter" label followed by the
     * category name, and applies the category to a CategoryView fragment. Null, sent by the cancel
     * icon, removes the label and brings history back only when the search box is empty.
     */
    private void onCategorySelected(Category category) {
        if (category != null) {
            historyView.setVisibility(View.GONE);
            categoryFilter.setFilterVisibility(View.GONE);
            tvCategoryName.setText(String.format("%s%s", getString(R.string.filter), category.categoryName));
            llCategoryFilter.setVisibility(View.VISIBLE);
        } else {
            llCategoryFilter.setVisibility(View.GONE);
            if (TextUtils.isEmpty(searchEdit.getText())) {
                setHistoryVisibility(View.VISIBLE);
            }
        }
        if (currentFragment instanceof CategoryView)
            ((CategoryView) currentFragment).setCategory(category);

        // Focus moves to the empty edit text so the keyboard can be hidden after a category is
        // picked.
        if (category != null && etEmpty != null) {
            etEmpty.requestFocus();
            ViewUtils.hideSoftInput(etEmpty);
        }
    }

    public void setHistoryVisibility(int visibility) {
        // Showing makes the history view visible when the list has items. It hides it when the
        // list is empty and leaves it alone when the list is null.
        if (visibility == View.VISIBLE) {
            List<String> historyList = historyView.getHistoryList();
            if (historyList != null && historyList.isEmpty()) {
                historyView.setVisibility(View.GONE);
            } else if (historyList != null) {
                historyView.setVisibility(View.VISIBLE);
            }
            categoryFilter.setFilterVisibility(View.VISIBLE);
        } else {
            historyView.setVisibility(View.GONE);
            categoryFilter.setFilterVisibility(View.GONE);
        }
    }

    /**
     * A plain tap fills the search box, and the text watcher then sends it to the fragment as a
     * keyword. The clear action removes the presenter's stored history and hides the view.
     */
    private void onHistoryItemClick(String item, boolean clear) {
        if (!clear) {
            setSearchText(item);
        } else {
            if (searchType == SearchType.SEARCH_PRODUCT) {
                clearDialog.show();
            } else {
                presenter.clearSwitchKey();
                historyView.setVisibility(View.GONE);
                historyView.clearHistory();
            }
        }
    }

    @Override
    protected SearchPresenter createPresenter() {
        return presenter;
    }

    /**
     * searchKeys fill the popup and selectedKeys go to a CategoryView fragment. When a search text
     * is already held, for example from the "number" extra, writing it into the box triggers the
     * text watcher, which starts the search.
     */
    public void showSearchResults(List<MutexItem> searchKeys, List<MutexItem> selectedKeys) {
        this.searchResults = selectedKeys;
        if (currentFragment instanceof CategoryView)
            ((CategoryView) currentFragment).setMenuItems(selectedKeys);
        if (popWindow == null) {
            popWindow = new MultiSelectPopup(this, searchKeys);
            popWindow.setOnMultiSelectListener(this::onSearchKeysSelected);
        }
        popWindow.setData(searchKeys);

        if (!TextUtils.isEmpty(searchText)) {
            searchEdit.setText(searchText);
            ViewUtils.focusAndMoveCursorToEnd(searchEdit);
        }
    }

    /**
     * The selected keys are joined with a comma after each, so keys "a" and "b" are saved as
     * "a,b,"; an empty selection saves an empty string. Every item must be a ProductSearchKey for
     * the cast to work. The current keyword is then applied again so the list reflects the new
     * selection.
     */
    private void onSearchKeysSelected(List list) {
        searchResults = list;
        if (currentFragment instanceof CategoryView)
            ((CategoryView) currentFragment).setMenuItems(list);

        StringBuilder builder = new StringBuilder();
        for (SelectableItem item : (List<SelectableItem>) list) {
            builder.append(((ProductSearchCategoryList.ProductSearchKey) item).searchKey);
            builder.append(",");
        }
        LocalManager.getInstance().saveString("local.product.attr.switch", builder.toString());

        if (!TextUtils.isEmpty(searchText))
            searchHelper.setKeyword(searchText);
    }

    /**
     * Returns quietly when the views are no longer bound. Selecting all the text lets the next
     * typed text replace it.
     */
    public void setSearchText(String searchText) {
        if (searchEdit == null) {
            return;
        }
        searchEdit.setText(searchText);
        searchEdit.selectAll();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any cancelled result, including one from the scanner started by this screen, closes the
        // search screen too.
        if (resultCode == RESULT_CANCELED) {
            finish();
        }
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (searchType != SearchType.BATCH_PRINT_LABEL) {
            // Plays the same animation used on entry by startSearch with a premium transition;
            // batch label printing is excluded.
            overridePendingTransition(R.anim.dialog_enter, R.anim.dialog_exit);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Holding delete clears the whole box once the key event reports a repeat count of exactly
        // 2.
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getRepeatCount() == 2) {
            searchEdit.setText("");
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Waits 100 ms after each resume before focusing the box. The delayed call is registered
        // with addDisposable, and batch label printing never focuses it automatically.
        if (searchType != SearchType.BATCH_PRINT_LABEL) {
            addDisposable(EventDispatcher.getInstance().scheduleMainDelayed(this::selectSearchText, 100L));
        }
    }

    /**
     * Always opens the keyboard. On the first resume the text is left unselected; on later resumes
     * any existing text is selected so new typing replaces it.
     */
    private void selectSearchText() {
        ViewUtils.showKeyboard(searchEdit);
        if (!firstResume && !TextUtils.isEmpty(searchEdit.getText().toString())) {
            searchEdit.selectAll();
        }
        firstResume = false;
    }

    @OnClick({R.id.iv_left_search, R.id.iv_drop, R.id.iv_cancel, R.id.iv_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left_search:
                onBackPressed();
                break;
            case R.id.iv_drop:
                if (popWindow != null) {
                    popWindow.show(this, search);
                }
                break;
            case R.id.iv_cancel:
                onCategorySelected(null);
                break;
            case R.id.iv_scan:
                // The three offline types use the offline scanner. Others pass a scan type derived
                // from module: 1 gives 35, 2 gives 36, and any other value gives 1.
                if (searchType == SearchType.OFFLINE_PRODUCT
                        || searchType == SearchType.OFFLINE_SHOPPING_CART_MULTIPLE_SELECT
                        || searchType == SearchType.OFFLINE_MULTIPLE_SELECT_PRODUCT) {
                    QRCodeNavigator.launchOffline(this);
                } else {
                    int scanType = 1;
                    if (module == 1) {
                        scanType = 35;
                    } else if (module == 2) {
                        scanType = 36;
                    }
                    QRCodeNavigator.launchWithType(this, scanType);
                }
                break;
            default:
                break;
        }
    }

    public enum SearchType {
        SEARCH_PRODUCT,
        SEARCH_PRODUCT_RECORD,
        SHOPPING_CART_MULTIPLE_SELECT,
        SEARCH_VISITOR,
        STOCK,
        PRODUCT_MULTIPLE,
        REVERT_PRODUCT,
        OFFLINE_PRODUCT,
        OFFLINE_MULTIPLE_SELECT_PRODUCT,
        OFFLINE_SHOPPING_CART_MULTIPLE_SELECT,
        STOCK_COUNT_SEARCH_PRODUCT,
        BATCH_PRINT_LABEL
    }
}
