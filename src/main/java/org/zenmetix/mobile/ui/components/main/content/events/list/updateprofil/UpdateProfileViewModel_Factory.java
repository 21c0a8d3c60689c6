/*
 * A raw javax.inject Provider whose only member is get, taking no constructor arguments.
 */
package org.zenmetix.mobile.ui.components.main.content.events.list.updateprofil;

import javax.inject.Provider;

public final class UpdateProfileViewModel_Factory implements Provider {
  // Always fails with a NullPointerException.
  @Override
  public final Object get() {
    throw null;
  }
}
