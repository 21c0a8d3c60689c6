package org.zenmetix.mobile.ui.common.errors.connection;

import Y8.m0_2;
import Y8.z0_2;

public final class NoInternetErrorDataSource {

    /**
     * Starts as FALSE. Each instance holds its own state.
     */
    public final z0_2 offlineState = m0_2.c(Boolean.FALSE);

    public NoInternetErrorDataSource() {
        super();
    }
}
