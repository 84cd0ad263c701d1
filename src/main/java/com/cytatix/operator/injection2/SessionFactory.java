package com.cytatix.operator.injection2;

import com.cytatix.operator.data.SessionManager;

import javax.inject.Provider;

/**
 * Provider that asks AppModule for the SessionManager on every get(); this class keeps no instance
 * of its own.
 */
public final class SessionFactory implements Provider<SessionManager> {
    private final AppModule module;

    public SessionFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public SessionManager get() {
        return provideSession(module);
    }

    public static SessionFactory create(AppModule module) {
        return new SessionFactory(module);
    }

    /**
     * Static so generated code can call it without a factory; the result goes through
     * dagger.internal.Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static SessionManager provideSession(AppModule instance) {
        SessionManager sessionManager = instance.providePrinterManager();
        dagger.internal.Preconditions.checkNotNullFromProvides(sessionManager);
        return sessionManager;
    }
}
