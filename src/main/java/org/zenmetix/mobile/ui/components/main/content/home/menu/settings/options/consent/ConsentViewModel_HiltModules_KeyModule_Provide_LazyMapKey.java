/*
 * Holds a single static final int, value, fixed at 0 and inlined by the compiler.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent;

public final class ConsentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int value = 0;
}
