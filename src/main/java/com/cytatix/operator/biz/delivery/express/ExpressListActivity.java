/*
 * Shows the courier shipments recorded for one sale order or one delivery order. The user can copy
 * a tracking number, view its tracking timeline, delete an entry, or open the screen that records
 * a new one. initViews turns the intent extras into an ExpressListRequest and creates the row
 * list; initData inflates the layout, builds the adapter on that list and asks the presenter for
 * the first load; initListeners wires the clicks. The presenter reports back through
 * showExpressList, onExpressDeleted, showExpressDetail and onLoadExpressFailed, and an
 * express-changed event reloads with the same request.
 */
package com.cytatix.operator.biz.delivery.express;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.data.OrderManager;
import com.cytatix.operator.pojo.ExpressDetail;
import com.cytatix.operator.pojo.OrderExpressInfo;
import com.cytatix.operator.remote.model.request.ExpressListRequest;
import com.cytatix.operator.widget.ExpressTimeLineDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class ExpressListActivity extends BasePerfectActivity<ExpressListPresenter> implements ExpressListView {

    /**
     * Built in initData on expressList, so row changes are made to that list and then announced
     * with a notify call.
     */
    private ExpressListAdapter adapter;
    private List<OrderExpressInfo> expressList;
    /**
     * Built once in initViews and reused for the first load and for every reload on an
     * express-changed event.
     */
    private ExpressListRequest request;
    private boolean canInputExpress;

    @BindView(R.id.rv_express)
    RecyclerView rvExpress;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_entering)
    TextView tvEntering;

    @Inject
    ExpressListPresenterImpl expressListPresenter;

    /**
     * The three extra keys must match the ones read in initViews character for character,
     * including the leading space of the last key.
     */
    public static void start(Context context, long saleOrderId, long deliveryOrderId, boolean canInputExpress) {
        Intent intent = new Intent(context, ExpressListActivity.class);
        intent.putExtra("order_id", saleOrderId);
        intent.putExtra("Delivery", deliveryOrderId);
        intent.putExtra(" is_can_input_express", canInputExpress);
        context.startActivity(intent);
    }


    private void onEnterExpressClick(View v) {
        // With no sale order, the screen was opened for a delivery order, so the input screen
        // starts in mode 2 for the first delivery id; otherwise it starts in mode 1 for the sale
        // order. toExpressList is false in both cases.
        if (request.saleOrderId == null) {
            InputExpressActivity.startForDelivery(activity, 2, request.deliveryOrderIds.get(0), false);
        } else {
            InputExpressActivity.startForSaleOrder(activity, 1, request.saleOrderId, false);
        }
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        OrderExpressInfo info = expressList.get(position);
        switch (view.getId()) {
            case R.id.iv_delete:
                TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
                builder.setContent(getString(R.string.confirm_delete_express_hint));
                TwoButtonDialog dialog = builder.build(activity);
                dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
                    @Override
                    public void onConfirm(View view) {
                        // Deletion runs only after the user confirms, and the row's position goes
                        // to the presenter together with the ids.
                        presenter.deleteOrderExpress(info.expressId, info.saleOrderId, position);
                    }

                    @Override
                    public void onCancel(View view) {
                    }
                });
                dialog.show();
                break;
            case R.id.tv_copy_express_number:
                ClipboardManager systemService = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Puts the tracking number on the system clipboard as plain text.
                ClipData clipData = ClipData.newPlainText("Label", info.expressNo);
                systemService.setPrimaryClip(clipData);
                showToastRes(R.string.copy_success);
                break;
            case R.id.ll_look_detail:
                presenter.loadExpressDetail(info.deliveryOrderId, info.expressNo, info.saleOrderId, info.expressSimpleName);
                break;
            default:
                break;
        }
    }


    @Override
    protected ExpressListPresenter createPresenter() {
        return expressListPresenter;
    }

    @Override
    public void onExpressDeleted(int position) {
        // Removes the row from the shared list first, then tells the adapter, so only that row
        // animates out.
        expressList.remove(position);
        adapter.notifyItemRemoved(position);
    }

    @Override
    public void showExpressList(List<OrderExpressInfo> infos) {
        // The empty image shows for both null and empty input, but a null list leaves the old rows
        // in place while an empty list clears them.
        ivEmpty.setVisibility(infos != null && !infos.isEmpty() ? View.GONE : View.VISIBLE);
        if (infos != null) {
            expressList.clear();
            expressList.addAll(infos);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadExpressFailed() {
        // A failed load closes the screen instead of showing an empty list.
        finish();
    }

    @Override
    public void showExpressDetail(ExpressDetail detail) {
        // The timeline dialog opens only when there is at least one tracking entry; its last
        // argument is true only when detail.status is 4.
        if (detail != null && detail.data != null && detail.data.size() != 0) {
            ExpressTimeLineDialog dialog = new ExpressTimeLineDialog(activity, detail.data, R.style.BottomDialog, detail.status == 4);
            dialog.show();
        } else {
            showToastRes(R.string.no_express_info);
        }
    }


    @Subscribe
    public void onUpdateOrderExpressEvent(OrderManager.ExpressChangedEvent event) {
        // Reloads with the unchanged request, so the same order or delivery is queried again.
        presenter.loadExpressList(request);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // A missing or zero extra means no id: a zero order id becomes a null saleOrderId, and a
        // zero delivery id leaves deliveryOrderIds unset.
        long orderId = getIntent().getLongExtra("order_id", 0);
        long deliveryId = getIntent().getLongExtra("Delivery", 0);
        // Without this extra, the entry button is shown, because the default is true.
        canInputExpress = getIntent().getBooleanExtra(" is_can_input_express", true);

        request = new ExpressListRequest();

        request.saleOrderId = orderId == 0 ? null : orderId;
        if (deliveryId != 0) {
            request.deliveryOrderIds = new ArrayList<>();
            request.deliveryOrderIds.add(deliveryId);
            // queryType is set to 2 only when a delivery id is given.
            request.queryType = 2;
        }

        // Created here, before initData hands it to the adapter.
        expressList = new ArrayList<>();

    }

    @Override
    protected void initListeners() {
        super.initListeners();
        tvEntering.setOnClickListener(this::onEnterExpressClick);
        // Needs the adapter that initData builds, so initData must have run first.
        adapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_express_list);
        adapter = new ExpressListAdapter(R.layout.item_of_express_list, expressList);
        rvExpress.setLayoutManager(new LinearLayoutManager(activity));
        rvExpress.setHasFixedSize(true);
        rvExpress.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_10), 1));
        rvExpress.setItemAnimator(new DefaultItemAnimator());
        adapter.bindToRecyclerView(rvExpress);

        // The first load starts once the adapter is bound to the list view, so results can be
        // drawn as soon as they arrive.
        presenter.loadExpressList(request);
        tvEntering.setVisibility(canInputExpress ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean needsInjection() {
        return true;
    }
}
