/*
 * Connects CheckPasswordActivity to the session manager. It validates or deletes the password and
 * reports success back through the activity's showPasswordConfirm and onPasswordRemoved. On
 * failure, either call only hides progress. observePasswordInput subscribes to text changes on the
 * password field and keeps the login button enabled only while the text is at least four
 * characters long.
 */
package com.cytatix.operator.biz.userinfo.checkpassword;

import android.annotation.SuppressLint;

import app.rxbinding.widget.TextChangeEvents;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.remote.model.response.VoidResp;

public class CheckPasswordPresenter extends BasePresenter<CheckPasswordActivity> {

    /**
     * Length counts spaces: "abc" keeps the button disabled and "abcd" enables it. "abc " also
     * enables it, but the activity then trims the text and submits "abc".
     */
    private void updateLoginButtonState(CharSequence charSequence) throws Exception {
        view.tvLogin.setEnabled(charSequence.toString().length() >= 4);
    }

    //校验密码
    public void verifyPassword(String password) {
        view.showError("");
        KpApp.getAppComponent().getSessionManager().validatePassword(password, new Callback<String>() {
            @Override
            public void onError(Throwable e) {
                view.hideProgress();
            }

            @Override
            public void onSuccess(String password) {
                view.hideProgress();
                // The string delivered by the callback, not the typed argument, is what the
                // activity keeps for the delete and change actions.
                view.showPasswordConfirm(password);
            }
        });
    }

    //删除密码
    public void deletePassword(String password) {
        view.showError("");
        KpApp.getAppComponent().getSessionManager().deletePassword(password, new Callback<VoidResp>() {

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
            }

            @Override
            public void onSuccess(VoidResp result) {
                view.hideProgress();
                // The activity then sets RESULT_OK and leaves the screen.
                view.onPasswordRemoved();
            }
        });
    }

    @SuppressLint("CheckResult")
    public void observePasswordInput() {
        // The subscription goes through addDisposable, so it is tracked with the presenter's other
        // subscriptions.
        addDisposable(TextChangeEvents.textChanges(view.etPassword).subscribe(this::updateLoginButtonState));
    }
}
