/*
 * Result of a bind call: status, staff, corporation and account ids, expiry and server times,
 * staffPassword and bigToken.
 */
package com.cytatix.operator.remote.model.response;


public class BindResp {

    public int status;
    public long staffId;
    public long corpId;
    public long accountId;
    public long expireTime;
    public long serverTime;
    public String staffPassword;
    public String bigToken;
}
