/*
 * Shows the label print templates for one print way in a list and lets the user pick the current
 * one, edit or add one in the detail screen, or delete one after a confirmation. The activity
 * reads print_way from its intent, hands it to the injected presenter, and builds the adapter
 * around its own templates list. The presenter then loads templates and calls showTemplates, or
 * calls close on failure. Child clicks in a row go to the presenter (save or delete) and to the
 * adapter (selection and swipe menu). The presenter and adapter fields start null, and each read
 * of them goes through a check that throws if it is still unset.
 */
package com.cytatix.operator.biz.print.label.cloud;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.ViewIds;
import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.biz.print.label.cloud.detail.CloudLabelTemplateDetailActivity;
import com.cytatix.operator.data.PrintManager;
import com.cytatix.operator.pojo.LabelPrintTemplate;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public final class CloudLabelTemplateListActivity extends BasePerfectActivity<CloudLabelTemplateListPresenter> implements CloudLabelTemplateListView {

    /**
     * The same list object is given to the adapter in initData; showTemplates refills it in place
     * rather than assigning a new list, and the click handlers index into it by adapter position.
     */
    private List<LabelPrintTemplate> templates = new ArrayList<>();
    /**
     * Print way from the intent extra, default 1; value 1 makes the presenter use the cloud
     * template calls and hides the tip view in initData.
     */
    private int printWay = 1;
    /**
     * Created in initData; initListeners, showTemplates and access$getAdapter$p throw if they run
     * before that.
     */
    private CloudLabelTemplateListAdapter adapter;
    public static final Companion Companion = new Companion(null);
    /**
     * Set by CloudLabelTemplateListActivity_MembersInjector and stays null until injection runs.
     */
    @Inject
    public CloudLabelTemplateListPresenter cloudLabelTemplateListPresenter;
    @Inject
    public PrintManager printManager;


    private HashMap _$_findViewCache;
    /**
     * Returns the injected presenter, throwing the uninitialized-property exception when injection
     * has not happened yet.
     */
    public final CloudLabelTemplateListPresenter getPresenter() {
        CloudLabelTemplateListPresenter presenter = this.cloudLabelTemplateListPresenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cloudLabelTemplateListPresenter");
        }

        return presenter;
    }

    /**
     * Returns the same injected instance as getPresenter, with the same null check.
     */
    @Override
    protected CloudLabelTemplateListPresenter createPresenter() {
        CloudLabelTemplateListPresenter presenter = this.cloudLabelTemplateListPresenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cloudLabelTemplateListPresenter");
        }

        return presenter;
    }

    @Override
    public void showTemplates(List<LabelPrintTemplate> labelPrintTemplateList) {
        Intrinsics.checkParameterIsNotNull(labelPrintTemplateList, "labelPrintTemplateList");
        CloudLabelTemplateListAdapter templateAdapter = this.adapter;
        if (templateAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cloudLabelTemplateListAdapter");
        }

        // The selection is taken from the presenter before the list changes, so the marked row
        // follows the template stored for the current print way.
        templateAdapter.updateSelectedTemplate(getPresenter().getCurrentTemplate());
        // Cleared and refilled rather than reassigned, which keeps the list object that was passed
        // to the adapter's constructor.
        this.templates.clear();
        this.templates.addAll(labelPrintTemplateList);
        // Every template gets initPaperSpec before the adapter redraws.
        Iterator<LabelPrintTemplate> iterator = templates.iterator();
        while (iterator.hasNext()) {
            LabelPrintTemplate item = iterator.next();
            item.initPaperSpec();
        }

        CloudLabelTemplateListAdapter listAdapter = this.adapter;
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cloudLabelTemplateListAdapter");
        }

        listAdapter.notifyDataSetChanged();
        TextView noDataView = (TextView) this._$_findCachedViewById(ViewIds.tv_no_data);
        Intrinsics.checkExpressionValueIsNotNull(noDataView, "tv_no_data");
        // The empty-state text is shown only when the loaded list has no entries and is hidden
        // otherwise.
        noDataView.setVisibility(this.templates.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    protected void initViews() {
        // Reads the print way, and a missing extra gives 1; initData uses this value, so it has to
        // be read before initData runs to take effect.
        this.printWay = this.getIntent().getIntExtra("print_way", 1);
    }

    @Override
    protected void initListeners() {
        ((SimpleActionBar) this._$_findCachedViewById(ViewIds.top_bar)).setRightOnClickListener(new Consumer<Object>() {
            @Override
            public final void accept(Object it) {
                // A null template opens the detail screen for a new template.
                CloudLabelTemplateListActivity.this.openTemplateDetail((LabelPrintTemplate)null);
            }
        });
        // Needs the adapter created in initData, so this method must run after it.
        CloudLabelTemplateListAdapter templateAdapter = this.adapter;
        if (templateAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cloudLabelTemplateListAdapter");
        }

        templateAdapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) (new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public final void onItemChildClick(BaseQuickAdapter quickAdapter, View view, final int position) {
                // The position indexes the activity's templates list, which holds the same entries
                // the adapter shows.
                final LabelPrintTemplate template = (LabelPrintTemplate) CloudLabelTemplateListActivity.this.templates.get(position);
                Intrinsics.checkExpressionValueIsNotNull(view, "view");
                switch(view.getId()) {
                    case R.id.iv_edit:
                        CloudLabelTemplateListActivity.this.openTemplateDetail(template);
                        break;
                    case R.id.tv_del:
                        // The swipe menu is closed before the dialog appears; deletion runs only
                        // when the dialog's right button is pressed, and the presenter reloads the
                        // list after a successful delete.
                        CloudLabelTemplateListActivity.access$getAdapter$p(CloudLabelTemplateListActivity.this).closeSwipeMenu(position);
                        ChooseDialog.Builder builder = ChooseDialog.builder((Context)CloudLabelTemplateListActivity.this);
                        builder.setTitleRes(R.string.delete_cloud_label_template_hint);
                        builder.setRightListener((ChooseDialog.DialogListener)(new ChooseDialog.DialogListener() {
                            @Override
                            public final void onClick(Dialog dialog) {
                                CloudLabelTemplateListActivity.this.getPresenter().deleteTemplate(template);
                            }
                        }));
                        builder.show();
                        break;
                    // Any other child view selects the row: the presenter stores it as the current
                    // template for this print way, and the adapter redraws with it marked.
                    default:
                        CloudLabelTemplateListActivity.this.getPresenter().saveTemplate(template);
                        CloudLabelTemplateListActivity.access$getAdapter$p(CloudLabelTemplateListActivity.this).updateSelectedTemplate(template);
                        CloudLabelTemplateListActivity.access$getAdapter$p(CloudLabelTemplateListActivity.this).notifyDataSetChanged();
                }

            }
        }));
    }

    private final void openTemplateDetail(LabelPrintTemplate template) {
        // Passes the template (null for a new one), the current template count and the print way;
        // only a RESULT_OK result reloads the list, so cancelling leaves it unchanged.
        ActivityLauncher.withFragmentActivity(this).startForResult(CloudLabelTemplateDetailActivity.companion.createIntent(this, template, this.templates.size(), this.printWay), new ActivityLauncher.ResultCallback() {
            @Override
            public final void onResult(int resultCode, Intent data) {
                if (resultCode == Activity.RESULT_OK) {
                    CloudLabelTemplateListActivity.this.getPresenter().loadTemplates();
                }

            }
        });
    }

    @Override
    protected void initData() {
        // View lookups only find anything after the layout is set here.
        this.setContentView(R.layout.activity_cloud_label_template);
        CloudLabelTemplateListPresenter presenter = this.cloudLabelTemplateListPresenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cloudLabelTemplateListPresenter");
        }

        // The presenter needs the print way before getCurrentTemplate and loadTemplates below,
        // since both branch on it.
        presenter.setPrintWay(this.printWay);
        // the tip only applies to local printing
        if (this.printWay == 1) {
            TextView tipView = (TextView) this._$_findCachedViewById(ViewIds.tv_tip);
            Intrinsics.checkExpressionValueIsNotNull(tipView, "tv_tip");
            tipView.setVisibility(View.GONE);
        }

        List<LabelPrintTemplate> templateList = this.templates;
        presenter = this.cloudLabelTemplateListPresenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cloudLabelTemplateListPresenter");
        }

        LabelPrintTemplate currentTemplate = presenter.getCurrentTemplate();
        // The adapter starts with the still-empty list and the current template as the selected
        // one; rows arrive when loadTemplates calls back into showTemplates.
        this.adapter = new CloudLabelTemplateListAdapter(templateList, currentTemplate);
        int recyclerViewId = ViewIds.recycler_view;
        RecyclerView recyclerView = (RecyclerView) this._$_findCachedViewById(recyclerViewId);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view");
        recyclerView.setLayoutManager((RecyclerView.LayoutManager)(new LinearLayoutManager((Context)this)));
        ((RecyclerView) this._$_findCachedViewById(recyclerViewId)).addItemDecoration(new ListDividerDecoration(R.drawable.h_line_ebebeb_height_10dp, false));
        CloudLabelTemplateListAdapter templateAdapter = this.adapter;
        if (templateAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cloudLabelTemplateListAdapter");
        }

        templateAdapter.bindToRecyclerView((RecyclerView) this._$_findCachedViewById(recyclerViewId));
        CloudLabelTemplateListPresenter loadingPresenter = this.cloudLabelTemplateListPresenter;
        if (loadingPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cloudLabelTemplateListPresenter");
        }

        // Loading starts last, after the adapter is bound to the recycler view, so the result has
        // somewhere to be shown.
        loadingPresenter.loadTemplates();
    }

    /**
     * Caches view lookups by id in a lazily created map; a lookup that finds nothing stores null,
     * and because get then returns null, the next call searches again.
     */
    public View _$_findCachedViewById(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this._$_findViewCache.put(viewId, view);
        }

        return view;
    }


    /**
     * Static entry point; Companion.start puts printWay under print_way, which initViews reads
     * back.
     */
    public static final void launch(Context context, int printWay) {
        Companion.start(context, printWay);
    }


    /**
     * Gives the anonymous listeners the adapter, with the same null check as the other adapter
     * reads.
     */
    public static final CloudLabelTemplateListAdapter access$getAdapter$p(CloudLabelTemplateListActivity activity) {
        CloudLabelTemplateListAdapter templateAdapter = activity.adapter;
        if (templateAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cloudLabelTemplateListAdapter");
        }

        return templateAdapter;
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    public static final class Companion {
        /**
         * Builds the explicit intent for this activity and starts it from the given context, which
         * must not be null.
         */
        public final void start(Context context, int printWay) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intent intent = new Intent(context, CloudLabelTemplateListActivity.class);
            intent.putExtra("print_way", printWay);
            context.startActivity(intent);
        }

        private Companion() {
        }

        /**
         * Delegates to the private constructor; the static Companion field creates the single
         * instance by passing null.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
