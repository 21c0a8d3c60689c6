package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.notification.push;

import inject.InstanceSource;

public final class SettingsNotificationPushViewModel_Factory
        implements InstanceSource {

    @Override
    public final Object get() {
        throw null;
    }
}
