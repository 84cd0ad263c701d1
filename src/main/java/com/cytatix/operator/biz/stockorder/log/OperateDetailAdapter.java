/*
 * Renders the detail dialog list of one order edit as flat rows of three kinds: section titles,
 * per-product content rows and a closing total row. The caller tags each `SubOperation` with
 * `itemType` and orders the list. Content rows convert a base quantity into the row's chosen unit
 * and format it with the quantity scale. The total row formats the amount with a sign prefix and
 * titles it by `orderType`.
 */
package com.cytatix.operator.biz.stockorder.log;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.OperationRecord;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.branovo.operator.R;

import java.util.List;

/**
 * @desc 操作详情
 */
public class OperateDetailAdapter extends BaseMultiItemQuickAdapter<OperationRecord.SubOperation, BaseViewHolder> {
    /**
     * Decimal places for the total row's amount, read once when the adapter is created.
     */
    protected int amountScale = CorpDataUtils.getDataVersion();
    /**
     * Decimal places for content-row quantities, also read once at construction.
     */
    protected int quantityScale = CorpDataUtils.getDecimalPlaces();
    /**
     * Selects the total row's title: 1 gives `receive_change`, any other value gives
     * `payable_change`.
     */
    private int orderType;

    /**
     * The `itemType` values map to layouts: 0 is a content row, 1 is a section title and 2 is the
     * total.
     */
    public OperateDetailAdapter(List<OperationRecord.SubOperation> data, int orderType) {
        super(data);
        addItemType(0, R.layout.item_of_operation_detail_content);
        addItemType(1, R.layout.item_of_operation_detail_title);
        addItemType(2, R.layout.item_of_operation_detail_total);
        this.orderType = orderType;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OperationRecord.SubOperation subOp) {
        switch (subOp.itemType) {
            case 0:
                //转化
                double value2 = 0;
                String unitName = "";
                // `unitIndex` picks the display unit, and 0 or any unknown index falls back to the
                // base unit. For example, `baseQuantity` 24 with `unitIndex` 1 and `unit2Ratio` 12
                // shows 2 in `unit2Name`.
                switch (subOp.unitIndex) {
                    case 1:
                        value2 = subOp.baseQuantity / subOp.unit2Ratio;
                        unitName = subOp.unit2Name;
                        break;
                    case 2:
                        value2 = subOp.baseQuantity / subOp.unit3Ratio;
                        unitName = subOp.unit3Name;
                        break;
                    case 3:
                        value2 = subOp.baseQuantity / subOp.unit4Ratio;
                        unitName = subOp.unit4Name;
                        break;
                    case 4:
                        value2 = subOp.baseQuantity / subOp.unit5Ratio;
                        unitName = subOp.unit5Name;
                        break;
                    default:
                        value2 = subOp.baseQuantity;
                        unitName = subOp.unit1Name;
                        break;
                }

                // `type` 1 is an added line and 3 a changed line, and both show a signed quantity.
                // Type 2, a deleted line, uses `x_format1`. Types 8 and 13 show only text. Any
                // other type leaves both views unset.
                switch (subOp.type) {
                    case 1:
                    case 3:
                        helper.setText(R.id.tv_desc, subOp.product);
                        // Only strictly positive quantities get the `add_format` prefix. Zero and
                        // negative values print as they are, so a negative value keeps its own
                        // minus sign.
                        if (value2 > 0) {
                            helper.setText(R.id.tv_quantity, String.format(mContext.getString(R.string.add_format), NumberFormatUtil.formatHalfUp(value2, quantityScale) + (TextUtils.isEmpty(unitName) ? "" : unitName)));
                        } else {
                            helper.setText(R.id.tv_quantity, NumberFormatUtil.formatHalfUp(value2, quantityScale) + (TextUtils.isEmpty(unitName) ? "" : unitName));
                        }
                        break;
                    case 2:
                        helper.setText(R.id.tv_desc, subOp.product);
                        helper.setText(R.id.tv_quantity, String.format(mContext.getString(R.string.x_format1), NumberFormatUtil.formatHalfUp(value2, quantityScale) + (TextUtils.isEmpty(unitName) ? "" : unitName)));
                        break;
                    case 8:
                        helper.setText(R.id.tv_desc, subOp.content);
                        break;
                    case 13:
                        //编辑其他收入
                        helper.setText(R.id.tv_desc, subOp.beforeContent);
                        break;
                }

                // `setGone` shows the view when its flag is true. `top_view` appears when the
                // previous row is also content, or when `topPosition` is 0 or less. So the rows at
                // positions 0 and 1 always show it.
                int realPosition = helper.getAdapterPosition();
                int topPosition = realPosition - 1;
                helper.setGone(R.id.top_view, topPosition > 0 ? (mData.get(topPosition).itemType == 0) : true);
                int bottomPosition = realPosition + 1;
                // `bottom_line` is shown when the next row is content or when this is the last
                // row. It is hidden before a title or total row.
                helper.setGone(R.id.bottom_line, bottomPosition < mData.size() ? mData.get(bottomPosition).itemType == 0 : true);

                break;
            case 1:
                // Title rows carry the section's `type`, and 13 is the title used for other-income
                // content rows.
                switch (subOp.type) {
                    case 1:
                        helper.setText(R.id.tv_title, R.string.add_product1);
                        break;
                    case 3:
                        helper.setText(R.id.tv_title, R.string.change_number);
                        break;
                    case 2:
                        helper.setText(R.id.tv_title, R.string.delete_product);
                        break;
                    case 13:
                        //编辑其他收入
                        helper.setText(R.id.tv_title, R.string.edit_other_receive);
                        break;
                }
                // Every title row except the one at position 0 shows a separator line above it.
                helper.setGone(R.id.top_line, helper.getAdapterPosition() != 0);
                break;
            case 2:
                //总计
                helper.setText(R.id.tv_sub_title, (subOp.amount > 0 ? String.format(mContext.getString(R.string.add_format), NumberFormatUtil.formatHalfUp(subOp.amount, amountScale)) : NumberFormatUtil.formatHalfUp(subOp.amount, amountScale)))
                        .setText(R.id.title, mContext.getString(orderType == 1 ? R.string.receive_change : R.string.payable_change));
                break;
            default:
                break;
        }
    }
}
