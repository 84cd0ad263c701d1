/*
 * Outer list adapter in which each row is one group of templates, shown in a nested RecyclerView
 * driven by CloudOrderTemplateListAdapter. Every nested adapter gets the same PrintTemplate
 * instance from the constructor, and that instance holds the current selection. Tapping a nested
 * item copies its id and name into the shared object, then rebinds the outer list so every group
 * redraws its check marks.
 */
package com.cytatix.operator.biz.print.cloudprinter.template;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.branovo.operator.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CloudOrderTemplateAdapter extends BaseQuickAdapter<List<PrintTemplate>, BaseViewHolder> {
    /**
     * Shared selection holder. It is changed in place, not replaced, so whoever passed it in sees
     * the choice through the same reference.
     */
    private final PrintTemplate template;
    /**
     * A single divider instance is reused by every row.
     */
    private final ListDividerDecoration divider;

    public CloudOrderTemplateAdapter(List<List<PrintTemplate>> list, final PrintTemplate printTemplate, Context context) {
        super(R.layout.item_of_cloud_order_template, list);
        Intrinsics.checkParameterIsNotNull(list, "list");
        Intrinsics.checkParameterIsNotNull(printTemplate, "printTemplate");
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.template = printTemplate;
        //加分隔线
        divider = new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_10dp, true);

    }

    @Override
    protected void convert(BaseViewHolder helper, List<PrintTemplate> item) {
        Intrinsics.checkParameterIsNotNull(helper, "helper");
        Intrinsics.checkParameterIsNotNull(item, "item");
        RecyclerView recyclerView = helper.getView(R.id.rv_size_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Rows are recycled and convert runs again on each rebind. Removing the divider before
        // adding it keeps it from being attached twice to the same RecyclerView.
        recyclerView.removeItemDecoration(divider);
        recyclerView.addItemDecoration(divider);
        final CloudOrderTemplateListAdapter listAdapter = new CloudOrderTemplateListAdapter(item, template);
        recyclerView.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // position indexes the nested adapter's own data, so the tapped template is read
                // from the list that row displays.
                template.templateId = listAdapter.getData().get(position).templateId;
                template.name = listAdapter.getData().get(position).name;
                // Setting the outer data to itself forces every row to rebind. Each row then
                // builds a new nested adapter that compares against the updated templateId.
                setNewData(getData());
            }
        });

        listAdapter.notifyDataSetChanged();
    }


}
