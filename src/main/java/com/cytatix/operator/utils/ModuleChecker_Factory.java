package com.cytatix.operator.utils;

import javax.inject.Provider;

/**
 * No-argument construction; the fields are filled in afterwards by its members injector.
 */
public final class ModuleChecker_Factory implements Provider<ModuleChecker> {
  @Override
  public ModuleChecker get() {
    return newInstance();
  }

  public static ModuleChecker_Factory create() {
    return new ModuleChecker_Factory();
  }

  public static ModuleChecker newInstance() {
    return new ModuleChecker();
  }
}
