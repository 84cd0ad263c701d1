/*
 * Lists a corporation's staff in one of two modes, chosen by the "StaffManagerType" extra. Mode 0
 * is for browsing, searching, adding and editing staff. Mode 50 is for picking the staff member
 * who takes over from one being deleted. A delete tap in mode 0 relaunches this same activity in
 * mode 50 with that staff serialized into the intent, and any RESULT_OK that comes back makes the
 * parent reload its list. Row clicks arrive from StaffManagerListAdapter through onStaffItemClick,
 * while loading, sorting, searching and replacement are handed to StaffManagerPresenter;
 * showStaffList, setStaffCount, finishWithResult and goBack are public for use outside the
 * activity.
 */
package com.cytatix.operator.biz.staff.manager;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.staff.add.AddStaffActivity;
import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.StatisticsUtils;
import com.cytatix.operator.utils.TextAbbrUtils;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.branovo.operator.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class StaffManagerListActivity extends BasePerfectActivity<StaffManagerPresenter> {

    @BindView(R.id.staff_recycler_view)
    RecyclerView staffRecyclerView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_del_staff_warning)
    TextView tvDelStaffWarning;
    @BindView(R.id.rl_del_staff)
    RelativeLayout rlDelStaff;
    @BindView(R.id.head_image)
    RoundedImageView headImage;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_staff_role)
    TextView tvStaffRole;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    /**
     * Replacement candidate in mode 50; set by a row tap and cleared when the confirm dialog is
     * cancelled.
     */
    private Staff selectedStaff;
    private StaffManagerListAdapter adapter;
    @BindView(R.id.tv_delete_hint)
    TextView tvDeleteHint;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * The staff member being deleted, read from the intent only in mode 50; in mode 0 it stays
     * null and is passed to the presenter as null.
     */
    private Staff staff;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.rl_normal)
    RelativeLayout rlNormal;
    @BindView(R.id.cet_search)
    ClearableEditText cetSearch;

    /**
     * 0 is the normal list mode and 50 is the pick-a-replacement mode; any other extra value takes
     * the non-50 paths.
     */
    private int managerType = 0;

    /**
     * Gets both delete-text taps and other row clicks from the adapter; getStaff checks the
     * position, so a stale or out-of-range position ends here with no action.
     */
    private void onStaffItemClick(View view, int position) {
        Staff staff = adapter.getStaff(position);
        if (staff == null) {
            return;
        }
        // 类型 0 下，非角色 1 的用户不能操作角色 1 的员工
        if (managerType == 0
                && staff.role == 1
                && KpApp.getAppComponent().getSessionManager().getCurrentStaff().role != 1) {
            // Returning here blocks delete and edit alike, since both branches come after this
            // check.
            return;
        }
        // Example: in mode 0, tapping tv_del on row 2 starts a new instance of this activity in
        // mode 50 that carries that staff as bytes, under request code 10008.
        if (view.getId() == R.id.tv_del) {
            Intent intent = new Intent(activity, StaffManagerListActivity.class);
            intent.putExtra("StaffManagerType", 50);
            intent.putExtra("staff", SerializeUtil.serialize(staff));
            startActivityForResult(intent, 10008);
            return;
        }
        // In mode 50 any allowed row tap picks that staff as the replacement and asks for
        // confirmation at once.
        if (managerType == 50) {
            selectedStaff = staff;
            showDeleteConfirm();
            return;
        }
        // Remaining case, a mode 0 row tap: opens the editor with addStaff false plus the staff's
        // role and id, under request code 10007.
        Intent intent = new Intent(activity, AddStaffActivity.class);
        intent.putExtra("addStaff", false);
        intent.putExtra("staff_role", staff.role);
        intent.putExtra("staff_id", staff.staffId);
        startActivityForResult(intent, 10007);
    }

    private void hideKeyboard() {
        ViewUtils.hideKeyboard(activity);
    }


    /**
     * The null check keeps the dialog from opening without a chosen replacement; the toast asks
     * the user to pick one.
     */
    private void showDeleteConfirm() {
        if (selectedStaff == null) {
            showToastRes(R.string.choose_staff);
            return;
        }
        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        builder.setTitle(getString(R.string.del_staff));
        builder.setContent(getString(R.string.del_staff_hint1));
        builder.setConfirmText(getString(R.string.confirm_delete));
        builder.setCancelText(getString(com.jxccp.ui.R.string.cancel));
        TwoButtonDialog dialog = builder.build(activity);
        dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View view) {
                // Passes the staff being deleted (from the intent) together with the chosen
                // replacement.
                presenter.replaceStaff(staff, selectedStaff);
            }

            @Override
            public void onCancel(View view) {
                // Clearing the choice makes the next row tap start a fresh selection.
                selectedStaff = null;
            }

        });
        dialog.show();
    }

    /**
     * RESULT_OK lets a launching StaffManagerListActivity reload its list in onActivityResult.
     */
    public void finishWithResult() {
        setResult(RESULT_OK);
        onBackPressed();
    }

    public void showStaffList(List<Staff> staffList) {
        // The empty label shows only while the search bar is open and the list is empty, such as a
        // search with no match; an empty list outside search shows no label. tvDeleteHint shows in
        // mode 50 only when there are candidates.
        tvEmpty.setVisibility(llSearch.getVisibility() == View.VISIBLE && staffList.size() == 0 ? View.VISIBLE : View.GONE);
        adapter.setStaffList(staffList);
        tvDeleteHint.setVisibility(managerType == 50 && staffList.size() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected StaffManagerPresenter createPresenter() {
        return new StaffManagerPresenter();
    }

    /**
     * staffCount comes from setStaffCount and maxStaffCount from the corporation settings in
     * onStart; both start at 0, so until they are set the add button shows the limit dialog.
     */
    private int staffCount, maxStaffCount;

    public void setStaffCount(int staffCount) {
        this.staffCount = staffCount;
    }

    public void goBack() {
        onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 10007 and 10008 are treated alike: any RESULT_OK reloads with the same
        // staff and mode, and any other result leaves the list as it is.
        if (resultCode == RESULT_OK) {
            //重新加载员工列表
            presenter.loadStaffList(staff, managerType);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Read on every onStart, so a limit changed while the screen was stopped is picked up when
        // the screen returns.
        maxStaffCount = KpApp.getAppComponent().getDataManager().getCorporationManager().getCorporation().orderFlagSettingEntity.maxStaffCount;
    }

    @OnClick({R.id.iv_back, R.id.iv_add, R.id.iv_search, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                activity.finish();
                StatisticsUtils.reserveHook("Set_StaffManagement_Return");
                break;
            case R.id.iv_search:
                llSearch.setVisibility(View.VISIBLE);
                rlNormal.setVisibility(View.GONE);
                // Opening search swaps the header bar for the search bar and brings up the
                // keyboard on the input.
                ViewUtils.showKeyboard(cetSearch);
                break;
            case R.id.tv_cancel:
                if (cetSearch.getText() == null || !TextUtils.isEmpty(cetSearch.getText().toString())) {
                    cetSearch.setText("");
                }
                ViewUtils.hideSoftInput(cetSearch);
                rlNormal.setVisibility(View.VISIBLE);
                llSearch.setVisibility(View.GONE);
                break;
            case R.id.iv_add:
                // Adding is allowed only below the limit: with maxStaffCount 5, a staffCount of 4
                // opens the add screen and a staffCount of 5 shows the limit dialog.
                if (maxStaffCount > staffCount) {
                    Intent intent = new Intent(activity, AddStaffActivity.class);
                    intent.putExtra("addStaff", true);
                    startActivityForResult(intent, 10007);
                } else {// 超额 提示
                    OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
                    builder.setContentText(getString(R.string.add_staff_hint));
                    builder.build(activity).show();
                }
                break;
        }
    }

    @Override
    protected void initViews() {
        // Must run before initData, which reads managerType and staff to set up the header and
        // build the adapter.
        managerType = getIntent().getIntExtra("StaffManagerType", 0);
        if (managerType == 50) {
            // The staff is read only in mode 50, the mode in which onStaffItemClick put it into
            // the intent.
            staff = (Staff) SerializeUtil.deserialize(getIntent().getByteArrayExtra("staff"));
        }
    }

    @Override
    protected void initListeners() {
        // Uses the adapter created in initData, so this setup depends on initData having run
        // first.
        adapter.setListener((view, position) -> onStaffItemClick(view, position));
        cetSearch.setDelayTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Blank or whitespace-only text such as "  " restores the full list through
                // sortStaffList with the current staff and mode; any other text is trimmed and
                // searched.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    presenter.sortStaffList(staff, managerType);
                } else {
                    presenter.searchStaff(s.toString().trim());
                }
            }
        });
        cetSearch.setOnClearListener(() -> hideKeyboard());
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_staff_manager_list);
        // Mode 50 hides add and search and fills the card for the staff being deleted, which needs
        // staff to be non-null.
        if (managerType == 50) {
            tvTitle.setText(R.string.del_staff);
            ivAdd.setVisibility(View.GONE);
            ivSearch.setVisibility(View.GONE);
            tvDelStaffWarning.setVisibility(View.VISIBLE);
            rlDelStaff.setVisibility(View.VISIBLE);
            tvDeleteHint.setVisibility(View.VISIBLE);
            tvName.setText(staff.staffName);
            tvPhone.setText(staff.staffPhone);
            tvStaffRole.setText(staff.getRoleStrRes());
            ImageLoader.getInstance().loadDefaultSize(staff.staffAvatar, headImage, TextAbbrUtils.abbreviateTwoChars(staff.staffName));
        } else {
            tvTitle.setText(R.string.staff_manager);
            ivAdd.setVisibility(View.VISIBLE);
            ivSearch.setVisibility(View.VISIBLE);
        }
        // The adapter gets managerType so its rows render for the same mode as the screen.
        adapter = new StaffManagerListAdapter(managerType);
        staffRecyclerView.setAdapter(adapter);
        staffRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        staffRecyclerView.setHasFixedSize(true);
        staffRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // First load; onActivityResult repeats the same call after a successful child screen.
        presenter.loadStaffList(staff, managerType);
    }
}
