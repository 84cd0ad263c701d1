/*
 * Sets the lazy PopupController field on an already constructed ScreenShotManager.
 */
package com.cytatix.operator.common.screenShot;

import dagger.Lazy;

public final class ScreenShotManager_MembersInjector {
  public static void injectPopupLazy(
      ScreenShotManager instance, Lazy<PopupController> popupLazy) {
    instance.popupLazy = popupLazy;
  }
}
