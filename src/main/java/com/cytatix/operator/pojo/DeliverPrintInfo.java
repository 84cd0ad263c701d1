/*
 * Wraps a list of strings; the constructor keeps the passed list reference, not a copy.
 */
package com.cytatix.operator.pojo;

import java.util.List;

public class DeliverPrintInfo {
    public List<String> info;

    public DeliverPrintInfo(List<String> info) {
        this.info = info;
    }
}
