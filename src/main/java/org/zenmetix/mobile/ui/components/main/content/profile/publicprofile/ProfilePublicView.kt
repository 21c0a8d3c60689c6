/*
 * Shows a public profile screen from a view model's state, plus a modal bottom sheet whose content
 * depends on the sheet type in that state. ProfilePublicView reads uiStateFlow for rendering. To
 * open a sheet, it writes a copy of viewModel.uiState with isShowBottomSheet set and a sheet type.
 * ProfilePublicBottomSheet maps that type to one sheet composable and sends the sheet's actions
 * back through onHide, onSendGreeting and onReport. Lifecycle pauses and destroys clear focus. A
 * reportSent navigation flag switches the screen straight to the report-sent sheet.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.publicprofile

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import db.UserRole
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.zenmetix.mobile.ui.common.errors.GeneralErrorView
import org.zenmetix.mobile.ui.components.main.content.profile.common.ObserveLifecycleEvents as EventsView
import org.zenmetix.mobile.ui.components.main.content.profile.blocked.ProfileBlockedBottomSheetView
import org.zenmetix.mobile.ui.components.main.content.profile.publicprofile.highfive.HighFiveBottomSheet as HighFiveBottomSheetView
import org.zenmetix.mobile.ui.components.main.content.profile.publicprofile.highfive.HighFivePreviouslyShippedBottomSheet as HighFivePreviouslyShippedBottomSheetView
import org.zenmetix.mobile.ui.components.main.content.profile.publicprofile.reporting.RepostingProfileBottomSheet as ReportingProfileBottomSheetView
import org.zenmetix.mobile.ui.components.main.content.profile.publicprofile.reporting.ReportingProfilePreviouslyShippedBottomSheet as ReportingProfilePreviouslyShippedBottomSheetView
import org.zenmetix.mobile.ui.components.main.content.profile.publicprofile.reporting.ReportingProfileSentBottomSheet as ReportingProfileSentBottomSheetView
import org.zenmetix.mobile.ui.components.main.content.profile.publicprofile.state.BottomSheetViewTypeState
import org.zenmetix.mobile.ui.components.main.content.profile.publicprofile.state.ProfilePublicUiState
import org.zenmetix.mobile.ui.theme.BottomSheetShape
import org.zenmetix.mobile.ui.theme.ScrimColor
import org.zenmetix.mobile.ui.theme.SheetBackgroundColor
import org.zenmetix.mobile.ui.utils.showIntercom

/**
 * Modal wrapper that picks the sheet body from uiState.bottomSheetViewTypeState. Callers must
 * remove it from composition through onHide, because dismissal only animates the sheet away.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProfilePublicBottomSheet(
    uiState: ProfilePublicUiState,
    onHide: () -> Unit,
    onSendGreeting: () -> Unit,
    onReport: () -> Unit
) {
    // With partial expansion skipped, the sheet has only hidden and fully expanded states.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()

    ModalBottomSheet(
        onDismissRequest = {
            scope.launch {
                // hide() suspends until the slide-out animation ends, so onHide runs afterwards.
                // Running onHide first would drop the sheet from composition without the
                // animation.
                sheetState.hide()
                onHide()
            }
        },
        sheetState = sheetState,
        shape = BottomSheetShape,
        containerColor = SheetBackgroundColor,
        scrimColor = ScrimColor
    ) {
        Column(modifier = Modifier.navigationBarsPadding()) {
            // Cases follow the declaration order of BottomSheetViewTypeState
            when (uiState.bottomSheetViewTypeState.ordinal) {
                // Ordinal 0 is the greeting sheet. Its send action goes to onSendGreeting and its
                // close action goes to onHide.
                0 -> HighFiveBottomSheetView(onSendGreeting, onHide)

                1 -> HighFivePreviouslyShippedBottomSheetView({ onHide() })

                // The blocked sheet's close action reuses the dismiss path, hiding with animation
                // before onHide. Its contact action opens Intercom and leaves the sheet open.
                2 -> ProfileBlockedBottomSheetView(
                    onClose = {
                        scope.launch {
                            sheetState.hide()
                            onHide()
                        }
                    },
                    onContactSupport = {
                        showIntercom()
                    }
                )

                // This sheet only reports. Hiding the sheet and navigating to the report screen
                // happen in the caller's onReport.
                3 -> ReportingProfileBottomSheetView({ onReport() })

                4 -> ReportingProfilePreviouslyShippedBottomSheetView({ onHide() })

                // Any ordinal above 5 falls to the empty branch, which leaves an empty sheet open
                // until the user dismisses it.
                5 -> ReportingProfileSentBottomSheetView({ onHide() })

                else -> {}
            }
        }
    }
}

/**
 * Screen entry point. onClickToolbarMenuIcon is a state shared with the toolbar that drives the
 * dropdown menu's expansion. reportSent is nullable, and only an explicit true has an effect.
 */
