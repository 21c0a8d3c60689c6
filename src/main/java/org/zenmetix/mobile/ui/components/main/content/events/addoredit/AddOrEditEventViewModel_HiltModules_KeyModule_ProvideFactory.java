/*
 * A raw Provider whose get hands back the shared Boolean.TRUE constant on each call; it also nests
 * an InstanceHolder class.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit;

import javax.inject.Provider;

public final class AddOrEditEventViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      // Runs once, when the JVM initializes InstanceHolder; the new instance is stored in no
      // field.
      new AddOrEditEventViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    private InstanceHolder() {}
  }
}
