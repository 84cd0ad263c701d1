/*
 * Outcome of one validation: a pass or fail flag plus a message.
 */
package com.cytatix.operator.pojo;

public class ValidateResult {
    public boolean result;

    public String msg;
}
