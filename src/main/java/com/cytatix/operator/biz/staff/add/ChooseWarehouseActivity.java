/*
 * Screen for picking warehouses. It sets the top bar title from the selectWarehouseTitle extra
 * through CallbackUtils.ifNotEmpty and takes the CorporationManager's warehouses. Warehouses with
 * bit 2 set in warehouseStatus are pulled out and either appended at the end or dropped when
 * is_hidden_stop_warehouse is true, and those listed in the serialized warehouseList extra are
 * marked as selected. Taps toggle a warehouse's selected flag, and back returns the selected
 * warehouses serialized under warehouseList with RESULT_OK when their joined text differs from the
 * recorded id string.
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
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.CallbackUtils;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ChooseWarehouseActivity extends BaseBizActivity {

    @BindView(R.id.rv_warehouse)
    RecyclerView rvWarehouse;
    @BindView(R.id.top_bar)
    SimpleActionBar topBar;

    private ChooseWarehouseAdapter warehouseAdapter;
    private List<Warehouse> warehouseList;
    private String selectedWarehouseIds = "";

    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_choose_warehouse);
        // loadWarehouses must run before initRecyclerView, since the adapter is created over
        // warehouseList, and initItemClick uses that adapter.
        loadWarehouses();
        initRecyclerView();
        initItemClick();
    }

    private void loadWarehouses() {
        CallbackUtils.ifNotEmpty(getIntent().getStringExtra("selectWarehouseTitle"), this::setTopBarTitle);

        warehouseList = KpApp.getAppComponent().getDataManager().getCorporationManager().getWarehouses();
        // 将停用仓库往后移
        List<Warehouse> stoppedWarehouseList = new ArrayList<>();
        Iterator<Warehouse> iterator = warehouseList.iterator();
        while (iterator.hasNext()) {
            Warehouse warehouse = iterator.next();
            // This is a bit test on the status: status 3 gives 3 & 2 = 2 and the warehouse is
            // moved, while status 1 gives 0 and it stays.
            if ((warehouse.warehouseStatus & 2L) != 0L) {
                stoppedWarehouseList.add(warehouse);
                iterator.remove();
            }
        }
        // 是否隐藏停用的库存 仓库数据
        boolean isHiddenStopWarehouse = getIntent().getBooleanExtra("is_hidden_stop_warehouse", false);
        // When hidden, stopped warehouses are left out of warehouseList, so they cannot be shown,
        // selected or returned, and a stopped warehouse in the incoming selection is not marked.
        if (!isHiddenStopWarehouse) {
            warehouseList.addAll(stoppedWarehouseList);
        }

        List<Warehouse> selectedWarehouseList = (List<Warehouse>) SerializeUtil.deserialize(getIntent().getByteArrayExtra("warehouseList"));
        if (selectedWarehouseList == null || selectedWarehouseList.isEmpty()) {
            return;
        }
        StringBuilder selectIds = new StringBuilder();
        // The baseline is the warehouseId values joined with commas in the extra's order, the
        // comma going after every id except the last; for example, ids 5 and 9 give 5,9.
        for (int i = 0; i < selectedWarehouseList.size(); i++) {
            selectIds.append(selectedWarehouseList.get(i).warehouseId);
            if (i != selectedWarehouseList.size() - 1) {
                selectIds.append(",");
            }
        }
        selectedWarehouseIds = selectIds.toString();
        for (Warehouse selectedWarehouse : selectedWarehouseList) {
            for (Warehouse item : warehouseList) {
                // Each selected warehouse marks only the first matching entry, and ids absent from
                // warehouseList are skipped.
                if (selectedWarehouse.warehouseId == item.warehouseId) {
                    item.selected = true;
                    break;
                }
            }
        }
    }

    private void initItemClick() {
        warehouseAdapter.setOnItemClickListener((adapter, view, position) -> onWarehouseItemClick(adapter, view, position));
    }

    private void initRecyclerView() {
        warehouseAdapter = new ChooseWarehouseAdapter(R.layout.item_of_receive_way, warehouseList);
        rvWarehouse.setLayoutManager(new LinearLayoutManager(this));
        rvWarehouse.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        rvWarehouse.setHasFixedSize(true);
        rvWarehouse.setItemAnimator(new DefaultItemAnimator());
        rvWarehouse.setAdapter(warehouseAdapter);
    }

    private void setTopBarTitle(String text){
        topBar.setTitle(text);
    }

    private void onWarehouseItemClick(BaseQuickAdapter adapter, View view, int position) {
        Warehouse warehouse = warehouseList.get(position);
        warehouse.selected = !warehouse.selected;
        // The payload makes ChooseWarehouseAdapter refresh only the select icon of this row.
        warehouseAdapter.notifyItemChanged(position, "");
    }

    @Override
    public void onBackPressed() {
        List<Warehouse> selectedList = new ArrayList();
        for (Warehouse warehouse : warehouseList) {
            if (warehouse.selected) {
                selectedList.add(warehouse);
            }
        }
        // The selected warehouses are joined with TextUtils.join, which uses each Warehouse's
        // toString, and compared with the id string built in loadWarehouses; a result is set only
        // when they differ.
        if (!TextUtils.join(",", selectedList).equals(selectedWarehouseIds)) {
            // 将选择的仓库列表序列化后返回
            Intent intent = new Intent();
            intent.putExtra("warehouseList", SerializeUtil.serialize(selectedList));
            setResult(Activity.RESULT_OK, intent);
        }
        super.onBackPressed();
    }

}
