/*
 * Dagger members injector that fills two fields of FinancePreviewTemplateActivity. Each
 * injectMembers call takes one FinanceManager and one PrintManager from their providers and passes
 * each to a static setter that writes the activity field directly. The static setters can also be
 * called on their own, without the providers.
 */
package com.cytatix.operator.biz.print.template;

import com.cytatix.operator.data.FinanceManager;
import com.cytatix.operator.data.PrintManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FinancePreviewTemplateActivity_MembersInjector implements MembersInjector<FinancePreviewTemplateActivity> {
    private final Provider<FinanceManager> financeFlowServiceProvider;
    private final Provider<PrintManager> printTemplateRepositoryProvider;

    public FinancePreviewTemplateActivity_MembersInjector(Provider<FinanceManager> financeFlowServiceProvider, Provider<PrintManager> printTemplateRepositoryProvider) {
        this.financeFlowServiceProvider = financeFlowServiceProvider;
        this.printTemplateRepositoryProvider = printTemplateRepositoryProvider;
    }

    @Override
    public void injectMembers(FinancePreviewTemplateActivity instance) {
        injectFinanceRepository(instance, financeFlowServiceProvider.get());
        injectTemplateRepository(instance, printTemplateRepositoryProvider.get());
    }

    /**
     * The field is written from this class, so it must stay non-private and the injector must stay
     * in the activity's package. Otherwise this assignment does not compile.
     */
    public static void injectFinanceRepository(FinancePreviewTemplateActivity instance, FinanceManager financeFlowService) {
        instance.financeFlowService = financeFlowService;
    }

    public static void injectTemplateRepository(FinancePreviewTemplateActivity instance, PrintManager printTemplateRepository) {
        instance.printTemplateRepository = printTemplateRepository;
    }
}
