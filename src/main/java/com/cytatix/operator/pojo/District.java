/*
 * Maps a district id and name to its parent city id.
 */
package com.cytatix.operator.pojo;

public class District {
    public long districtId;
    public String districtName;
    public long cityId;
}
