/*
 * Provider whose every get() returns the shared Boolean.TRUE; a nested holder constructs one
 * instance of it when the holder's static initializer runs.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.contact.form;

import javax.inject.Provider;

public final class ContactWithUsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new ContactWithUsViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    private InstanceHolder() {
    }
  }
}
