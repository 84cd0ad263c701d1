/*
 * Lists customers for an offline sale and lets the user search them, open a customer's detail
 * page, or pick a customer for the current order. Searches from the search box and picks go to the
 * presenter, which is the injected OfflineCustomerPresenter. The fragment in turn exposes
 * showCustomerList, refreshCurrentCustomer and onCustomerChanged as view callbacks. A pick is
 * refused while the cart's order already has an id and a number. The current-customer bar is read
 * from the cart held by the manager registry. Picks that reach the presenter and detail openings
 * record the search text in a persisted history.
 */
package com.cytatix.operator.biz.offline.customer;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.BasePerfectFragment;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.customer.CustomerListAdapter;
import com.cytatix.operator.biz.offline.OfflineSaleActivity;
import com.cytatix.operator.k.presenter.OfflineOrderManager;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.OfflineSaleEntity;
import com.cytatix.operator.pojo.OfflineShoppingCart;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.cytatix.operator.widget.history.SearchHistoryHelper;
import com.branovo.operator.R;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class OfflineCustomerListFragment extends BasePerfectFragment<OfflineCustomerListPresenter> implements OfflineCustomerListView {

    @BindView(R.id.simple_actionBar)
    SimpleActionBar simpleActionBar;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.cet_search)
    ClearableEditText cetSearch;
    @BindView(R.id.rv_customer)
    RecyclerView rvCustomer;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.iv_empty_image)
    ImageView ivEmptyImage;
    @BindView(R.id.tv_current_customer)
    TextView tvCurrentCustomer;
    @BindView(R.id.tv_cancel_choose)
    TextView tvCancelChoose;
    @BindView(R.id.ll_current_customer)
    LinearLayout llCurrentCustomer;

    /**
     * createPresenter returns this field, so it becomes the fragment's presenter; before injection
     * it is null.
     */
    @Inject
    OfflineCustomerPresenter offlineCustomerPresenter;

    /**
     * Used only to check the cart's saved-order state in selectCustomerForOrder.
     * refreshCurrentCustomer reads the cart through KpApp's registry instead.
     */
    @Inject
    OfflineOrderManager cartManager;

    /**
     * Created in initData. initListeners and refreshCurrentCustomer call methods on it, so they
     * fail if initData has not run.
     */
    private CustomerListAdapter adapter;

    private SearchHistoryHelper searchHistory;

    private void showSearchBar(Object o) throws Exception {
        llSearch.setVisibility(View.VISIBLE);
        ViewUtils.showKeyboard(cetSearch);
    }

    /**
     * Only taps on the iv_order_placing child do anything. The item is read from the field, which
     * is the same adapter the listener is registered on in initListeners.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iv_order_placing) {
            selectCustomerForOrder(this.adapter.getItem(position));
        }
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        openCustomerDetail(this.adapter.getItem(position));
    }

    private void hideKeyboard() {
        ViewUtils.hideSoftInput(cetSearch);
    }

    private void selectCustomerForOrder(Customer customer) {
        if (customer == null) {
            return;
        }

        OfflineSaleEntity entity = cartManager.getCart().offlineSaleEntity;
        // If the order already has a non-zero id and a non-empty number, the customer cannot
        // change and the tap is ignored. An id of 0 or an empty number lets the pick through.
        if (entity.orderId != 0 && !TextUtils.isEmpty(entity.orderNum)) {
            return;
        }

        presenter.selectCustomer(customer);
        // History is saved only after a pick that reaches the presenter.
        saveSearchHistory();
    }

    private void openCustomerDetail(Customer customer) {
        if (customer != null) {
            saveSearchHistory();
            Intent intent = new Intent(getActivity(), OfflineCustomerDetailActivity.class);
            // The detail activity reads only this extra. This method sets no customer_enter_type,
            // so a customer missing there produces the second not-found message.
            intent.putExtra("customer", SerializeUtil.serialize(customer));
            intent.putExtra("customer_status", customer.customerEntity.customerStatus);
            startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_offline_customer_list;
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void showCustomerList(List<Customer> customers) {
        // setNewData replaces the whole list. Headers are removed in both branches, so there is
        // never more than one tourist header.
        adapter.setNewData(customers);
        if (TextUtils.isEmpty(cetSearch.getText().toString())) {
            adapter.removeAllHeaderView();
            // The header is inflated here rather than bound. Its click is routed by a manual
            // listener into onViewClicked under the ll_tourist id.
            View headerView = getLayoutInflater().inflate(R.layout.layout_of_customer_tourist, null);
            headerView.findViewById(R.id.ll_tourist).setOnClickListener((View v) -> onViewClicked(v));
            adapter.addHeaderView(headerView);
        } else {
            adapter.removeAllHeaderView();
        }
        // A null or empty list shows the empty view, even when the tourist header is present.
        llEmpty.setVisibility(customers != null && !customers.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initListeners() {
        simpleActionBar.setRightOnClickListener((Object o) -> showSearchBar(o));
        adapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int position) -> onItemChildClick(adapter, view, position));
        adapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> onItemClick(adapter, view, position));
        // Text changes reported by the delayed listener run a new search with the full current
        // text.
        cetSearch.setDelayTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                presenter.searchCustomers(s.toString());
            }
        });
        cetSearch.setOnClearListener(() -> {
            hideKeyboard();
        });
    }

    @Override
    protected void initData() {
        simpleActionBar.getLeftRelativeLayout().setVisibility(View.GONE);
        adapter = new CustomerListAdapter(R.layout.adapter_item_customer,
                null, true,
                false, false, false, 0, 0);
        adapter.setSortField("lastSaleTime");
        rvCustomer.setLayoutManager(new LinearLayoutManager(hostActivity));
        rvCustomer.setHasFixedSize(true);
        rvCustomer.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        rvCustomer.setItemAnimator(new DefaultItemAnimator());
        rvCustomer.setAdapter(adapter);

        // The same key is used to create the history and to load it, so saved searches reappear.
        searchHistory = SearchHistoryHelper.create(Objects.requireNonNull(getContext()), cetSearch, "local.history.search.customer");
        searchHistory.loadHistory("local.history.search.customer");

        // The first load passes a null name to the same method the search box calls with its text.
        presenter.searchCustomers(null);

        // Called after the adapter exists, because refreshCurrentCustomer ends with
        // adapter.notifyDataSetChanged.
        refreshCurrentCustomer();
    }

    public void saveSearchHistory() {
        // requireNonNull throws if the field's text is null.
        searchHistory.saveHistory(Objects.requireNonNull(cetSearch.getText()).toString());
    }

    @Override
    protected OfflineCustomerListPresenter createPresenter() {
        return offlineCustomerPresenter;
    }

    @Override
    public void refreshCurrentCustomer() {
        // Returns without touching any view once the manager registry has been released.
        if (KpApp.getAppComponent().getManagerRegistry().isReleased()) {
            return;
        }
        OfflineShoppingCart cart = KpApp.getAppComponent().getManagerRegistry().getOfflineOrderManager().getCart();
        // A missing cart or a visitor sale hides the bar.
        if (cart == null || cart.offlineSaleEntity.isVisitor()) {
            llCurrentCustomer.setVisibility(View.GONE);
        } else {
            llCurrentCustomer.setVisibility(View.VISIBLE);
            String customerText = String.format(hostActivity.getString(R.string.current_customer_format), cart.offlineSaleEntity.customerName);
            // Text longer than 15 characters is cut to 15 and passed through dot_format, so a
            // 20-character string keeps its first 15. A string of exactly 15 is shown as is.
            if (customerText.length() > 15) {
                customerText = customerText.substring(0, 15);
                tvCurrentCustomer.setText(String.format(hostActivity.getString(R.string.dot_format), customerText));
            } else {
                tvCurrentCustomer.setText(customerText);
            }
            // Only a draft sale offers cancel. INVISIBLE keeps the button's space, so the bar does
            // not reflow.
            if (!cart.offlineSaleEntity.isDraft()) {
                tvCancelChoose.setVisibility(View.INVISIBLE);
            } else {
                tvCancelChoose.setVisibility(View.VISIBLE);
            }
        }
        // Every row is redrawn in both branches once the released check has passed.
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_back, R.id.ll_tourist, R.id.tv_cancel_choose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                llSearch.setVisibility(View.GONE);
                // Text is reset only when it is null or non-empty; an already empty field is left
                // untouched.
                if (cetSearch.getText() == null || !TextUtils.isEmpty(cetSearch.getText().toString())) {
                    cetSearch.setText("");
                }
                ViewUtils.hideSoftInput(cetSearch);
                break;
            case R.id.ll_tourist:
                // The tourist header opens the detail page of the shared visitor customer.
                openCustomerDetail(KpApp.getAppComponent().getManagerRegistry().getCorpManager().getVisitorCustomer());
                break;
            case R.id.tv_cancel_choose:
                // Cancelling re-selects the visitor customer. It goes through the same saved-order
                // guard as a normal pick.
                selectCustomerForOrder(KpApp.getAppComponent().getManagerRegistry().getCorpManager().getVisitorCustomer());
                break;
        }
    }

    @Override
    public void onCustomerChanged(Customer customer) {
        // Matched by customerId against the visitor customer. This only ever hides the bar;
        // showing it is left to refreshCurrentCustomer.
        if (customer.customerEntity.customerId == KpApp.getAppComponent().getManagerRegistry().getCorpManager().getVisitorCustomer().customerEntity.customerId) {
            llCurrentCustomer.setVisibility(View.GONE);
        }
        // Only an OfflineSaleActivity host is asked to re-check its goods tab.
        if (getActivity() instanceof OfflineSaleActivity) {
            ((OfflineSaleActivity) getActivity()).checkGoodsTab();
        }
    }

}
