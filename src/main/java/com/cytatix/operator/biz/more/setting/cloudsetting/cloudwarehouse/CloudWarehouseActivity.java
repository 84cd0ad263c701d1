/*
 * Lets the user tick warehouses for the online store and save the choice. initViews sets up the
 * list and asks the presenter to load; the presenter calls showWarehouses, which ticks those whose
 * ids are already stored. Taps flip a warehouse's selected flag in place. The right button gathers
 * the ticked ids and names for the presenter, which calls onWarehousesSaved once the setting is
 * stored.
 */
package com.cytatix.operator.biz.more.setting.cloudsetting.cloudwarehouse;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.adapter.SimpleListSelectAdapter;
import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.databinding.ActivityCloudWarehouseBinding;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Chooses the warehouses whose stock the online store uses. Rows toggle on tap; the action bar's
 * right button saves, and the screen returns RESULT_OK once the setting is stored.
 */
public class CloudWarehouseActivity extends BaseMvpBindingActivity<ActivityCloudWarehouseBinding, CloudWarehousePresenter> {

    @Inject
    CloudWarehousePresenter presenter;
    @Inject
    CorporationManager corporationManager;

    /**
     * The same list object is given to the adapter, so showWarehouses refills it in place and then
     * notifies the adapter.
     */
    private final List<Warehouse> warehouses = new ArrayList<>();
    private SimpleListSelectAdapter<Warehouse> adapter;

    public static Intent newIntent(Context context) {
        return new Intent(context, CloudWarehouseActivity.class);
    }

    @Override
    protected ActivityCloudWarehouseBinding createBinding() {
        return ActivityCloudWarehouseBinding.inflate(getLayoutInflater());
    }

    @Override
    protected CloudWarehousePresenter createPresenter() {
        return presenter;
    }

    @Override
    protected void initViews() {
        adapter = new SimpleListSelectAdapter<>(R.layout.item_of_simple_list_select, warehouses);
        binding.rvWarehouse.setLayoutManager(new LinearLayoutManager(this));
        binding.rvWarehouse.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        binding.rvWarehouse.setAdapter(adapter);
        // The load starts only after the adapter is attached, so showWarehouses always has an
        // adapter to notify.
        presenter.loadWarehouses();
    }

    @Override
    protected void initListeners() {
        // The lambda's first parameter shadows the field, which is why the redraw uses
        // this.adapter.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Warehouse warehouse = warehouses.get(position);
            warehouse.setSelected(!warehouse.getSelected());
            this.adapter.notifyItemChanged(position);
        });
        binding.topBar.setRightOnClickListener(o -> save());
    }

    /**
     * The warehouses already stored for the online store start ticked.
     */
    public void showWarehouses(List<Warehouse> list) {
        String ids = corporationManager.getCorporationSetting().cloudStoreWarehouseIds;
        // Ids are matched as exact strings. For example, a stored value of "3,7" ticks warehouses
        // 3 and 7 but not 5; an empty or null value ticks none.
        List<String> chosen = TextUtils.isEmpty(ids) ? new ArrayList<>() : Arrays.asList(ids.split(","));
        warehouses.clear();
        for (Warehouse warehouse : list) {
            warehouse.setSelected(chosen.contains(String.valueOf(warehouse.warehouseId)));
            warehouses.add(warehouse);
        }
        adapter.notifyDataSetChanged();
    }

    private void save() {
        List<String> ids = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (Warehouse warehouse : warehouses) {
            if (warehouse.getSelected()) {
                ids.add(String.valueOf(warehouse.warehouseId));
                names.add(warehouse.warehouseName);
            }
        }
        // Only ticked warehouses are sent, in list order. With 3 and 7 ticked, the ids sent are
        // "3,7"; with none ticked, both strings are empty.
        presenter.saveWarehouses(TextUtils.join(",", ids), TextUtils.join(",", names));
    }

    public void onWarehousesSaved() {
        // The caller learns of the change only through RESULT_OK; leaving by back returns no
        // result.
        setResult(RESULT_OK);
        finish();
    }
}
