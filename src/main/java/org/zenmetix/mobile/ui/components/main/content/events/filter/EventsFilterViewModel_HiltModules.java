/*
 * Outer class with private constructor wrapping an abstract BindsModule and a final KeyModule.
 * None of the three can be instantiated from outside.
 */
package org.zenmetix.mobile.ui.components.main.content.events.filter;

public final class EventsFilterViewModel_HiltModules {
    private EventsFilterViewModel_HiltModules() {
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
