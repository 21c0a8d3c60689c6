/*
 * Holds one public int constant, mapKeyValue, set to zero, and has no other members.
 */
package org.zenmetix.mobile.ui.components.main.content.events.reasonforcancellation;

public final class EventsReasonForCancellationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int mapKeyValue = 0;
}
