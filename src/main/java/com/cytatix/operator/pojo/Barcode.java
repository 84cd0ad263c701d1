/*
 * Holds one barcode of a product with its unit index, id, text value and a BarcodeType code, and
 * prints all four in toString.
 */
package com.cytatix.operator.pojo;

/**
 * 条码（多规格货品的条码，三个规格，三个条码）
 */


public class Barcode {

    public int unitIndex;
    public long barcodeId;
    public String barcodeValue;
    public int barcodeType;

    /**
     * 条码类型
     */
    public interface BarcodeType {
        //用户条码
        int PRODUCT_CODE_USER = 0;
        //系统条码
        int PRODUCT_CODE_SYS = 1;
        //套码-用户输入
        int SKU_CODE_USER = 2;
        //套码-未输入
        int SKU_CODE_SYS = 3;
    }

    /**
     * A null barcodeValue prints as 'null' inside the single quotes.
     */
    @Override
    public String toString() {
        return "Barcode{" +
                "unitIndex=" + unitIndex +
                ", barcodeId=" + barcodeId +
                ", barcodeValue='" + barcodeValue + '\'' +
                ", barcodeType=" + barcodeType +
                '}';
    }
}
