/*
 * Result of updating a transfer order product, returning the product entity and the transfer cart
 * entity.
 */
package com.cytatix.operator.remote.model.response;

import com.cytatix.operator.pojo.TransferCart;
import com.cytatix.operator.pojo.TransferOrderProduct;


public class UpdateTransferOrderProductResp {

    public TransferOrderProduct transferOrderProductEntity;
    public TransferCart transferOrderCartEntity;
}
