/*
 * A javax.inject Provider whose get always returns Boolean.TRUE. Its nested InstanceHolder cannot
 * be instantiated, and its static initializer creates one such provider when the class is loaded.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.information;

import javax.inject.Provider;

public final class InformationViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
    @Override
    public final Object get() {
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
        static {
            new InformationViewModel_HiltModules_KeyModule_ProvideFactory();
        }

        private InstanceHolder() {}
    }
}
