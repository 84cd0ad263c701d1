/*
 * Plain string key and value pair; it shares its simple name with java.util.Properties, so imports
 * must pick the right one.
 */
package com.cytatix.operator.remote.model.response;


public class Properties {


    public String key;
    public String value;
}
