/*
 * Sets three dependencies on a CorpMangerActivity: a CorporationManager, a SessionManager and a
 * ModuleChecker, each read from its own Provider whenever injectMembers runs. The injections run
 * in a fixed order, repository, then session, then helper. Each static inject method can also be
 * called on its own.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.utils.ModuleChecker;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CorpMangerActivityMembersInjector implements MembersInjector<CorpMangerActivity> {
    private final Provider<CorporationManager> repositoryProvider;
    private final Provider<SessionManager> sessionProvider;
    private final Provider<ModuleChecker> helperProvider;

    public CorpMangerActivityMembersInjector(Provider<CorporationManager> repositoryProvider,
                                             Provider<SessionManager> sessionProvider,
                                             Provider<ModuleChecker> helperProvider) {
        this.repositoryProvider = repositoryProvider;
        this.sessionProvider = sessionProvider;
        this.helperProvider = helperProvider;
    }

    @Override
    public void injectMembers(CorpMangerActivity instance) {
        injectRepository(instance, repositoryProvider.get());
        injectSession(instance, sessionProvider.get());
        injectHelper(instance, helperProvider.get());
    }

    public static void injectRepository(CorpMangerActivity instance, CorporationManager repository) {
        instance.corpRepository = repository;
    }

    /**
     * The SessionManager is stored in the field named miniProgramRepository. In this class the
     * target field names differ from the parameter names, so match on type when wiring.
     */
    public static void injectSession(CorpMangerActivity instance, SessionManager session) {
        instance.miniProgramRepository = session;
    }

    public static void injectHelper(CorpMangerActivity instance, ModuleChecker helper) {
        instance.permissionChecker = helper;
    }
}
