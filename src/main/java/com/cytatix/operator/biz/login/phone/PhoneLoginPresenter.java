/*
 * Drives PhoneLoginActivity. It enables the bind button from the two editors and sends a code by
 * email or SMS, depending on whether the account contains @. It also runs the 60-second resend
 * countdown and validates account and code before moving on to corporation binding. Every
 * subscription goes through addDisposable, and every method reaches the activity through view.
 */
package com.cytatix.operator.biz.login.phone;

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

import javax.inject.Inject;

public class PhoneLoginPresenter extends BasePresenter<PhoneLoginActivity> {
    @Inject PhoneLoginPresenter() {}

    //region ===============================输入===============================
    @SuppressLint("CheckResult")
    public void observeInputs() {
        // combineLatest emits only after each editor has produced a value, then on every change.
        // E.g. account a with code 123 gives false, and with code 1234 gives true.
        addDisposable(Observable.combineLatest(
                TextChangeEvents.textChanges(view.etAccount),
                TextChangeEvents.textChanges(view.etCheckCode),
                (phoneNumber, code) -> !TextUtils.isEmpty(phoneNumber.toString())
                        && code.toString().length() >= 4
        ).subscribe(this::enableBindButton));
    }

    private void enableBindButton(Boolean enabled) throws Exception {
        view.btnBind.setEnabled(enabled);
    }
    //endregion

    //region ===============================倒计时===============================
    public void startCountdown() {
        // interval fires at once, and take(61) keeps ticks 0 through 60, which map turns into 60
        // down to 0. The label counts from 60 to 0, then onComplete restores the button.
        Observable.interval(0L,1L, TimeUnit.SECONDS)
                  .take(61)
                  .map(this::getRemainingSeconds)
                  .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                  .doOnSubscribe(this::disableCheckCodeButton)
                  .subscribe(new Observer<Long>() {
                      @Override public void onNext(Long seconds) {
                        String text = seconds + view.getString(R.string.send_again);
                          view.tvCheckCode.setText(text);
                      }
                      @Override public void onSubscribe(Disposable disposable) {
                          // Handing the disposable to addDisposable ties the timer to the
                          // presenter's other subscriptions.
                          addDisposable(disposable);
                      }
                      @Override public void onError(Throwable e) { }
                      @Override public void onComplete() {
                        view.tvCheckCode.setEnabled(true);
                        view.tvCheckCode.setText(R.string.send_sms_code);
                      }
                  });
    }

    /**
     * Tick n maps to 60 - n, e.g. tick 15 shows 45.
     */
    private long getRemainingSeconds(long seconds) {
        return 60 - seconds;
    }

    private void disableCheckCodeButton(Disposable disposable) throws Exception {
        view.tvCheckCode.setEnabled(false);
    }
    //endregion

    //region ===============================网络===============================
    public void requestCheckCode(final String account) {
        view.showError("");

        // 根据输入的账号格式，选择获取验证码的方法（手机/邮箱）
        if(account.contains("@")) {
            addDisposable(
                    KpApp.getAppComponent().getSessionManager().sendEmailCode(account, 2, new Callback<VoidResp>() {
                        @Override public void onSuccess(VoidResp data) {
                            view.hideProgress();
                            view.onCodeSent();
                        }
                        @Override public void onError(Throwable throwable) {
                            view.hideProgress();
                            // The activity disabled the send button before the request, so
                            // resetting it here lets the user retry.
                            view.resetCheckCodeButton();
                        }
                    })
            );
        } else {
            addDisposable(
                    KpApp.getAppComponent().getSessionManager().sendSmsCode(account, 2, new Callback<VoidResp>() {
                        @Override public void onSuccess(VoidResp data) {
                            view.hideProgress();
                            view.onCodeSent();
                        }
                        @Override public void onError(Throwable throwable) {
                            view.hideProgress();
                            view.resetCheckCodeButton();
                        }
                    })
            );
        }

    }

    public void bindAccount(String account, String checkCode) {
        view.showError("");

        // 当前所使用账户的类型（1：手机号码，2：邮箱地址）
        int accountType = account.contains("@") ? 2 : 1;
        // On success the screen moves to BindCorporationActivity. On failure only hideProgress is
        // called, so the entered values stay for another try.
        addDisposable(
                KpApp.getAppComponent().getSessionManager().validate(accountType, account, checkCode, new Callback<String>() {
                    @Override public void onSuccess(String token) {
                        view.hideProgress();
                        view.gotoBindCorporation();
                    }
                    @Override public void onError(Throwable throwable) {
                        view.hideProgress();
                    }
                })
        );
    }
    //endregion
}
