/*
 * Edits one price slot, picked by the selected_position extra, for up to three units of a product,
 * where each unit keeps that price in its own priceList at the same index. initPage deserializes
 * the unit list from the intent, and bindPriceFields fills one row per unit, sets up input and
 * attaches the watchers. onPriceChanged writes each edit back into the units and derives the
 * larger units' prices from their ratios. On back, the edited unit list is serialized into the
 * activity result.
 */
package com.cytatix.operator.biz.product.add.price;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.cytatix.operator.model.MessageItem;
import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.DeviceModelUtils;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.cytatix.operator.widget.keyboard.NumberKeyboardController;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.branovo.operator.R;

import java.util.List;

/**
 * 多单位价格编辑页
 */
public class AddPriceActivity extends BaseBizActivity {

    @BindView(R.id.simple_text_actionBar) SimpleActionBar simpleTextActionBar;
    @BindView(R.id.tv_one) TextView tvOne;
    @BindView(R.id.et_one) EditText etOne;
    @BindView(R.id.tv_two) TextView tvTwo;
    @BindView(R.id.et_two) EditText etTwo;
    @BindView(R.id.ll_two) LinearLayout llTwo;
    @BindView(R.id.line2) View line2;
    @BindView(R.id.tv_three) TextView tvThree;
    @BindView(R.id.et_three) EditText etThree;
    @BindView(R.id.ll_three) LinearLayout llThree;
    @BindView(com.jxccp.ui.R.id.line3) View line3;

    /**
     * Edited in place by onPriceChanged and handed back whole in onBackPressed.
     */
    private List<Product.Unit> units;
    /**
     * 当前编辑的价格在各单位价格列表中的下标
     **/
    private int selectedPosition;
    private List<MessageItem> priceList;

    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_price);
        // Falls back to slot 0 when the caller passes no position.
        selectedPosition = getIntent().getIntExtra("selected_position", 0);
        priceList = (List<MessageItem>) SerializeUtil.deserialize(getIntent().getByteArrayExtra("price_list"));
        units = (List<Product.Unit>) SerializeUtil.deserialize(getIntent().getByteArrayExtra("product_unit_list"));
        bindPriceFields();
    }

    private void bindPriceFields() {
        // Without units there is nothing to show, so the page closes before any view is filled.
        if (units == null) { onBackPressed(); return; }
        simpleTextActionBar.setTitle(getIntent().getStringExtra("price_title"));
        etOne.setSelectAllOnFocus(true);
        etTwo.setSelectAllOnFocus(true);
        etThree.setSelectAllOnFocus(true);

        // Only indexes 0 to 2 have rows, so any further unit is neither shown nor edited.
        for (int i = 0; i < units.size(); i++) {
            Product.Unit unit = units.get(i);
            // selectedPosition must be a valid index into every unit's priceList, or this throws.
            double price = unit.priceList.get(selectedPosition).price;
            String priceStr = NumberFormatUtil.formatHalfUp(price, getPricePrecision());
            if (i == 0) {
                tvOne.setText(unit.unitName);
                etOne.setText(priceStr);
            } else if (i == 1) {
                llTwo.setVisibility(View.VISIBLE);
                line2.setVisibility(View.VISIBLE);
                // unitRatio of the second unit is shown directly against the first unit, e.g.
                // ratio 12 gives a label like "box (=12 piece)".
                tvTwo.setText(String.format("%s (=%s%s)", unit.unitName, NumberFormatUtil.formatHalfUp(Double.valueOf(unit.unitRatio), getQuantityPrecision()), units.get(i - 1).unitName));
                etTwo.setText(priceStr);
            } else if (i == 2) {
                Product.Unit preUnit = units.get(i - 1);
                llThree.setVisibility(View.VISIBLE);
                line3.setVisibility(View.VISIBLE);
                // unitRatio is measured against the first unit, so dividing by the previous unit's
                // ratio gives the step between them: 144 / 12 shows "=12".
                tvThree.setText(String.format("%s (=%s%s)", unit.unitName,
                        NumberFormatUtil.formatHalfUp(DoubleUtil.divide(unit.unitRatio, preUnit.unitRatio), getQuantityPrecision()), preUnit.unitName));
                etThree.setText(priceStr);
            }
        }

        if (DeviceModelUtils.DeviceChecker.isLegacyIDataDevice()) {
            ViewUtils.disableSoftInputOnFocus(etOne);
            ViewUtils.disableSoftInputOnFocus(etTwo);
            ViewUtils.disableSoftInputOnFocus(etThree);
        } else {
            // 绑定数字键盘
            NumberKeyboardController keyboard = new NumberKeyboardController(this);
            keyboard.bind(etOne, etTwo, etThree);
            keyboard.showKeyboardDeferred();
        }

        ViewUtils.setDecimalInputFilter(etOne, 8, getPricePrecision());
        ViewUtils.setDecimalInputFilter(etTwo, 8, getPricePrecision());
        ViewUtils.setDecimalInputFilter(etThree, 8, getPricePrecision());
        ViewUtils.focusAndMoveCursorToEnd(etOne);
        etOne.selectAll();

        // Watchers are added only after the initial setText calls, so filling the fields does not
        // start a recalculation.
        etOne.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onPriceChanged(0, s);
            }
        });
        etTwo.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onPriceChanged(1, s);
            }
        });
        etThree.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onPriceChanged(2, s);
            }
        });
    }

    /**
     * An edit in row 0 sets row 1's price, and setting etTwo's text fires its own watcher, which
     * then sets row 2. The cascade only runs downward: an edit in row 2 changes nothing else. For
     * example, 1.5 in row 0 with a ratio of 12 gives 18 in row 1, and with row 2's ratio at 144 it
     * gives 18 × 144 / 12 = 216.
     */
    private void onPriceChanged(int pos, CharSequence text) {
        Product.Unit unit = units.get(pos);
        Product.Unit.Price price = unit.priceList.get(selectedPosition);
        price.price = NumberUtils.parseDouble(text.toString());
        if (pos == 0) {
            if (units.size() > 1) {
                Product.Unit two = units.get(1);
                two.priceList.get(selectedPosition).price = DoubleUtil.multiply(price.price, two.unitRatio);
                // Row 1's stored price is then replaced by its watcher parsing this rounded text,
                // so the cascade into row 2 uses the rounded value.
                etTwo.setText(NumberFormatUtil.formatHalfUp(Double.valueOf(two.priceList.get(selectedPosition).price), getPricePrecision()));
            }
        } else if (pos == 1) {
            if (units.size() > 2) {
                Product.Unit three = units.get(2);
                // Row 2's ratio is converted into a step relative to row 1 before multiplying,
                // matching the label built in bindPriceFields.
                three.priceList.get(selectedPosition).price = DoubleUtil.multiply(price.price, DoubleUtil.divide(three.unitRatio, unit.unitRatio));
                etThree.setText(NumberFormatUtil.formatHalfUp(Double.valueOf(three.priceList.get(selectedPosition).price), getPricePrecision()));
            }
        }
    }

    /**
     * Also reached from bindPriceFields when units is null. The caller receives result code 20005
     * with the serialized units and the position that was edited.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("product_unit_list", SerializeUtil.serialize(units));
        intent.putExtra("selected_position", selectedPosition);
        setResult(20005, intent);
        super.onBackPressed();
    }
}
