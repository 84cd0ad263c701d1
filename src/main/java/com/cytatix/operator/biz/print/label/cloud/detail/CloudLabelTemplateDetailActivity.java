/*
 * Lets the user create or edit a cloud label print template and see a live preview of it.
 * initViews reads the intent extras and either deserializes the passed template (edit mode) or
 * takes a new one from the injected provider. initData sets the layout, loads the attribute list
 * from the presenter, drops stale attribute labels and pushes the template into the widgets.
 * initListeners wires the rows and checkboxes, so it needs the views created in initData. Checkbox
 * and dialog handlers change labelPrintTemplate in place, refuse changes that exceed its line
 * limit, and refresh the preview; saving goes through the presenter, which calls onSaveSuccess.
 */
package com.cytatix.operator.biz.print.label.cloud.detail;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytatix.operator.ViewIds;
import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.image.SortableOptionItem;
import com.cytatix.operator.injection2.RequestModule;
import com.cytatix.operator.model.ResultCallback;
import com.cytatix.operator.pojo.LabelPrintTemplate;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.view.ViewClickKt;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.MultipleChoiceDialog;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.cytatix.operator.widget.label.LabelTemplateView;
import com.cytatix.operator.widget.label.LabelView2010;
import com.cytatix.operator.widget.label.LabelView3010;
import com.cytatix.operator.widget.label.LabelView3020;
import com.cytatix.operator.widget.label.LabelView3025;
import com.cytatix.operator.widget.label.LabelView4030;
import com.cytatix.operator.widget.label.LabelView5015;
import com.cytatix.operator.widget.label.LabelView7025;
import com.branovo.operator.R;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

