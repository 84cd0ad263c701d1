/*
 * totalQty is a double, and details starts empty rather than null.
 */
package com.cytatix.operator.pojo;

import java.util.ArrayList;
import java.util.List;

/**
 * 组合商品的时候.子商品列表.
 */
public class ComboProductData {
    public double totalQty;
    public List<SubProduct> details = new ArrayList<>();
}
