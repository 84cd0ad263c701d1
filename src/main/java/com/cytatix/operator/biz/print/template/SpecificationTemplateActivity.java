/*
 * Lets the user pick one of five spec list print styles and stores the choice in the
 * PrintTemplateManager singleton as a number from 1 to 5. A RecyclerView shows the options, and
 * the adapter reads the current style back from the singleton to tick the matching checkbox. Style
 * 5 depends on the spec details list held in the same singleton. Choosing style 5 without details
 * offers to edit them, and its row shows a settings entry that opens
 * SpecificationTemplateListActivity. The back key is refused while style 5 is selected and no
 * details exist.
 */
package com.cytatix.operator.biz.print.template;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.biz.print.PrintTemplateManager;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 打印模板设置规格清单样式
 */
public class SpecificationTemplateActivity extends BaseBizActivity {
    /**
     * Filled by SpecificationTemplateActivity_ViewBinding.
     */
    @BindView(R.id.recycler_view) RecyclerView recyclerView;

    /**
     * Each type must equal its list position plus one, because onOptionClick derives the style as
     * position + 1. For example, tapping the third row (position 2) stores style 3, the
     * table_specs option, so reordering entries changes what each row saves.
     */
    private List<SpecOption> buildSpecOptions() {
        final List<SpecOption> list = new ArrayList<>();

        list.add(new SpecOption(1, getString(R.string.specs_per_line)));
        list.add(new SpecOption(2, getString(R.string.merge_specs)));
        list.add(new SpecOption(3, getString(R.string.table_specs)));
        list.add(new SpecOption(4, getString(R.string.footwear_multiple_spec)));
        list.add(new SpecOption(5, getString(R.string.footwear_single_spec),
                getString(R.string.footwear_single_spec_hint1)));

        return list;
    }

    @Override protected void initPage(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_specification_template);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));

        final BaseQuickAdapter adapter = new SpecOptionAdapter(R.layout.adapter_spec_temp, buildSpecOptions());
        adapter.setOnItemClickListener((adapter1, view1, position) -> onOptionClick(adapter1, view1, position));
        recyclerView.setAdapter(adapter);
    }

    private void onOptionClick(BaseQuickAdapter adapter, View view, int position) {
        final int type = position + 1;
        PrintTemplateManager.getInstance().setSpecsStyle(type);
        // The whole list is refreshed because the previously ticked row must be unticked as well
        // as the new one ticked. convert reads the style from the singleton.
        adapter.notifyDataSetChanged();

        // style 5 (single footwear spec) needs at least one spec configured
        if (type == 5 && (PrintTemplateManager.getInstance().getSpecDetails() == null || PrintTemplateManager.getInstance().getSpecDetails().isEmpty())) {
            // The style is already saved as 5 when this dialog appears. Declining keeps it, and
            // onBackPressed then refuses to leave until details exist.
            final TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
            builder.setContent(getString(R.string.footwear_single_spec_hint));
            builder.setConfirmText(getString(R.string.go_edit));
            final TwoButtonDialog dialog = builder.build(this);
            dialog.setOnButtonClickListener(new TwoButtonDialog.OnConfirmListener() {
                @Override public void onConfirm(View v) {
                    openSpecificationList();
                }
            });
            dialog.show();
        }
    }

    /**
     * 规格名称列表样式
     */
    class SpecOptionAdapter extends BaseQuickAdapter<SpecOption, BaseViewHolder> {

        SpecOptionAdapter(int layoutResId, @Nullable List<SpecOption> data) {
            super(layoutResId, data);
        }

        /**
         * Binds one option: the name and hint texts, a checkbox ticked when the singleton's
         * current style equals this option's type, and a settings area used only by style 5.
         */
        @Override protected void convert(@NonNull BaseViewHolder helper, SpecOption item) {
            helper.setText(R.id.tv_hint, item.hint);
            helper.setText(R.id.tv_content, item.name);
            helper.setGone(R.id.tv_hint, !TextUtils.isEmpty(item.hint));

            final CheckBox checkBox = helper.getView(R.id.cb_check);
            checkBox.setChecked(PrintTemplateManager.getInstance().getSpecsStyle() == item.type);

            final LinearLayout linearLayout = helper.getView(R.id.ll_setting);
            // Rows are recycled, so the settings area's visibility is set in both branches. Only
            // the style 5 row gets a click listener.
            if (item.type != 5) {
                linearLayout.setVisibility(View.GONE);
            } else {
                linearLayout.setVisibility(View.VISIBLE);
                linearLayout.setOnClickListener(v -> onSettingClick(v));
            }
        }

        private void onSettingClick(View view) {
            openSpecificationList();
        }
    }

    /**
     * Opens the editor for the spec details list that style 5 relies on. No result is awaited.
     */
    private void openSpecificationList() {
        startActivity(new Intent(this, SpecificationTemplateListActivity.class));
    }

    /**
     * Same condition as in onOptionClick: while style 5 is chosen and the spec details are null or
     * empty, back only shows a toast. The user must add specs or pick another style first.
     */
    @Override public void onBackPressed() {
        if (PrintTemplateManager.getInstance().getSpecsStyle() == 5 &&
                (PrintTemplateManager.getInstance().getSpecDetails() == null ||
                        PrintTemplateManager.getInstance().getSpecDetails().isEmpty())) {
            showToastRes(R.string.specs_style_error);
            return;
        }
        super.onBackPressed();
    }

    /**
     * One selectable row: type is the style number saved on click and name is the label. hint is
     * optional extra text and stays null when the two-argument constructor is used.
     */
    class SpecOption {
        public String name;
        public int type;
        public String hint;

        SpecOption(int type, String name) {
            this.type = type;
            this.name = name;
        }

        SpecOption(int type, String name, String hint) {
            this(type, name);
            this.hint = hint;
        }
    }
}
