/*
 * Drives the revert-product list: staff, date-range, category and keyword filters all write into
 * one shared BatchProductPageReq, and each change asks the presenter for a fresh first page, which
 * returns through showProducts. Selection has two modes held in the adapter: with the all-select
 * box unchecked the stored ids are the chosen products, with it checked they are the excluded
 * ones, so the shown count is derived from the totalCount of the last load. Submitting sends a
 * deep copy of the request carrying either productIds or excludeIds to the presenter. Staff
 * options arrive through setStaffList with an "all" entry put first.
 */
package com.cytatix.operator.biz.more.setting.moresetting.revertProduct;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.BasePerfectFragment;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.model.CategoryView;
import com.cytatix.operator.model.MutexItem;
import com.cytatix.operator.model.SelectableItem;
import com.cytatix.operator.pojo.BatchProductPageReq;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.ProductRecycle;
import com.cytatix.operator.pojo.ProductSearchCategoryList;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.utils.DatePickerUtil;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.ScreenUtil;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.StatisticsUtils;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.popwindow.SelectListPopup;
import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RevertProductFragment extends BasePerfectFragment<RevertProductPresenter> implements CategoryView {

    @BindView(R.id.tv_staff_name)
    TextView tvStaffName;
    @BindView(R.id.tv_single)
    TextView tvSingle;
    @BindView(R.id.tv_date1)
    TextView tvDate1;
    @BindView(R.id.tv_date2)
    TextView tvDate2;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ptr_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.cb_all_select)
    CheckBox cbAllSelect;
    @BindView(R.id.tv_select_count)
    TextView tvSelectCount;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    /**
     * Shared query state mutated by every filter and reused for refresh and load-more; it is
     * created in initViews, so that must run before initData or any filter callback.
     */
    private BatchProductPageReq request;
    private RevertProductAdapter adapter;

    private Date startDate, endDate;
    private List<DatePickerUtil.DateOption> dateOptions;

    private List<Staff> staffList = new ArrayList<>();
    private Staff selectedStaff;
    private SelectListPopup staffPopup;
    private Category selectedCategory;

    /**
     * Total reported by the last showProducts; used for the select-all count and to detect that
     * every product was excluded.
     */
    private int totalCount;
    private boolean hasMore;
    /**
     * Set through setSearching; when true, initData skips its own first page load.
     */
    private boolean firstLoadDone;

    /**
     * Unchecking the box fires onAllSelectChanged only if it was checked, so setAllSelection is
     * also called directly to reset the state in every case.
     */
    private void resetSelection() {
        cbAllSelect.setChecked(false);
        setAllSelection(false);
    }

    /**
     * Clears every category-dependent field, then sets at most one of them from the id and returns
     * the same request, mutated in place. Ids above 100 are real categories: id 205 gives category
     * 1 and categoryIds [205]. Id -1 is copied into category; -2 and -3 set stockStatus to -1 and
     * 1; 0 sets closeFlag 1; 1 and 2 set openFlag 1 and 2; 64 sets combineType 2. Any other id up
     * to 100, or a null category, leaves them all at zero.
     */
    private BatchProductPageReq applyCategory(Category category) {
        request.categoryIds.clear();
        request.category = 0;
        request.openFlag = 0;
        request.closeFlag = 0;
        request.stockStatus = 0;
        request.combineType = 0;

        if (category != null) {
            // ids of 100 and below stand for built-in filters rather than real categories
            if (category.categoryId > 100L) {
                request.category = 1;
                request.categoryIds.add(category.categoryId);
            } else if (category.categoryId == -1L) {
                request.category = category.categoryId;
            } else {
                switch ((int) category.categoryId) {
                    case (int) -2L:
                        request.stockStatus = -1;
                        break;
                    case (int) -3L:
                        request.stockStatus = 1;
                        break;
                    case (int) 0:
                        request.closeFlag = 1;
                        break;
                    case (int) 1L:
                        request.openFlag = 1;
                        break;
                    case (int) 2L:
                        request.openFlag = 2;
                        break;
                    case (int) 64:
                        request.combineType = 2;
                        break;
                }
            }
        }
        return request;
    }

    /**
     * Preset range options handed to the date picker; built once in initViews.
     */
    private List<DatePickerUtil.DateOption> createDateOptions() {
        List<DatePickerUtil.DateOption> dateOptions = new ArrayList<>();
        dateOptions.add(new DatePickerUtil.DateOption(getString(R.string.today), false, 2));
        dateOptions.add(new DatePickerUtil.DateOption(getString(R.string.this_month), false, 4));
        dateOptions.add(new DatePickerUtil.DateOption(getString(R.string.season), false, 6));
        dateOptions.add(new DatePickerUtil.DateOption(getString(R.string.this_year), false, 8));
        return dateOptions;
    }

    private void onAllSelectChanged(CompoundButton buttonView, boolean checked) {
        setAllSelection(checked);
    }

    /**
     * Toggles the tapped product's id. In select-all mode the stored ids are exclusions, so the
     * count is totalCount minus them: 30 products with 2 tapped shows 28.
     */
    private void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        ProductRecycle item = this.adapter.getItem(position);
        if (item != null) {
            if (this.adapter.getSelectedIds().get(item.productId) == null) {
                this.adapter.getSelectedIds().put(item.productId, item.productId);
            } else {
                this.adapter.getSelectedIds().remove(item.productId);
            }
            int selectedCount = this.adapter.getSelectedIds().size();
            updateSelectCount(cbAllSelect.isChecked() ? totalCount - selectedCount : selectedCount);
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        presenter.loadPage(request, true);
    }

    /**
     * Requests the next page only when the last load reported more; otherwise no request is made.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        if (hasMore) {
            presenter.loadPage(request, false);
        } else {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Position 0 is the "all" entry that setStaffList puts first, so the label falls back to the
     * placeholder text. The request then takes the chosen entry's staffId, or 0 when there is
     * none.
     */
    private void onStaffSelected(int position, SelectableItem item) {
        selectedStaff = (Staff) item;
        if (position == 0) {
            tvStaffName.setText(R.string.select_del_follow);
        } else {
            tvStaffName.setText(item.getTitle());
        }
        resetSelection();
        request.staffId = selectedStaff != null ? selectedStaff.staffId : 0;
        presenter.loadPage(request, true);
    }

    private void initRefresh() {
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    /**
     * Opens the range picker under the filter bar, starting from the previous range or from now if
     * none was picked. On a choice, a non-empty dateDesc is shown as one label, otherwise both
     * dates as yyyy-MM-dd; then the selection is reset and the first page reloaded with the times
     * in milliseconds.
     */
    private void showDatePicker() {
        Date startDate = this.startDate == null ? new Date() : this.startDate;
        Date endDate = this.endDate == null ? new Date() : this.endDate;
        PopupWindow window = DatePickerUtil.createRangePopupWithFlag(getActivity(), true, new Date(0), startDate, endDate, 5, dateOptions, new DatePickerUtil.DatePickerListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onRangeSelected(long start, long end, String dateDesc, int nearDateType) {
                RevertProductFragment.this.startDate = new Date(start);
                RevertProductFragment.this.endDate = new Date(end);

                if (!TextUtils.isEmpty(dateDesc)) {
                    tvSingle.setVisibility(View.VISIBLE);
                    tvDate1.setVisibility(View.GONE);
                    tvDate2.setVisibility(View.GONE);
                    tvSingle.setText(dateDesc);
                } else {
                    tvSingle.setVisibility(View.GONE);
                    tvDate1.setVisibility(View.VISIBLE);
                    tvDate2.setVisibility(View.VISIBLE);
                    tvDate1.setText(DateUtil.formatDate(RevertProductFragment.this.startDate, "yyyy-MM-dd"));
                    tvDate2.setText(DateUtil.formatDate(RevertProductFragment.this.endDate, "yyyy-MM-dd"));
                }
                resetSelection();
                request.startTime = RevertProductFragment.this.startDate != null ? RevertProductFragment.this.startDate.getTime() : 0;
                request.endTime = RevertProductFragment.this.endDate != null ? RevertProductFragment.this.endDate.getTime() : 0;
                presenter.loadPage(request, true);
            }

            @Override
            public void onDismiss() {

            }
        });
        ScreenUtil.showPopupWindow(getActivity(), llFilter, window);
    }

    /**
     * With no staff loaded yet it only asks the presenter to load them instead of showing
     * anything. The popup is built once over staffList and then reused.
     */
    private void showStaffPopup() {
        if (staffList.isEmpty()) {
            presenter.loadStaffs(true);
        } else {
            if (staffPopup == null) {
                staffPopup = new SelectListPopup<>(getActivity(), staffList);
                staffPopup.setSelectListener(this::onStaffSelected);
            }
            staffPopup.show(getActivity(), llFilter);
        }
    }

    /**
     * Redraws all rows so checkmarks follow the selection, then shows the count; a count below 1
     * gives the confirm button the plain colour instead of the red selector.
     */
    private void updateSelectCount(int count) {
        adapter.notifyDataSetChanged();
        tvSelectCount.setText(String.valueOf(count));
        tvSure.setBackgroundResource(count < 1 ? R.color.color_FECF83 : R.drawable.selector_red);
    }

    /**
     * Clearing first is needed because stored ids flip meaning between modes; kept ids would
     * otherwise turn from chosen into excluded. Select-all starts with totalCount chosen.
     */
    private void setAllSelection(boolean checked) {
        adapter.getSelectedIds().clear();
        adapter.setAllSelected(checked);
        updateSelectCount(checked ? totalCount : 0);
    }

    /**
     * Rejects an empty choice: nothing picked in normal mode, or every product excluded in
     * select-all mode, where ids.size() equals totalCount. The request is deep-copied so
     * productIds, excludeIds and region never enter the shared request used by later page loads;
     * region 0 carries picked ids, region 1 carries exclusions.
     */
    private void submit() {
        List<Long> ids = new ArrayList<>();
        for (int i = 0, size = adapter.getSelectedIds().size(); i < size; i++) {
            ids.add(adapter.getSelectedIds().valueAt(i));
        }

        if ((!cbAllSelect.isChecked() && ids.size() == 0) || (cbAllSelect.isChecked() && totalCount == ids.size())) {
            showToast(R.string.choose_product);
            return;
        }
        BatchProductPageReq copy = SerializeUtil.deepCopy(request);

        if (!cbAllSelect.isChecked()) {
            copy.productIds = ids;
            copy.region = 0;
        } else {
            copy.excludeIds = ids;
            copy.region = 1;
        }
        presenter.loadProducts(copy);
    }

    @Override
    public Category getCategory() {
        return selectedCategory;
    }

    @Override
    public void setMenuItems(List<MutexItem> menuItemList) {
        List<String> list = new ArrayList<>();
        if (menuItemList != null) {
            for (MutexItem item : menuItemList) {
                list.add(((ProductSearchCategoryList.ProductSearchKey) item).searchKey);
            }
        }
        request.searchKey = list;
    }

    @Override
    protected void initViews() {
        dateOptions = createDateOptions();
        request = new BatchProductPageReq();
    }

    @Override
    protected void initListeners() {
        cbAllSelect.setOnCheckedChangeListener(this::onAllSelectChanged);
        adapter.setOnItemClickListener(this::onItemClick);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_revert_product;
    }

    @Override
    protected RevertProductPresenter createPresenter() {
        return new RevertProductPresenter();
    }

    @Override
    protected void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        // The adapter is created here, so initListeners, which attaches listeners to it, depends
        // on this having run first.
        adapter = new RevertProductAdapter();
        recyclerView.setAdapter(adapter);

        initRefresh();
        presenter.loadStaffs(false);
        // Skipped when setSearching has already marked a first load as done.
        if (!firstLoadDone) {
            presenter.loadPage(request, true);
        }
    }

    @Override
    public void setKeyword(String keyword) {
        // The same text goes to the adapter for highlighting; unlike the other filters, the
        // selection is not reset here.
        request.searchText = keyword;
        adapter.setKeyword(keyword);
        presenter.loadPage(request, true);
    }

    /**
     * Resets the selection and reports a statistics hook for the page.
     */
    public void trackPageView() {
        resetSelection();
        StatisticsUtils.reserveHook("Set_More_Goodsrecovery");
    }

    @Override
    public void setSearching(boolean firstLoad) {
        this.firstLoadDone = firstLoad;
    }

    public void finishRefresh() {
        // Ends both indicators with no delay, whichever of refresh or load-more started the
        // request.
        refreshLayout.finishLoadMore(0);
        refreshLayout.finishRefresh(0);
    }

    @Override
    public void clear() {
        request.searchText = "";
        adapter.setKeyword("");
        presenter.loadPage(request, true);
    }

    @Override
    public void setCategory(Category category) {
        selectedCategory = category;

        // Selection is reset before the query changes so stored ids never refer to an earlier
        // result set.
        resetSelection();
        request = applyCategory(category);
        presenter.loadPage(request, true);
    }

    /**
     * Stores hasMore and totalCount for load-more and selection counting, shows either the list
     * with its bottom bar or the empty view, then replaces the adapter's rows.
     */
    public void showProducts(List<ProductRecycle> data, boolean hasMore, int totalCount) {
        this.hasMore = hasMore;
        this.totalCount = totalCount;
        refreshLayout.setEnableLoadMore(hasMore);
        if (data != null && data.size() > 0) {
            llEmpty.setVisibility(View.GONE);
            llBottom.setVisibility(View.VISIBLE);
        } else {
            llBottom.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
        }
        finishRefresh();
        adapter.setNewData(data);
    }

    /**
     * Inserts an "all" entry at index 0 of the passed list itself, marks it chosen and makes it
     * the current staff, then refills staffList in place so a popup already built over it keeps
     * the same list object.
     */
    public void setStaffList(List<Staff> staffList) {
        Staff all = LocalManager.getInstance().createStaff();
        all.staffName = hostActivity.getString(R.string.all);
        all.choose = true;
        staffList.add(0, all);
        selectedStaff = all;

        this.staffList.clear();
        this.staffList.addAll(staffList);
    }

    @OnClick({R.id.tv_sure, R.id.rl_filter_staff, R.id.rl_filter_date, R.id.ll_all_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                submit();
                break;
            case R.id.rl_filter_staff:
                showStaffPopup();
                break;
            case R.id.rl_filter_date:
                showDatePicker();
                break;
            case R.id.ll_all_select:
                // Toggling the box fires onAllSelectChanged through its listener.
                cbAllSelect.setChecked(!cbAllSelect.isChecked());
                break;
        }
    }


}
