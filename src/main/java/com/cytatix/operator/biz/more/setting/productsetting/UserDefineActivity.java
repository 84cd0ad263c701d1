/*
 * Edits either the product attribute list (define type 21, the default) or the price type list of
 * a ProductSetting passed in serialized form through the intent. initViews decodes the setting and
 * takes the first entry as defaultItem, initData builds the layout and adapter, and initListeners
 * hooks the save button and adapter callbacks. Saving validates the edited list, writes it back
 * into the setting and sends a deep copy to the presenter; onSaveResult logs statistics, returns
 * RESULT_OK and finishes. For price types, bit 0x20 of productFlag decides whether the customer
 * default price row follows the first price type's title.
 */
package com.cytatix.operator.biz.more.setting.productsetting;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.image.TitledItem;
import com.cytatix.operator.model.SelectableItem;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.StatisticsUtils;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

public class UserDefineActivity extends BasePerfectActivity<UserDefinePresenter> {
    @BindView(R.id.top_bar)
    SimpleActionBar topBar;
    @BindView(R.id.sji_customer_default_price)
    SettingJumpItem sjiCustomerDefaultPrice;
    @BindView(R.id.rv_user_define)
    RecyclerView rvUserDefine;

    private UserDefineAdapter adapter;
    /**
     * 21 selects attribute editing; any other value selects price types.
     */
    private int defineType = 21;
    private ProductSetting productSetting;
    private ArrayList<SelectableItem> items;

    /**
     * productFlag at entry, compared with the saved flag in onSaveResult to decide whether to log
     * an extra event.
     */
    private long originalFlag;
    /**
     * First attribute or first price type: for attributes it is removed from items and not listed,
     * for price types it stays at position 0 of items.
     */
    private SelectableItem defaultItem;

    @Override
    protected UserDefinePresenter createPresenter() {
        return new UserDefinePresenter();
    }

    @Override
    protected void initViews() {
        defineType = getIntent().getIntExtra("user_define_type", 21);
        // Expects the extra to be present and to decode to a ProductSetting, whose productFlag is
        // read on the next line.
        productSetting = (ProductSetting) SerializeUtil.deserialize(getIntent().getByteArrayExtra("product_setting"));
        originalFlag = productSetting.productFlag;
        items = new ArrayList<>();
        if (defineType == 21) {
            items.addAll(productSetting.attrList);
            // The removed first attribute is put back at the head of attrList on save, so it keeps
            // its position.
            defaultItem = items.remove(0);   // 第一项单独保存
        } else {
            items.addAll(productSetting.priceTypeList);
            defaultItem = items.get(0);
        }
    }

    /**
     * Relies on adapter already existing from initData.
     */
    @Override
    protected void initListeners() {
        topBar.getRightRelativeLayout().setOnClickListener(v -> onSaveClick(v));
        adapter.setTextChangeListener((text, position) -> onCustomerPriceTitleChanged(text, position));
        adapter.setCheckedChangeListener((buttonView, isChecked, position) -> onCustomerPriceToggled(buttonView, isChecked, position));
    }

