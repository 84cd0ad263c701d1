/*
 * Settings screen for label printing with three rows: the local template, the cloud template and
 * the price type printed on labels. On every resume it re-reads both templates from PrintManager,
 * records whether each is missing, passes those flags to the presenter's loadTemplates, and then
 * refreshes the price row. Tapping a row opens the local template list, the cloud template list,
 * or a bottom list of enabled price types. A chosen price type is written into the cached
 * CorporationSetting and saved through the presenter. Views are looked up once and kept in
 * viewCache.
 */
package com.cytatix.operator.biz.print.label;

import android.content.Intent;
import android.view.View;

import com.cytatix.operator.ViewIds;
import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.biz.print.label.cloud.CloudLabelTemplateListActivity;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.PrintManager;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.LabelPrintTemplate;
import com.cytatix.operator.pojo.OldLabelPrintTemplate;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.view.ViewClickKt;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.SettingJumpItem;
import com.branovo.operator.R;

import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

public final class LabelTemplateSettingActivity extends BasePerfectActivity<LabelTemplateSettingPresenter> implements LabelTemplateSettingView, View.OnClickListener {
    /**
     * createPresenter returns this field as it is, so it returns null unless injection has already
     * run.
     */
    @Inject
    public LabelPrintPresenter labelTemplateSettingPresenter;
    @Inject
    public CorporationManager corporationManager;
    @Inject
    public PrintManager printManager;

    /**
     * Set by refreshLocalTemplate and refreshCloudTemplate and read by loadSettings; true when the
     * template is null.
     */
    private boolean localTemplateEmpty;
    private boolean cloudTemplateEmpty;
    private HashMap<Integer, View> viewCache;

    @Override
    protected LabelPrintPresenter createPresenter() {
        return labelTemplateSettingPresenter;
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_label_template_setting);
    }

    @Override
    protected void initListeners() {
        View[] views = new View[]{
                findCachedViewById(ViewIds.sji_price),
                findCachedViewById(ViewIds.sji_cloud_template),
                findCachedViewById(ViewIds.sji_local_template)};
        ViewClickKt.setClickListeners(this, views);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadSettings();
    }

    /**
     * The two refresh calls come first so the empty flags match the current templates when they
     * reach loadTemplates.
     */
    private void loadSettings() {
        refreshLocalTemplate();
        refreshCloudTemplate();
        labelTemplateSettingPresenter.loadTemplates(localTemplateEmpty, cloudTemplateEmpty);
        refreshPriceText();
    }

    @Override
    public void refreshPriceText() {
        CorporationSetting corporationSettingCache = corporationManager.getCorporationSetting();
        // Picks the enabled price type whose id equals the saved tagPrintPrice. For example,
        // enabled ids 1 and 2 with tagPrintPrice 5 find nothing and fall through to the fallback
        // below.
        ProductSetting.PriceType priceType = corporationManager.getProductSettingRead().getPriceTypeList().stream()
                .filter(p -> p.priceTypeStatus)
                .filter(
                        p -> p.priceTypeId == corporationSettingCache.tagPrintPrice
                ).findFirst().orElse(null);
        // With no match, the first enabled type is stored and saved, and the row text is not set
        // in this call. If no type is enabled, nothing changes.
        if (priceType == null) {
            ProductSetting.PriceType firstType = corporationManager.getProductSettingRead().getPriceTypeList().stream().filter(p -> p.priceTypeStatus).findFirst().orElse(null);
            if (null != firstType) {
                corporationSettingCache.tagPrintPrice = firstType.priceTypeId;
                presenter.saveCorporationSetting(corporationSettingCache);
            }
        } else {
            ((SettingJumpItem) findCachedViewById(ViewIds.sji_price)).setSettingText(priceType.getTitle());
        }
    }

    @Override
    public void refreshLocalTemplate() {
        OldLabelPrintTemplate labelTemplate = printManager.getOldLabelTemplate();
        setLocalTemplateText(labelTemplate);
        localTemplateEmpty = (labelTemplate == null);
    }

    @Override
    public void refreshCloudTemplate() {
        LabelPrintTemplate labelTemplate = printManager.getCloudLabelTemplate();
        setCloudTemplateText(labelTemplate);
        cloudTemplateEmpty = (labelTemplate == null);
    }

    private void setLocalTemplateText(OldLabelPrintTemplate template) {
        ((SettingJumpItem) findCachedViewById(ViewIds.sji_local_template)).setSettingText(
                template == null
                        ? getString(R.string.no_setting)
                        : template.paperSpec);
        // The price row is hidden only when a local template exists with itemType 0; with no
        // template, or any other itemType, it is shown.
        findCachedViewById(ViewIds.sji_price).setVisibility(template != null && template.itemType == 0 ? View.GONE : View.VISIBLE);
    }

    private void setCloudTemplateText(LabelPrintTemplate template) {
        ((SettingJumpItem) findCachedViewById(ViewIds.sji_cloud_template)).setSettingText(
                template == null
                        ? getString(R.string.no_setting)
                        : template.name);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sji_local_template:
                startActivity(new Intent(this, LabelPrintTemplateListActivity.class));
                break;
            case R.id.sji_price:
                CorporationSetting corporationSettingCache = corporationManager.getCorporationSetting();
                List<ProductSetting.PriceType> priceType = corporationManager.getProductSettingRead().getPriceTypeList();
                // Only enabled types are offered. Their selected flags are cleared first, so below
                // exactly one gets marked, or none when the list is empty.
                List<ProductSetting.PriceType> priceTypeList = priceType.stream().filter(p -> p.priceTypeStatus).collect(Collectors.toList());
                for (ProductSetting.PriceType type : priceTypeList) {
                    type.setSelected(false);
                }
                ProductSetting.PriceType select = priceTypeList.stream()
                        .filter(
                                p -> corporationSettingCache.tagPrintPrice == p.priceTypeId
                        ).findFirst().orElse(null);
                // If the saved price is not among the enabled types, the first one is shown as
                // selected, matching the fallback in refreshPriceText.
                if (select == null) {
                    if (!priceTypeList.isEmpty()) {
                        priceTypeList.get(0).setSelected(true);
                    }
                } else {
                    select.setSelected(true);
                }

                final BottomListDialog<ProductSetting.PriceType> dialog = new BottomListDialog<>(this, priceTypeList,
                        getString(R.string.label_price_setting), R.style.BottomDialog);
                dialog.setOnSelectListener(new BottomListDialog.OnItemSelectListener<ProductSetting.PriceType>() {
                    @Override
                    public void onItemSelected(int pos, ProductSetting.PriceType type) {
                        // Writes into the same CorporationSetting object that was read when the
                        // row was tapped, then hands it to the presenter.
                        corporationSettingCache.tagPrintPrice = type.priceTypeId;
                        presenter.saveCorporationSetting(corporationSettingCache);
                    }
                });
                dialog.show();
                break;
            case R.id.sji_cloud_template:
                CloudLabelTemplateListActivity.Companion.start(this, 1);
                break;
        }
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    // Looks up views by id once and caches them
    public View findCachedViewById(int id) {
        // The map is created on the first call. A null result from findViewById is stored but
        // looked up again next time, because a null entry counts as a miss.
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

    static {
        new Companion();
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
