/*
 * Runs a staff switch and login screen. It loads the active staff of the corporation, adds stored
 * login times to each one, then sorts and filters the list for the view. It enables the login
 * button from the password and check-code fields, and logs in by password, by account or by WeChat
 * authorisation through the session manager. It also sends SMS or email check codes with a
 * 60-second countdown, and logs out. Results go back through methods of the view, and each request
 * subscription is registered with addDisposable. staffList is filled only by a non-local
 * loadStaffList, so sortStaffList and filterStaff work on an empty list until then.
 */
package com.cytatix.operator.biz.userinfo.switchuser;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.rxbinding.widget.TextChangeEvents;
import com.jxccp.ui.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.login.ChooseLoginActivity;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.StaffLoginTime;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.HashUtils;
import com.cytatix.operator.utils.NameAbbrUtils;
import com.cytatix.operator.utils.RegexUtil;
import com.cytatix.operator.utils.SharedPrefsUtil;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.wxapi.WxApiManager;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class SwitchStaffPresenter extends BasePresenter<SwitchStaffActivity> {

    /**
     * Full list of loaded staff that filterStaff searches; loadStaffList appends to it rather than
     * replacing it.
     */
    private List<Staff> staffList = new ArrayList<>();

    @Inject
    SwitchStaffPresenter() {
    }

    private void updateLoginButton(CharSequence password) throws Exception {
        // Enables login once the password has at least four characters, so "abc" disables it and
        // "abcd" enables it.
        view.tvLogin.setEnabled(password.toString().length() >= 4);
    }

    /**
     * Combines both fields into one login-enabled flag; it returns false until the view has a
     * selected staff.
     */
    private Boolean canLogin(CharSequence password, CharSequence checkCode) throws Exception {
        if (view.staff == null) {
            return Boolean.FALSE;
        }
        // A staff with a stored password needs only a password of four or more characters; the
        // clear icon is shown whenever the field is non-empty.
        if (!TextUtils.isEmpty(view.staff.staffPassword)) {
            view.ivClear.setVisibility(TextUtils.isEmpty(password.toString()) ? View.GONE : View.VISIBLE);
            return !(password.toString().length() < 4);
        } else if (TextUtils.isEmpty(view.staff.staffPassword) && !view.staff.notBoss()) {
            // A staff with no stored password for whom notBoss() is false needs a phone or an
            // email on record and a check code of at least four characters; every other staff can
            // log in with no input.
            return !((TextUtils.isEmpty(view.staff.staffEmail) && TextUtils.isEmpty(view.staff.staffPhone)) || checkCode.toString().length() < 4);
        } else {
            return Boolean.TRUE;
        }
    }

    private void setLoginEnabled(Boolean enabled) throws Exception {
        view.tvLogin.setEnabled(enabled);
    }

    /**
     * The disposable is not used; the only effect is to disable the send button before the first
     * countdown tick.
     */
    private void disableCheckCodeButton(Disposable d) throws Exception {
        view.tvGetCheckCode.setEnabled(false);
    }

    public void loadStaffList(boolean fromLocal) {
        view.showError("");
        addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().loadActiveStaffs(true, new Callback<List<Staff>>() {
            @Override
            public void onSuccess(List<Staff> staffs) {
                view.hideProgress();
                // In local mode a successful load only opens forgot-password; staffList and the
                // shown list stay unchanged.
                if (fromLocal) {
                    view.startForgetPassword();
                } else {
                    // Copies the saved login time onto each staff with a matching id; if several
                    // entries match, the last one wins, and a staff with no entry keeps its own
                    // loginTime.
                    List<StaffLoginTime> timeList = LocalManager.getInstance().getList("local.corporation.login.login_time", StaffLoginTime.class);
                    for (Staff staff : staffs) {
                        for (StaffLoginTime staffLoginTime : timeList) {
                            if (staff.staffId == staffLoginTime.staffId) {
                                staff.loginTime = staffLoginTime.time;
                            }
                        }

                        //将名字转成简拼和全拼
                        staff.allPinYin = NameAbbrUtils.decode(staff.staffName).toUpperCase();
                        staff.firstPinYin = NameAbbrUtils.getInitials(staff.staffName).toUpperCase();
                    }
                    staffList.addAll(staffs);

                    sortStaffList();
                }
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                ApiException apiException = ApiException.wrap(e);
                // Error 100003 shows a dialog that cannot be cancelled, so the user can only
                // continue through its button, which opens the login chooser in a new, cleared
                // task.
                if (apiException.getCode() == 100003) {
                    OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
                    builder.setTitleText(apiException.getMsg());
                    OneButtonDialog dialog = builder.build(view);
                    dialog.setCancelable(false);
                    dialog.show();
                    dialog.setClickListener(this::openChooseLogin);
                } else {
                    // The byUser flag is the inverse of fromLocal, so the offline hint dialog is
                    // told whether the load came from the user.
                    handleApiError(!fromLocal, apiException);
                }
            }

            private void openChooseLogin(View v) {
                Intent intent = new Intent(view, ChooseLoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                view.startActivity(intent);
            }
        }));
    }

    public void loginWithWechat() {
        // Stops early with a message when WeChat is missing, so no auth request or listener is
        // started.
        if (!WxApiManager.getInstance().isInstalled()) {
            view.showMessage(view.getString(R.string.msg_wx_not_install));
            return;
        }
        WxApiManager.getInstance().login(new IWXAPIEventHandler() {
            @Override
            public void onReq(BaseReq req) {

            }

            @Override
            public void onResp(BaseResp baseResp) {
                // Ignores responses that are not auth responses, and all responses when no state
                // string is stored; the state must then equal the stored one, so only the answer
                // to this app's own request is used.
                if (!(baseResp instanceof SendAuth.Resp) || TextUtils.isEmpty(WxApiManager.getInstance().getState())) {
                    return;
                }
                SendAuth.Resp resp = (SendAuth.Resp) baseResp;
                if (!resp.state.equals(WxApiManager.getInstance().getState())) {
                    return;
                }
                // A value of 0 means no message; only ERR_OK leaves it at 0, and that case goes on
                // to the server login with type 0.
                int result = 0;
                switch (baseResp.errCode) {
                    case BaseResp.ErrCode.ERR_AUTH_DENIED:
                        result = com.branovo.operator.R.string.errcode_deny;
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        result = com.branovo.operator.R.string.errcode_cancel;
                        break;
                    case BaseResp.ErrCode.ERR_UNSUPPORT:
                        result = com.branovo.operator.R.string.errcode_unsupported;
                        break;
                    case BaseResp.ErrCode.ERR_OK:
                        loginWithWechatCode(resp.code, 0);
                        break;
                    default:
                        result = com.branovo.operator.R.string.errcode_unknown;
                        break;
                }
                if (result != 0) {
                    view.showMessage(view.getString(result));
                }
            }
        });
    }

    /**
     * Builds the matches in priority passes chosen by the form of the key, skipping any staff
     * already added, so a staff appears once, at its first match. Name and pinyin matching ignore
     * case, while phone and email matching are case-sensitive.
     */
    public void filterStaff(String key) {
        List<Staff> filterList = new ArrayList<>();
        // An all-digit key such as "138" ranks phone matches first, then name, then email.
        if (RegexUtil.matches(key, RegexUtil.numberPattern)) {
            for (Staff staff : staffList) {
                if (filterList.contains(staff)) {
                    continue;
                }
                if (staff.staffPhone.contains(key)) {
                    filterList.add(staff);
                }
            }

            for (Staff staff : staffList) {
                if (filterList.contains(staff)) {
                    continue;
                }
                if (staff.staffName.toUpperCase().contains(key.toUpperCase())) {
                    filterList.add(staff);
                }
            }

            for (Staff staff : staffList) {
                if (filterList.contains(staff)) {
                    continue;
                }
                if (staff.staffEmail.contains(key)) {
                    filterList.add(staff);
                }
            }
        } else if (RegexUtil.matches(key, RegexUtil.letterPattern)) {
            for (Staff staff : staffList) {
                if (filterList.contains(staff)) {
                    continue;
                }
                if (staff.firstPinYin.toUpperCase().contains(key.toUpperCase())) {
                    filterList.add(staff);
                }
            }

            for (Staff staff : staffList) {
                if (filterList.contains(staff)) {
                    continue;
                }
                if (staff.allPinYin.toUpperCase().contains(key.toUpperCase())) {
                    filterList.add(staff);
                }
            }

            for (Staff staff : staffList) {
                if (filterList.contains(staff)) {
                    continue;
                }
                if (staff.staffName.toUpperCase().contains(key.toUpperCase())) {
                    filterList.add(staff);
                }
            }

            for (Staff staff : staffList) {
                if (filterList.contains(staff)) {
                    continue;
                }
                if (staff.staffEmail.contains(key)) {
                    filterList.add(staff);
                }
            }
        } else if (key.contains("@")) {
            for (Staff staff : staffList) {
                if (filterList.contains(staff)) {
                    continue;
                }
                if (staff.staffEmail.contains(key)) {
                    filterList.add(staff);
                }
            }
            for (Staff staff : staffList) {
                if (filterList.contains(staff)) {
                    continue;
                }
                if (staff.staffName.toUpperCase().contains(key.toUpperCase())) {
                    filterList.add(staff);
                }
            }
        } else {
            for (Staff staff : staffList) {
                if (filterList.contains(staff)) {
                    continue;
                }
                if (staff.staffName.toUpperCase().contains(key.toUpperCase())) {
                    filterList.add(staff);
                }
            }
            for (Staff staff : staffList) {
                if (filterList.contains(staff)) {
                    continue;
                }
                if (staff.staffEmail.contains(key)) {
                    filterList.add(staff);
                }
            }
        }

        // The view gets the filtered list in match-priority order, not in the order set by
        // sortStaffList.
        view.onStaffsFiltered(filterList);
    }

    /**
     * 验证账号的可用性
     */
    public void verifyAccount(String account, String accountInfo, long corporationId, int loginWay) {
        view.showError("");
        addDisposable(KpApp.getAppComponent().getSessionManager().loginByAccount(account, accountInfo, corporationId, loginWay, new Callback<String>() {
            @Override
            public void onSuccess(String token) {
                view.hideProgress();
                // An empty token means the account can go straight to data loading; otherwise the
                // token is passed to a confirm dialog along with the account details.
                if (TextUtils.isEmpty(token)) {
                    view.goToDataLoading();
                } else {
                    view.showConfirmAccountDialog(token, account, accountInfo, corporationId);
                }
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                ApiException apiException = ApiException.wrap(e);
                // Error 110030 opens the offline dialog with the server message; all other errors
                // go to handleApiError as not caused by the user.
                if (apiException.getCode() == 110030) {
                    view.showOfflineDialog(apiException.getMsg());
                } else {
                    handleApiError(false, apiException);
                }
            }
        }));
    }

    public void loginStaff(int loginType, Staff staff, String password, boolean passwordIsToken) {
        view.showError("");
        addDisposable(KpApp.getAppComponent().getSessionManager().loginManual(loginType, staff.staffId, password, passwordIsToken, new Callback<String>() {
            @Override
            public void onSuccess(String token) {
                view.hideProgress();
                //存储密码
                String pwdOrToken;
                // A token is stored as-is, while a typed password is stored only as its MD5 hex
                // digest.
                if (passwordIsToken) {
                    pwdOrToken = password;
                } else {
                    pwdOrToken = HashUtils.md5HexOfString(password);
                }
                // The value is stored under the staff id as a string; when remember-password is
                // not selected, an empty string overwrites any earlier stored value.
                SharedPrefsUtil.getDefaultPreferences().edit().putString(String.valueOf(staff.staffId), !view.ivRememberPassword.isSelected() ? "" : pwdOrToken).apply();
                view.goToDataLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                ApiException apiException = ApiException.wrap(e);
                // Error 110022 passes the staff, password and token flag back to the view in a
                // confirm dialog; 110030 opens the offline dialog instead.
                if (apiException.getCode() == 110022) {
                    view.showConfirmLoginDialog(apiException.getMsg(), staff, password, passwordIsToken);
                } else if (apiException.getCode() == 110030) {
                    view.showOfflineDialog(apiException.getMsg());
                } else {
                    handleApiError(false, apiException);
                }
            }
        }));
    }

    /**
     * Both subscriptions write the enabled state of the same button, so whichever one emits last
     * sets it. combineLatest emits only after both fields have produced a value.
     */
    public void bindInputValidators() {
        //密码检测
        addDisposable(TextChangeEvents.textChanges(view.etPassword).subscribe(this::updateLoginButton));

        addDisposable(Observable.combineLatest(
                TextChangeEvents.textChanges(view.etPassword),
                TextChangeEvents.textChanges(view.etCheckCode),
                this::canLogin).subscribe(this::setLoginEnabled));
    }

    public void startCountdown() {
        //验证码倒数计时开始
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61).map((aLong) -> 60 - aLong)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::disableCheckCodeButton)
                .subscribe(new Observer<Long>() {

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is registered with addDisposable like the request
                        // subscriptions.
                        addDisposable(d);
                    }

                    @Override
                    public void onComplete() {
                        // Re-enables the button and restores its send text only after the final
                        // tick, 0.
                        view.tvGetCheckCode.setEnabled(true);
                        view.tvGetCheckCode.setText(com.branovo.operator.R.string.send_sms_code);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Shows the remaining seconds followed by the send-again text, for example
                        // 42 and then that text.
                        String sms = aLong + view.getString(com.branovo.operator.R.string.send_again);
                        view.tvGetCheckCode.setText(sms);
                    }
                });
    }

    public void loginWithWechatCode(String code, int type) {
        view.showError("");
        addDisposable(KpApp.getAppComponent().getSessionManager().loginByWx(code, type, false, new Callback<String>() {

            @Override
            public void onSuccess(String token) {
                view.hideProgress();
                // As in verifyAccount, an empty token goes straight to data loading, while a
                // non-empty one opens a check-code confirmation with the token and the WeChat
                // code.
                if (TextUtils.isEmpty(token)) {
                    view.goToDataLoading();
                } else {
                    view.showConfirmCheckCodeDialog(token, code);
                }
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                ApiException apiException = ApiException.wrap(e);
                if (apiException.getCode() == 110030) {
                    view.showOfflineDialog(apiException.getMsg());
                } else {
                    handleApiError(false, apiException);
                }
            }
        }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Removes the WeChat listener set up by loginWithWechat after the base cleanup has run.
        WxApiManager.getInstance().unregisterListener();
    }

    /**
     * Only two codes cause UI here: 100046 opens the offline hint dialog, with the byUser flag
     * passed on, and 1002 opens the offline entry dialog; every other code shows nothing from this
     * method.
     */
    public void handleApiError(boolean byUser, ApiException exception) {
        if (exception.getCode() == 100046) {
            view.showOfflineHintDialog(byUser);
        } else if (exception.getCode() == 1002) {
            view.showOfflineEntryDialog();
        }
    }


    public void logout() {
        view.showError("");
        addDisposable(KpApp.getAppComponent().getSessionManager().logoutCorp(new Callback<Void>() {
            @Override
            public void onSuccess(Void dataResponse) {
                view.hideProgress();
                // Success and failure do the same thing, so the local corporation session is
                // always cleared and the user always leaves for the login chooser whatever the
                // server replies.
                KpApp.getAppComponent().getSessionManager().logoutCorporation();
                view.goToChooseLogin();
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                KpApp.getAppComponent().getSessionManager().logoutCorporation();
                view.goToChooseLogin();
            }
        }));
    }

    /**
     * 通过手机号或邮箱获取验证码
     */
    public void sendCheckCode(String phoneOrUserName) {
        view.showError("");
        // Any input with "@" is treated as an email and gets an email code; anything else is sent
        // an SMS code, and both requests pass 2.
        if (phoneOrUserName.contains("@")) {
            addDisposable(KpApp.getAppComponent().getSessionManager().sendEmailCode(phoneOrUserName, 2, new Callback<VoidResp>() {
                @Override
                public void onSuccess(VoidResp voidResp) {
                    view.hideProgress();
                    view.onCheckCodeSent();
                }

                @Override
                public void onError(Throwable e) {
                    view.hideProgress();
                    // On failure the send button is reset so the user can request a code again.
                    view.resetCheckCodeButton();
                    handleApiError(false, ApiException.wrap(e));
                }
            }));
        } else {
            addDisposable(KpApp.getAppComponent().getSessionManager().sendSmsCode(phoneOrUserName, 2, new Callback<VoidResp>() {
                @Override
                public void onSuccess(VoidResp voidResp) {
                    view.hideProgress();
                    view.onCheckCodeSent();
                }

                @Override
                public void onError(Throwable e) {
                    view.hideProgress();
                    view.resetCheckCodeButton();
                    handleApiError(false, ApiException.wrap(e));
                }
            }));
        }
    }

    /**
     * 将职员进行排序，最近登录过的优先展示，其次是有手机号的，最后是有邮箱的
     */
    public void sortStaffList() {
        // Sorts a copy by loginTime, newest first. Because Collections.sort is stable, staff with
        // equal times, including all with 0, keep their loaded order.
        List<Staff> result = new ArrayList<>(staffList);
        Collections.sort(result, (staff1, staff2) -> Long.compare(staff2.loginTime, staff1.loginTime));

        List<Staff> recentlyLoginStaff = new ArrayList<>();
        List<Staff> haveMobileStaff = new ArrayList<>();
        List<Staff> haveEmailStaff = new ArrayList<>();

        Iterator<Staff> iterator = result.iterator();
        while (iterator.hasNext()) {
            Staff staff = iterator.next();

            // Each staff goes to the first group that fits: logged in before, then has a phone,
            // then has an email. Staff with none of these stay in result.
            if (staff.loginTime > 0) {
                recentlyLoginStaff.add(staff);
                iterator.remove();
            } else if (!TextUtils.isEmpty(staff.staffPhone)) {
                haveMobileStaff.add(staff);
                iterator.remove();
            } else if (!TextUtils.isEmpty(staff.staffEmail)) {
                haveEmailStaff.add(staff);
                iterator.remove();
            }
        }
        // Inserting at index 0 in reverse order gives the final order recent, phone, email, then
        // the rest. For example, A(time 5), B(time 9), C(phone), D(email), E(nothing) becomes B,
        // A, C, D, E.
        result.addAll(0, haveEmailStaff);
        result.addAll(0, haveMobileStaff);
        result.addAll(0, recentlyLoginStaff);

        view.onStaffsLoaded(result);
    }
}
