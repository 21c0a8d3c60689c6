/*
 * Draws the user's own profile screen from a Hilt view model whose uiState flow the screen
 * collects and, in several places, also writes back into through mutableUiState. While isLoading
 * is true a loading view shows; otherwise a LaunchedEffect copies the view model's profile model
 * into the state, and the content view renders once userProfile is non-null. A general error view
 * offers a retry that replays the state's lastSendToApi, and a modal bottom sheet shows the
 * blocked-profile content. Lifecycle events set the toolbar name, clear focus and clear the data
 * source.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.zenmetix.mobile.ui.common.errors.GeneralErrorView
import org.zenmetix.mobile.ui.components.main.content.profile.common.ObserveLifecycleEvents
import org.zenmetix.mobile.ui.components.main.content.profile.blocked.ProfileBlockedBottomSheet
import org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.state.ProfilePrivateUiState
import org.zenmetix.mobile.ui.utils.openIntercom
import app.profile.toInterestItems
import app.profile.toSocialItems
import app.profile.toUserProfile

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProfilePrivateView(
    navController: NavController
) {

    // hiltViewModel scopes the instance to the nearest ViewModelStoreOwner, so recomposition
    // reuses the same model.
    val model = hiltViewModel<ProfilePrivateViewModel>()
    // Every branch below reads this snapshot, and each update to mutableUiState triggers a
    // recomposition.
    val uiState by model.uiState.collectAsState()
    // With partial expansion skipped, the sheet opens fully and hide() goes straight to hidden.
    val modalBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val focusManager = LocalFocusManager.current

    // ON_START runs every time the screen becomes visible again, so the toolbar name is set again
    // after returning from another screen.
    ObserveLifecycleEvents(
        selectEvent = { owner, event ->
            when (event) {
                Lifecycle.Event.ON_START -> {
                    model.setToolbarName()
                }

                Lifecycle.Event.ON_DESTROY -> {
                    model.clearDataDataSource()
                    focusManager.clearFocus()
                }

                Lifecycle.Event.ON_PAUSE -> {
                    focusManager.clearFocus()
                }

                else -> Unit
            }
        }
    )

    // This view is drawn alongside the Box further down, not in place of it.
    if (uiState.isGeneralError) {
        GeneralErrorView(
            onClickTryAgain = {
                model.mutableUiState.update {
                    // Setting isLoading first switches the Box to the loading view before the
                    // stored request function is called again.
                    it.copy(
                        isLoading = true,
                        isGeneralError = false
                    )
                }
                uiState.lastSendToApi()
            },
            onClickBackButton = {
                model.mutableUiState.update {
                    // The flag is cleared before popping, so the error view does not reappear if
                    // this entry is shown again.
                    it.copy(isGeneralError = false)
                }
                navController.popBackStack()
            }
        )
    }

    // Coroutines launched here are cancelled when this composable leaves the composition.
    val scope = rememberCoroutineScope()

    if (uiState.isShowBottomSheet) {
        ModalBottomSheet(
            onDismissRequest = {
                scope.launch {
                    // hide() suspends until the closing animation ends, so clearState runs only
                    // after the sheet is off screen.
                    modalBottomSheetState.hide()
                    model.clearState()
                }
            },
            sheetState = modalBottomSheetState
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The sheet's own dismiss action repeats the hide-then-clear sequence used by
                // onDismissRequest, so both ways of closing leave the same state.
                ProfileBlockedBottomSheet(
                    onDismiss = {
                        scope.launch {
                            modalBottomSheetState.hide()
                            model.clearState()
                        }
                    },
                    onIntercomClick = {
                        openIntercom()
                    }
                )

            }


        }
    }

    Box(
        modifier = Modifier.pointerInput(Unit) {
            // A tap that no child consumes clears focus, which also hides the keyboard.
            detectTapGestures(onTap = {
                focusManager.clearFocus()
            })
        },
        contentAlignment = Alignment.TopStart
    ) {

        // While loading, the LaunchedEffect below is not in the composition, so it starts again
        // each time loading ends.
        if (uiState.isLoading) {
            ProfileLoadingView()
        } else {
            // Fill the screen state from the currently loaded user profile model
            LaunchedEffect(model.userProfileModel) { model.mutableUiState.update {
                // This runs once each time loading finishes or the model changes, copying the profile model into
                // the state; isLoading stays false, and a null userProfileModel leaves all three
                // fields null.
                it.copy(
                    userProfile = model.userProfileModel?.toUserProfile(),
                    interestItems = model.userProfileModel?.toInterestItems(),
                    socialItems = model.userProfileModel?.toSocialItems(),
                    isLoading = false
                )
            } }

            // When userProfile is null, the Box stays empty and no placeholder is drawn.
            uiState.userProfile?.let {
                // showShortText is passed to isExpanded unchanged, and edit navigates to the
                // "editUserView" route on this NavController.
                ProfilePrivateContentView(
                    userProfile = it,
                    interests = uiState.interestItems,
                    socialList = uiState.socialItems,
                    isExpanded = uiState.showShortText,
                    clickShowTextButton = model::clickShowTextButton,
                    onClickEditProfile = {
                        navController.navigate("editUserView")
                    }
                )
            }
        }
    }

}

@Preview
@Composable
fun DefaultPreview() {
    // The preview uses a fresh NavController but still asks hiltViewModel for the view model.
    ProfilePrivateView(navController = rememberNavController())
}
