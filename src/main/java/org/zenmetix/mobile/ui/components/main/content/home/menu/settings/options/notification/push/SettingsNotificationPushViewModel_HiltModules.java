/*
 * Outer holder with two nested classes, one abstract and one final; all three constructors are
 * private, so no other class can instantiate them, and none declares members.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.notification.push;

public final class SettingsNotificationPushViewModel_HiltModules {
    
    private SettingsNotificationPushViewModel_HiltModules() {
    }
    
    public static abstract class BindsModule {
        
        private BindsModule() {
        }
    }
    
    public static final class KeyModule {
        
        private KeyModule() {
        }
    }
}
