/*
 * Industry image entry with a numeric key, a data string and a name.
 */
package com.cytatix.operator.remote.model.response;


public class IndustryImage {

  public long key;

  public String data;

  public String name;
}
