/*
 * Lets the user reassign the staff member following an order. initPage reads the order from the
 * intent, sets up the list and loads active staff, sorted by role, with the current session's
 * staff flagged. Tapping a row's select view starts a chain: a confirm dialog, a server check of
 * the change, then the update. The update is forced only when the check returned a message and the
 * user confirmed it. A successful update, or pressing an error dialog's button, sets RESULT_OK and
 * closes the screen.
 */
package com.cytatix.operator.biz.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.ValidateResult;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.TextAbbrUtils;
import com.cytatix.operator.widget.BaseRvAdapter;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.branovo.operator.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Collections;
import java.util.List;

public class SelectHandlerActivity extends BaseBizActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Created in initRecyclerView. Its item listener is the entry point of the reassign flow.
     */
    private SelectHandlerAdapter adapter;
    /**
     * Deserialized from the intent in initPage and passed unchanged to both server calls.
     */
    private Order order;


    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        adapter = new SelectHandlerAdapter();
        recyclerView.setAdapter(adapter);
        // Positions come from getAdapterPosition, so getStaff can return null for -1 or for an
        // index past the list.
        adapter.setListener((view, pos) -> onHandlerSelected(view, pos));
    }

    private void onConfirmClick(View view) {
        // Sets RESULT_OK before leaving, including when reached from an error dialog.
        setResult(RESULT_OK);
        onBackPressed();
    }

    private void onHandlerSelected(View view, int pos) {
        confirmChangeHandler(adapter.getStaff(pos));
    }

    private void loadStaffList() {
        addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().loadActiveStaffs(true, new Callback<List<Staff>>() {
            @Override
            public void onSuccess(List<Staff> staffs) {
                // Sorts in place by ascending role. Collections.sort is stable, so roles 2, 1, 2
                // become 1, 2, 2 with the two role-2 staff kept in their loaded order.
                Collections.sort(staffs, (o1, o2) -> Integer.compare(o1.role, o2.role));
                if (staffs.size() > 0) {
                    for (Staff staff : staffs) {
                        // Only the first staff whose id matches the session's staff id is flagged
                        // choose.
                        if (staff.staffId == KpApp.getAppComponent().getSessionManager().getStaffId()) {
                            staff.choose = true;
                            break;
                        }
                    }
                }
                // The sorted list is handed to the adapter as is, not copied.
                adapter.setStaffs(staffs);
            }

            @Override
            public void onError(Throwable error) {
            }
        }));
    }

    private void confirmChangeHandler(Staff staff) {
        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        // Confirming goes on to the server check; cancel does nothing.
        builder.setTitle(getString(R.string.update_order_follow_hint));
        TwoButtonDialog dialog = builder.build(this);

        dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View view) {
                validateHandler(staff);
            }

            @Override
            public void onCancel(View view) {

            }
        });
        dialog.show();
    }

    /**
     * receiveForce is false on the first attempt and true only after the user confirms the
     * validation message. Success closes the screen with RESULT_OK; an error only hides progress.
     */
    private void updateOrderHandler(Staff staff, boolean receiveForce) {
        showError("");
        addDisposable(KpApp.getAppComponent().getDataManager().getOrderManager().updateOrderFollow(order, staff, receiveForce, new Callback<VoidResp>() {
            @Override
            public void onError(Throwable error) {
                hideProgress();
            }

            @Override
            public void onSuccess(VoidResp voidResp) {
                hideProgress();
                showToastRes(R.string.update_order_follow_succeed);
                setResult(RESULT_OK);
                onBackPressed();
            }
        }));
    }

    private void validateHandler(Staff staff) {
        showError("");
        addDisposable(KpApp.getAppComponent().getDataManager().getOrderManager().verifyFollowUpdate(this.order, staff, new Callback<ValidateResult>() {
            @Override
            public void onError(Throwable error) {
                hideProgress();
                // Each of the six listed codes shows the server message in a blocking dialog whose
                // button closes the screen. Any other code only hides progress.
                ApiException ex = ApiException.wrap(error);
                switch (ex.getCode()) {
                    case 100005:
                        showErrorDialog(ex.getMsg());
                        break;
                    case 210028:
                        showErrorDialog(ex.getMsg());
                        break;
                    case 210029:
                        showErrorDialog(ex.getMsg());
                        break;
                    case 210041:
                        showErrorDialog(ex.getMsg());
                        break;
                    case 210045:
                        showErrorDialog(ex.getMsg());
                        break;
                    case 210104:
                        showErrorDialog(ex.getMsg());
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onSuccess(ValidateResult validateResult) {
                hideProgress();
                // TextUtils.isEmpty treats null and "" alike. An empty msg means the change passed
                // and the update goes straight through; otherwise msg is shown for the user to
                // confirm.
                showValidateResult(TextUtils.isEmpty(validateResult.msg), validateResult.msg, staff);

            }
        }));
    }

    private void showValidateResult(boolean isValidated, String msg, Staff staff) {
        if (isValidated) {
            updateOrderHandler(staff, false);
        } else {
            TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
            builder.setTitle(msg);
            TwoButtonDialog dialog = builder.build(this);
            dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
                @Override
                public void onConfirm(View view) {
                    // Confirming the server's message retries the update with receiveForce true.
                    updateOrderHandler(staff, true);
                }

                @Override
                public void onCancel(View view) {

                }
            });
            dialog.show();
        }
    }

    /**
     * 报错弹窗
     */
    private void showErrorDialog(String msg) {
        OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
        builder.setTitleText(msg);
        OneButtonDialog dialog = builder.build(this);
        // Back and outside touches do not close the dialog. Its button is the only way out, and it
        // calls onConfirmClick.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setClickListener(view -> onConfirmClick(view));
        dialog.show();
    }

    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_handler);
        // The order arrives as a serialized byte array under the "order" extra. The list must be
        // set up before loadStaffList so that its callback finds an adapter.
        this.order = (Order) SerializeUtil.deserialize(getIntent().getByteArrayExtra("order"));
        initRecyclerView();
        loadStaffList();
    }

    class SelectHandlerAdapter extends BaseRvAdapter<SelectHandlerAdapter.SelectHandlerHolder> {
        /**
         * Null until the first successful load; getItemCount reports 0 until then.
         */
        private List<Staff> staffs = null;

        @Override
        public View inflateItemView(ViewGroup parent, int viewType) {
            return LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_select_handler, parent, false);
        }

        public Staff getStaff(int pos) {
            // Returns null for -1, which getAdapterPosition gives when a holder has no position,
            // and for any index outside the list. For example, with 3 staff, pos 3 gives null.
            if (pos == -1 || staffs == null || pos >= staffs.size()) {
                return null;
            }

            return staffs.get(pos);
        }

        @Override
        public void onBindViewHolder(@NonNull SelectHandlerHolder holder, int position) {
            final Staff staff = getStaff(position);
            holder.bind(staff);
        }

        @Override
        public int getItemCount() {
            return staffs != null ? staffs.size() : 0;
        }

        @Override
        public SelectHandlerHolder createViewHolder(View view, int viewType) {
            return new SelectHandlerHolder(view);
        }

        public void setStaffs(List<Staff> staffs) {
            this.staffs = staffs;
            // Replaces the list by reference and redraws every row.
            notifyDataSetChanged();
        }

        class SelectHandlerHolder extends BaseViewHolder {
            @BindView(R.id.iv_avatar)
            RoundedImageView view;
            @BindView(R.id.tv_name)
            TextView tvName;

            SelectHandlerHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            public void bind(Staff staff) {
                // A null staff leaves the row's views as they were.
                if (staff != null) {
                    tvName.setText(staff.staffName);
                    // Loads the avatar at 80 by 80 and passes a two-character abbreviation of the
                    // name along with it.
                    ImageLoader.getInstance().loadSized(staff.staffAvatar, view, 80, 80, TextAbbrUtils.abbreviateTwoChars(staff.staffName), true);
                }
            }

            @Override
            public int getClickViewId() {
                return 0;
            }

            @OnClick
            public void onViewClicked(View view) {
                // Reports the holder's current adapter position, not the one it was bound with, so
                // moves made since binding are taken into account.
                if (listener != null) {
                    listener.onItemClick(view, getAdapterPosition());
                }
            }
        }

    }
}
