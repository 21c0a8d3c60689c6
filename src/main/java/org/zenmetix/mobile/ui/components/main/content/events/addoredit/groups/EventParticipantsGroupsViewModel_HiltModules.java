/*
 * Encloses two nested classes with no members, KeyModule and abstract BindsModule; the outer and
 * both nested classes have private constructors, so none can be instantiated from other classes.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit.groups;

public final class EventParticipantsGroupsViewModel_HiltModules {
  private EventParticipantsGroupsViewModel_HiltModules() {}

  public static final class KeyModule {
    private KeyModule() {}
  }

  public abstract static class BindsModule {
    private BindsModule() {}
  }
}
