/*
 * Holds one mutable offline flag as a StateFlow, starting at false, so collectors see each later
 * change.
 */
package org.zenmetix.mobile.ui.common.errors.connection;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class NoInternetErrorDataSource {

    public final MutableStateFlow<Boolean> offlineState = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    public NoInternetErrorDataSource() {
        super();
    }
}
