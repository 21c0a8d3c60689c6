/*
 * Supplies ProfileBlockedBottomSheetViewModel instances through the javax.inject Provider
 * interface, and each get call builds a fresh one, since the view model takes no arguments and
 * holds no state.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.blocked;

import javax.inject.Provider;

public final class ProfileBlockedBottomSheetViewModel_Factory implements Provider {
    @Override
    public final Object get() {
        return new ProfileBlockedBottomSheetViewModel();
    }

    /**
     * The private constructor blocks instantiation, so the static initializer runs only when this
     * class is first initialized.
     */
    public static final class InstanceHolder {
        static {
            new ProfileBlockedBottomSheetViewModel_Factory();
        }

        private InstanceHolder() {}
    }
}
