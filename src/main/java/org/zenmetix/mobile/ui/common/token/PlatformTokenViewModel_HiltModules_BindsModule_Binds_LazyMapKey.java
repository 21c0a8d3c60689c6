/*
 * Holds KEY, a compile-time int constant of zero, inlined wherever it is read.
 */
package org.zenmetix.mobile.ui.common.token;

public final class PlatformTokenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int KEY = 0;
}
