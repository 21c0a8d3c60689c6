/*
 * Raw javax.inject Provider whose get method is typed to return Object.
 */
package org.zenmetix.mobile.ui.components.regulations.information;

import javax.inject.Provider;

public final class RegulationsInformationViewModel_Factory implements Provider {
  @Override
  public Object get() {
    throw null;
  }
}
