/*
 * Implements javax.inject.Provider, but get throws instead of returning, so no instance ever
 * reaches a caller.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.parent;

import javax.inject.Provider;

public final class EducationProgressChooseChildrenViewModel_Factory implements Provider {
  @Override
  public final Object get() {
    // Always fails with a NullPointerException.
    throw null;
  }
}
