/*
 * Shows one supplier's finance records in two tabs: tab 0 is the flow list (flowType 0) and tab 1
 * is the order-receipt list (flowType 1). All queries go through the single mutable request field,
 * which tab, date, sort and filter handlers edit before calling presenter.requestPage. The
 * presenter answers through showDebtSummary, showFlows and showError. Those callbacks fill the
 * summary panels, replace flowList and end the load-more state. The chosen tab is saved on release
 * and read back on the next launch. Views are reached through the caching getViewById, so anything
 * that touches views needs the content view that initData sets.
 */
package com.cytatix.operator.biz.supplier.financeflow;

import static com.cytatix.operator.ViewIds.*;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.biz.customer.financeflow.FinanceFlowAdapter;
import com.cytatix.operator.biz.more.fund.flowdetail.FlowDetailActivity;
import com.cytatix.operator.biz.print.template.FinancePreviewTemplateActivity;
import com.cytatix.operator.biz.stockorder.detail.StockOrderDetailNewActivity;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.image.SortableOptionItem;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.remote.model.request.FinanceFlowPageRequest;
import com.cytatix.operator.utils.DatePickerUtil;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.ScreenUtil;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.widget.BottomFlowDetailDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.actionBar.CommonTabActionBar;
import com.cytatix.operator.widget.popwindow.SelectListPopup;
import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public final class SupplierFinanceFlowActivity extends BasePerfectActivity<SupplierFinanceFlowPresenter>
	implements SupplierFinanceFlowView, FinanceFlowAdapter.OnFlowClickListener {

    /**
     * Injected presenter; createPresenter hands back this same field, so it is null unless
     * injection has already run.
     */
    @Inject
    public SupplierFinanceFlowPresenterImpl presenter;

    /**
     * One scale for the adapter and for every formatHalfUp call, so list rows and summary totals
     * round alike.
     */
    private final int decimalScale = 2;
    /**
     * Read from the intent in initViews; it may be null, and then supplierId in the request is
     * null too.
     */
    private Supplier supplier;
    /**
     * The only query object. Every handler edits it in place before asking for a page, so it holds
     * all current choices at once.
     */
    private final FinanceFlowPageRequest request = new FinanceFlowPageRequest();
    /**
     * Backs flowAdapter. The code only clears and refills this list, then notifies the adapter; it
     * never assigns a new list.
     */
    private final ArrayList<FinanceFlow> flowList = new ArrayList<>();
    private final FinanceFlowAdapter flowAdapter = new FinanceFlowAdapter(flowList, false, decimalScale);

    private Date startDate;
    private Date endDate;
    /**
     * Tab restored from local storage; 0 opens the flow tab, any other value opens the receipt
     * tab.
     */
    private int defaultFlowType;
    /**
     * Total reported by showDebtSummary. shareFinanceFlow uses it as a gate, and
     * refreshSummaryViews sets it back to 0 before each reload.
     */
    private int recordCount;

    private SelectListPopup<SortableOptionItem> sortPopupWindow;
    private SelectListPopup<SortableOptionItem> filterPopupWindow;
    private SelectListPopup<SortableOptionItem> exportPopupWindow;
    /**
     * Preset ranges from the presenter, passed to the date picker each time it opens.
     */
    private List<? extends DatePickerUtil.DateOption> dateRangeList;
    /**
     * Created lazily by getViewById on the first lookup.
     */
    private HashMap<Integer, View> viewCache;

    public final SupplierFinanceFlowPresenterImpl getPresenter() {
        return presenter;
    }

    @Override
    protected SupplierFinanceFlowPresenterImpl createPresenter() {
        return presenter;
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    @Override
    protected void initViews() {
        // The supplier arrives as a serialized byte array under the "supplier" extra.
        supplier = (Supplier) SerializeUtil.deserialize(getIntent().getByteArrayExtra("supplier"));

        request.customerId = null;
        request.supplierId = supplier != null ? supplier.supplierId : null;
        // Starting range type. onRangeSelected overwrites it once the user picks a range.
        request.rangeType = 4;

        // Falls back to "1" when nothing is stored, so the first visit opens the receipt tab.
        // releaseResources writes this key.
        String flowTypeStr = LocalManager.getInstance().getStringOrDefaultWithScope(
            "local.supplier.finance.flow.choose", false, String.valueOf(1));
        defaultFlowType = Integer.parseInt(flowTypeStr);

        // Kept so showDatePickerPopup does not ask the presenter again each time it opens.
        dateRangeList = presenter.getDateOptions();
    }

    @Override
    protected void initListeners() {
        getViewById(ll_date).setOnClickListener(v -> showDatePickerPopup());

        // The popups are created later in initData. The lambdas only read the fields on a click,
        // so they must exist by then.
        getViewById(ll_sort).setOnClickListener(v -> sortPopupWindow.show(this, (LinearLayout) getViewById(ll_sort)));
        getViewById(ll_filter).setOnClickListener(v -> filterPopupWindow.show(this, (LinearLayout) getViewById(ll_filter)));

        ((SmartRefreshLayout) getViewById(refreshLayout)).setOnLoadMoreListener((refreshLayout -> presenter.requestPage(false, request)));
        ((CommonTabActionBar) getViewById(top_bar)).setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {
            }

            @Override
            public void onTabSelect(int position) {
                // Only two flow types exist: position 0 maps to 0 and any other position maps to
                // 1.
                switchFlowType(position == 0 ? 0 : 1);
                // The type filter is shown only on the flow tab.
                getViewById(ll_filter).setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            }
        });
        flowAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Rows open order detail only on the receipt tab, and only when the row is not flagged
            // isCustomerArrear.
            if (request.flowType == 1 && !flowList.get(position).isCustomerArrear) {
                Intent intent = new Intent(activity, StockOrderDetailNewActivity.class);
                intent.putExtra("from_type", 41);
                intent.putExtra("order_id", flowList.get(position).orderId);
                startActivity(intent);
            }
        });
        // Applies the stored tab and triggers the first load through refreshSummaryViews. That
        // path reads views, so the layout from initData must already be inflated.
        switchFlowType(defaultFlowType);

        flowAdapter.setClickListener(this);
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_supplier_finance_flow);

        ((CommonTabActionBar) getViewById(top_bar)).setTitlesRes(new String[]{
            getString(R.string.financial_flow),
            getString(R.string.transaction_receipt)
        });
        // Tab colours: blue for the indicator and selected text, grey for unselected text.
        CommonTabLayout tabLayout = ((CommonTabActionBar) getViewById(top_bar)).tabLayout;
        tabLayout.setIndicatorColor(ContextCompat.getColor(activity, R.color.kpBlue));
        tabLayout.setTextSelectColor(ContextCompat.getColor(activity, R.color.kpBlue));
        tabLayout.setTextUnselectColor(ContextCompat.getColor(activity, R.color.color_7F7F7F));
        ((SmartRefreshLayout) getViewById(refreshLayout)).setEnableRefresh(false);

        RecyclerView listView = (RecyclerView) getViewById(rv_list);
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.addItemDecoration(new ListDividerDecoration(0, true));
        // Binds the adapter to the list after the layout manager and divider are set.
        flowAdapter.bindToRecyclerView(listView);

        ((CommonTabActionBar) getViewById(top_bar)).tabLayout
            .setCurrentTab(defaultFlowType == 0 ? 0 : 1);
        // Visibility follows the tab actually selected, using the same rule as onTabSelect.
        getViewById(ll_filter).setVisibility(
            ((CommonTabActionBar) getViewById(top_bar)).tabLayout.getCurrentTab() == 0 ?
                View.VISIBLE : View.GONE);

        initSortPopup();
        initFilterPopup();
    }

    private void initFilterPopup() {
        // Picking a filter option puts its badge into searchFlowType and reloads from the start.
        filterPopupWindow = new SelectListPopup<>(this, presenter.getFlowTypeOptions());
        filterPopupWindow.setSelectListener((position, entity) -> {
            TextView tvFilter = (TextView) getViewById(tv_filter);
            tvFilter.setText(entity.getTitle());
            request.searchFlowType = entity.getBadge();
            presenter.requestPage(true, request);
        });
    }

    private void initSortPopup() {
        sortPopupWindow = new SelectListPopup<>(this, presenter.getSortOptions());
        sortPopupWindow.setSelectListener((position, entity) -> {
            TextView tvSort = (TextView) getViewById(tv_sort);
            tvSort.setText(entity.getTitle());
            // A subtitle of "ASC" gives sortDirection 1; any other subtitle, including null, gives
            // 0.
            request.sortDirection = ("ASC".equals(entity.getSubtitle())) ? 1 : 0;
            presenter.requestPage(true, request);
        });
        ((CommonTabActionBar) getViewById(top_bar)).setRightOnClickListener(v -> onShareClicked());
    }

    private void onShareClicked() {
        // The receipt tab offers a with/without detail choice. The flow tab shares at once without
        // detail, titled with the export-statement string.
        if (request.flowType == 1) {
            showExportMenu();
        } else {
            shareFinanceFlow(false, getString(R.string.export_statement));
        }
    }

    /**
     * Resets everything before a reload. recordCount goes to 0, so sharing stays blocked until
     * showDebtSummary reports again. The list is emptied, all four summary blocks are hidden, and
     * only the pair for the current flowType is shown again.
     */
    private void refreshSummaryViews() {
        //预先全部隐藏
        recordCount = 0;
        flowList.clear();
        flowAdapter.notifyDataSetChanged();
        getViewById(ll_summary).setVisibility(View.GONE);
        getViewById(ly_flow_summary).setVisibility(View.GONE);
        getViewById(ly_bottom_sum).setVisibility(View.GONE);
        getViewById(ly_flow_bottom_sum).setVisibility(View.GONE);

        // The receipt tab uses the order-debt labels and colours the paid (green), payable (grey)
        // and debt (red) figures. The flow tab resets those three to black.
        if (request.flowType == 1) {
            getViewById(ll_summary).setVisibility(View.VISIBLE);
            getViewById(ly_row_title_wrap).setVisibility(View.VISIBLE);
            getViewById(ly_bottom_sum).setVisibility(View.VISIBLE);
            ((TextView) getViewById(tv_title1)).setText(getString(R.string.transaction_receipt));
            ((TextView) getViewById(tv_current_period_debt_text)).setText(getString(R.string.current_period_order_debt));
            ((TextView) getViewById(tv_date_start_debt_text)).setText(getString(R.string.date_start_order_debt));
            ((TextView) getViewById(tv_date_end_debt_text)).setText(getString(R.string.date_end_order_debt));
            ((TextView) getViewById(tv_title2)).setText(R.string.payable_and_paid);
            ((TextView) getViewById(tv_title3)).setText(R.string.simple_this_order_debt);
            ((TextView) getViewById(tv_received)).setTextColor(ContextCompat.getColor(this, R.color.kpGreen));
            ((TextView) getViewById(tv_receivable)).setTextColor(ContextCompat.getColor(this, R.color.color_7F7F7F));
            ((TextView) getViewById(tv_debt)).setTextColor(ContextCompat.getColor(this, R.color.kpRed));
        } else {
            getViewById(ly_flow_summary).setVisibility(View.VISIBLE);
            getViewById(ly_row_title_wrap).setVisibility(View.GONE);
            getViewById(ly_flow_bottom_sum).setVisibility(View.VISIBLE);
            ((TextView) getViewById(tv_flow_current_period_debt_text)).setText(getString(R.string.current_period_debt));
            ((TextView) getViewById(tv_flow_date_start_debt_text)).setText(getString(R.string.date_start_debt));
            ((TextView) getViewById(tv_flow_date_end_debt_text)).setText(getString(R.string.date_end_debt));
            ((TextView) getViewById(tv_received)).setTextColor(ContextCompat.getColor(this, R.color.black));
            ((TextView) getViewById(tv_receivable)).setTextColor(ContextCompat.getColor(this, R.color.black));
            ((TextView) getViewById(tv_debt)).setTextColor(ContextCompat.getColor(this, R.color.black));
        }
        ((NumberTextView) getViewById(tv_date_start_debt)).setText("0");
        ((NumberTextView) getViewById(tv_date_end_debt)).setText("0");
        ((NumberTextView) getViewById(tv_current_period_debt)).setText("0");
        ((NumberTextView) getViewById(tv_receivable)).setText("0");
        ((NumberTextView) getViewById(tv_received)).setText("0");
        ((NumberTextView) getViewById(tv_debt)).setText("0");

        // The first page for the new settings is requested only after the views are reset.
        presenter.requestPage(true, request);
    }

    private void switchFlowType(int flowType) {
        // Runs before flowType changes and before refreshSummaryViews issues its request.
        presenter.reload();

        request.flowType = flowType;
        ((CommonTabActionBar) getViewById(top_bar)).setRightIcon(
            flowType == 1 ? R.mipmap.more : R.mipmap.share);
        refreshSummaryViews();
    }

    private void showDatePickerPopup() {
        // The epoch date is the earliest date that can be picked.
        Date minDate = new Date(0);
        // Both are null until the user has picked a range once.
        Date defaultStart = startDate;
        Date defaultEnd = endDate;

        PopupWindow popupWindow = DatePickerUtil.createRangePopupWithFlag(
            this, true, minDate, defaultStart, defaultEnd, 5, (List) dateRangeList,
            new DatePickerUtil.DatePickerListener() {
                @Override
                public void onRangeSelected(long startMills, long endMills, String dateText, int rangeType) {
                    startDate = new Date(startMills);
                    endDate = new Date(endMills);
                    // Times are copied into the request in milliseconds, along with the picker's
                    // range type, and a first-page load is issued before the title is updated.
                    request.startTime = startMills;
                    request.endTime = endMills;
                    request.rangeType = rangeType;
                    presenter.requestPage(true, request);

                    // One title (tv_date) is shown when the picker gives text or when start and
                    // end fall on the same day. Otherwise the start and end days show in tv_date1
                    // and tv_date2 as yyyy-MM-dd, and tv_date is hidden.
                    boolean hasSameDateTitle = true;
                    if (!TextUtils.isEmpty(dateText)) {//标题
                        TextView tvDate = (TextView) getViewById(tv_date);
                        tvDate.setText(dateText);
                    } else {
                        if (DateUtil.isSameDay(startDate, endDate)) {
                            TextView tvDate = (TextView) getViewById(tv_date);
                            tvDate.setText(DateUtil.formatDate(startDate, "yyyy-MM-dd"));
                        } else {
                            hasSameDateTitle = false;
                            String start = DateUtil.formatDate(startDate, "yyyy-MM-dd");
                            String end = DateUtil.formatDate(endDate, "yyyy-MM-dd");
                            TextView tvDate1 = (TextView) getViewById(tv_date1);
                            tvDate1.setText(start);
                            TextView tvDate2 = (TextView) getViewById(tv_date2);
                            tvDate2.setText(end);
                        }
                    }
                    TextView tvDate = (TextView) getViewById(tv_date);
                    tvDate.setVisibility(hasSameDateTitle ? View.VISIBLE : View.GONE);
                    TextView tvDate1 = (TextView) getViewById(tv_date1);
                    tvDate1.setVisibility(hasSameDateTitle ? View.GONE : View.VISIBLE);
                    TextView tvDate2 = (TextView) getViewById(tv_date2);
                    // tv_date2 always has the same visibility as tv_date1.
                    tvDate2.setVisibility(tvDate1.getVisibility());
                }

                @Override
                public void onDismiss() {
                    // Clears the highlight set on iv_date when the popup opened.
                    ImageView ivDate = (ImageView) getViewById(iv_date);
                    ivDate.setSelected(false);
                }
            });
        LinearLayout llDate = (LinearLayout) getViewById(ll_date);
        ScreenUtil.showPopupWindow(this, llDate, popupWindow);

        // The icon stays selected while the popup is open; onDismiss clears it.
        ImageView ivDate = (ImageView) getViewById(iv_date);
        ivDate.setSelected(true);
    }

    private void showExportMenu() {
        // Built on first use and reused after that.
        if (exportPopupWindow == null) {
            List<SortableOptionItem> options = CollectionsKt.mutableListOf(new SortableOptionItem[]{
                new SortableOptionItem(getString(R.string.export_statement_no_detail)),
                new SortableOptionItem(getString(R.string.export_statement_detail))
            });
            exportPopupWindow = new SelectListPopup<>(this, options);
            exportPopupWindow.setSelectListener((position, entity) -> {
                // Clears the tapped item's selection so it does not show as chosen next time.
                // Position 1 is the "with detail" option.
                entity.setSelected(false);
                shareFinanceFlow(position == 1, entity.getTitle());
            });
        }
        if (exportPopupWindow != null) {
            exportPopupWindow.show(this, (CommonTabActionBar) getViewById(top_bar));
        }
    }

    private void shareFinanceFlow(boolean includeDetail, String title) {
        // Export is allowed only for 1 to 500 records. For example, 501 shows the too-many hint, 0
        // shows the no-data hint, and 500 goes ahead.
        if (recordCount > 500) {
            showToastRes(R.string.finance_flow_share_more_hint2);
        } else if (recordCount == 0) {
            showToastRes(R.string.finance_flow_share_no_data_hint);
        } else {
            // includeDetail is set on the object deepCopy returns, not on the request field
            // itself.
            FinanceFlowPageRequest shareRequest = SerializeUtil.deepCopy(request);
            shareRequest.includeDetail = includeDetail;
            FinancePreviewTemplateActivity
                .launchForSupplier(SupplierFinanceFlowActivity.this, shareRequest, supplier, title);
        }
    }

    @Override
    public void showDebtSummary(double startDebt, double endDebt, double liability,
        double paidAmount, double payableAmount, int recordCount) {

        // Stored first, so sharing reflects the latest summary even if later view updates fail.
        this.recordCount = recordCount;
        // The receipt tab fills the tv_* figures. Period debt and debt both show liability,
        // payable goes to tv_receivable and paid goes to tv_received. The flow tab fills the
        // tv_flow_* figures.
        if (request.flowType == 1) {
            ((NumberTextView) getViewById(tv_date_start_debt))
                .setText(NumberFormatUtil.formatHalfUp(startDebt, decimalScale));

            ((NumberTextView) getViewById(tv_date_end_debt))
                .setText(NumberFormatUtil.formatHalfUp(endDebt, decimalScale));

            ((NumberTextView) getViewById(tv_current_period_debt))
                .setText(NumberFormatUtil.formatHalfUp(liability, decimalScale));

            ((NumberTextView) getViewById(tv_receivable)).setText(NumberFormatUtil.formatHalfUp(payableAmount, decimalScale));

            ((NumberTextView) getViewById(tv_received)).setVisibility(View.VISIBLE);
            ((NumberTextView) getViewById(tv_received)).setText(NumberFormatUtil.formatHalfUp(paidAmount, decimalScale));

            ((NumberTextView) getViewById(tv_debt)).setText(NumberFormatUtil.formatHalfUp(liability, decimalScale));
        } else {
            ((NumberTextView) getViewById(tv_flow_date_start_debt))
                .setText(NumberFormatUtil.formatHalfUp(startDebt, decimalScale));

            ((NumberTextView) getViewById(tv_flow_date_end_debt))
                .setText(NumberFormatUtil.formatHalfUp(endDebt, decimalScale));

            ((NumberTextView) getViewById(tv_flow_current_period_debt))
                .setText(NumberFormatUtil.formatHalfUp(liability, decimalScale));

            ((NumberTextView) getViewById(tv_flow_receivable)).setText(NumberFormatUtil.formatHalfUp(payableAmount, decimalScale));

            ((NumberTextView) getViewById(tv_flow_debt)).setText(NumberFormatUtil.formatHalfUp(paidAmount, decimalScale));
        }
    }

    @Override
    public void showFlows(final List<? extends FinanceFlow> flows, boolean hasMore) {
        // Each row is tagged with the current flowType so the adapter can render it for the active
        // tab.
        for (FinanceFlow flow : flows) {
            flow.itemType = request.flowType;
        }
        // The list is replaced, not appended, so each call must carry every row to display.
        flowList.clear();
        flowList.addAll(flows);
        flowAdapter.notifyDataSetChanged();

        ((SmartRefreshLayout) getViewById(refreshLayout)).setEnableLoadMore(hasMore);
        TextView tvNoData = (TextView) getViewById(tv_no_data);
        // The empty-state text shows only when the delivered list is empty.
        tvNoData.setVisibility(flows.isEmpty() ? View.VISIBLE : View.GONE);

        ((SmartRefreshLayout) getViewById(refreshLayout)).finishRefresh();
        ((SmartRefreshLayout) getViewById(refreshLayout)).finishLoadMore();
    }

    /**
     * Only ends the refresh and load-more spinners; rows and summary figures already shown stay as
     * they are.
     */
    @Override
    public void showError() {
        ((SmartRefreshLayout) getViewById(refreshLayout)).finishRefresh();
        ((SmartRefreshLayout) getViewById(refreshLayout)).finishLoadMore();
    }

    @Override
    protected void releaseResources() {
        // Saves the current tab under the key initViews reads, before the base class releases
        // anything.
        LocalManager.getInstance()
            .saveObjectWithScope("local.supplier.finance.flow.choose", request.flowType, false);
        super.releaseResources();
    }

    @Override
    public void onAmountClick(FinanceFlow item) {
        // mixType is checked for null before being compared to 1, which prevents an unboxing
        // failure. The dialog opens only for mixed rows that have at least one detail entry.
        if (item.mixType != null && item.mixType == 1 && item.detailFlow != null && item.detailFlow.size() > 0) {
            new BottomFlowDetailDialog<>(this,
                getString(R.string.flow_detail_title), item.detailFlow).showDialog();
        }
    }

    @Override
    public void onOrderNoClick(FinanceFlow item) {
        // A non-zero orderId always opens order detail with from_type 41.
        if (item.orderId != 0) {
            Intent intent = new Intent(activity, StockOrderDetailNewActivity.class);
            intent.putExtra("from_type", 41);
            intent.putExtra("order_id", item.orderId);
            startActivity(intent);
        } else {
            int financeType = item.financeType;
            // Without an order, a row opens its finance detail if it has a financeId and
            // financeType above 100, or if it is a custom flow type. For example, financeType 150
            // with an id opens it, while 100 does nothing unless the row is custom.
            boolean orderFinance = ((!TextUtils.isEmpty(item.financeId) && financeType > 100) || item.isCustomFlowType());
            if (orderFinance) {
                Intent intent = new Intent(activity, FlowDetailActivity.class);
                intent.putExtra("finance_id", item.financeId);
                startActivity(intent);
            }
        }
    }

    // Finds a view by id, caching the result for later lookups
    public View getViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        // A null result is stored but still counts as a miss, so the next call looks the id up
        // again and can find the view once the layout exists.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

}
