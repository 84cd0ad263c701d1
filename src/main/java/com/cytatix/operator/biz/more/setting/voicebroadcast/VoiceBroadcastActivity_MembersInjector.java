package com.cytatix.operator.biz.more.setting.voicebroadcast;

import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.utils.ModuleChecker;

import dagger.MembersInjector;

/**
 * Static setters that write the activity's package-visible fields. Those fields must not become
 * private.
 */
public final class VoiceBroadcastActivity_MembersInjector implements MembersInjector<VoiceBroadcastActivity> {

  @SuppressWarnings("unchecked")
  public static void injectShopRepository(VoiceBroadcastActivity instance, CorporationManager shopRepository) {
    instance.shopRepository = shopRepository;
  }

  @SuppressWarnings("unchecked")
  public static void injectConfigRepository(VoiceBroadcastActivity instance, LocalManager configRepository) {
    instance.configRepository = configRepository;
  }

  @SuppressWarnings("unchecked")
  public static void injectPermissionHelper(VoiceBroadcastActivity instance, ModuleChecker permissionHelper) {
    instance.permissionHelper = permissionHelper;
  }
}
