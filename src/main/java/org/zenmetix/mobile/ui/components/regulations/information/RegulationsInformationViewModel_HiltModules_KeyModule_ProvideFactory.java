/*
 * Raw javax.inject Provider that answers get with a Boolean, plus a nested InstanceHolder class.
 */
package org.zenmetix.mobile.ui.components.regulations.information;

import javax.inject.Provider;

public final class RegulationsInformationViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Object get() {
    // Every call returns the shared Boolean.TRUE, never a new object.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      // Runs once, when InstanceHolder is first initialized.
      new RegulationsInformationViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    private InstanceHolder() {
    }
  }
}
