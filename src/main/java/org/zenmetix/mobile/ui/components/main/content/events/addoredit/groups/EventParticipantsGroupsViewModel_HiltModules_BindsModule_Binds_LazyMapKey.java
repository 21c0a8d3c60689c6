/*
 * Provides a single public compile-time int constant, KEY, equal to zero.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit.groups;

public final class EventParticipantsGroupsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int KEY = 0;
}
