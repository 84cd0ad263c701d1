/*
 * Result of checking whether a task can be created, sorting the flagged products into five lists
 * by reason.
 */
package com.cytatix.operator.remote.model.response;

import java.util.ArrayList;
import java.util.List;


public class CheckCreateTaskRes {

  /**
   * The lists start empty instead of null, so an object that never has them filled can still be
   * iterated without a null check.
   */
  public List<DetailBean> outOfStockDetails = new ArrayList<>();

  public List<DetailBean> unitDifferenceDetails = new ArrayList<>();

  public List<DetailBean> batchManageCloseDetails = new ArrayList<>();

  public List<DetailBean> auxiliaryCloseDetails = new ArrayList<>();

  public List<DetailBean> overRemainStockDetails = new ArrayList<>();

  /**
   * Identifies one flagged product by stock-order product id, product id and name.
   */
  public static class DetailBean {

    public long stockOrderProductId;

    public long productId;

    public String productName;
  }
}
