package org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress;

import d8.c_2;

/**
 * Factory for LearningProgressViewModel; it has no fields and no injected dependencies.
 */
public final class LearningProgressViewModel_Factory implements c_2 {
  @Override
  public final Object get() {
    // Always fails with a NullPointerException.
    throw null;
  }
}
