/*
 * Describes a requested service purchase: its ServiceType code, a template id, a live flag and a
 * port limit for renewals.
 */
package com.cytatix.operator.pojo;

public class ServiceFee {

    public int type;
    public int liveFlag;
    public long templateId;
    public int renewMaxPortNum;

    public interface ServiceType {
        int PORT_RENEW = 1;
        int CLOUD_RENEW = 2;
        int BUY_PORT = 3;
        int OPEN_OFFICIAL = 4;
        int UPGRADE_SYNTHESIZE = 5;
        int BUY_PC = 6;
        int LIVE = 7;
    }
}
