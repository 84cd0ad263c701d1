/*
 * Shows a paged list of sale-flow records for one product within a date range, with a summary of
 * receivable, profit, order count and quantity. initViews builds the single SaleFlowPageRequest
 * from intent extras, and initData then lays out the list and starts the first load, so initViews
 * must run first. Every filter change (date range, search text, cancel, pull-to-refresh) edits
 * that same request and asks the presenter to reload from the top. The presenter answers through
 * onPageLoaded and updateSummary on success and updateListState on error. onPageLoaded stores a
 * paging cursor in the request so the next page continues after the last record shown.
 */
package com.cytatix.operator.biz.statistic.saleflow;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.pojo.SaleFlow;
import com.cytatix.operator.remote.model.request.SaleFlowPageRequest;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.DatePickerUtil;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.ScreenUtil;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@Deprecated
public class SaleFlowActivity extends BasePerfectActivity<SaleFlowPresenter> {

    @BindView(R.id.rv_income_flow)
    RecyclerView rvIncomeFlow;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.et_search_content)
    EditText etSearchContent;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_date)
    ImageView ivDate;
    @BindView(R.id.tv_order_count)
    TextView tvOrderCount;
    @BindView(R.id.tv_quantity)
    TextView tvQuantity;
    @BindView(R.id.tv_profit)
    TextView tvProfit;
    @BindView(R.id.tv_receivable)
    TextView tvReceivable;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.ll_profit_and_receivable)
    LinearLayout llProfitAndReceivable;

    /**
     * Backing list handed to the adapter in initData; onPageLoaded refills it in place and then
     * notifies the adapter.
     */
    private List<SaleFlow> saleFlows;
    private SaleFlowAdapter adapter;
    /**
     * Set from the last page result; onLoadMore asks for a next page only while this is true.
     */
    private boolean hasMoreData = false;
    /**
     * Chooses which empty-state image updateListState shows.
     */
    private boolean isSearching = false;
    /**
     * One request object shared by every load: it carries the product, time range, range type,
     * search text and the maxTime/excludeIds cursor, and the presenter registers it with its
     * loader on the first load.
     */
    private SaleFlowPageRequest pageRequest;
    private List<DatePickerUtil.DateOption> dateRanges;
    private Date startDate;
    private Date endDate;

    /**
     * Reacts to the search key or IME_NULL; trimmed empty text, such as "   ", only shows a
     * message and returns false so nothing is loaded, while a real keyword is searched and the
     * action is consumed.
     */
    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
            String data = etSearchContent.getText().toString().trim();
            if (TextUtils.isEmpty(data)) {
                showMessage(getString(R.string.search_content_is_null));
                return false;
            }

            search(data);
            return true;
        }
        return false;
    }

    /**
     * 搜索
     *
     * @param data 输入的关键字
     */
    private void search(String data) {
        ViewUtils.hideKeyboard(activity);
        // The keyword stays in the request, so later refreshes and pages keep the filter until
        // cancel clears it.
        pageRequest.searchText = data;
        presenter.loadSaleFlows(true, pageRequest);
    }

    private void showDatePicker() {
        // The earliest selectable date is the epoch, the current range is preselected, and the
        // quick options come from the presenter.
        final PopupWindow popupWindow = DatePickerUtil.createDefaultRangePopup(this, new Date(0), startDate, endDate, 5,
            dateRanges, new DatePickerUtil.DatePickerListener() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onRangeSelected(long startMillis, long endMillis, String rangeName, int rangeType) {
                    // The chosen bounds update both the label and the request, then the list
                    // reloads from the top so the old cursor is dropped.
                    startDate = new Date(startMillis);
                    endDate = new Date(endMillis);
                    updateDateText();
                    pageRequest.startTime = startDate.getTime();
                    pageRequest.endTime = endDate.getTime();
                    pageRequest.rangeType = rangeType;
                    presenter.loadSaleFlows(true, pageRequest);
                }

                @Override
                public void onDismiss() {
                    ivDate.setSelected(false);
                }
            });
        // The date icon stays selected while the popup is open; onDismiss clears it.
        ivDate.setSelected(true);
        ScreenUtil.showPopupWindow(this, llDate, popupWindow);
    }

    @OnClick
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.ll_date:
                showDatePicker();
                break;
            case R.id.iv_search:
                // Entering search mode only shows the bar; nothing loads until a keyword is
                // submitted.
                setSearchMode(true);
                isSearching = true;
                break;
            case R.id.tv_cancel_search:
                setSearchMode(false);
                isSearching = false;
                // Dropping the keyword and reloading from the top restores the unfiltered list.
                pageRequest.searchText = null;
                presenter.loadSaleFlows(true, pageRequest);
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * 切换搜索栏和标题栏
     *
     * @param search true 显示搜索栏
     */
    private void setSearchMode(boolean search) {
        if (search) {
            llSearch.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.GONE);
            ivSearch.setVisibility(View.GONE);
            ViewUtils.showKeyboard(etSearchContent);
        } else {
            llSearch.setVisibility(View.GONE);
            tvTitle.setVisibility(View.VISIBLE);
            ivSearch.setVisibility(View.VISIBLE);
            // Emptying the field means the bar always reopens blank.
            etSearchContent.setText("");
            ViewUtils.hideSoftInput(etSearchContent);
        }
    }

    /**
     * 显示所选的日期区间
     */
    private void updateDateText() {
        // Fills the R.string.to1 format with both dates as yyyy-MM-dd.
        tvDate.setText(String.format(getString(R.string.to1), DateUtil.formatDate(startDate, "yyyy-MM-dd"), DateUtil.formatDate(endDate, "yyyy-MM-dd")));
    }

    /**
     * 数据加载后更新列表状态
     */
    public void updateListState() {
        // Both spinners are stopped because this runs after any load, success or error, whichever
        // gesture started it.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (isSearching) {
            ivEmpty.setImageResource(R.mipmap.no_search_results);
        } else {
            ivEmpty.setImageResource(R.mipmap.no_customer);
        }
        // INVISIBLE rather than GONE keeps the list's space in the layout while the empty image
        // shows.
        if (saleFlows.isEmpty()) {
            ivEmpty.setVisibility(View.VISIBLE);
            rvIncomeFlow.setVisibility(View.INVISIBLE);
        } else {
            ivEmpty.setVisibility(View.INVISIBLE);
            rvIncomeFlow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the next-page cursor: maxTime is the last item's completeStatusTime, and excludeIds
     * holds the last item plus every directly preceding item with the same time. E.g. times 90,
     * 80, 80 with ids a, b, c give maxTime 80 and excludeIds [c, b]; a stops the walk. An empty
     * page leaves the cursor as it was.
     */
    public void onPageLoaded(List<SaleFlow> items, boolean hasNextPage) {
        this.hasMoreData = hasNextPage;
        if (items.size() > 0) {
            pageRequest.maxTime = items.get(items.size() - 1).completeStatusTime;
            pageRequest.excludeIds = new ArrayList<>();
            pageRequest.excludeIds.add(items.get(items.size() - 1).id);
            if (items.size() > 1) {
                for (int i = items.size() - 2; i >= 0; i--) {
                    if (items.get(i).completeStatusTime == pageRequest.maxTime) {
                        pageRequest.excludeIds.add(items.get(i).id);
                    } else {
                        break;
                    }
                }
            }
        }

        // The load-more gesture is available only when the loader reports a further page.
        refreshLayout.setEnableLoadMore(hasNextPage);
        // The shown list is replaced, not appended to, by items on every call, load-more included.
        saleFlows.clear();
        saleFlows.addAll(items);
        adapter.notifyDataSetChanged();
        updateListState();
    }

    @Override
    protected SaleFlowPresenter createPresenter() {
        return new SaleFlowPresenter();
    }

    @Override
    protected void initViews() {
        // product_id defaults to 0 when the extra is absent.
        long productId = getIntent().getLongExtra("product_id", 0L);
        dateRanges = presenter.getDateRanges();

        // Start and end arrive as serialized Date byte arrays; when no start is given, both are
        // taken from the two millisecond values of DateUtil.rangeForType(4).
        startDate = (Date) SerializeUtil.deserialize(getIntent().getByteArrayExtra("start_time"));
        endDate = (Date) SerializeUtil.deserialize(getIntent().getByteArrayExtra("end_time"));
        if (startDate == null) {
            long[] dates = DateUtil.rangeForType(4);
            startDate = new Date(dates[0]);
            endDate = new Date(dates[1]);
        }

        saleFlows = new ArrayList<>();
        // The request comes from LocalManager and only then gets this screen's product and time
        // bounds.
        pageRequest = LocalManager.getInstance().createSaleFlowPageRequest();
        pageRequest.productId = productId;
        pageRequest.startTime = startDate.getTime();
        pageRequest.endTime = endDate.getTime();
    }

    @Override
    protected void initListeners() {
        etSearchContent.setOnEditorActionListener(this::onSearchEditorAction);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // When the last page said nothing follows, no request is made.
                if (hasMoreData) {
                    presenter.loadSaleFlows(false, pageRequest);
                } else {
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads from the first page; the presenter clears the cursor for
                // a refresh.
                presenter.loadSaleFlows(true, pageRequest);
            }
        });
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_sale_flow);

        // Shows or hides the profit and receivable summary through AuthorityUtils with these
        // arguments.
        AuthorityUtils.updateVisibilityByAuthority(4, 32L, llProfitAndReceivable);

        // Sets the starting title-bar state and empties the search field.
        setSearchMode(false);

        updateDateText();

        adapter = new SaleFlowAdapter(R.layout.item_of_sale_flow, saleFlows);
        rvIncomeFlow.setLayoutManager(new LinearLayoutManager(activity));
        // 设置分割线
        rvIncomeFlow.addItemDecoration(new ListDividerDecoration(0, true));
        rvIncomeFlow.setItemAnimator(new DefaultItemAnimator());
        rvIncomeFlow.setHasFixedSize(true);
        rvIncomeFlow.setAdapter(adapter);

        // First load, from the top, with the bounds set in initViews.
        presenter.loadSaleFlows(true, pageRequest);
    }


    /**
     * Called by the presenter only after refresh loads, with nulls already turned into 0 or "0";
     * money is rounded half up to the price precision and the order count to no decimals.
     */
    public void updateSummary(Double amountSum, Double orderCount, Double profitSum, String quantitySum) {
        tvReceivable.setText(NumberFormatUtil.formatHalfUp(amountSum, getPricePrecision()));
        tvProfit.setText(NumberFormatUtil.formatHalfUp(profitSum, getPricePrecision()));
        tvOrderCount.setText(NumberFormatUtil.formatHalfUp(orderCount, 0));
        tvQuantity.setText(quantitySum);
    }
}
