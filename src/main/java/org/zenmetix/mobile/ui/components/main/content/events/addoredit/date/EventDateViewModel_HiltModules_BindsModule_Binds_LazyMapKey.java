/*
 * Declares just one public compile-time int constant, KEY, set to zero.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit.date;

public final class EventDateViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int KEY = 0;
}
