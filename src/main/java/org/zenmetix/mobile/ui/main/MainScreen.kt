/*
 * Builds the app's root screen: a Scaffold whose top toolbar and bottom menu are shown or hidden
 * according to the current navigation route, wrapped around a NavHost with five nested graphs.
 * Toolbar clicks do not call screens directly; each one flips a shared mutable state holder, and
 * the same holders are passed into the graph builders so destinations can react when a value
 * changes. Route strings are cut down to their first path segment, and for the bottom menu and tab
 * checks also to the part before any query, before they are looked up in the route lists.
 */
package org.zenmetix.mobile.ui.main

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.navigation
import app.navigation.authNavGraph
import app.navigation.eventsDestinations
import app.navigation.mainRouteNavigator
import app.navigation.mapRouteNavigator
import app.navigation.userDestinations
import org.zenmetix.mobile.ui.components.main.bottom.menu.BottomMenu
import org.zenmetix.mobile.ui.components.main.bottom.menu.bottomMenuRoutes
import org.zenmetix.mobile.ui.components.main.toolbar.ToolbarMenu
import org.zenmetix.mobile.ui.utils.keyboardAsState

// Routes on which the toolbar is not shown
val routeNames = listOf(
    "forceUpdate",
    "viewUpdate",
    "feedbackSendReviewScreen",
    "feedbackMainScreen",
    "feedbackSendReviewSuccessScreen",
    "permissionNotificationFirstAsk?isFirstTimeOpen={isFirstTimeOpen}",
    "mapOnboardingTutorialStepOne",
    "mapOnboardingTutorialStepTwo",
    "mapOnboardingTutorialStepThree",
    "loginView",
    "resetPasswordView",
    "resetPasswordSuccessView",
    "firstLoginStartView",
    "firstLoginCreatorView",
    "eventsAddTutorialView",
    "contactWithUsSuccessView",
    "homeSettingsNewFeaturesSuccessView",
    "krkVerificationView",
    "firstLoginCreatorEmployeeSuccessView",
    "regulationAcceptanceView",
    "regulationInformationView",
    "turnOnPushPermissionView"
)

@Composable
fun MainView(
    isHomeRoute: Boolean,
    navController: NavHostController,
    model: MainViewModel?
) {
    // The view model is obtained here, outside the NavHost, so it belongs to the enclosing owner
    // rather than to any single destination.
    val mainViewModel: MainViewModel = hiltViewModel()

    // The initial value is null, so on the first frame the route is null: null is not in
    // routeNames, so the toolbar check passes, while the bottom menu and tab checks fail.
    val navBackStackEntry = navController.currentBackStackEntryFlow.collectAsState(initial = null)
    val currentRoutes = navBackStackEntry.value?.destination?.route

    val showToolbar by mainViewModel.state.showToolbar.collectAsState()

    // Only the part before "/" is compared and "?" is not stripped, which is why the notification
    // permission entry in routeNames carries its full query pattern.
    val isToolbar = remember(currentRoutes) {
        !routeNames.contains(currentRoutes?.split("/")?.getOrNull(0))
    }
    val isKeyboardVisible by keyboardAsState()

    // Most holders are toggled rather than set, so a consumer must react to any change of value,
    // not to true or false.
    val onClickToolbarMenuIcon = remember { mutableStateOf(false) }
    val showSettingsDashboard = remember { mutableStateOf(false) }
    val clickCancelEditing = remember { mutableStateOf(false) }
    val clickClearFilter = remember { mutableStateOf(false) }
    val clickCancelFilter = remember { mutableStateOf(false) }
    val clickIconFilter = remember { mutableStateOf(false) }
    val onBackClick = remember { mutableStateOf(false) }
    // This one holds a string instead of a flag, and the toolbar sets it to "share".
    val clickShare = remember { mutableStateOf<String?>(null) }
    val clickGuideIcon = remember { mutableStateOf(false) }
    val onClickSkip = remember { mutableStateOf(false) }

    var showBottomBar by rememberSaveable { mutableStateOf(true) }
    // Recomputed from the route on every composition. For example, "eventsView/{id}?x=1" becomes
    // "eventsView" and is then looked up in bottomMenuRoutes.
    showBottomBar = bottomMenuRoutes.contains(currentRoutes?.split("/")?.getOrNull(0)?.split("?")?.getOrNull(0))

    val isTab = tabs.contains(currentRoutes?.split("/")?.getOrNull(0)?.split("?")?.getOrNull(0))

    // Back is always intercepted here. On a route found in tabs the press does nothing, and
    // elsewhere it pops one entry.
    BackHandler {
        if (!isTab) navController.popBackStack()
    }

    Scaffold(
        topBar = {
            if (isToolbar) {
                // The toolbar needs both the route check and the view model's flag; if either is
                // false, nothing is drawn in the top bar.
                if (showToolbar) {
                    ToolbarMenu(
                        navController,
                        { onClickToolbarMenuIcon.value = !onClickToolbarMenuIcon.value },
                        { showSettingsDashboard.value = !showSettingsDashboard.value },
                        { clickClearFilter.value = !clickClearFilter.value },
                        { clickShare.value = "share" },
                        { clickCancelFilter.value = !clickCancelFilter.value },
                        { clickIconFilter.value = !clickIconFilter.value },
                        { clickCancelEditing.value = !clickCancelEditing.value },
                        { onBackClick.value = !onBackClick.value },
                        { clickGuideIcon.value = !clickGuideIcon.value },
                        { onClickSkip.value = !onClickSkip.value }
                    )
                }
            }
        },
        bottomBar = {
            AnimatedVisibility(
                visible = showBottomBar && !isKeyboardVisible,
                enter = EnterTransition.None
            ) {
                // Appears only on bottom menu routes while the keyboard is hidden, and shows up
                // with no enter animation.
                BottomMenu(navController)
            }
        },
        content = { padding ->
            Box(
                modifier = Modifier
                    .padding(bottom = padding.calculateBottomPadding(), top = padding.calculateTopPadding())
            ) {
                // The start graph is chosen once from isHomeRoute: "homeRoute" when it is true,
                // otherwise the login flow under "mainRoute".
                NavHost(
                    navController = navController,
                    startDestination = if (isHomeRoute) "homeRoute" else "mainRoute"
                ) {
                    navigation(startDestination = "loginView", route = "mainRoute") {
                        authNavGraph(navController)
                    }
                    navigation(startDestination = "homeView", route = "homeRoute") {
                        // Home screens receive the settings dashboard, back and menu icon holders.
                        mainRouteNavigator(navController, showSettingsDashboard, onBackClick, onClickToolbarMenuIcon)
                    }
                    navigation(startDestination = "eventsView", route = "eventsRoute") {
                        // Event screens receive the most holders, covering filter, editing, guide,
                        // skip, back and share clicks.
                        eventsDestinations(
                            navController,
                            clickIconFilter,
                            clickClearFilter,
                            clickCancelFilter,
                            clickCancelEditing,
                            clickGuideIcon,
                            onBackClick,
                            onClickSkip,
                            clickShare
                        )
                    }
                    navigation(startDestination = "cloudView", route = "cloudRoute") {
                        // The map graph shares the same filter holders as the events graph, so a
                        // filter click reaches whichever of the two is showing.
                        mapRouteNavigator(navController, clickIconFilter, clickClearFilter, clickCancelFilter)
                    }
                    navigation(startDestination = "privateUserView", route = "userRoute") {
                        // User screens only receive the menu icon holder.
                        userDestinations(onClickToolbarMenuIcon, navController)
                    }
                }
            }
        }
    )
}
