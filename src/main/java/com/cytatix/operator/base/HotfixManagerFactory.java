/*
 * Lazily created singleton factory using the holder class idiom. Each get() or newInstance() call
 * still constructs a new HotfixManager.
 */
package com.cytatix.operator.base;

import javax.inject.Provider;

public final class HotfixManagerFactory implements Provider<HotfixManager> {
  public static HotfixManagerFactory getInstance() {
    return SingletonHolder.INSTANCE;
  }

  @Override
  public HotfixManager get() {
    return newInstance();
  }

  public static HotfixManager newInstance() {
    return new HotfixManager();
  }

  private static final class SingletonHolder {
    private static final HotfixManagerFactory INSTANCE = new HotfixManagerFactory();
  }
}
