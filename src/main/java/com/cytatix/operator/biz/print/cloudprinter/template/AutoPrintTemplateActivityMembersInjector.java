/*
 * Dagger members injector that sets the presenter on an AutoPrintTemplateActivity; injectMembers
 * takes a value from the provider and passes it to the static setter, which can also be called
 * directly.
 */
package com.cytatix.operator.biz.print.cloudprinter.template;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AutoPrintTemplateActivityMembersInjector implements MembersInjector<AutoPrintTemplateActivity> {
    private final Provider<CloudOrderTemplatePresenter> presenterProvider;

    public AutoPrintTemplateActivityMembersInjector(Provider<CloudOrderTemplatePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(AutoPrintTemplateActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(AutoPrintTemplateActivity instance, CloudOrderTemplatePresenter presenter){
        // Writes the field directly, so it has to be non-private and reachable from this package.
        instance.autoPrintTemplatePresenter = presenter;
    }
}
