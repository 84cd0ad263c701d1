/*
 * Binds a WeChat account to the signed-in session and loads mini-program statistics for
 * WeChatBindActivity. requestWeChatAuth starts WeChat authorization through WxApiManager. A
 * successful reply feeds its auth code into bindWeChat, which sends the code with the app id to
 * the session manager. Each network call is registered with addDisposable and reports back through
 * the view, and onDestroy detaches from WxApiManager.
 */
package com.cytatix.operator.biz.login.wechat;

import android.text.TextUtils;

import com.jxccp.ui.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.remote.model.response.BindWxResp;
import com.cytatix.operator.remote.model.response.MinProgramStatistResp;
import com.cytatix.operator.wxapi.WxApiManager;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WeChatBindPresenter extends BasePresenter<WeChatBindActivity> {
  /**
   * Clears any earlier error text before the call. On failure the page is reloaded; on success the
   * screen closes through onBackClick. Both paths hide the progress indicator first.
   */
  public void bindWeChat(String code, String appId) {
    view.showError("");
    addDisposable(KpApp.getAppComponent().getSessionManager().bindWx(code, appId, new Callback<BindWxResp>() {
      @Override
      public void onError(Throwable e) {
        view.hideProgress();
        view.reloadPage();
      }

      @Override
      public void onSuccess(BindWxResp result) {
        view.hideProgress();
        view.onBackClick();
      }
    }));
  }

  public void requestWeChatAuth() {
    // Without WeChat installed, no auth request is made and only a message is shown.
    if (!WxApiManager.getInstance().isInstalled()) {
      view.showMessage(view.getString(R.string.msg_wx_not_install));
    } else {
      WxApiManager.getInstance().login(new IWXAPIEventHandler() {
        // Ignores anything that is not an auth response. It also ignores any response when the
        // manager holds no state, or when the response state differs from the stored one, so only
        // a reply matching the current state reaches the switch.
        @Override
        public void onResp(BaseResp resp) {
          // 验证回复信息
          if (!(resp instanceof SendAuth.Resp) || TextUtils.isEmpty(WxApiManager.getInstance().getState())) {
            return;
          }
          SendAuth.Resp response = (SendAuth.Resp) resp;
          if(!response.state.equals(WxApiManager.getInstance().getState())){
            return;
          }
          // Denial, cancel and unsupported each show their own message, and unknown codes show a
          // generic one. Only ERR_OK goes on to bind, passing the auth code carried by the
          // response.
          switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
              // 拒绝授权
              view.showMessage(view.getString(com.branovo.operator.R.string.errcode_deny));
              break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
              // 用户取消授权
              view.showMessage(view.getString(com.branovo.operator.R.string.errcode_cancel));
              break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
              view.showMessage(view.getString(com.branovo.operator.R.string.errcode_unsupported));
              break;
            case BaseResp.ErrCode.ERR_OK:
              bindWeChat(response.code, WxApiManager.getAppId());
              break;
            default:
              view.showMessage(view.getString(com.branovo.operator.R.string.errcode_unknown));
              break;
          }
        }

        @Override
        public void onReq(BaseReq baseReq) {

        }
      });
    }
  }

  /**
   * On failure the activity finishes with success rather than showing an error. On success the
   * result goes to handleMinProgramStatus.
   */
  public void loadMiniProgramStat() {
    view.showError("");
    addDisposable(KpApp.getAppComponent().getDataManager().getOrderManager().getMiniProgramStatistic(new Callback<MinProgramStatistResp>() {
      @Override
      public void onError(Throwable e) {
        view.hideProgress();
        view.finishWithSuccess();
      }

      @Override
      public void onSuccess(MinProgramStatistResp result) {
        view.hideProgress();
        view.handleMinProgramStatus(result);
      }
    }));
  }

  @Override
  public void onDestroy() {
    // Base teardown runs first, then the presenter detaches from WxApiManager, which is a shared
    // instance reached through getInstance.
    super.onDestroy();
    WxApiManager.getInstance().unregisterListener();
  }
}
