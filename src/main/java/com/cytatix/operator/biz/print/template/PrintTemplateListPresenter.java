/*
 * Presenter for the print template list screen. It loads templates through PrintManager for the
 * current print type, filters them by the media size read once at construction, and hands the
 * result to the view. It keeps the stored template setting for the print type and answers which
 * template is selected, either from that setting or from a caller-supplied id. It also saves a
 * chosen template and deletes templates, reloading the list after a delete. Finally, it pushes a
 * corporation setting and tells the view whether to go back with success.
 */
package com.cytatix.operator.biz.print.template;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.print.PrintTemplateManager;
import com.cytatix.operator.data.PrintManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.pojo.TemplateSetting;
import com.cytatix.operator.remote.model.response.VoidResp;

import java.util.List;

public class PrintTemplateListPresenter extends BasePresenter<PrintTemplateListActivity> {
    private final PrintManager templateRepository;
    /**
     * When true, getSelectedTemplateId returns customTemplateId instead of the id stored in
     * templateSetting.
     */
    private boolean useCustomId;
    private int printType;
    private final int billType;
    private long customTemplateId;
    private TemplateSetting templateSetting;

    public PrintTemplateListPresenter() {
        templateRepository = KpApp.getAppComponent().getDataManager().getPrintManager();
        // billType holds the media size and is final, so a later media-size change is only seen by
        // a newly created presenter.
        billType = PrintTemplateManager.getInstance().getMediaSize();
    }

    /**
     * Setting the print type triggers a load at once. It must run before getSelectedTemplateId or
     * saveTemplateSelection, because templateSetting is assigned only in loadTemplates.
     */
    public void setPrintType(int printType) {
        this.printType = printType;
        loadTemplates();
    }

    public void loadTemplates() {
        // templateSetting is read synchronously, before the asynchronous fetch, so it is set even
        // when the fetch fails.
        templateSetting = templateRepository.getTemplateSetting(printType);

        addDisposable(templateRepository.fetchTemplateList(new Callback<List<PrintTemplate>>() {
            @Override public void onError(Throwable e) {
                // On failure the view receives null rather than an empty list.
                view.showTemplates(null);
            }

            @Override public void onSuccess(List<PrintTemplate> list) {
                // dispatchTemplates gets the full unfiltered list first. Only the subset matching
                // this print type and media size reaches the view.
                templateRepository.dispatchTemplates(list);
                list = templateRepository.filterTemplates(list, printType, billType);
                view.showTemplates(list);
            }
        }));
    }

    public void setUseCustomId(boolean flag) {
        useCustomId = flag;
    }

    public void setCustomTemplateId(long customTemplateId) {
        this.customTemplateId = customTemplateId;
    }

    public long getSelectedTemplateId() {
        if (!useCustomId) {
            // This branch requires loadTemplates to have run, since templateSetting is only
            // assigned there.
            return templateSetting.getTemplateId(billType);
        }
        return customTemplateId;
    }

    public void saveTemplateSelection(PrintTemplate template) {
        // Stores the template itself, then records its id under the current media size and
        // persists the updated setting. All three steps use the current printType and billType.
        templateRepository.storeTemplate(printType, billType, template);
        templateSetting.setTemplateId(billType, template.templateId);
        templateRepository.storeTemplateSetting(printType, templateSetting);
    }

    public void deleteTemplate(PrintTemplate template) {
        view.showError("");
        addDisposable(templateRepository.deleteTemplate(template, new Callback<VoidResp>() {
            @Override public void onError(Throwable e) {
                view.hideProgress();
            }

            @Override public void onSuccess(VoidResp voidResp) {
                view.hideProgress();
                // After a successful delete the list is fetched again so the view shows the
                // removal. On error the list is left as it was.
                loadTemplates();
            }
        }));
    }

    public void updateCorporationSetting(CorporationSetting corporationSetting){
        view.showError("");
        addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().updateCorporationSetting(corporationSetting, new Callback<CorporationSetting>() {
            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                // The view is told goBack(false) on failure and goBack(true) on success, and the
                // progress is hidden in both branches.
                view.goBack(false);
            }

            @Override
            public void onSuccess(CorporationSetting setting) {
                view.hideProgress();
                view.goBack(true);
            }
        }));
    }
}
