/*
 * Stand-in for the jxccp customer-service IM SDK (not served; a vendor SDK for a hosted service):
 * who the customer of a service session is.
 */
package com.jxccp.im.chat.common.entity;

public class JXCustomerConfig {

    private String cid;

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getCid() {
        return cid;
    }
}
