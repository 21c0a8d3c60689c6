/*
 * Returns a constant Boolean via the raw Provider interface and nests a holder whose static block
 * builds one provider instance.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.publicprofile;

import javax.inject.Provider;

public final class ProfilePublicViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Object get() {
    return true;
  }

  public static final class InstanceHolder {
    static {
      new ProfilePublicViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    private InstanceHolder() {
    }
  }
}
