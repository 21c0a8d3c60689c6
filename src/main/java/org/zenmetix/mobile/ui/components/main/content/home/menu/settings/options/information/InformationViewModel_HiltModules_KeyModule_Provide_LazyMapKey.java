/*
 * Holds only a public static final int KEY, initialized to zero.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.information;

public final class InformationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static final int KEY = 0;
}
