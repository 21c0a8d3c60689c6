/*
 * Implements the raw javax.inject Provider interface with one get() override and no fields or
 * constructor dependencies.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.notification.push;

import javax.inject.Provider;

public final class SettingsNotificationPushViewModel_Factory
        implements Provider {

    @Override
    public final Object get() {
        throw null;
    }
}
