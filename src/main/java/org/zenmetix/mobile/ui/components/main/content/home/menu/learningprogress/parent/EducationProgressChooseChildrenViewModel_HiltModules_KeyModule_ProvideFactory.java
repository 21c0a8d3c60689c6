/*
 * Implements a provider that answers every get call with Boolean.TRUE; the nested holder's static
 * initializer creates a single instance when that holder is first loaded.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.parent;

import javax.inject.Provider;

public final class EducationProgressChooseChildrenViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new EducationProgressChooseChildrenViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    private InstanceHolder() {}
  }
}
