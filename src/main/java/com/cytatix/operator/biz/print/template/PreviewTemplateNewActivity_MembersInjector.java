package com.cytatix.operator.biz.print.template;

import com.cytatix.operator.data.PrintManager;
import com.cytatix.operator.data.SessionManager;

import dagger.MembersInjector;

/**
 * Writes the injected PrintManager into apiService and the SessionManager into sessionManager.
 */
public final class PreviewTemplateNewActivity_MembersInjector implements MembersInjector<PreviewTemplateNewActivity> {
    public static void injectTemplateRepository(PreviewTemplateNewActivity instance, PrintManager apiService) {
        instance.apiService = apiService;
    }

    public static void injectSettingRepository(PreviewTemplateNewActivity instance, SessionManager sessionManager) {
        instance.sessionManager = sessionManager;
    }
}
