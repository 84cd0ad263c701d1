/*
 * Presenter that loads label print templates through PrintManager and saves corporation settings
 * through CorporationManager, then tells the label template settings view when to refresh and when
 * to hide its progress indicator. loadTemplates picks the path: old templates alone, old templates
 * chained into a cloud template load, or cloud templates alone. Each request's Disposable is added
 * to the base presenter's disposables so it lives and ends with the presenter. The anonymous
 * callbacks reach the inherited view through the static getView helper.
 */
package com.cytatix.operator.biz.print.label;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.PrintManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.LabelPrintTemplate;
import com.cytatix.operator.pojo.OldLabelPrintTemplate;
import com.cytatix.operator.view.RxDisposableKt;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public final class LabelPrintPresenter extends BasePresenter<LabelTemplateSettingView> implements
    LabelTemplateSettingPresenter {

  private final CorporationManager corporationManager;
  private final PrintManager printManager;

  @Inject
  public LabelPrintPresenter(CorporationManager corporationManager, PrintManager printManager) {
    this.corporationManager = corporationManager;
    this.printManager = printManager;
  }

  /**
   * Static entry point so the old-template callback can start the private cloud load on this
   * presenter.
   */
  public static final void reloadCloudTemplates(LabelPrintPresenter labelPrintPresenter) {
    labelPrintPresenter.loadCloudLabelTemplates();
  }

  /**
   * Gives the anonymous callbacks the inherited view field.
   */
  public static final LabelTemplateSettingView getView(LabelPrintPresenter presenter) {
    return (presenter).view;
  }

  private final void loadCloudLabelTemplates() {
    view.showError("");
    // On failure only the progress indicator is hidden, so the cloud list is left as it was. On
    // success the list is refreshed before progress is hidden.
    Disposable disposable = printManager.fetchCloudTemplates(true, (Callback) new Callback<List<? extends LabelPrintTemplate>>() {

      @Override
      public void onError(Throwable t) {
        LabelPrintPresenter.getView(LabelPrintPresenter.this).hideProgress();
      }

      @Override
      public void onSuccess(List<? extends LabelPrintTemplate> t) {
        LabelPrintPresenter.getView(LabelPrintPresenter.this).refreshCloudTemplate();
        LabelPrintPresenter.getView(LabelPrintPresenter.this).hideProgress();
      }
    });
    CompositeDisposable compositeDisposable = getDisposables();
    // Registering the request in the shared disposables cancels it together with the presenter's
    // other work.
    RxDisposableKt.addTo(disposable, compositeDisposable);
  }

  /**
   * 加载旧标签模板，reloadCloud 为 true 时随后加载云端模板
   */
  private final void loadOldLabelTemplates(boolean reloadCloud) {
    view.showError("");
    Disposable disposable = printManager.fetchOldLabelTemplates(true, (Callback) new Callback<List<? extends OldLabelPrintTemplate>>() {

      @Override
      public void onError(Throwable t) {
        LabelPrintPresenter.getView(LabelPrintPresenter.this).hideProgress();
      }

      @Override
      public void onSuccess(List<? extends OldLabelPrintTemplate> t) {
        // When chaining, progress is not hidden here; the cloud request hides it in either of its
        // callbacks, so one indicator spans both requests. If the old-template request fails, the
        // cloud load never starts.
        if (reloadCloud) {
          LabelPrintPresenter.getView(LabelPrintPresenter.this).refreshLocalTemplate();
          LabelPrintPresenter.reloadCloudTemplates(LabelPrintPresenter.this);
        } else {
          LabelPrintPresenter.getView(LabelPrintPresenter.this).hideProgress();
          LabelPrintPresenter.getView(LabelPrintPresenter.this).refreshLocalTemplate();
        }
      }
    });
    CompositeDisposable compositeDisposable = getDisposables();
    RxDisposableKt.addTo(disposable, compositeDisposable);
  }

  /**
   * Cases: (true, true) loads old templates and then cloud templates; (true, false) loads old
   * templates only; (false, true) loads cloud templates only; (false, false) does nothing and
   * touches no view.
   */
  public void loadTemplates(boolean oldTemplate, boolean reloadCloud) {
    if (oldTemplate) {
      loadOldLabelTemplates(reloadCloud);
    } else if (reloadCloud) {
      loadCloudLabelTemplates();
    }
  }

  @Override
  public void saveCorporationSetting(final CorporationSetting corporationSetting) {
    view.showError("");
    // Progress is hidden on both outcomes, but the price text is refreshed only after a successful
    // update.
    Disposable disposable = corporationManager.updateCorporationSetting(corporationSetting, new Callback<CorporationSetting>() {
      @Override
      public void onError(Throwable t) {
        LabelPrintPresenter.getView(LabelPrintPresenter.this).hideProgress();
      }

      @Override
      public void onSuccess(CorporationSetting t) {
        LabelPrintPresenter.getView(LabelPrintPresenter.this).hideProgress();
        LabelPrintPresenter.getView(LabelPrintPresenter.this).refreshPriceText();
      }
    });
    CompositeDisposable compositeDisposable = getDisposables();
    RxDisposableKt.addTo(disposable, compositeDisposable);
  }
}
