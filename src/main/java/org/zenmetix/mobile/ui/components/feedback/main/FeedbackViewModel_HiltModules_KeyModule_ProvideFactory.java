/*
 * A javax.inject.Provider whose get returns Boolean.TRUE, boxed as an Object, on every call; it
 * holds no state.
 */
package org.zenmetix.mobile.ui.components.feedback.main;

import javax.inject.Provider;

public final class FeedbackViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
    @Override
    public final Object get() {
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
        static {
            new FeedbackViewModel_HiltModules_KeyModule_ProvideFactory();
        }

        private InstanceHolder() {
        }
    }
}
