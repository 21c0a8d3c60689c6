package org.zenmetix.mobile.ui.common.token;

import d8.c_2;

public final class PlatformTokenViewModel_Factory implements c_2 {
    @Override
    public final Object get() {
        throw null;
    }
}
