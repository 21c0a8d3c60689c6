/*
 * Outer class with private constructor wrapping an abstract BindsModule and a final KeyModule.
 * Each constructor is private, so none can be instantiated from outside.
 */
package org.zenmetix.mobile.ui.components.main.content.events.filter.categories;

public final class EventFilterCategoriesViewModel_HiltModules {
    private EventFilterCategoriesViewModel_HiltModules() {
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
