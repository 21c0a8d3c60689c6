/*
 * Declares the int constant KEY with the value zero.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.gradedetails;

public final class GradeDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int KEY = 0;
}
