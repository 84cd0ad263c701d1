/*
 * Builds the flat row list for a multi-type list adapter that shows which product fields are
 * configured for copying. createItems emits a header row (itemType 0, with a title) followed by a
 * child row (itemType 1, holding CopySettingItem entries), first for basic info and then for sale
 * info, so the result always has four entries. Each CopySettingItem carries a key, a localized
 * title, an optional hint, the entity's int flag for that field and a reference to the entity
 * itself. addItemWithDesc drops fields whose flag is 2, so a child row's list can end up empty.
 */
package com.cytatix.operator.biz.product.copyArchive;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cytatix.operator.remote.model.response.CpProductSettingEntity;
import com.branovo.operator.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CopyProductSection implements Serializable, MultiItemEntity {

    /**
     * Set only on child rows (itemType 1); header rows keep it null.
     */
    private List<CopySettingItem> children;
    public String title;
    /**
     * Reported through getItemType so the adapter can choose the layout: 0 for a header, 1 for a
     * group of setting items.
     */
    private int itemType;

    public CopyProductSection() {
        itemType = 0;
    }

    /**
     * The context supplies every title string; product is read field by field, so it must be
     * non-null.
     */
    public static List<CopyProductSection> createItems(Context context, CpProductSettingEntity product) {
        List<CopyProductSection> copySettingGroups = new ArrayList<>();
        CopyProductSection sectionOne = new CopyProductSection();
        sectionOne.itemType = 0;
        sectionOne.title = context.getString(R.string.basic_info);
        copySettingGroups.add(sectionOne);

        CopyProductSection sectionOneChild = new CopyProductSection();
        sectionOneChild.itemType = 1;
        List<CopySettingItem> sectionOneItemList = new ArrayList<>();
        sectionOneChild.children = sectionOneItemList;
        copySettingGroups.add(sectionOneChild);

        // Each key is the name of the entity field whose flag is passed alongside it, so an item
        // can be matched back to its field.
        addItem(sectionOneItemList, product, "productImg", context.getString(R.string.product_img), product.productImg);
        addItem(sectionOneItemList, product, "productName", context.getString(R.string.product_name), product.productName);
        addItem(sectionOneItemList, product, "productNo", context.getString(R.string.product_number), product.productNo);
        addItem(sectionOneItemList, product, "barcodes", context.getString(R.string.bar_code), product.barcodes);
        addItem(sectionOneItemList, product, "brand", context.getString(R.string.brand), product.brand);
        addItem(sectionOneItemList, product, "oem", context.getString(R.string.manufacturer), product.oem);
        addItem(sectionOneItemList, product, "volume", context.getString(R.string.volume), product.volume);
        addItem(sectionOneItemList, product, "weight", context.getString(R.string.weight), product.weight);
        addItem(sectionOneItemList, product, "exp", context.getString(R.string.expiration_date), product.exp);
        String attrName = context.getString(R.string.product_attr);
        // TextUtils.isEmpty treats null and "" alike; if no custom name is set, the title is the
        // attribute resource text with the digit appended, so the first attribute gets that text
        // followed by "1".
        String attr1 = TextUtils.isEmpty(product.productAttr1Name) ? attrName + 1 : product.productAttr1Name;
        addItem(sectionOneItemList, product, "productAttr1", attr1, product.productAttr1);
        String attr2 = TextUtils.isEmpty(product.productAttr2Name) ? attrName + 2 : product.productAttr2Name;
        addItem(sectionOneItemList, product, "productAttr2", attr2, product.productAttr2);
        String attr3 = TextUtils.isEmpty(product.productAttr3Name) ? attrName + 3 : product.productAttr3Name;
        addItem(sectionOneItemList, product, "productAttr3", attr3, product.productAttr3);
        String attr4 = TextUtils.isEmpty(product.productAttr4Name) ? attrName + 4 : product.productAttr4Name;
        addItem(sectionOneItemList, product, "productAttr4", attr4, product.productAttr4);
        String attr5 = TextUtils.isEmpty(product.productAttr5Name) ? attrName + 5 : product.productAttr5Name;
        addItem(sectionOneItemList, product, "productAttr5", attr5, product.productAttr5);
        String attr6 = TextUtils.isEmpty(product.productAttr6Name) ? attrName + 6 : product.productAttr6Name;
        addItem(sectionOneItemList, product, "productAttr6", attr6, product.productAttr6);
        String attr7 = TextUtils.isEmpty(product.productAttr7Name) ? attrName + 7 : product.productAttr7Name;
        addItem(sectionOneItemList, product, "productAttr7", attr7, product.productAttr7);
        String attr8 = TextUtils.isEmpty(product.productAttr8Name) ? attrName + 8 : product.productAttr8Name;
        addItem(sectionOneItemList, product, "productAttr8", attr8, product.productAttr8);
        // The graphic-detail flag closes the basic-info group, after the eight attribute entries.
        addItem(sectionOneItemList, product, "productDetail", context.getString(R.string.graphic_details), product.productDetail);

        //////////////////////////// ✿ section two ✿ ////////////////////////////

        CopyProductSection sectionTwo = new CopyProductSection();
        sectionTwo.itemType = 0;
        sectionTwo.title = context.getString(R.string.sale_info);
        copySettingGroups.add(sectionTwo);

        CopyProductSection sectionTwoChild = new CopyProductSection();
        sectionTwoChild.itemType = 1;
        List<CopySettingItem> sectionTwoItems = new ArrayList<>();
        sectionTwoChild.children = sectionTwoItems;
        copySettingGroups.add(sectionTwoChild);


        addItem(sectionTwoItems, product, "productSpec", context.getString(R.string.specification), product.productSpec);
        addItem(sectionTwoItems, product, "productUnit", context.getString(R.string.unit), product.productUnit);
        addItem(sectionTwoItems, product, "auxiliaryUnit", context.getString(R.string.auxiliary_unit), product.auxiliaryUnit);
        // Only the cost entry gets a hint, taken from R.string.product_cost; every other item
        // receives "" through addItem.
        addItemWithDesc(sectionTwoItems, product, "productCost", context.getString(R.string.cost), context.getString(R.string.product_cost), product.productCost);

        // Order is fixed: basic-info header, basic-info items, sale-info header, sale-info items.
        return copySettingGroups;
    }

    /**
     * Shortcut for items without a hint; it delegates with an empty description.
     */
    public static void addItem(List<CopySettingItem> list, CpProductSettingEntity product, String key, String title, int enabled) {
        addItemWithDesc(list, product, key, title, "", enabled);
    }

    // a setting value of 2 means the field is not offered, so no item is added for it
    public static void addItemWithDesc(List<CopySettingItem> list, CpProductSettingEntity product, String key, String title, String desc, int enabled) {
        CopySettingItem item;
        if (enabled != 2) {
            item = new CopySettingItem();
            item.key = key;
            item.enabled = enabled;
            item.title = title;
            item.hint = desc;
            // Every item built in one createItems call points at the same entity instance.
            item.setting = product;
            list.add(item);
        }
    }

    /**
     * Returns null for header rows, because only child rows have children assigned.
     */
    public List<CopySettingItem> getChildren() {
        return children;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
