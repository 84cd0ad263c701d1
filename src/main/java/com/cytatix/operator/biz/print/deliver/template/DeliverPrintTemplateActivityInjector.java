/*
 * Fills both @Inject fields of DeliverPrintTemplateActivity from two Dagger providers.
 * injectMembers asks each provider once per call and passes the result to the matching public
 * static setter. The setters can also be called on their own, with values from somewhere else.
 */
package com.cytatix.operator.biz.print.deliver.template;

import com.cytatix.operator.data.PrintManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * 注入Presenter、PrintManager.
 */
public final class DeliverPrintTemplateActivityInjector implements MembersInjector<DeliverPrintTemplateActivity> {
    private final Provider<DeliverPrintTemplatePresenterImpl> presenterProvider;
    private final Provider<PrintManager> printManagerProvider;

    public DeliverPrintTemplateActivityInjector(Provider<DeliverPrintTemplatePresenterImpl> presenterProvider,
                                                Provider<PrintManager> printManagerProvider) {
        this.presenterProvider = presenterProvider;
        this.printManagerProvider = printManagerProvider;
    }

    @Override
    public void injectMembers(DeliverPrintTemplateActivity instance) {
        // Both fields must be set before the activity uses them. createPresenter returns the
        // presenter field, and showTemplates and onItemClick read printManager. A null value here
        // would surface in those methods, not in this one.
        injectPresenter(instance, presenterProvider.get());
        injectPrintManager(instance, printManagerProvider.get());
    }

    public static void injectPresenter(DeliverPrintTemplateActivity instance, DeliverPrintTemplatePresenterImpl presenter) {
        instance.deliverPrintTemplatePresenter = presenter;
    }

    public static void injectPrintManager(DeliverPrintTemplateActivity instance, PrintManager printManager) {
        instance.printManager = printManager;
    }
}
