/*
 * Dagger members injector for PrintTemplateListActivity that takes a CorporationManager from its
 * provider and stores it in the activity's settingRepository field through the static
 * injectSpecRepository.
 */
package com.cytatix.operator.biz.print.template;

import com.cytatix.operator.data.CorporationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrintTemplateListActivity_MembersInjector implements MembersInjector<PrintTemplateListActivity> {
    private final Provider<CorporationManager> settingRepositoryProvider;

    public PrintTemplateListActivity_MembersInjector(Provider<CorporationManager> settingRepositoryProvider) {
        this.settingRepositoryProvider = settingRepositoryProvider;
    }

    @Override
    public void injectMembers(PrintTemplateListActivity instance) {
        // The provider is queried on every injectMembers call, so its binding scope decides
        // whether several activities share one manager.
        injectSpecRepository(instance, settingRepositoryProvider.get());
    }

    public static void injectSpecRepository(PrintTemplateListActivity instance, CorporationManager settingRepository) {
        instance.settingRepository = settingRepository;
    }
}
