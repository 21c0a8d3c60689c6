/*
 * Holds a single static final int, value, set to 0 and inlined at each use.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.parent;

public final class ParentChildrenConsentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int value = 0;
}
