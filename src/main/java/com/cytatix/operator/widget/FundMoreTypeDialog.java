/*
 * Side-panel filter dialog, with right gravity, that lets the user pick one pay type and one store
 * from two three-column grids and returns their ids. The lists are copied into selectable items,
 * and each grid tap leaves exactly one item selected. The clear action reselects the first item of
 * each list. Confirm scans for the selected item and hands its id, or null, to the registered
 * listener before dismissing. A section whose list is empty is hidden and gets no adapter, and the
 * clear handler checks the same emptiness, so it never touches a missing adapter.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.biz.more.fund.FlowTypeAdapter;
import com.cytatix.operator.model.SelectableItem;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

public class FundMoreTypeDialog extends BaseDialog {
    private FlowTypeAdapter typeAdapter;
    private FlowTypeAdapter storeAdapter;
    private OnConfirmListener confirmListener;
    private Context context;
    private List<SelectableItem> types;
    private List<SelectableItem> stores;

    public FundMoreTypeDialog(Context context, int themeResId, List<PayType> payTypes, List<Store> storeList) {
        super(context, themeResId);
        Window window = getWindow();
        window.setGravity(Gravity.RIGHT);
        setContentView(R.layout.dialog_of_fund_more_type);
        setCancelable(true);
        this.context = context;
        // Copying into List<SelectableItem> relies on PayType and Store being SelectableItem
        // types, and the casts in onConfirmClick depend on these lists holding only those types.
        this.types = new ArrayList<>(payTypes);
        this.stores = new ArrayList<>(storeList);
    }

    private void onEmptyClick(View v) {
        dismiss();
    }

    /**
     * Gives single choice: every item is deselected except the tapped position, and then the whole
     * grid is redrawn.
     */
    private void onTypeItemClick(BaseQuickAdapter adapter, View view, int position) {
        for (int i = 0; i < types.size(); i++) {
            types.get(i).setSelected(i == position);
        }
        typeAdapter.notifyDataSetChanged();
    }

    private void onStoreItemClick(BaseQuickAdapter adapter, View view, int position) {
        for (int i = 0; i < stores.size(); i++) {
            stores.get(i).setSelected(i == position);
        }
        storeAdapter.notifyDataSetChanged();
    }

    /**
     * Resets each non-empty list to its first entry, which is the entry onConfirmClick treats as
     * giving a null id.
     */
    private void onClearClick(View v) {
        if (!stores.isEmpty()) {
            for (int i = 0; i < stores.size(); i++) {
                stores.get(i).setSelected(i == 0);
            }
            storeAdapter.notifyDataSetChanged();
        }

        if (!types.isEmpty()) {
            for (int i = 0; i < types.size(); i++) {
                types.get(i).setSelected(i == 0);
            }
            typeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Scans each list for the first selected item. A selection at index 0 leaves the id null, and
     * so does no selection at all. For example, a store selected at index 2 reports
     * stores[2].storeId, while a pay type left at index 0 reports null. The dialog dismisses
     * whether or not a listener is set.
     */
    private void onConfirmClick(View v) {
        if (confirmListener != null) {
            Long storeId = null;
            Long payTypeId = null;
            for (int i = 0; i < stores.size(); i++) {
                Store store = (Store) stores.get(i);
                if (store.getSelected() && i == 0) {
                    break;
                } else if (store.getSelected() && i != 0) {
                    storeId = store.storeId;
                    break;
                }
            }
            for (int i = 0; i < types.size(); i++) {
                PayType type = (PayType) types.get(i);
                if (type.getSelected() && i == 0) {
                    break;
                } else if (type.getSelected() && i != 0) {
                    payTypeId = type.payTypeId;
                    break;
                }
            }
            confirmListener.onConfirm(payTypeId, storeId);
        }
        dismiss();
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.confirmListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(com.jxccp.ui.R.id.view).setOnClickListener(this::onEmptyClick);
        View lineView = findViewById(com.jxccp.ui.R.id.line);
        // The divider between the two sections shows only when both lists have entries.
        if (stores.isEmpty() || types.isEmpty()) {
            lineView.setVisibility(View.GONE);
        }

        RecyclerView payWayRv = findViewById(R.id.rv_pay_way);
        TextView payWayTv = findViewById(R.id.tv_pay_way);
        if (!types.isEmpty()) {
            // The adapter is created only for a non-empty list, so typeAdapter stays null when
            // there are no pay types. onTypeItemClick is reachable only through this adapter.
            typeAdapter = new FlowTypeAdapter(R.layout.item_of_fund_choose_flow_type, types);
            payWayRv.setLayoutManager(new GridLayoutManager(context, 3));
            payWayRv.setHasFixedSize(true);
            payWayRv.setItemAnimator(new DefaultItemAnimator());
            // Spacing uses the dp_9 dimension in pixels, with the same column count of 3 as the
            // grid manager.
            payWayRv.addItemDecoration(new SpaceItemDecoration(context.getResources().getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_9), 0, 3));
            payWayRv.setAdapter(typeAdapter);
            typeAdapter.setOnItemChildClickListener(this::onTypeItemClick);
        } else {
            payWayRv.setVisibility(View.GONE);
            payWayTv.setVisibility(View.GONE);
        }

        RecyclerView storeRv = findViewById(R.id.rv_store);
        TextView storeTv = findViewById(R.id.tv_store);
        if (!stores.isEmpty()) {
            storeAdapter = new FlowTypeAdapter(R.layout.item_of_fund_choose_store, stores);
            storeRv.setLayoutManager(new GridLayoutManager(context, 3));
            storeRv.setHasFixedSize(true);
            storeRv.setItemAnimator(new DefaultItemAnimator());
            storeRv.addItemDecoration(new SpaceItemDecoration(context.getResources().getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_9), 0, 3));
            storeRv.setAdapter(storeAdapter);
            storeAdapter.setOnItemChildClickListener(this::onStoreItemClick);
        } else {
            storeRv.setVisibility(View.GONE);
            storeTv.setVisibility(View.GONE);
        }

        LinearLayout clearLl = findViewById(R.id.ll_clear);
        clearLl.setOnClickListener(this::onClearClick);
        TextView confirmTv = findViewById(R.id.tv_confirm);
        confirmTv.setOnClickListener(this::onConfirmClick);
    }

    @Override
    public void show() {
        // -1 equals ViewGroup.LayoutParams.MATCH_PARENT, and it is applied before super.show()
        // brings the dialog up.
        setHeight(-1);
        super.show();
    }

    /**
     * payWayId and storeId are null when the first entry is selected, or nothing is selected, in
     * that list.
     */
    public interface OnConfirmListener {
        void onConfirm(Long payWayId, Long storeId);
    }
}
