/*
 * Edits the spec list held in PrintTemplateManager, where each spec is a name with its chosen
 * elements. The adapter is built over the list from getSpecDetails. Every change (pin to top,
 * delete, add from the category picker, or edit one spec's elements) mutates adapter.getData() and
 * then writes it back with saveSpecs. Adding goes through SpecificationCategoryActivity. Editing
 * first reloads the spec from CorporationManager and opens ChooseSpecificationActivity with the
 * old choices pre-marked. Both pickers return their result as a serialized byte array in the
 * "spec" extra.
 */
package com.cytatix.operator.biz.print.template;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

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
import com.cytatix.operator.biz.product.add.specification.ChooseSpecificationActivity;
import com.cytatix.operator.biz.product.add.specification.SpecificationCategoryActivity;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.Element;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

/**
 * 设置打印规格列表
 */
public class SpecificationTemplateListActivity extends BaseBizActivity {
    @BindView(R.id.simple_text_actionBar) SimpleActionBar actionBar;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;

    SpecAdapter adapter;

    /**
     * Filled by SpecificationTemplateListActivity_MembersInjector; used only in editSpec to reload
     * a spec before editing.
     */
    @Inject CorporationManager specRepository;



    @Override protected void initPage(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_specification_template_list);
        // The right action bar button starts adding specs through the category picker.
        actionBar.setRightOnClickListener(v -> onRightClick(v));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        adapter = new SpecAdapter(R.layout.adapter_spec_temp_list, PrintTemplateManager.getInstance().getSpecDetails());
        // Child clicks reach this listener only for the views registered with addOnClickListener
        // in convert: root, tv_del and tv_top.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> onItemChildClick(adapter1, view, position));
        recyclerView.setAdapter(adapter);
    }

    private void onRightClick(Object v) throws Exception {
        openSpecCategory();
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        final Spec spec = (Spec) this.adapter.getData().get(position);

        switch (view.getId()) {
            // Pin to top removes the spec and reinserts it at index 0, and the new order is saved
            // at once. For example, a spec at position 3 moves to 0, and those at positions 0 to 2
            // shift down by one.
            case R.id.tv_top:
                this.adapter.getData().remove(spec);
                this.adapter.getData().add(0, spec);
                this.adapter.notifyDataSetChanged();
                saveSpecs();
                break;
            case R.id.tv_del:
                confirmDeleteSpec(spec);
                break;
            // Any other registered child, including the row root, opens the editor for this spec.
            default:
                editSpec(spec, position);
                break;
        }
    }

    class SpecAdapter extends BaseQuickAdapter<Spec, BaseViewHolder> {

        SpecAdapter(int layoutResId, @Nullable List<Spec> data) {
            super(layoutResId, data);
        }

        @Override protected void convert(@NonNull BaseViewHolder helper, Spec item) {
            // These registrations are what make onItemChildClick fire for the row, delete and pin
            // views.
            helper.addOnClickListener(R.id.root);
            helper.addOnClickListener(R.id.tv_del);
            helper.addOnClickListener(R.id.tv_top);

            helper.setText(R.id.tv_name, item.specName);
            // Joins element names with commas and strips the trailing one. For example, elements
            // S, M and L build "S,M,L," and show as "S,M,L", while a spec with no elements shows
            // an empty value.
            final StringBuilder builder = new StringBuilder();
            for (final SpecElement element : item.specElements) {
                builder.append(element.elementName);
                builder.append(",");
            }

            String elementNames = builder.toString();
            if (!TextUtils.isEmpty(elementNames)) {
                elementNames = elementNames.substring(0, elementNames.length() - 1);
                helper.setText(R.id.tv_value, elementNames);
            } else {
                helper.setText(R.id.tv_value, "");
            }
        }
    }
    @Override public boolean needsInjection() {
        return true;
    }

    private void openSpecCategory() {
        final Intent intent = new Intent(this, SpecificationCategoryActivity.class);
        intent.putExtra("changeCategory", false);
        intent.putExtra("infinite", true);
        ActivityLauncher.withFragmentActivity(this).startForResult(intent, this::onSpecCategoryResult);
    }

    /**
     * Only the presence of data is checked, not resultCode. The deserialized list is appended
     * after the existing specs and saved, with no check against specs already in the list.
     */
    private void onSpecCategoryResult(int resultCode, Intent data) {
        if (data != null) {
            final List<Spec> specList = (List<Spec>) SerializeUtil.deserialize(data.getByteArrayExtra("spec"));
            adapter.getData().addAll(specList);
            adapter.notifyDataSetChanged();
            saveSpecs();
        }
    }

    /**
     * Deletion waits for confirmation. On confirm, the first spec with the same specId is removed
     * (matched by id, not by object identity), then the list is refreshed and saved.
     */
    private void confirmDeleteSpec(Spec spec) {
        final TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        builder.setContent(getString(R.string.del_spec_hint));
        final TwoButtonDialog dialog = builder.build(this);
        dialog.setOnButtonClickListener(new TwoButtonDialog.OnConfirmListener() {
            @Override public void onConfirm(View v) {
                for (final Iterator<Spec> it = adapter.getData().iterator(); it.hasNext(); ) {
                    if (it.next().specId == spec.specId) {
                        it.remove();
                        break;
                    }
                }
                adapter.notifyDataSetChanged();
                saveSpecs();
            }
        });
        dialog.show();
    }

    /**
     * Writes the whole current adapter list back to the singleton. Each mutation in this activity
     * calls it right after notifyDataSetChanged, so the stored list matches what is shown.
     */
    private void saveSpecs() {
        PrintTemplateManager.getInstance().setSpecDetails(adapter.getData());
    }

    private void editSpec(Spec oldSpec, int position) {
        // A loading status is shown while the full spec is fetched, and both callbacks hide it.
        setStatus(R.string.loading);
        addDisposable(specRepository.loadSpec(oldSpec.specId, new Callback<List<Spec>>() {
            @Override public void onError(Throwable e) {
                hideProgress();
            }

            @Override public void onSuccess(List<Spec> specs) {
                hideProgress();
                // On a null or empty reply, only a toast is shown and the editor is not opened.
                if (specs == null || specs.isEmpty()) {
                    showToastRes(R.string.edit_spec_error);
                    return;
                }

                // mark the elements that were already chosen in the old spec
                final Spec spec = specs.get(0);
                // For each element of the fresh spec, choose is set if the old spec has an element
                // with the same elementId. For example, old S and L against fresh S, M and L marks
                // S and L and leaves M unmarked. The loop only sets choose and never clears it.
                for (final SpecElement newEle : spec.specElements) {
                    Element foundElement = null;
                    for (Element oldEle : oldSpec.specElements) {
                        if (newEle.elementId == oldEle.elementId) {
                            foundElement = oldEle;
                            break;
                        }
                    }
                    if (foundElement != null) {
                        newEle.choose = true;
                    }
                }

                final Intent intent = new Intent(SpecificationTemplateListActivity.this, ChooseSpecificationActivity.class);
                intent.putExtra("spec", SerializeUtil.serialize(spec));
                // position is captured in the lambda so handleSpecResult replaces the row that was
                // tapped.
                ActivityLauncher.withFragmentActivity(SpecificationTemplateListActivity.this)
                        .startForResult(intent, (resultCode, data) -> handleSpecResult(position, resultCode, data));
            }
        }));
    }

    /**
     * Only RESULT_OK with data is applied. Unchosen elements are stripped, the spec replaces the
     * row at position, and the list is saved. For example, a returned spec with S and L chosen and
     * M not is stored with S and L only.
     */
    private void handleSpecResult(int position, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            final Spec spec = (Spec) SerializeUtil.deserialize(data.getByteArrayExtra("spec"));
            for (final Iterator<SpecElement> it = spec.specElements.iterator(); it.hasNext(); ) {
                final SpecElement element = it.next();
                if (!element.choose) {
                    it.remove();
                }
            }
            adapter.getData().set(position, spec);
            adapter.notifyDataSetChanged();
            saveSpecs();
        }
    }
}
