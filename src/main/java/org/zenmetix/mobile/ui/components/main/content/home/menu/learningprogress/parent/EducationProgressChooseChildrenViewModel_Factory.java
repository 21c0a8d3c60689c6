package org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.parent;

import d8.c_2;

/**
 * Factory for EducationProgressChooseChildrenViewModel; it has no fields and no dependencies.
 */
public final class EducationProgressChooseChildrenViewModel_Factory implements c_2 {
  @Override
  public final Object get() {
    // Always fails with a NullPointerException.
    throw null;
  }
}
