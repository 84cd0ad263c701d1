/*
 * Provider that builds a new TransferShoppingCartPageRequest on every get call, while the factory
 * itself is one shared instance returned by create.
 */
package com.cytatix.operator.remote.model.request;

import javax.inject.Provider;

public final class TransferShoppingCartPageRequest_Factory implements Provider<TransferShoppingCartPageRequest> {

  public static TransferShoppingCartPageRequest_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TransferShoppingCartPageRequest newInstance() {
    return new TransferShoppingCartPageRequest();
  }

  @Override
  public TransferShoppingCartPageRequest get() {
    return newInstance();
  }

  /**
   * The holder class delays building the shared factory until create first touches INSTANCE; the
   * JVM runs the class initializer once.
   */
  private static final class InstanceHolder {
    private static final TransferShoppingCartPageRequest_Factory INSTANCE = new TransferShoppingCartPageRequest_Factory();
  }
}
