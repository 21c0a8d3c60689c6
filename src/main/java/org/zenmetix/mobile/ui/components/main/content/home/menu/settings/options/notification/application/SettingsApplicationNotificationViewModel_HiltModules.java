/*
 * Groups an abstract holder class and a final holder class inside an outer class. All three have
 * only private constructors, so none is created from outside.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.notification.application;

public final class SettingsApplicationNotificationViewModel_HiltModules {
    public abstract static class BindsModule {
        private BindsModule() {}
    }

    public static final class KeyModule {
        private KeyModule() {}
    }

    private SettingsApplicationNotificationViewModel_HiltModules() {}
}
