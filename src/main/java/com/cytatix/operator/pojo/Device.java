/*
 * Plain device record with ids, OS, model, name, platform code and modification time.
 */
package com.cytatix.operator.pojo;

public class Device {
    public int id;
    public String imei;
    public String os;
    public String model;
    public String name;
    public String uuid;
    public long modifyTime;
    public int platform;
}
