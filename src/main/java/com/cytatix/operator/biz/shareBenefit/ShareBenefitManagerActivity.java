/*
 * Shows a pull-to-refresh, pageable list of rebate customers with a search bar, a total of
 * unfinished rebate and per-row actions to stop or restore rebating and to clear a customer's
 * debt. The activity forwards refresh, load-more, search text and row taps to the presenter. The
 * presenter answers through showCustomers, showTotalUnfinishedRebate, finishRefresh,
 * showErrorDialog and openDebtList. The customers list is shared with the adapter and is refilled
 * in place. initData must run before initListeners, which uses the adapter initData creates and
 * ends by starting the first refresh.
 */
package com.cytatix.operator.biz.shareBenefit;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.biz.shareBenefit.clearDebt.debtList.RebateDebtListActivity;
import com.cytatix.operator.pojo.QrcodeRebateCustomer;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.RebateHintDialog;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ShareBenefitManagerActivity extends BasePerfectActivity<ShareBenefitManagerPresenter> {

    @BindView(R.id.action_bar)
    SimpleActionBar actionBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_wait_share_benefit)
    TextView tvWaitShareBenefit;
    @BindView(R.id.cet_search)
    ClearableEditText cetSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.ptr_layout)
    SmartRefreshLayout ptrLayout;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    /**
     * Created in initData over the customers list; initListeners attaches the child-click listener
     * to it.
     */
    ShareBenefitManagerAdapter adapter;
    /**
     * The same list instance the adapter displays, including any header row the presenter
     * inserted, so adapter positions index straight into it.
     */
    List<QrcodeRebateCustomer> customers;

    @Override
    protected ShareBenefitManagerPresenter createPresenter() {
        return new ShareBenefitManagerPresenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request that comes back with RESULT_OK reloads from the first page; other result
        // codes leave the list as it is.
        if (resultCode == RESULT_OK) {
            presenter.loadData(true);
        }
    }

    @OnClick({R.id.iv_question, R.id.iv_exit_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_question:
                new RebateHintDialog(this).show();
                break;
            case R.id.iv_exit_search:
                // Hiding the search bar does not reset the presenter's search text, so the current
                // filter stays applied.
                llSearch.setVisibility(View.GONE);
                ViewUtils.hideSoftInput(cetSearch);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        ptrLayout.setOnRefreshListener(this::onRefresh);
        ptrLayout.setOnLoadMoreListener(this::onLoadMore);
        actionBar.setRightOnClickListener(this::showSearch);
        // Each text change from the delayed listener is stored in the presenter and reloads the
        // list from the first page.
        cetSearch.setDelayTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                presenter.search(s.toString());
            }
        });
        // Clearing only hides the keyboard here; it does not reload by itself.
        cetSearch.setOnClearListener(this::clearSearch);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        // Starts the first load, because the refresh listener set above calls loadData(true).
        ptrLayout.autoRefresh();
    }

    @Override
    protected void initData() {
        // Sets the layout before the recycler view and refresh layout are configured.
        setContentView(R.layout.activity_share_benefit);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        customers = new ArrayList<>();
        adapter = new ShareBenefitManagerAdapter(customers);
        adapter.bindToRecyclerView(recyclerView);
        // Load-more starts enabled; showCustomers later turns it on or off from the page state's
        // hasMore.
        ptrLayout.setEnableLoadMore(true);
    }

    /**
     * Pull-down reloads from the first page, while pull-up at the bottom asks for the next page.
     */
    private void onRefresh(RefreshLayout layout) {
        presenter.loadData(true);
    }

    private void onLoadMore(RefreshLayout layout) {
        presenter.loadData(false);
    }

    private void showSearch(Object o) throws Exception {
        llSearch.setVisibility(View.VISIBLE);
        ViewUtils.showKeyboard(cetSearch);
    }

    private void clearSearch() {
        ViewUtils.hideKeyboard(activity);
    }

    /**
     * The first parameter shadows the field, so the field is reached through this.adapter. The
     * row's swipe menu is closed before the tapped button is acted on.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        this.adapter.closeSwipeMenu(position);
        QrcodeRebateCustomer customer = customers.get(position);
        switch (view.getId()) {
            case R.id.tv_operation:
                showToggleDialog(customer);
                break;
            case R.id.tv_clear_debt:
                presenter.clearDebt(customer);
                break;
            default:
                break;
        }
    }

    private void showToggleDialog(QrcodeRebateCustomer customer) {
        // Type 1 rows get the stop prompt and every other type gets the open prompt, each
        // formatted with the customer name.
        String title = customer.type == 1 ? String.format(getString(R.string.stop_rebate_hint), customer.customerName) :
                String.format(getString(R.string.open_rebate_hint), customer.customerName);
        ChooseDialog.Builder builder = ChooseDialog.builder(this);
        builder.setTitle(title);
        // Only the confirm (right) button sends the status change; the presenter reloads the list
        // when it succeeds.
        builder.setRightListener(dialog -> confirmToggleRebate(customer, dialog));
        builder.show();
    }

    // Switches the customer between active (1) and stopped (2)
    private void confirmToggleRebate(QrcodeRebateCustomer customer, Dialog dialog) {
        presenter.updateRebateStatus(customer.customerId, customer.type == 2 ? 1 : 2);
    }

    /**
     * Refills the shared list rather than replacing it, because the adapter holds the same
     * reference. The list that arrives replaces every row, on refresh and load-more alike.
     */
    public void showCustomers(List<QrcodeRebateCustomer> customers, boolean hasMore) {
        this.customers.clear();
        this.customers.addAll(customers);
        adapter.notifyDataSetChanged();
        ptrLayout.setEnableLoadMore(hasMore);
        finishRefresh();
        updateEmptyView();
    }

    /**
     * With no rows, the empty view separates a search with no matches (search image plus text)
     * from an empty list (document image, text hidden). It decides this from the presenter's
     * current search text.
     */
    private void updateEmptyView() {
        if (!customers.isEmpty()) {
            llEmpty.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.VISIBLE);
            boolean hasSearch = !TextUtils.isEmpty(presenter.getSearchText());
            ivEmpty.setImageResource(hasSearch ? R.mipmap.no_search_results : R.mipmap.no_documents);
            tvEmpty.setVisibility(hasSearch ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The double is printed with String.valueOf, so 12.5 shows as 12.5 and 100 shows as 100.0.
     */
    public void showTotalUnfinishedRebate(double totalUnfinishedRebate) {
        tvWaitShareBenefit.setText(String.format(getString(R.string.wait_to_share_benefit), String.valueOf(totalUnfinishedRebate)));
    }

    /**
     * Ends both the load-more and the refresh animation, since either one may be running when a
     * load finishes or fails.
     */
    public void finishRefresh() {
        ptrLayout.finishLoadMore();
        ptrLayout.finishRefresh();
    }

    public void showErrorDialog(String message) {
        OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
        builder.setTitleText(message);
        builder.build(this).show();
    }

    /**
     * Called by the presenter once the rebate lock request succeeds.
     */
    public void openDebtList(QrcodeRebateCustomer customer) {
        RebateDebtListActivity.start(customer, this);
    }
}
