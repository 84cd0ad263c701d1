package com.cytatix.operator.biz.print.template;

import com.cytatix.operator.data.FinanceManager;
import com.cytatix.operator.data.PrintManager;

import dagger.MembersInjector;

/**
 * Each setter writes one injected dependency into the activity field named in its body, not the
 * name in the method.
 */
public final class FinancePreviewTemplateActivity_MembersInjector implements MembersInjector<FinancePreviewTemplateActivity> {
    public static void injectFinanceRepository(FinancePreviewTemplateActivity instance, FinanceManager financeFlowService) {
        instance.financeFlowService = financeFlowService;
    }

    public static void injectTemplateRepository(FinancePreviewTemplateActivity instance, PrintManager printTemplateRepository) {
        instance.printTemplateRepository = printTemplateRepository;
    }
}
