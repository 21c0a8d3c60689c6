/*
 * A javax.inject.Provider whose get returns Boolean.TRUE, boxed as an Object, on every call; it
 * holds no state and takes no input.
 */
package org.zenmetix.mobile.ui.common.errors.connection;

import javax.inject.Provider;

public final class NoInternetErrorViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
    @Override
    public final Object get() {
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
        static {
            new NoInternetErrorViewModel_HiltModules_KeyModule_ProvideFactory();
        }

        private InstanceHolder() {
        }
    }
}
