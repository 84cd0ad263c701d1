/*
 * Shows a paged, filterable list of customers inside a host activity and changes what taps do
 * according to three picking modes read from the launching intent. One CustomerPageRequest holds
 * the sort key, search text, handler staff and price or tag filter. Each popup and the search edit
 * it and ask the presenter to reload from the first page, while public methods such as
 * setCustomerData, updateTotalCount, showSummary, onCartUpdated and loadHandlerStaffs take results
 * back into the views. initData needs customerRequest from initViews, and initListeners needs the
 * adapter that initData builds. The fragment registers with EventBus in initData and unregisters
 * in onDestroy.
 */
package com.cytatix.operator.biz.customer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.cytatix.operator.base.BasePerfectFragment;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.image.SortableOptionItem;
import com.cytatix.operator.biz.customer.detail.CustomerDetailActivity;
import com.cytatix.operator.biz.customer.edit.EditCustomerActivity;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartActivity;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.model.SelectableItem;
import com.cytatix.operator.model.SortableItem;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.CustomerSum;
import com.cytatix.operator.pojo.CustomerTag;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.remote.model.request.CustomerPageRequest;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.MergeCustomerDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.history.DismissListener;
import com.cytatix.operator.widget.popwindow.SelectListPopup;
import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The view fields below are filled by CustomerListFragment_ViewBinding, and presenter and
 * dataManager are filled by CustomerListFragmentMembersInjector.
 */
