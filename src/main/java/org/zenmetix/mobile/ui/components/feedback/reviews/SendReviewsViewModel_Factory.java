/*
 * Implements javax.inject.Provider with one untyped get method and no fields.
 */
package org.zenmetix.mobile.ui.components.feedback.reviews;

import javax.inject.Provider;

public final class SendReviewsViewModel_Factory implements Provider {
  @Override
  public final Object get() {
    throw null;
  }
}
