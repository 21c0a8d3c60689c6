/*
 * Groups two nested classes, one of them abstract. None of the three classes can be instantiated
 * from outside, because every constructor is private.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.options;

public final class PsychologicalConsultationOptionsViewModel_HiltModules {
    private PsychologicalConsultationOptionsViewModel_HiltModules() {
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
