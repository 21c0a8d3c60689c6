/*
 * Supplies a constant Boolean through the raw Provider interface, and nests a holder class whose
 * static initializer builds one instance of this provider.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.interest;

import javax.inject.Provider;

public final class ProfileEditingInterestViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Object get() {
    // Autoboxing turns the literal into Boolean.TRUE, so each call returns the same cached object.
    return true;
  }

  public static final class InstanceHolder {
    static {
      new ProfileEditingInterestViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    private InstanceHolder() {
    }
  }
}
