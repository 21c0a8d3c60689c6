/*
 * Has only private constructors, so neither this class nor its nested BindsModule and KeyModule
 * can be instantiated from outside.
 */
package org.zenmetix.mobile.ui.common.token;

public final class PlatformTokenViewModel_HiltModules {

    private PlatformTokenViewModel_HiltModules() {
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
