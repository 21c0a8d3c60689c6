package org.zenmetix.mobile.ui.common.errors.connection;

import javax.inject.Provider;

public final class NoInternetErrorViewModel_Factory implements Provider {
    /**
     * Builds a new view model on every call, with nothing cached.
     */
    @Override
    public final Object get() {
        return new NoInternetErrorViewModel();
    }

    public static final class InstanceHolder {
        static {
            new NoInternetErrorViewModel_Factory();
        }

        private InstanceHolder() {
        }
    }
}
