/*
 * Provider whose get returns the shared Boolean.TRUE instance on every call, so any two results
 * are the same object; the nested holder builds one factory when it is first initialized.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.blocked;

import javax.inject.Provider;

public final class ProfileBlockedBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
    @Override
    public final Object get() {
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
        static {
            new ProfileBlockedBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory();
        }

        private InstanceHolder() {}
    }
}
