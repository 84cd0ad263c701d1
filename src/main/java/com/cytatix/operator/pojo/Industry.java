/*
 * Holds an industry id, level, level sequence and its names in three languages.
 */
package com.cytatix.operator.pojo;

public class Industry {
    public long industryId;
    public int industryLevel;
    public long industryLevelSequence;
    public String industryNameZhCn; //简体中文
    public String industryNameZhTw; //繁体中文
    public String industryNameEnUs; //英语
}
