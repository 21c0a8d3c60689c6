/*
 * Provider that returns the shared SignOffPeriodicEventUiFactory singleton from every get call, so
 * each injection site receives the very same object.
 */
package org.zenmetix.mobile.ui.components.main.content.events.periodic.signoff.factory;

import javax.inject.Provider;

public final class SignOffPeriodicEventUiFactory_Factory implements Provider {
  @Override
  public final Object get() {
    // Returns the one SignOffPeriodicEventUiFactory object; it holds no state.
    return SignOffPeriodicEventUiFactory.INSTANCE;
  }

  /**
   * Loading this holder runs its static initializer, which creates one provider instance.
   */
  public static final class InstanceHolder {
    static {
      new SignOffPeriodicEventUiFactory_Factory();
    }

    private InstanceHolder() {
    }
  }
}
