/*
 * Lets the user choose a cost calculation method and, for every method but the first, an
 * allocation method, then saves both when the user leaves the screen. initViews copies the stored
 * choices into selectPosition, which is 1-based over the three cost rows, and allocatePosition,
 * which is 0-based over the allocation rows. initData builds both lists from those values, and
 * initListeners keeps one row per list checked as the user taps. Nothing is sent on each tap:
 * onBackPressed compares the positions with the corporation setting and, if they differ, writes
 * them into it and asks the presenter to save; the presenter then calls onSaveSuccess, which
 * closes the screen with RESULT_OK.
 */
package com.cytatix.operator.biz.more.setting.warehousesetting.cost;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.ViewIds;
import com.cytatix.operator.adapter.SimpleListSelectAdapter;
import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.image.TitledItem;
import com.cytatix.operator.model.SelectableItem;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.ProductSettingRead;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public final class CostSettingActivity extends BasePerfectActivity<CostSettingPresenter> implements CostSettingView {

    /**
     * Shared builder that newIntent delegates to, so callers can start this screen without naming
     * the class.
     */
    public static final IntentBuilder companion = new IntentBuilder(null);
    @Inject
    public CorporationManager corporationManager;
    @Inject
    public CostSettingPresenter costSettingPresenter;
    /**
     * Allocation rows are always "not allocate", "by quantity" and "by price", in that order,
     * followed by "by volume" and "by weight" when those product attributes are enabled.
     */
    public SimpleListSelectAdapter<TitledItem> allocationAdapter;
    /**
     * Holds exactly three cost calculation rows, in a fixed order.
     */
    public CostSettingAdapter adapter;

    /**
     * 1-based: it is the tapped row index plus one. The value 1 means the first (fixed) row, which
     * hides the allocation group.
     */
    private int selectPosition;
    /**
     * Raw 0-based index into the allocation list, so its meaning depends on which optional rows
     * were added.
     */
    private int allocatePosition;
    /**
     * Set once a save has been started, so a later back press saves again instead of closing.
     */
    private boolean savePending;
    /**
     * Maps view ids to views, filled lazily by _$_findCachedViewById.
     */
    private HashMap _$_findViewCache;

    private final Activity getActivity() {
        return this.activity;
    }

    /**
     * Throws UninitializedPropertyAccessException if called before initData has assigned the
     * adapter.
     */
    public final CostSettingAdapter getAdapter() {
        CostSettingAdapter costSettingAdapter = this.adapter;
        if (costSettingAdapter != null) {
            return costSettingAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    public final SimpleListSelectAdapter<TitledItem> getAllocationAdapter() {
        SimpleListSelectAdapter<TitledItem> simpleListSelectAdapter = this.allocationAdapter;
        if (simpleListSelectAdapter != null) {
            return simpleListSelectAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("allocationAdapter");
        throw null;
    }

    @Override
    protected CostSettingPresenter createPresenter() {
        // Returns the injected presenter, so member injection must already have run; otherwise
        // this throws.
        CostSettingPresenter presenter = this.costSettingPresenter;
        if (presenter != null) {
            return presenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("costSettingPresenter");
        throw null;
    }

    @Override
    public void onSaveSuccess() {
        showToastRes(R.string.save_success);
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        final CostSettingPresenter presenter = this.costSettingPresenter;
        if (presenter != null) {
            final CorporationSetting corporationSettingCache = presenter.getCorporationManager().getCorporationSetting();
            // Example: the stored setting has cost type 2 and allocation 1, and the user changed
            // nothing, so the screen closes normally. If the user picked the third row,
            // selectPosition becomes 3, which differs from 2, so the setting is saved instead of
            // closing.
            if (!this.savePending && corporationSettingCache.allocateType == this.allocatePosition && this.selectPosition == corporationSettingCache.costCalculationType) {
                super.onBackPressed();
            } else {
                // The object is changed before the request is made, so it holds the new values
                // whatever the save outcome.
                corporationSettingCache.costCalculationType = this.selectPosition;
                corporationSettingCache.allocateType = this.allocatePosition;
                final CostSettingPresenter savePresenter = this.costSettingPresenter;
                if (savePresenter != null) {
                    this.savePending = true;
                    savePresenter.saveSetting(corporationSettingCache);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("costSettingPresenter");
                    throw null;
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("costSettingPresenter");
            throw null;
        }
    }

    @Override
    protected void initViews() {
        final CostSettingPresenter presenter = this.costSettingPresenter;
        if (presenter != null) {
            // Reads from getCorpSettingRead, which is a different accessor from the
            // getCorporationSetting object that onBackPressed compares against.
            this.selectPosition = presenter.getCorporationManager().getCorpSettingRead().getCostCalculationType();
            final CostSettingPresenter costSettingPresenterA = this.costSettingPresenter;

            if (costSettingPresenterA != null) {
                this.allocatePosition = costSettingPresenterA.getCorporationManager().getCorpSettingRead().getAllocateType();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("costSettingPresenter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("costSettingPresenter");
            throw null;
        }
    }

    @Override
    protected void initListeners() {
        CostSettingAdapter costSettingAdapter = this.adapter;
        if (costSettingAdapter != null) {
            costSettingAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    // Finds the first row whose flag is set. If no row is selected, throwNpe
                    // throws a NullPointerException, so initData must have checked one row before
                    // any tap.
                    final Iterator iterator = CostSettingActivity.this.getAdapter().getData().iterator();
                    SelectableItem selected;
                    SelectableItem it;
                    do {
                        if (!iterator.hasNext()) {
                            selected = null;
                            break;
                        }
                        Object next = iterator.next();
                        it = (SelectableItem) next;
                        selected = it;
                        Intrinsics.checkExpressionValueIsNotNull(it, "it");
                    } while (!it.getSelected());
                    if (selected == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    selected.setSelected(false);
                    // Checks the tapped row. A full notifyDataSetChanged redraws both the old row
                    // and the new one.
                    Object item = CostSettingActivity.this.getAdapter().getData().get(position);
                    Intrinsics.checkExpressionValueIsNotNull(item, "adapter.data[position]");
                    ((SelectableItem) item).setSelected(true);
                    CostSettingActivity.this.getAdapter().notifyDataSetChanged();
                    // The first cost row hides the allocation group, so allocation falls back to
                    // index 0, "not allocate", in both the field and the adapter.
                    if (position == 0) {
                        CostSettingActivity.this.allocatePosition = 0;
                        CostSettingActivity.this.getAllocationAdapter().setSelectedPosition(0);
                    }
                    // Example: tapping the third row (position 2) gives selectPosition 3, which is
                    // not 1, so the allocation group is shown.
                    CostSettingActivity.this.selectPosition = position + 1;
                    CostSettingActivity.this.updateAllocationVisibility(CostSettingActivity.this.selectPosition);
                }
            });
            final SimpleListSelectAdapter<TitledItem> simpleListSelectAdapterA = this.allocationAdapter;

            if (simpleListSelectAdapterA != null) {
                simpleListSelectAdapterA.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Same single-selection swap as the cost list. It also throws if no
                        // allocation row is currently checked.
                        final Iterator iterator = CostSettingActivity.this.getAllocationAdapter().getData().iterator();
                        TitledItem selected;
                        TitledItem it;
                        do {
                            if (!iterator.hasNext()) {
                                selected = null;
                                break;
                            }
                            Object next = iterator.next();
                            it = (TitledItem) next;
                            selected = it;
                            Intrinsics.checkExpressionValueIsNotNull(it, "it");
                        } while (!it.getSelected());
                        if (selected == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        selected.setSelected(false);
                        Object item = CostSettingActivity.this.getAllocationAdapter().getData().get(position);
                        Intrinsics.checkExpressionValueIsNotNull(item, "allocationAdapter.data[position]");
                        ((TitledItem) item).setSelected(true);
                        CostSettingActivity.this.getAllocationAdapter().notifyDataSetChanged();
                        // Example: if volume is disabled and weight is enabled, index 3 means "by
                        // weight".
                        CostSettingActivity.this.allocatePosition = position;
                    }
                });
                SimpleActionBar topBar = (SimpleActionBar) this._$_findCachedViewById(ViewIds.top_bar);
                Intrinsics.checkExpressionValueIsNotNull(topBar, "top_bar");
                // The right part of the top bar only shows an explanatory dialog and changes no
                // selection.
                topBar.getRightRelativeLayout().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        OneButtonDialog.ButtonDialogBuilder lb = new OneButtonDialog.ButtonDialogBuilder();
                        lb.setTitleText(CostSettingActivity.this.getString(R.string.calculate_cost_way_hint));
                        lb.setTitleGravity(8388611);
                        lb.build(CostSettingActivity.this.getActivity()).show();
                    }
                });
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("allocationAdapter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    @Override
    protected void initData() {
        // The content view is set here, so the view lookups in this method and in initListeners
        // depend on initData running first.
        setContentView(R.layout.activity_cost_setting);
        final List costList = CollectionsKt.mutableListOf(new TitledItem[]{new TitledItem(getString(R.string.cost_product_fixed), false), new TitledItem(getString(R.string.cost_moving_weighted_average), false),
                new TitledItem(getString(R.string.cost_new_put_in_storage), false)});
        this.adapter = new CostSettingAdapter(costList);
        final CostSettingAdapter adapterA = this.adapter;
        if (adapterA != null) {
            // Needs selectPosition in the range 1 to 3 from initViews; a value of 0 would index -1
            // and throw.
            adapterA.getData().get(this.selectPosition - 1).setSelected(true);
            final RecyclerView it = (RecyclerView) this._$_findCachedViewById(ViewIds.rv_list);
            Intrinsics.checkExpressionValueIsNotNull(it, "rv_list");
            it.setLayoutManager(new LinearLayoutManager(this));
            ((RecyclerView) this._$_findCachedViewById(ViewIds.rv_list)).addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
            final CostSettingAdapter adapterB = this.adapter;
            if (adapterB != null) {
                adapterB.bindToRecyclerView((RecyclerView) this._$_findCachedViewById(ViewIds.rv_list));
                final List allList = CollectionsKt.mutableListOf(new TitledItem[]{new TitledItem(getString(R.string.not_allocate), false),
                        new TitledItem(getString(R.string.allocate_by_quantity), false), new TitledItem(getString(R.string.allocate_by_price), false)});

                CorporationManager corporationManagerA = this.corporationManager;
                if (corporationManagerA != null) {
                    // Takes the first attribute keyed productVolume. A row is added only if that
                    // attribute exists and its status is on. The weight scan below runs after this
                    // one, so the volume row always comes before the weight row.
                    final List attrKeyList = corporationManagerA.getProductSettingRead().getAttrReadList();
                    final Iterator volumeIterator = attrKeyList.iterator();
                    ProductSettingRead.AttrRead volumeRead;
                    ProductSettingRead.AttrRead it1;
                    do {
                        if (!volumeIterator.hasNext()) {
                            volumeRead = null;
                            break;
                        }
                        Object next = volumeIterator.next();
                        it1 = (ProductSettingRead.AttrRead) next;
                        volumeRead = it1;
                    } while (!Intrinsics.areEqual(it1.getAttrKey(), "productVolume"));
                    ProductSettingRead.AttrRead volumeAttr = volumeRead;
                    if (volumeAttr != null && volumeAttr.getAttrStatus()) {
                        allList.add(new TitledItem(getString(R.string.allocate_by_volume), false));
                    }

                    final Iterator weightIterator = attrKeyList.iterator();
                    ProductSettingRead.AttrRead weightRead;
                    ProductSettingRead.AttrRead it2;
                    do {
                        if (!weightIterator.hasNext()) {
                            weightRead = null;
                            break;
                        }
                        Object next = weightIterator.next();
                        it2 = (ProductSettingRead.AttrRead) next;
                        weightRead = it2;
                    } while (!Intrinsics.areEqual(it2.getAttrKey(), "productWeight"));
                    ProductSettingRead.AttrRead weightAttr = weightRead;
                    if (weightAttr != null && weightAttr.getAttrStatus()) {
                        allList.add(new TitledItem(getString(R.string.allocate_by_weight), false));
                    }
                    this.allocationAdapter = new SimpleListSelectAdapter<>(R.layout.item_of_simple_list_select, allList);
                    // Example: a stored index of 4 when only volume or only weight was added
                    // (indices 0 to 3) falls back to 1, "by quantity", so get() cannot go out of
                    // range.
                    if (this.allocatePosition >= allList.size()) {
                        this.allocatePosition = 1;
                    }
                    ((TitledItem) allList.get(this.allocatePosition)).setSelected(true);
                    final RecyclerView modeList = (RecyclerView) this._$_findCachedViewById(ViewIds.rv_mode_list);
                    Intrinsics.checkExpressionValueIsNotNull(modeList, "rv_mode_list");
                    modeList.setLayoutManager(new LinearLayoutManager(this));
                    ((RecyclerView) this._$_findCachedViewById(ViewIds.rv_mode_list)).addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
                    final SimpleListSelectAdapter simpleListSelectAdapter = this.allocationAdapter;

                    if (simpleListSelectAdapter != null) {
                        simpleListSelectAdapter.bindToRecyclerView((RecyclerView) this._$_findCachedViewById(ViewIds.rv_mode_list));
                        // Applies the visibility for the initial cost choice once both lists are
                        // bound.
                        updateAllocationVisibility(this.selectPosition);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("allocationAdapter");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("corporationManager");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    // The allocation options are hidden for the first (fixed cost) calculation type
    private final void updateAllocationVisibility(int selectPosition) {
        // The argument is the 1-based selectPosition. GONE, unlike INVISIBLE, keeps the hidden
        // rows from taking up space.
        final Group it = (Group) this._$_findCachedViewById(ViewIds.group_allocation);
        Intrinsics.checkExpressionValueIsNotNull(it, "group_allocation");
        it.setVisibility(selectPosition != 1 ? View.VISIBLE : View.GONE);
    }

    public static final Intent newIntent(Context context) {
        return companion.createIntent(context);
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    /**
     * A null result from findViewById is stored, but it reads back as a miss, so the next call
     * looks the view up again.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(i, view);
        }
        return view;
    }

    public static final class IntentBuilder {
        private IntentBuilder() {
        }

        /**
         * Throws if context is null, and otherwise returns an explicit intent for this activity.
         */
        public final Intent createIntent(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return new Intent(context, CostSettingActivity.class);
        }

        /**
         * The marker argument is ignored; this constructor only calls the private one.
         */
        public IntentBuilder(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
