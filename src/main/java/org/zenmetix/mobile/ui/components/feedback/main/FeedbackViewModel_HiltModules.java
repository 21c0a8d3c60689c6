/*
 * Has only private constructors, so neither this class nor its nested BindsModule and KeyModule
 * can be instantiated from outside.
 */
package org.zenmetix.mobile.ui.components.feedback.main;

public final class FeedbackViewModel_HiltModules {

    private FeedbackViewModel_HiltModules() {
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
