/*
 * Pairs a product and warehouse name with a list of spec elements.
 */
package com.cytatix.operator.pojo;

import java.util.List;

public class DvyProductBatchWarehouse {
    public String productName;
    public String warehouseName;
    public List<SpecialElement> elements;


    /**
     * Inner, not static: constructing one directly needs an enclosing instance.
     */
    public class SpecialElement {
        public long specId;
        public String specName;
        public long elementId;
        public String elementName;

    }
}
