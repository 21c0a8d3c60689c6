/*
 * Implements the javax.inject Provider interface with a raw get method returning Object.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile;

import javax.inject.Provider;

public final class ProfilePrivateViewModel_Factory implements Provider {
  @Override
  public final Object get() {
    throw null;
  }
}
