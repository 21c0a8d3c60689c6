/*
 * Registers the two profile-editing destinations under route constants from NavRoutes, building
 * each screen with the shared NavHostController and no route arguments.
 */
package app.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.about.ProfileEditingAboutMeView
import org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.address.ProfileEditingAddressView

fun NavGraphBuilder.profileEditingNavGraph(
	navController: NavHostController
) {
	composable(NavRoutes.PROFILE_EDITING_ABOUT_ME) {
		ProfileEditingAboutMeView(navController)
	}
	composable(NavRoutes.PROFILE_EDITING_ADDRESS) {
		ProfileEditingAddressView(navController)
	}
}
