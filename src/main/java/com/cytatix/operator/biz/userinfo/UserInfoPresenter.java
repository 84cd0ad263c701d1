/*
 * Loads and updates the current staff record for UserInfoActivity. An avatar change runs as a
 * chain: uploadAvatar sends the file to the "user_header_img" directory, updateStaff saves a staff
 * carrying the returned avatar, and loadCurrentStaff(true) reloads and shows a success message.
 * Each error callback hides progress, and so does the end of the final load.
 */
package com.cytatix.operator.biz.userinfo;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.SerializeUtil;
import com.branovo.operator.R;

import java.io.File;

public class UserInfoPresenter extends BasePresenter<UserInfoActivity> {

    /**
     * 上传选择的头像
     *
     * @param staff    修改前的数据
     * @param filePath 图片路径
     */
    public void uploadAvatar(Staff staff, String filePath) {
        // A missing file ends the call silently, before any status is shown.
        File file = new File(filePath);
        if (!file.exists()) {
            return;
        }
        view.setStatus(R.string.saving);
        addDisposable(KpApp.getAppComponent().getDataManager().getFileUploadManager().uploadToDirectory("user_header_img", file, new Callback<String>() {
            @Override
            public void onError(Throwable t) {
                view.hideProgress();
            }

            @Override
            public void onSuccess(String staffAvatar) {
                // The returned avatar is set on the object from SerializeUtil.deepCopy and that
                // object is saved, instead of writing to the staff passed in.
                Staff staff1 = SerializeUtil.deepCopy(staff);
                staff1.staffAvatar = staffAvatar;
                updateStaff(staff1);
            }
        }));
    }

    /**
     * Called from uploadAvatar. On success it reloads with afterUpload true, and the status stays
     * up until that load ends; on failure it only hides progress.
     */
    public void updateStaff(Staff staff) {
        addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().updateStaffInfo(staff, new Callback<VoidResp>() {
            @Override
            public void onError(Throwable t) {
                view.hideProgress();
            }

            @Override
            public void onSuccess(VoidResp object) {
                loadCurrentStaff(true);
            }
        }));
    }

    public void loadCurrentStaff(boolean afterUpload) {
        // afterUpload false is the plain load from the screen: it calls showError with an empty
        // message first and skips the success toast. A failed load of either kind hides progress
        // and leaves the screen via goBack.
        if (!afterUpload) {
            view.showError("");
        }
        long uid = KpApp.getAppComponent().getSessionManager().getStaffId();
        addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().loadStaff(uid, new Callback<Staff>() {
            @Override
            public void onError(Throwable t) {
                view.hideProgress();
                view.goBack();
            }

            @Override
            public void onSuccess(Staff staff) {
                view.hideProgress();
                view.showStaff(staff);
                if (afterUpload) {
                    view.showMessage(view.getString(R.string.upload_head_success));
                }

            }
        }));
    }
}
