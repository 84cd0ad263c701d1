/*
 * Carries a token string together with the corp and staff ids it belongs to.
 */
package com.cytatix.operator.pojo;

public class KPMiniToken {

    public String token;
    public long corpId;
    public long staffId;

}
