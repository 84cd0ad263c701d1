/*
 * Shows a customer's paged finance flow list with a debt summary, and lets the user filter it by
 * date range, sort direction and flow type. The page request arrives serialized in the fragment
 * arguments. Each filter handler changes that one shared request and asks the presenter to load
 * again. The presenter answers through showFlowList and showSummary, which fill the list and the
 * totals. Exporting is gated by the count stored in showSummary and printing by the loaded list,
 * and both pass a deep copy of the request to another screen. When flowType is 1, a one-time
 * highlight guide is shown, and the "guide_deal_order" preference records that it has run.
 */
package com.cytatix.operator.biz.customer.financeflow;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.hubert.guide.model.HighlightOptions;
import com.app.hubert.guide.model.RelativeGuide;

import com.cytatix.operator.base.BaseMvpBindingFragment;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.more.fund.flowdetail.FlowDetailActivity;
import com.cytatix.operator.biz.order.OrderDetailActivity;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.biz.print.template.FinancePreviewTemplateActivity;
import com.cytatix.operator.databinding.FragmentFinanceFlowBinding;
import com.cytatix.operator.image.SortableOptionItem;
import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.remote.model.request.FinanceFlowPageRequest;
import com.cytatix.operator.utils.DatePickerUtil;
import com.cytatix.operator.utils.SharedPrefsUtil;
import com.cytatix.operator.utils.ScreenUtil;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.widget.BottomFlowDetailDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.popwindow.SelectListPopup;
import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * Acts as the presenter's view, as the adapter's click listener for order numbers and amounts, and
 * as the host activity's FlowView for print, export and detail-mode requests.
 */
