package org.zenmetix.mobile.ui.components.main.content.events.addoredit;

/**
 * Holds a single public compile-time int constant, KEY, set to zero.
 */
public final class AddOrEditEventViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int KEY = 0;
}
