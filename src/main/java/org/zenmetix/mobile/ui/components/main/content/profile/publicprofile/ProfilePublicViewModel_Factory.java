/*
 * Implements the raw javax.inject Provider interface, giving get a plain Object return type.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.publicprofile;

import javax.inject.Provider;

public final class ProfilePublicViewModel_Factory implements Provider {
  @Override
  public Object get() {
    // Always fails with a NullPointerException.
    throw null;
  }
}
