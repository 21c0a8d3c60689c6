/*
 * Groups two nested classes, one abstract. Every constructor is private, so none of the three can
 * be instantiated from outside.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.profil;

public final class PsychologistProfileViewModel_HiltModules {
    private PsychologistProfileViewModel_HiltModules() {
    }

    public abstract static class BindsModule {
        private BindsModule() {
        }
    }

    public static final class KeyModule {
        private KeyModule() {
        }
    }
}
