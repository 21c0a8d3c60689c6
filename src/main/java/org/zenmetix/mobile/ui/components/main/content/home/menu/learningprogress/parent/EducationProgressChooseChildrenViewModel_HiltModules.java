/*
 * Wraps two nested classes, one of them abstract; private constructors on all three keep outside
 * code from instantiating any of them.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.parent;

public final class EducationProgressChooseChildrenViewModel_HiltModules {
  private EducationProgressChooseChildrenViewModel_HiltModules() {}

  public abstract static class BindsModule {
    private BindsModule() {}
  }

  public static final class KeyModule {
    private KeyModule() {}
  }
}
