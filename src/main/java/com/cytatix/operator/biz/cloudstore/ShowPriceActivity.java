/*
 * Lets the user choose how prices appear in the online store: which sale price to show, which
 * price type is the line price, and which price type tourists see. The page loads the corporation
 * setting from the server, then builds three bottom-sheet dialogs from it and from the product
 * setting's price type list. Each dialog pick updates corporationSetting and its row text at once,
 * and the Save action sends the whole setting back. The dialogs and corporationSetting stay null
 * until the load succeeds, so taps and Save before that do nothing.
 */
package com.cytatix.operator.biz.cloudstore;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.SalePriceBean;
import com.cytatix.operator.utils.StatisticsUtils;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

public class ShowPriceActivity extends BaseBizActivity
{

    @BindView(R.id.top_bar) SimpleActionBar topBar;
    @BindView(R.id.sji_sale_price) SettingJumpItem sjiSalePrice;
    @BindView(R.id.sji_line_price) SettingJumpItem sjiLinePrice;
    @BindView(R.id.sji_tourist_price) SettingJumpItem sjiTouristPrice;

    private CorporationSetting corporationSetting;
    /**
     * Holds the same object as this; it is passed as the context for each dialog.
     */
    private Activity activity4;
    /**
     * Filled in initSalePriceDialog with three entries whose positions 0, 1 and 2 match the cases
     * in onSalePriceSelected.
     */
    private List<SalePriceBean> salePriceList;
    private BottomListDialog<ProductSetting.PriceType> linePriceDialog;
    private BottomListDialog<ProductSetting.PriceType> touristPriceDialog;
    private BottomListDialog<SalePriceBean> salePriceDialog;

    @Override
    protected void initPage(@Nullable Bundle savedInstanceState)
    {
        setContentView(R.layout.activity_show_price);

        initFields();
        loadData();
        setupTopBar();
    }

    private void setupTopBar()
    {
        topBar.getRightRelativeLayout().setOnClickListener(this::onSaveClicked);
    }

    private void loadData()
    {
        fetchCorporationSetting();
    }

    private void onSaveClicked(View v)
    {
        // Null until fetchCorporationSetting succeeds, so a Save tap before then is ignored.
        if (corporationSetting == null)
        {
            return;
        }
        saveShowPrice();
    }

    private void initFields()
    {
        activity4 = this;
        salePriceList = new ArrayList<>();
    }

    private void initSalePriceDialog()
    {
        // Each entry's initial check comes from one flag bit: 0x02 for the blank entry, 0x04 and
        // 0x08 for the next two. If more than one bit is set, every matching entry is marked
        // chosen and the row text ends on the last of them.
        salePriceList.add(new SalePriceBean(getString(R.string.blank), 0 != (corporationSetting.cloudStoreFlag & 0x02)));
        salePriceList.add(new SalePriceBean(getString(R.string.old_customer_show),
                0 != (corporationSetting.cloudStoreFlag & 0x04)));
        salePriceList.add(new SalePriceBean(getString(R.string.customer_show),
                0 != (corporationSetting.cloudStoreFlag & 0x08)));

        for (SalePriceBean price : salePriceList)
        {
            if (price.choose)
            {
                sjiSalePrice.setSettingText(price.getTitle());
                // The tourist row is made visible only when the chosen entry is the third one,
                // matched by its title string; otherwise it keeps its layout visibility.
                if (price.getTitle().equals(getString(R.string.customer_show)))
                {
                    sjiTouristPrice.setVisibility(View.VISIBLE);
                }
            }
        }
        salePriceDialog = new BottomListDialog<>(activity4, salePriceList, getString(R.string.show_sale_price),
                R.style.BottomDialog);
        salePriceDialog.setOnSelectListener((position, item) -> onSalePriceSelected(position, item));
    }

    private void onSalePriceSelected(int position, SalePriceBean item)
    {
        // Each case sets exactly one of bits 0x02, 0x04 and 0x08, clears the other two, and leaves
        // all other bits alone. For example, a flag of 0x0B with position 1 becomes 0x09, then
        // 0x0D, then 0x05.
        switch (position)
        {
            // 关闭商品售价
            case 0:
                // 不显示售价
                corporationSetting.cloudStoreFlag |= 0x02;
                // 删除老客户售价
                corporationSetting.cloudStoreFlag &= ~0x04;
                // 删除游客售价
                corporationSetting.cloudStoreFlag &= ~0x08;
                sjiTouristPrice.setVisibility(View.GONE);
                break;
            // 老客户售价
            case 1:
                // 删除不显示售价
                corporationSetting.cloudStoreFlag &= ~0x02;
                // 显示老客户售价
                corporationSetting.cloudStoreFlag |= 0x04;
                // 删除游客售价
                corporationSetting.cloudStoreFlag &= ~0x08;
                sjiTouristPrice.setVisibility(View.GONE);
                break;
            // 显示游客售价
            case 2:
                // 删除不显示售价
                corporationSetting.cloudStoreFlag &= ~0x02;
                // 删除老客户售价
                corporationSetting.cloudStoreFlag &= ~0x04;
                // 游客售价
                corporationSetting.cloudStoreFlag |= 0x08;
                sjiTouristPrice.setVisibility(View.VISIBLE);
                break;
        }
        // The row text follows the picked item in every case, including positions outside 0 to 2,
        // which leave the flags untouched.
        sjiSalePrice.setSettingText(item.getTitle());
    }

