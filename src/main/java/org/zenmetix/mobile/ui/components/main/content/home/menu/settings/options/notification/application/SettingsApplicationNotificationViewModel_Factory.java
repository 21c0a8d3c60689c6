/*
 * Declares a javax.inject Provider class whose only member is an overridden get method.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.notification.application;

import javax.inject.Provider;

public final class SettingsApplicationNotificationViewModel_Factory implements Provider {
    @Override
    public final Object get() {
        throw null;
    }
}
