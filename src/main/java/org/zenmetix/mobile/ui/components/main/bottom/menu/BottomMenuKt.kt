/*
 * Draws the app's bottom navigation bar with one item per entry in navigationItems and highlights
 * the item whose route matches the current back stack entry. It reduces the current destination
 * route to its first path segment without query arguments and compares it with each item's
 * routeName. A click logs an analytics event and a screen view for that item, then navigates to
 * its route and clears the back stack. Label text size follows the screen width in dp.
 */
package org.zenmetix.mobile.ui.components.main.bottom.menu

import analytics.Analytics
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import dimens.sdp
import org.zenmetix.mobile.ui.components.main.bottom.menu.BottomMenuNavigationItemKt.navigationItems
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color33
import org.zenmetix.mobile.ui.theme.fontFamily
import org.zenmetix.mobile.ui.theme.unselectedItemColor

@Composable
fun BottomMenuNavigation(navController: NavHostController) {
    NavigationBar(
        containerColor = color01,
        modifier = Modifier.semantics {
            // Exposes each item's testTag as a view resource id, so UI test tools outside Compose
            // can find items by tag.
            testTagsAsResourceId = true
        },
    ) {
        // Read as state, so a navigation change recomposes the bar and moves the highlight.
        val currentRoute = navController.currentBackStackEntryAsState()
        // Keeps only the part before the first "/", so "eventDetails/42" becomes "eventDetails"; a
        // null back stack entry or route gives null and no item is selected.
        val route = currentRoute.value?.destination?.route?.split("/")?.firstOrNull()
        // Drops query arguments, so "editUserView?uid=7" becomes "editUserView", which then keeps
        // the profile item selected.
        val currentMenuItem = route?.split("?")?.firstOrNull()
        // Read once here and shared by every item's label sizing below.
        val screenWidthDp = LocalConfiguration.current.screenWidthDp
        navigationItems.forEach { navItem ->
            val desctiption = stringResource(navItem.labelResId)
            NavigationBarItem(
                colors = NavigationBarItemDefaults.colors(
                    indicatorColor = Color.Transparent,
                    selectedIconColor = color33,
                    unselectedIconColor = unselectedItemColor,
                    selectedTextColor = color33,
                    unselectedTextColor = unselectedItemColor
                ),
                // the profile tab stays selected while the profile is being edited
                selected = currentMenuItem == navItem.routeName || (currentMenuItem == "editUserView" && navItem.routeName == "privateUserView"),
                onClick = {
                    when (navItem) {
                        // Each branch logs before navigation; an item of another subtype would log
                        // nothing and still navigate.
                        BottomMenuNavigationItem.Home.INSTANCE -> {
                            Analytics.logEvent("start_click_menu_bar")
                            Analytics.logScreenView("dashboard")
                        }

                        BottomMenuNavigationItem.Star.INSTANCE -> {
                            Analytics.logEvent("event_click_menu_bar")
                            Analytics.logScreenView("events")
                        }

                        BottomMenuNavigationItem.Profile.INSTANCE -> {
                            Analytics.logEvent("user_profile_click_menu_bar")
                            Analytics.logScreenView("profile")
                        }

                        BottomMenuNavigationItem.Cloud.INSTANCE -> {
                            Analytics.logEvent("map_click_menu")
                            Analytics.logScreenView("maps")
                        }
                    }
                    navController.navigate(navItem.routeName) {
                        // Pops everything up to and including the graph's start destination, so
                        // switching tabs leaves only the chosen tab on the back stack instead of
                        // stacking screens.
                        popUpTo(navController.graph.startDestinationId) {
                            inclusive = true
                        }
                    }
                },
                modifier = Modifier.clearAndSetSemantics {
                    stateDescription = desctiption
                    contentDescription = desctiption.toString()
                    testTag = navItem.tag
                },
                alwaysShowLabel = true,
                icon = {
                    val title = stringResource(navItem.titleResId)
                    val iconSize = when {
                        // Despite the name, this value is the label's font size; for example a 360
                        // dp wide screen falls into the 320–400 band and gets 11.sdp.
                        screenWidthDp <= 240f -> {
                            8
                        }

                        screenWidthDp > 240f && screenWidthDp <= 320f -> {
                            10
                        }

                        screenWidthDp > 320f && screenWidthDp <= 400f -> {
                            11
                        }

                        else -> {
                            // Screens wider than 400 dp get 12.sdp.
                            12
                        }
                    }.sdp
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        // The icon and title are stacked in a Column that fills the item's icon
                        // slot, so the title is drawn here rather than in NavigationBarItem's own
                        // label slot.
                        Icon(
                            painter = painterResource(navItem.iconResId),
                            contentDescription = ""
                        )
                        // Kept to one unwrapped line so long titles cannot push the bar taller.
                        Text(
                            text = title,
                            modifier = Modifier.semantics {
                                contentDescription = desctiption.toString()
                            },
                            fontFamily = fontFamily,
                            lineHeight = 18.sdp,
                            fontWeight = FontWeight.Medium,
                            fontSize = iconSize,
                            softWrap = false,
                            maxLines = 1
                        )
                    }
                }
            )
        }
    }
}

/**
 * Renders the bar in both light and dark themes with a fresh NavController.
 */
@PreviewLightDark
@Composable
fun BottomMenuNavigationPreview() {
    BottomMenuNavigation(rememberNavController())
}
