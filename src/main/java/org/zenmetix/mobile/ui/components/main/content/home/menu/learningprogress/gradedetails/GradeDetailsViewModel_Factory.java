/*
 * Builds a fresh GradeDetailsViewModel on every get call, so each instance reads the session grade
 * details as they stand at that time.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.gradedetails;

import javax.inject.Provider;

public final class GradeDetailsViewModel_Factory implements Provider {
  @Override
  public final Object get() {
    return new GradeDetailsViewModel();
  }

  public static final class InstanceHolder {
    static {
      new GradeDetailsViewModel_Factory();
    }

    private InstanceHolder() {}
  }
}
