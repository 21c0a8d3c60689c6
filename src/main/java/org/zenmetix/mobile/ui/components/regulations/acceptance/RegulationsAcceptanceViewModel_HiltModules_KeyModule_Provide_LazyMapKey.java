/*
 * Holds one compile-time int constant, index, and it is set to zero.
 */
package org.zenmetix.mobile.ui.components.regulations.acceptance;

public final class RegulationsAcceptanceViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int index = 0;
}
