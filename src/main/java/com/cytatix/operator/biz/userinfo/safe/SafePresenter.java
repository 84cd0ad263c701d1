/*
 * Loads the current staff record for the security screen and performs the unbindWx request,
 * reporting each result to SafeActivity through the view field.
 */
package com.cytatix.operator.biz.userinfo.safe;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.remote.model.response.VoidResp;

public class SafePresenter extends BasePresenter<SafeActivity> {
    /**
     * Calls the session manager's unbindWx. On success the progress is hidden and then
     * onWeChatUnbound runs; on failure only the progress is hidden.
     */
    public void deleteAccount() {
        ((SafeActivity) this.view).showError("");
        addDisposable(KpApp.getAppComponent().getSessionManager().unbindWx(new Callback<VoidResp>() {
            @Override
            public void onError(Throwable e) {
                ((SafeActivity) SafePresenter.this.view).hideProgress();
            }

            @Override
            public void onSuccess(VoidResp resp) {
                ((SafeActivity) SafePresenter.this.view).hideProgress();
                ((SafeActivity) SafePresenter.this.view).onWeChatUnbound();
            }
        }));
    }

    /**
     * The staff id is read from the session manager before the request starts. A failed load hides
     * the progress and then calls finishPage; a successful load passes the Staff to setStaff.
     */
    public void loadStaffInfo() {
        long staffId = KpApp.getAppComponent().getSessionManager().getStaffId();
        ((SafeActivity) this.view).showError("");
        addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().loadStaff(staffId, new Callback<Staff>() {
            @Override
            public void onError(Throwable e) {
                ((SafeActivity) SafePresenter.this.view).hideProgress();
                ((SafeActivity) SafePresenter.this.view).finishPage();
            }

            @Override
            public void onSuccess(Staff staff) {
                ((SafeActivity) SafePresenter.this.view).hideProgress();
                ((SafeActivity) SafePresenter.this.view).setStaff(staff);
            }
        }));
    }
}
