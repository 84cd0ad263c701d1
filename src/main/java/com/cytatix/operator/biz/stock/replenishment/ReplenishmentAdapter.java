/*
 * Binds replenishment rows (ReStock) to the item_of_replenishment layout through
 * BaseQuickAdapter's convert callback. Each row shows an image, a name, formatted sales and stock
 * figures, a warning line built from the stock alarm, and an attribute line built from the visible
 * attribute keys in the product settings. The selection icon's state comes from selectMode
 * combined with the selectedProducts map. Both setters only store the value without refreshing, so
 * callers must refresh the list for a change to show.
 */
package com.cytatix.operator.biz.stock.replenishment;

import android.text.TextUtils;
import android.util.LongSparseArray;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.pojo.ProductSettingRead;
import com.cytatix.operator.pojo.ReStock;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

public final class ReplenishmentAdapter extends BaseQuickAdapter<ReStock, BaseViewHolder> {

    private boolean selectMode;
    /**
     * Keyed by productId. Only the presence of a key is checked here; the stored values are never
     * read.
     */
    private LongSparseArray<ReStock> selectedProducts;

    public ReplenishmentAdapter(List<ReStock> list) {
        super(R.layout.item_of_replenishment, list);
    }

    /**
     * Null and empty parts are dropped, and the separator goes only between parts: appending
     * "Red", then "", then "A01" gives "Red | A01".
     */
    private void appendSeparated(StringBuilder sb, String part) {
        //处在头部，不添加分隔符
        if (TextUtils.isEmpty(part)) {
            return;
        }

        if (sb.length() == 0) {
            sb.append(part);
        } else {
            sb.append(" | ");
            sb.append(part);
        }
    }

    /**
     * Walks the attribute settings in their configured order, keeps those whose attrStatus is
     * true, and maps each key to the matching ReStock field. A key with no case leaves attr null,
     * and appendSeparated skips it. The settings are fetched from the app component on every call,
     * so there is one lookup per bound row.
     */
    private String buildAttrText(ReStock re) {
        StringBuilder builder = new StringBuilder();
        CorporationManager corporationManager = KpApp.getAppComponent().getDataManager().getCorporationManager();
        List<ProductSettingRead.AttrRead> attrReadListAll = corporationManager.getProductSettingRead().getAttrReadList();
        // 过滤隐藏的属性
        List<ProductSettingRead.AttrRead> attrReadList = new ArrayList<>();
        for (ProductSettingRead.AttrRead attrRead : attrReadListAll) {
            if (attrRead.getAttrStatus()) {
                attrReadList.add(attrRead);
            }
        }
        for (ProductSettingRead.AttrRead attrRead : attrReadList) {
            String attr = null;
            switch (attrRead.getAttrKey()) {
                case "productAttr1":
                    attr = re.productAttr1;
                    break;
                case "productAttr2":
                    attr = re.productAttr2;
                    break;
                case "productAttr3":
                    attr = re.productAttr3;
                    break;
                case "productAttr4":
                    attr = re.productAttr4;
                    break;
                case "productAttr5":
                    attr = re.productAttr5;
                    break;
                case "productAttr6":
                    attr = re.productAttr6;
                    break;
                case "productAttr7":
                    attr = re.productAttr7;
                    break;
                case "productAttr8":
                    attr = re.productAttr8;
                    break;
                case "productNo":
                    attr = re.productNo;
                    break;
            }
            appendSeparated(builder, attr);
        }
        return builder.toString();
    }

    @Override
    protected void convert(BaseViewHolder helper, ReStock item) {
        ImageLoader.getInstance().loadGoodsLogo("product_img_small", item.productPic, helper.getView(R.id.iv_img));

        // Numbers are rounded half-up to two decimals by NumberFormatUtil. The stock tip inserts
        // the alarm balance followed by the base unit name, with a null unit name replaced by an
        // empty string.
        helper.setText(R.id.tv_name, item.productName + "")
                .setText(R.id.tv_sales_volume, NumberFormatUtil.formatHalfUp(item.quantityOfBaseUnit, 2))
                .setText(R.id.tv_order_num, String.valueOf(item.orderCount))
                .setText(R.id.tv_attr, buildAttrText(item))
                .setText(R.id.tv_saleroom, NumberFormatUtil.formatHalfUp(item.receivable, 2))
                .setText(R.id.tv_stock_num, NumberFormatUtil.formatHalfUp(item.alarm.productStock, 2))
                .setText(R.id.tv_stock_tip, String.format(mContext.getString(R.string.inventory_warning_hint_format), String.format("%s%s", NumberFormatUtil.formatHalfUp(item.alarm.alarmBalance, 2), item.baseUnitName != null ? item.baseUnitName : "")));

        ImageView ivSelect = helper.getView(R.id.iv_select);
        // selectMode inverts the meaning of the entries in selectedProducts
        if (selectedProducts != null) {
            boolean selected = selectedProducts.get(item.productId) != null;
            // Selected state is selectMode XOR membership. With selectMode true, a product in the
            // map shows as unselected and an absent one shows as selected; with selectMode false,
            // the map lists the selected products.
            ivSelect.setSelected(selectMode != selected);
        } else {
            // With no map set, every row simply follows selectMode.
            ivSelect.setSelected(selectMode);
        }
    }

    public void setSelectedProducts(LongSparseArray<ReStock> selectedProducts) {
        this.selectedProducts = selectedProducts;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }
}
