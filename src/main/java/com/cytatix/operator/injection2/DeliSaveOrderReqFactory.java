/*
 * Dagger Provider that builds a DeliSaveOrderReq on each get() by taking the current
 * SessionManager from its provider and passing it to RequestModule.provideDeliSaveOrderReq. The
 * static create and provideDeliSaveOrderReq methods let callers build the factory or the request
 * without holding an instance.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.remote.model.request.DeliSaveOrderReq;

import javax.inject.Provider;

public final class DeliSaveOrderReqFactory implements Provider<DeliSaveOrderReq> {
    private final RequestModule module;

    private final Provider<SessionManager> sessionManagerProvider;

    public DeliSaveOrderReqFactory(RequestModule module, Provider<SessionManager> sessionManagerProvider) {
        this.module = module;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    @Override
    public DeliSaveOrderReq get() {
        // The SessionManager is fetched on every get(), not at construction, so each request reads
        // whatever the provider yields at that moment.
        return provideDeliSaveOrderReq(module, sessionManagerProvider.get());
    }

    public static DeliSaveOrderReqFactory create(RequestModule module,
                                                 Provider<SessionManager> sessionManagerProvider) {
        return new DeliSaveOrderReqFactory(module, sessionManagerProvider);
    }

    /**
     * Static so generated code can call it without a factory; the result goes through
     * dagger.internal.Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static DeliSaveOrderReq provideDeliSaveOrderReq(RequestModule instance,
                                                           SessionManager sessionManager) {
        DeliSaveOrderReq req = instance.provideDeliSaveOrderReq(sessionManager);
        dagger.internal.Preconditions.checkNotNullFromProvides(req);
        return req;
    }
}
