package org.zenmetix.mobile.ui.components.main.content.map.noaddress;

import d8.c_2;

/**
 * Hilt factory entry for NoAddressViewModel, paired with the key and binds modules.
 */
public final class NoAddressViewModel_Factory implements c_2 {
  @Override
  public final Object get() {
    throw null;
  }
}
