/*
 * Groups two nested holder classes, BindsModule and KeyModule, under an outer class. All three
 * have private constructors, so no code outside this file can instantiate any of them.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit.participants;

public final class EventParticipantsViewModel_HiltModules {
    private EventParticipantsViewModel_HiltModules() {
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
