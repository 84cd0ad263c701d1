/*
 * Adds categories under one parent category; each SubsBean pairs a name with its level.
 */
package com.cytatix.operator.remote.model.request;

import java.util.ArrayList;
import java.util.List;

public class RecursiveAddCategoryRequest {

  public long corpId;
  public long parentId;
  public List<SubsBean> subs = new ArrayList<>();
  public long version;

  public static class SubsBean {
    public String categoryName;
    public int categoryLevel;

    /**
     * The arguments come level first and name second, the reverse of the field order.
     */
    public SubsBean(int categoryLevel, String categoryName) {
      this.categoryName = categoryName;
      this.categoryLevel = categoryLevel;
    }
  }
}
