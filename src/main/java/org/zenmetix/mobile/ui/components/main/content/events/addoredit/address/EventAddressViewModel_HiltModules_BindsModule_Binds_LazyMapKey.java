/*
 * Exposes one public compile-time int constant named KEY, equal to zero.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit.address;

public final class EventAddressViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int KEY = 0;
}
