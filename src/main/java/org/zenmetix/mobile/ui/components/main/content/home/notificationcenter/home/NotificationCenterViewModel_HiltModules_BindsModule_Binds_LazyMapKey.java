/*
 * Holds a single compile-time int constant, bindsKey, fixed at 0.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.home;

public final class NotificationCenterViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int bindsKey = 0;
}
