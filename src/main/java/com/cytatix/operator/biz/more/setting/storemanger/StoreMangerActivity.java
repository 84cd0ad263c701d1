/*
 * Hosts the store list. The adapter is built on the activity's own stores list, so showStores
 * refills that list in place and notifies the adapter. The presenter fills the list, shows error
 * dialogs and closes the page. The top bar's right button has the presenter check the store count,
 * and that check calls back openAddStore. Any edit screen opened from here reloads the list when
 * it returns RESULT_OK.
 */
package com.cytatix.operator.biz.more.setting.storemanger;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.biz.more.setting.storemanger.editstore.EditStoreActivity;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

public class StoreMangerActivity extends BasePerfectActivity<StoreMangerPresenter> {

    @BindView(R.id.top_bar)
    SimpleActionBar topBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Shares the stores list; assigning a new list object instead of changing this one would leave
     * the adapter showing the old data.
     */
    private StoreAdapter storeAdapter;
    private List<Store> stores;

    @Override
    protected StoreMangerPresenter createPresenter() {
        return new StoreMangerPresenter();
    }

    public void showErrorDialog(String error) {
        OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
        builder.setTitleText(error);
        builder.build(this).show();
    }

    public void finishPage() {
        onBackPressed();
    }

    /**
     * Clears and refills rather than reassigning, so the adapter keeps the same list reference.
     */
    public void showStores(List<Store> data) {
        stores.clear();
        stores.addAll(data);
        storeAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initViews() {
        // Created here because initData passes it to the adapter constructor.
        stores = new ArrayList<>();
    }

    @Override
    protected void initListeners() {
        topBar.setRightOnClickListener(o -> onTopBarRightClick(o));
        storeAdapter.setOnItemClickListener((adapter1, view, position) -> onItemClick(adapter1, view, position));
        // The first load starts here, after the listeners are set.
        presenter.loadStores();
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_store_setting);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        storeAdapter = new StoreAdapter(stores);
        storeAdapter.bindToRecyclerView(recyclerView);
    }

    /**
     * Runs the store-count check in the presenter; only a successful check opens the add screen.
     */
    private void onTopBarRightClick(Object o) throws Exception {
        presenter.deleteStore();
    }

    private void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
        // The discontinued title row (itemType 1) is no store.
        if (stores.get(position).itemType == 1) return;
        openEditStore(stores.get(position).storeId);
    }

    public void openAddStore() {
        // A null id tells the edit screen to create a new store.
        openEditStore(null);
    }

    private void openEditStore(Long storeId) {
        EditStoreActivity.start(this, storeId, (resultCode, data) -> onEditResult(resultCode, data));
    }

    private void onEditResult(int resultCode, Intent data) {
        // Cancelled or failed edits leave the list as it is.
        if (resultCode == RESULT_OK) {
            presenter.loadStores();
        }
    }
}
