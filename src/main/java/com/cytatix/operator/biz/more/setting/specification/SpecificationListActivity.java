/*
 * Shows the product specifications and manages them behind a switch that turns the
 * multi-specification flag on or off. On start it binds the views and asynchronously loads both
 * the product setting, which syncs the switch, and the spec list. The list is filtered in memory
 * by the search box and shown through the inner adapter and holder. Adding and editing go through
 * AddSpecificationActivity, and deleting goes through the corporation manager; edits and deletes
 * report RESULT_OK to the caller. Toggling the switch saves the flag remotely and rolls the switch
 * back if the save fails.
 */
package com.cytatix.operator.biz.more.setting.specification;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.StatisticsUtils;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.utils.NameAbbrUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.BaseRvAdapter;
import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.SwipeMenuLayout;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SpecificationListActivity extends BaseBizActivity {
    @BindView(R.id.simpleTextActionBar)
    SimpleActionBar simpleTextActionBar;
    @BindView(R.id.switch_specification)
    SwitchCompat switchSpecification;
    @BindView(R.id.recycler)
    RecyclerView mRecycleView;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_exit_search)
    ImageView ivExitSearch;
    @BindView(R.id.cet_search)
    ClearableEditText cetSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    /**
     * Alias of this, used inside the anonymous callbacks and the dialog builders.
     */
    private Activity activity;
    /**
     * Full spec list from the last successful load, with its search keys filled in; while it is
     * null, filterSpecs does nothing.
     */
    private List<Spec> specs;
    private SpecificationListAdapter adapter;
    /**
     * Last product setting received from the server; saveSetting copies it rather than changing it
     * in place.
     */
    private ProductSetting productSetting;
    /**
     * Held as a field so it can be detached and reattached around programmatic setChecked calls,
     * which would otherwise trigger a save.
     */
    CompoundButton.OnCheckedChangeListener checkedChangeListener = (buttonView, isChecked) -> onSwitchChanged(buttonView, isChecked);

    @Override public void initPage(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_specification_list);
        activity = this;
        initView();
        // Both loads are asynchronous and may finish in either order. The switch listener is
        // attached only when the setting arrives, so no save can run before productSetting is set.
        loadSetting();
        loadSpecs();
    }

    private void initView() {
        simpleTextActionBar.setRightOnClickListener(o -> openAddSpecification(o));
        ProductSetting productSetting = KpApp.getAppComponent().getDataManager().getCorporationManager().getProductSetting();
        // bit 8 of productFlag turns the multi-specification feature on
        if (productSetting != null && (productSetting.productFlag & 8L) == 0L) {
            switchSpecification.setChecked(false);
            updateViewVisibility();
        }
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.setHasFixedSize(true);
        mRecycleView.setItemAnimator(new DefaultItemAnimator());
        adapter = new SpecificationListAdapter();
        adapter.setListener((view, position) -> onItemClick(view, position));
        mRecycleView.setAdapter(adapter);
        // Each text change refilters the list that is already loaded in memory.
        cetSearch.setDelayTextChangedListener(new SimpleTextWatcher() {
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                filterSpecs(s.toString());
            }
        });
    }

    private void openAddSpecification(Object o) throws Exception {
        ActivityLauncher.withActivity(activity).startForResultOf(AddSpecificationActivity.class,
                (resultCode, data) -> onAddResult(resultCode, data));
    }

    /**
     * The position is the holder's adapter position, so it indexes the shown (possibly filtered)
     * data, not specs.
     */
    private void onItemClick(View view, int position) {
        Spec spec = adapter.getData().get(position);
        if (spec == null) return;

        // tv_del comes from the holder's delete button; any other view is treated as a row click
        // and opens the spec for editing.
        if (view.getId() == R.id.tv_del) {
            TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
            builder.setTitle(getString(R.string.sure_del));
            TwoButtonDialog dialog = builder.build(activity);
            dialog.setOnButtonClickListener(new TwoButtonDialog.OnConfirmListener() {
                @Override
                public void onConfirm(View view) {
                    deleteSpec(spec, position);
                }
            });
            dialog.show();
        } else {
            Intent intent = new Intent(activity, AddSpecificationActivity.class);
            // false selects edit mode, and the spec itself travels serialized in the extras.
            intent.putExtra("add_specification", false);
            intent.putExtra("spec", SerializeUtil.serialize(spec));
            ActivityLauncher.withActivity(activity).startForResult(
                    intent, (resultCode, data) -> onEditResult(resultCode, data));
        }
    }

    private void onSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        updateViewVisibility();
        saveSetting();
    }

    private void onAddResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            loadSpecs();
        }
    }

    /**
     * Passes the change on to this screen's caller, then reloads the list.
     */
    private void onEditResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            loadSpecs();
        }
    }

    private void loadSetting() {
        addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().loadProductSetting(new Callback<ProductSetting>() {
            @Override public void onError(Throwable e) {
                // Without a setting the screen can neither show nor save the flag, so it closes.
                onBackPressed();
            }

            @Override public void onSuccess(ProductSetting setting) {
                productSetting = setting;
                // The listener is removed around setChecked so that syncing with the server does
                // not trigger saveSetting, and reattaching it here is what first enables saving.
                // Example: productFlag 13 gives 13 & 8 = 8, so the switch is on.
                switchSpecification.setOnCheckedChangeListener(null);
                switchSpecification.setChecked((setting.productFlag & 8L) != 0L);
                switchSpecification.setOnCheckedChangeListener(checkedChangeListener);
                updateViewVisibility();
            }
        }));
    }

    private void loadSpecs() {
        addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().loadSpecList(new Callback<List<Spec>>() {
            @Override public void onSuccess(List<Spec> specList) {
                specs = specList;
                // Computes the upper-cased search keys once per load, so filtering does not
                // recompute them on each keystroke.
                for (Spec spec : specs) {
                    spec.allPinYin = NameAbbrUtils.decode(spec.specName).toUpperCase();
                    spec.firstPinYin = NameAbbrUtils.getInitials(spec.specName).toUpperCase();
                }
                // Reapplies the current search text, so a reload after an add or edit keeps the
                // active filter; requireNonNull throws if the field has no text object.
                filterSpecs(Objects.requireNonNull(cetSearch.getText()).toString());
            }

            @Override public void onError(Throwable e) {
            }
        }));
    }

    /**
     * A spec matches when the upper-cased key is contained in its firstPinYin, allPinYin or
     * specName; for example, key "ab" matches a spec whose firstPinYin is "XAB". An empty key
     * hands the specs list itself to the adapter, not a copy.
     */
    private void filterSpecs(final String key) {
        if (specs == null) return;
        List<Spec> results = new ArrayList<>();
        if (TextUtils.isEmpty(key)) {
            results = specs;
        } else {
            for (Spec spec : specs) {
                if (spec.firstPinYin.toUpperCase().contains(key.toUpperCase()) ||
                        spec.allPinYin.toUpperCase().contains(key.toUpperCase()) ||
                        spec.specName.toUpperCase().contains(key.toUpperCase())) {
                    results.add(spec);
                }
            }
        }
        adapter.setNewData(results);
        // The empty hint appears only for a search with no hits; an empty list with no key stays
        // blank.
        tvEmpty.setVisibility((results.size() == 0 && !TextUtils.isEmpty(key)) ? View.VISIBLE : View.GONE);
    }

    /**
     * The switch state drives every toggled view. When it is off, an open search panel is closed
     * and cleared first, and then the search icon, the list and the action bar's right button are
     * hidden.
     */
    private void updateViewVisibility() {
        if (!switchSpecification.isChecked() && llSearch.getVisibility() == View.VISIBLE) {
            hideSearch();
        }
        ivSearch.setVisibility(switchSpecification.isChecked() ? View.VISIBLE : View.GONE);
        mRecycleView.setVisibility(switchSpecification.isChecked() ? View.VISIBLE : View.GONE);
        simpleTextActionBar.getRightRelativeLayout().setVisibility(switchSpecification.isChecked() ? View.VISIBLE : View.GONE);
    }

    private void saveSetting() {
        setStatus(R.string.saving);
        // Works on a deep copy, so productSetting changes only through the reload after a
        // successful save. Example: productFlag 13 with the switch off becomes 13 & ~8 = 5, and 5
        // with the switch on becomes 13.
        ProductSetting setting = SerializeUtil.deepCopy(productSetting);
        if (switchSpecification.isChecked()) {
            setting.productFlag |= 8L;
        } else {
            setting.productFlag &= ~8L;
        }
        addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().updateProductFlag(setting, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp response) {
                hideProgress();
                StatisticsUtils.reserveHook("Set_ProductManagement_MultiSpeSubmit");
                // Reloads so that productSetting and the switch reflect what the server stored.
                loadSetting();
            }

            @Override public void onError(Throwable e) {
                hideProgress();
                switchSpecification.setOnCheckedChangeListener(null);
                // The user's toggle already flipped the switch, so inverting it restores the prior
                // state; the listener is detached meanwhile so the rollback is not saved.
                switchSpecification.setChecked(!switchSpecification.isChecked());
                switchSpecification.setOnCheckedChangeListener(checkedChangeListener);
                updateViewVisibility();
            }
        }));
    }

    private void hideSearch() {
        llSearch.setVisibility(View.GONE);
        // Emptying the text also means a later loadSpecs filters with an empty key and shows the
        // full list.
        cetSearch.setText("");
        ViewUtils.hideSoftInput(cetSearch);
    }

    private void deleteSpec(Spec spec, final int position) {
        showError("");
        KpApp.getAppComponent().getDataManager().getCorporationManager().deleteSpec(spec,
                new Callback<VoidResp>() {
                    @Override public void onError(Throwable e) {
                        hideProgress();
                        ApiException ex = ApiException.wrap(e);
                        // Only code 200046 gets a dialog with the server's message; it cannot be
                        // closed by back or by an outside touch, only by its button. Other errors
                        // just end the progress.
                        switch (ex.getCode()) {
                            case 200046:
                                OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
                                builder.setTitleText(ex.getMsg());
                                builder.setBottomText(getString(R.string.sure));
                                OneButtonDialog buttonDialog = builder.build(activity);
                                buttonDialog.setCanceledOnTouchOutside(false);
                                buttonDialog.setCancelable(false);
                                buttonDialog.show();
                                break;
                        }
                    }

                    @Override
                    public void onSuccess(VoidResp voidResp) {
                        hideProgress();
                        StatisticsUtils.reserveHook("Set_ProductManagement_MultiSpeSubmit");
                        // Removes by the position captured when the dialog opened, from the shown
                        // list. With no search key this list is specs itself, and the second
                        // removal covers the filtered case, where specs is a separate list.
                        Spec removeSpec = adapter.getData().remove(position);
                        specs.remove(removeSpec);
                        adapter.notifyDataSetChanged();
                        // Unlike filterSpecs, this shows the hint whenever the shown list becomes
                        // empty.
                        tvEmpty.setVisibility(adapter.getData().size() == 0 ? View.VISIBLE : View.GONE);
                        setResult(Activity.RESULT_OK);
                    }
                });
    }

    /**
     * The search icon opens the panel and the keyboard; the exit icon closes and clears it.
     */
    @OnClick({R.id.iv_search, R.id.iv_exit_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                llSearch.setVisibility(View.VISIBLE);
                ViewUtils.showKeyboard(cetSearch);
                break;
            case R.id.iv_exit_search:
                hideSearch();
                break;
        }
    }

    /**
     * Holds by reference whatever list filterSpecs last passed, so getData().remove changes that
     * list directly.
     */
    public class SpecificationListAdapter extends BaseRvAdapter<SpecificationListHolder> {
        List<Spec> data;

        @Override protected View inflateItemView(ViewGroup parent, int viewType) {
            return LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.adapter_specification_item, parent, false);
        }

        /**
         * data is non-null here, because getItemCount returns 0 until setNewData has been called.
         */
        @Override public void onBindViewHolder(@NonNull SpecificationListHolder holder, int position) {
            holder.bindSpec(data.get(position));
        }

        @Override protected SpecificationListHolder createViewHolder(View view, int viewType) {
            return new SpecificationListHolder(view);
        }

        public List<Spec> getData() {
            return data;
        }

        @Override public int getItemCount() {
            return data != null ? data.size() : 0;
        }

        public void setNewData(List<Spec> newData) {
            this.data = newData;
            notifyDataSetChanged();
        }
    }

    /**
     * Row view holder whose views and delete click are bound through the generated view binding in
     * the constructor.
     */
    public class SpecificationListHolder extends BaseRvAdapter.BaseViewHolder {
        @BindView(R.id.swipe_layout)
        SwipeMenuLayout swipeLayout;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_value)
        TextView tvValue;

        SpecificationListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The row root id is reported to the base holder as its click view.
         */
        @Override public int getClickViewId() {
            return R.id.root;
        }

        @OnClick(R.id.tv_del)
        public void onViewClicked(View v) {
            // Closes the swipe menu before reporting, so the row slides back if it stays after the
            // dialog is cancelled.
            swipeLayout.closeMenu();
            if (listener != null) {
                listener.onItemClick(v, getAdapterPosition());
            }
        }

        /**
         * Joins element names with a full-width comma, so elements S, M and L give "S，M，L" and no
         * elements give an empty string.
         */
        private void bindSpec(Spec spec) {
            if (spec != null) {
                tvTitle.setText(spec.specName);
                int count = spec.specElements.size();
                String allValue = "";
                for (int i = 0; i < count; i++) {
                    allValue = String.format("%s%s%s", allValue, (i == 0 ? "" : "，"), spec.specElements.get(i).elementName);
                }
                tvValue.setText(allValue);
            }
        }
    }
}
