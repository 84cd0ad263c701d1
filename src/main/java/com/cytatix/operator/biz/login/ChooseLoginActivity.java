/*
 * Login chooser screen. It shows a version label, warns with a non-cancelable dialog when the
 * device clock is earlier than the build time, and routes taps on the WeChat or phone/email
 * button. Both buttons first request storage and phone-state permissions and proceed only if they
 * are granted. WeChat login goes through the injected presenter when the WeChat app is installed;
 * otherwise it opens a separate WeChat login screen.
 */
package com.cytatix.operator.biz.login;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.AppConfig;
import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.biz.login.bindcorporation.BindCorporationActivity;
import com.cytatix.operator.biz.login.phone.PhoneLoginActivity;
import com.cytatix.operator.biz.login.wechat.WeChatLoginActivity;
import com.cytatix.operator.utils.rxpermission.RxPermissions;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.wxapi.WxApiManager;
import com.branovo.operator.R;

import javax.inject.Inject;

public class ChooseLoginActivity extends BasePerfectActivity<ChooseLoginPresenter> {

  @BindView(R.id.tv_version_name)
  TextView tvVersionName;

  @BindView(R.id.tv_switch_server)
  View tvSwitchServer;

  @Inject
  ChooseLoginPresenter loginPresenter;

  @Override
  protected void initData() {
    setContentView(R.layout.activity_choose_login);
    // The version text is a fixed literal formatted into the version string resource, not read
    // from the installed package.
    tvVersionName.setText(String.format(getString(R.string.version), "1.0.1.1"));
    initData2();

    checkSystemTime();
  }

  //如果是当前时间比打包时间还小，提示手机时间错误，引导去设置
  private void checkSystemTime() {
    if (System.currentTimeMillis() < AppConfig.getInstance().getBuildTime()) {
      OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
      builder.setTitleText("检测到系统时间错误，请尽快校准");
      builder.setBottomText("去设置");
      OneButtonDialog dialog = builder.build(this);
      // Being non-cancelable, the dialog stays until its button is tapped, which is the only way
      // off it.
      dialog.setCancelable(false);
      dialog.setClickListener(clickView -> openDateSettings(dialog, clickView));
      dialog.show();
    }
  }

  private void openDateSettings(OneButtonDialog dialog, View clickView) {
    startActivity(new Intent(Settings.ACTION_DATE_SETTINGS));
    // The clock check runs only from initData, so returning from the settings screen does not
    // repeat it.
    dialog.dismiss();
  }

  @SuppressLint("CheckResult")
  private void initData2() {
  }

  @Override
  protected void initViews() {


  }

  @Override
  protected void initListeners() {

  }


  @Override
  public boolean needsInjection() {
    return true;
  }

  @Override
  protected ChooseLoginPresenter createPresenter() {
    // Returns the field filled by injection; needsInjection returns true so that this field gets
    // populated.
    return loginPresenter;
  }

  @OnClick({R.id.tv_we_chat, R.id.tv_phone_or_email_login})
  public void onViewCLick(View view) {
    // Both buttons share this handler. The clicked view is passed into the permission callback so
    // that it can choose the route after permissions are granted.
    addDisposable(new RxPermissions(this).request(Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_PHONE_STATE).subscribe(granted -> onPermissionResult(view, granted)));
  }

  private void onPermissionResult(View view, Boolean granted) throws Exception {
    // If the permissions are refused, nothing further happens and the user stays on this screen
    // with no message.
    if (!granted) {
      return;
    }

    // Ids other than the two bound buttons fall through the switch with no action.
    switch (view.getId()) {
      case R.id.tv_we_chat:
        if (WxApiManager.getInstance().isInstalled()) {
          loginPresenter.loginWithWechat();
        } else {
          startActivity(new Intent(activity, WeChatLoginActivity.class));
        }
        break;
      case R.id.tv_phone_or_email_login:
        startActivity(new Intent(activity, PhoneLoginActivity.class));
        break;
    }
  }

  /**
   * Opens the corporation-binding screen on top of this one, without finishing the chooser.
   */
  public void openBindCorporation() {
    startActivity(new Intent(activity, BindCorporationActivity.class));
  }
}
