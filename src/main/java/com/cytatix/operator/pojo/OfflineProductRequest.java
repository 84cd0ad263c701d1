/*
 * Filter and sort options for a product query. The boxed fields can stay null, unlike the
 * primitives, and the two lists start empty rather than null.
 */
package com.cytatix.operator.pojo;

import java.util.ArrayList;
import java.util.List;

public class OfflineProductRequest {

  public long categoryId;
  public String searchContent;
  public String sortKey;
  public int sortType;
  public List<String> productBrand = new ArrayList<>();
  public List<String> productManufacturer = new ArrayList<>();
  public Double minPrice;
  public Double maxPrice;
  public Boolean filterRecommend;
  public Integer batchStatus;
  public Boolean syncStatus;
  public Integer cloudStates;
  public int priceIndex;
}
