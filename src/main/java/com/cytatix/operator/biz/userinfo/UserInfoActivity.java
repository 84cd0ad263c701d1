/*
 * Profile screen for the logged-in staff member. It loads the staff through UserInfoPresenter and
 * shows the avatar, name, role, phone or email account, and the permission row. Tapping the name
 * opens ChangeNameActivity with the serialized staff and reloads when it returns RESULT_OK.
 * Tapping the head either opens the current avatar or, when there is none, a source dialog that
 * leads to the image picker. A picked image is shown at once and uploaded, after which the
 * presenter saves the staff record and reloads it.
 */
package com.cytatix.operator.biz.userinfo;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.common.imagepicker.ImagePickerHelper;
import com.cytatix.operator.common.imagepicker.PhotoActivity;
import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.TextAbbrUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.SelectImageDialog;
import com.cytatix.operator.widget.SettingJumpItem;
import com.branovo.operator.R;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.model.ImageItem;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public class UserInfoActivity extends BasePerfectActivity<UserInfoPresenter> {

    @BindView(R.id.iv_user_head)
    RoundedImageView ivUserHead;
    @BindView(R.id.sji_name)
    SettingJumpItem sjiName;
    @BindView(R.id.tv_staff_role)
    TextView tvStaffRole;
    @BindView(R.id.tv_staff_account)
    TextView tvStaffAccount;
    @BindView(R.id.ll_permission)
    LinearLayout llPermission;
    @BindView(R.id.ll_account)
    LinearLayout llAccount;

    /**
     * Created in initViews and given its listener in initListeners; shown only when the loaded
     * staff has no avatar.
     */
    private SelectImageDialog imageDialog;

    /**
     * Null until showStaff runs; while it is null, a head click retries the load instead of
     * acting.
     */
    private Staff staff;

    @Override
    protected UserInfoPresenter createPresenter() {
        return new UserInfoPresenter();
    }

    /**
     * Result handler for the ChangeNameActivity launch; only RESULT_OK triggers a reload, so
     * leaving that screen without saving changes nothing here.
     */
    private void onChangeNameResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            presenter.loadCurrentStaff(false);
        }
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles picker results for request code 1 that carry the picker's items result code. The
        // first picked image is shown locally right away, with the name's two-character
        // abbreviation passed to the loader, and is then uploaded.
        if (data != null && requestCode == 1 && resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra
                    ("extra_result_items");
            String filePath = images.get(0).path;
            ImageLoader.getInstance().loadDefaultSize(filePath, ivUserHead, TextAbbrUtils
                    .abbreviateTwoChars(staff.staffName));
            if (null != presenter) {
                presenter.uploadAvatar(staff, filePath);
            }
        }
        // Request code 10004 with RESULT_OK also reloads the staff, without the upload success
        // message.
        if (requestCode == 10004 && resultCode == RESULT_OK) {
            presenter.loadCurrentStaff(false);
        }
    }

    /**
     * Every exit through back reports RESULT_OK to the caller, including goBack after a failed
     * load.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @OnClick
    public void onViewCLick(View view) {
        // A name click passes the staff as a serialized byte array under "staff", which is the
        // extra ChangeNameActivity deserializes.
        switch (view.getId()) {
            case R.id.sji_name:
                Intent intent = new Intent(activity, ChangeNameActivity.class);
                intent.putExtra("staff", SerializeUtil.serialize(staff));
                ActivityLauncher.withActivity(activity).startForResult(intent,
                        (code, data) -> onChangeNameResult(code, data));
                break;
            case R.id.rl_head:
                // With no staff loaded, the click only retries the load. With a staff, an empty
                // avatar opens the source dialog and a set avatar opens PhotoActivity for it.
                if (staff == null) {
                    presenter.loadCurrentStaff(false);
                } else {
                    if (TextUtils.isEmpty(staff.staffAvatar)) {
                        imageDialog.show();
                    } else {
                        PhotoActivity.start(activity, PhotoActivity.PhotoType.STAFF_AVATAR, ivUserHead,
                                staff.staffAvatar);
                    }
                }
                break;
        }
    }

    /**
     * Sets the picker to a single image, showCamera off, cropping on and output size 640 by 640,
     * then opens the grid; the boolean passed to openGrid is true only for the CAMERA source.
     */
    private void openPhotoPicker(SelectImageDialog.ImageSource2 imageSource) {
        ImagePickerHelper.getInstance().setSelectLimit(1);
        ImagePickerHelper.getInstance().setShowCamera(false);
        ImagePickerHelper.getInstance().setCropEnabled(true);
        ImagePickerHelper.getInstance().setOutputSize(640, 640);
        switch (imageSource) {
            case PHOTO:
                ImagePickerHelper.getInstance().openGrid(activity, false);
                break;
            case CAMERA:
                ImagePickerHelper.getInstance().openGrid(activity, true);
                break;
        }
    }

    @Override
    protected void initViews() {
        imageDialog = new SelectImageDialog(activity, R.style.BottomDialog);
    }

    @Override
    protected void initListeners() {
        imageDialog.setListener(data -> openPhotoPicker(data));
    }

    @Override
    protected void initData() {
        setContentViewWithBarColor(R.layout.activity_user_info, true, com.jxccp.ui.R.color.white);
        presenter.loadCurrentStaff(false);
    }

    /**
     * Called by the presenter when loading the staff fails; it leaves through onBackPressed, so
     * the result is still RESULT_OK.
     */
    public void goBack(){
        onBackPressed();
    }

    /**
     * Stores the staff for later clicks and fills the screen. Role codes 1, 2, 3 and 5 get their
     * own labels and any other code gets the employee label, so role 4 shows employee. The account
     * row shows the phone when present, else the email, and is hidden when both are empty. The
     * permission row depends only on cashier authority.
     */
    public void showStaff(Staff staff) {
        this.staff = staff;
        ImageLoader.getInstance().loadDefaultSize(this.staff.staffAvatar, ivUserHead, TextAbbrUtils
                .abbreviateTwoChars(staff.staffName));
        sjiName.setSettingText(this.staff.staffName);
        String roleName;
        switch (this.staff.role) {
            default:
                roleName = getString(com.jxccp.ui.R.string.employee);
                break;
            case 5:
                roleName = getString(com.jxccp.ui.R.string.warehouse);
                break;
            case 3:
                roleName = getString(com.jxccp.ui.R.string.manager);
                break;
            case 2:
                roleName = getString(com.jxccp.ui.R.string.boss);
                break;
            case 1:
                roleName = getString(com.jxccp.ui.R.string.admin);
                break;
        }
        tvStaffRole.setText(roleName);

        if (!TextUtils.isEmpty(this.staff.staffPhone)) {
            tvStaffAccount.setText(this.staff.staffPhone);
            llAccount.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(this.staff.staffEmail)) {
            tvStaffAccount.setText(this.staff.staffEmail);
            llAccount.setVisibility(View.VISIBLE);
        } else {
            llAccount.setVisibility(View.GONE);
        }
        llPermission.setVisibility(AuthorityUtils.hasCashierAuthority() ? View.VISIBLE : View.GONE);
    }
}
