/*
 * Holds a single compile-time int constant, provideKey, fixed at 0.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.notification.push;

public final class SettingsNotificationPushViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int provideKey = 0;
}
