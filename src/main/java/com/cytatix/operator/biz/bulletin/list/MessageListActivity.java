/*
 * Lists staff messages of one type with pull-to-refresh and load-more, leaving paging to
 * MessageListPresenter, which calls back showList or finishRefresh. The msg_type extra picks the
 * title, the request type, and whether a mark-all-read action and dividers are shown. Tapping a
 * row sets its msgStatus to 1 and opens MessageDetailActivity. initViews creates the shared item
 * list before initData builds the adapter, and initListeners needs that adapter.
 */
package com.cytatix.operator.biz.bulletin.list;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.biz.bulletin.MessageListAdapter;
import com.cytatix.operator.biz.bulletin.detail.MessageDetailActivity;
import com.cytatix.operator.pojo.BulletinStaffMsg;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MessageListActivity extends BasePerfectActivity<MessageListPresenter> {
    @BindView(R.id.top_bar)
    SimpleActionBar topBar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ptr_layout)
    SmartRefreshLayout ptrLayout;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @Inject
    MessageListPresenter listPresenter;
    /**
     * Wraps items itself, so showList refreshes it by changing items in place and notifying.
     */
    private MessageListAdapter<BulletinStaffMsg> adapter;
    private List<BulletinStaffMsg> items;
    /**
     * From the msg_type extra, 0 when missing.
     */
    private int msgType;

    @Override
    protected MessageListPresenter createPresenter() {
        return listPresenter;
    }

    @Override
    protected void initViews() {
        msgType = getIntent().getIntExtra("msg_type", 0);
        // Sets the request type before the first load, which autoRefresh in initData starts.
        presenter.setType(msgType);
        items = new ArrayList<>();

    }

    @Override
    protected void initListeners() {
        // adapter is created in initData, so this must run after it or it throws
        // NullPointerException.
        adapter.setOnItemClickListener(this::onItemClick);
        ptrLayout.setOnRefreshListener(this::onRefresh);
        ptrLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_message_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageListAdapter<>(items, msgType);
        adapter.bindToRecyclerView(rvList);
        // Type 1 lists get neither the mark-all-read action nor dividers.
        if (msgType != 1) {
            topBar.showRightTextRes(R.string.all_have_been_read, R.color.black);
            rvList.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
            topBar.setRightOnClickListener(this::onMarkAllRead);
        }
        topBar.setTitle(getTitleRes());
        // Starts a refresh that reaches onRefresh and so the presenter's first page load.
        ptrLayout.autoRefresh();
    }

    /**
     * Declares throws Exception to fit the listener setRightOnClickListener takes; the list
     * reloads only when marking succeeds, through onMarkReadSuccess.
     */
    private void onMarkAllRead(final Object o) throws Exception {
        presenter.markAsRead(msgType);
    }

    private void onLoadMore(final RefreshLayout refreshLayout) {
        presenter.loadBulletins(false);
    }

    private void onRefresh(final RefreshLayout refreshLayout) {
        presenter.loadBulletins(true);
    }

    /**
     * Reloads from the first page after all messages are marked.
     */
    public void onMarkReadSuccess() {
        presenter.loadBulletins(true);
    }

    public void showList(List<BulletinStaffMsg> list, boolean hasMore) {
        // A null list returns without touching items or the refresh indicators.
        if (list == null) {
            return;
        }
        items.clear();
        items.addAll(list);
        adapter.notifyDataSetChanged();
        // Load-more is turned off once the presenter reports no further pages.
        ptrLayout.setEnableLoadMore(hasMore);
        ivEmpty.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        finishRefresh();
    }

    public void finishRefresh() {
        // Both indicators stop, since this serves refresh and load-more results as well as errors.
        ptrLayout.finishLoadMore();
        ptrLayout.finishRefresh();
    }

    private void onItemClick(final BaseQuickAdapter adapter, final View view, final int position) {
        BulletinStaffMsg item = items.get(position);
        // The status is changed locally before opening, so the row redraws with it without waiting
        // for a reload.
        item.msgStatus = 1L;
        this.adapter.notifyDataSetChanged();
        MessageDetailActivity.start(MessageListActivity.this, items.get(position));
    }


    public static void start(final Context context, final int id) {
        Intent intent = new Intent(context, MessageListActivity.class);
        intent.putExtra("msg_type", id);
        context.startActivity(intent);
    }

    @StringRes
    private int getTitleRes() {
        // Example: msg_type 2 gives product_recommendation; any value outside 0 to 3 returns 0,
        // which is not a valid string resource.
        switch (msgType) {
            case 3:
                return R.string.product_bulletin;
            case 1:
                return R.string.activity_information;
            case 2:
                return R.string.product_recommendation;
            case 0:
                return R.string.system_bulletin;
            default:
                return 0;
        }
    }

    @Override
    public boolean needsInjection() {
        return true;
    }
}
