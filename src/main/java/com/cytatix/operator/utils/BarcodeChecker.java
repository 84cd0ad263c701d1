/*
 * Checks a scanned barcode value against the barcodes already attached to SKUs or to product
 * units, and shows a toast when the value is already taken. addBarcode appends a new barcode to
 * one unit only after the unit check passes. Both checks answer true when the value is free, so
 * callers read true as clearance to add.
 */
package com.cytatix.operator.utils;

import com.cytatix.operator.pojo.Barcode;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.branovo.operator.R;

import java.util.List;

public class BarcodeChecker {
    // 校验SKU中是否有重复条形码，没有重复时返回true
    public static boolean hasDuplicateSkuBarcode(List<ProductSkuModel> skuModels, String barcodeValue) {
        boolean isExist = skuModels.stream().anyMatch(sku -> sku.skuBarcodes.stream().anyMatch(barcode -> barcodeValue.equals(barcode.barcodeValue)));
        if (isExist) {
            ToastUtils.showShortToastRes(R.string.already_existed_barcode);
        }
        return !isExist;
    }

    // 校验单位中是否有重复条形码，没有重复时返回true
    public static boolean hasDuplicateUnitBarcode(List<Product.Unit> unitList, String barcodeValue) {
        boolean isExist = unitList.stream().anyMatch(unit -> unit.barcodeList.stream().anyMatch(barcode -> barcodeValue.equals(barcode.barcodeValue)));
        if (isExist) {
            ToastUtils.showShortToastRes(R.string.already_existed_barcode);
        }
        return !isExist;
    }

    // 添加条形码
    public static boolean addBarcode(int currentUnitIndex, List<Product.Unit> unitList, String barcodeValue) {
        // A false result has already shown the toast, so this returns without touching the list.
        if (!hasDuplicateUnitBarcode(unitList, barcodeValue)) {
            return false;
        }
        Barcode barcode = new Barcode();
        barcode.unitIndex = currentUnitIndex;
        barcode.barcodeValue = barcodeValue;
        barcode.barcodeType = 0;
        // currentUnitIndex must be a valid index into unitList. The barcode records that same
        // index and joins that unit's list.
        unitList.get(currentUnitIndex).barcodeList.add(barcode);
        return true;
    }

}
