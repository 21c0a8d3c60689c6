/*
 * Implements javax.inject.Provider, but its get method ends by throwing, so no caller ever
 * receives a value.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress;

import javax.inject.Provider;

public final class LearningProgressViewModel_Factory implements Provider {
  @Override
  public final Object get() {
    // Always fails with a NullPointerException.
    throw null;
  }
}
