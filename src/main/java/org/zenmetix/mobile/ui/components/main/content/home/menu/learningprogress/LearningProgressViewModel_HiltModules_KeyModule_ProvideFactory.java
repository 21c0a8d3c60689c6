/*
 * Implements a provider whose get returns Boolean.TRUE on each call; the nested holder creates one
 * instance when its static block runs.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress;

import javax.inject.Provider;

public final class LearningProgressViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new LearningProgressViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    private InstanceHolder() {}
  }
}
