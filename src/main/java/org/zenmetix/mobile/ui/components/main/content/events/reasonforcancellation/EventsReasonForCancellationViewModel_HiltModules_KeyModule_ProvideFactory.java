/*
 * Implements Provider so that every get() call returns Boolean.TRUE. The nested InstanceHolder
 * builds one factory in its static initializer but keeps no reference to it.
 */
package org.zenmetix.mobile.ui.components.main.content.events.reasonforcancellation;

import javax.inject.Provider;

public final class EventsReasonForCancellationViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new EventsReasonForCancellationViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    private InstanceHolder() {
    }
  }
}
