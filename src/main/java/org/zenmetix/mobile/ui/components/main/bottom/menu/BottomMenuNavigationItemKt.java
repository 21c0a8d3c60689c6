/*
 * Builds two static lists from the menu singletons when this class is first initialized, both in
 * the order Home, Star, Cloud, Profile.
 */
package org.zenmetix.mobile.ui.components.main.bottom.menu;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class BottomMenuNavigationItemKt {

    /**
     * The order of this array sets each entry's index in navigationItems.
     */
    public static final List<BottomMenuNavigationItem> navigationItems = CollectionsKt.listOf(new BottomMenuNavigationItem[]{
            BottomMenuNavigationItem.Home.INSTANCE,
            BottomMenuNavigationItem.Star.INSTANCE,
            BottomMenuNavigationItem.Cloud.INSTANCE,
            BottomMenuNavigationItem.Profile.INSTANCE
    });

    /**
     * Lists the same four routes in the same order, then adds "editUserView", which has no menu
     * entry here, so this list holds five items.
     */
    public static final List<String> navigationRoutes = CollectionsKt.listOf(new String[]{
            BottomMenuNavigationItem.Home.INSTANCE.routeName,
            BottomMenuNavigationItem.Star.INSTANCE.routeName,
            BottomMenuNavigationItem.Cloud.INSTANCE.routeName,
            BottomMenuNavigationItem.Profile.INSTANCE.routeName,
            "editUserView"
    });

}
