/*
 * Holds a single int constant, KEY, whose value is zero.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress;

public final class LearningProgressViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int KEY = 0;
}
