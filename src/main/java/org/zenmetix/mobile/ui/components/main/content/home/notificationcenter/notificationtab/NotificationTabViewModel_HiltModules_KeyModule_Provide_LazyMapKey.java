/*
 * Holds a single public static final int, mapKey, and nothing else.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.notificationtab;

public final class NotificationTabViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int mapKey = 0;
}
