/*
 * Supplies BindPresenterImpl instances through a Provider by calling its no-argument constructor
 * from get and newInstance.
 */
package com.cytatix.operator.biz.print.cloudprinter.bind;

import javax.inject.Provider;

public final class BindPresenterImplFactory implements Provider {
  @Override
  public BindPresenterImpl get() {
    return newInstance();
  }

  public static BindPresenterImpl newInstance() {
    return new BindPresenterImpl();
  }
}
