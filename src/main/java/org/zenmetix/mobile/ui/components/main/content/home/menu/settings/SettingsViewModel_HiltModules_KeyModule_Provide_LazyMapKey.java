/*
 * Holds a single static final int, value, equal to 0 and inlined at each use.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings;

public final class SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int value = 0;
}
