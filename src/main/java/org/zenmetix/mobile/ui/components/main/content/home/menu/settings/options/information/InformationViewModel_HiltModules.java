/*
 * Nests an abstract holder class and a final holder class in an outer class. All three classes
 * have only private constructors, so none can be created from outside.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.information;

public final class InformationViewModel_HiltModules {
    public abstract static class BindsModule {
        private BindsModule() {}
    }

    public static final class KeyModule {
        private KeyModule() {}
    }

    private InformationViewModel_HiltModules() {}
}
