/*
 * Extra data for product copying: copy statistics, a sync status flag and customer price and tag
 * data.
 */
package com.cytatix.operator.remote.model.response;

import com.cytatix.operator.pojo.CustomerPriceAndTagEntity;

public class CopyProductExt {

  public ProductStats fastStats;
  public boolean syncProductStatus;
  public CustomerPriceAndTagEntity customerPriceAndTagEntity;

  /**
   * Counts of products not copied, copied unchanged, and copied then modified.
   */
  public static class ProductStats {

    public int notCp;
    public int alreadyCpNotModify;
    public int alreadyCpAndModify;

  }

}