public class FinanceFlowFragment extends BaseMvpBindingFragment<FragmentFinanceFlowBinding,
    TransactionFlowPresenter> implements TransactionFlowView, FinanceFlowAdapter.OnFlowClickListener,
    FinanceFlowActivity.FlowView {

  private FinanceFlowAdapter adapter;
  /**
   * Total number of flows last reported by the presenter in showSummary. reloadData resets it to
   * 0, and exportFlows reads it to allow or refuse an export.
   */
  private int flowCount = 0;
  /**
   * The single request object shared by all filters and loads. Handlers change it in place, so
   * each new load carries every filter chosen so far.
   */
  private FinanceFlowPageRequest pageRequest;
  /**
   * Backing list handed to the adapter. It is cleared and refilled in place, never replaced, so
   * the adapter keeps seeing the same instance.
   */
  private List<FinanceFlow> flows;
  private SelectListPopup<SortableOptionItem> sortPopup;
  private SelectListPopup<SortableOptionItem> flowTypePopup;

  private List<DatePickerUtil.DateOption> dateRanges;
  /**
   * Hold the currently chosen range, and are passed back into the date picker so it reopens on
   * that range. Both are null until the user picks a range.
   */
  private Date startDate = null;
  private Date endDate = null;
  private com.app.hubert.guide.core.Controller guide;
  private Bitmap bitmap;


  @Override
  protected void beforeInitViews() {
    // screenWidth, an inherited field, is set to 2 here and later passed as the second argument to
    // every formatHalfUp call in showSummary.
    screenWidth = 2;
    flows = new ArrayList<>();
    // The arguments must come from newInstance. Otherwise getArguments() or the byte array is null
    // and this step fails.
    pageRequest = (FinanceFlowPageRequest) SerializeUtil
        .deserialize(getArguments().getByteArray("finance_flow_page_request"));
    // Clears any flow-type filter carried in with the request, so the first load is unfiltered and
    // matches the flow-type popup before a choice is made.
    pageRequest.searchFlowType = null;
  }

  @Override
  protected FragmentFinanceFlowBinding createBinding(LayoutInflater inflater,
      @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return FragmentFinanceFlowBinding.inflate(inflater, container, false);
  }

  @Override
  protected void initListeners() {
    binding.refreshLayout.setOnLoadMoreListener(this::onRefresh);
    binding.dateFilter.setOnClickListener(this::onDateClick);
    binding.sortFilter.setOnClickListener(this::onSortClick);
    binding.flowTypeFilter.setOnClickListener(this::onFlowTypeClick);
    // Relies on adapter already having been created in initViews. If it has not, this call throws
    // a NullPointerException.
    adapter.setClickListener(this);
  }

  @Override
  protected void initViews() {
    // Fetched once and reused by every date picker opened later.
    dateRanges = presenter.getDateRanges(getContext());
    ImageLoader.getInstance().loadWithPlaceholder("user_header_img", KpApp
          .getAppComponent().getDataManager().getCorporationManager().getCorporation().corpLogo,
          binding.ivCorpLogo,
          R.mipmap.enterprise_default_image, R.mipmap.enterprise_default_image, true);
    adapter = new FinanceFlowAdapter(flows, true);
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
    ListDividerDecoration itemDecoration = new ListDividerDecoration(0,
        true);
    binding.recyclerView.addItemDecoration(itemDecoration);
    binding.recyclerView.setAdapter(adapter);

    // The popups are built before the first load so the filter controls work as soon as data is
    // requested.
    initSortPopup();
    initFlowTypePopup();
    reloadData();
  }

  @Override
  public boolean needsInjection() {
    return false;
  }

  /**
   * Resets the list, count and all five totals to "0" before the first-page load, so values from
   * an earlier load are not left showing. Labels and colours depend on whether flowType is 1.
   */
  private void reloadData() {
    flows.clear();
    adapter.notifyDataSetChanged();

    flowCount = 0;

    if (pageRequest.flowType == 1) {
      // The guide appears only while the preference is still false. showDealOrderGuide sets it to
      // true as soon as the guide is shown.
      if (!SharedPrefsUtil.getDefaultPreferences().getBoolean("guide_deal_order", false)) {
        binding.guideAnchor.setVisibility(View.VISIBLE);
        scheduleDealOrderGuide();
      }

      binding.tvCurrentDebtLabel.setText(getString(R.string.current_period_order_debt));
      binding.tvStartDebtLabel.setText(getString(R.string.date_start_order_debt));
      binding.tvEndDebtLabel.setText(getString(R.string.date_end_order_debt));
      binding.tvReceivableAmount.setTextColor(ContextCompat.getColor(activity,
            R.color.color_7F7F7F));
      binding.tvPaidAmount.setTextColor(ContextCompat.getColor(activity,
            R.color.kpRed));
    } else {
      binding.tvCurrentDebtLabel.setText(getString(R.string.current_period_debt));
      binding.tvStartDebtLabel.setText(getString(R.string.date_start_debt));
      binding.tvEndDebtLabel.setText(getString(R.string.date_end_debt));
      binding.tvReceivableAmount.setTextColor(ContextCompat.getColor(activity,
            com.jxccp.ui.R.color.white));
      binding.tvPaidAmount.setTextColor(ContextCompat.getColor(activity,
            com.jxccp.ui.R.color.white));
    }

    binding.tvStartDebt.setText("0");
    binding.tvEndDebt.setText("0");
    binding.tvCurrentDebt.setText("0");
    binding.tvReceivableAmount.setText("0");
    binding.tvPaidAmount.setText("0");

    presenter.loadFlows(true, pageRequest);
  }

  private void scheduleDealOrderGuide() {
    // The 500 ms delay lets the anchor made visible just above be laid out before it is
    // highlighted. Adding the task as a subscription ties it to the fragment's own subscriptions.
    addSubscription(EventDispatcher.getInstance().scheduleMainDelayed(() -> showDealOrderGuide(), 500L));
  }

  /**
   * Bound as the load-more listener. It passes false so the presenter loads the next page rather
   * than starting over.
   */
  private void onRefresh(RefreshLayout refreshLayout) {
    presenter.loadFlows(false, pageRequest);
  }

  private void onDateClick(View view) {
    showDatePicker();
  }

  private void onSortClick(View view) {
    sortPopup.show(getActivity(), binding.sortFilter);
  }

  private void onFlowTypeClick(View view) {
    flowTypePopup.show(getActivity(), binding.flowTypeFilter);
  }

  private void showDatePicker() {
    DatePickerUtil.DatePickerListener listener = new DatePickerUtil.DatePickerListener() {
      @Override
      @SuppressLint("SetTextI18n")
      public void onRangeSelected(long start, long end, String text, int rangeType) {
        startDate = new Date(start);
        endDate = new Date(end);

        // The new range is written into the shared request before loading, so the range also stays
        // in force for later sort, type and paging loads.
        pageRequest.startTime = start;
        pageRequest.endTime = end;
        pageRequest.rangeType = rangeType;

        presenter.loadFlows(true, pageRequest);

        // The label uses the picker's own text if it gives one. Otherwise it shows a single date
        // when start and end fall on the same day, for example 2 ms apart on one day. A multi-day
        // range is shown as two yyyy-MM-dd dates joined by the to1 format string.
        if (!TextUtils.isEmpty(text)) {
          binding.tvDateRange.setText(text);
        } else if (DateUtil.isSameDay(startDate, endDate)) {
          binding.tvDateRange.setText(DateUtil.formatDate(startDate, "yyyy-MM-dd"));
        } else {
          String startTimeString = DateUtil.formatDate(startDate, "yyyy-MM-dd");
          String endTimeString = DateUtil.formatDate(endDate, "yyyy-MM-dd");
          String toStr = String.format(getString(R.string.to1), startTimeString, endTimeString);
          binding.tvDateRange.setText(toStr);
        }
      }

      @Override
      public void onDismiss() {
        // Clears the indicator's selected state that showDatePicker sets when the popup opens.
        binding.dateIndicator.setSelected(false);
      }
    };

    PopupWindow popupWindow = DatePickerUtil.createRangePopupWithFlag(getActivity(),
        true, new Date(0L), startDate, endDate, 3, dateRanges, listener);
    ScreenUtil.showPopupWindow(getActivity(), binding.dateFilter, popupWindow);
    binding.dateIndicator.setSelected(true);
  }

  public static FinanceFlowFragment newInstance(FinanceFlowPageRequest pageRequest) {
    FinanceFlowFragment fragment = new FinanceFlowFragment();
    Bundle args = new Bundle();
    // Serialized under the same key that beforeInitViews reads back.
    args.putByteArray("finance_flow_page_request", SerializeUtil.serialize(pageRequest));
    fragment.setArguments(args);
    return fragment;
  }

  // 打印
  @Override
  public void printFlows(Customer customer, boolean includeDetail, boolean includeCounteractItem,
      int mixType, int printFlag) {
    // Checks the loaded list, not flowCount, so an empty current result is refused even if a total
    // was reported.
    if (flows.isEmpty()) {
      showToast(R.string.no_data_in_time_range);
      return;
    }

    // A deep copy keeps the print-only detail flags out of the shared request that later loads
    // reuse.
    FinanceFlowPageRequest pageRequest = SerializeUtil.deepCopy(this.pageRequest);
    pageRequest.includeDetail = includeDetail;
    pageRequest.counteractDetail = includeCounteractItem;
    PrintEntryActivity
        .startFinanceFlowPrint(activity, pageRequest, customer, mixType, printFlag == 0);
  }

  @Override
  public void exportFlows(Customer customer, boolean includeDetail, String shareTitle,
      boolean isCustomer, boolean includeCounteractItem, int mixType) {
    // Allows an export only when 1 to 500 flows were reported. A count of 501 shows the too-many
    // hint, 0 shows the no-data hint, and 500 goes through to the preview.
    if (flowCount > 500) {
      showToast(R.string.finance_flow_share_more_hint2);
    } else if (flowCount == 0) {
      showToast(R.string.finance_flow_share_no_data_hint);
    } else {
      FinanceFlowPageRequest clipRequest = SerializeUtil.deepCopy(pageRequest);
      clipRequest.includeDetail = includeDetail;
      clipRequest.counteractDetail = includeCounteractItem;
      FinancePreviewTemplateActivity
          .launchForCustomer(getActivity(), clipRequest, customer, shareTitle, isCustomer, mixType);
    }
  }

  @Override
  public void showSummary(double startDebt, double endDebt, double currentDebt,
      double paidAmount, double receivableAmount, int flowCount) {
    // Stored for exportFlows. Each amount is formatted with formatHalfUp.
    this.flowCount = flowCount;
    binding.tvStartDebt.setText(NumberFormatUtil.formatHalfUp(startDebt, screenWidth));
    binding.tvEndDebt.setText(NumberFormatUtil.formatHalfUp(endDebt, screenWidth));
    binding.tvCurrentDebt.setText(NumberFormatUtil.formatHalfUp(currentDebt, screenWidth));

    if (pageRequest.flowType == 1) {
      binding.tvReceivableAmount.setText(NumberFormatUtil.formatHalfUp(receivableAmount, screenWidth));
      binding.tvPaidAmount.setText(NumberFormatUtil.formatHalfUp(currentDebt, screenWidth));
    } else {
      binding.tvReceivableAmount.setText(NumberFormatUtil.formatHalfUp(receivableAmount, screenWidth));
      binding.tvPaidAmount.setText(NumberFormatUtil.formatHalfUp(paidAmount, screenWidth));
    }
  }

  @Override
  public int getDetailMode() {
    return pageRequest.flowType;
  }

  @Override
  public void showFlowList(List<FinanceFlow> flowList, boolean isLastPage) {
    for (FinanceFlow flow : flowList) {
      // Stamps each item with the current flowType before it reaches the adapter.
      flow.itemType = pageRequest.flowType;
    }

    // Scrolls back to the top because the list content is fully replaced, not appended.
    binding.recyclerView.scrollToPosition(0);
    flows.clear();
    flows.addAll(flowList);
    adapter.notifyDataSetChanged();

    binding.refreshLayout.setEnableLoadMore(isLastPage);
    binding.emptyView.setVisibility(flowList.isEmpty() ? View.VISIBLE : View.GONE);
    // Both refresh and load-more indicators are finished, since this method answers either kind of
    // request.
    binding.refreshLayout.finishRefresh();
    binding.refreshLayout.finishLoadMore();

    binding.loadMoreHint.setVisibility(isLastPage ? View.GONE : View.VISIBLE);
  }

  private void onFlowTypeSelected(int position, SortableOptionItem selectableItem) {
    binding.tvFlowType.setText(selectableItem.getTitle());
    // The option's badge becomes the server-side type filter, and the load restarts from the first
    // page.
    pageRequest.searchFlowType = selectableItem.getBadge();
    presenter.loadFlows(true, pageRequest);
  }

  @Override
  protected TransactionFlowPresenter createPresenter() {
    return new TransactionFlowPresenter();
  }

  public void initFlowTypePopup() {
    List<SortableOptionItem> data = presenter.getFlowTypeFilters();
    flowTypePopup = new SelectListPopup<>(getContext(), data);
    flowTypePopup.setSelectListener((int position, SortableOptionItem item) -> onFlowTypeSelected(position, item));
  }


  public void initSortPopup() {
    List<SortableOptionItem> data = presenter.getSortOptions();
    sortPopup = new SelectListPopup<>(getContext(), data);
    sortPopup.setSelectListener((int position, SortableOptionItem item) -> onSortSelected(position, item));
  }

  private void onSortSelected(int position, SortableOptionItem selectableItem) {
    binding.tvSort.setText(selectableItem.getTitle());
    // A subtitle of exactly "ASC" gives 1. Any other value, including null, gives 0.
    pageRequest.sortDirection = "ASC".equals(selectableItem.getSubtitle()) ? 1 : 0; //排序规则
    presenter.loadFlows(true, pageRequest);
  }

  @Override
  public void onOrderNoClick(FinanceFlow flow) {
    // A nonzero orderId opens the order detail. Otherwise a flow with a non-empty financeId and
    // financeType above 100, or a custom flow type, opens the flow detail. For example, orderId 0
    // with financeType 101 opens the flow detail, while financeType 100 opens nothing unless the
    // flow type is custom.
    if (flow.orderId != 0L) {
      Intent intent = new Intent(activity, OrderDetailActivity.class);
      intent.putExtra("from_type", 41);
      intent.putExtra("order_id", flow.orderId);
      startActivity(intent);
    } else if ((!TextUtils.isEmpty(flow.financeId) && flow.financeType > 100) || flow.isCustomFlowType()) {
      Intent intent = new Intent(activity, FlowDetailActivity.class);
      intent.putExtra("finance_id", flow.financeId);
      startActivity(intent);
    }
  }

  @Override
  public void onAmountClick(FinanceFlow flow) {
    // The null check comes first because mixType is a boxed value; comparing a null with 1 would
    // throw on unboxing. The dialog opens only when the list of detail rows is non-empty.
    if (flow.mixType != null && flow.mixType == 1 && flow.detailFlow != null &&
        flow.detailFlow.size() > 0) {
      new BottomFlowDetailDialog<>(getActivity(),
          getString(R.string.flow_detail_title), flow.detailFlow).showDialog();
    }
  }

  @Override
  public void stopRefresh() {
    binding.refreshLayout.finishRefresh();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // 销毁bitmap
    if (bitmap != null && !bitmap.isRecycled()) {
      bitmap.recycle();
    }
  }

  private void onGuideSkip(View view) {
    // Hides the highlight anchor together with the guide so it does not stay visible after the
    // guide is gone.
    binding.guideAnchor.setVisibility(View.GONE);
    guide.remove();
  }

  private void showDealOrderGuide() {
    HighlightOptions.Builder configBuilder = new HighlightOptions.Builder();
    configBuilder.setRelativeGuide(new RelativeGuide(R.layout.layout_of_deal_order_guide,
        Gravity.BOTTOM, -getResources().getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_11)) {
      private void onSkipClick(View view) {
        binding.guideAnchor.setVisibility(View.GONE);
        guide.remove();
      }

      private void onKnowClick(View view) {
        SharedPrefsUtil.getDefaultPreferences().edit()
            .putBoolean("guide_deal_order", true)
            .apply();

        binding.guideAnchor.setVisibility(View.GONE);
        guide.remove();
      }

      private void bindParentClick(View v) {
        ((com.app.hubert.guide.core.GuideLayout) v.getParent()).setOnClickListener(v1 -> onSkipClick(v1));
      }

      @Override
      protected void onLayoutInflated(View view) {
        TextView tvKnow = view.findViewById(R.id.tv_setting_guide_know);
        // This no-op listener consumes taps on the guide's own content, so they do not fall
        // through to the parent's skip handler.
        view.setOnClickListener(v -> {});
        tvKnow.setOnClickListener(v -> onKnowClick(v));

        // The parent is bound 300 ms later, not here. bindParentClick casts the parent to
        // GuideLayout, so by then the view must already sit inside one.
        addSubscription(EventDispatcher.getInstance()
            .scheduleMainDelayed(() -> bindParentClick(view), 300L));
      }

      @Override
      protected void offsetMargin(RelativeGuide.MarginInfo offset, ViewGroup parent, View itemView) {
        super.offsetMargin(offset, parent, itemView);
        // Places the guide just below the highlighted rectangle plus the guide's padding, then
        // aligns it from the right edge. For example, a 1080 px screen, dp_150 resolving to 450 px
        // and an align view 100 px wide give a left margin of 530.
        offset.topMargin = (int) (highLight.getRectF(parent).bottom + padding);
        int screenWidth = com.app.hubert.guide.util.ScreenUtils.getScreenWidth(Objects.requireNonNull(getActivity()));
        offset.leftMargin = screenWidth - getResources().getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_150)
            - binding.guideAlignView.getWidth();
      }
    });

    configBuilder.setOnClickListener(this::onGuideSkip);
    HighlightOptions guideConfig = configBuilder.build();
    com.app.hubert.guide.core.Builder guideBuilder = com.app.hubert.guide.NewbieGuide.with(activity);
    guideBuilder.setLabel("deal_order_guide");
    // alwaysShow makes the library display the guide every time it is asked. Showing it only once
    // is handled by the preference check in reloadData.
    guideBuilder.alwaysShow(true);
    guideBuilder.anchor(Objects.requireNonNull(getActivity()).getWindow().getDecorView());

    com.app.hubert.guide.model.GuidePage highlightOptions = com.app.hubert.guide.model.GuidePage.newInstance();
    highlightOptions.addHighLightWithOptions(binding.guideAnchor, com.app.hubert.guide.model.HighLight.Shape.RECTANGLE, 0, 0, guideConfig);
    // Taps outside the highlight do not dismiss the guide. It closes only through the skip or know
    // actions.
    highlightOptions.setEverywhereCancelable(false);
    guideBuilder.addGuidePage(highlightOptions);

    guide = guideBuilder.build();
    guide.show();
    // The preference is set as soon as the guide is shown, so the guide never appears again, even
    // if it was skipped rather than acknowledged.
    SharedPrefsUtil.getDefaultPreferences().edit()
        .putBoolean("guide_deal_order", true)
        .apply();
  }
}
