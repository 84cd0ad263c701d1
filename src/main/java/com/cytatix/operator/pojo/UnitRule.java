/*
 * Pairs a quantity unit name and a price unit name under one rule id.
 */
package com.cytatix.operator.pojo;

public class UnitRule {
    public String quantityUnitName;
    public String priceUnitName;
    public long ruleId;
}
