/*
 * Callbacks the list presenter uses: showTemplates for a loaded list, close after a failed load.
 */
package com.cytatix.operator.biz.print.label.cloud;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.LabelPrintTemplate;

import java.util.List;

public interface CloudLabelTemplateListView extends BaseView {
  void showTemplates(List<LabelPrintTemplate> labelPrintTemplateList);
  void close();
}