@Composable
fun ProfilePublicView(
    onClickToolbarMenuIcon: MutableState<Boolean>,
    navController: NavHostController,
    reportSent: Boolean? = false,
    viewModel: ProfilePublicViewModel = hiltViewModel()
) {
    // Every read of uiState.value below subscribes this composable, so each emission from the view
    // model recomposes the screen.
    val uiState = viewModel.uiStateFlow.collectAsState()
    val focusManager = LocalFocusManager.current

    EventsView(
        selectEvent = { _, event ->
            when (event) {
                Lifecycle.Event.ON_DESTROY -> {
                    // On destroy the view model's data source is cleared as well as focus. A pause
                    // only clears focus.
                    viewModel.clearDataDataSource()
                    focusManager.clearFocus()
                }

                Lifecycle.Event.ON_PAUSE -> {
                    focusManager.clearFocus()
                }

                else -> {}
            }
        }
    )

    // Keyed on reportSent, so the effect runs once per distinct value rather than on every
    // recomposition. Returning with true notifies the view model and then forces the report-sent
    // sheet open.
    LaunchedEffect(reportSent) {
        if (reportSent == true) {
            viewModel.onReportSent()
            viewModel.uiState.value = viewModel.uiState.value.copy(
                isShowBottomSheet = true,
                bottomSheetViewTypeState = BottomSheetViewTypeState.REPORTING_PROFILE_SENT_VIEW
            )
        }
    }

    // The error view is drawn in addition to the rest of the screen, not instead of it. Content
    // below stays hidden only while isLoading or a null userProfile keeps it out.
    if (uiState.value.isGeneralError) {
        GeneralErrorView(
            onClickTryAgain = {
                viewModel.uiState.update {
                    // The state flips to loading before the retry, so the content branch at the
                    // bottom stays hidden until the repeated request settles. The retry call is
                    // whatever lastSendToApi the state currently holds.
                    it.copy(
                        isLoading = true,
                        isGeneralError = false
                    )
                }
                uiState.value.lastSendToApi()
            },
            onClickBackButton = {
                navController.popBackStack()
            }
        )
    }

    // The sheet exists in composition only while isShowBottomSheet is true. That is why each sheet
    // action ends in hideBottomSheetView.
    if (uiState.value.isShowBottomSheet) {
        ProfilePublicBottomSheet(
            uiState = uiState.value,
            onHide = {
                viewModel.hideBottomSheetView()
            },
            onSendGreeting = {
                viewModel.sendGreeting()
            },
            onReport = {
                viewModel.hideBottomSheetView()
                val userId = uiState.value.userProfile?.id
                userId?.let {
                    // For a profile id 42 this navigates to "reportProfileView/42". With a null
                    // userProfile the sheet is still hidden, but no navigation happens.
                    navController.navigate("reportProfileView/$userId")
                }
            }
        )
    }
    Box(
        modifier = Modifier
            .pointerInput(Unit) {
                // Tapping anywhere outside a consuming child clears focus, which closes the soft
                // keyboard if a field had focus.
                detectTapGestures {
                    focusManager.clearFocus()
                }
            }
    ) {
        ProfilePublicDropdownMenu(
            modifier = Modifier.align(Alignment.TopEnd),
            expanded = onClickToolbarMenuIcon.value,
            onDismissClick = {
                onClickToolbarMenuIcon.value = !onClickToolbarMenuIcon.value
            },
            onItemClick = {
                viewModel.hideBottomSheetView()
                if (viewModel.uiStateFlow.value.isReportByCurrentUser) {
                    viewModel.uiState.value = viewModel.uiState.value.copy(
                        isShowBottomSheet = true,
                        bottomSheetViewTypeState = BottomSheetViewTypeState.REPORTING_PROFILE_PREVIOUSLY_SHIPPED_VIEW
                    )
                } else {
                    viewModel.uiState.value = viewModel.uiState.value.copy(
                        isShowBottomSheet = true,
                        bottomSheetViewTypeState = BottomSheetViewTypeState.REPORTING_PROFILE_VIEW
                    )
                }
            }
        )
        if (!uiState.value.isLoading) {
            uiState.value.userProfile?.let {
                ProfilePublicContentView(
                    isSchoolProfile = uiState.value.isSchoolProfile,
                    userRole = uiState.value.currentUserProfile ?: UserRole.student,
                    userProfile = it,
                    interestItems = uiState.value.interestItems,
                    socialItems = uiState.value.socialItems,
                    isBlockSendGreeting = uiState.value.isBlockSendGreeting,
                    onGreetingClick = {
                        if (uiState.value.isBlockSendGreeting) {
                            // When greetings are blocked, the view model decides what to show.
                            // Otherwise the sheet reopens on the greeting view.
                            viewModel.showGreetingBlocked()
                        } else {
                            viewModel.hideBottomSheetView()
                            viewModel.uiState.value = viewModel.uiState.value.copy(
                                isShowBottomSheet = true,
                                bottomSheetViewTypeState = BottomSheetViewTypeState.HIGH_FIVE_VIEW
                            )
                        }
                    },
                    showShortText = uiState.value.showShortText,
                    onShowTextClick = {
                        viewModel.clickShowTextButton()
                    }
                )

                if (!it.isVisible) {
                    // Keyed on the profile id, the hidden-profile notice fires once per hidden
                    // profile rather than on every recomposition.
                    LaunchedEffect(it.id) { viewModel.showHighFiveProfileHidden() }
                }
            }
        }
    }
}

@Preview
@Composable
fun DefaultPreview() {
    // The preview passes only the menu state and a local nav controller. The view model comes from
    // the hiltViewModel default argument.
    ProfilePublicView(
        onClickToolbarMenuIcon = remember { mutableStateOf(false) },
        navController = rememberNavController()
    )
}
