/*
 * Fills the two injected fields of CustomerDetailActivity: injectMembers pulls the corporation and
 * session managers from the application component and passes each to a static setter that writes
 * one field.
 */
package com.cytatix.operator.biz.customer.detail;

import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.SessionManager;

import dagger.MembersInjector;

public final class CustomerDetailActivityMembersInjector
        implements MembersInjector<CustomerDetailActivity> {
  @Override
  public void injectMembers(CustomerDetailActivity instance) {
    injectManager(instance, KpApp.getAppComponent().getCorporationManager());
    // The session manager is written into the permissionManager field.
    injectHelper(instance, KpApp.getAppComponent().getSessionManager());
  }

  public static void injectManager(CustomerDetailActivity instance, CorporationManager manager) {
    instance.dataManager = manager;
  }

  public static void injectHelper(CustomerDetailActivity instance, SessionManager helper) {
    instance.permissionManager = helper;
  }
}
