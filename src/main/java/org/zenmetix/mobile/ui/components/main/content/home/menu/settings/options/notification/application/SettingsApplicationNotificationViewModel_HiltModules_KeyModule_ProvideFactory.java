/*
 * A javax.inject Provider whose get returns Boolean.TRUE on every call. Its nested InstanceHolder
 * has only a private constructor, and its static initializer creates one provider when the class
 * loads.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.notification.application;

import javax.inject.Provider;

public final class SettingsApplicationNotificationViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
    @Override
    public final Object get() {
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
        static {
            new SettingsApplicationNotificationViewModel_HiltModules_KeyModule_ProvideFactory();
        }

        private InstanceHolder() {}
    }
}
