package org.zenmetix.mobile.ui.components.main.bottom.menu

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

/** The bottom navigation bar ([BottomMenuNavigation]); the main screen calls it by this name. */
@Composable
fun BottomMenu(navController: NavHostController) {
    BottomMenuNavigation(navController)
}

/** The routes that show the bottom bar: the four tabs and the profile editor. */
val bottomMenuRoutes: List<String>
    get() = BottomMenuNavigationItemKt.navigationRoutes
