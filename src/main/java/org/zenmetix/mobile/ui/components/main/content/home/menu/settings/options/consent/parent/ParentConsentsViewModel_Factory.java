/*
 * Provider that builds a new ParentConsentsViewModel on each get call, passing no arguments. The
 * view model starts from a default ParentConsentsUiState. The nested InstanceHolder constructs one
 * factory in its static initializer, which runs once.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.parent;

import javax.inject.Provider;

public final class ParentConsentsViewModel_Factory implements Provider {

  public ParentConsentsViewModel_Factory() {
  }

  @Override
  public final Object get() {
    // A fresh view model is made on every call, so two calls give two objects with separate state
    // flows.
    return new ParentConsentsViewModel();
  }

  public static final class InstanceHolder {
    static {
      new ParentConsentsViewModel_Factory();
    }

    private InstanceHolder() {}
  }
}
