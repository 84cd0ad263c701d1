/*
 * Presenter for the old-style label template list. It fetches templates through the print manager
 * and passes them to the view, and it reads or stores the chosen template in the print manager.
 * Its @Inject fields are set by a members injector after construction, so they are still null
 * inside the constructor.
 */
package com.cytatix.operator.biz.print.label;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.OldLabelPrintTemplate;

import java.util.List;

import javax.inject.Inject;

public class LabelPrintTemplateListPresenter extends BasePresenter<LabelPrintTemplateListActivity> {

    @Inject
    DataManager managerProvider;
    @Inject
    SessionManager productManager;

    @Inject
    LabelPrintTemplateListPresenter() {
    }

    public void loadLocalTemplates() {
        addDisposable(managerProvider.getPrintManager().fetchOldLabelTemplates(true, new Callback<List<OldLabelPrintTemplate>>() {
            @Override
            public void onError(Throwable throwable) {
                // An error reaches the view as a null list.
                view.showTemplates(null);
            }

            @Override
            public void onSuccess(List<OldLabelPrintTemplate> t) {
                view.showTemplates(t);
            }
        }));
    }

    public void saveLocalTemplate(OldLabelPrintTemplate template) {
        managerProvider.getPrintManager().setOldLabelTemplate(template);
    }

    public OldLabelPrintTemplate getLocalTemplate() {
        return managerProvider.getPrintManager().getOldLabelTemplate();
    }
}
