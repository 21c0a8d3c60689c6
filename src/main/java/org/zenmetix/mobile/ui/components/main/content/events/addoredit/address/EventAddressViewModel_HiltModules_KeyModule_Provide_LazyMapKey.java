/*
 * Contains only a public compile-time int constant, KEY, fixed at zero.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit.address;

public final class EventAddressViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int KEY = 0;
}
