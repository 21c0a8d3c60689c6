/*
 * Holds one public compile-time int constant, KEY, with the value zero.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit.date;

public final class EventDateViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int KEY = 0;
}
