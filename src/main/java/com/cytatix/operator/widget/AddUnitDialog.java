/*
 * Edits a product's unit list in a dialog, either appending a unit after an existing one or
 * renaming and re-rating an existing unit. Each unitRatio is stored as a running product, and the
 * user sees and types a unit's ratio to the unit before it. On confirm, the typed count is
 * multiplied by the previous unit's ratio, and an edit is carried forward into later units.
 * bindUnit supplies the product, the list and the position before the dialog is used, and
 * setListener wires the OK button. The listener is notified after the list and
 * productDefaultUnitIndex have been changed in place.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.DeviceModelUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.ViewUtils;
import com.branovo.operator.R;

import java.util.List;

/**
 * 添加单位 dialog
 */
public class AddUnitDialog extends BaseDialog {
    private TextView titleText;
    private TextView okButton;
    private TextView cancelButton;
    private EditText newUnitEdit;
    private EditText unitCountEdit;
    private ImageView deleteButton;
    private TextView unitNameText;
    private UnitListener listener;
    private List<Product.Unit> units;
    private CheckBox defaultCheck;
    /**
     * In add mode this is the unit the new one follows, and the new unitIndex is this plus 1; in
     * edit mode it is the unit being edited.
     */
    private int unitPosition;
    private Product product;
    private boolean isAddMode;


    /**
     * bindUnit's isAdd argument overrides the mode given here.
     */
    public AddUnitDialog(@NonNull Context context, boolean isAddMode) {
        this(context, 0);
        this.isAddMode = isAddMode;
    }

