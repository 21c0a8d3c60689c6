/*
 * Holds one public compile-time int constant named value, set to zero.
 */
package org.zenmetix.mobile.ui.components.feedback.reviews;

public final class SendReviewsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int value = 0;
}
