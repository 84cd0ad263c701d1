/*
 * Lists payment types and lets the user add, rename, delete, enable or disable them. A row tap
 * toggles bit 0x0001 of payTypeStatus. The swipe menu opens the edit dialog or deletes the entry,
 * and the add button opens the same dialog with editingPayType cleared. Each change goes to
 * PayTypePresenter, which reloads the list or removes the entry on success. payTypes is the same
 * list the adapter reads, so it is changed in place and followed by notify calls.
 */
package com.cytatix.operator.biz.more.setting.paytype;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.widget.EditDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class PayTypeActivity extends BasePerfectActivity<PayTypePresenter> implements SwipeItemClickListener, SwipeMenuItemClickListener, SwipeMenuCreator {

    @BindView(R.id.top_bar)
    SimpleActionBar topBar;
    @BindView(R.id.rv_receive_way)
    SwipeMenuRecyclerView rvReceiveWay;

    private PayTypeAdapter adapter;
    private List<PayType> payTypes;
    /**
     * Null while adding; set to the swiped entry while renaming. saveTypeName uses it to choose
     * the request to send.
     */
    private PayType editingPayType;

    private EditDialog editDialog;

    @Override
    protected void initViews() {
        editDialog = new EditDialog(activity, getString(R.string.add_new_receive_way), getString(R.string.input_new_receive_way_name), "");
        payTypes = new ArrayList<>();
    }

    @Override
    protected void initListeners() {
        topBar.getRightRelativeLayout().setOnClickListener(this::onAddClick);
        editDialog.setOnConfirmListener(this::saveTypeName);
    }

    private void onAddClick(View view) {
        editingPayType = null;
        editDialog.show();
        editDialog.setContent("");
    }

    private void saveTypeName(String s) {
        // An empty name keeps the dialog open and sends nothing.
        if (TextUtils.isEmpty(s)) {
            showToast(getString(R.string.receive_way_name_is_null));
            return;
        }
        if (editingPayType == null) {
            editDialog.dismiss();
            presenter.addPayType(s);
        } else {
            editDialog.dismiss();
            // The listed entry is copied so it keeps its old name until the reload after a
            // successful update. Direction 0 makes the presenter skip the enable or disable toast.
            PayType payType = SerializeUtil.deepCopy(editingPayType);
            payType.payTypeName = s;
            presenter.updatePayType(payType, 0);
        }
    }

    @Override
    protected PayTypePresenter createPresenter() {
        return new PayTypePresenter();
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_receive_money_way);

        // payTypes must already exist here; it is created in initViews.
        topBar.setTitle(String.format(getString(R.string.receive_money_way_format), payTypes.size()));

        adapter = new PayTypeAdapter(activity, payTypes);
        rvReceiveWay.setLayoutManager(new LinearLayoutManager(activity));
        rvReceiveWay.setHasFixedSize(true);
        rvReceiveWay.setItemAnimator(new DefaultItemAnimator());

        rvReceiveWay.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        // The activity itself builds the swipe menus and receives both menu clicks and plain row
        // clicks.
        rvReceiveWay.setSwipeMenuCreator(this);
        rvReceiveWay.setSwipeMenuItemClickListener(this);
        rvReceiveWay.setSwipeItemClickListener(this);

        rvReceiveWay.setAdapter(adapter);

        presenter.loadPayTypes();
    }

    public void removePayType(PayType payType) {
        showToast(String.format(getString(R.string.delete_format), payType.payTypeName));
        for (int i = 0; i < payTypes.size(); i++) {
            // Entries are matched by id, and only the first match is removed.
            if (payTypes.get(i).payTypeId == payType.payTypeId) {
                payTypes.remove(i);
                adapter.notifyItemRemoved(i);
                return;
            }
        }
    }

    public void showPayTypes(List<PayType> pirStatusList) {
        payTypes.clear();
        payTypes.addAll(pirStatusList);

        topBar.setTitle(String.format(getString(R.string.receive_money_way_format), payTypes.size()));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
        int width = getResources().getDimensionPixelSize(com.jxccp.ui.R.dimen.dp_60);
        // Menus are built only for view type 0. PayTypeAdapter reports that type for positions
        // above 5, so rows 0 to 5 get no swipe menu.
        if (viewType == 0) {
            rightMenu.addMenuItem(
                    new SwipeMenuItem(activity).setBackgroundColor(ContextCompat.getColor(activity, R.color.color_FCB606))
                            .setText(getString(R.string.edit)).setTextColor(Color.WHITE)
                            .setWidth(width).setTextSize(17).setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
            );
            // The order of the two items fixes their menu positions: 0 is edit and 1 is delete, as
            // read in onItemClick.
            rightMenu.addMenuItem(
                    new SwipeMenuItem(activity).setBackgroundColor(ContextCompat.getColor(activity, R.color.kpRed))
                            .setText(getString(R.string.delete)).setTextColor(Color.WHITE)
                            .setWidth(width).setTextSize(17).setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
            );
        }
    }

    @Override
    public void onItemClick(SwipeMenuBridge bridge) {
        bridge.closeMenu();

        int direction = bridge.getDirection();
        // adapterPosition indexes payTypes directly, while position is the index of the tapped
        // menu item.
        int adapterPosition = bridge.getAdapterPosition();
        int position = bridge.getPosition();

        // 右侧菜单
        if (direction == -1) {
            if (position == 0) {
                //编辑
                editingPayType = payTypes.get(adapterPosition);
                editDialog.show();
                editDialog.setContent(editingPayType.payTypeName);
            } else if (position == 1) {
                //删除
                PayType payType = payTypes.get(adapterPosition);
                presenter.deletePayType(payType);
            }
        }

    }

    @Override
    public void onItemClick(View itemView, int position) {
        // openCount counts enabled types so the last enabled one cannot be switched off. Example:
        // with statuses 1 and 0, tapping the first gives openCount 1 with the bit set, so the
        // message shows and nothing is sent. Tapping the second sets its status to 0|1 = 1 with
        // direction 1.
        int openCount = 0;
        for (int i = 0; i < payTypes.size(); i++) {
            if ((payTypes.get(i).payTypeStatus & 0x0001) != 0) openCount++;
        }

        // Working on a copy leaves the list unchanged until the reload that follows a successful
        // update.
        PayType type = SerializeUtil.deepCopy(payTypes.get(position));
        int direction = 0;
        if ((type.payTypeStatus & 0x0001) != 0) {
            // Directions 2 and 1 select the presenter's end-of-use and start-of-use toasts.
            direction = 2;
            type.payTypeStatus = type.payTypeStatus & (~0x0001);
            if (openCount <= 1) {
                showMessage(getString(R.string.need_save_one_pay_type));
                return;
            }
        } else {
            direction = 1;
            type.payTypeStatus = type.payTypeStatus | 0x0001;
        }

        presenter.updatePayType(type, direction);
    }

}
