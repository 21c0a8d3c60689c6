/*
 * Supplies a constant Boolean through the raw Provider interface, and nests a holder class whose
 * static initializer creates one instance of this provider.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.social.definition;

import javax.inject.Provider;

public final class ProfileEditingSocialDefinitionViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Object get() {
    return true;
  }

  public static final class InstanceHolder {
    static {
      new ProfileEditingSocialDefinitionViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    private InstanceHolder() {
    }
  }
}
