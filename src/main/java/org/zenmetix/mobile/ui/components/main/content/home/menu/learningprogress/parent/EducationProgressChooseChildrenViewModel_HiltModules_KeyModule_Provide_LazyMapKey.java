/*
 * Carries one int constant, KEY, set to zero.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.parent;

public final class EducationProgressChooseChildrenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int KEY = 0;
}
