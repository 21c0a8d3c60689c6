/*
 * Holds everything FirstLoginCreatorViewContent needs, namely the NavController, the UI state, a
 * SocialItemModel and the location, terms, step and profile callbacks, so the screen can be
 * rendered later through one argument-free call. All fields are read-only and set at construction,
 * so every invocation of the same instance renders the same uiState snapshot; showing a newer
 * state requires building a new instance.
 */
package org.zenmetix.mobile.ui.components.first.login.creator

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import org.zenmetix.mobile.ui.components.first.login.creator.state.FirstLoginCreatorUiState
import app.social.SocialItemModel

// Recomposes FirstLoginCreatorViewContent with the captured arguments.
internal class FirstLoginCreatorViewContentLambda6(
    private val navController: NavController,
    private val uiState: FirstLoginCreatorUiState,
    private val onSkipLocationClicked: () -> Unit,
    private val onShowSkipLocationBottomSheet: () -> Unit,
    private val onConfirmSkipLocation: () -> Unit,
    private val onHideSkipLocationBottomSheet: () -> Unit,
    private val onTermsAgreedClicked: () -> Unit,
    private val onFinishStepClicked: () -> Unit,
    private val onNavigateToStatuteView: () -> Unit,
    private val onStepChange: () -> Unit,
    private val onNavigateToHomeStatuteView: () -> Unit,
    private val socialItem: SocialItemModel,
    private val onSaveUsernameClicked: (String) -> Unit,
    private val onBackUsernameClicked: () -> Unit,
    private val onSaveSchoolNameClicked: (String) -> Unit,
    private val onSearchSchoolClicked: () -> Unit,
    private val onSchoolSelected: (Long) -> Unit,
    private val onSaveBioClicked: (String) -> Unit,
    private val onSaveHobbiesClicked: (String) -> Unit,
    private val onProfilePictureClicked: () -> Unit,
    private val onSetProfilePictureId: (Long, String) -> Unit,
    private val onInitUserAccount: () -> Unit,
    private val onSaveSecurityQuestionClicked: (String) -> Unit,
    private val onSaveSecurityAnswerClicked: (String) -> Unit,
    private val onSaveDisplayNameClicked: (String) -> Unit,
    private val onSaveRoleClicked: (String) -> Unit,
) {
    /**
     * Because invoke is composable, it can only be called from inside composition, and calling it
     * from ordinary code does not compile.
     */
    @Composable
    operator fun invoke() {
        // Arguments are passed by position, so their order must match the parameter order of
        // FirstLoginCreatorViewContent. Callbacks of the same type that are swapped here still
        // compile but trigger the wrong action, for example onSaveBioClicked and
        // onSaveHobbiesClicked, which are both (String) -> Unit.
        FirstLoginCreatorViewContent(
            navController,
            uiState,
            onSkipLocationClicked,
            onShowSkipLocationBottomSheet,
            onConfirmSkipLocation,
            onHideSkipLocationBottomSheet,
            onTermsAgreedClicked,
            onFinishStepClicked,
            onNavigateToStatuteView,
            onStepChange,
            onNavigateToHomeStatuteView,
            socialItem,
            onSaveUsernameClicked,
            onBackUsernameClicked,
            onSaveSchoolNameClicked,
            onSearchSchoolClicked,
            onSchoolSelected,
            onSaveBioClicked,
            onSaveHobbiesClicked,
            onProfilePictureClicked,
            onSetProfilePictureId,
            onInitUserAccount,
            onSaveSecurityQuestionClicked,
            onSaveSecurityAnswerClicked,
            onSaveDisplayNameClicked,
            onSaveRoleClicked
        )
    }
}
