/*
 * Loads, selects and deletes label print templates for the list screen, choosing between cloud and
 * local PrintManager calls by printWay. loadTemplates and deleteTemplate start requests whose
 * callbacks hide progress on the view. A successful delete triggers loadTemplates again, a load
 * result goes to showTemplates, and a failed load closes the view. setPrintWay must be called
 * before the other methods for any value other than 1 to apply.
 */
package com.cytatix.operator.biz.print.label.cloud;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.data.PrintManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.LabelPrintTemplate;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.view.RxDisposableKt;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import javax.inject.Inject;

public final class CloudLabelTemplateListPresenter extends BasePresenter<CloudLabelTemplateListView> implements Presenter<CloudLabelTemplateListView> {
  private final PrintManager printManager;
  /**
   * Shared by both load paths: on success the list goes to the view, and on failure the view is
   * closed rather than left empty.
   */
  private final Callback<List<LabelPrintTemplate>> templateCallback;

  @Inject
  public CloudLabelTemplateListPresenter(PrintManager printManager) {
        super();
    Intrinsics.checkParameterIsNotNull(printManager, "printManager");
    this.printManager = printManager;
    // Default print way until setPrintWay is called.
    this.printWay = 1;
    this.templateCallback = new Callback<List<LabelPrintTemplate>>() {
      @Override
      public void onError(Throwable t) {
        CloudLabelTemplateListPresenter.this.view.hideProgress();
        CloudLabelTemplateListPresenter.this.view.close();
      }

      @Override
      public void onSuccess(List<LabelPrintTemplate> response) {
        CloudLabelTemplateListPresenter.this.view.hideProgress();
        CloudLabelTemplateListPresenter.this.view.showTemplates(response);
      }
    };
  }

  private int printWay;

  public void deleteTemplate(LabelPrintTemplate labelPrintTemplate) {
    Intrinsics.checkParameterIsNotNull(labelPrintTemplate, "labelPrintTemplate");
    view.showError("");
    // A failed delete only hides progress and leaves the list as it was.
    Disposable disposable = printManager.deleteCloudTemplate(labelPrintTemplate, new Callback<ApiVoidResp>() {
      @Override
      public void onError(Throwable t) {
        CloudLabelTemplateListPresenter.this.view.hideProgress();
      }

      @Override
      public void onSuccess(ApiVoidResp response) {
        CloudLabelTemplateListPresenter.this.view.hideProgress();
        CloudLabelTemplateListPresenter.this.loadTemplates();
      }
    });
    CompositeDisposable compositeDisposable = getDisposables();
    RxDisposableKt.addTo(disposable, compositeDisposable);
  }

  public LabelPrintTemplate getCurrentTemplate() {
    LabelPrintTemplate template;
    // Value 1 reads the cloud template; every other value, including ones saveTemplate ignores,
    // reads the local one.
    if (printWay == 1) {
      template = printManager.getCloudLabelTemplate();
    } else {
      template = printManager.getLocalLabelTemplate();
    }
    return template;
  }

  public void saveTemplate(LabelPrintTemplate labelPrintTemplate) {
    Intrinsics.checkParameterIsNotNull(labelPrintTemplate, "labelPrintTemplate");
    // Only 1 and 2 store anything. For example, printWay 3 saves nothing, yet getCurrentTemplate
    // would still return the local template.
    if (printWay == 1) {
      printManager.setCloudLabelTemplate(labelPrintTemplate);
    } else if (printWay == 2) {
      printManager.setLocalLabelTemplate(labelPrintTemplate);
    }
  }

  public void setPrintWay(int printWay) {
    this.printWay = printWay;
  }

  public void loadTemplates() {
    Disposable disposable;
    view.showError("");
    // Same test as getCurrentTemplate: 1 fetches cloud templates and anything else fetches local
    // ones, both reporting to templateCallback.
    disposable = (printWay == 1)
            ? printManager.fetchCloudTemplates(true, templateCallback)
            : printManager.fetchLocalLabelTemplates(true, templateCallback);
    addDisposable(disposable);
  }
}