public class CustomerListFragment extends BasePerfectFragment<CustomerListPresenter> {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_customer)
    RecyclerView rvCustomer;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.iv_empty_image)
    ImageView ivEmptyImage;
    @BindView(R.id.tv_current_customer)
    TextView tvCurrentCustomer;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.ll_current_customer)
    LinearLayout llCurrentCustomer;
    @BindView(R.id.tv_cancel_choose)
    TextView tvCancelChoose;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.iv_sort)
    ImageView ivSort;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.tv_handler_person)
    TextView tvHandlerPerson;
    @BindView(R.id.iv_handler_person)
    ImageView ivHandlerPerson;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_price)
    ImageView ivPrice;
    @BindView(R.id.tv_viewing_statistics)
    TextView tvViewingStatistics;

    /**
     * Created in initData, so it is null before then; refreshList checks for that.
     */
    private CustomerListAdapter customerAdapter;
    /**
     * The adapter is built over this same instance, which is why setCustomerData replaces its
     * contents in place instead of assigning a new list.
     */
    private List<Customer> customerList;
    /**
     * Empty until loadHandlerStaffs fills it with an "all" entry first; the handler filter checks
     * its size to choose between loading staff and showing the popup.
     */
    private List<SelectableItem> staffList;
    /**
     * The single query state for every load: sort key, search text, handler staff id and quoteId,
     * where -1 clears the staff and price filters.
     */
    private CustomerPageRequest customerRequest;
    private SelectListPopup<SortableItem> sortFilterPopup;
    private SelectListPopup<SelectableItem> staffFilterPopup;
    private SelectListPopup<SelectableItem> priceFilterPopup;
    /**
     * The last page flag given to setCustomerData; it gates onLoadMore.
     */
    private boolean hasMore = true;
    /**
     * Turning on any of these three intent flags hides the app bar, the current-customer banner
     * and the total, and changes what choosing a row does.
     */
    private boolean selectCustomerMode;
    private boolean chooseMergeMode;
    private boolean addRelevanceMode;
    /**
     * The intent's customer id, 0 when absent. It is the merge target, and tapping that same
     * customer in merge mode is ignored.
     */
    private long customerId;
    /**
     * The intent's company id, 0 when absent, passed to the adapter and to
     * presenter.deleteCustomer when adding a member.
     */
    private long companyId;
    /**
     * The last count from updateTotalCount, reused by showSummary.
     */
    private int totalCount;
    @Inject
    CorporationManager dataManager;
    private MergeCustomerDialog mergeDialog;
    /**
     * The customer picked for merging. The dialog's listener reads this field, so it must be set
     * before each show.
     */
    private Customer.CustomerInfo mergeCustomer;

    /**
     * Optional callback notified after most customer actions and in finishWithResult.
     */
    private DismissListener dismissListener;

    @Inject
    CustomerListPresenter presenter;

    @Override
    public boolean needsInjection() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_customer_list;
    }

    @Override
    protected void initViews() {
        customerList = new ArrayList<>();
        staffList = new ArrayList<>();
        // Each flag defaults to false, so a plain launch gives the normal browsing mode.
        selectCustomerMode = hostActivity.getIntent().getBooleanExtra("selectCustomer", false);
        chooseMergeMode = hostActivity.getIntent().getBooleanExtra("choose_merge_customer", false);
        addRelevanceMode = hostActivity.getIntent().getBooleanExtra("add_relevance_member", false);
        customerId = hostActivity.getIntent().getLongExtra("customer_id", 0);
        companyId = hostActivity.getIntent().getLongExtra("company_id", 0);

        customerRequest = LocalManager.getInstance().createCustomerPageRequest();
        // The default order is by last sale time; initData switches it to createTime in select
        // mode.
        customerRequest.sortKey = "lastSaleTime";
    }

    @Override
    protected void initListeners() {
        super.initListeners();

        customerAdapter.setOnItemChildClickListener((adapter, view, position) -> onChildItemClick(adapter, view, position));
        customerAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        // The first callback always reloads with refresh set to true. The second asks for the next
        // page only while the last result reported more; otherwise it only calls finishRefresh().
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.loadCustomers(customerRequest, true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (hasMore) {
                    presenter.loadCustomers(customerRequest, false);
                } else {
                    refreshLayout.finishRefresh();
                }
            }
        });
    }

    @Override
    public void initData() {
        // Needed for onCustomerTagListUpdateEvent and balanced by unregister in onDestroy.
        EventBus.getDefault().register(this);
        if (selectCustomerMode) {
            appBarLayout.setVisibility(View.GONE);
            customerRequest.sortKey = "createTime";
        } else if (chooseMergeMode || addRelevanceMode) {
            appBarLayout.setVisibility(View.GONE);
        }

        // The adapter gets the shared customerList plus every mode flag and both ids, so rows can
        // render per mode.
        customerAdapter = new CustomerListAdapter(R.layout.adapter_item_customer, customerList, false, selectCustomerMode, chooseMergeMode, addRelevanceMode, customerId, companyId);
        customerAdapter.setSortField(customerRequest.sortKey);
        rvCustomer.setLayoutManager(new LinearLayoutManager(hostActivity));
        rvCustomer.setHasFixedSize(true);
        rvCustomer.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        rvCustomer.setItemAnimator(new DefaultItemAnimator());
        rvCustomer.setAdapter(customerAdapter);
        // Fires onRefresh, which performs the first page load.
        refreshLayout.autoRefresh();
        updateCurrentCustomer();
    }

    /**
     * Ensures the sort popup exists and marks only the option whose subtitle is createTime,
     * showing its title. It then sets that key on both the request and the adapter, scrolls to the
     * top and reloads from the first page.
     */
    public void resetSort() {
        initSortFilter();
        List<SortableItem> sortOptions = sortFilterPopup.getData();
        for (int index = 0; index < sortOptions.size(); index++) {
            SortableOptionItem option = (SortableOptionItem) sortOptions.get(index);
            if (option.getSubtitle().equals("createTime")) {
                option.setSelected(true);
                tvSort.setText(option.getTitle());
            } else {
                option.setSelected(false);
            }
        }
        sortFilterPopup.setData(sortOptions);
        customerRequest.sortKey = "createTime";
        customerAdapter.setSortField("createTime");
        rvCustomer.scrollToPosition(0);
        presenter.loadCustomers(customerRequest, true);
    }

    /**
     * Removes only the first row with a matching id, and no match leaves the list as it was.
     * Adapter positions are offset by the header count, so list index 2 with the tourist header
     * present is notified at position 3.
     */
    public void removeCustomer(long customerId) {
        for (int index = 0; index < customerList.size(); index++) {
            Customer.CustomerInfo customer = customerList.get(index).customerEntity;
            if (customerId == customer.customerId) {
                customerList.remove(index);
                customerAdapter.notifyItemRemoved(index + customerAdapter.getHeaderLayoutCount());
                break;
            }
        }
    }

    /**
     * Stops both the refresh and the load-more indicators with no delay. It then picks the empty
     * image by whether a search is active and shows the empty view only for an empty list.
     */
    public void updateEmptyView() {
        refreshLayout.finishLoadMore(0);
        refreshLayout.finishRefresh(0);
        if (TextUtils.isEmpty(customerRequest.searchText)) {
            ivEmptyImage.setImageResource(R.mipmap.no_customer);
        } else {
            ivEmptyImage.setImageResource(R.mipmap.no_search_results);
        }

        llEmpty.setVisibility(customerList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void updateCurrentCustomer() {
        ShoppingCart cart = KpApp.getAppComponent().getDataManager().getOrderManager().getShoppingCart();
        // The banner is hidden with no cart, in any picking mode, or for a visitor cart.
        if (cart == null || selectCustomerMode || chooseMergeMode || addRelevanceMode || cart.isVisitor()) {
            llCurrentCustomer.setVisibility(View.GONE);
        } else {
            llCurrentCustomer.setVisibility(View.VISIBLE);
            String content = String.format(hostActivity.getString(R.string.current_customer_format), cart.customerName);
            // Text over 15 characters is cut to its first 15 and wrapped by dot_format, so a
            // 22-character string keeps characters 0 to 14.
            if (content.length() > 15) {
                tvCurrentCustomer.setText(String.format(hostActivity.getString(R.string.dot_format), content.substring(0, 15)));
            } else {
                tvCurrentCustomer.setText(content);
            }

            // The cancel link shows only for a draft cart and otherwise keeps its space as
            // INVISIBLE.
            if (!cart.isDraft()) {
                tvCancelChoose.setVisibility(View.INVISIBLE);
            } else {
                tvCancelChoose.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public boolean onDispatchKey(int keyCode, KeyEvent event) {
        // F2 opens EditCustomerActivity and consumes the key; any other key goes to the base
        // class.
        if (keyCode == KeyEvent.KEYCODE_F2) {
            startActivity(new Intent(getActivity(), EditCustomerActivity.class));
            return true;
        }

        return super.onDispatchKey(keyCode, event);
    }


    /**
     * Rebuilds the price filter options once customer tags have loaded; it does nothing until the
     * price popup has been opened once.
     */
    @Subscribe
    public void onCustomerTagListUpdateEvent(CorporationManager.CustomerTagsLoadedEvent event) {
        refreshPriceFilterData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Also receives ll_tourist clicks from the header built in setCustomerData, which this
     * annotation does not list.
     */
    @OnClick({R.id.ll_sort, R.id.ll_handler_person, R.id.ll_price, R.id.tv_cancel_choose, R.id.tv_viewing_statistics})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_sort:
                initSortFilter();
                sortFilterPopup.show(getActivity(), llFilter);
                ivSort.setSelected(true);
                break;
            case R.id.ll_handler_person:
                // Only staff with this authority can filter by handler, and others get a toast.
                // showHandlerFilter is called only from here, so the first click only starts
                // loading staff, and the popup opens on a later click once staffList is filled.
                if (AuthorityUtils.canOrder(2L)) {
                    if (staffList.size() == 0) {
                        presenter.loadStaffList();
                    } else {
                        showHandlerFilter();
                    }
                } else {
                    showToast(R.string.only_look_yours_customer);
                }
                break;
            case R.id.ll_price:
                showPriceFilter();
                break;
            case R.id.tv_cancel_choose:
                // Cancel choose sends the corporation manager's customer info through
                // selectCustomer.
                selectCustomer(KpApp.getAppComponent().getDataManager().getCorporationManager().getCustomerInfo());
                break;
            case R.id.ll_tourist:
                // The tourist header row sends the same customer info through the normal row-tap
                // path.
                handleCustomerClick(KpApp.getAppComponent().getDataManager().getCorporationManager().getCustomerInfo());
                break;
            case R.id.tv_viewing_statistics:
                // Loads totals for the current filters; the result is shown by showSummary.
                presenter.loadCustomerSum(customerRequest);
                break;
            default:
                break;
        }
    }

    /**
     * Creates the sort popup once from the presenter's options, and later calls reuse it along
     * with its selection state.
     */
    private void initSortFilter() {
        if (sortFilterPopup == null) {
            sortFilterPopup = new SelectListPopup<>(getActivity(), presenter.buildSortOptions());
            sortFilterPopup.setSelectListener((position, item) -> onSortSelected(position, item));
            sortFilterPopup.setDismissListener(() -> onSortDismissed());
        }
    }

    /**
     * Keeps the shown title, the adapter sort field and the request sort key in step, then reloads
     * from the first page.
     */
    private void onSortSelected(int position, SortableItem item) {
        SortableOptionItem option = (SortableOptionItem) item;
        tvSort.setText(option.getTitle());
        customerAdapter.setSortField(option.getSubtitle());
        customerRequest.sortKey = option.getSubtitle();
        presenter.loadCustomers(customerRequest, true);
    }

    private void onSortDismissed() {
        ivSort.setSelected(false);
    }

    /**
     * Built once over staffList; the arrow icon stays selected until the popup is dismissed.
     */
    private void showHandlerFilter() {
        if (staffFilterPopup == null) {
            staffFilterPopup = new SelectListPopup<>(hostActivity, staffList);
            staffFilterPopup.setSelectListener((position, item) -> onHandlerSelected(position, item));
            staffFilterPopup.setDismissListener(() -> onHandlerDismissed());
        }

        staffFilterPopup.show(hostActivity, llFilter);
        ivHandlerPerson.setSelected(true);
    }

    private void onHandlerSelected(int position, SelectableItem item) {
        Staff staff = (Staff) item;
        // Position 0 is the "all" entry added by loadHandlerStaffs, so it clears the filter with
        // -1 and restores the default label.
        if (position == 0) {
            customerRequest.handlerStaffId = -1L;
            tvHandlerPerson.setText(R.string.handler_person);
        } else {
            tvHandlerPerson.setText(staff.staffName);
            customerRequest.handlerStaffId = staff.staffId;
        }
        presenter.loadCustomers(customerRequest, true);
    }

    private void onHandlerDismissed() {
        ivHandlerPerson.setSelected(false);
    }

    private void onMergeConfirmed(Customer.CustomerInfo customer, View view) {
        // Passes the intent's customer id first and the customer picked in the dialog second.
        presenter.updateCustomerStatus(customerId, customer.customerId);
    }

    private void onChildItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the order-placing icon inside a row acts here, sending that row's customer through
        // selectCustomer.
        if (view.getId() == R.id.iv_order_placing) {
            selectCustomer(customerList.get(position).customerEntity);
        }
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Customer.CustomerInfo customer = customerList.get(position).customerEntity;
        handleCustomerClick(customer);
    }

    /**
     * Built only on the first call. Index 0 is an "all" entry, then every price type, then every
     * customer tag, and each is marked selected when it matches quoteId.
     */
    private void showPriceFilter() {
        if (priceFilterPopup == null) {
            List<SelectableItem> options = new ArrayList<>();
            for (ProductSetting.PriceType priceType : dataManager.getProductSettingRead().getPriceTypeList()) {
                priceType.priceTypeStatus = priceType.index == customerRequest.quoteId;
                options.add(priceType);
            }
            ProductSetting.PriceType all = new ProductSetting.PriceType();
            all.priceTypeName = hostActivity.getString(R.string.all);
            all.priceTypeStatus = customerRequest.quoteId == -1L;
            options.add(0, all);
            List<CustomerTag> customerTags = dataManager.getCustomerTags();
            // The option count before tags are added. With 3 price types it is 4, so positions 1
            // to 3 are price types and 4 and up are tags.
            int orderLineSize = options.size();
            for (CustomerTag customerTag : customerTags) {
                customerTag.selected = customerRequest.quoteId == customerTag.tagId;
                options.add(customerTag);
            }
            priceFilterPopup = new SelectListPopup<>(getActivity(), options);
            priceFilterPopup.setSelectListener((position, item) -> onPriceSelected(orderLineSize, position, item));
            priceFilterPopup.setDismissListener(() -> onPriceDismissed());
        }
        priceFilterPopup.show(hostActivity, llFilter);
        ivPrice.setSelected(true);
    }

    /**
     * Position 0 clears the filter with -1. Price types store their index and tags store their
     * tagId, so both kinds share the one quoteId field.
     */
    private void onPriceSelected(int priceTypeSize, int position, SelectableItem item) {
        //前面为价格类型，其后为客户标签
        if (position == 0) {
            tvPrice.setText(R.string.default_price);
            customerRequest.quoteId = -1L;
        } else if (position < priceTypeSize) {
            ProductSetting.PriceType priceType = (ProductSetting.PriceType) item;
            tvPrice.setText(priceType.priceTypeName);
            customerRequest.quoteId = priceType.index;
        } else {
            CustomerTag customerTag = (CustomerTag) item;
            tvPrice.setText(customerTag.tagName);
            customerRequest.quoteId = customerTag.tagId;
        }
        presenter.loadCustomers(customerRequest, true);
    }

    private void onPriceDismissed() {
        ivPrice.setSelected(false);
    }

    /**
     * Rebuilds the same layout as showPriceFilter from the corporation manager's current data and
     * hands it to the existing popup.
     */
    private void refreshPriceFilterData() {
        if (priceFilterPopup == null) return;
        List<SelectableItem> options = new ArrayList<>();
        List<ProductSetting.PriceType> priceTypes = KpApp.getAppComponent().getDataManager().getCorporationManager().getProductSetting().priceTypeList;
        for (ProductSetting.PriceType priceType : priceTypes) {
            priceType.priceTypeStatus = priceType.index == customerRequest.quoteId;
            options.add(priceType);
        }
        ProductSetting.PriceType all = new ProductSetting.PriceType();
        all.priceTypeName = hostActivity.getString(R.string.all);
        all.priceTypeStatus = customerRequest.quoteId == -1L;
        options.add(0, all);
        List<CustomerTag> customerTags = KpApp.getAppComponent().getDataManager().getCorporationManager().getCustomerTags();
        for (CustomerTag customerTag : customerTags) {
            customerTag.selected = customerRequest.quoteId == customerTag.tagId;
            options.add(customerTag);
        }
        // When quoteId matches no option, "all" at position 0 is marked so that one option stays
        // selected.
        boolean priceSel = false;
        for (SelectableItem selectableItem : options) {
            if (selectableItem.getSelected()) {
                priceSel = true;
                break;
            }
        }
        if (!priceSel) {
            options.get(0).setSelected(true);
        }
        priceFilterPopup.setData(options);
    }

    /**
     * A null customer is ignored. In relevance or select mode a row tap only notifies the dismiss
     * listener, and in merge mode it opens the merge dialog unless the row is the screen's own
     * customer. Otherwise it opens the customer detail screen.
     */
    private void handleCustomerClick(Customer.CustomerInfo customer) {
        if (customer == null) return;
        if (addRelevanceMode || selectCustomerMode) {
            notifyDismissListener();
            return;
        }
        if (chooseMergeMode) {
            if (customerId == customer.customerId) return;
            showMergeDialog(customer);
        } else {
            CustomerDetailActivity.start(hostActivity, customer.customerId, null, 31, false);
            notifyDismissListener();
        }
    }

    private void notifyDismissListener() {
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    /**
     * The dialog is created once and its listener reads mergeCustomer, so each confirm acts on the
     * customer most recently passed in.
     */
    private void showMergeDialog(Customer.CustomerInfo customer) {
        mergeCustomer = customer;
        if (mergeDialog == null) {
            mergeDialog = new MergeCustomerDialog(hostActivity, customer);
            mergeDialog.setListener((view) -> onMergeConfirmed(mergeCustomer, view));
        } else {
            mergeDialog.setCustomerInfo(customer);
        }
        mergeDialog.show();
    }

    private void selectCustomer(Customer.CustomerInfo customerInfo) {
        // What choosing means depends on the mode, and null does nothing.
        if (customerInfo == null) {
            return;
        }

        // Merge mode only notifies the listener. Select mode needs the host to be a
        // CustomerListActivity, which confirms the choice.
        if (chooseMergeMode) {
            notifyDismissListener();
        } else if (addRelevanceMode) {
            //已经是附属会员的客户不执行添加
            if (customerInfo.companyId > 0) {
                return;
            }

            // The confirm dialog is shown and the listener is notified at once, without waiting
            // for the user's answer.
            confirmAddMember(customerInfo);
            notifyDismissListener();
        } else if (selectCustomerMode) {
            ((CustomerListActivity) hostActivity).confirmUpdateCustomer(customerInfo);
            notifyDismissListener();
        } else {
            ShoppingCart shoppingCart = KpApp.getAppComponent().getDataManager().getOrderManager().getShoppingCart();
            // A cart that already belongs to a saved order, meaning a nonzero orderId and a
            // non-empty order number, is left unchanged.
            if (shoppingCart != null && shoppingCart.orderId != 0 && !TextUtils.isEmpty(shoppingCart.orderNum)) {
                return;
            }
            presenter.addCustomerToCart(customerInfo);
            notifyDismissListener();
        }
    }

    /**
     * Cancel does nothing. Confirm calls presenter.deleteCustomer with the company id, the chosen
     * customer's id and this screen's customer id.
     */
    private void confirmAddMember(Customer.CustomerInfo customerInfo) {
        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        builder.setTitle(getString(R.string.confirm_add_member_title));
        builder.setContent(getString(R.string.confirm_add_member_content));
        builder.setConfirmText(getString(R.string.confirm_add_member));
        builder.setContentGravity(Gravity.START);
        TwoButtonDialog dialog = builder.build(hostActivity);
        dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View view) {
                //确认添加
                presenter.deleteCustomer(companyId, customerInfo.customerId, customerId);
            }

            @Override
            public void onCancel(View view) {
            }
        });
        dialog.show();
    }

    public void onCartUpdated(ShoppingCart shoppingCart) {
        hideProgress();
        // When the cart now holds the corporation manager's customer, the banner is hidden; any
        // other customer opens the shopping cart screen.
        if (shoppingCart.customerId == KpApp.getAppComponent().getDataManager().getCorporationManager().getCustomerInfo().customerId) {
            llCurrentCustomer.setVisibility(View.GONE);
        } else {
            Intent intent = new Intent(getActivity(), ShoppingCartActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Stores the count for showSummary, and picking modes hide the total. Staff for whom notBoss
     * is true see the count; others see the statistics link instead, which loads totals on tap.
     */
    public void updateTotalCount(int count) {
        totalCount = count;
        if (selectCustomerMode || chooseMergeMode || addRelevanceMode) {
            tvTotal.setText("");
            tvTotal.setVisibility(View.INVISIBLE);
        } else {
            if (KpApp.getAppComponent().getViewInjector().getAccountManager().getCurrentStaff().notBoss()) {
                tvTotal.setText(String.format(getString(R.string.customer_list_total_format2), String.valueOf(count)));
                tvTotal.setVisibility(View.VISIBLE);
            } else {
                tvTotal.setVisibility(View.INVISIBLE);
                tvViewingStatistics.setVisibility(View.VISIBLE);
            }
        }
    }

    public void finishWithResult() {
        // Closes an open merge dialog before the activity finishes, then reports RESULT_OK and
        // notifies the listener.
        if (mergeDialog != null && mergeDialog.isShowing()) {
            mergeDialog.dismiss();
        }
        hostActivity.setResult(Activity.RESULT_OK);
        notifyDismissListener();
        hostActivity.finish();
    }

    /**
     * 设置客户数据
     *
     * @param customerList 客户
     * @param haveMore     是否有更多
     * @param refresh      是否加载刷新
     */
    public void setCustomerData(List<Customer> customerList, boolean haveMore, boolean refresh) {
        // Expands the app bar on a refresh or an empty result.
        if (refresh || customerList.size() <= 0) {
            appBarLayout.setExpanded(true);
        }
        hasMore = haveMore;
        refreshLayout.setEnableLoadMore(haveMore);
        // The given list replaces the current contents rather than being appended, for both
        // refresh and load-more calls.
        this.customerList.clear();
        this.customerList.addAll(customerList);
        customerAdapter.notifyDataSetChanged();
        updateEmptyView();
        // The tourist header appears only on a refresh with no search in browsing mode. Existing
        // headers are removed first so it is never added twice, and any other refresh drops it.
        if (refresh && TextUtils.isEmpty(customerRequest.searchText) && !selectCustomerMode && !chooseMergeMode && !addRelevanceMode) {
            customerAdapter.removeAllHeaderView();
            @SuppressLint("InflateParams") View header = getLayoutInflater().inflate(R.layout.layout_of_customer_tourist, null);
            header.findViewById(R.id.ll_tourist).setOnClickListener(this::onViewClicked);
            customerAdapter.addHeaderView(header);
        } else if (refresh) {
            customerAdapter.removeAllHeaderView();
        }
    }

    public void refreshList() {
        // Does nothing before initData has created the adapter.
        if (customerAdapter != null) {
            customerAdapter.notifyDataSetChanged();
        }
    }


    public void showSummary(CustomerSum summary) {
        // A null summary is ignored. Otherwise the statistics link is replaced by the stored count
        // followed by sale debt and balance, each rounded half up to two decimals.
        if (summary != null) {
            tvViewingStatistics.setVisibility(View.GONE);
            tvTotal.setVisibility(View.VISIBLE);
            tvTotal.setText(String.format(getString(R.string.customer_list_total_format1), String.valueOf(totalCount), NumberFormatUtil.formatHalfUp(summary.totalSaleDebt, 2),
                    NumberFormatUtil.formatHalfUp(summary.totalBalance, 2)));
        }
    }

    @Override
    protected CustomerListPresenter createPresenter() {
        // Returns the injected field, so injection must happen before the base class asks for the
        // presenter.
        return presenter;
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void searchCustomers(String searchText) {
        // Stores the text and reloads from the first page. A non-empty text also switches the
        // empty image and suppresses the tourist header.
        customerRequest.searchText = searchText;
        presenter.loadCustomers(customerRequest, true);
    }

    public void loadHandlerStaffs(List<Staff> staffList) {
        // Inserts an "all" entry marked chosen at the front of the caller's list, then copies that
        // list into staffList. This puts the filter-clearing option at position 0 of the handler
        // popup. The method does not open the popup.
        Staff staff = LocalManager.getInstance().createStaff();
        staff.staffName = hostActivity.getString(R.string.all);
        staff.choose = true;
        staffList.add(0, staff);
        this.staffList.clear();
        this.staffList.addAll(staffList);
    }
}
