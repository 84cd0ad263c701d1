/*
 * Renders staff rows for the list screen, changing what each row shows according to managerType
 * and bit 0 of the staff's status. A null entry in the list becomes a header-layout row with no
 * data bound, and every other entry becomes a StaffHolder. Positions are plain list indexes, so
 * getStaff, getItemViewType and the activity's click handler all refer to the same staffList,
 * which setStaffList replaces as a whole. Taps on the delete text are reported through the
 * listener that the activity sets with setListener.
 */
package com.cytatix.operator.biz.staff.manager;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.utils.TextAbbrUtils;
import com.cytatix.operator.widget.BaseRvAdapter;
import com.cytatix.operator.widget.SwipeMenuLayout;
import com.branovo.operator.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * 员工管理列表适配器
 */

public class StaffManagerListAdapter extends BaseRvAdapter<BaseRvAdapter.BaseViewHolder> {

    /**
     * Set only in the constructor, and the activity builds a new adapter with the screen's mode,
     * so it never changes for an instance.
     */
    private int managerType;
    /**
     * Null until setStaffList runs; getItemCount reports 0 while it is null.
     */
    private List<Staff> staffList;

    StaffManagerListAdapter(int managerType) {
        this.managerType = managerType;
    }

    @Override
    public BaseViewHolder createViewHolder(View itemView, int viewType) {
        // Body rows get a StaffHolder; the disabled type, used for null entries, gets the plain
        // header holder.
        return viewType == ItemType.ITEM_TYPE_BODY.ordinal() ? new StaffHolder(itemView) : new HeaderViewHolder(itemView);
    }

    @Override
    public View inflateItemView(ViewGroup viewGroup, int viewType) {
        return LayoutInflater.from(viewGroup.getContext()).inflate(viewType == ItemType.ITEM_TYPE_BODY.ordinal() ?
                R.layout.item_staff_manager : R.layout.staff_managerr_item_header, viewGroup, false);
    }

    /**
     * Bounds-checked lookup: it returns null for a negative position such as -1, for a null list,
     * or for an index at or past the size, for example position 3 in a list of 3.
     */
    Staff getStaff(int position) {
        if (position > -1 && staffList != null && position < staffList.size()) {
            return staffList.get(position);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Header holders for null entries are left unbound.
        if (holder instanceof StaffHolder) {
            ((StaffHolder) holder).bindData(getStaff(position), managerType);
        }
    }

    @Override
    public int getItemCount() {
        return staffList == null ? 0 : staffList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Called only for positions below getItemCount, so staffList is non-null here; a null
        // element maps to ITEM_TYPE_DISABLED and so to the header layout.
        return (staffList.get(position) == null ? ItemType.ITEM_TYPE_DISABLED : ItemType.ITEM_TYPE_BODY).ordinal();
    }

    /**
     * Keeps the given list reference and redraws every row, with no per-item change events.
     */
    public void setStaffList(List<Staff> staffList) {
        this.staffList = staffList;
        notifyDataSetChanged();
    }

    public enum ItemType {
        ITEM_TYPE_BODY,
        ITEM_TYPE_DISABLED
    }

    class HeaderViewHolder extends BaseRvAdapter.BaseViewHolder {

        HeaderViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Header rows report 0 as their click view id, where StaffHolder reports R.id.root.
         */
        @Override
        public int getClickViewId() {
            return 0;
        }
    }

    class StaffHolder extends BaseViewHolder {
        @BindView(R.id.swipe_layout)
        SwipeMenuLayout swipeLayout;
        @BindView(R.id.root)
        RelativeLayout root;
        @BindView(R.id.head_image)
        RoundedImageView headImage;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_staff_role)
        TextView tvStaffRole;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_del)
        TextView tvDel;
        @BindView(R.id.iv_selected)
        ImageView ivSelected;
        @BindView(R.id.tv_staff_order_auth)
        TextView tvStaffOrderAuth;

        StaffHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public int getClickViewId() {
            return R.id.root;
        }

        @OnClick(R.id.tv_del)
        public void onViewClicked(View view) {
            // The swipe menu is closed first, so the row ends up closed whether or not the
            // activity acts on the click.
            swipeLayout.closeMenu();
            if (listener != null) {
                // getAdapterPosition can be -1 if the row was removed meanwhile; getStaff then
                // returns null and the activity ignores the click.
                listener.onItemClick(view, getAdapterPosition());
            }
        }

        /**
         * staff must be non-null; StaffHolder is created only for non-null entries.
         */
        public void bindData(Staff staff, int managerType) {
            // Mode 50 hides the delete text and the selection mark on every row.
            if (managerType == 50) {
                tvDel.setVisibility(View.GONE);
                ivSelected.setVisibility(View.GONE);
                // Tests bit 0 of staffStatus: a status of 3 has it set and hides the role and
                // order-auth labels, while a status of 2 does not.
                if ((staff.staffStatus & 1L) != 0) {
                    tvStaffRole.setVisibility(View.GONE);
                    tvStaffOrderAuth.setVisibility(View.GONE);
                } else {
                    tvStaffRole.setVisibility(View.VISIBLE);
                    // The order-auth label needs staffOrderFlag equal to 1 and isUltimate() true;
                    // otherwise it is set to GONE, which also clears a recycled row.
                    if (staff.staffOrderFlag == 1 && KpApp.getAppComponent().getCorporationManager().getCorpRead().isUltimate()){
                        tvStaffOrderAuth.setVisibility(View.VISIBLE);
                    }else{
                        tvStaffOrderAuth.setVisibility(View.GONE);
                    }
                }
            } else {
                // Example for the delete text when bit 0 is set: a current user with role 1 sees
                // it for staff role 3 but not role 1; role 2 sees it for staff role 3 but not role
                // 2; role 3 never sees it.
                if ((staff.staffStatus & 1L) != 0) {
                    // 当前用户角色为 1 或 2，且不是角色 2 的用户面对角色 2 的员工
                    if ((KpApp.getAppComponent().getSessionManager().getCurrentStaff().role == 1 || KpApp.getAppComponent().getSessionManager().getCurrentStaff().role == 2) &&
                            (KpApp.getAppComponent().getSessionManager().getCurrentStaff().role != 2 || staff.role != 2)) {
                        // 角色为 1 的员工不显示删除按钮
                        tvDel.setVisibility(staff.role == 1 ? View.GONE : View.VISIBLE);
                    } else {
                        tvDel.setVisibility(View.GONE);
                    }

                    tvStaffRole.setVisibility(View.GONE);
                    tvStaffOrderAuth.setVisibility(View.GONE);
                } else {
                    // Without bit 0, a row never offers delete in mode 0.
                    tvDel.setVisibility(View.GONE);
                    tvStaffRole.setVisibility(View.VISIBLE);
                    if (staff.staffOrderFlag == 1 && KpApp.getAppComponent().getCorporationManager().getCorpRead().isUltimate()){
                        tvStaffOrderAuth.setVisibility(View.VISIBLE);
                    }else{
                        tvStaffOrderAuth.setVisibility(View.GONE);
                    }
                }
            }
            // Name, phone and role text are set in every branch, so a recycled row never keeps the
            // previous staff's text.
            tvName.setText(staff.staffName);
            // Falls back to the email when the phone is null or empty.
            tvPhone.setText(!TextUtils.isEmpty(staff.staffPhone) ? staff.staffPhone : staff.staffEmail);
            tvStaffRole.setText(staff.getRoleStrRes());

            // The avatar is loaded on every bind because the image view is reused across rows.
            ImageLoader.getInstance().loadDefaultSize(staff.staffAvatar, headImage, TextAbbrUtils.abbreviateTwoChars(staff.staffName));

        }
    }
}
