package com.cytatix.operator.biz.print.template;

import com.cytatix.operator.data.PrintManager;

import dagger.MembersInjector;

public final class FinanceTemplateListActivity_MembersInjector implements MembersInjector<FinanceTemplateListActivity> {
    /**
     * Writes the injected PrintManager into the activity's presenter field.
     */
    public static void injectTemplateRepository(FinanceTemplateListActivity instance, PrintManager presenter) {
        instance.presenter = presenter;
    }
}
