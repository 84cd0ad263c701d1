/*
 * Dagger members injector for FinanceTemplateListActivity: injectMembers takes one PrintManager
 * from the provider, and the static injectTemplateRepository writes it into the activity's
 * presenter field, which must therefore be visible within this package.
 */
package com.cytatix.operator.biz.print.template;

import com.cytatix.operator.data.PrintManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FinanceTemplateListActivity_MembersInjector implements MembersInjector<FinanceTemplateListActivity> {
    private final Provider<PrintManager> presenterProvider;

    public FinanceTemplateListActivity_MembersInjector(Provider<PrintManager> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(FinanceTemplateListActivity instance) {
        injectTemplateRepository(instance, presenterProvider.get());
    }

    public static void injectTemplateRepository(FinanceTemplateListActivity instance, PrintManager presenter) {
        instance.presenter = presenter;
    }
}
