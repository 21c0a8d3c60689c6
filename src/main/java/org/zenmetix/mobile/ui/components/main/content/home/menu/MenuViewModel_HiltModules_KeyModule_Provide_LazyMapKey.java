/*
 * Exposes one compile-time constant, KEY, fixed at zero.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu;

public final class MenuViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int KEY = 0;
}
