/*
 * Implements the javax.inject Provider interface through a single raw get method returning Object.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.about;

import javax.inject.Provider;

public final class ProfileEditingAboutMeViewModel_Factory implements Provider {
  @Override
  public final Object get() {
    throw null;
  }
}
