/*
 * Holds a single public compile-time int constant and no other members.
 */
package org.zenmetix.mobile.ui.components.main.content.events.list;

public final class EventsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int defaultKey = 0;
}
