/*
 * Groups two nested classes without members, KeyModule and the abstract BindsModule; private
 * constructors stop instantiation of all three from elsewhere.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit;

public final class AddOrEditEventViewModel_HiltModules {
  private AddOrEditEventViewModel_HiltModules() {}

  public static final class KeyModule {
    private KeyModule() {}
  }

  public abstract static class BindsModule {
    private BindsModule() {}
  }
}
