package com.cytatix.operator.base;

import javax.inject.Provider;

/**
 * No-argument construction; the fields are filled in afterwards by its members injector.
 */
public final class HotfixManager_Factory implements Provider<HotfixManager> {
  @Override
  public HotfixManager get() {
    return newInstance();
  }

  public static HotfixManager_Factory create() {
    return new HotfixManager_Factory();
  }

  public static HotfixManager newInstance() {
    return new HotfixManager();
  }
}
