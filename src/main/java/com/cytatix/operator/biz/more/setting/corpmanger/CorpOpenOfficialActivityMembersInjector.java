/*
 * Supplies a CorpOpenOfficialActivity with its presenter, taken new from the Provider on every
 * injectMembers call and written to the activity's injectedPresenter field.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CorpOpenOfficialActivityMembersInjector implements MembersInjector<CorpOpenOfficialActivity> {
    private final Provider<CorpOpenOfficialPresenter> presenterProvider;

    public CorpOpenOfficialActivityMembersInjector(Provider<CorpOpenOfficialPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(CorpOpenOfficialActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Public and static, so the field can be set with a presenter the caller already holds,
     * bypassing the Provider.
     */
    public static void injectPresenter(CorpOpenOfficialActivity instance,
                                       CorpOpenOfficialPresenter presenter) {
        instance.injectedPresenter = presenter;
    }
}
