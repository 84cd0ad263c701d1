/*
 * Lets the user pick one print template from a list passed in the intent and returns it to the
 * caller. createIntent serializes the list into the template_list extra, and initPage reads it
 * back into a local copy shown by the adapter. Tapping a row marks it selected. The top bar's
 * right button returns the selected template, serialized, as an OK result.
 */
package com.cytatix.operator.biz.cloudstore.rapidConfiguration;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择小票模板
 */
public class RapidConfigurationActivity extends BaseBizActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(com.jxccp.ui.R.id.action_bar)
    SimpleActionBar topBar;

    private RapidConfigurationAdapter adapter;
    private List<PrintTemplate> templateList;
    /**
     * The adapter works on this list, so row positions index into it directly.
     */
    private List<PrintTemplate> templates = new ArrayList<>();
    private PrintTemplate selectedTemplate;

    public static Intent createIntent(Context context, List<PrintTemplate> list) {
        Intent intent = new Intent(context, RapidConfigurationActivity.class);
        intent.putExtra("template_list", SerializeUtil.serialize(list));
        return intent;
    }

    /**
     * Example: tapping the third row stores templates.get(2) and gives the adapter its id; the
     * whole list is then redrawn so the old check mark disappears.
     */
    private void onTemplateClicked(BaseQuickAdapter adapter, View view, int position) {
        selectedTemplate = templates.get(position);
        this.adapter.setSelectedTemplate(selectedTemplate);
        this.adapter.notifyDataSetChanged();
    }

    private void onConfirmClicked(Object view) throws Exception {
        // With nothing picked yet, the screen stays open and only a toast is shown.
        if (selectedTemplate == null) {
            showToastRes(R.string.select_template);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("template", SerializeUtil.serialize(selectedTemplate));
        setResult(RESULT_OK, intent);
        // Closes through onBackPressed after the result is set, so the caller sees OK with the
        // template extra.
        onBackPressed();
    }

    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_rapid_configuration);
        templateList = (List<PrintTemplate>)SerializeUtil.deserialize(getIntent().getByteArrayExtra("template_list"));
        List<PrintTemplate> templates1 = templateList;
        templates.addAll(templates1);
        adapter = new RapidConfigurationAdapter(templates);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemClickListener(this::onTemplateClicked);
        topBar.setRightOnClickListener(this::onConfirmClicked);
    }
}
