package com.cytatix.operator.biz.print.template;

import com.cytatix.operator.data.CorporationManager;

import dagger.MembersInjector;

public final class SpecificationTemplateListActivity_MembersInjector implements MembersInjector<SpecificationTemplateListActivity> {
    /**
     * Fills specRepository, which editSpec uses to load a spec before editing.
     */
    public static void injectSpecRepository(SpecificationTemplateListActivity instance, CorporationManager specRepository) {
        instance.specRepository = specRepository;
    }
}
