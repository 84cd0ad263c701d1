/*
 * Data holder for one staff member's printer setting in a corp: device uuid, name and destination,
 * connection and media options, and template ids for stock, sale and requisition printing.
 */
package com.cytatix.operator.pojo;

public class Kp6PrintSetting {
    public long staffId;
    public long corpId;
    public String uuid;
    public String name;
    public String dest;
    public int type;
    public int mode;
    public int speed;
    public int port;
    public int printMediaSize;
    public int printCodeStyle;
    public long stockTemplateId;
    public long saleTemplateId;
    public long requisitionTemplateId;
    public long createTime;
}
