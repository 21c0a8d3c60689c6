/*
 * Registers six destinations on a NavGraphBuilder, and each one builds its screen with the shared
 * NavHostController. Only the first-login start route declares an argument: a role path segment
 * whose String type and "student" default come from NavArgumentConfig.roleArgument.
 */
package app.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

fun NavGraphBuilder.authNavGraph(
	navController: NavHostController
) {
	composable("loginView") {
		LoginView(navController)
	}
	composable("resetPasswordView") {
		ResetPasswordScreen(navController)
	}
	composable("resetPasswordSuccessView") {
		ResetPasswordSuccessScreen(navController)
	}
	composable(
		route = "firstLoginStartView/{role}",
		arguments = listOf(navArgument("role", NavArgumentConfig.roleArgument))
	) {
		FirstLoginStartScreen(navController)
	}
	composable("firstLoginCreatorView") {
		FirstLoginCreatorScreen(navController)
	}
	composable("firstLoginCreatorEmployeeSuccessView") {
		FirstLoginCreatorEmployeeSuccessScreen(navController)
	}
}
