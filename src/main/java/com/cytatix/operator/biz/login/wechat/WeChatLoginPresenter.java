/*
 * Drives WeChat login for WeChatLoginActivity through two session-manager calls. Each call is
 * registered with addDisposable and hides progress once it returns.
 */
package com.cytatix.operator.biz.login.wechat;

import android.text.TextUtils;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.remote.ApiException;

public class WeChatLoginPresenter extends BasePresenter<WeChatLoginActivity> {

  /**
   * Validates the WeChat code. Success moves on to choosing a corporation, while failure only
   * hides progress.
   */
  public void loginWithWeChat(String code) {
    view.showError("");
    addDisposable(KpApp.getAppComponent().getSessionManager().validateWx(
        true, code, new Callback<String>() {
          @Override
          public void onError(Throwable e) {
            view.hideProgress();
          }

          @Override
          public void onSuccess(String result) {
            view.hideProgress();
            view.goToBindCorporation();
          }
        }));
  }

  public void loginWithWeChatPhone(String code, int tokenType) {
    view.showError("");
    addDisposable(KpApp.getAppComponent().getSessionManager().loginByWx(code, tokenType, true, new Callback<String>() {
      @Override
      public void onError(Throwable e) {
        view.hideProgress();
        ApiException apiException = ApiException.wrap(e);
        // Only error code 110030 gets a dialog showing the server message; other failures show
        // nothing here.
        if (apiException.getCode() == 110030) {
          view.showErrorDialog(apiException.getMsg());
        }
      }

      @Override
      public void onSuccess(String result) {
        view.hideProgress();
        // An empty result continues straight to data loading, while any non-empty text is shown to
        // the user for confirmation.
        if (TextUtils.isEmpty(result)) {
          view.goToDataLoading();
        } else {
          view.showConfirmDialog(result);
        }
      }
    }));

  }
}
