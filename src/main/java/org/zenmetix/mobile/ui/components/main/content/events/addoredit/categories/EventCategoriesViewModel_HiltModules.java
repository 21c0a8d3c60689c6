/*
 * Nests two classes with no members, KeyModule and abstract BindsModule; private constructors on
 * the outer and both nested classes block instantiation from other classes.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit.categories;

public final class EventCategoriesViewModel_HiltModules {
  private EventCategoriesViewModel_HiltModules() {}

  public static final class KeyModule {
    private KeyModule() {}
  }

  public abstract static class BindsModule {
    private BindsModule() {}
  }
}
