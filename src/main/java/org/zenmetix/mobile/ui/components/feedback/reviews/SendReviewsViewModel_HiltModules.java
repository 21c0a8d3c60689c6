/*
 * Groups two nested module classes, KeyModule and BindsModule, each with only a private
 * constructor and no members.
 */
package org.zenmetix.mobile.ui.components.feedback.reviews;

public final class SendReviewsViewModel_HiltModules {
  private SendReviewsViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }
  }
}
