/*
 * Shows one delivery order, received as serialized bytes in the start Intent. A header holds the
 * totals and the saved status, and the order lines are listed below it. tv_sure and tv_save both
 * call saveOrder and differ only in the sureSave flag. saveOrder picks a warehouse before asking
 * the presenter to submit. A company without multiple warehouses uses its default warehouse, and a
 * list of exactly one warehouse is used directly; otherwise a dialog preselects the last
 * remembered warehouse and saves on confirm. On success the presenter calls showSaveSuccess, which
 * marks the header as saved and hides both buttons.
 */
package com.cytatix.operator.biz.stockorder.findOrder.detail;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.pojo.DeliOrderDetail;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.UsingWarehouseTransferDialog;
import com.branovo.operator.R;

import java.util.List;

import javax.inject.Inject;

public class DeliDeliveryOrderDetailActivity extends BasePerfectActivity<DeliDeliveryOrderDetailPresenter> {

    /**
     * Returned by createPresenter, so it has to be injected before the base class asks for the
     * presenter.
     */
    @Inject
    DeliDeliveryOrderDetailPresenter deliDeliveryOrderDetailPresenter;
    @BindView(R.id.list_view)
    RecyclerView recyclerView;

    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_save)
    TextView tvSave;
    /**
     * Read in saveOrder to decide how the warehouse is chosen.
     */
    @Inject
    DataManager dataManager;

    /**
     * Header views are kept in fields because showStatus rewrites the status view after a save.
     */
    private TextView orderNoView;
    private TextView productTypeNumView;
    private TextView totalNumView;
    private TextView totalAmountView;
    private TextView statusView;

    private DeliOrderDetail orderDetail;
    private DeliDeliveryOrderAdapter adapter;

    /**
     * Built lazily on the first multi-warehouse save and reused afterwards. Its listener keeps the
     * warehouse list fetched on that first build.
     */
    private UsingWarehouseTransferDialog warehouseDialog;
    private Warehouse warehouse;
    /**
     * The dialog listener reads this field when the user confirms, not when the dialog was built.
     * A reused dialog therefore saves with the flag of the button tapped most recently.
     */
    private boolean pendingSureSave;


    /**
     * Stores the picked warehouse, shows its name in the dialog and saves its id, so the next
     * build of the dialog can preselect it.
     */
    private  void  setWarehouse(int  index,  Warehouse   warehouse){
        this.warehouse = warehouse;
        this.warehouseDialog.setPriceType(this.warehouse.warehouseName);
        LocalManager.getInstance().saveStringWithScope("local.dl.warehouseId", String.valueOf(this.warehouse.warehouseId), false);

    }
    public static void start(Context context, DeliOrderDetail orderDetail) {
        Intent starter = new Intent(context, DeliDeliveryOrderDetailActivity.class);
        // Serialized to bytes under the same key that initViews reads back.
        starter.putExtra("deli_order_detail", SerializeUtil.serialize(orderDetail));
        context.startActivity(starter);
    }

    @Override
    protected void initViews() {
        // initData reads orderDetail, so this has to run before initData.
        orderDetail = (DeliOrderDetail) SerializeUtil.deserialize(getIntent().getByteArrayExtra("deli_order_detail"));
    }

    //供货单列表
    @Override
    protected void initData() {
        // The layout is set here; recyclerView below and the buttons used by showStatus in
        // createHeaderView are needed after this point.
        setContentView(R.layout.activity_deli_delivery_detail);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, false));

        adapter = new DeliDeliveryOrderAdapter(orderDetail.detailList);
        adapter.bindToRecyclerView(recyclerView);

        // The header goes above the lines. Its text views are kept in fields so showStatus can
        // update the status later.
        View headView = createHeaderView(orderDetail);
        adapter.addHeaderView(headView);
    }

    /**
     * CONFIRM with no warehouse shows a message and leaves the dialog open. With a warehouse it
     * closes the dialog and submits. PRICE_TYPE opens the warehouse picker. The remaining
     * parameters are not read here.
     */
    private void onWarehouseDialogAction(boolean sureSave, List<Warehouse>  warehouseList,
                                         UsingWarehouseTransferDialog.Action action,
                                         long   warehouseTransferId,
                                         long startShopeeId,
                                         String   clientNetworkRemark
                                         ){
        switch (action) {
            case CONFIRM:
                if(this.warehouse == null){
                    showMessage(getString(R.string.please_choose_in_stock_warehouse));
                    return;

                }else{
                    warehouseDialog.dismiss();
                    presenter.saveOrder(orderDetail.orderNo,
                            sureSave,
                            this.warehouse.warehouseId
                    );
                }
                break;
            case PRICE_TYPE:
                showWarehouseDialog(warehouseList);
                break;
            default:
                break;
        }

    }
    //设置在仓仓库
    private void showWarehouseDialog(List<Warehouse> warehouseList) {
        // Picking a row calls setWarehouse, which updates the open confirm dialog's label and the
        // saved warehouse id.
        BottomListDialog<Warehouse> bottomListDialog = new BottomListDialog<Warehouse>(activity,
                warehouseList,
                getString(R.string.please_choose_in_stock_warehouse),
                R.style.BottomDialog);
        bottomListDialog.setOnSelectListener((position, warehouse) -> {
            setWarehouse(position, warehouse);

        });
        bottomListDialog.show();
    }
    public void saveOrder(boolean sureSave) {


        // A company that is not multi-warehouse skips every dialog and submits with the default
        // warehouse.
        if(!dataManager.getCorporationManager().isMultiWarehouse()){
            this.warehouse = dataManager.getCorporationManager().getDefaultWarehouse();
            presenter.saveOrder(orderDetail.orderNo,
                    sureSave,
                    this.warehouse.warehouseId
            );

            return;
        }

        List<Warehouse>  warehouses = dataManager.getCorporationManager().getWarehouseList(true);
        // With no warehouses, nothing is submitted and the user only sees a toast.
        if(warehouses == null || warehouses.size() == 0) {
            showToastRes(R.string.can_not_order);
            return;
        }
        // Exactly one warehouse is used directly, without a dialog.
        if(warehouses.size() == 1){
            warehouse = warehouses.get(0);
            presenter.saveOrder(orderDetail.orderNo,
                    sureSave,
                    warehouse.warehouseId
                        );

            return;
        }else {
            // Preselection runs only when the dialog is first built. A stored id of "0", which is
            // also the default, means no earlier choice, so the first warehouse is taken. For
            // example, a stored "12" with warehouses whose ids are 5 and 12 selects 12. The loop
            // does not stop at a match, so with duplicate ids the last match becomes warehouse,
            // and each match is flagged as selected.
            if(warehouseDialog == null) {
                long localWarehouseId = Long.parseLong(LocalManager.getInstance().getStringOrDefaultWithScope
                        ("local.dl.warehouseId", false, "0"));
                if(localWarehouseId == 0){
                    warehouse = warehouses.get(0);
                    warehouses.get(0).selected = true;

                }else{
                    boolean find = false;
                    for(Warehouse w : warehouses){
                        if(localWarehouseId == w.warehouseId) {
                            w.selected = true;
                            warehouse = w;
                            find = true;
                        }
                    }

                    //上次缓存的仓库找不到，选择第一个仓库
                    if (!find) {
                        warehouse = warehouses.get(0);
                        warehouses.get(0).selected = true;
                    }
                }
                warehouseDialog = new UsingWarehouseTransferDialog(activity);

                warehouseDialog.setPriceType(warehouse.warehouseName);
                warehouseDialog.setTitleAndHint(this.getString(R.string.please_choose_in_stock_warehouse),
                        "",
                        getString(R.string.please_choose_in_stock_warehouse)
                );
                // Passes the pendingSureSave field rather than the sureSave argument, so every
                // later save reuses this dialog with the current flag.
                warehouseDialog.setActionListener((action,
                                                   warehouseTransferId,
                                                   startShopeeId,
                                                   clientNetworkRemark) ->
                        onWarehouseDialogAction(pendingSureSave,
                                                warehouses,
                                                action,
                                                warehouseTransferId,
                                                startShopeeId,
                                                clientNetworkRemark
                                                            )
                );

            }
            // Set before show so that a confirm from this dialog uses the flag of this tap.
            pendingSureSave = sureSave;
            warehouseDialog.show();

        }
    }
    @Override
    public boolean needsInjection() {
        return true;
    }

    /**
     * Inflated with no parent because the adapter attaches it as its header. The five views have
     * to be assigned before showStatus uses statusView.
     */
    private View createHeaderView(DeliOrderDetail orderDetail) {
        View view = LayoutInflater.from(this).inflate(R.layout.deli_order_detail_head, null);
        orderNoView = view.findViewById(R.id.tv_order_no);
        productTypeNumView = view.findViewById(R.id.tv_product_type_num);
        totalNumView = view.findViewById(R.id.tv_total_num);
        totalAmountView = view.findViewById(R.id.tv_total_amount);
        statusView = view.findViewById(R.id.tv_status);

        orderNoView.setText(orderDetail.orderNo);
        productTypeNumView.setText(String.valueOf(orderDetail.productTypeCount));
        totalNumView.setText(String.valueOf(orderDetail.count));
        totalAmountView.setText(String.valueOf(orderDetail.money));
        showStatus(orderDetail.saveStatus);

        return view;
    }

    /**
     * 0=未入仓，1=已入仓
     *
     * @param status
     */
    private void showStatus(int status) {
        // The label, colour and background test status == 0, while the buttons test status == 1.
        // So a 0 shows "not saved" with both buttons, and a 1 shows "saved" with the buttons
        // hidden.
        statusView.setBackgroundResource(status == 0 ? R.drawable.shape_ffe9d3_round_2dp : R.drawable.shape_dbffdb_round_2dp);
        statusView.setTextColor(getResources().getColor(status == 0 ? R.color.color_FF8200 : R.color.kpGreen));
        statusView.setText(getString(status == 0 ? R.string.not_save : R.string.saved));
        tvSave.setVisibility(status == 1 ? View.GONE : View.VISIBLE);
        tvSure.setVisibility(status == 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected DeliDeliveryOrderDetailPresenter createPresenter() {
        return deliDeliveryOrderDetailPresenter;
    }


    /**
     * 保存成功
     */
    public void showSaveSuccess() {
        // Applies the saved look and hides both buttons, so the order cannot be submitted again
        // from this screen. orderDetail.saveStatus is left unchanged.
        showStatus(1);
    }

    @OnClick({R.id.tv_sure, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                // tv_sure submits with sureSave true and tv_save with false; the presenter copies
                // this flag into the request's stockStatus.
                saveOrder(true);
                break;
            case R.id.tv_save:
                saveOrder(false);
                break;
        }
    }
}
