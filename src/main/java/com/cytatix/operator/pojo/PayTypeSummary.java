/*
 * One payment type's total: summaryAmount is the amount summed under payTypeId.
 */
package com.cytatix.operator.pojo;

public class PayTypeSummary {
    /**
     * payTypeId : 1120736
     * payTypeName : 其它
     * summaryAmount : 872.4
     */

    public long payTypeId;
    public String payTypeName;
    public double summaryAmount;
}
