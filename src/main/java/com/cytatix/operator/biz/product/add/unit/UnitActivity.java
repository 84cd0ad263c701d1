/*
 * Edits a product's unit list: a base unit at index 0 and up to two assist units, each with a name
 * and a ratio to the base unit. The product arrives serialized in the intent, and refreshUnitViews
 * fills the views from it. Text listeners then write each edit straight back into that same
 * product object. Adding a unit, deleting one or applying a saved template changes the list and
 * redraws the views. On back the list is checked, and the serialized product is returned as the
 * activity result.
 */
package com.cytatix.operator.biz.product.add.unit;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.log.Logger;
import com.cytatix.operator.pojo.Barcode;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.JsonHelper;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.SettingEditItem;
import com.cytatix.operator.widget.SuperEditText;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.cytatix.operator.widget.historydialog.HistoryBottomDialog;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

/**
 * <div>Description: 单位设置界面</div>
 */

@Deprecated
public class UnitActivity extends BaseBizActivity {

    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.top_bar)
    SimpleActionBar topBar;
    @BindView(R.id.sei_base_unit)
    SettingEditItem seiBaseUnit;
    @BindView(R.id.iv_choose_assist_unit1)
    ImageView ivChooseAssistUnit1;
    @BindView(R.id.tv_delete_assist_unit1)
    TextView tvDeleteAssistUnit1;
    @BindView(R.id.sei_assist_unit1)
    SettingEditItem seiAssistUnit1;
    @BindView(R.id.tv_conversion_relation_left1)
    TextView tvConversionRelationLeft1;
    @BindView(R.id.et_conversion_relation1)
    SuperEditText etConversionRelation1;
    @BindView(R.id.tv_conversion_relation_right1)
    TextView tvConversionRelationRight1;
    @BindView(R.id.ll_assist_unit1)
    LinearLayout llAssistUnit1;
    @BindView(R.id.iv_choose_assist_unit2)
    ImageView ivChooseAssistUnit2;
    @BindView(R.id.sei_assist_unit2)
    SettingEditItem seiAssistUnit2;
    @BindView(R.id.tv_conversion_relation_left2)
    TextView tvConversionRelationLeft2;
    @BindView(R.id.et_conversion_relation2)
    SuperEditText etConversionRelation2;
    @BindView(R.id.tv_conversion_relation_right2)
    TextView tvConversionRelationRight2;
    @BindView(R.id.ll_assist_unit2)
    LinearLayout llAssistUnit2;
    @BindView(R.id.ll_add_new_unit)
    LinearLayout llAddNewUnit;
    //要编辑的商品
    private Product product;
    /**
     * Supplies the price types; createUnit gives each new unit one zero price per type.
     */
    private ProductSetting productSetting;

    /**
     * Order matters here: product must be deserialized before refreshUnitViews reads its unit
     * list, and the fields are filled from the product before the text listeners that write back
     * into it are attached.
     */
    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_unit);
        immersionBar.keyboardEnable(true).init();
        readIntentData();
        refreshUnitViews();
        bindInputListeners();
        //限制单位名称长度
        ViewUtils.limitInputLength(seiBaseUnit.getEditText(), 8);
        ViewUtils.limitInputLength(seiAssistUnit1.getEditText(), 8);
        ViewUtils.limitInputLength(seiAssistUnit2.getEditText(), 8);
        //限制换算关系输入
        ViewUtils.setDecimalInputFilter(etConversionRelation1, 8, getQuantityPrecision());
        ViewUtils.setDecimalInputFilter(etConversionRelation2, 8, getQuantityPrecision());
        etConversionRelation1.addTextChangedListener(etConversionRelation1.barcodeWatcher);
        etConversionRelation2.addTextChangedListener(etConversionRelation2.barcodeWatcher);
        // 单位名称输入框的提示文字及右对齐
        seiBaseUnit.getEditText().setHint(R.string.input_unit_name);
        seiBaseUnit.getEditText().setGravity(Gravity.END);
        seiAssistUnit1.getEditText().setHint(R.string.input_unit_name);
        seiAssistUnit1.getEditText().setGravity(Gravity.END);
        seiAssistUnit2.getEditText().setHint(R.string.input_unit_name);
        seiAssistUnit2.getEditText().setGravity(Gravity.END);
        // Runs after a 100 ms delay rather than at once; focusBaseUnit checks that the view is
        // still bound.
        seiBaseUnit.postDelayed(this::focusBaseUnit, 100);
    }

    /**
     * 从上一页跳转过来获取数据
     */
    private void readIntentData() {
        // Both extras must hold serialized objects, because the rest of the page uses product and
        // productSetting without null checks.
        product = (Product) SerializeUtil.deserialize(getIntent().getByteArrayExtra("product"));
        productSetting = (ProductSetting) SerializeUtil.deserialize(getIntent().getByteArrayExtra("product_setting"));
    }

    /**
     * 输入框监听实现输入联动
     */
    private void bindInputListeners() {
        // The right area of the action bar opens the saved unit templates.
        topBar.getRightRelativeLayout().setOnClickListener(this::showUnitHistory);
        //设置输入框输入监听，文本改变时联动字段
        addDisposable(app.rxbinding.widget.TextChangeEvents
                .textChanges(etConversionRelation1)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::updateConversionRatio1, this::handleConversionRatio1Error));
        addDisposable(app.rxbinding.widget.TextChangeEvents
                .textChanges(etConversionRelation2)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::updateConversionRatio2, this::handleConversionRatio2Error));
        addDisposable(app.rxbinding.widget.TextChangeEvents
                .textChanges(seiBaseUnit.getEditText())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::updateBaseUnitName, this::handleBaseUnitNameError));
        addDisposable(app.rxbinding.widget.TextChangeEvents
                .textChanges(seiAssistUnit1.getEditText())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::updateAssistUnit1Name, this::handleAssistUnit1NameError));
        addDisposable(app.rxbinding.widget.TextChangeEvents
                .textChanges(seiAssistUnit2.getEditText())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::updateAssistUnit2Name, this::handleAssistUnit2NameError));
    }

    /**
     * Shows one input group per unit. Size 1 hides both assist groups, size 2 shows group 1, and
     * size 3 shows both; any other size leaves the views as they are. A ratio of -1 means unset
     * and shows as an empty field. The add control is hidden only at size 3, since no third assist
     * unit can be added.
     */
    private void refreshUnitViews() {
        switch (product.unitList.size()) {
            case 1: //只有基本单位
                //基本单位
                seiBaseUnit.getEditText().setText(product.unitList.get(0).unitName);
                seiBaseUnit.getEditText().setSelection(product.unitList.get(0).unitName.length());
                //辅助单位1、2输入组
                llAssistUnit1.setVisibility(View.GONE);
                llAssistUnit2.setVisibility(View.GONE);
                //新增单位控件
                llAddNewUnit.setVisibility(View.VISIBLE);
                break;
            case 2: //1个辅助单位
                //基本单位
                seiBaseUnit.getEditText().setText(product.unitList.get(0).unitName);
                seiBaseUnit.getEditText().setSelection(product.unitList.get(0).unitName.length());
                //辅助单位1
                llAssistUnit1.setVisibility(View.VISIBLE);
                seiAssistUnit1.getEditText().setText(product.unitList.get(1).unitName);
                seiAssistUnit1.getEditText().setSelection(product.unitList.get(1).unitName.length());
                tvConversionRelationLeft1.setText(String.format(getString(R.string.conversion_relation_hint),
                        product.unitList.get(1).unitName));
                if (product.unitList.get(1).unitRatio == -1) {
                    etConversionRelation1.setText("");
                } else {
                    etConversionRelation1.setText(NumberFormatUtil.formatHalfUp(product.unitList.get(1).unitRatio,
                            getQuantityPrecision()));
                }
                tvConversionRelationRight1.setText(product.unitList.get(0).unitName);
                ivChooseAssistUnit1.setSelected(product.productDefaultUnitIndex == 1);
                // Assist unit 1 shows its delete control only while it is the last unit; case 3
                // hides it.
                tvDeleteAssistUnit1.setVisibility(View.VISIBLE);
                //辅助单位2
                llAssistUnit2.setVisibility(View.GONE);
                //新增单位控件
                llAddNewUnit.setVisibility(View.VISIBLE);
                break;
            case 3: //2个辅助单位
                //基本单位
                seiBaseUnit.getEditText().setText(product.unitList.get(0).unitName);
                seiBaseUnit.getEditText().setSelection(product.unitList.get(0).unitName.length());
                //辅助单位1
                llAssistUnit1.setVisibility(View.VISIBLE);
                seiAssistUnit1.getEditText().setText(product.unitList.get(1).unitName);
                seiAssistUnit1.getEditText().setSelection(product.unitList.get(1).unitName.length());
                tvConversionRelationLeft1.setText(String.format(getString(R.string.conversion_relation_hint),
                        product.unitList.get(1).unitName));
                if (product.unitList.get(1).unitRatio == -1) {
                    etConversionRelation1.setText("");
                } else {
                    etConversionRelation1.setText(NumberFormatUtil.formatHalfUp(product.unitList.get(1).unitRatio,
                            getQuantityPrecision()));
                }
                tvConversionRelationRight1.setText(product.unitList.get(0).unitName);
                ivChooseAssistUnit1.setSelected(product.productDefaultUnitIndex == 1);
                tvDeleteAssistUnit1.setVisibility(View.GONE);
                //辅助单位2
                llAssistUnit2.setVisibility(View.VISIBLE);
                seiAssistUnit2.getEditText().setText(product.unitList.get(2).unitName);
                seiAssistUnit2.getEditText().setSelection(product.unitList.get(2).unitName.length());
                tvConversionRelationLeft2.setText(String.format(getString(R.string.conversion_relation_hint),
                        product.unitList.get(2).unitName));
                if (product.unitList.get(2).unitRatio == -1) {
                    etConversionRelation2.setText("");
                } else {
                    // Unit 2's stored ratio is relative to the base unit, but the field shows it
                    // relative to unit 1: a stored 120 with unit 1 at 12 is shown as 10.
                    etConversionRelation2.setText(NumberFormatUtil.formatHalfUp(DoubleUtil.divide(
                            product.unitList.get(2).unitRatio, product.unitList.get(1).unitRatio),
                            getQuantityPrecision()));
                }
                tvConversionRelationRight2.setText(product.unitList.get(1).unitName);
                ivChooseAssistUnit2.setSelected(product.productDefaultUnitIndex == 2);
                //新增单位控件
                llAddNewUnit.setVisibility(View.GONE);
                break;
        }
        // scrollView滚动到底部有延迟
        scrollView.postDelayed(this::scrollToInputArea, 200);
    }

    /**
     * 滚动到底部后再定位输入焦点
     */
    private void scrollToInputArea() {
        scrollView.fullScroll(View.FOCUS_DOWN);
        // Focus is posted again so that it is set after fullScroll has taken effect.
        scrollView.post(this::focusLastUnitInput);
    }

    /**
     * 将输入焦点以及光标放在最后一个待输入edittext
     */
    private void focusLastUnitInput() {
        // Focuses the last field of the shown groups, so a newly added empty unit gets the cursor;
        // sizes outside 1 to 3 focus nothing.
        switch (product.unitList.size()) {
            case 3:
                ViewUtils.focusAndMoveCursorToEnd(seiAssistUnit2.getEditText());
                break;
            case 2:
                ViewUtils.focusAndMoveCursorToEnd(seiAssistUnit1.getEditText());
                break;
            case 1:
                ViewUtils.focusAndMoveCursorToEnd(seiBaseUnit.getEditText());
                break;
        }
    }

    /**
     * 删除单位
     *
     * @param index 指定删除哪个单位
     */
    private void confirmDeleteUnit(int index) {
        // The product changes only on confirm; cancel leaves it untouched.
        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        builder.setContent(getString(R.string.del_unit_hint));
        TwoButtonDialog dialog = builder.build(this);
        dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View v) {
                // If the unit being deleted is the default unit or matches productMoqUnitIndex,
                // that index falls back to the base unit, 0.
                if (product.productDefaultUnitIndex == index) {
                    product.productDefaultUnitIndex = 0;
                }
                if (product.productMoqUnitIndex == index) {
                    product.productMoqUnitIndex = 0;
                }
                //将该单位的条码合并到基本单位
                for (Barcode barcode : product.unitList.get(index).barcodeList) {
                    barcode.unitIndex = 0;
                }
                product.unitList.get(0).barcodeList.addAll(product.unitList.get(index).barcodeList);
                // Removing the unit shifts any later unit down one place; refreshUnitViews then
                // redraws from the new size.
                product.unitList.remove(index);
                refreshUnitViews();
            }

            @Override
            public void onCancel(View v) {
            }
        });
        dialog.show();
    }

    /**
     * 添加单位
     */
    private void addUnit() {
        // Adds at most two assist units. Size 1 adds unit 1, size 2 adds unit 2, and size 3 does
        // nothing, which matches the add control being hidden at that size.
        switch (product.unitList.size()) {
            case 1:
                //添加辅助单位1并刷新界面
                createUnit(1);
                refreshUnitViews();
                //默认让添加的辅助单位1获取焦点
                ViewUtils.showKeyboard(seiAssistUnit1.getEditText());
                break;
            case 2:
                //添加辅助单位2并刷新界面
                createUnit(2);
                refreshUnitViews();
                //默认让添加的辅助单位2获取焦点
                ViewUtils.showKeyboard(seiAssistUnit2.getEditText());
                break;
        }
    }

    /**
     * 创建多单位
     */
    private void createUnit(int unitIndex) {
        // A new unit starts with an empty name and ratio -1, so onBackPressed blocks leaving until
        // both are filled in.
        Product.Unit unit = LocalManager.getInstance().createUnit();
        unit.unitName = "";
        unit.unitRatio = -1.00;

        // Adds one price per price type, each 0.0 and tagged with unitIndex. Callers pass the
        // current list size, so the index matches the position where the unit is appended.
        for (ProductSetting.PriceType priceType : productSetting.priceTypeList) {
            Product.Unit.Price price = LocalManager.getInstance().createPrice(unitIndex, priceType.priceTypeName,
                    0.0, priceType.priceTypeId);
            unit.priceList.add(price);
        }
        product.unitList.add(unit);
    }

    /**
     * 修改多单位的相关数据
     * <p>
     * {@link #updateAssistUnit1Name(CharSequence)}
     * {@link #updateAssistUnit2Name(CharSequence)}
     * {@link #updateConversionRatio1(CharSequence)}
     * {@link #updateConversionRatio2(CharSequence)}
     * {@link #updateBaseUnitName(CharSequence)}
     */
    private void updateBaseUnitName(CharSequence baseUnitName) throws Exception {
        // The trimmed base name also becomes the right label of ratio 1, because assist unit 1 is
        // counted in base units.
        String baseUnit = baseUnitName.toString().trim();
        tvConversionRelationRight1.setText(baseUnit);
        product.unitList.get(0).unitName = baseUnit;
    }

    private void handleBaseUnitNameError(Throwable throwable) throws Exception {
        showToast(throwable.getMessage());
    }

    /**
     * Field 2 is entered per assist unit 1 but stored per base unit: entering 10 with unit 1 at 12
     * stores 120. Empty input, or a value below 1, marks the ratio unset with -1. A value below 1
     * also clears the field, which emits an empty text and goes through the empty branch. The size
     * checks skip the write when there is no unit 2.
     */
    private void updateConversionRatio2(CharSequence editable) throws Exception {
        String ratio2 = editable.toString().trim();
        if (TextUtils.isEmpty(ratio2)) {
            if (product.unitList.size() >= 3) {
                product.unitList.get(2).unitRatio = -1;
            }
        } else {
            Double unitRatio = NumberUtils.parseDouble(ratio2);
            if (unitRatio < 1) {
                etConversionRelation2.setText("");
                if (product.unitList.size() >= 3) {
                    product.unitList.get(2).unitRatio = -1;
                }
            } else {
                if (product.unitList.size() >= 3) {
                    product.unitList.get(2).unitRatio = unitRatio * product.unitList.get(1).unitRatio;
                }
            }
        }
    }

    private void handleConversionRatio2Error(Throwable throwable) throws Exception {
        showToast(throwable.getMessage());
    }

    /**
     * Sets unit 1's ratio to the base unit, using the same empty and below-1 rules as field 2. If
     * unit 2 has a ratio, it is recomputed as the new unit 1 ratio times the number still in field
     * 2, so field 2 keeps its meaning. For example, changing unit 1 from 12 to 6 with field 2 at
     * 10 turns the stored 120 into 60.
     */
    private void updateConversionRatio1(CharSequence editable) throws Exception {
        String ratio1 = editable.toString().trim();
        if (TextUtils.isEmpty(ratio1)) {
            if (product.unitList.size() >= 2) {
                product.unitList.get(1).unitRatio = -1;
            }
        } else {
            Double unitRatio = NumberUtils.parseDouble(ratio1);
            if (unitRatio < 1) {
                etConversionRelation1.setText("");
                if (product.unitList.size() >= 2) {
                    product.unitList.get(1).unitRatio = -1;
                }
            } else {
                if (product.unitList.size() >= 2) {
                    product.unitList.get(1).unitRatio = unitRatio;
                }
                //有两个辅助单位的情况下,需要更新辅助单位2的关系
                if (product.unitList.size() >= 3 && product.unitList.get(2).unitRatio != -1) {
                    //更新辅助单位2和基本单位的关系，
                    product.unitList.get(2).unitRatio = product.unitList.get(1).unitRatio
                            * NumberUtils.parseDouble(etConversionRelation2.getText().toString().trim());
                }
            }
        }
    }

    private void handleConversionRatio1Error(Throwable throwable) throws Exception {
        showToast(throwable.getMessage());
    }

    /**
     * Updates the left label of ratio 2 even while group 2 is hidden; the name is stored only when
     * unit 2 exists.
     */
    private void updateAssistUnit2Name(CharSequence editable) throws Exception {
        String assistUnitName2 = editable.toString().trim();
        tvConversionRelationLeft2.setText(String.format(getString(R.string.conversion_relation_hint),
                assistUnitName2));
        if (product.unitList.size() >= 3) {
            product.unitList.get(2).unitName = assistUnitName2;
        }

    }

    private void handleAssistUnit2NameError(Throwable throwable) throws Exception {
        showToast(throwable.getMessage());
    }

    /**
     * Assist unit 1's name labels its own ratio row and also the right side of ratio 2, which is
     * measured in unit 1.
     */
    private void updateAssistUnit1Name(CharSequence editable) throws Exception {
        String assistUnitName1 = editable.toString().trim();
        tvConversionRelationLeft1.setText(String.format(getString(R.string.conversion_relation_hint),
                assistUnitName1));
        tvConversionRelationRight2.setText(assistUnitName1);
        if (product.unitList.size() >= 2) {
            product.unitList.get(1).unitName = assistUnitName1;
        }

    }

    private void handleAssistUnit1NameError(Throwable throwable) throws Exception {
        showToast(throwable.getMessage());
    }

    /**
     * Dispatches delete, default-unit and add taps by view id.
     */
    @OnClick({R.id.tv_delete_assist_unit1, R.id.tv_delete_assist_unit2, R.id.iv_choose_assist_unit1,
            R.id.iv_choose_assist_unit2, R.id.ll_add_new_unit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_delete_assist_unit1:
                confirmDeleteUnit(1);
                break;
            case R.id.tv_delete_assist_unit2:
                confirmDeleteUnit(2);
                break;
            case R.id.iv_choose_assist_unit1:
                // The two default toggles act as one choice. Tapping the chosen unit resets the
                // default to the base unit, 0, and choosing one clears the other, so at most one
                // assist unit is marked.
                if (product.productDefaultUnitIndex == 1) {
                    product.productDefaultUnitIndex = 0;
                    ivChooseAssistUnit1.setSelected(false);
                } else {
                    product.productDefaultUnitIndex = 1;
                    ivChooseAssistUnit1.setSelected(true);
                    ivChooseAssistUnit2.setSelected(false);
                }
                break;
            case R.id.iv_choose_assist_unit2:
                if (product.productDefaultUnitIndex == 2) {
                    product.productDefaultUnitIndex = 0;
                    ivChooseAssistUnit2.setSelected(false);
                } else {
                    product.productDefaultUnitIndex = 2;
                    ivChooseAssistUnit2.setSelected(true);
                    ivChooseAssistUnit1.setSelected(false);
                }
                break;
            case R.id.ll_add_new_unit:
                //点击新增辅助单位
                addUnit();
                break;
            default:
                break;
        }
    }

    /**
     * 选择单位模板
     */
    private void showUnitHistory(View v) {
        // Reads the history under the key "local.product.unit"; a chosen entry comes back as JSON
        // through applyUnitHistory.
        HistoryBottomDialog historyDialog = new HistoryBottomDialog(this, getQuantityPrecision());
        historyDialog.setOnHistorySelectListener(this::applyUnitHistory);
        historyDialog.showHistory(getString(R.string.unit), "local.product.unit");
        historyDialog.showDialog();
    }

    /**
     * 从单位模板中应用单位
     *
     * @param key      单位模板的key
     * @param jsonUnit 单位模板的json串
     */
    private void applyUnitHistory(String key, String jsonUnit) {
        // Replaces the units with the template's units while keeping the product's barcodes and
        // price types. Prices are copied from the current base unit with every price set to 0.0.
        // Each template unit gets its own deep copy of them, so no two units share Price objects.
        // Barcodes from every old unit move to the new base unit with unitIndex 0.
        // productMoqUnitIndex resets to 0, and the default unit comes from the template. Any
        // exception is only logged.
        try {
            Product unitProduct = (Product) JsonHelper.getInstance().fromJson(jsonUnit, Product.class);
            // 重新设置单位
            List<Product.Unit.Price> prices = SerializeUtil.deepCopy(product.unitList.get(0).priceList);
            for (Product.Unit.Price l : prices) {
                l.price = 0.0;
            }
            List<Barcode> barcodes = new ArrayList<>();
            for (Product.Unit l : unitProduct.unitList) {
                l.priceList = SerializeUtil.deepCopy(prices);
            }
            for (Product.Unit l : product.unitList) {
                barcodes.addAll(l.barcodeList);
            }
            for (Barcode barcode : barcodes) {
                barcode.unitIndex = 0;
            }
            product.unitList = unitProduct.unitList;
            product.unitList.get(0).barcodeList = barcodes;
            product.productMoqUnitIndex = 0;
            product.productDefaultUnitIndex = unitProduct.productDefaultUnitIndex;
            refreshUnitViews();
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
    }

    @Override
    public void onBackPressed() {
        // Checks every unit before leaving. The base name must be filled when assist units exist,
        // and a ratio of -1 on any unit, the base unit included, keeps the page open with a toast.
        for (int i = 0; i < product.unitList.size(); i++) {
            if (i == 0 && TextUtils.isEmpty(product.unitList.get(i).unitName) && product.unitList.size() != 1) {
                showToast("请填写完整信息");
                return;
            } else if (i != 0 && TextUtils.isEmpty(product.unitList.get(i).unitName) || product.unitList.get(i).unitRatio == -1) {
                showToast("请填写完整信息");
                return;
            }
        }
        // On success the serialized product goes back under "product" with result code 20006, and
        // super.onBackPressed then closes the page.
        Intent intent = new Intent();
        intent.putExtra("product", SerializeUtil.serialize(product));
        setResult(20006, intent);
        super.onBackPressed();
    }

    /**
     * 将焦点及软键盘定位到基本单位输入框
     */
    private void focusBaseUnit() {
        // Skips when the bound view is null, since this runs after a delay.
        if (null != seiBaseUnit) {
            ViewUtils.showKeyboard(seiBaseUnit.getEditText());
        }
    }
}
