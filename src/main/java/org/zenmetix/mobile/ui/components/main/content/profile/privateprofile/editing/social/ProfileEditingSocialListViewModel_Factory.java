/*
 * Implements the raw javax.inject Provider interface, so get has a plain Object return type
 * instead of a typed one.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.social;

import javax.inject.Provider;

public final class ProfileEditingSocialListViewModel_Factory implements Provider {
  @Override
  public Object get() {
    // Always fails with a NullPointerException.
    throw null;
  }
}
