/*
 * Sends the edited Staff to the corporation manager's updateStaffInfo. On success it hides
 * progress and calls the activity's onNameChanged; on failure it only hides progress, so the name
 * screen stays open.
 */
package com.cytatix.operator.biz.userinfo;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.remote.model.response.VoidResp;

public class ChangeNamePresenter extends BasePresenter<ChangeNameActivity> {
    public void updateStaffName(Staff staff) {
        view.showError("");
        addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().updateStaffInfo(staff, new Callback<VoidResp>() {
            @Override
            public void onError(Throwable t) {
                view.hideProgress();
            }

            @Override
            public void onSuccess(VoidResp object) {
                view.hideProgress();
                view.onNameChanged();
            }
        }));
    }
}
