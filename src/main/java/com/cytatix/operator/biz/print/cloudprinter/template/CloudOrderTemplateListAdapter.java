/*
 * Binds one template per row: its name, a paper-size label, a check mark when its templateId
 * equals the shared selection's, and a tip view for type 13.
 */
package com.cytatix.operator.biz.print.cloudprinter.template;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.PrintTemplate;
import com.branovo.operator.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CloudOrderTemplateListAdapter extends BaseQuickAdapter<PrintTemplate, BaseViewHolder> {
    /**
     * The same instance the outer adapter changes on tap. It is read again on every bind.
     */
    private final PrintTemplate selectedTemplate;

    public CloudOrderTemplateListAdapter(List<PrintTemplate> list, PrintTemplate printTemplate) {
        super(R.layout.item_of_cloud_order_template_list, list);
        Intrinsics.checkParameterIsNotNull(list, "list");
        Intrinsics.checkParameterIsNotNull(printTemplate, "printTemplate");
        this.selectedTemplate = printTemplate;
    }

    @Override
    protected void convert(BaseViewHolder helper, PrintTemplate item) {
        Intrinsics.checkParameterIsNotNull(helper, "helper");
        Intrinsics.checkParameterIsNotNull(item, "item");
        // mediaSize 0, 1, 2 and 4 map to 58mm, 80mm, 120mm and 241mm. Any other value, for example
        // 3, falls through to A4.
        helper.setText(R.id.tv_template_name, item.name)
                .setText(R.id.tv_template_size, item.getMediaSize() == 0 ? "58mm" :
                        item.getMediaSize() == 1 ? "80mm" :
                                item.getMediaSize() == 2 ? "120mm" :
                                        item.getMediaSize() == 4 ? "241mm" : "A4")
                .setVisible(R.id.iv_selected, item.templateId == selectedTemplate.templateId)
                .setVisible(R.id.tv_fe_tip, item.getType() == 13);
    }
}