public final class CloudLabelTemplateDetailActivity extends BasePerfectActivity<CloudLabelTemplateDetailPresenter> implements CloudLabelTemplateDetailView, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Holds createIntent, which writes the same extra keys that initViews reads.
     */
    public static final Companion companion = new Companion();
    /**
     * Current preview widget; refreshPreview replaces it, so handlers must read the field again
     * rather than keep an old reference.
     */
    private LabelTemplateView labelPreview;
    /**
     * The one template object being edited; every handler mutates it directly, and the preview
     * holds the same instance through setTemplate.
     */
    private LabelPrintTemplate labelPrintTemplate;
    /**
     * Attributes from the presenter; their selected flags drive the attribute summary text and
     * mirror the labels stored in the template.
     */
    private List<ProductSetting.Attr> attrList;
    /**
     * Comes from the "print_way" extra, default 1; value 2 widens the paper-size choices and is
     * stamped onto the template.
     */
    private int printWay = 1;
    /**
     * The "total" extra plus one, used only to number the default name of a new template.
     */
    private int total;
    /**
     * True when the intent carried a template; switches the title and enables pruning of saved
     * attribute labels.
     */
    private boolean isEditMode;
    /**
     * Supplies fresh default templates, both for create mode and for resetting items after a
     * paper-size change.
     */
    @Inject
    public Provider<LabelPrintTemplate> labelPrintTemplateProvider;
    @Inject
    public CloudLabelTemplateDetailPresenter cloudLabelTemplateDetailPresenter;
    @Inject
    public CorporationManager corporationManager;
    /**
     * Lazily created id-to-view map backing findViewCached.
     */
    private HashMap<Integer, View> viewCache;

    /**
     * Sums the print lines the checked boxes occupy, reading checkbox state rather than the
     * template's select flags. Barcode counts 1 only if includeBarCodeLine(); price and product
     * number count 1 each; product name counts its line value; attributes count one per label in
     * the template. Example: barcode (taking a line), price, name at 2 lines and 3 attribute
     * labels give 1+1+2+3 = 7. Callers compare the sum to getMaxLine().
     */
    private final int countSelectedLines() {
        int i;
        {
            CheckBox cb_code = (CheckBox) findViewCached(ViewIds.cb_code);
            i = cb_code.isChecked() && labelPrintTemplate.includeBarCodeLine() ? 1 : 0;
        }
        {
            CheckBox cb_price = (CheckBox) findViewCached(ViewIds.cb_price);
            if (cb_price.isChecked()) {
                i++;
            }
        }
        {
            CheckBox cb_product_no = (CheckBox) findViewCached(ViewIds.cb_product_no);
            if (cb_product_no.isChecked()) {
                i++;
            }
        }
        {
            CheckBox cb_product_name = (CheckBox) findViewCached(ViewIds.cb_product_name);
            if (cb_product_name.isChecked()) {
                i += labelPrintTemplate.getProductNameItem().line;
            }
        }
        {
            CheckBox cb_attr = (CheckBox) findViewCached(ViewIds.cb_attr);
            if (cb_attr.isChecked()) {
                // Reads the template's label list, so showAttrDialog assigns the candidate list
                // before calling this.
                i += labelPrintTemplate.getAttributesItem().attrList.size();
            }
        }

        return i;
    }

    /**
     * Builds the paper-size choices for the dialog; the argument order is the order the options
     * are shown in.
     */
    private final List<SortableOptionItem> getPaperSpecOptions() {
        List<SortableOptionItem> result;
        // print way 2 offers more paper sizes
        if (printWay == 2) {
            // Print way 2 adds spec types 6 and 7 to the four offered otherwise.
            result = createSpecOptions(1, 4, 6, 3, 5, 7);
        } else {
            result = createSpecOptions(1, 4, 3, 5);
        }
        return result;
    }

    /**
     * Each option gets the display name from sizeToSpec, a selected flag when it equals the
     * template's current paperSpecType, and the spec number as the third argument, which the
     * paper-size dialog reads back with getBadge().
     */
    private final List<SortableOptionItem> createSpecOptions(int... specs) {
        List<SortableOptionItem> sourceList = new ArrayList<>(specs.length);

        for (int spec : specs) {
            String specName = LabelPrintTemplate.sizeToSpec(spec);
            sourceList.add(new SortableOptionItem(specName, labelPrintTemplate.paperSpecType == spec, spec));
        }

        return new ArrayList<>(sourceList);
    }

    /**
     * Rebuilds the preview for the current paper spec: empties the container, creates the view
     * subclass for paperSpecType and attaches the template. Any value without a case, including 1,
     * falls back to LabelView4030. Each subclass is both a RelativeLayout (to add to the
     * container) and a LabelTemplateView (to drive), hence the two variables.
     */
    private final void refreshPreview() {
        ((LinearLayout) findViewCached(ViewIds.ll_preview)).removeAllViews();
        RelativeLayout layout;
        LabelTemplateView preview;
        switch (labelPrintTemplate.paperSpecType) {
            case 2:
                {
                    LabelView3025 view = new LabelView3025(this);
                    layout = view;
                    preview = view;
                    break;
                }
            case 3:
                {
                    LabelView5015 view = new LabelView5015(this);
                    layout = view;
                    preview = view;
                    break;
                }
            case 4:
                {
                    LabelView3020 view = new LabelView3020(this);
                    layout = view;
                    preview = view;
                    break;
                }
            case 5:
                {
                    LabelView3010 view = new LabelView3010(this);
                    layout = view;
                    preview = view;
                    break;
                }
            case 6:
                {
                    LabelView7025 view = new LabelView7025(this);
                    layout = view;
                    preview = view;
                    break;
                }
            case 7:
                {
                    LabelView2010 view = new LabelView2010(this);
                    layout = view;
                    preview = view;
                    break;
                }
            default:
                {
                    LabelView4030 view = new LabelView4030(this);
                    layout = view;
                    preview = view;
                    break;
                }
        }

        // Later refresh() calls from handlers go to this new view, not the removed one.
        this.labelPreview = preview;
        ((LinearLayout) findViewCached(ViewIds.ll_preview)).addView(layout);
        labelPreview.setTemplate(labelPrintTemplate);
        labelPreview.refresh();
        TextView tv_code_hint = (TextView) findViewCached(ViewIds.tv_code_hint);
        // The barcode hint is shown only for spec type 4 and hidden for every other type.
        tv_code_hint.setVisibility(labelPrintTemplate.paperSpecType == 4 ? View.VISIBLE : View.GONE);
    }

    /**
     * Pushes every template value into the widgets, then rebuilds the preview. When checkbox
     * listeners are already attached, as after a paper-size change, each setChecked that changes
     * state runs onCheckedChanged, which applies the line limit again and writes the flag back
     * into the template.
     */
    private final void bindTemplateToViews() {
        ((EditText) findViewCached(ViewIds.et_name)).setText(labelPrintTemplate.name);
        LabelPrintTemplate.ItemsBean nameItem = labelPrintTemplate.getProductNameItem();
        CheckBox cb_product_name = (CheckBox) findViewCached(ViewIds.cb_product_name);
        cb_product_name.setChecked(nameItem.select);
        TextView tv_name_line = (TextView) findViewCached(ViewIds.tv_name_line);
        // Line value 1 shows "one line"; any other value shows "two lines".
        int nameLineRes = R.string.one_line;
        if (nameItem.line != 1) {
            nameLineRes = R.string.two_line;
        }

        tv_name_line.setText(nameLineRes);
        CheckBox cb_product_no = (CheckBox) findViewCached(ViewIds.cb_product_no);
        cb_product_no.setChecked(labelPrintTemplate.getProductNoItem().select);

        // Picks the price type to show: the enabled type whose id matches the template, else
        // getFirstEnabledPrice(), else the first type in the list whatever its status. Example: if
        // the template points to a disabled type, the first enabled one is shown instead.
        LabelPrintTemplate.ItemsBean priceItem = labelPrintTemplate.getPriceItem();
        ProductSetting productSettingCache = corporationManager.getProductSetting();
        List<ProductSetting.PriceType> enabledPriceTypes = new ArrayList<>();
        for (ProductSetting.PriceType priceType : productSettingCache.priceTypeList) {
            if (priceType.priceTypeStatus) {
                enabledPriceTypes.add(priceType);
            }
        }

        ProductSetting.PriceType priceTypeItem = null;
        for (ProductSetting.PriceType priceType : enabledPriceTypes) {
            if (priceType.priceTypeId == priceItem.priceTypeId) {
                priceTypeItem = priceType;
                break;
            }
        }

        if (priceTypeItem == null) {
            priceTypeItem = productSettingCache.getFirstEnabledPrice();
        }

        if (priceTypeItem == null) {
            priceTypeItem = productSettingCache.priceTypeList.get(0);
        }

        // The resolved id is written back, so the template then refers to the type that is
        // displayed.
        priceItem.priceTypeId = priceTypeItem.priceTypeId;
        CheckBox cb_price = (CheckBox) findViewCached(ViewIds.cb_price);
        cb_price.setChecked(priceItem.select);
        TextView tv_price = (TextView) findViewCached(ViewIds.tv_price);
        tv_price.setText(priceTypeItem.priceTypeName);

        CheckBox cb_code = (CheckBox) findViewCached(ViewIds.cb_code);
        cb_code.setChecked(labelPrintTemplate.getBarCodeItem().select);
        CheckBox cb_attr = (CheckBox) findViewCached(ViewIds.cb_attr);
        cb_attr.setChecked(labelPrintTemplate.getAttributesItem().select);

        // The summary lists the names of attributes whose selected flag is set, joined by commas;
        // null names are skipped.
        TextView tv_attr = (TextView) findViewCached(ViewIds.tv_attr);
        List<ProductSetting.Attr> selectedAttrs = new ArrayList<>();
        for (ProductSetting.Attr attr : attrList) {
            if (attr.getSelected()) {
                selectedAttrs.add(attr);
            }
        }

        List<String> attrNames = new ArrayList<>();
        for (ProductSetting.Attr attr : selectedAttrs) {
            String attrKeyValue = attr.attrKeyValue;
            if (attrKeyValue != null) {
                attrNames.add(attrKeyValue);
            }
        }

        tv_attr.setText(TextUtils.join(",", attrNames));
        SettingJumpItem sji_size = (SettingJumpItem) findViewCached(ViewIds.sji_size);
        sji_size.setSettingText(labelPrintTemplate.paperSpec);
        // Runs last so the preview is built from the values bound above.
        refreshPreview();
    }

    /**
     * Saves the template via the presenter; an empty name shows a toast and stops here. The result
     * arrives through onSaveSuccess.
     */
    private final void saveTemplate() {
        EditText et_name = (EditText) findViewCached(ViewIds.et_name);
        if (TextUtils.isEmpty(et_name.getText().toString())) {
            showToast(getString(R.string.plz_input_template_name));
            return;
        }

        EditText nameInput = (EditText) findViewCached(ViewIds.et_name);
        labelPrintTemplate.name = nameInput.getText().toString();
        // An unchecked attribute item is saved with no labels.
        if (!labelPrintTemplate.getAttributesItem().select) {
            labelPrintTemplate.getAttributesItem().attrList.clear();
        }

        // A checked attribute item with an empty label list is saved as unchecked, so a saved item
        // is not left selected with nothing to print.
        if (labelPrintTemplate.getAttributesItem().select && labelPrintTemplate.getAttributesItem().attrList != null && labelPrintTemplate.getAttributesItem().attrList.isEmpty()) {
            labelPrintTemplate.getAttributesItem().select = false;
        }

        cloudLabelTemplateDetailPresenter.saveTemplate(labelPrintTemplate);
    }

    /**
     * Opens a multi-choice dialog over attrList. On confirm, it puts the chosen attributes into
     * the template as labels, then checks the line limit. If the attribute item is checked and the
     * total exceeds getMaxLine(), the previous label list is restored and the tip is shown.
     * Otherwise the returned list becomes attrList, the summary text is rebuilt and the preview
     * refreshed. Example: with max 4 and barcode and price checked (2 lines), choosing 3
     * attributes gives 5, so the choice is rejected.
     */
    private final void showAttrDialog() {
        String title = getString(R.string.select_attr);
        MultipleChoiceDialog<ProductSetting.Attr> dialog = new MultipleChoiceDialog<>(this, title, attrList);
        dialog.setOnConfirmListener(new ResultCallback<List<ProductSetting.Attr>>() {
            @Override
            public final void onResult(List<ProductSetting.Attr> list) {
                // Kept so the previous labels can be put back if the new choice is rejected.
                List<LabelPrintTemplate.ItemsBean.AttrLabel> originalAttrList = getLabelPrintTemplate(CloudLabelTemplateDetailActivity.this)
                        .getAttributesItem().attrList;
                LabelPrintTemplate.ItemsBean attributesItem = getLabelPrintTemplate(CloudLabelTemplateDetailActivity.this)
                        .getAttributesItem();
                ArrayList<ProductSetting.Attr> selectedAttrs = new ArrayList<>();
                for (ProductSetting.Attr attr : list) {
                    if (attr.getSelected()) {
                        selectedAttrs.add(attr);
                    }
                }

                // Each label copies the attribute's id, key and display value.
                ArrayList<LabelPrintTemplate.ItemsBean.AttrLabel> labels = new ArrayList<>(selectedAttrs.size());
                for (ProductSetting.Attr attr : selectedAttrs) {
                    LabelPrintTemplate.ItemsBean.AttrLabel label = new LabelPrintTemplate.ItemsBean.AttrLabel();
                    label.id = attr.attrId;
                    label.itemKey = attr.attrKey;
                    label.itemName = attr.attrKeyValue;
                    labels.add(label);
                }

                // Assigned before counting because countSelectedLines reads the size of this list.
                attributesItem.attrList = labels;
                // The limit applies only while the attribute item is selected; with it unchecked,
                // any number of attributes is accepted.
                if (getLabelPrintTemplate(CloudLabelTemplateDetailActivity.this).getAttributesItem().select
                        && getSelectedLineCount(CloudLabelTemplateDetailActivity.this)
                        > getLabelPrintTemplate(CloudLabelTemplateDetailActivity.this).getMaxLine()) {
                    showLineLimitTip(CloudLabelTemplateDetailActivity.this);
                    getLabelPrintTemplate(CloudLabelTemplateDetailActivity.this).getAttributesItem().attrList = originalAttrList;
                } else {
                    setAttrList(CloudLabelTemplateDetailActivity.this, list);
                    TextView tv_attr = (TextView) CloudLabelTemplateDetailActivity.this.findViewCached(ViewIds.tv_attr);
                    List<ProductSetting.Attr> selectedAttrList = new ArrayList<>();
                    for (ProductSetting.Attr attr : getAttrList(CloudLabelTemplateDetailActivity.this)) {
                        if (attr.getSelected()) {
                            selectedAttrList.add(attr);
                        }
                    }

                    List<String> attrNames = new ArrayList<>();
                    for (ProductSetting.Attr attr : selectedAttrList) {
                        String attrKeyValue = attr.attrKeyValue;
                        if (attrKeyValue != null) {
                            attrNames.add(attrKeyValue);
                        }
                    }

                    tv_attr.setText(TextUtils.join(",", attrNames));
                    getLabelPreview(CloudLabelTemplateDetailActivity.this).refresh();
                }
            }
        });
        dialog.showDialog();
    }

    private final void showMaxLineTip() {
        ChooseDialog.Builder builder = ChooseDialog.builder(this);
        String format = getString(R.string.max_line_tip);
        int lineCountRes;
        switch (labelPrintTemplate.getMaxLine()) {
            case 1:
                lineCountRes = R.string.one;
                break;
            case 2:
                lineCountRes = R.string.two;
                break;
            case 3:
                lineCountRes = R.string.three;
                break;
            default:
                lineCountRes = R.string.four;
        }

        String message = String.format(format, getString(lineCountRes));
        builder.setMessage(message);
        builder.setSingleButton();
        builder.show();
    }

    /**
     * Lets the user choose among enabled price types. All enabled types are first unmarked, then
     * the one matching the template's price id is marked, so the dialog highlights the current
     * choice (none if it matches nothing). Choosing one writes its id to the template, updates the
     * text and refreshes the preview; the line count does not change, so no limit check is needed.
     */
    private final void showPriceDialog() {
        Iterable<ProductSetting.PriceType> priceTypeList = corporationManager.getProductSettingRead().getPriceTypeList();
        List<ProductSetting.PriceType> enabledPriceTypes = new ArrayList<>();
        for (ProductSetting.PriceType priceType : priceTypeList) {
            if (priceType.priceTypeStatus) {
                enabledPriceTypes.add(priceType);
            }
        }

        for (ProductSetting.PriceType priceType : enabledPriceTypes) {
            priceType.setSelected(false);
        }

        ProductSetting.PriceType currentPriceType = null;
        for (ProductSetting.PriceType priceType : enabledPriceTypes) {
            if (priceType.priceTypeId == labelPrintTemplate.getPriceItem().priceTypeId) {
                currentPriceType = priceType;
                break;
            }
        }

        if (currentPriceType != null) {
            currentPriceType.setSelected(true);
        }

        BottomListDialog<ProductSetting.PriceType> dialog = new BottomListDialog<>(this, enabledPriceTypes, getString(R.string.label_price_setting), R.style.BottomDialog);
        dialog.setOnSelectListener(new BottomListDialog.OnItemSelectListener<ProductSetting.PriceType>() {
            @Override
            public final void onItemSelected(int position, ProductSetting.PriceType item) {
                getLabelPrintTemplate(CloudLabelTemplateDetailActivity.this).getPriceItem().priceTypeId = item.priceTypeId;
                TextView tv_price = (TextView) CloudLabelTemplateDetailActivity.this.findViewCached(ViewIds.tv_price);
                tv_price.setText(item.priceTypeName);
                getLabelPreview(CloudLabelTemplateDetailActivity.this).refresh();
            }
        });
        dialog.show();
    }

    /**
     * Offers one-line or two-line product names; list position 0 means 1 line and position 1 means
     * 2 lines.
     */
    private final void showProductNameLineDialog() {
        SortableOptionItem oneLineItem = new SortableOptionItem(getString(R.string.one_line), labelPrintTemplate.getProductNameItem().line == 1);
        SortableOptionItem twoLineItem = new SortableOptionItem(getString(R.string.two_line), labelPrintTemplate.getProductNameItem().line == 2);
        List<SortableOptionItem> mList = Arrays.asList(oneLineItem, twoLineItem);
        String title = getString(R.string.product_name_line);
        BottomListDialog<SortableOptionItem> dialog = new BottomListDialog<>(this, mList, title, R.style.BottomDialog);
        dialog.setOnSelectListener(new BottomListDialog.OnItemSelectListener<SortableOptionItem>() {
            @Override
            public final void onItemSelected(int position, SortableOptionItem item) {
                // Only a checked name item is limited: the new total is the count minus the
                // current name lines plus the chosen ones. Example: max 3, count 3 with the name
                // at 1 line, choosing two lines gives 3 - 1 + 2 = 4, so the tip is shown and
                // nothing changes. With the name unchecked, either choice is stored.
                CheckBox cb_product_name = (CheckBox) CloudLabelTemplateDetailActivity.this.findViewCached(ViewIds.cb_product_name);
                // the position is the chosen line count minus one
                if (cb_product_name.isChecked() && getSelectedLineCount(CloudLabelTemplateDetailActivity.this)
                        - getLabelPrintTemplate(CloudLabelTemplateDetailActivity.this).getProductNameItem().line + position + 1
                        > getLabelPrintTemplate(CloudLabelTemplateDetailActivity.this).getMaxLine()) {
                    showLineLimitTip(CloudLabelTemplateDetailActivity.this);
                } else {
                    getLabelPrintTemplate(CloudLabelTemplateDetailActivity.this).getProductNameItem().line = position + 1;
                    ((TextView) CloudLabelTemplateDetailActivity.this.findViewCached(ViewIds.tv_name_line))
                            .setText(getLabelPrintTemplate(CloudLabelTemplateDetailActivity.this).getProductNameItem().line == 1
                                    ? R.string.one_line : R.string.two_line);
                    getLabelPreview(CloudLabelTemplateDetailActivity.this).refresh();
                }
            }
        });
        dialog.show();
    }

    /**
     * Changes the paper spec. Picking the spec already in use does nothing; otherwise the template
     * is reset for the new size and the whole screen is rebound.
     */
    private final void showPaperSizeDialog() {
        List<SortableOptionItem> mList = getPaperSpecOptions();
        BottomListDialog<SortableOptionItem> dialog = new BottomListDialog<>(this, mList, getString(R.string.plz_select_paper_size), R.style.BottomDialog);
        dialog.setOnSelectListener(new BottomListDialog.OnItemSelectListener<SortableOptionItem>() {
            @Override
            public final void onItemSelected(int position, SortableOptionItem item) {
                Integer paperSpecType = item.getBadge();
                int currentPaperSpecType = getLabelPrintTemplate(CloudLabelTemplateDetailActivity.this).paperSpecType;
                if (paperSpecType == null || currentPaperSpecType != paperSpecType.intValue()) {
                    // Every box is cleared first, and each change writes select = false through
                    // onCheckedChanged. The rebinding below then checks boxes one at a time
                    // starting from zero lines, and each step is tested against the new spec's
                    // limit.
                    CheckBox cb_product_no = (CheckBox) CloudLabelTemplateDetailActivity.this.findViewCached(ViewIds.cb_product_no);
                    cb_product_no.setChecked(false);
                    CheckBox cb_product_name = (CheckBox) CloudLabelTemplateDetailActivity.this.findViewCached(ViewIds.cb_product_name);
                    cb_product_name.setChecked(false);
                    CheckBox cb_price = (CheckBox) CloudLabelTemplateDetailActivity.this.findViewCached(ViewIds.cb_price);
                    cb_price.setChecked(false);
                    CheckBox cb_code = (CheckBox) CloudLabelTemplateDetailActivity.this.findViewCached(ViewIds.cb_code);
                    cb_code.setChecked(false);
                    CheckBox cb_attr = (CheckBox) CloudLabelTemplateDetailActivity.this.findViewCached(ViewIds.cb_attr);
                    cb_attr.setChecked(false);
                    LabelPrintTemplate template = getLabelPrintTemplate(CloudLabelTemplateDetailActivity.this);
                    // Set before initPaperSpec, which is called next and runs on the template with
                    // the new spec type.
                    template.paperSpecType = paperSpecType;
                    getLabelPrintTemplate(CloudLabelTemplateDetailActivity.this).initPaperSpec();
                    // Items come from a freshly provided template, so earlier selections, name
                    // lines and attribute labels are discarded; revertItem and initSelect then run
                    // on those fresh items.
                    getLabelPrintTemplate(CloudLabelTemplateDetailActivity.this).items = CloudLabelTemplateDetailActivity.this
                            .getLabelPrintTemplateProvider().get().items;
                    getLabelPrintTemplate(CloudLabelTemplateDetailActivity.this).revertItem();
                    getLabelPrintTemplate(CloudLabelTemplateDetailActivity.this).initSelect();
                    // A one-line limit or spec type 4 forces the product name to a single line.
                    if (getLabelPrintTemplate(CloudLabelTemplateDetailActivity.this).getMaxLine() == 1
                            || paperSpecType.intValue() == 4) {
                        getLabelPrintTemplate(CloudLabelTemplateDetailActivity.this).getProductNameItem().line = 1;
                    }

                    // Clears attribute flags to match the fresh, label-free attribute item, so the
                    // summary becomes empty.
                    for (ProductSetting.Attr attr : getAttrList(CloudLabelTemplateDetailActivity.this)) {
                        attr.setSelected(false);
                    }

                    refreshData(CloudLabelTemplateDetailActivity.this);
                }
            }
        });
        dialog.show();
    }

    public final Provider<LabelPrintTemplate> getLabelPrintTemplateProvider() {
        return labelPrintTemplateProvider;
    }

    /**
     * Hands the base class the injected presenter, which is only set once injection has run (see
     * needsInjection).
     */
    @Override
    protected CloudLabelTemplateDetailPresenter createPresenter() {
        return cloudLabelTemplateDetailPresenter;
    }

    /**
     * Called by the presenter after a successful save; returns RESULT_OK to the starting activity
     * and closes this screen.
     */
    @Override
    public void onSaveSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Runs after a box has already changed, so countSelectedLines includes the new state. If the
     * total exceeds getMaxLine(), the same box is unchecked and the tip is shown. That
     * setChecked(false) re-enters this method with isChecked false, where the lower count passes
     * and select is stored as false. Example: max 2 with price and product number checked;
     * checking barcode (if it takes a line) makes 3, so it is turned back off.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int lineCount = countSelectedLines();
        if (lineCount > labelPrintTemplate.getMaxLine()) {
            switch (buttonView.getId()) {
                case R.id.cb_attr:
                    {
                        CheckBox cb_attr = (CheckBox) findViewCached(ViewIds.cb_attr);
                        cb_attr.setChecked(false);
                        break;
                    }
                case R.id.cb_code:
                    {
                        CheckBox cb_code = (CheckBox) findViewCached(ViewIds.cb_code);
                        cb_code.setChecked(false);
                        break;
                    }
                case R.id.cb_price:
                    {
                        CheckBox cb_price = (CheckBox) findViewCached(ViewIds.cb_price);
                        cb_price.setChecked(false);
                        break;
                    }
                case R.id.cb_product_name:
                    {
                        CheckBox cb_product_name = (CheckBox) findViewCached(ViewIds.cb_product_name);
                        cb_product_name.setChecked(false);
                        break;
                    }
                case R.id.cb_product_no:
                    {
                        CheckBox cb_product_no = (CheckBox) findViewCached(ViewIds.cb_product_no);
                        cb_product_no.setChecked(false);
                        break;
                    }
                default:
                    break;
            }

            showMaxLineTip();
            return;
        }

        // Within the limit, the box state is copied into the matching template item, and the
        // preview is redrawn.
        switch (buttonView.getId()) {
            case R.id.cb_attr:
                labelPrintTemplate.getAttributesItem().select = isChecked;
                break;
            case R.id.cb_code:
                labelPrintTemplate.getBarCodeItem().select = isChecked;
                break;
            case R.id.cb_price:
                labelPrintTemplate.getPriceItem().select = isChecked;
                break;
            case R.id.cb_product_name:
                labelPrintTemplate.getProductNameItem().select = isChecked;
                break;
            case R.id.cb_product_no:
                labelPrintTemplate.getProductNoItem().select = isChecked;
                break;
            default:
                break;
        }

        labelPreview.refresh();
    }

    /**
     * Opens the dialog for the tapped row or size item; checkboxes also get this click listener
     * but reach the default branch, since their changes go through onCheckedChanged.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_attr:
                showAttrDialog();
                break;
            case R.id.ll_price:
                showPriceDialog();
                break;
            case R.id.ll_product_name:
                showProductNameLineDialog();
                break;
            case R.id.sji_size:
                showPaperSizeDialog();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initViews() {
        // Default "total" is 1, so a new template is numbered at least 2; for example, total 3
        // gives a name numbered 4.
        total = getIntent().getIntExtra("total", 1) + 1;
        printWay = getIntent().getIntExtra("print_way", 1);
        LabelPrintTemplate template = (LabelPrintTemplate) SerializeUtil.deserialize(getIntent().getByteArrayExtra("cloud_template"));
        // A null deserialization result means create mode: a provider template gets a default
        // numbered name, and isEditMode stays false.
        if (template == null) {
            labelPrintTemplate = labelPrintTemplateProvider.get();
            labelPrintTemplate.name = String.format(getString(R.string.label_template_name_format), total);
        } else {
            isEditMode = true;
            labelPrintTemplate = template;
            // A passed template without an attributes item gets one appended, because later code
            // calls getAttributesItem() and reads its fields.
            if (template.getAttributesItem() == null) {
                labelPrintTemplate.items.add(RequestModule.createAttributesItem());
            }
        }

        // The current print way is stored on the template in both modes.
        labelPrintTemplate.printWay = printWay;
    }

    /**
     * Registers click handling for the rows, checkboxes and size item, plus change listeners on
     * the five checkboxes. The action bar's right button saves the template.
     */
    @Override
    protected void initListeners() {
        View[] views = new View[]{
                findViewCached(ViewIds.ll_product_name),
                findViewCached(ViewIds.ll_price),
                findViewCached(ViewIds.cb_code),
                findViewCached(ViewIds.cb_price),
                findViewCached(ViewIds.cb_product_name),
                findViewCached(ViewIds.cb_product_no),
                findViewCached(ViewIds.cb_attr),
                findViewCached(ViewIds.sji_size),
                findViewCached(ViewIds.ll_attr)};
        ViewClickKt.setClickListeners(this, views);
        ((CheckBox) findViewCached(ViewIds.cb_code)).setOnCheckedChangeListener(this);
        ((CheckBox) findViewCached(ViewIds.cb_price)).setOnCheckedChangeListener(this);
        ((CheckBox) findViewCached(ViewIds.cb_product_no)).setOnCheckedChangeListener(this);
        ((CheckBox) findViewCached(ViewIds.cb_product_name)).setOnCheckedChangeListener(this);
        ((CheckBox) findViewCached(ViewIds.cb_attr)).setOnCheckedChangeListener(this);
        ((SimpleActionBar) findViewCached(ViewIds.top_bar)).setRightOnClickListener(new Consumer<Object>() {
            @Override
            public final void accept(Object o) {
                onRightActionClick(CloudLabelTemplateDetailActivity.this);
            }
        });
    }

    /**
     * Sets the layout, so view lookups only work after this runs. It loads the attributes,
     * reconciles the template with them and binds all widgets.
     */
    @Override
    protected void initData() {
        setContentView(R.layout.activity_cloud_label_template_detail);
        ((SimpleActionBar) findViewCached(ViewIds.top_bar)).setTitle(isEditMode ? R.string.edit_label_template : R.string.create_template);
        attrList = cloudLabelTemplateDetailPresenter.getAttributeList();
        // With no attributes available, the row is hidden and the template's attribute item is
        // emptied and unselected, so it adds no lines.
        if (attrList.size() == 0) {
            LinearLayout ll_attr = (LinearLayout) findViewCached(ViewIds.ll_attr);
            ll_attr.setVisibility(View.GONE);
            labelPrintTemplate.getAttributesItem().attrList = new ArrayList<>();
            labelPrintTemplate.getAttributesItem().select = false;
        }

        // keep only the template's attributes that still exist and mark them as selected
        if (isEditMode && labelPrintTemplate.getAttributesItem() != null && labelPrintTemplate.getAttributesItem().attrList != null && labelPrintTemplate.getAttributesItem().attrList.size() != 0) {
            // Example: saved labels with ids 3 and 9 against available attributes 3 and 4 keep
            // only label 3 and mark attribute 3 selected, so the summary and the dialog start from
            // the saved choice.
            LabelPrintTemplate.ItemsBean attributesItem = labelPrintTemplate.getAttributesItem();
            ArrayList<LabelPrintTemplate.ItemsBean.AttrLabel> matchedLabels = new ArrayList<>();
            for (LabelPrintTemplate.ItemsBean.AttrLabel label : labelPrintTemplate.getAttributesItem().attrList) {
                ProductSetting.Attr attr = null;
                for (ProductSetting.Attr candidate : attrList) {
                    if (candidate.attrId == label.id) {
                        attr = candidate;
                        break;
                    }
                }

                if (attr != null) {
                    attr.setSelected(true);
                }

                if (attr != null) {
                    matchedLabels.add(label);
                }
            }

            attributesItem.attrList = matchedLabels;
        }

        bindTemplateToViews();
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    /** Looks up a view by id, caching the result. */
    public View findViewCached(int id) {
        // A null lookup result is stored but reads back as null, so the next call searches again.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    // Accessors used by the anonymous listeners.

    public static final void refreshData(CloudLabelTemplateDetailActivity activity) {
        activity.bindTemplateToViews();
    }

    /**
     * Save entry point for the action bar's right button.
     */
    public static final void onRightActionClick(CloudLabelTemplateDetailActivity activity) {
        activity.saveTemplate();
    }

    /**
     * Replaces the attribute list after the attribute dialog confirms.
     */
    public static final void setAttrList(CloudLabelTemplateDetailActivity activity, List<ProductSetting.Attr> attrList) {
        activity.attrList = attrList;
    }

    /**
     * Shows the line-limit dialog.
     */
    public static final void showLineLimitTip(CloudLabelTemplateDetailActivity activity) {
        activity.showMaxLineTip();
    }

    /**
     * Current total of print lines from the checked boxes.
     */
    public static final int getSelectedLineCount(CloudLabelTemplateDetailActivity activity) {
        return activity.countSelectedLines();
    }

    public static final List<ProductSetting.Attr> getAttrList(CloudLabelTemplateDetailActivity activity) {
        return activity.attrList;
    }

    public static final LabelTemplateView getLabelPreview(CloudLabelTemplateDetailActivity activity) {
        return activity.labelPreview;
    }

    public static final LabelPrintTemplate getLabelPrintTemplate(CloudLabelTemplateDetailActivity activity) {
        return activity.labelPrintTemplate;
    }

    /**
     * Builds the launch intent for this screen.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * Serializes the template into the "cloud_template" extra and adds "total" and
         * "print_way", the keys initViews reads. A template that deserializes to null there opens
         * the screen in create mode.
         */
        public final Intent createIntent(Context context, LabelPrintTemplate template, int total, int printWay) {
            Intent intent = new Intent(context, CloudLabelTemplateDetailActivity.class);
            intent.putExtra("cloud_template", SerializeUtil.serialize(template));
            intent.putExtra("total", total);
            intent.putExtra("print_way", printWay);
            return intent;
        }
    }
}
