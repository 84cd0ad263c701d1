/*
 * Handles the step that verifies the user's current account. It enables commit once the code is at
 * least four characters long, requests a code by SMS or e-mail, runs the same 60-second resend
 * countdown and sends the account and code to validateAccount. All subscriptions go through
 * addDisposable, and results are reported to CheckAccountActivity through the view field. Only the
 * code field is watched here: the account arrives as a method argument.
 */
package com.cytatix.operator.biz.userinfo.safe;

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

public class CheckAccountPresenter extends BasePresenter<CheckAccountActivity> {
    /**
     * account must be non-null, because contains is called on it. validateAccount receives 2 for
     * an account containing '@' and 1 otherwise, and both branches have identical callbacks.
     * Success hides the progress and calls onCheckSuccess; failure only hides the progress.
     */
    public void checkAccount(String account, String checkCode) {
        ((CheckAccountActivity) this.view).showError("");
        // An account containing '@' is an e-mail address, otherwise a phone number
        if (account.contains("@")) {
            addDisposable(KpApp.getAppComponent().getSessionManager().validateAccount(2, account, checkCode, new Callback<VoidResp>() {
                @Override
                public void onError(Throwable e) {
                    ((CheckAccountActivity) CheckAccountPresenter.this.view).hideProgress();
                }

                @Override
                public void onSuccess(VoidResp resp) {
                    ((CheckAccountActivity) CheckAccountPresenter.this.view).hideProgress();
                    ((CheckAccountActivity) CheckAccountPresenter.this.view).onCheckSuccess();
                }
            }));
        } else {
            addDisposable(KpApp.getAppComponent().getSessionManager().validateAccount(1, account, checkCode, new Callback<VoidResp>() {
                @Override
                public void onError(Throwable e) {
                    ((CheckAccountActivity) CheckAccountPresenter.this.view).hideProgress();
                }

                @Override
                public void onSuccess(VoidResp resp) {
                    ((CheckAccountActivity) CheckAccountPresenter.this.view).hideProgress();
                    ((CheckAccountActivity) CheckAccountPresenter.this.view).onCheckSuccess();
                }
            }));
        }
    }

    /**
     * Length is counted on the whole string, spaces included: "123" disables commit and "1234"
     * enables it.
     */
    private void onCheckCodeChanged(CharSequence charSequence) throws Exception {
        ((CheckAccountActivity) this.view).tvCommit.setEnabled(charSequence.toString().length() >= 4);
    }

    /**
     * Called from doOnSubscribe in startCountdown, so the resend button is disabled before the
     * first tick arrives.
     */
    private void onCountdownSubscribe(Disposable disposable) throws Exception {
        ((CheckAccountActivity) this.view).tvGetCheckCode.setEnabled(false);
    }

    /**
     * Chooses sendEmailCode for an account containing '@' and sendSmsCode otherwise, passing 3 in
     * both cases. account must be non-null. A failed request hides the progress and calls
     * resetCodeButton.
     */
    public void sendCheckCode(String account) {
        ((CheckAccountActivity) this.view).showError("");
        if (account.contains("@")) {
            addDisposable(KpApp.getAppComponent().getSessionManager().sendEmailCode(account, 3, new Callback<VoidResp>() {
                @Override
                public void onError(Throwable e) {
                    ((CheckAccountActivity) CheckAccountPresenter.this.view).hideProgress();
                    ((CheckAccountActivity) CheckAccountPresenter.this.view).resetCodeButton();
                }

                @Override
                public void onSuccess(VoidResp resp) {
                    ((CheckAccountActivity) CheckAccountPresenter.this.view).hideProgress();
                    ((CheckAccountActivity) CheckAccountPresenter.this.view).onLoadFailed();
                }
            }));
        } else {
            addDisposable(KpApp.getAppComponent().getSessionManager().sendSmsCode(account, 3, new Callback<VoidResp>() {
                @Override
                public void onError(Throwable e) {
                    ((CheckAccountActivity) CheckAccountPresenter.this.view).hideProgress();
                    ((CheckAccountActivity) CheckAccountPresenter.this.view).resetCodeButton();
                }

                @Override
                public void onSuccess(VoidResp resp) {
                    ((CheckAccountActivity) CheckAccountPresenter.this.view).hideProgress();
                    ((CheckAccountActivity) CheckAccountPresenter.this.view).onLoadFailed();
                }
            }));
        }
    }

    /**
     * Ticks 0 to 60 are mapped to 60 - l, so ten seconds in, the label reads 50 followed by the
     * send_again text. Delivery happens on the main thread because the callbacks update views.
     */
    public void startCountdown() {
        // Ticks once per second from 60 down to 0
        Observable.interval(0L, 1L, TimeUnit.SECONDS).take(61L).map(l -> 60L - l).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnSubscribe(disposable -> onCountdownSubscribe(disposable)).subscribe(new Observer<Long>() {
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                // The subscription is registered with the presenter through addDisposable, like
                // every other subscription in this class.
                CheckAccountPresenter.this.addDisposable(disposable);
            }

            @Override
            public void onNext(Long l) {
                ((CheckAccountActivity) CheckAccountPresenter.this.view).tvGetCheckCode.setText(l + ((CheckAccountActivity) CheckAccountPresenter.this.view).getString(R.string.send_again));
            }

            // Fires after the 0 tick. It re-enables the button and sets its label to
            // send_sms_code.
            @Override
            public void onComplete() {
                ((CheckAccountActivity) CheckAccountPresenter.this.view).tvGetCheckCode.setEnabled(true);
                ((CheckAccountActivity) CheckAccountPresenter.this.view).tvGetCheckCode.setText(R.string.send_sms_code);
            }
        });
    }

    /**
     * The view must already be attached, because etCheckCode is read from it at once. Every later
     * text change is passed to onCheckCodeChanged.
     */
    public void watchCheckCodeInput() {
        addDisposable(TextChangeEvents.textChanges(((CheckAccountActivity) this.view).etCheckCode).subscribe(charSequence -> onCheckCodeChanged(charSequence)));
    }
}