    private AddUnitDialog(Context context, int themeResId) {
        super(context, themeResId);
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));
        setContentView(R.layout.dialog_unit_layout);
        deleteButton = findViewById(R.id.iv_del);
        unitNameText = findViewById(R.id.tv_unit);
        titleText = findViewById(R.id.dialog_title);
        okButton = findViewById(R.id.dialog_ok_button);
        cancelButton = findViewById(R.id.dialog_cancel_button);
        newUnitEdit = findViewById(R.id.et_new_unit);
        unitCountEdit = findViewById(R.id.et_unit_count);
        defaultCheck = findViewById(R.id.cb_default_unit);
    }

    private void hideCancelButton() {
        findViewById(R.id.dialog_vertical_split).setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);

    }

    /**
     * 计算单位比率，当前单位/上一级单位
     */
    private double calcUnitRatio(int i) {
        // Example: stored running ratios 100 and 10 give 10. i must be at least 1.
        return DoubleUtil.divide(units.get(i).unitRatio, units.get(i - 1).unitRatio);
    }

    /**
     * 多余8个字的单位名缩短显示，后面加...
     */
    private String shortenName(String unitName) {
        // The first check is against 8. Once a character has been cut, the limit drops to 6 for
        // the rest of the loop, leaving room for the appended "...". A name that passes at 8 is
        // returned whole.
        int length = 8;
        while (!ViewUtils.isWithinLength(unitName, length)) {
            unitName = unitName.substring(0, unitName.length() - 1);
            //再试6个
            if (length == 8) length = 6;
        }
        //如果只能显示6个字符
        if (length != 8) unitName += "...";
        return unitName;
    }

    /**
     * 点击关闭按钮
     */
    private void onCancelClick(View v) {
        dismiss();
    }


    /**
     * 更新单位比率
     */
    private void updateUnitRatio(List<Product.Unit> units, int index, double ratio, double ratio1) {
        // ratio is the previous unit's new running ratio and ratio1 is this unit's ratio to that
        // unit; their product becomes this unit's running ratio.
        double unitRatio = DoubleUtil.multiply(ratio1, ratio);
        Product.Unit u = units.get(index);
        u.unitRatio = unitRatio;
        units.set(index, u);
    }

    /**
     * 切换默认单位
     */
    private void toggleDefault(View v) {
        defaultCheck.setChecked(!defaultCheck.isChecked());
    }

    /**
     * 点击完成按钮
     */
    private void onConfirmClick(View v) {
        if (listener != null) {
            String unitName = newUnitEdit.getText().toString().trim();
            // Commas are stripped before parsing, so "1,000" is read as 1000.
            String unitCount = unitCountEdit.getText().toString().trim().replace(",", "");
            if (TextUtils.isEmpty(unitName)) {
                ToastUtils.showShortToastRes(R.string.input_new_unit);
                return;
            }
            double newUnitRatio = NumberUtils.parseDouble(unitCount);
            // A count of 0 is refused with a toast before anything is changed.
            if (newUnitRatio == 0) {
                ToastUtils.showShortToastRes(R.string.input_number);
                return;
            }

            if (isAddMode) {
                //对于两个及以上的单位，需要考虑上一级单位的比例
                if (units.size() >= 2) {
                    // Example: if the last unit is stored at 10 and 5 is typed, the new unit is
                    // stored at 50. With a single unit, the typed count is stored as entered.
                    newUnitRatio = DoubleUtil.multiply(newUnitRatio, units.get(units.size() - 1).unitRatio);
                }
            }

            if (!isAddMode) {
                //非第一级单位，需要考虑上一级单位的比例
                if (unitPosition >= 2) newUnitRatio = DoubleUtil.multiply(newUnitRatio, units.get(unitPosition - 1).unitRatio);
                //第一级单位，会影响所有其余的单位比例
                if (unitPosition == 1) {
                    // Later ratios are rebuilt from ratios read before they change. unitRatio1 is
                    // taken before unit 2 is rewritten, because calcUnitRatio(3) divides by unit
                    // 2. Unit 1 keeps its old ratio until after this block, so calcUnitRatio(2)
                    // still uses it. Example: stored 1, 10, 100, 1000 with 12 typed gives 120 and
                    // 1200 for units 2 and 3.
                    if (units.size() == 3) {
                        updateUnitRatio(units, 2, newUnitRatio, calcUnitRatio(2));
                    } else if (units.size() == 4) {
                        double unitRatio1 = calcUnitRatio(3);
                        updateUnitRatio(units, 2, newUnitRatio, calcUnitRatio(2));
                        updateUnitRatio(units, 3, units.get(2).unitRatio, unitRatio1);
                    } else if (units.size() == 5) {
                        double unitRatio1 = calcUnitRatio(3);
                        double unitRatio2 = calcUnitRatio(4);
                        updateUnitRatio(units, 2, newUnitRatio, calcUnitRatio(2));
                        updateUnitRatio(units, 3, units.get(2).unitRatio, unitRatio1);
                        updateUnitRatio(units, 4, units.get(3).unitRatio, unitRatio2);
                    }
                } else if (unitPosition == 2) {
                    //如果获取到第二级单位，影响后面的第三四级单位
                    if (units.size() == 4) {//只有第三级，直接更新
                        updateUnitRatio(units, 3, newUnitRatio, calcUnitRatio(3));
                    } else if (units.size() == 5) {
                        // Same pattern one level down: unit 4's ratio to unit 3 is read before
                        // unit 3 changes.
                        double unitRatio2 = calcUnitRatio(4);
                        updateUnitRatio(units, 3, newUnitRatio, calcUnitRatio(3));
                        updateUnitRatio(units, 4, units.get(3).unitRatio, unitRatio2);
                    }
                } else if (unitPosition == 3) {
                    if (units.size() == 5) {
                        updateUnitRatio(units, 4, newUnitRatio, calcUnitRatio(4));
                    }
                }
            }

            // A checked box first clears the default flag on every unit and resets
            // productDefaultUnitIndex to 0; the new or edited unit gets the flag back below.
            if (defaultCheck.isChecked()) {
                for (int i = 0; i < units.size(); i++) {
                    units.get(i).setDefault(false);
                    product.productDefaultUnitIndex = 0;
                }
            }

            Product.Unit unit;
            // 正在添加整个单位时
            if (isAddMode) {
                unit = LocalManager.getInstance().createUnit();
                //索引 + 1
                unit.unitIndex = unitPosition + 1;
                //新的单位名称
                unit.unitName = unitName;
                //新的比率
                unit.unitRatio = newUnitRatio;

                //创建对应各个价格类型的价格
                long priceTypeId;
                double price4Type;
                // One price is created per price type in the corporation's product settings, keyed
                // to the new unit's index.
                for (ProductSetting.PriceType priceType : KpApp.getAppComponent().getDataManager().getCorporationManager().getProductSetting().priceTypeList) {
                    //价格修改为0.默认价格和价格类型
                    price4Type = 0d;
                    priceTypeId = priceType.priceTypeId;
                    Product.Unit.Price unitPrice = LocalManager.getInstance().createPrice(unit.unitIndex, priceType.priceTypeName, price4Type, priceTypeId);
                    unit.priceList.add(unitPrice);
                }
                //更新list
                units.add(unit);
                unit.setDefault(defaultCheck.isChecked());
            } else {
                // 正在更新
                unit = units.get(unitPosition);
                //更新单位名称，更新单位比例
                unit.unitName = unitName;
                unit.unitRatio = newUnitRatio;
                //是否为默认单位
                units.get(unitPosition).setDefault(defaultCheck.isChecked());
                units.set(unitPosition, unit);
            }
            // A default unit claims productDefaultUnitIndex with its unitIndex; a non-default unit
            // that held that index hands it back to 0.
            if (unit.isDefault()) product.productDefaultUnitIndex = unit.unitIndex;
            else if (product.productDefaultUnitIndex == unit.unitIndex) product.productDefaultUnitIndex = 0;
            ViewUtils.hideSoftInput(newUnitEdit);
            ViewUtils.hideSoftInput(unitCountEdit);
            // The dialog does not dismiss itself here.
            listener.onConfirm();
        }
    }

    /**
     * 删除当前单位
     */
    private void onDeleteClick(int position, Product product, long unitId, View v) {
        if (listener != null) {
            // The range check stops an out-of-range position from throwing.
            // productDefaultUnitIndex is compared with the list position and reset to 0 when they
            // match.
            if (position < this.units.size())
                this.units.remove(position);
            if (product.productDefaultUnitIndex == position) product.productDefaultUnitIndex = 0;
            ViewUtils.hideSoftInput(newUnitEdit);
            ViewUtils.hideSoftInput(unitCountEdit);
            // 通知调用者 删除指定unitId的单位
            listener.onDelete(unitId);
        }
    }

    /**
     * 绑定单位数据
     */
    public void bindUnit(Product product, int position, boolean isAdd) {
        // Applies ViewUtils' decimal input filter to the count field, using the corporation's
        // decimal places.
        ViewUtils.setDecimalInputFilter(unitCountEdit, 10, CorpDataUtils.getDecimalPlaces());
        this.product = product;
        List<Product.Unit> units = product.unitList;
        this.units = units;
        this.unitPosition = position;
        this.isAddMode = isAdd;

        if (isAddMode) {
            //如果是添加一级单位
            if (position == 0) {
                // The first unit's name is shown uncut; later names go through shortenName.
                unitNameText.setText(units.get(position).unitName);
            } else {
                //多级单位添加，名称过长时缩短显示
                unitNameText.setText(shortenName(units.get(position).unitName));
            }
            // Add mode offers no delete, so the cancel slot and its divider are hidden.
            hideCancelButton();
        } else {
            // 如果是更新
            Product.Unit unit = units.get(position);
            // Edit mode reads the unit at position - 1, so position must be at least 1.
            String previousUnitName = this.units.get(position - 1).unitName;
            //如果单位名称过长，先截取显示
            unitNameText.setText(shortenName(previousUnitName));
            newUnitEdit.setText(unit.unitName);
            //更新，根据当前距离上一级的比率
            unitCountEdit.setText(NumberFormatUtil.formatHalfUp(DoubleUtil.divide(unit.unitRatio, product.unitList.get(position - 1).unitRatio), 2));
            long unitId = unit.getUnitId();
            boolean isDefaultUnit = this.units.get(position).isDefault();
            defaultCheck.setChecked(isDefaultUnit);
            //如果编辑的是最后一级单位，才允许删除
            if (this.units.size() - 1 == position) {
                cancelButton.setText(R.string.delete);
                // The lambda captures position, product and unitId at bind time.
                cancelButton.setOnClickListener(v -> onDeleteClick(position, product, unitId, v));
            } else {
                //不是最后一级单位，不能删除
                hideCancelButton();
            }

            ViewUtils.focusAndMoveCursorToEnd(newUnitEdit);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleText.setText(isAddMode ? R.string.add_unit : R.string.update_unit);
        // The new unit name is limited to 6 characters, with a toast on overflow. When
        // isLegacyIDataDevice() is true, soft input on focus is disabled for the count field.
        ViewUtils.limitInputLengthWithToast(newUnitEdit, 6, context.getString(R.string.word_single_number_hint, 6));
        if (DeviceModelUtils.DeviceChecker.isLegacyIDataDevice())
            ViewUtils.disableSoftInputOnFocus(unitCountEdit);
        // iv_del only closes the dialog; deletion goes through the cancel button set up in
        // bindUnit.
        deleteButton.setOnClickListener(this::onCancelClick);
        findViewById(R.id.ll_default_unit).setOnClickListener(this::toggleDefault);
    }

    @Override
    public void show() {
        // Replaces BaseDialog's full-width default before super.show() applies the layout params.
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        super.show();
    }

    /**
     * 添加监听
     */
    public void setListener(UnitListener listener) {
        // Without a listener, onConfirmClick does nothing, so this call is what makes the OK
        // button take effect.
        this.listener = listener;
        //点击完成按钮
        if (okButton != null) okButton.setOnClickListener(this::onConfirmClick);
    }

    public interface UnitListener {
        void onConfirm();//单位确定编辑

        void onDelete(long unitId);//删除指定unitId的单位
    }
}
