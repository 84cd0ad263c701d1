/*
 * Drives the WeChat login choice screen. loginWithWechat checks that WeChat is installed, starts
 * an authorization through the shared WxApiManager, and filters the reply by its type and by the
 * stored state string. A successful reply passes its code to loginWithWechatCode, which asks the
 * session manager to validate it and, on success, tells the view to open corporation binding.
 * Failed replies are mapped to message strings shown on the view. onDestroy unregisters the WeChat
 * listener, so replies no longer reach this presenter once it is destroyed.
 */
package com.cytatix.operator.biz.login;

import android.text.TextUtils;

import com.jxccp.ui.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.wxapi.WxApiManager;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import javax.inject.Inject;

public class ChooseLoginPresenter extends BasePresenter<ChooseLoginActivity> {

    @Inject
    ChooseLoginPresenter() {
    }

    public void loginWithWechat() {
        if (!WxApiManager.getInstance().isInstalled()) {
            view.showMessage(view.getString(R.string.msg_wx_not_install));
            return;
        }

        WxApiManager.getInstance().login(new IWXAPIEventHandler() {
            @Override
            public void onReq(BaseReq baseReq) {
            }

            @Override
            public void onResp(BaseResp baseResp) {
                // Only SendAuth responses are handled, and only while the manager holds a
                // non-empty state; any other reply is dropped without a message.
                if (baseResp instanceof SendAuth.Resp && !TextUtils.isEmpty(WxApiManager.getInstance().getState())) {
                    SendAuth.Resp response = (SendAuth.Resp) baseResp;
                    // The state echoed in the reply must equal the stored one; a reply whose state
                    // does not match is dropped silently.
                    if (response.state.equals(WxApiManager.getInstance().getState())) {
                        // Zero means no message to show. ERR_OK leaves it at 0 because success
                        // continues into the code exchange instead.
                        int result = 0;

                        switch (baseResp.errCode) {
                            case BaseResp.ErrCode.ERR_OK:
                                loginWithWechatCode(response.code);
                                break;
                            case BaseResp.ErrCode.ERR_USER_CANCEL:
                                result = com.branovo.operator.R.string.errcode_cancel;
                                break;
                            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                                result = com.branovo.operator.R.string.errcode_deny;
                                break;
                            case BaseResp.ErrCode.ERR_UNSUPPORT:
                                result = com.branovo.operator.R.string.errcode_unsupported;
                                break;
                            default:
                                result = com.branovo.operator.R.string.errcode_unknown;
                                break;
                        }
                        if (result != 0) {
                            view.showMessage(view.getString(result));
                        }
                    }
                }
            }
        });
    }

    public void loginWithWechatCode(String code) {
        view.showError("");
        // The error callback only hides progress, so a failed validation shows nothing further.
        // The false argument is passed to validateWx as it stands.
        addDisposable(KpApp.getAppComponent().getSessionManager().validateWx(false, code, new Callback<String>() {
            @Override
            public void onError(Throwable e) {
                view.hideProgress();
            }

            @Override
            public void onSuccess(String data) {
                view.hideProgress();
                view.openBindCorporation();
            }
        }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        WxApiManager.getInstance().unregisterListener();
    }
}
