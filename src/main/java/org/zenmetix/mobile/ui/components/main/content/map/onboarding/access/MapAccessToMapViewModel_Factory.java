/*
 * Supplies objects through the javax.inject Provider interface, with get as its only member.
 */
package org.zenmetix.mobile.ui.components.main.content.map.onboarding.access;

import javax.inject.Provider;

public final class MapAccessToMapViewModel_Factory implements Provider {
  @Override
  public final Object get() {
    throw null;
  }
}
