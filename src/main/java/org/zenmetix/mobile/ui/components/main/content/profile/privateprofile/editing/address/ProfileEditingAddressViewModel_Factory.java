/*
 * Implements the javax.inject Provider interface with one raw get method declared to return
 * Object.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.address;

import javax.inject.Provider;

public final class ProfileEditingAddressViewModel_Factory implements Provider {
  @Override
  public final Object get() {
    throw null;
  }
}
