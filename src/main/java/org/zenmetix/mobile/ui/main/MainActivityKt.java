package org.zenmetix.mobile.ui.main;

import java.util.List;

import collections.Lists;

public final class MainActivityKt {
    /**
     * Fixed four-entry list of view names; index 0 is homeView, index 3 privateUserView.
     */
    public static final List tabs = Lists.listOf(new String[]{"homeView", "eventsView", "cloudView", "privateUserView"});
}
