/*
 * Asks PrintManager for the whole template list and keeps only the delivery entries, in their
 * original order. The result goes to the activity's showTemplates, and the progress is hidden
 * either way. The fetch is registered through addDisposable, so the base presenter holds its
 * subscription.
 */
package com.cytatix.operator.biz.print.deliver.template;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.data.PrintManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.PrintTemplate;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Loads the delivery templates: the type 15 templates of the corporation's template list, the same
 * ones PrintManager checks the stored deliver selections against.
 */
public final class DeliverPrintTemplatePresenterImpl extends BasePresenter<DeliverPrintTemplateActivity> {

    private final PrintManager printManager;

    @Inject
    public DeliverPrintTemplatePresenterImpl(PrintManager printManager) {
        this.printManager = printManager;
    }

    public void loadTemplates() {
        view.showError("");
        addDisposable(printManager.fetchTemplateList(new Callback<List<PrintTemplate>>() {
            @Override
            public void onSuccess(List<PrintTemplate> result) {
                List<PrintTemplate> deliverTemplates = new ArrayList<>();
                // An empty result gives an empty list, and showTemplates still applies it, which
                // clears any rows already shown.
                for (PrintTemplate template : result) {
                    if (template.type == 15) {
                        deliverTemplates.add(template);
                    }
                }
                view.hideProgress();
                view.showTemplates(deliverTemplates);
            }

            @Override
            public void onError(Throwable throwable) {
                // On failure only the progress is hidden. The list keeps the rows it had, so a
                // failed first load leaves it empty.
                view.hideProgress();
            }
        }));
    }
}
