/*
 * Provider whose get reads no state and returns Boolean.TRUE every time. InstanceHolder creates
 * one instance in its static block when that class is first initialized.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.parent;

import javax.inject.Provider;

public final class ParentConsentsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  public static final class InstanceHolder {
    static {
      new ParentConsentsViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    private InstanceHolder() {}
  }

  @Override
  public final Object get() {
    return Boolean.TRUE;
  }
}
