/*
 * Declares one public compile-time int constant, KEY, whose value is zero.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit;

public final class AddOrEditEventViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int KEY = 0;
}