    private void initLinePriceDialog()
    {
        List<ProductSetting.PriceType> priceTypes = new ArrayList<>();
        // A blank entry with id 0 always comes first, so this list is never empty and the fallback
        // below can index 0.
        ProductSetting.PriceType blank = new ProductSetting.PriceType(0L, getString(R.string.blank));
        priceTypes.add(blank);
        List<ProductSetting.PriceType> productPriceTypes = KpApp.getAppComponent().getDataManager()
                .getCorporationManager().getProductSetting().priceTypeList;
        boolean selected = false;
        for (int i = 0; i < productPriceTypes.size(); i++)
        {
            ProductSetting.PriceType pst = productPriceTypes.get(i);
            // Only enabled price types are offered, so a disabled type stays out of the list even
            // when it is the saved one; the selected state is written onto the PriceType objects
            // taken from the product setting.
            if (pst.priceTypeStatus)
            {
                if (pst.priceTypeId == corporationSetting.linePriceTypeId)
                {
                    pst.setSelected(true);
                    sjiLinePrice.setSettingText(pst.getTitle());
                    selected = true;
                }
                else
                {
                    pst.setSelected(false);
                }
                priceTypes.add(pst);
            }
        }
        // When no enabled type matches, the blank entry is chosen and linePriceTypeId becomes 0 in
        // memory; the change reaches the server only on Save. For example, a saved id of 5 with
        // enabled ids 3 and 7 resets to 0.
        if (!selected)
        {
            priceTypes.get(0).setSelected(true);
            sjiLinePrice.setSettingText(priceTypes.get(0).getTitle());
            corporationSetting.linePriceTypeId = priceTypes.get(0).priceTypeId;
        }
        linePriceDialog = new BottomListDialog<>(activity4, priceTypes, getString(R.string.show_line_price),
                R.style.BottomDialog);
        linePriceDialog.setOnSelectListener((position, item) -> onLinePriceSelected(position, item));
    }

    private void onLinePriceSelected(int position, ProductSetting.PriceType item)
    {
        corporationSetting.linePriceTypeId = item.priceTypeId;
        sjiLinePrice.setSettingText(item.getTitle());
    }

    /**
     * Preselection compares each type's own index field against cloudPriceIndex, and a choice
     * stores that same field. Unlike the line price list there is no blank entry.
     */
    private void initTouristPriceDialog()
    {
        List<ProductSetting.PriceType> priceTypes = new ArrayList<>();
        List<ProductSetting.PriceType> productPriceTypes = KpApp.getAppComponent().getDataManager()
                .getCorporationManager().getProductSetting().priceTypeList;
        boolean selected = false;
        for (int i = 0; i < productPriceTypes.size(); i++)
        {
            ProductSetting.PriceType pst = productPriceTypes.get(i);
            if (pst.priceTypeStatus)
            {
                if (pst.index == corporationSetting.cloudPriceIndex)
                {
                    pst.setSelected(true);
                    sjiTouristPrice.setSettingText(pst.getTitle());
                    selected = true;
                }
                else
                {
                    pst.setSelected(false);
                }
                priceTypes.add(pst);
            }
        }
        // With no enabled types the list stays empty, cloudPriceIndex keeps its loaded value, and
        // the dialog opens with nothing to pick.
        if (!selected && priceTypes.size() > 0)
        {
            priceTypes.get(0).setSelected(true);
            sjiTouristPrice.setSettingText(priceTypes.get(0).getTitle());
            corporationSetting.cloudPriceIndex = priceTypes.get(0).index;
        }
        touristPriceDialog = new BottomListDialog<>(activity4, priceTypes, getString(R.string.tourist_price),
                R.style.BottomDialog);
        touristPriceDialog.setOnSelectListener((position, item) -> onTouristPriceSelected(position, item));
    }

    private void onTouristPriceSelected(int position, ProductSetting.PriceType item)
    {
        corporationSetting.cloudPriceIndex = item.index;
        sjiTouristPrice.setSettingText(item.getTitle());
    }

    private void fetchCorporationSetting()
    {
        showError("");
        addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager()
                .loadCorporationSetting(new Callback<CorporationSetting>()
        {
            @Override
            public void onSuccess(CorporationSetting result)
            {
                // The dialogs are built only here, in the order sale, tourist, line, because each
                // one reads corporationSetting; the tourist and line builders may also overwrite
                // its stored choice when that choice is not among the enabled types.
                hideProgress();
                corporationSetting = result;
                initSalePriceDialog();
                initTouristPriceDialog();
                initLinePriceDialog();
            }

            @Override
            public void onError(Throwable e)
            {
                // A failed load closes the page, since nothing can be edited without a setting.
                hideProgress();
                onBackPressed();
            }
        }));
    }

    private void saveShowPrice()
    {
        showError("");
        addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager()
                .updateCorporationSetting(corporationSetting,
                new Callback<CorporationSetting>()
                {
                    @Override
                    public void onSuccess(CorporationSetting result)
                    {
                        // Success logs a statistics event, returns RESULT_OK and closes the page;
                        // an error only hides progress, which keeps the edits in place for another
                        // Save.
                        StatisticsUtils.reserveHook("Set_OnlineStore_ShowpriceMod");
                        hideProgress();
                        setResult(RESULT_OK);
                        onBackPressed();
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        hideProgress();
                    }
                }));
    }

    @OnClick({R.id.sji_sale_price, R.id.sji_line_price, R.id.sji_tourist_price})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.sji_sale_price:
                // Each dialog is null until the setting has loaded, so taps before then are
                // ignored.
                if (salePriceDialog != null)
                {
                    salePriceDialog.show();
                }
                break;
            case R.id.sji_line_price:
                if (linePriceDialog != null)
                {
                    linePriceDialog.show();
                }
                break;
            case R.id.sji_tourist_price:
                if (touristPriceDialog != null)
                {
                    touristPriceDialog.show();
                }
                break;
        }
    }
}