    private void onSaveClick(View v) {
        if (defineType == 21) {
            // attrList is rebuilt as defaultItem followed by the edited items; a blank title stops
            // with a message and nothing is sent to the presenter.
            productSetting.attrList.clear();
            productSetting.attrList.add((ProductSetting.Attr) defaultItem);
            for (SelectableItem item : items) {
                if (!TextUtils.isEmpty(item.getTitle())) {
                    productSetting.attrList.add((ProductSetting.Attr) item);
                } else {
                    showMessage(getString(R.string.attr_is_null));
                    return;
                }
            }
            presenter.saveAttrList(SerializeUtil.deepCopy(productSetting));
        } else {
            productSetting.priceTypeList.clear();
            // isOpen turns true at the first selected price type and stays true, so a list with
            // none selected is rejected. Example: selections false, true, false leave isOpen true
            // from the second item on.
            boolean isOpen = false;
            for (SelectableItem item : items) {
                if (isOpen || item.getSelected()) {
                    isOpen = true;
                }
                if (!TextUtils.isEmpty(item.getTitle())) {
                    productSetting.priceTypeList.add((ProductSetting.PriceType) item);
                } else {
                    showMessage(getString(R.string.price_is_null));
                    return;
                }
            }
            if (!isOpen) {
                showMessage(getString(R.string.price_hint));
                return;
            }
            presenter.saveProductSetting(SerializeUtil.deepCopy(productSetting));

        }
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_user_define);
        if (defineType == 21) {
            topBar.setTitle(R.string.user_defined_attribute);
        } else {
            topBar.setTitle(R.string.user_defined_price);
            sjiCustomerDefaultPrice.setRightIconVisibility(defaultItem.getSelected() ? View.VISIBLE : View.GONE);
            // With bit 0x20 set the row shows defaultItem's title; otherwise it shows the generic
            // customer default price label.
            sjiCustomerDefaultPrice.setSettingText((productSetting.productFlag & 0x20L) != 0 ? defaultItem.getTitle() :
                    getString(R.string.customer_default_price));
            sjiCustomerDefaultPrice.setRightIconVisibility(defaultItem.getSelected() ?
                    View.VISIBLE : View.GONE);
        }
        adapter = new UserDefineAdapter(R.layout.item_of_user_define, items);
        rvUserDefine.setLayoutManager(new LinearLayoutManager(activity));
        rvUserDefine.setItemAnimator(new DefaultItemAnimator());
        rvUserDefine.setHasFixedSize(true);
        rvUserDefine.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        rvUserDefine.setAdapter(adapter);
    }

    public void onEmptyHook() {
    }

    public void onSaveResult(ProductSetting productSetting) {
        if (defineType == 21) {
            StatisticsUtils.reserveHook("Set_ProductManagement_AttriSubmit");
        } else {
            StatisticsUtils.reserveHook("Set_Sale_PriceMod");
            // Compares the whole productFlag, so any bit changed while editing logs the
            // discount-base event.
            if (originalFlag != productSetting.productFlag) {
                StatisticsUtils.reserveHook("Set_Sale_Price_DiscountbaseMod");
            }
        }
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Mirrors edits of the first list entry into the default-price row only while bit 0x20 ties
     * the row to that entry.
     */
    private void onCustomerPriceTitleChanged(String text, int position) {
        // 客户默认价
        if (position == 0 && (productSetting.productFlag & 0x20L) != 0) {
            sjiCustomerDefaultPrice.setSettingText(text);
        }
    }

    private void onCustomerPriceToggled(CompoundButton buttonView, boolean isChecked, int position) {
        // Unselecting the first entry also clears bit 0x20 and resets the label; for example 0x25
        // & ~0x20 gives 0x05.
        if (position == 0) {
            if (!isChecked) {
                productSetting.productFlag = productSetting.productFlag & (~0x20L);
                sjiCustomerDefaultPrice.setSettingText(getString(R.string.customer_default_price));
            }

            sjiCustomerDefaultPrice.setRightIconVisibility(isChecked ? View.VISIBLE :
                    View.GONE);
        }

    }

    @Override
    public void releaseResources() {
        // Adapter subscriptions are cleared before the base class releases its own resources.
        adapter.clearDisposables();
        super.releaseResources();
    }

    @OnClick({R.id.sji_customer_default_price})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sji_customer_default_price:
                // The chooser opens only while defaultItem is selected.
                if (!defaultItem.getSelected()) {
                    return;
                }
                List<TitledItem> datas = new ArrayList<>();
                boolean isCustomerPrice = (productSetting.productFlag & 0x20L) !=
                        0;
                // Entry 0 is defaultItem's title and entry 1 the generic label, matching the index
                // test in onDefaultPriceSelected.
                datas.add(new TitledItem(defaultItem.getTitle(), isCustomerPrice));
                datas.add(new TitledItem(getString(R.string.customer_default_price), !isCustomerPrice));
                BottomListDialog dialog = new BottomListDialog<>(activity, datas,
                        getString(R.string.choose_customer_default_price), R.style.BottomDialog);
                dialog.setOnSelectListener((BottomListDialog.OnItemSelectListener<TitledItem>) (position, data) -> onDefaultPriceSelected(position, data));
                dialog.show();
                StatisticsUtils.reserveHook("Set_Sale_Price_DiscountbaseClick");
                break;
        }
    }

    /**
     * Changes only the local productFlag, which reaches the presenter only when the user saves.
     */
    private void onDefaultPriceSelected(int position, TitledItem data) {
        sjiCustomerDefaultPrice.setSettingText(data.getTitle());
        if (position == 0) {
            productSetting.productFlag = productSetting.productFlag | 0x20L;
        } else {
            productSetting.productFlag = productSetting.productFlag & (~0x20L);
        }
    }
}
