/*
 * Contract for the template screen's presenter: one call starts loading templates.
 */
package com.cytatix.operator.biz.print.cloudprinter.template;

import com.cytatix.operator.base.Presenter;

public interface AutoPrintTemplatePresenter extends Presenter<AutoPrintTemplateView> {
    void loadTemplates();
}
