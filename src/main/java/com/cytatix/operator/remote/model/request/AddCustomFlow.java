/*
 * Request body for adding a custom money flow: amount, payer, receiver, pay type, handler, store
 * and an image uri. Payer and receiver ids are boxed Longs and may be null.
 */
package com.cytatix.operator.remote.model.request;

public class AddCustomFlow {
    public long corpId;
    public int type;
    public double amount;
    public Long payerId;
    public String payer;
    public Long receiverId;
    public String receiver;
    public long payTypeId;
    public String payTypeName;
    public long followId;
    public String followName;
    public String remark;
    public int flowType;
    public long createTime;
    public long storeId;
    public String storeName;
    public String imageUri;
}
