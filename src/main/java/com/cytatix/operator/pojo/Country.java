/*
 * Plain data holder pairing a numeric country id with one display name.
 */
package com.cytatix.operator.pojo;

public class Country {

    public long countryId;
    public String countryName;
}
