package com.cytatix.operator.injection2;

import com.cytatix.operator.pojo.PayType;

import javax.inject.Provider;

/**
 * Each get() calls the module's providePayType again. The result is passed to dagger.internal.Preconditions.checkNotNullFromProvides
 * before it is returned.
 */
public final class PayTypeFactory implements Provider<PayType> {
  private final RequestModule module;

  public PayTypeFactory(RequestModule module) {
    this.module = module;
  }

  public static PayTypeFactory create(RequestModule module) {
    return new PayTypeFactory(module);
  }

  public static PayType providePayType(RequestModule instance) {
    PayType type = instance.providePayType();
    dagger.internal.Preconditions.checkNotNullFromProvides(type);
    return type;
  }

  @Override
  public PayType get() {
    return providePayType(module);
  }
}
