package com.cytatix.operator.biz.more.fund.addflow.select;

import dagger.MembersInjector;

public final class TargetClientFragmentInjector implements MembersInjector<TargetClientFragment> {
    /**
     * Must run before createPresenter is called, which throws NullPointerException while this
     * field is null.
     */
    public static void injectPresenter(TargetClientFragment targetClientFragment, TargetClientPresenter targetClientPresenter) {
        targetClientFragment.targetClientPresenter = targetClientPresenter;
    }
}
