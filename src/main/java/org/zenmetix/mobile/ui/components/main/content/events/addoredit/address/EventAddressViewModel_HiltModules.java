/*
 * Holds two nested classes without members, KeyModule and abstract BindsModule; every constructor
 * is private, so none is instantiated outside.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit.address;

public final class EventAddressViewModel_HiltModules {
  private EventAddressViewModel_HiltModules() {}

  public static final class KeyModule {
    private KeyModule() {}
  }

  public abstract static class BindsModule {
    private BindsModule() {}
  }
}
