/*
 * Drives SetPasswordActivity: it watches both password fields to toggle the commit button and
 * sends the new password through the session manager. Both submit paths clear the error text
 * first. On success they hide progress and call view.onPasswordSaved; on error they only hide
 * progress. Every subscription is handed to addDisposable.
 */
package com.cytatix.operator.biz.login.setpassword;

import app.rxbinding.widget.TextChangeEvents;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.remote.model.response.VoidResp;

import io.reactivex.Observable;

public class SetPasswordPresenter extends BasePresenter<SetPasswordActivity> {
    /**
     * Subscriber for the validation stream; the throws clause lets this method reference serve as
     * an RxJava Consumer.
     */
    private void setCommitEnabled(Boolean isSuccess) throws Exception {
        view.tvCommit.setEnabled(isSuccess);
    }

    public void setPassword(String newPwd) {
        view.showError("");
        Callback<VoidResp> callback = new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp data) {
                view.hideProgress();
                view.onPasswordSaved();
            }

            @Override
            public void onError(Throwable t) {
                view.hideProgress();
            }
        };
        addDisposable(KpApp.getAppComponent().getSessionManager().updatePasswordWithCode(newPwd,callback));
    }

    /**
     * combineLatest emits only after each field has produced a value, then re-evaluates on every
     * change to either field, e.g. "abc" with "abcd" gives false, and "abcd" with "wxyz" gives
     * true.
     */
    public void bindPasswordValidation() {
        // 两次输入的密码都不少于 4 位时才可提交
        addDisposable(Observable.combineLatest(
                TextChangeEvents.textChanges(view.etPassword1),
                TextChangeEvents.textChanges(view.etPassword2),
                (CharSequence charSequence, CharSequence charSequence2) ->
                        charSequence.toString().length() >= 4 && charSequence2.toString().length() >= 4)
                .subscribe(this::setCommitEnabled));
    }

    public void changePassword(String password,String code) {
        view.showError("");
        Callback<VoidResp> callback = new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp data) {
                view.hideProgress();
                view.onPasswordSaved();
            }

            @Override
            public void onError(Throwable t) {
                view.hideProgress();
            }
        };
        // The session manager takes the code first and the password second, the reverse of this
        // method's parameter order.
        addDisposable(KpApp.getAppComponent().getSessionManager().changePassword(code,password,callback));
    }
}
