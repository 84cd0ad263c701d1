/*
 * Provider for ModuleChecker held as a lazily created singleton; get() returns a new ModuleChecker
 * each time rather than a shared one.
 */
package com.cytatix.operator.utils;

import javax.inject.Provider;

public final class ModuleCheckerProvider implements Provider<ModuleChecker> {
    private static final class SingletonHolder {
        /**
         * Created when getInstance first loads the holder class, which the JVM does once and
         * thread-safely.
         */
        private static final ModuleCheckerProvider INSTANCE = new ModuleCheckerProvider();
    }

    public static ModuleCheckerProvider getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static ModuleChecker createModuleChecker() {
        return new ModuleChecker();
    }

    @Override
    public ModuleChecker get() {
        return createModuleChecker();
    }
}
