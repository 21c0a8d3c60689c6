/*
 * Returns a constant Boolean from the raw Provider interface, and keeps a nested holder whose
 * static block constructs one instance of this class.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.social;

import javax.inject.Provider;

public final class ProfileEditingSocialListViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Object get() {
    return true;
  }

  public static final class InstanceHolder {
    static {
      // The static block runs once, the first time the JVM initializes InstanceHolder.
      new ProfileEditingSocialListViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    private InstanceHolder() {
    }
  }
}
