/*
 * Request body for updating a finance record; the boxed staffId and payTypeId may be null, while
 * corpId defaults to zero.
 */
package com.cytatix.operator.remote.model.request;

public class UpdateFinanceReq{



    public String financeId;
    public String imageUri;
    public Long staffId;
    public Long payTypeId;
    public long corpId;
    public String remark;
    public String payTypeName;
    public String staffName;
}
