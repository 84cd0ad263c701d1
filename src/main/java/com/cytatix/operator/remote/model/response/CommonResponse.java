/*
 * Generic response with result, message, type, count and id; type holds a TypeModel code, 1 or 2.
 */
package com.cytatix.operator.remote.model.response;


public class CommonResponse {

  public boolean result;

  public String msg;

  public int type;

  public int count;

  public long id;

  public interface TypeModel {

    int CHOICE_MODEL = 1;

    int READ_ONLY = 2;
  }
}
