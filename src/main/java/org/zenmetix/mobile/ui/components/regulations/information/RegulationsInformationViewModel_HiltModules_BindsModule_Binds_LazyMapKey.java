/*
 * Holds one int constant, value, which Java inlines into code that reads it.
 */
package org.zenmetix.mobile.ui.components.regulations.information;

public final class RegulationsInformationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int value = 0;
}
