package com.cytatix.operator.biz.print.template;

import com.cytatix.operator.data.CorporationManager;

import dagger.MembersInjector;

public final class PrintTemplateListActivity_MembersInjector implements MembersInjector<PrintTemplateListActivity> {
    /**
     * Writes the injected CorporationManager into the activity's settingRepository field.
     */
    public static void injectSpecRepository(PrintTemplateListActivity instance, CorporationManager settingRepository) {
        instance.settingRepository = settingRepository;
    }
}
