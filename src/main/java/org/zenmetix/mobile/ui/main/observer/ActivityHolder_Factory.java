package org.zenmetix.mobile.ui.main.observer;

import javax.inject.Provider;

/**
 * Provider that builds a new ActivityHolder on every get call, so no two callers share one through
 * it.
 */
public final class ActivityHolder_Factory implements Provider {
  @Override
  public Object get() {
    return new ActivityHolder();
  }

  public static final class InstanceHolder {
    static {
      new ActivityHolder_Factory();
    }

    private InstanceHolder() {
    }
  }
}
