/*
 * Outer class with private constructor wrapping an abstract BindsModule and a final KeyModule.
 * Each constructor is private, so none can be instantiated from outside.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details;

public final class EventDetailsViewModel_HiltModules {
    private EventDetailsViewModel_HiltModules() {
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
