/*
 * Dagger members injector for PreviewTemplateNewActivity that, on each injectMembers call, fetches
 * a PrintManager and a SessionManager from their providers and assigns them through two static
 * setters.
 */
package com.cytatix.operator.biz.print.template;

import com.cytatix.operator.data.PrintManager;
import com.cytatix.operator.data.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreviewTemplateNewActivity_MembersInjector implements MembersInjector<PreviewTemplateNewActivity> {
    private final Provider<PrintManager> apiServiceProvider;
    private final Provider<SessionManager> sessionManagerProvider;

    public PreviewTemplateNewActivity_MembersInjector(Provider<PrintManager> apiServiceProvider, Provider<SessionManager> sessionManagerProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    @Override
    public void injectMembers(PreviewTemplateNewActivity instance) {
        // The PrintManager goes into the apiService field and the SessionManager into
        // sessionManager. The setters do no null checks, so whatever the providers return is
        // stored as is.
        injectTemplateRepository(instance, apiServiceProvider.get());
        injectSettingRepository(instance, sessionManagerProvider.get());
    }

    public static void injectTemplateRepository(PreviewTemplateNewActivity instance, PrintManager apiService) {
        instance.apiService = apiService;
    }

    public static void injectSettingRepository(PreviewTemplateNewActivity instance, SessionManager sessionManager) {
        instance.sessionManager = sessionManager;
    }
}
