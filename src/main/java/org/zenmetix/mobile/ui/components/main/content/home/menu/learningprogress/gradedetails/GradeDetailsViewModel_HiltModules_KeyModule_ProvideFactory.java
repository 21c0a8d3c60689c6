/*
 * Returns Boolean.TRUE from each get call; loading the nested holder class runs its static block,
 * which builds one unused-by-reference instance.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.gradedetails;

import javax.inject.Provider;

public final class GradeDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new GradeDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    private InstanceHolder() {}
  }
}
