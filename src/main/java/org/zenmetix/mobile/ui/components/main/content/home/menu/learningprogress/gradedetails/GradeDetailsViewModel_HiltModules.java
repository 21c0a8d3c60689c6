/*
 * Contains two nested classes, one abstract; all constructors are private, so none of the three
 * types can be created from outside.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.gradedetails;

public final class GradeDetailsViewModel_HiltModules {
  private GradeDetailsViewModel_HiltModules() {}

  public abstract static class BindsModule {
    private BindsModule() {}
  }

  public static final class KeyModule {
    private KeyModule() {}
  }
}
