/*
 * Copies the two dependencies given to its constructor onto the public fields of a
 * DeliverPrintSettingActivity. The static setters set each field on its own, and injectMembers
 * calls both, presenter first.
 */
package com.cytatix.operator.biz.print.deliver;

import com.cytatix.operator.data.PrintManager;

import dagger.MembersInjector;

/**
 * 注入Presenter、PrintManager.
 */
public final class DeliverPrintSettingActivityMembersInjector implements MembersInjector<DeliverPrintSettingActivity> {
   /**
    * Held from construction and reused for every activity passed to injectMembers.
    */
   private final DeliverPrintSettingPresenter deliverPrintSettingPresenter;

   private final PrintManager printManager;

   public DeliverPrintSettingActivityMembersInjector(DeliverPrintSettingPresenter deliverPrintSettingPresenter,
          PrintManager printManager) {
      this.deliverPrintSettingPresenter = deliverPrintSettingPresenter;
      this.printManager = printManager;
   }

   public static void injectDeliverPrintSettingPresenter(DeliverPrintSettingActivity activity,
          DeliverPrintSettingPresenter deliverPrintSettingPresenter) {
      activity.deliverPrintSettingPresenter = deliverPrintSettingPresenter;
   }

   public static void injectPrintManager(DeliverPrintSettingActivity activity, PrintManager printManager) {
      activity.printManager = printManager;
   }

   /**
    * Must run before the activity creates its presenter or calls getPrintManager, since both throw
    * while the fields are unset.
    */
   public void injectMembers(DeliverPrintSettingActivity deliverPrintSettingActivity) {
      injectDeliverPrintSettingPresenter(deliverPrintSettingActivity, this.deliverPrintSettingPresenter);
      injectPrintManager(deliverPrintSettingActivity, this.printManager);
   }
}
