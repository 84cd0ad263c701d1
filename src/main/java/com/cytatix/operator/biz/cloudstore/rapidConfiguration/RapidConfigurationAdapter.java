/*
 * Lists print templates by name and shows a selection mark on each row whose templateId matches
 * the stored id.
 */
package com.cytatix.operator.biz.cloudstore.rapidConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.PrintTemplate;
import com.branovo.operator.R;

import java.util.List;

/**
 * 选择小票模板适配器
 */
public class RapidConfigurationAdapter extends BaseQuickAdapter<PrintTemplate, BaseViewHolder> {

    /**
     * Starts at -1 until setSelectedTemplate runs.
     */
    private long selectedTemplateId = -1;

    public RapidConfigurationAdapter(@Nullable List<PrintTemplate> data) {
        super(R.layout.item_of_rapid_configuration, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PrintTemplate item) {
        helper.setText(R.id.tv_title, item.name)
                .setVisible(R.id.iv_select, item.templateId == selectedTemplateId);
    }

    /**
     * Only stores the id; the caller must refresh the list for the mark to move, as the activity
     * does with notifyDataSetChanged.
     */
    public void setSelectedTemplate(PrintTemplate template) {
        selectedTemplateId = template.templateId;
    }
}
