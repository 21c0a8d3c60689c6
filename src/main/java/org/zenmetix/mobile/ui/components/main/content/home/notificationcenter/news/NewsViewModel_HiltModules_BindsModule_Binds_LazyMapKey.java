/*
 * Holds a single public static final int, mapKey, and nothing else.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.news;

public final class NewsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int mapKey = 0;
}
