/*
 * Loads and saves the corporation setting through the corporation manager, which it reaches from
 * the app component. It keeps the latest returned copy in corporationSetting and reports each
 * outcome to a CorporationSettingView. Every request's Disposable goes into one
 * CompositeDisposable that is created on first use and cleared from the attach callback. The view
 * field must be assigned before any request finishes, because each callback calls it directly.
 */
package com.cytatix.operator.biz.cloudstore;

import android.app.Activity;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.more.setting.cloudsetting.CloudSettingActivity;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.CorporationSetting;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class CorporationSettingPresenterImpl implements CorporationSettingPresenter {

  private CorporationSettingView view;
  private CorporationSetting corporationSetting;
  private Activity activity;
  /**
   * Stays null until the first addSubscription call creates it.
   */
  private CompositeDisposable disposables;

  public CorporationSettingPresenterImpl() {
    activity = null;
  }

  @Override
  public void onViewAttached(BaseView view) {
    disposeRequests();
  }

  @Override
  public void onViewDetached(BaseView view) {
    this.view = (CorporationSettingView) view;
  }

  private void disposeRequests() {
    // clear() rather than dispose() cancels the held requests but leaves the container reusable,
    // so later addSubscription calls still register.
    if (disposables != null) {
      disposables.clear();
    }
  }

  protected void addSubscription(Disposable d) {
    if (disposables == null) {
      disposables = new CompositeDisposable();
    }
    disposables.add(d);
  }

  @Override
  public void loadCorporationSetting() {
    addSubscription(KpApp.getAppComponent().getDataManager().getCorporationManager()
        .loadCorporationSetting(new Callback<CorporationSetting>() {
      @Override
      public void onError(Throwable e) {
          view.showLoadError();
      }

      @Override
      public void onSuccess(CorporationSetting data) {
        corporationSetting = data;
        view.showCorporationSetting(corporationSetting);
      }
    }));
  }

  @Override
  public void updateCorporationSetting(CorporationSetting inCorporationSetting) {
    addSubscription(KpApp.getAppComponent().getDataManager().getCorporationManager()
        .updateCorporationSetting(inCorporationSetting, new Callback<CorporationSetting>() {
      @Override
      public void onError(Throwable e) {
          view.showUpdateError();
      }

      @Override
      public void onSuccess(CorporationSetting data) {
        corporationSetting = data;
        // A null activity fails instanceof, so in that case showSettingUpdated is called instead
        // of showing the setting again.
        if (activity instanceof CloudSettingActivity) {
          view.showCorporationSetting(corporationSetting);
        } else {
          view.showSettingUpdated();
        }
      }
    }));
  }
}
