/*
 * Holds a single public int constant, value, equal to zero, with no other behavior.
 */
package org.zenmetix.mobile.ui.components.login.reset.password.form;

public final class ResetPasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int value = 0;
}
