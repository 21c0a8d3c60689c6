/*
 * Composable wrapper that renders RememberPassword with the nav controller it was given at
 * construction.
 */
package org.zenmetix.mobile.ui.components.login

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

class RememberPasswordUpdate(private val navController: NavHostController, private val changed: Int): @Composable () -> Unit {
    @Composable
    override operator fun invoke() = RememberPassword(navController)
}
