/*
 * Paged customer query with region, handler and quote filters, a sort key and direction, and flags
 * for showing tourists and adding statistics.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

public class CustomerPageRequest extends PageRequest {

    /**
     * Six sort-field name strings, from createTime to orderNum.
     */
    public interface SortKey {
        String CREATE_TIME = "createTime";
        String CUSTOMER_BALANCE = "customerBalance";
        String SALE_AMOUNT = "saleAmount";
        String LAST_SALE_TIME = "lastSaleTime";
        String TOTAL_SALE_DEBT = "totalSaleDebt";
        String ORDER_NUM = "orderNum";
    }

    public int addressFlag;
    /**
     * The region, handler and quote filters default to -1 rather than 0. The sort direction
     * defaults to DESC and tourists are shown by default.
     */
    public int provinceId = -1;
    public int cityId = -1;
    public int districtId = -1;
    public int countryId = -1;
    public long handlerStaffId = -1;
    public long quoteId = -1;
    public String sortKey;
    public String sortDirection = "DESC";
    public boolean showTourist = true;
    public boolean customerStatistics = false; //是否需要统计信息：是否有欠款
}
