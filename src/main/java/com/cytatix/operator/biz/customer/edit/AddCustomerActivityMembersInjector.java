/*
 * Dagger MembersInjector for AddCustomerActivity whose instance method always throws, so the two
 * @Inject fields are set only through the static helpers.
 */
package com.cytatix.operator.biz.customer.edit;

import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.SessionManager;

import dagger.MembersInjector;

public final class AddCustomerActivityMembersInjector implements MembersInjector<AddCustomerActivity> {

    /**
     * Unsupported by design; callers must call injectSession and injectCustomerService instead.
     */
    @Override
    public void injectMembers(AddCustomerActivity instance) {
        // Fields are set through the static helpers below
        throw new UnsupportedOperationException();
    }

    /**
     * Writes the field directly, which works only while session is not private.
     */
    public static void injectSession(AddCustomerActivity instance, SessionManager session) {
        instance.session = session;
    }

    public static void injectCustomerService(AddCustomerActivity instance, CorporationManager customerService) {
        instance.customerService = customerService;
    }
}
