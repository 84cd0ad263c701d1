/*
 * Lets a user pick specifications for a product from the full list, order them, and choose which
 * elements of each apply, then hands the selection back to the caller. Two modes share the
 * displaySpecs list: choose mode shows allSpecs under a save bar, and the other mode shows only
 * selectedSpecs under a confirm bar; refreshMode switches between them and refills displaySpecs.
 * The adapter holds selectedSpecs and displaySpecs by reference, so every change to them is
 * followed by notifyDataSetChanged. Element edits go out to ChooseSpecificationActivity or
 * CurChooseSpecActivity and come back through applySpecResult. On back, a selection that differs
 * from the originalSpecs snapshot is serialized and returned with result code 10011.
 */
package com.cytatix.operator.biz.product.add.specification;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.biz.more.setting.specification.AddSpecificationActivity;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.pojo.Element;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SpecificationCategoryActivity extends BasePerfectActivity<SpecificationCategoryPresenter> {

    @BindView(R.id.top_bar)
    SimpleActionBar topBar;
    @BindView(R.id.rv_specification_category)
    RecyclerView rvSpecificationCategory;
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
    @BindView(R.id.tv_top_hint)
    TextView tvTopHint;
    @BindView(R.id.ly_confirm_wrap)
    LinearLayout lyConfirmWrap;

    private SpecificationCategoryAdapter categoryAdapter;
    @BindView(R.id.ly_save_wrap)
    LinearLayout lySaveWrap;
    @BindView(R.id.tv_preview)
    TextView tvPreview;

    /**
     * The picked specs in display order, which also sets each row's number. After applySpecResult,
     * an entry holds only its chosen elements.
     */
    private List<Spec> selectedSpecs;
    /**
     * Backing list of the adapter, so it is cleared and refilled, never reassigned.
     */
    private List<Spec> displaySpecs;
    /**
     * Every spec the screen can offer, or the preselected specs when editing is not allowed;
     * element choose flags here mirror the selection.
     */
    private List<Spec> allSpecs;
    /**
     * Deep-copied snapshot of the starting selection that onBackPressed compares against.
     */
    private List<Spec> originalSpecs = new ArrayList<>();
    private List<ProductSkuModel> productSkus;

    /**
     * Decides the starting mode; initViews leaves it true only when add_product is set and nothing
     * was preselected.
     */
    private boolean addProduct = true;
    private boolean purchaseSaleFlag = true;
    private boolean canEdit = true;
    /**
     * When true, the three-spec cap in choose mode is lifted.
     */
    private boolean infinite = false;
    private boolean chooseMode = true;


    @Override
    protected SpecificationCategoryPresenter createPresenter() {
        return new SpecificationCategoryPresenter();
    }

    /**
     * Reads the intent extras; initData relies on canEdit and addProduct already being set here.
     */
    @Override
    protected void initViews() {
        displaySpecs = new ArrayList<>();
        allSpecs = new ArrayList<>();
        // The "spec" extra is a serialized list; a missing extra gives null, which becomes an
        // empty selection.
        selectedSpecs = (List<Spec>) SerializeUtil.deserialize(getIntent().getByteArrayExtra("spec"));
        if (selectedSpecs == null) {
            selectedSpecs = new ArrayList<>();
        } else if (selectedSpecs.size() > 0) {
            // Marks every element of each preselected spec as chosen, so the adapter lists them
            // and setSpecList can match them by elementId.
            for (Spec spec : selectedSpecs) {
                if (spec.specElements.size() > 0) {
                    for (SpecElement specElement : spec.specElements) {
                        specElement.choose = true;
                    }
                }
            }
        }
        // The copy keeps later edits to the shared Spec objects from also changing the snapshot.
        originalSpecs.addAll(SerializeUtil.deepCopy(selectedSpecs));
        productSkus = (List<ProductSkuModel>) SerializeUtil.deserialize(getIntent().getByteArrayExtra
                ("product_product_skus"));
        infinite = getIntent().getBooleanExtra("infinite", false);

        addProduct = getIntent().getBooleanExtra("add_product", true);
        purchaseSaleFlag = getIntent().getBooleanExtra("purchase_sale_flag", false);
        // Editing needs both no purchase_sale_flag and product authority; otherwise the screen is
        // read-only.
        canEdit = !purchaseSaleFlag && AuthorityUtils.canProduct(2L);

        // Example: add_product true with two specs passed in gives false, so the screen opens on
        // the selected-only mode and setSpecList puts the selected specs first.
        addProduct = addProduct && selectedSpecs.size() == 0;


    }

    @Override
    protected void initListeners() {
        topBar.getRightRelativeLayout().setOnClickListener(v -> onTopRightClick(v));

        categoryAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view,
                position));

        // The search re-filters on each delayed text change, using the source list of the current
        // mode.
        cetSearch.setDelayTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filterSpecs(s.toString());
            }
        });

    }

    @Override
    protected void initData() {
        // The adapter is built over displaySpecs and selectedSpecs themselves, so those fields
        // must keep the same list objects from here on.
        setContentView(R.layout.activity_specification_category);
        categoryAdapter = new SpecificationCategoryAdapter(R.layout.item_of_sepecification_category, displaySpecs,
                selectedSpecs, activity.getResources().getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_24), canEdit);
        rvSpecificationCategory.setLayoutManager(new LinearLayoutManager(activity));
        rvSpecificationCategory.setHasFixedSize(true);
        rvSpecificationCategory.setItemAnimator(new DefaultItemAnimator());
        rvSpecificationCategory.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        rvSpecificationCategory.setAdapter(categoryAdapter);
        // Runs before any specs are loaded, so it sets up the bars and title with whatever lists
        // exist now.
        refreshMode(addProduct);
        if (canEdit) {
            // Editable screens ask the presenter for the full list; read-only ones use the
            // selection as allSpecs so the search has a source.
            presenter.loadSpecs();
        } else {
            allSpecs.addAll(selectedSpecs);
        }

    }

    /**
     * In the selected-only mode the button goes back to choose mode; in choose mode with edit
     * rights it opens the add screen and reloads the list on RESULT_OK.
     */
    private void onTopRightClick(View v) {
        if (!chooseMode) {
            refreshMode(true);
        } else if (canEdit) {
            Intent intent = new Intent(activity, AddSpecificationActivity.class);
            intent.putExtra("spec", 29);
            ActivityLauncher.withActivity(activity)
                    .startForResult(intent, (resultCode, data) -> onAddSpecResult(resultCode, data));
        }
    }

    /**
     * Handles taps on row children: in choose mode tv_sort toggles selection and tv_top moves a
     * selected spec to first, and every other case opens an element editor.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Spec spec = displaySpecs.get(position);
        if (view.getId() == R.id.tv_sort && chooseMode) {
            // Tapping a selected spec's number removes it by specId and clears the choose flags of
            // the displayed copy. The method returns right after the removal, so the loop never
            // goes on over the changed list.
            for (Spec selectedSpec : selectedSpecs) {
                if (spec.specId == selectedSpec.specId) {
                    selectedSpecs.remove(selectedSpec);
                    categoryAdapter.notifyDataSetChanged();
                    for (SpecElement specElement : spec.specElements) {
                        specElement.choose = false;
                    }
                    return;
                }
            }

            // With three specs selected and infinite off, a fourth tap only shows the limit dialog
            // and adds nothing.
            if (!infinite && selectedSpecs.size() >= 3) {
                ChooseDialog.Builder builder = ChooseDialog.builder(this);
                builder.setRightText(getResources().getString(R.string.choose_spec_limit_close));
                builder.setSingleButton();
                builder.setTitleRes(R.string.choose_spec_limit_hint);
                builder.show();
            } else {
                // A deep copy with all elements chosen replaces this spec in allSpecs and
                // displaySpecs and is added to selectedSpecs, so all three lists then share one
                // object for it.
                spec = SerializeUtil.deepCopy(spec);
                for (SpecElement specElement : spec.specElements) {
                    specElement.choose = true;
                }
                replaceSpecInAll(displaySpecs.get(position), spec);
                displaySpecs.set(position, spec);
                selectedSpecs.add(spec);
                categoryAdapter.notifyDataSetChanged();
            }
        } else if (view.getId() == R.id.tv_top && chooseMode) {
            // Moves the spec to index 0 of both selectedSpecs and displaySpecs so its number
            // becomes 1. It does nothing if the spec is already first or is not selected.
            for (int i = 0; i < selectedSpecs.size(); i++) {
                Spec selectedSpec = selectedSpecs.get(i);
                if (i == 0 && spec.specId == selectedSpec.specId) {
                    return;
                }
                if (spec.specId == selectedSpec.specId) {
                    selectedSpecs.remove(selectedSpec);
                    selectedSpecs.add(0, selectedSpec);
                    for (int j = 0; j < displaySpecs.size(); j++) {
                        Spec dSpec = displaySpecs.get(j);
                        if (dSpec.specId == selectedSpec.specId) {
                            displaySpecs.remove(dSpec);
                            displaySpecs.add(0, dSpec);
                            break;
                        }
                    }
                    categoryAdapter.notifyDataSetChanged();
                    return;
                }
            }
        } else {
            // outside choose mode the sort and top buttons open the spec like the rest of the row

            spec = mergeSavedElements(spec);

            // Set when the tapped spec is already selected; a selected spec may always be opened,
            // even at the cap.
            boolean result = false;
            for (int i = 0; i < selectedSpecs.size(); i++) {
                Spec selectedSpec = selectedSpecs.get(i);
                if (spec.specId == selectedSpec.specId) {
                    result = true;
                    break;
                }
            }

            if (!chooseMode) {

                // The selected-only mode does not check infinite, so with three or more selected
                // only specs that are already selected open.
                if (selectedSpecs.size() < 3 || result) {
                    Intent intent = new Intent(activity, CurChooseSpecActivity.class);
                    intent.putExtra("spec", SerializeUtil.serialize(spec));
                    intent.putExtra("add_product", addProduct);
                    intent.putExtra("product_can_edit", canEdit);
                    intent.putExtra("product_product_skus", SerializeUtil.serialize(productSkus));
                    ActivityLauncher.withFragmentActivity(SpecificationCategoryActivity.this)
                            .startForResult(intent, (resultCode, data) -> onCurChooseSpecResult(resultCode, data));
                }
            } else if (infinite || selectedSpecs.size() < 3 || result) {
                // Both editors get the merged spec, the mode flags and the serialized SKUs, and
                // they report back through applySpecResult.
                Intent intent = new Intent(activity, ChooseSpecificationActivity.class);
                intent.putExtra("spec", SerializeUtil.serialize(spec));
                intent.putExtra("add_product", addProduct);
                intent.putExtra("product_can_edit", canEdit);
                intent.putExtra("product_product_skus", SerializeUtil.serialize(productSkus));
                ActivityLauncher.withFragmentActivity(SpecificationCategoryActivity.this)
                        .startForResult(intent, (resultCode, data) -> onChooseSpecResult(resultCode, data));
            }
        }
    }

    private void onAddSpecResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            presenter.loadSpecs();
        }
    }

    private void onChooseSpecResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            applySpecResult(data);
        }
    }

    private void onCurChooseSpecResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            applySpecResult(data);
        }
    }

    /**
     * Takes the edited spec from the editor and stores it in displaySpecs and allSpecs by specId.
     * It then updates the selection with a copy that keeps only chosen elements.
     */
    private void applySpecResult(Intent data) {
        Spec newSpec = (Spec) SerializeUtil.deserialize(data.getByteArrayExtra("spec"));
        boolean listResult = false;
        for (int i = 0; i < displaySpecs.size(); i++) {
            Spec selectedSpec = displaySpecs.get(i);
            // The displayed entry is replaced before replaceSpecInAll is called, so both arguments
            // are newSpec; this still works because matching is by specId.
            if (selectedSpec.specId == newSpec.specId) {
                displaySpecs.set(i, newSpec);
                replaceSpecInAll(displaySpecs.get(i), newSpec);
                break;
            }
        }
        for (int i = 0; i < selectedSpecs.size(); i++) {
            Spec selectedSpec = selectedSpecs.get(i);
            if (selectedSpec.specId == newSpec.specId) {
                listResult = true;
                // Example: colour with red chosen and blue not leaves [red] in the selection. If
                // no element is chosen, the spec drops out of the selection and the numbers of the
                // later specs shift down.
                Spec spec = SerializeUtil.deepCopy(newSpec);
                Iterator<SpecElement> iterator = spec.specElements.iterator();
                while (iterator.hasNext()) {
                    SpecElement specElement = iterator.next();
                    if (!specElement.choose) {
                        iterator.remove();
                    }
                }
                if (spec.specElements.isEmpty()) {
                    selectedSpecs.remove(i);
                } else {
                    selectedSpecs.set(i, spec);
                }
                break;
            }
        }
        // A spec that was not selected before is appended at the end, but only if at least one of
        // its elements is chosen.
        if (!listResult) {
            Spec spec = SerializeUtil.deepCopy(newSpec);
            Iterator<SpecElement> iterator = spec.specElements.iterator();
            while (iterator.hasNext()) {
                SpecElement specElement = iterator.next();
                if (!specElement.choose) {
                    iterator.remove();
                }
            }

            if (!spec.specElements.isEmpty()) {
                selectedSpecs.add(spec);
            }
        }

        categoryAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces only the first entry with a matching specId and does nothing if none matches.
     */
    private void replaceSpecInAll(Spec oldSpec, Spec newSpec) {
        for (int i = 0; i < allSpecs.size(); i++) {
            Spec spec = allSpecs.get(i);
            if (spec.specId == oldSpec.specId) {
                allSpecs.set(i, newSpec);
                return;
            }
        }
    }

    /**
     * Case-insensitive substring match against first-letter pinyin, full pinyin or name. The
     * pinyin fields may be null and are then skipped. An empty keyword restores the whole source
     * list of the current mode.
     */
    private void filterSpecs(String keyword) {
        List<Spec> searchArr = new ArrayList<>();
        if (TextUtils.isEmpty(keyword)) {
            searchArr.addAll(chooseMode ? allSpecs : selectedSpecs);
        } else {
            List<Spec> temp = new ArrayList<>();
            temp.addAll(chooseMode ? allSpecs : selectedSpecs);
            if (temp.size() > 0) {
                for (Spec spec : temp) {
                    if (spec.firstPinYin != null && spec.firstPinYin.toUpperCase().contains(keyword.toUpperCase())
                            || (spec.allPinYin != null && spec.allPinYin.toUpperCase().contains(keyword.toUpperCase()))
                            || spec.specName.toUpperCase().contains(keyword.toUpperCase())) {
                        searchArr.add(spec);
                    }
                }
            }
        }
        displaySpecs.clear();
        displaySpecs.addAll(searchArr);
        categoryAdapter.notifyDataSetChanged();
        // The empty hint appears only when a non-empty keyword matches nothing, not when the
        // source list itself is empty.
        tvEmpty.setVisibility(searchArr.size() == 0 && !TextUtils.isEmpty(keyword) ? View.VISIBLE : View.GONE);

    }

    /**
     * The parameter shadows the field; the field changes only inside this method, and without edit
     * rights the requested mode is ignored.
     */
    private void refreshMode(boolean chooseMode) {

        displaySpecs.clear();
        // In the read-only view the top button, search icon and both bottom bars are hidden, and
        // only the selection is listed.
        if (!canEdit) {
            this.chooseMode = false;
            topBar.setTitle(R.string.spec_cate_title);
            topBar.getRightRelativeLayout().setVisibility(View.GONE);
            topBar.setRightIcon(R.mipmap.edit);
            ivSearch.setVisibility(View.GONE);
            lySaveWrap.setVisibility(View.GONE);
            lyConfirmWrap.setVisibility(View.GONE);
            cetSearch.setText("");
            displaySpecs.addAll(selectedSpecs);
        } else {
            topBar.getRightRelativeLayout().setVisibility(View.VISIBLE);
            if (chooseMode) {
                this.chooseMode = true;
                cetSearch.setText("");
                lySaveWrap.setVisibility(View.VISIBLE);
                lyConfirmWrap.setVisibility(View.GONE);
                topBar.setTitle(R.string.choose_multi_spec);
                topBar.setRightIcon(R.mipmap.add);
                displaySpecs.addAll(allSpecs);
            } else {
                this.chooseMode = false;
                lySaveWrap.setVisibility(View.GONE);
                lyConfirmWrap.setVisibility(View.VISIBLE);
                topBar.setTitle(R.string.spec_cate_title);
                topBar.setRightIcon(R.mipmap.edit);
                // Preview only makes sense for two or more specs, so it is hidden for zero or one.
                tvPreview.setVisibility(selectedSpecs.size() <= 1 ? View.GONE : View.VISIBLE);
                displaySpecs.addAll(selectedSpecs);
            }
        }
        categoryAdapter.notifyDataSetChanged();
    }

    /**
     * tv_save switches to the selected-only mode. Preview sends the serialized selection under
     * "intent" and starts with no transition animation.
     */
    @OnClick({R.id.iv_search, R.id.tv_save, R.id.iv_exit_search, R.id.tv_preview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.tv_preview:
                Intent intent = new Intent(this, PlaceOrderPreviewActivity.class);
                intent.putExtra("intent", SerializeUtil.serialize(selectedSpecs));
                startActivity(intent);
                overridePendingTransition(0,0);
                break;
            case R.id.iv_search:
                llSearch.setVisibility(View.VISIBLE);
                ViewUtils.showKeyboard(cetSearch);
                break;
            case R.id.iv_exit_search:
                llSearch.setVisibility(View.GONE);
                cetSearch.setText("");
                ViewUtils.hideSoftInput(cetSearch);
                break;
            case R.id.tv_save:
                refreshMode(false);
                break;
        }
    }

    /**
     * Replaces allSpecs with the loaded list and copies the current selection's state onto it
     * before refreshing the mode.
     */
    public void setSpecList(List<Spec> specs) {
        allSpecs.clear();
        topBar.setTitle(R.string.choose_multi_spec);
        allSpecs.addAll(specs);
        // When editing existing specs, each selected spec is moved to its selection index.
        // Example: loaded [A,B,C,D] with selection [C,A] becomes [C,A,B,D].
        if (!addProduct) {
            for (int i = 0; i < selectedSpecs.size(); i++) {
                Spec selectedSpec = selectedSpecs.get(i);
                for (int j = 0; j < allSpecs.size(); j++) {
                    Spec allSpec = allSpecs.get(j);
                    if (selectedSpec.specId == allSpec.specId) {
                        allSpecs.remove(allSpec);
                        allSpecs.add(i, allSpec);
                        break;
                    }
                }
            }
        }

        // Copies pinyin and the session corpId onto each selected spec. Each loaded element is
        // marked chosen only if the selected spec has an element with the same elementId.
        for (int i = 0; i < selectedSpecs.size(); i++) {
            Spec selectedSpec = selectedSpecs.get(i);
            for (int j = 0; j < allSpecs.size(); j++) {
                Spec allSpec = allSpecs.get(j);

                if (selectedSpec.specId == allSpec.specId) {
                    selectedSpec.firstPinYin = allSpec.firstPinYin;
                    selectedSpec.allPinYin = allSpec.allPinYin;
                    selectedSpec.corpId = SessionManager.getInstance().getSession().getCorpId();
                    for (int k = 0; k < allSpec.specElements.size(); k++) {
                        SpecElement element = allSpec.specElements.get(k);
                        element.choose = false;
                        element.corpId = selectedSpec.corpId;
                        for (int m = 0; m < selectedSpec.specElements.size(); m++) {
                            SpecElement selectedElement = selectedSpec.specElements.get(m);
                            if (element.elementId == selectedElement.elementId) {
                                element.choose = true;
                                break;
                            }
                        }

                    }

                    allSpecs.set(j, allSpec);
                    break;
                }
            }
        }

        refreshMode(addProduct);
    }

    /**
     * Returns a deep copy of spec extended with the allSpecs elements it lacks, matched by
     * elementId, so a selected spec that holds only chosen elements is edited with its full list.
     * Example: [red] plus loaded [red, blue] gives [red, blue], with the spec's own elements
     * first.
     */
    private Spec mergeSavedElements(Spec spec) {
        spec = SerializeUtil.deepCopy(spec);
        if (allSpecs != null && allSpecs.size() > 0) {
            for (Spec allSpec : allSpecs) {
                if (allSpec.specId == spec.specId) {
                    List<SpecElement> savedElements = SerializeUtil.deepCopy(allSpec.specElements);
                    for (Element element : spec.specElements) {
                        Iterator<SpecElement> iterator = savedElements.iterator();
                        while (iterator.hasNext()) {
                            SpecElement savedElement = iterator.next();
                            if (savedElement.elementId == element.elementId) {
                                iterator.remove();
                                break;
                            }
                        }
                    }
                    spec.specElements.addAll(savedElements);
                }
            }
        }
        return spec;
    }

    /**
     * Product of the element counts of the selected specs, skipping empty ones. Example: 3 colours
     * and 4 sizes give 12; an empty selection gives 0.
     */
    private int countCombinations() {
        int result = 0;
        for (Spec spec : selectedSpecs) {
            int size = spec.specElements.size();
            if (size != 0) {
                if (result == 0) {
                    result = size;
                } else {
                    result *= size;
                }
            }
        }
        return result;
    }

    /**
     * Leaves without a result when the screen is read-only or nothing changed. Above 1000
     * combinations it shows the limit dialog and stays on the screen.
     */
    @Override
    public void onBackPressed() {
        if (canEdit && Spec.checkSpecChange(originalSpecs, selectedSpecs)) {
            if (countCombinations() > 1000) {
                ChooseDialog.Builder builder = ChooseDialog.builder(this);
                builder.setRightText(getString(R.string.choose_spec_limit_close));
                builder.setSingleButton();
                builder.setTitle(String.format(getString(R.string.multi_spec_limit_tips), 1000));
                builder.show();
            } else {
                // When existing specs are edited, a confirmation is shown first; cancelling keeps
                // the user on the screen.
                if (!addProduct && originalSpecs.size() != 0 && Spec.checkSpecChange(originalSpecs, selectedSpecs,
                        false)) {
                    TwoButtonDialog.Builder dialogBuilder = new TwoButtonDialog.Builder();
                    dialogBuilder.setContent(getString(R.string.multi_spec_update_tips));
                    dialogBuilder.setContentGravity(Gravity.START);
                    TwoButtonDialog dialog = dialogBuilder.build(this);
                    dialog.show();
                    dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
                        @Override
                        public void onConfirm(View view) {
                            returnResult();
                        }

                        @Override
                        public void onCancel(View view) {
                        }
                    });
                } else {
                    returnResult();
                }
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Calls super directly so the change checks in onBackPressed are not run again before
     * finishing.
     */
    private void returnResult() {
        Intent intent = new Intent();
        intent.putExtra("spec", SerializeUtil.serialize(selectedSpecs));
        setResult(10011, intent);
        super.onBackPressed();
    }
}
