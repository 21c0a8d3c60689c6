/*
 * A javax.inject.Provider whose get builds a new NoInternetErrorDataSource on each call, so each
 * result has its own offline flag.
 */
package org.zenmetix.mobile.ui.common.errors.connection;

import javax.inject.Provider;

public final class NoInternetErrorDataSource_Factory implements Provider {
    @Override
    public final Object get() {
        return new NoInternetErrorDataSource();
    }

    public static final class InstanceHolder {
        static {
            new NoInternetErrorDataSource_Factory();
        }

        private InstanceHolder() {
        }
    }
}
