/*
 * Holds one int constant, value, which Java inlines into code that reads it.
 */
package org.zenmetix.mobile.ui.main;

public final class MainActivityViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int value = 0;
}
