/*
 * A javax.inject.Provider with a single get method and no fields.
 */
package org.zenmetix.mobile.ui.common.token;

import javax.inject.Provider;

public final class PlatformTokenViewModel_Factory implements Provider {
    @Override
    public final Object get() {
        throw null;
    }
}
