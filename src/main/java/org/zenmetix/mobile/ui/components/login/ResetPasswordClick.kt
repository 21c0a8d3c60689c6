/*
 * Click handler that navigates the given controller to the route "resetPasswordView" on each
 * invocation.
 */
package org.zenmetix.mobile.ui.components.login

import androidx.navigation.NavHostController

class ResetPasswordClick(private val navController: NavHostController): () -> Unit {
    override operator fun invoke() = navController.navigate("resetPasswordView")
}
