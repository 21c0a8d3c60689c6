/*
 * Exposes mapKeyValue, a compile-time int constant of zero.
 */
package org.zenmetix.mobile.ui.components.main.content.map.agreement;

public final class MapAgreementVisibilityOnMapViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int mapKeyValue = 0;
}
