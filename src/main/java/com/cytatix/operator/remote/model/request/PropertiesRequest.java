/*
 * Asks for the values of the given property keys for one company.
 */
package com.cytatix.operator.remote.model.request;

import java.util.List;

public class PropertiesRequest {
  public long corpId;
  public List<String> keys;
}
