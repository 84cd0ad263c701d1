/*
 * Callbacks for the template screen: a failure signal, and templates already grouped into a list
 * of lists.
 */
package com.cytatix.operator.biz.print.cloudprinter.template;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.PrintTemplate;

import java.util.List;

public interface AutoPrintTemplateView extends BaseView {
    void loadFail();

    void showTemplates(List<List<PrintTemplate>> templateList);

}
