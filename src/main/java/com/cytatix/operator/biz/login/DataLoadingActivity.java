/*
 * Screen shown after login that waits, on a background thread, until the data layer reports ready.
 * It moves a progress bar from messages posted by that thread, then checks corporation expiry
 * before entering the app. waitForDataReady polls the managers with a growing sleep and posts
 * stage keys to uiHandler. Key 999 triggers checkExpire, which either shows a reminder dialog or
 * calls enterApp. enterApp sets up IM, crash reporting and the keep-alive service, then starts the
 * home screen chosen from the saved preference and the user's authorities.
 */
package com.cytatix.operator.biz.login;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.jxccp.im.chat.manager.JXImManager;
import com.cytatix.operator.KeepAliveService;
import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.bulletin.BulletinManager;
import com.cytatix.operator.biz.SaleActivity;
import com.cytatix.operator.biz.WarehouseActivity;
import com.cytatix.operator.biz.print.PrintTemplateManager;
import com.cytatix.operator.biz.product.list.ProductListActivity;
import com.cytatix.operator.biz.statistic.StatisticActivity2;
import com.cytatix.operator.data.BackgroundThreads;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.log.Logger;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.SharedPrefsUtil;
import com.cytatix.operator.utils.StatisticsUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.branovo.operator.R;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DataLoadingActivity extends BaseBizActivity {

  @Inject
  DataManager dataManager;

  @Inject
  BulletinManager preloader;

  @Inject
  SessionManager accountManager;

  @BindView(R.id.progress_bar)
  ProgressBar progressBar;

  @BindView(R.id.tv_progress)
  TextView tvProgress;

  /**
   * Last value computed by uiHandler, and written only there.
   */
  private int progress;
  Handler workHandler;
  HandlerThread workThread;
  /**
   * The handler is built with the constructing thread's looper, which for an activity field is the
   * main thread, so the view updates below run on the UI thread.
   */
  private Handler uiHandler = new Handler(msg -> {
    double pbCurProgress = progressBar.getProgress();
    double pbMaxRestProgress = 100 - progressBar.getProgress();
    // 每次进度增长按照最大剩余进度的10％增加，最大不超过5%
    pbCurProgress += Math.min(pbMaxRestProgress * 0.1, 5);
    progress = (int) pbCurProgress;
    // Keys match the sendProgress calls: 1 means the data manager is not ready, 2 the corporation
    // or staff, 3 the order, stock or transfer manager, and 999 means everything is ready.
    switch ((Integer) msg.obj) {
      case 1:
        progressBar.setProgress(progress);
        break;
      case 2:
        tvProgress.setText(getString(R.string.loading_corp_basic));
        progressBar.setProgress(progress);
        break;
      case 3:
        tvProgress.setText(getString(R.string.loading_shopping_cart));
        progressBar.setProgress(progress);
        break;
      case 999:
        progressBar.setProgress(100);
        checkExpire();
        break;
    }

    // Returning false lets the Handler fall through to its default handleMessage, which adds
    // nothing here.
    return false;
  });

  /**
   * Poll delay in milliseconds, doubled after each unready pass while it is under 2000. The
   * sequence is 500, 1000, 2000, after which it stays at 2000.
   */
  int retryDelay = 500;

  @Override
  protected void initPage(android.os.Bundle bundle) {
    setContentView(R.layout.activity_data_loading);
    // Polling runs on its own named thread so that the sleeps never block the UI; releaseResources
    // quits that thread.
    workThread = BackgroundThreads.getInstance().startThread(getClass().getSimpleName());
    workHandler = new Handler(workThread.getLooper());
    preloader.release();
    startDataCheck();
  }

  private void goToMain(View view) {
    // Used only as the click action of enterApp's error dialog. The flags clear the task so the
    // product list becomes its only activity.
    startActivity(new Intent(this, ProductListActivity.class)
        .putExtra("is_main_activity", true)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    finish();
    overridePendingTransition(R.anim.activity_open_in_right, R.anim.activity_open_out_left);
  }

  private void waitForDataReady() {
    // Only the all-ready return ends this loop. An InterruptedException is logged and polling
    // continues.
    while (true) {
      try {
        boolean allReady = true;
        if (!dataManager.isSupported()) {
          allReady = false;
          Logger.logInfo("DataLoadingActivity", "DataManager not ready");
          sendProgress(1);
        }
        // Each later check runs only if all earlier ones passed, so a pass reports only the first
        // unready stage.
        if (allReady && (!dataManager.getCorporationManager().isReady() || !accountManager.isCurrentStaffValid())) {
          allReady = false;
          Logger.logInfo("DataLoadingActivity", "CorporationManager not ready");
          sendProgress(2);
        }
        // The order, stock and transfer managers are waited on only when the user has the matching
        // authority.
        if (allReady && AuthorityUtils.canSale() && !dataManager.getOrderManager().isReady()) {
          allReady = false;
          Logger.logInfo("DataLoadingActivity", "OrderManager not ready");
          sendProgress(3);
        }
        if (allReady && AuthorityUtils.canInStock() && !dataManager.getStockManager().isReady()) {
          allReady = false;
          Logger.logInfo("DataLoadingActivity", "StockManager not ready");
          sendProgress(3);
        }
        if (allReady && AuthorityUtils.canTransfer() && !dataManager.getTransferManager().isReady()) {
          allReady = false;
          Logger.logInfo("DataLoadingActivity", "TransferManager not ready");
          sendProgress(3);
        }
        if (allReady) {
          Logger.logInfo("DataLoadingActivity", "DataManager all ready");
          sendProgress(999);
          return;
        }

        Thread.sleep(retryDelay);
        if (retryDelay < 2000) {
          retryDelay = retryDelay * 2;
        }
      } catch (InterruptedException e) {
        Logger.logThrowable(e);
      }
    }
  }

  /**
   * Enters the app first and then opens the dialer with a fixed number. If no dialer exists, a
   * toast is shown, but the app has already been entered.
   */
  private void dialPhone(Dialog reminderDialog) {
    enterApp();
    try {
      Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:400-000-0000"));
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      startActivity(intent);
    } catch (ActivityNotFoundException e) {
      ToastUtils.showShortToastRes(R.string.current_not_dial);
    }
  }

  /**
   * Choosing to deal with it later simply continues into the app.
   */
  private void onCancelReminder(Dialog reminderDialog) {
    enterApp();
  }

  private void startDataCheck() {
    workHandler.post(this::waitForDataReady);
  }

  /**
   * Called from the worker thread. uiHandler is read once into a local because releaseResources
   * sets the field to null; the null check then skips the send.
   */
  private void sendProgress(int key) {
    Message message = new Message();
    message.obj = key;
    Handler handler = uiHandler;
    if (handler != null) {
      handler.sendMessage(message);
    }
  }

  /**
   * day 0 selects the wording without a day count; any other day is formatted into the message.
   * corpType 1 selects trial wording plus a different title and dial button. hour is not used.
   */
  private void showExpireReminder(int day, long hour) {
    final Corporation corporation = dataManager.getCorporationManager().getCorporation();
    String message;
    if (day == 0) {
      message = (corporation.corpType == 1
          ? getString(R.string.trial_business_overdue_reminder_time) : getString(R.string.formal_business_overdue_reminder_time));
    } else {
      message = (corporation.corpType == 1
          ? String.format(getString(R.string.trial_business_overdue_reminder), day)
          : String.format(getString(R.string.formal_business_overdue_reminder), day));
    }

    ChooseDialog.Builder builder = ChooseDialog.builder(this);
    builder.setTitle(getString(corporation.corpType == 1
        ? R.string.open_reminder : R.string.expiration_reminder));
    builder.setMessage(message);
    builder.setLeftText(getString(R.string.latter_dispose));
    builder.setRightText(getString(corporation.corpType == 1
        ? R.string.dial_open : R.string.dial_renewal));
    // Both buttons end in enterApp, and the dialog cannot be dismissed by touching outside it, so
    // the user must pick one.
    builder.setRightListener(this::dialPhone);
    builder.setLeftListener(this::onCancelReminder);
    final Dialog reminderDialog = builder.build();
    reminderDialog.setCanceledOnTouchOutside(false);
    reminderDialog.show();
  }

  /**
   * Any failure during setup or while starting the home screen is caught and shown in a
   * non-cancelable dialog. That dialog's button goes to the product list instead.
   */
  private void enterApp() {
    try {
      StatisticsUtils.setAppChannel(String.valueOf(accountManager.getStaffId()));
      JXImManager.getInstance().init(getApplicationContext(), accountManager.getAppInfo().appKey);
      JXImManager.getInstance().setDebugMode(false);

      // 保存系统数据版本号
      SharedPrefsUtil.getDefaultPreferences().edit().putInt("data_version",
          Integer.parseInt(DateUtil.formatTime(1631797555493L, "yyyyMMdd"))).apply();

      // The crash report user id is the account id and the device uuid joined by a slash.
      CrashReport.setUserId(KpApp.getInstance(), accountManager.getSession().getAccountId() + "/" + accountManager.getDevice().uuid);
      // 预先创建打印模板管理实例
      PrintTemplateManager.getInstance();
      //启动心跳服务
      startService(new Intent(this, KeepAliveService.class));
      //进入工作台
      startMainActivity(this);
      // Finishing after the home screen starts keeps this loading screen out of the back stack.
      finish();
      overridePendingTransition(R.anim.activity_open_in_right, R.anim.activity_open_out_left);
    } catch (Throwable e) {
      Logger.logThrowable(e);
      OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
      builder.setTitleText(getString(R.string.no_auth_of_warehouse));
      OneButtonDialog dialog = builder.build(this);
      dialog.setCancelable(false);
      dialog.show();
      dialog.setClickListener(clickView -> goToMain(clickView));
    }
  }

  /**
   * 登录后，有弹框提示，提示企业过期
   */
  private void checkExpire() {
    // Any exception from getExpireInfo falls back to entering the app, so a failed expiry check
    // never blocks login.
    try {
      Pair<Boolean, Pair<Integer, Long>> result = getExpireInfo();
      if (result.first) {
        showExpireReminder(result.second.first, result.second.second);
      } else {
        enterApp();
      }
    } catch (Exception e) {
      enterApp();
    }
  }

  /**
   * Begins from the saved main-screen key: stock, ship or warehouse map to the warehouse screen,
   * statistic maps to statistics, and anything else maps to sale. If the user may not open that
   * screen, the first allowed one in the order sale, warehouse, statistics is used instead. When
   * none is allowed, get(0) throws, and enterApp catches it.
   */
  private static Class getHomeActivity() {
    Class homeActivity = SaleActivity.class;
    String mainActivity = LocalManager.getInstance().getString("local.current.main.activity");
    if ("stock".equals(mainActivity) || "ship".equals(mainActivity) || "warehouse".equals(mainActivity)) {
      homeActivity = WarehouseActivity.class;
    } else if ("statistic".equals(mainActivity)) {
      homeActivity = StatisticActivity2.class;
    }

    List<Class> allowed = new ArrayList<>();
    if (AuthorityUtils.canSale()) {
      allowed.add(SaleActivity.class);
    }
    // The warehouse screen needs the module enabled and warehouse authority, plus one of: in-stock
    // authority, deliver authority with bit 0x80 of productFlag set, or transfer authority with
    // the department flag set.
    if (KpApp.getAppComponent().getModuleChecker().isModule1Enabled() && AuthorityUtils.canWarehouse()
        && (AuthorityUtils.canInStock()
        || AuthorityUtils.canDeliver() && (KpApp.getAppComponent().getDataManager().getCorporationManager().getCorporationSetting().productFlag & 0x80L) != 0
        || AuthorityUtils.canTransfer() && KpApp.getAppComponent().getDataManager().getCorporationManager().isDepartmentFlag2Set())) {
      allowed.add(WarehouseActivity.class);
    }
    if (AuthorityUtils.canStatistic()) {
      allowed.add(StatisticActivity2.class);
    }

    if (!allowed.contains(homeActivity)) {
      homeActivity = allowed.get(0);
    }

    return homeActivity;
  }

  /**
   * NEW_TASK together with CLEAR_TASK makes the chosen home activity the only one in its task.
   */
  public static void startMainActivity(Context context) {
    Class homeActivity = getHomeActivity();
    context.startActivity(new Intent(context, homeActivity)
        .putExtra("is_main_activity", true)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
  }

  /**
   * 判断当前企业是否即将过期
   *
   * @return true/false, day/hour
   */
  private Pair<Boolean, Pair<Integer, Long>> getExpireInfo() {
    // Shared result meaning no reminder: (false, 0 days, 0).
    Pair<Boolean, Pair<Integer, Long>> unExpire = new Pair(false, new Pair(0, 0L));

    Corporation corp = dataManager.getCorporationManager().getCorporation();
    // corpType 3 and expireType 1 never get a reminder.
    if (corp.corpType == 3 || (corp.expireType == 1)) {
      return unExpire;
    }
    // 过期企业，不触发；
    long restTime = corp.expireDate - corp.serverTime;
    if (restTime <= 0) {
      return unExpire;
    }
    // 在相同的一天，不触发；
    long tipTime = 0;
    // The last reminder time is stored as a string. A missing or empty value counts as never
    // reminded, and a non-numeric value throws into checkExpire's fallback.
    String tipTimeStr = LocalManager.getInstance().getString("local.corporation.corp.expire_time");
    if (!TextUtils.isEmpty(tipTimeStr)) {
      tipTime = Long.parseLong(tipTimeStr);
    }
    if (tipTime != 0 && DateUtil.isSameDay(tipTime, corp.serverTime)) {
      return unExpire;
    }
    // 剩余天数超过提醒期限的，不触发；
    int restDay = corp.corpType == 1 ? 6 : 7;
    // Example: 302400000 ms left (3.5 days) gives day 3. Reminders show when day is at most 6 for
    // corpType 1, or at most 7 otherwise.
    int day = (int) (restTime / 86400000L);
    if (day > restDay) {
      return unExpire;
    }
    // 其他，触发；
    long hour = corp.expireDate % 86400000L;
    // Storing serverTime here is what lets the same-day check skip later launches on that day.
    LocalManager.getInstance().saveObject("local.corporation.corp.expire_time", corp.serverTime);
    return new Pair(true, new Pair(day, hour));
  }

  @Override
  protected void releaseResources() {
    // new Message() has what 0, so this removes the pending progress messages. Nulling uiHandler
    // turns any later sendProgress into a no-op.
    uiHandler.removeMessages(0);
    uiHandler = null;
    if (workThread != null) {
      workThread.quit();
    }
    super.releaseResources();
  }

  @Override
  public boolean needsInjection() {
    return true;
  }

  @Override
  public void onBackPressed() {
    // 数据加载期间屏蔽返回键
  }
}
