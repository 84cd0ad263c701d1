/*
 * Lists old-style label templates; each row shows the paper spec plus price text, with a check on
 * the template that matches the presenter's stored local template. The selected id is read once in
 * the constructor, so a later change shows only in a new adapter.
 */
package com.cytatix.operator.biz.print.label;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.OldLabelPrintTemplate;
import com.branovo.operator.R;

public class LabelPrintTemplateAdapter extends BaseQuickAdapter<OldLabelPrintTemplate, BaseViewHolder> {

    /**
     * Stays 0 when no template is stored, so a template whose id is 0 would then show as checked.
     */
    private long selectedTemplateId;

    public LabelPrintTemplateAdapter(LabelPrintTemplateListPresenter presenter) {
        super(R.layout.adapter_item_label_print_template);
        OldLabelPrintTemplate selectedTemplate = presenter.getLocalTemplate();
        if (selectedTemplate != null) {
            selectedTemplateId = selectedTemplate.templateId;
        }
    }

    @Override
    protected void convert(
            BaseViewHolder helper, OldLabelPrintTemplate item) {
        // itemType 0 adds the no-price text; any other value adds the include-price text.
        helper.setText(R.id.tv_template_name, item.paperSpec + mContext.getString(item.itemType == 0 ? R.string.no_include_price : R.string.include_price));
        helper.setChecked(R.id.check, item.templateId == selectedTemplateId);
        // Clicks on rl_content go to the activity's child-click listener.
        helper.addOnClickListener(R.id.rl_content);
    }
}
