/*
 * Creates a new IncomeFlowPresenter, both through the static create method and through the
 * provider's get method.
 */
package com.cytatix.operator.biz.more.fund.incomeflow;

import javax.inject.Provider;

public final class IncomeFlowPresenterFactory implements Provider {
    public static IncomeFlowPresenter create() {
        return new IncomeFlowPresenter();
    }

    @Override
    public IncomeFlowPresenter get() {
        return create();
    }
}
