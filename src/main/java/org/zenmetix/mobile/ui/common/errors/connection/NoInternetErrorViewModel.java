/*
 * An androidx ViewModel that holds no state or logic of its own.
 */
package org.zenmetix.mobile.ui.common.errors.connection;

import androidx.lifecycle.ViewModel;

public final class NoInternetErrorViewModel extends ViewModel {

    public NoInternetErrorViewModel() {
        super();
    }
}
