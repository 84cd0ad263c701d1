/*
 * Data-only app source entry; customerConfig is typed Object, so its shape depends on whoever
 * fills it.
 */
package com.cytatix.operator.pojo;

/**
 * 嘉信多来源接入Bean
 */

public class AppJiaXinInfo {

    public String id;
    public String appName;
    public String appChannel;
    public String appKey;
    public Object customerConfig;
    public String source;
}
