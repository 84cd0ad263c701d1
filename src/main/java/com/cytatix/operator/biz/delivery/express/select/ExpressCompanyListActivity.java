/*
 * Lets the user pick an express company from a searchable, paged list and returns the pick to the
 * caller as a serialized ExpressInfo under the result key "express". initData builds the list and
 * the tip animation. initListeners then wires search, refresh and load-more to the presenter, asks
 * for the commonly used companies and starts the first refresh. The presenter answers through
 * showExpressList and showCommonlyUsedExpress; the second builds a dialog that hides the tip while
 * it is shown and shows it again on dismiss. Tapping a type 1 row, or any entry in that dialog,
 * finishes the activity with RESULT_OK.
 */
package com.cytatix.operator.biz.delivery.express.select;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.pojo.ExpressInfo;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.view.animation.TransientBuilder;
import com.cytatix.operator.view.animation.TransientHandle;
import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.MiddleListDialog;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import javax.inject.Inject;

public class ExpressCompanyListActivity extends BasePerfectActivity<ExpressCompanyListPresenter> implements ExpressCompanyListView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Filled by ExpressCompanyListActivityInjector; createPresenter hands this same instance back,
     * so injection has to happen before the presenter is created.
     */
    @Inject
    ExpressCompanyListPresenterImpl presenterImpl;
    @BindView(R.id.ptr_layout)
    SmartRefreshLayout ptrLayout;
    @BindView(R.id.cet_search)
    ClearableEditText cetSearch;
    @BindView(R.id.tv_commonly_used_express)
    TextView tvCommonlyUsedExpress;
    @BindView(R.id.group_empty)
    Group groupEmpty;

    private ExpressCompanyListAdapter adapter;
    private TransientHandle tipPopup;
    /**
     * Set only by the first showExpressList call; its emptiness decides whether the empty-state
     * group or the list is shown.
     */
    private List<ExpressInfo> expressList;
    /**
     * Created only when the presenter returns a non-empty commonly used list; onViewClicked shows
     * it.
     */
    private MiddleListDialog<ExpressInfo> commonlyUsedDialog;

    @Override
    protected ExpressCompanyListPresenter createPresenter() {
        return presenterImpl;
    }

    @Override
    protected void releaseResources() {
        super.releaseResources();
        tipPopup.cancel();
    }

    @Override
    protected void initListeners() {
        // Uses the adapter built in initData, so initListeners has to run after initData.
        adapter.setOnItemClickListener((adapter, view, position) -> onExpressItemClick(adapter, view, position));
        // Every text change restarts paging from the first page (loadNext false) with the new text
        // instead of appending to the current results.
        cetSearch.setDelayTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                presenter.searchExpress(false, s.toString());
            }
        });
        ptrLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        ptrLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));

        // The commonly used query runs separately from the list load, and its answer arrives
        // through showCommonlyUsedExpress.
        presenter.loadCommonlyUsed();
        // Triggers onRefresh, so the first page is loaded with whatever is in the search box,
        // which is empty at start.
        ptrLayout.autoRefresh();
    }

    /**
     * 常用快递列表弹窗消失时重新显示提示
     */
    private void showTipPopup(DialogInterface dialog) {
        this.tipPopup.show();
    }

    /**
     * 常用快递列表弹窗显示时隐藏提示
     */
    private void hideTipPopup(DialogInterface dialog) {
        this.tipPopup.dismiss();
    }

    private void onExpressItemClick(BaseQuickAdapter adapter, View view, int position) {
        ExpressInfo expressInfo = this.adapter.getData().get(position);
        // Only type 1 rows are companies; title rows (type 0) and type 2 rows do nothing on tap.
        if (expressInfo.type != 1) {
            return;
        }
        returnExpress(expressInfo);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadExpressList(false);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        loadExpressList(true);
    }

    private void loadExpressList(boolean loadNext) {
        // Refresh and load-more both read the current search text, so a next page continues the
        // same query the last refresh used.
        presenter.searchExpress(loadNext, cetSearch.getText().toString());
    }

    private void returnExpress(ExpressInfo expressInfo) {
        Intent intent = new Intent();
        // ResultExpressListActivity reads this key back with getByteArrayExtra and
        // SerializeUtil.deserialize, so the key and the serializer must stay in step.
        intent.putExtra("express", SerializeUtil.serialize(expressInfo));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void initData() {
        // The RecyclerView and the label are used right below, so the layout is set first.
        setContentView(R.layout.activity_company_express_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        adapter = new ExpressCompanyListAdapter(expressList);
        adapter.bindToRecyclerView(recyclerView);

        // The tip animation is anchored on the commonly used label and runs for 200 ms; it is
        // first shown only after a non-empty commonly used list arrives.
        TransientBuilder builder = new TransientBuilder(tvCommonlyUsedExpress);
        builder.setDuration(200L);
        tipPopup = builder.build();
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    @OnClick({R.id.tv_commonly_used_express})
    public void onViewClicked() {
        commonlyUsedDialog.show();
    }

    /**
     * 创建常用快递列表弹窗
     */
    private void showCommonlyUsedDialog(List<ExpressInfo> list) {
        commonlyUsedDialog = new MiddleListDialog<>(this, list, getString(R.string.commonly_used_express2), (position, value) ->
                onCommonlyUsedSelected(position, value));
        commonlyUsedDialog.setOnDismissListener(dialog -> showTipPopup(dialog));
        commonlyUsedDialog.setOnShowListener(dialog -> hideTipPopup(dialog));
    }

    /**
     * 常用快递弹窗中选中快递后返回该快递
     */
    private void onCommonlyUsedSelected(int position, ExpressInfo expressInfo) {
        returnExpress(expressInfo);
    }

    @Override
    public void showExpressList(List<ExpressInfo> list, boolean hasMore) {
        // The first call adopts the presenter's list and gives it to the adapter; later calls only
        // refresh the display, so the adapter keeps showing that first list object.
        if (expressList == null) {
            expressList = list;
            adapter.setNewData(list);
        }
        // An empty list shows the empty-state group and hides the refresh layout; a non-empty list
        // does the reverse.
        groupEmpty.setVisibility(expressList.isEmpty() ? View.VISIBLE : View.GONE);
        ptrLayout.setVisibility(expressList.isEmpty() ? View.GONE : View.VISIBLE);
        // Both indicators are ended whichever one started the load, and load-more stays enabled
        // only while hasMore is true.
        ptrLayout.finishLoadMore();
        ptrLayout.finishRefresh();
        ptrLayout.setEnableLoadMore(hasMore);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showCommonlyUsedExpress(List<ExpressInfo> expressList) {
        // On a null or empty list the dialog is never created and the tip stays hidden.
        if (expressList != null && !expressList.isEmpty()) {
            showCommonlyUsedDialog(expressList);
            tipPopup.show();
        }
    }
}
