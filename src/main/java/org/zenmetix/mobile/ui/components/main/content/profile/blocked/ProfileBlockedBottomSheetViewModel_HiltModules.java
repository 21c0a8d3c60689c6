/*
 * Groups two nested classes under an outer class, and all three constructors are private, so no
 * instance can be made from outside these classes.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.blocked;

public final class ProfileBlockedBottomSheetViewModel_HiltModules {
    private ProfileBlockedBottomSheetViewModel_HiltModules() {}

    public static abstract class BindsModule {
        private BindsModule() {}
    }

    public static final class KeyModule {
        private KeyModule() {}
    }
}
