/*
 * Has only private constructors, so neither this class nor its nested BindsModule and KeyModule
 * can be instantiated from outside.
 */
package org.zenmetix.mobile.ui.common.errors.connection;

public final class NoInternetErrorViewModel_HiltModules {

    private NoInternetErrorViewModel_HiltModules() {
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
