/*
 * Drives the screen that binds a phone number or e-mail address to the account. It enables the
 * commit button from the two input fields, requests a verification code, runs a 60-second resend
 * countdown and submits the bind request. Every network call and subscription is handed to
 * addDisposable. Each callback reaches back to BindAccountActivity through the view field and uses
 * its tvCommit, tvGetCheckCode, etAccount and etCheckCode widgets.
 */
package com.cytatix.operator.biz.userinfo.safe;

import android.annotation.SuppressLint;
import android.text.TextUtils;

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

public class BindAccountPresenter extends BasePresenter<BindAccountActivity> {
    /**
     * Subscriber for watchBindInputs: it receives the combined validity flag and copies it to the
     * commit button's enabled state.
     */
    private void onInputsChanged(Boolean enabled) throws Exception {
        ((BindAccountActivity) this.view).tvCommit.setEnabled(enabled);
    }

    /**
     * Runs from doOnSubscribe in startCountdown, so the resend button is disabled as soon as the
     * countdown is subscribed, before the first tick is delivered.
     */
    private void onCountdownSubscribe(Disposable disposable) throws Exception {
        ((BindAccountActivity) this.view).tvGetCheckCode.setEnabled(false);
    }

    /**
     * account must be non-null, because contains is called on it. The two branches differ only in
     * the first argument to updateAccount: 2 when the account contains '@', 1 otherwise. On
     * success the progress is hidden and then onBindSuccess runs; on error only the progress is
     * hidden.
     */
    public void bindAccount(String checkCode, String account) {
        ((BindAccountActivity) this.view).showError("");
        // An account containing '@' is an e-mail address, otherwise a phone number
        if (account.contains("@")) {
            addDisposable(KpApp.getAppComponent().getSessionManager().updateAccount(2, account, checkCode, new Callback<VoidResp>() {
                @Override
                public void onError(Throwable e) {
                    ((BindAccountActivity) BindAccountPresenter.this.view).hideProgress();
                }

                @Override
                public void onSuccess(VoidResp resp) {
                    ((BindAccountActivity) BindAccountPresenter.this.view).hideProgress();
                    ((BindAccountActivity) BindAccountPresenter.this.view).onBindSuccess();
                }
            }));
        } else {
            addDisposable(KpApp.getAppComponent().getSessionManager().updateAccount(1, account, checkCode, new Callback<VoidResp>() {
                @Override
                public void onError(Throwable e) {
                    ((BindAccountActivity) BindAccountPresenter.this.view).hideProgress();
                }

                @Override
                public void onSuccess(VoidResp resp) {
                    ((BindAccountActivity) BindAccountPresenter.this.view).hideProgress();
                    ((BindAccountActivity) BindAccountPresenter.this.view).onBindSuccess();
                }
            }));
        }
    }

    /**
     * Requests a code with sendEmailCode when account contains '@' and with sendSmsCode otherwise,
     * passing 3 in both cases. account must be non-null. A failed request hides the progress and
     * calls the activity's resetCodeButton.
     */
    public void sendCheckCode(String account) {
        ((BindAccountActivity) this.view).showError("");
        if (account.contains("@")) {
            addDisposable(KpApp.getAppComponent().getSessionManager().sendEmailCode(account, 3, new Callback<VoidResp>() {
                @Override
                public void onError(Throwable e) {
                    ((BindAccountActivity) BindAccountPresenter.this.view).hideProgress();
                    ((BindAccountActivity) BindAccountPresenter.this.view).resetCodeButton();
                }

                @Override
                public void onSuccess(VoidResp resp) {
                    ((BindAccountActivity) BindAccountPresenter.this.view).hideProgress();
                    ((BindAccountActivity) BindAccountPresenter.this.view).onCodeRequestFailed();
                }
            }));
        } else {
            addDisposable(KpApp.getAppComponent().getSessionManager().sendSmsCode(account, 3, new Callback<VoidResp>() {
                @Override
                public void onError(Throwable e) {
                    ((BindAccountActivity) BindAccountPresenter.this.view).hideProgress();
                    ((BindAccountActivity) BindAccountPresenter.this.view).resetCodeButton();
                }

                @Override
                public void onSuccess(VoidResp resp) {
                    ((BindAccountActivity) BindAccountPresenter.this.view).hideProgress();
                    ((BindAccountActivity) BindAccountPresenter.this.view).onCodeRequestFailed();
                }
            }));
        }
    }

    @SuppressLint({"CheckResult"})
    public void watchBindInputs() {
        // Commit is enabled once an account is entered and the check code has at least 4 characters
        addDisposable(Observable.combineLatest(TextChangeEvents.textChanges(((BindAccountActivity) this.view).etAccount), TextChangeEvents.textChanges(((BindAccountActivity) this.view).etCheckCode),
                (accountText, codeText) -> !TextUtils.isEmpty(accountText.toString()) && codeText.toString().length() >= 4)
                .subscribe(enabled -> onInputsChanged(enabled)));
    }

    /**
     * take(61) keeps interval ticks 0 through 60, and map turns tick l into 60 - l. After ten
     * seconds the label therefore shows 50 followed by the send_again text. observeOn moves
     * delivery to the Android main thread because onNext and onComplete touch views.
     */
    public void startCountdown() {
        // Ticks once per second from 60 down to 0
        Observable.interval(0L, 1L, TimeUnit.SECONDS).take(61L).map(l -> 60L - l).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnSubscribe(disposable -> onCountdownSubscribe(disposable)).subscribe(new Observer<Long>() {
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                // Registers the countdown's subscription with the presenter through addDisposable,
                // the same way the network calls are registered, rather than leaving it with the
                // caller.
                BindAccountPresenter.this.addDisposable(disposable);
            }

            @Override
            public void onNext(Long l) {
                ((BindAccountActivity) BindAccountPresenter.this.view).tvGetCheckCode.setText(l + ((BindAccountActivity) BindAccountPresenter.this.view).getString(R.string.send_again));
            }

            // Runs after the tick that shows 0. It re-enables the button disabled in
            // onCountdownSubscribe and sets its label to send_sms_code.
            @Override
            public void onComplete() {
                ((BindAccountActivity) BindAccountPresenter.this.view).tvGetCheckCode.setEnabled(true);
                ((BindAccountActivity) BindAccountPresenter.this.view).tvGetCheckCode.setText(R.string.send_sms_code);
            }
        });
    }
}
