/*
 * Paging request for transfer shopping carts that adds sort, staff, cart and source-warehouse
 * filters to the fields of PageRequest.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

import javax.inject.Inject;


public class TransferShoppingCartPageRequest extends PageRequest {
  public String sortKey;
  public int sortDirection;
  public String staffIdName;
  public long cartId;
  public long staffId;
  public long fromWarehouseId;

  /**
   * The package-private injectable constructor lets the generated factory in this package create
   * instances.
   */
  @Inject
  TransferShoppingCartPageRequest() {
  }
}
