/*
 * Provider whose get method returns the shared Boolean.TRUE constant on every call, so no new
 * object is allocated per call.
 */
package org.zenmetix.mobile.ui.components.feedback.reviews;

import javax.inject.Provider;

public final class SendReviewsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new SendReviewsViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    private InstanceHolder() {
    }
  }
}
