/*
 * Screen for picking the stores a staff member is tied to. It takes the CorporationManager's store
 * list, moves stores with storeStatus 2 to the end, marks those found in the serialized storeList
 * intent extra as selected, and shows them in a RecyclerView whose taps toggle each store's
 * selected flag. On back it returns the selected stores serialized under storeList with RESULT_OK,
 * but only when their joined text differs from that of the incoming selection.
 */
package com.cytatix.operator.biz.staff.add;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ChooseStoreActivity extends BaseBizActivity {

    @BindView(R.id.rv_store)
    RecyclerView rvStore;

    private ChooseStoreAdapter storeAdapter;
    private List<Store> storeList;
    private String selectedStoreIds = "";

    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_choose_store);
        // loadStores must run before initRecyclerView, which hands storeList to the adapter, and
        // initItemClick needs the adapter that initRecyclerView creates.
        loadStores();
        initRecyclerView();
        initItemClick();
    }

    private void loadStores() {
        storeList = KpApp.getAppComponent().getDataManager().getCorporationManager().getStores();
        // 将停用店铺往后移
        List<Store> stoppedStoreList = new ArrayList<>();
        Iterator<Store> iterator = storeList.iterator();
        while (iterator.hasNext()) {
            Store store = iterator.next();
            if (store.storeStatus == 2) {
                stoppedStoreList.add(store);
                // Removing through the iterator keeps the loop valid, and appending afterwards
                // keeps stopped stores in their relative order; for example, [A stopped, B, C
                // stopped] becomes [B, A, C].
                iterator.remove();
            }
        }
        storeList.addAll(stoppedStoreList);

        List<Store> selectedStoreList = (List<Store>) SerializeUtil.deserialize(getIntent().getByteArrayExtra("storeList"));
        if (selectedStoreList == null || selectedStoreList.isEmpty()) {
            // Returning here leaves selectedStoreIds at its initial value and marks no store as
            // selected.
            return;
        }
        // The incoming list's joined text, in the extra's own order, becomes the baseline that
        // onBackPressed compares against.
        selectedStoreIds = TextUtils.join(",", selectedStoreList);
        for (Store selectedStore : selectedStoreList) {
            for (Store item : storeList) {
                // Ids are compared by long value rather than by Long reference, and selected
                // stores that are not in storeList are ignored.
                if (selectedStore.storeId.longValue() == item.storeId.longValue()) {
                    item.selected = true;
                    break;
                }
            }
        }
    }

    private void initItemClick() {
        storeAdapter.setOnItemClickListener((adapter, view, position) -> onStoreItemClick(adapter, view, position));
    }

    private void initRecyclerView() {
        storeAdapter = new ChooseStoreAdapter(R.layout.item_of_receive_way, storeList);

        rvStore.setLayoutManager(new LinearLayoutManager(this));
        rvStore.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        rvStore.setHasFixedSize(true);
        rvStore.setItemAnimator(new DefaultItemAnimator());
        rvStore.setAdapter(storeAdapter);
    }

    private void onStoreItemClick(BaseQuickAdapter adapter, View view, int position) {
        Store store = storeList.get(position);
        store.selected = !store.selected;
        // The non-null payload makes ChooseStoreAdapter rebind only the select icon instead of the
        // whole row.
        storeAdapter.notifyItemChanged(position, "");
    }

    @Override
    public void onBackPressed() {
        List<Store> selectedList = new ArrayList();
        for (Store store : storeList) {
            if (store.selected) {
                selectedList.add(store);
            }
        }
        // The comparison is on joined text in list order, so the same stores in a different order
        // also count as a change; when the texts are equal no result is set and the caller gets
        // the default canceled result.
        if (!TextUtils.join(",", selectedList).equals(selectedStoreIds)) {
            // 将选择的店铺列表序列化后返回给启动者
            Intent intent = new Intent();
            intent.putExtra("storeList", SerializeUtil.serialize(selectedList));
            setResult(Activity.RESULT_OK, intent);
        }
        super.onBackPressed();
    }

}
