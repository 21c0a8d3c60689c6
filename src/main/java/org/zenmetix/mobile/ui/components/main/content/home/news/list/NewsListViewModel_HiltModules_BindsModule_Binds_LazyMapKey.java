/*
 * Holds a single compile-time int constant, bindsKey, fixed at 0.
 */
package org.zenmetix.mobile.ui.components.main.content.home.news.list;

public final class NewsListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int bindsKey = 0;
}
