/*
 * Drives the activity's network and input logic: sending a check code, resetting the password,
 * enabling the commit button and running the resend countdown. Each method reaches back into the
 * bound view, reading its widgets or calling its callbacks, and registers its subscription through
 * addDisposable. A successful send makes the activity call startCountdown, which disables
 * tvGetCheckCode until the count reaches 0 and then enables it again.
 */
package com.cytatix.operator.biz.userinfo.forgetpassword;

import android.annotation.SuppressLint;

import app.rxbinding.widget.TextChangeEvents;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.branovo.operator.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class ForgetPasswordPresenter extends BasePresenter<ForgetPasswordActivity> {

    public void requestCheckCode(String account) {
        view.showError("");
        if (account.contains("@")) {
            addDisposable(KpApp.getAppComponent().getSessionManager().sendEmailCode(account, 3, new Callback<VoidResp>() {
                @Override
                public void onError(Throwable e) {
                    view.hideProgress();
                    view.onCheckCodeFailed();
                }

                @Override
                public void onSuccess(VoidResp data) {
                    view.hideProgress();
                    view.onCheckCodeSent();
                }
            }));
        } else {
            addDisposable(KpApp.getAppComponent().getSessionManager().sendSmsCode(account, 3, new Callback<VoidResp>() {
                @Override
                public void onError(Throwable e) {
                    view.hideProgress();
                    view.onCheckCodeFailed();
                }

                @Override
                public void onSuccess(VoidResp data) {
                    view.hideProgress();
                    view.onCheckCodeSent();
                }
            }));
        }
    }

    public void resetPassword(String checkCode, String newPassword, String toUpdateAccount, long staffId) {
        // 2 for an e-mail account, 1 otherwise
        int accountType = 1;
        if (toUpdateAccount.contains("@")) {
            accountType = 2;
        }
        view.showError("");
        // On success the success dialog is shown; on error only the progress is hidden, leaving
        // the typed values in place for another try.
        addDisposable(KpApp.getAppComponent().getSessionManager().resetPassword(accountType, checkCode, newPassword, toUpdateAccount, staffId, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp data) {
                view.showError("");
                view.showPasswordResetSuccess();
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
            }
        }));
    }

    /**
     * combineLatest emits only after each of the three text streams has emitted, and lengths are
     * counted before any trimming, so four spaces pass the check.
     */
    @SuppressLint("CheckResult")
    public void bindInputValidation() {
        // Commit is enabled only when both passwords and the check code have at least 4 characters
        addDisposable(Observable.combineLatest(TextChangeEvents.textChanges(view.etPassword1), TextChangeEvents.textChanges(view.etPassword2), TextChangeEvents.textChanges(view.etCheckCode),
                (password1, password2, checkCode) -> checkCode.toString().length() >= 4
                        && password1.toString().length() >= 4 && password2.toString().length() >= 4)
                .subscribe(this::setCommitEnabled));
    }

    /**
     * Declared to throw Exception so it fits the subscribe consumer; runs for every combined
     * emission.
     */
    private void setCommitEnabled(Boolean bool) throws Exception {
        view.tvCommit.setEnabled(bool);
    }

    /**
     * interval fires at once, take(61) keeps ticks 0 to 60, and map turns them into 60 down to 0;
     * doOnSubscribe disables the button before the first tick.
     */
    public void startCountdown() {
        // Counts down from 60 to 0, one tick per second
        Observable.interval(0L, 1L, TimeUnit.SECONDS).take(61L)
                .map(aLong -> 60 - aLong)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(this::disableGetCheckCodeButton)
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Runs after the tick that shows 0 and returns the button to its default
                        // send text.
                        view.tvGetCheckCode.setEnabled(true);
                        view.tvGetCheckCode.setText(R.string.send_sms_code);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // The remaining seconds go in front of the send_again text, so the first
                        // tick shows 60 followed by that string.
                        String seconds = aLong + view.getString(R.string.send_again);
                        view.tvGetCheckCode.setText(seconds);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Registering here lets the presenter's disposables stop the countdown
                        // along with its other subscriptions.
                        addDisposable(disposable);
                    }
                });
    }

    /**
     * Runs on subscribe, so the button is already disabled when the first tick arrives.
     */
    private void disableGetCheckCodeButton(Disposable disposable) throws Exception {
        view.tvGetCheckCode.setEnabled(false);
    }
}
