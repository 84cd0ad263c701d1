/*
 * Contract for a label preview: give it a template, then call refresh to redraw it.
 */
package com.cytatix.operator.widget.label;

import com.cytatix.operator.pojo.LabelPrintTemplate;

public interface LabelTemplateView {

    void refresh();

    void setTemplate(LabelPrintTemplate template);
}
