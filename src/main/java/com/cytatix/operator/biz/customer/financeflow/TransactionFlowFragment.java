/*
 * Shows one customer's finance flow for a chosen date range. The filter request arrives serialized
 * in the arguments and is shared state. The date picker and the sort popup change its fields and
 * reload from the first page through TransactionFlowPresenter.loadFlows, and pulling up loads the
 * next page with the same request. Results come back through showFlowList and showSummary. The
 * hosting activity calls printFlows and exportFlows through FlowView, and both work on a deep copy
 * of the request. For flow type 1 a one-time guide overlay also appears over llGuide.
 */
package com.cytatix.operator.biz.customer.financeflow;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.hubert.guide.model.HighlightOptions;
import com.app.hubert.guide.model.RelativeGuide;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.BasePerfectFragment;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.order.OrderDetailActivity;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.biz.print.template.FinancePreviewTemplateActivity;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.image.SortableOptionItem;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.remote.model.request.FinanceFlowPageRequest;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.DatePickerUtil;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.ScreenUtil;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.SharedPrefsUtil;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.popwindow.SelectListPopup;
import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class TransactionFlowFragment extends BasePerfectFragment<TransactionFlowPresenter> implements
        TransactionFlowView, FinanceFlowActivity.FlowView {
    @BindView(R.id.tv_current_period_debt)
    NumberTextView tvCurrentPeriodDebt;
    @BindView(R.id.tv_date_start_debt)
    NumberTextView tvDateStartDebt;
    @BindView(R.id.tv_date_end_debt)
    NumberTextView tvDateEndDebt;
    @BindView(R.id.ll_summary)
    LinearLayout llSummary;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.iv_date)
    ImageView ivDate;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.ll_sort)
    LinearLayout llSort;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_title3)
    TextView tvTitle3;
    @BindView(R.id.rv_reconciliation)
    RecyclerView rvReconciliation;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_data)
    LinearLayout llData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.tv_receivable)
    NumberTextView tvReceivable;
    @BindView(R.id.tv_received)
    NumberTextView tvReceived;
    @BindView(R.id.tv_debt)
    NumberTextView tvDebt;

    @BindView(R.id.tv_current_period_debt_text)
    TextView tvCurrentPeriodDebtText;
    @BindView(R.id.tv_date_start_debt_text)
    TextView tvDateStartDebtText;
    @BindView(R.id.tv_date_end_debt_text)
    TextView tvDateEndDebtText;

    @BindView(R.id.iv_corp_logo)
    ImageView ivCorpLogo;

    @BindView(R.id.ll_guide)
    LinearLayout llGuide;
    @BindView(R.id.tv_guide)
    TextView tvGuide;

    private Bitmap bitmap;
    /**
     * Both stay null until a range is picked in showDatePicker, and both are passed back to the
     * picker so it opens on the current selection.
     */
    private Date startDate = null;
    private Date endDate = null;
    /**
     * Deserialized from the arguments in initViews, then changed in place by the date picker and
     * the sort popup. Every load passes this same object, and printing and exporting deep-copy it
     * before setting their own flags.
     */
    private FinanceFlowPageRequest request;
    private FinanceFlowAdapter adapter;
    /**
     * This same list instance is handed to FinanceFlowAdapter in initData, so it is only cleared
     * and refilled, never replaced, and each change is followed by notifyDataSetChanged.
     */
    private List<FinanceFlow> flows;
    /**
     * Total record count from the most recent showSummary, reset to 0 in initTitlesAndLoad.
     * exportFlows refuses to export when it is 0 or above 500.
     */
    private int recordCount = 0;
    /**
     * Preset ranges offered by the date picker, built once from the presenter in initViews.
     */
    private List<DatePickerUtil.DateOption> dateRanges;
    private SelectListPopup<SortableOptionItem> sortPopup;
    /**
     * Assigned only once the deal-order guide has been shown. Every dismiss path calls remove() on it.
     */
    private com.app.hubert.guide.core.Controller guideHelper;

    /**
     * Bound to the load-more listener, so it asks the presenter for the next page (refresh false)
     * rather than reloading from the start.
     */
    private void onRefreshList(RefreshLayout refreshLayout) {
        presenter.loadFlows(false, request);

    }

    private void onDateLayoutClick(View v) {
        showDatePicker();
    }

    private void onSortClick(View v) {
        sortPopup.show(getActivity(), llSort);
    }


    /**
     * An item opens order detail only when the flow type is not 0 and the item is not a customer
     * arrear entry, so with flow type 0 taps do nothing. The position indexes flows directly,
     * which matches the adapter because both share the list.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (request.flowType != 0 && !flows.get(position).isCustomerArrear) {
            Intent intent = new Intent(hostActivity, OrderDetailActivity.class);
            intent.putExtra("from_type", 41);
            intent.putExtra("order_id", flows.get(position).orderId);
            startActivity(intent);
        }
    }

    /**
     * Maps the chosen option to sortDirection: subtitle "ASC" gives 1, and anything else, such as
     * "DESC", gives 0. It then reloads from the first page so the new order applies to the whole
     * list.
     */
    private void onSortSelected(int position, SortableOptionItem item) {
        tvSort.setText(item.getTitle());
        request.sortDirection = "ASC".equals(item.getSubtitle()) ? 1 : 0;
        presenter.loadFlows(true, request);
    }

    private void onGuideDismiss(View v) {
        llGuide.setVisibility(View.GONE);
        guideHelper.remove();
    }

    /**
     * Builds and shows a single-page guide, anchored on the window's decor view, that highlights
     * llGuide as a rectangle and places layout_of_deal_order_guide below it. Because
     * setEverywhereCancelable is false, closing depends on the click handlers set here. Because
     * alwaysShow is true, whether the guide appears again depends only on the guide_deal_order
     * preference checked in initTitlesAndLoad.
     */
    private void showDealOrderGuide() {
        HighlightOptions.Builder builder = new HighlightOptions.Builder();
        builder.setRelativeGuide(new RelativeGuide(R.layout.layout_of_deal_order_guide, Gravity.BOTTOM,
                -getResources().getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_11)) {


            @Override
            protected void offsetMargin(RelativeGuide.MarginInfo offsets, ViewGroup container, View view) {
                super.offsetMargin(offsets, container, view);
                // Places the guide just below the highlighted rectangle and leaves dp_150 plus
                // tvGuide's width to the right edge. For example, with a 1080 px screen, a dp_150
                // of 450 px and a 200 px tvGuide, leftMargin is 1080 - 450 - 200 = 430.
                offsets.topMargin = (int) (highLight.getRectF(container).bottom + padding);
                offsets.leftMargin = com.app.hubert.guide.util.ScreenUtils.getScreenWidth(Objects.requireNonNull(getActivity())) - getResources()
                        .getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_150) - tvGuide.getWidth();
            }


            @Override
            protected void onLayoutInflated(View view) {
                TextView tvSettingGuidKnow = view.findViewById(R.id.tv_setting_guide_know);
                // Keep clicks on the guide content from reaching the dismissing layer behind it
                view.setOnClickListener(v -> {
                });
                tvSettingGuidKnow.setOnClickListener(v -> onKnowClick(v));
                // The parent is cast to GuideLayout, so the view must already be attached to
                // that container. Binding is delayed 300 ms, and until then tapping the container
                // does not dismiss.
                addSubscription(EventDispatcher.getInstance().scheduleMainDelayed(() -> bindGuideLayoutClick(view), 300));
            }

            // Writes the same preference that showDealOrderGuide has already set, then closes the
            // guide.
            private void onKnowClick(View v) {
                SharedPrefsUtil.getDefaultPreferences().edit().putBoolean("guide_deal_order", true).apply();
                llGuide.setVisibility(View.GONE);
                guideHelper.remove();
            }

            private void dismissGuide(View v) {
                llGuide.setVisibility(View.GONE);
                guideHelper.remove();
            }

            // Once bound, clicks on the guide container outside its content close the guide.
            private void bindGuideLayoutClick(View view) {
                com.app.hubert.guide.core.GuideLayout container = (com.app.hubert.guide.core.GuideLayout) view.getParent();
                container.setOnClickListener(this::dismissGuide);
            }

        });
        // Every way of closing the guide ends the same way: llGuide hidden and guideHelper.remove().
        builder.setOnClickListener(this::onGuideDismiss);
        HighlightOptions config = builder.build();

        com.app.hubert.guide.core.Builder builder1 = com.app.hubert.guide.NewbieGuide.with(hostActivity);
        builder1.setLabel("deal_order_guide");
        builder1.alwaysShow(true);
        builder1.anchor(Objects.requireNonNull(getActivity()).getWindow().getDecorView());
        com.app.hubert.guide.model.GuidePage options = com.app.hubert.guide.model.GuidePage.newInstance();
        options.addHighLightWithOptions(llGuide, com.app.hubert.guide.model.HighLight.Shape.RECTANGLE, 0, 0, config);
        options.setEverywhereCancelable(false);

        builder1.addGuidePage(options);

        guideHelper = builder1.build();
        guideHelper.show();
        // The flag is saved as soon as the guide is shown, so the guide does not reappear on a
        // later visit even if it is never tapped closed.
        SharedPrefsUtil.getDefaultPreferences().edit().putBoolean("guide_deal_order", true).apply();
    }

    /**
     * The request travels as a serialized byte array under finance_flow_page_request, and
     * initViews reads it back from the same key.
     */
    public static TransactionFlowFragment newInstance(FinanceFlowPageRequest request) {
        TransactionFlowFragment fragment = new TransactionFlowFragment();
        Bundle args = new Bundle();
        args.putByteArray("finance_flow_page_request", SerializeUtil.serialize(request));
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Clears the list, the record count and all six figures so nothing from an earlier request
     * stays visible. It then sets labels and colours by flow type and starts a first-page load.
     */
    private void initTitlesAndLoad() {
        flows.clear();
        adapter.notifyDataSetChanged();
        recordCount = 0;
        // Flow type 1 shows received and receivable as separate coloured figures and may show the
        // guide once. Every other type uses plain black figures and the finance labels.
        if (request.flowType == 1) {
            if (!SharedPrefsUtil.getDefaultPreferences().getBoolean("guide_deal_order", false)) {
                llGuide.setVisibility(View.VISIBLE);
                postShowGuide();
            }
            tvTitle1.setText(getString(R.string.transaction_receipt));
            tvCurrentPeriodDebtText.setText(getString(R.string.current_period_order_debt));
            tvDateStartDebtText.setText(getString(R.string.date_start_order_debt));
            tvDateEndDebtText.setText(getString(R.string.date_end_order_debt));

            tvTitle2.setText(R.string.received_and_shoud_receive);
            tvTitle3.setText(R.string.simple_this_order_debt);
            tvReceived.setTextColor(ContextCompat.getColor(hostActivity, R.color.kpGreen));
            tvReceivable.setTextColor(ContextCompat.getColor(hostActivity, R.color.color_7F7F7F));
            tvDebt.setTextColor(ContextCompat.getColor(hostActivity, R.color.kpRed));
        } else {
            tvTitle1.setText(getString(R.string.finance));
            tvCurrentPeriodDebtText.setText(getString(R.string.current_period_debt));
            tvDateStartDebtText.setText(getString(R.string.date_start_debt));
            tvDateEndDebtText.setText(getString(R.string.date_end_debt));
            tvTitle2.setText(R.string.should_receive);
            tvTitle3.setText(R.string.receive);
            tvReceived.setTextColor(ContextCompat.getColor(hostActivity, R.color.black));
            tvReceivable.setTextColor(ContextCompat.getColor(hostActivity, R.color.black));
            tvDebt.setTextColor(ContextCompat.getColor(hostActivity, R.color.black));
        }
        tvDateStartDebt.setText("0");
        tvDateEndDebt.setText("0");
        tvCurrentPeriodDebt.setText("0");
        tvReceivable.setText("0");
        tvReceived.setText("0");
        tvDebt.setText("0");
        presenter.loadFlows(true, request);
    }

    /**
     * Runs showDealOrderGuide on the main thread 500 ms later. That method reads llGuide's bounds
     * and tvGuide's width, which stay zero until the just-shown views have been laid out.
     */
    private void postShowGuide() {
        addSubscription(EventDispatcher.getInstance().scheduleMainDelayed(this::showDealOrderGuide, 500));
    }

    /**
     * 显示日期选择菜单
     */
    private void showDatePicker() {
        // The picker's earliest date is the epoch. It opens on the current startDate and endDate,
        // which are null the first time, and offers the presets in dateRanges.
        PopupWindow datePickerPopup = DatePickerUtil.createRangePopupWithFlag(getActivity(), true, new Date(0),
                startDate, endDate, 3, dateRanges, new DatePickerUtil.DatePickerListener() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onRangeSelected(long fromTime, long toTime, String showString, int rangeType) {
                        // The local dates and the shared request are updated together before
                        // reloading, so the next picker opening and every later page load use the
                        // same range.
                        startDate = new Date(fromTime);
                        endDate = new Date(toTime);
                        request.startTime = fromTime;
                        request.endTime = toTime;
                        request.rangeType = rangeType;
                        presenter.loadFlows(true, request);
                        // The label is the preset's own name when the picker supplies one.
                        // Otherwise it is one formatted date when both ends fall on the same day,
                        // or both dates joined by the to1 string.
                        if (!TextUtils.isEmpty(showString)) {
                            tvDate.setText(showString);
                        } else if (DateUtil.isSameDay(startDate, endDate)) {
                            tvDate.setText(DateUtil.formatDate(startDate, "yyyy-MM-dd"));
                        } else {
                            String start = DateUtil.formatDate(startDate, "yyyy-MM-dd");
                            String end = DateUtil.formatDate(endDate, "yyyy-MM-dd");
                            String date = String.format(getString(R.string.to1), start, end);
                            tvDate.setText(date);
                        }
                    }

                    @Override
                    public void onDismiss() {
                        // Clears the selected state that was set on the arrow icon when the popup
                        // opened.
                        ivDate.setSelected(false);
                    }
                });

        ScreenUtil.showPopupWindow(getActivity(), llDate, datePickerPopup);
        ivDate.setSelected(true);
    }


    /**
     * Refuses when no rows are loaded. Otherwise it passes a deep copy of the request with the two
     * detail flags set, so the shared request keeps its own values, and a printFormat of 0 is
     * passed as true.
     */
    @Override
    public void printFlows(Customer customer, boolean includeDetail, boolean counteractDetail, int templateType,
            int printFormat) {
        if (flows.isEmpty()) {
            showToast(R.string.no_data_in_time_range);
            return;
        }
        FinanceFlowPageRequest fDetailPrintReq = SerializeUtil.deepCopy(request);
        fDetailPrintReq.includeDetail = includeDetail;
        fDetailPrintReq.counteractDetail = counteractDetail;
        PrintEntryActivity.startFinanceFlowPrint(hostActivity, fDetailPrintReq, customer, templateType, printFormat == 0);
    }

    @Override
    public int getDetailMode() {
        return request.flowType;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_transaction_flow;
    }

    @Override
    protected void initViews() {
        // screenWidth is inherited. The value 2 set here is passed as the second argument of every
        // formatHalfUp call in showSummary.
        screenWidth = 2;
        flows = new ArrayList<>();
        dateRanges = presenter.getDateRanges(getContext());
        // Reverses the serialization done in newInstance, reading the same key.
        request = (FinanceFlowPageRequest) SerializeUtil.deserialize(getArguments().getByteArray
                ("finance_flow_page_request"));
    }

    @Override
    protected TransactionFlowPresenter createPresenter() {
        return new TransactionFlowPresenter();
    }

    @Override
    protected void initListeners() {
        // adapter is created in initData, so this method must run after initData or its last line
        // throws a NullPointerException.
        refreshLayout.setOnLoadMoreListener(this::onRefreshList);
        llDate.setOnClickListener(this::onDateLayoutClick);
        llSort.setOnClickListener(this::onSortClick);
        adapter.setOnItemClickListener(this::onItemClick);
    }

    @Override
    protected void initData() {
        ImageLoader.getInstance().loadWithPlaceholder("user_header_img", KpApp.getAppComponent().getDataManager()
                .getCorporationManager().getCorporation().corpLogo, ivCorpLogo, R.mipmap.enterprise_default_image, R.mipmap
                .enterprise_default_image, true);
        adapter = new FinanceFlowAdapter(flows, true);
        rvReconciliation.setLayoutManager(new LinearLayoutManager(getContext()));
        rvReconciliation.setItemAnimator(new DefaultItemAnimator());
        rvReconciliation.addItemDecoration(new ListDividerDecoration(0, true));
        rvReconciliation.setAdapter(adapter);
        initSortPopup();
        // The first load runs only after the list and adapter exist, because initTitlesAndLoad
        // clears flows and notifies the adapter.
        initTitlesAndLoad();
    }

    @Override
    public void showFlowList(List<FinanceFlow> data, boolean hasMore) {
        // Stamps every item with the current flow type before the adapter sees it.
        for (FinanceFlow f : data) {
            f.itemType = request.flowType;
        }
        // The whole list is replaced by this batch rather than appended to, on both refresh and
        // load more.
        flows.clear();
        flows.addAll(data);
        adapter.notifyDataSetChanged();
        // Load more stays enabled only while hasMore is true, and the empty text reflects this
        // batch alone. Both indicators are finished because either a refresh or a load more may be
        // running.
        refreshLayout.setEnableLoadMore(hasMore);
        tvNoData.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    public void initSortPopup() {
        List<SortableOptionItem> sortOptions = presenter.getSortOptions();
        sortPopup = new SelectListPopup<>(getContext(), sortOptions);
        sortPopup.setSelectListener(this::onSortSelected);
    }

    /**
     * Decides by recordCount from the last summary, not by the loaded rows. A total of 501 shows
     * the too-many hint, 0 shows the no-data hint, and 1 to 500 open the preview with a
     * deep-copied request.
     */
    @Override
    public void exportFlows(Customer customer, boolean includeDetail, String counteractType,
            boolean saveToDevice, boolean counteractDetail, int shareSize) {
        if (recordCount > 500) {
            showToast(R.string.finance_flow_share_more_hint2);
        } else if (recordCount == 0) {
            showToast(R.string.finance_flow_share_no_data_hint);
        } else {
            FinanceFlowPageRequest req = SerializeUtil.deepCopy(request);
            req.includeDetail = includeDetail;
            req.counteractDetail = counteractDetail;
            FinancePreviewTemplateActivity.launchForCustomer(getActivity(), req,
                    customer, counteractType, saveToDevice, shareSize);
        }
    }

    @Override
    public void stopRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    @Override
    public void showSummary(double beginDebt, double endDebt, double timeDebt, double duringPaid, double duringPay,
            int total) {

        // total feeds the export limits checked in exportFlows.
        recordCount = total;
        tvDateStartDebt.setText(NumberFormatUtil.formatHalfUp(beginDebt, screenWidth));
        tvDateEndDebt.setText(NumberFormatUtil.formatHalfUp(endDebt, screenWidth));
        tvCurrentPeriodDebt.setText(NumberFormatUtil.formatHalfUp(timeDebt, screenWidth));
        if (request.flowType == 1) {
            // 应收、实收、本期欠款分别展示
            tvReceivable.setText(NumberFormatUtil.formatHalfUp(duringPay, screenWidth));
            tvReceived.setVisibility(View.VISIBLE);
            tvReceived.setText(NumberFormatUtil.formatHalfUp(duringPaid, screenWidth));
            tvDebt.setText(NumberFormatUtil.formatHalfUp(timeDebt, screenWidth));
        } else {
            // 应收、欠款展示
            tvReceivable.setText(NumberFormatUtil.formatHalfUp(duringPay, screenWidth));
            tvReceived.setVisibility(View.GONE);
            // Here the third column, titled with R.string.receive in initTitlesAndLoad, shows
            // duringPaid, and timeDebt appears only in the period figure above.
            tvDebt.setText(NumberFormatUtil.formatHalfUp(duringPaid, screenWidth));
        }
    }
}
