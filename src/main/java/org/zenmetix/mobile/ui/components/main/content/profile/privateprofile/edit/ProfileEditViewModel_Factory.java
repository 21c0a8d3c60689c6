/*
 * Implements javax.inject Provider with a raw get method typed to return Object.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.edit;

import javax.inject.Provider;

public final class ProfileEditViewModel_Factory implements Provider {
  @Override
  public final Object get() {
    throw null;
  }
}
