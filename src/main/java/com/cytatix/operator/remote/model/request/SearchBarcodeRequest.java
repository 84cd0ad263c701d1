/*
 * Looks up a barcode within a cart, customer or supplier of one company.
 */
package com.cytatix.operator.remote.model.request;

public class SearchBarcodeRequest {

    public String barcode;

    public long cartId;

    public long corpId;

    public long customerId;

    public long supplierId;
}
