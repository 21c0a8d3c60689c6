/*
 * Holds two nested classes; all three constructors are private, so no outside code can create any
 * instance.
 */
package org.zenmetix.mobile.ui.components.main.content.map.community.filter.chooseparticipant;

public final class MapParticipantsGroupsViewModel_HiltModules {
  private MapParticipantsGroupsViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }
  }
}
