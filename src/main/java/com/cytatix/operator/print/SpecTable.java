/*
 * Holds a data list and two lists of spec values, keeping the references that the constructor was
 * given.
 */
package com.cytatix.operator.print;

import java.util.List;

public class SpecTable {

    List<String> data;

    List<String> spec1Values;
    List<String> spec2Values;

    public SpecTable(List<String> data, List<String> spec1Values, List<String> spec2Values) {
        this.data = data;
        this.spec1Values = spec1Values;
        this.spec2Values = spec2Values;
    }
}
