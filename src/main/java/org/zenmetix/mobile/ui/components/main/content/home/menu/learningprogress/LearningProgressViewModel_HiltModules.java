/*
 * Groups two nested classes, one of them abstract; every constructor is private, so outside code
 * cannot instantiate any of them.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress;

public final class LearningProgressViewModel_HiltModules {
  private LearningProgressViewModel_HiltModules() {}

  public abstract static class BindsModule {
    private BindsModule() {}
  }

  public static final class KeyModule {
    private KeyModule() {}
  }
}
