/*
 * Copy-setting model whose integer setting fields can be assigned by name. setValueByKey compares
 * the key, ignoring case, against a fixed list of field names and writes the value into the
 * matching field. A setting field added to the model needs its own branch here, or values sent
 * under its key are dropped.
 */
package com.cytatix.operator.remote.model.response;

import com.cytatix.operator.remote.model.SetCopySettingModel;

public class CpProductSettingEntity
        extends SetCopySettingModel {

    /**
     * Walks the if-else chain in order and sets at most one field. For example, the key
     * "PRODUCTNAME" matches "productName" through equalsIgnoreCase, so productName becomes the
     * value. A key with no match changes nothing and raises no error.
     */
    public void setValueByKey(String key, int value) {
        // Calling equalsIgnoreCase on the literal means a null key just returns false at each
        // branch instead of throwing.
        if ("auxiliaryUnit".equalsIgnoreCase(key)) {
            auxiliaryUnit = value;
        } else if ("barcodes".equalsIgnoreCase(key)) {
            barcodes = value;
        } else if ("brand".equalsIgnoreCase(key)) {
            brand = value;
        } else if ("corpId".equalsIgnoreCase(key)) {
            corpId = value;
        } else if ("exp".equalsIgnoreCase(key)) {
            exp = value;
        } else if ("oem".equalsIgnoreCase(key)) {
            oem = value;
        } else if ("productAttr1".equalsIgnoreCase(key)) {
            productAttr1 = value;
        } else if ("productAttr2".equalsIgnoreCase(key)) {
            productAttr2 = value;
        } else if ("productAttr3".equalsIgnoreCase(key)) {
            productAttr3 = value;
        } else if ("productAttr4".equalsIgnoreCase(key)) {
            productAttr4 = value;
        } else if ("productAttr5".equalsIgnoreCase(key)) {
            productAttr5 = value;
        } else if ("productAttr6".equalsIgnoreCase(key)) {
            productAttr6 = value;
        } else if ("productAttr7".equalsIgnoreCase(key)) {
            productAttr7 = value;
        } else if ("productAttr8".equalsIgnoreCase(key)) {
            productAttr8 = value;
        } else if ("productCost".equalsIgnoreCase(key)) {
            productCost = value;
        } else if ("productDetail".equalsIgnoreCase(key)) {
            productDetail = value;
        } else if ("productImg".equalsIgnoreCase(key)) {
            productImg = value;
        } else if ("productName".equalsIgnoreCase(key)) {
            productName = value;
        } else if ("productNo".equalsIgnoreCase(key)) {
            productNo = value;
        } else if ("productSpec".equalsIgnoreCase(key)) {
            productSpec = value;
        } else if ("productUnit".equalsIgnoreCase(key)) {
            productUnit = value;
        } else if ("volume".equalsIgnoreCase(key)) {
            volume = value;
        } else if ("weight".equalsIgnoreCase(key)) {
            weight = value;
        }
    }
}
