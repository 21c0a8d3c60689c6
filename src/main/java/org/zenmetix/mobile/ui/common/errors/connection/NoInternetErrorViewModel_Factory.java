package org.zenmetix.mobile.ui.common.errors.connection;

import d8.c_2;

public final class NoInternetErrorViewModel_Factory implements c_2 {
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
