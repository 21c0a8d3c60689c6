/*
 * Adds the profile destinations to whichever NavGraphBuilder calls userDestinations, together with
 * the routes that profileEditingNavGraph adds to the same builder. Three routes carry a Long path
 * argument that Navigation parses from the route. The public profile also reads a Boolean result
 * from its own entry's savedStateHandle and forwards the shared toolbar-menu flag.
 */
package app.navigation

import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.ProfilePrivateView
import org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.edit.ProfileEditView
import org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.interest.ProfileEditingInterestView
import org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.social.definition.ProfileEditingSocialDefinitionView
import org.zenmetix.mobile.ui.components.main.content.profile.publicprofile.ProfilePublicView
import org.zenmetix.mobile.ui.components.main.content.profile.publicprofile.reporting.reportingview.ReportingProfileView

/**
 * Registers the profile destinations: the user's own profile and its editing screens, another
 * user's public profile and the report screen. The public profile shows the report-sent sheet when
 * the report screen left "showDialog" on its entry.
 */
fun NavGraphBuilder.userDestinations(
    onClickToolbarMenuIcon: MutableState<Boolean>,
    navController: NavHostController
) {
    // These three routes have no placeholders, so they take no arguments and each view gets only
    // the controller.
    composable("privateUserView") { ProfilePrivateView(navController) }
    composable("editUserView") { ProfileEditView(navController) }
    composable("editingInterestView") { ProfileEditingInterestView(navController) }
    // socialId is typed LongType, so callers must build the route with a number, for example
    // "editingSocialDefinitionView/3". The id is not handed to the view here; only its entry
    // carries it.
    composable(
        "editingSocialDefinitionView/{socialId}",
        arguments = listOf(navArgument("socialId") { type = NavType.LongType })
    ) { ProfileEditingSocialDefinitionView(navController) }
    // get returns null, not false, when nothing was ever stored under "showDialog", so
    // ProfilePublicView must accept a nullable flag.
    composable(
        "publicUserView/{userId}",
        arguments = listOf(navArgument("userId") { type = NavType.LongType })
    ) { entry ->
        ProfilePublicView(onClickToolbarMenuIcon, navController, entry.savedStateHandle.get<Boolean>("showDialog"))
    }
    // This uses the same userId name and Long type as the public profile, so one id serves both
    // routes, for example publicUserView/15 and reportProfileView/15.
    composable(
        "reportProfileView/{userId}",
        arguments = listOf(navArgument("userId") { type = NavType.LongType })
    ) { ReportingProfileView(navController) }
    // onClickToolbarMenuIcon is not passed on, so the editing destinations added here get only the
    // controller.
    profileEditingNavGraph(navController)
}
