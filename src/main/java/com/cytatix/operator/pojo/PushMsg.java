/*
 * Push message carrying a timestamp t, a raw payload map and a type; compareTo orders by ascending
 * t, so a sort puts the smallest t first.
 */
package com.cytatix.operator.pojo;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * 推送消息
 */
public class PushMsg implements Comparable<PushMsg> {
    public long t;
    public Map data;
    public int type;

    @Override
    public int compareTo(@NonNull PushMsg msg) {
        return Long.compare(t, msg.t);
    }
}
