/*
 * Dagger members injector for SpecificationTemplateListActivity. injectMembers gets a
 * CorporationManager from its provider, and the static injectSpecRepository assigns it to the
 * activity's specRepository field, which the activity uses to reload a spec before editing.
 */
package com.cytatix.operator.biz.print.template;

import com.cytatix.operator.data.CorporationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpecificationTemplateListActivity_MembersInjector implements MembersInjector<SpecificationTemplateListActivity> {
    private final Provider<CorporationManager> specRepositoryProvider;

    public SpecificationTemplateListActivity_MembersInjector(Provider<CorporationManager> specRepositoryProvider) {
        this.specRepositoryProvider = specRepositoryProvider;
    }

    @Override
    public void injectMembers(SpecificationTemplateListActivity instance) {
        injectSpecRepository(instance, specRepositoryProvider.get());
    }

    public static void injectSpecRepository(SpecificationTemplateListActivity instance, CorporationManager specRepository) {
        instance.specRepository = specRepository;
    }
}
