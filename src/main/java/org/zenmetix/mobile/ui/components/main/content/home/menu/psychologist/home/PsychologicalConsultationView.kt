/*
 * Renders the psychologist consultation screen: a two-chip switcher (team or information) above a
 * content area, plus an optional modal bottom sheet. PsychologicalConsultationView collects the
 * view model's UI state, runs resume-time checks and hands the state and view-model callbacks to
 * PsychologicalConsultationViewContent. The content picks what to show from chooseChipsType,
 * isLoading, parentConsentType and bottomSheetType, and sends every user action back up through
 * lambdas instead of changing state itself. The sheet exists only while bottomSheetType is
 * non-null. Most of its close paths await sheetState.hide() before reporting the close, so the
 * slide-out animation finishes before the state removes the sheet.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.home

import analytics.Analytics.logEvent as logAnalyticsEvent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomSpace
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.zenmetix.mobile.R
import app.psychologist.AvailableTime
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.bottomsheet.GoToRegistrationFormBottomSheet
import org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.bottomsheet.OpenConversationBottomSheet
import org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.home.state.ParentConsentPsychologicalConsultationType
import org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.home.state.PsychologicalConsultationChipsTypeUiState
import org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.home.state.PsychologicalConsultationSheetType
import org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.home.state.PsychologicalConsultationUiState
import org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.mockSlotsState
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color09
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color28
import org.zenmetix.mobile.ui.theme.color33
import org.zenmetix.mobile.ui.theme.shapeTopRounded

/**
 * One chip of the switcher; it holds no state and only reports its own chipsType when tapped,
 * leaving selection to the caller's state.
 */
@Composable
fun ItemChipsEvent(
    selected: Boolean,
    title: String,
    chipsType: PsychologicalConsultationChipsTypeUiState,
    clickChips: (PsychologicalConsultationChipsTypeUiState) -> Unit
) {
    // Selection drives both weight and background, so with chooseChipsType = OUR_TEAM the team
    // chip is bold on a rounded color16 pill while the information chip stays normal weight with
    // no background.
    val fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal
    // The background is applied before padding, so the pill covers the 12 by 8 dp padding as well
    // as the text.
    Column(
        modifier = (if (selected) {
            Modifier.background(
                color16,
                RoundedCornerShape(24.dp)
            )
        } else {
            Modifier
        })
            .fillMaxWidth(1f)
            .wrapContentHeight()
            .padding(start = 12.dp, top = 8.dp, end = 12.dp, bottom = 8.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                // The clickable has a remembered MutableInteractionSource and a null indication,
                // so taps show no visual feedback; any highlight comes only from the selected
                // state.
                clickChips(chipsType)
            }
    ) {
        Text(
            text = title,
            style = caption2Style.copy(color = color21, fontWeight = fontWeight)
        )
    }
}


/**
 * Modal sheet whose body is chosen by state.bottomSheetType; the Boolean given to closeBottomSheet
 * is passed through unchanged to the caller's handler.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PsychologicalConsultationBottomSheet(
    state: PsychologicalConsultationUiState,
    closeBottomSheet: ((Boolean) -> Unit),
    onUriClick: (String) -> Unit,
    onIntercomClick: () -> Unit
) {
    val scope = rememberCoroutineScope()
    // skipPartiallyExpanded = true makes the sheet open straight to full height with no
    // half-expanded stop, so hide() goes directly from expanded to hidden.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    ModalBottomSheet(
        onDismissRequest = {
            scope.launch {
                // hide() suspends until the slide-out animation ends, so closeBottomSheet runs
                // only after the sheet has visibly gone; reporting first could drop
                // bottomSheetType and remove the sheet mid-animation.
                sheetState.hide()
                closeBottomSheet(false)
            }
        },
        sheetState = sheetState,
        shape = shapeTopRounded,
        containerColor = color01,
        scrimColor = color33,
        dragHandle = null
    ) {
        Column(
            modifier = Modifier
                .navigationBarsPadding()
        ) {
            // Only two sheet types have content; any other non-null type shows an empty sheet that
            // can still be dismissed through onDismissRequest.
            when (state.bottomSheetType) {
                is PsychologicalConsultationSheetType.ConsultationRegistration -> {
                    // Each field falls back to an empty string when chooseConsultation is null, so
                    // the sheet still renders with blank times and date.
                    GoToRegistrationFormBottomSheet(
                        startTime = state.chooseConsultation?.startTime ?: "",
                        endTime = state.chooseConsultation?.endTime ?: "",
                        date = state.chooseConsultation?.dayMonth ?: "",
                        psychologistName = state.chooseConsultation?.schedulingUrl ?: "",
                        onClickDismiss = {
                            scope.launch {
                                // The dismiss path forwards the child's Boolean unchanged, while
                                // openRegistrationForm opens the URI and then reports true
                                // straight away without awaiting hide().
                                sheetState.hide()
                                closeBottomSheet(it)
                            }
                        },
                        openRegistrationForm = { uri ->
                            onUriClick(uri)
                            closeBottomSheet(true)
                        }
                    )
                }

                is PsychologicalConsultationSheetType.OpenConversation -> {
                    // onDismiss reports the close without hiding first, while onConfirm awaits
                    // hide() and then reports false.
                    OpenConversationBottomSheet(
                        onDismiss = {
                            onIntercomClick()
                            closeBottomSheet(false)
                        },
                        onConfirm = {
                            scope.launch {
                                sheetState.hide()
                                closeBottomSheet(false)
                            }
                        }
                    )
                }
                else -> {

                }

            }
        }
    }
}


/**
 * Entry point that takes its view model from Hilt and turns its StateFlow into Compose state, so
 * every emission recomposes the content below.
 */
@Composable
fun PsychologicalConsultationView(navController: NavHostController) {
    val model: PsychologicalConsultationViewModel = hiltViewModel()
    val uiState by model.uiState.collectAsState()
    // With key Unit the effect is not restarted by state changes. Its block runs on each lifecycle
    // resume and reads uiState at that moment through the delegated property.
    LifecycleResumeEffect(Unit) {
        // When the flag is set at resume time, the screen goes to the about-the-meeting route and
        // immediately calls closeBottomSheet(false), so the sheet is not left open on return.
        if (uiState.navigateToAboutTheMeeting) {
            navController.navigate("psychologicalConsultationsAboutTheMeeting")
            model.closeBottomSheet(false)
        } else if (uiState.chooseChipsType == PsychologicalConsultationChipsTypeUiState.OUR_TEAM) {
            // Otherwise, the team list is reloaded on every resume while the team chip is
            // selected, so returning from a profile or calendar screen brings fresh data.
            model.loadOurTeam()
        }
        // The effect API requires this pause/dispose block as its result; nothing needs undoing
        // here.
        onPauseOrDispose {
        }

    }
    // Each lambda only forwards to the view model, which keeps this content composable free of
    // view-model types so the preview below can call it directly.
    PsychologicalConsultationViewContent(
        navController = navController,
        psychologicalConsultationUiState = uiState,
        closeBottomSheet = {
            model.closeBottomSheet(it)
        },
        onClickChips = {
            model.onClickChips(it)
        },
        openBottomSheet = {
            model.openBottomSheet(it)
        },
        askConsent = {
            model.sendAskParent()
        },
        onMoveToConversation = {
            model.onMoveToConversation()
        }
    )
}


/**
 * Stateless body of the screen: everything it shows comes from psychologicalConsultationUiState,
 * and every action goes out through the lambdas.
 */
@Composable
fun PsychologicalConsultationViewContent(
    navController: NavHostController,
    psychologicalConsultationUiState: PsychologicalConsultationUiState,
    closeBottomSheet: ((Boolean) -> Unit),
    onClickChips: (PsychologicalConsultationChipsTypeUiState) -> Unit,
    openBottomSheet: (AvailableTime) -> Unit,
    askConsent: () -> Unit,
    onMoveToConversation: () -> Unit = {}
) {
    val uriHandler = LocalUriHandler.current
    // The sheet enters composition only while a type is set, so clearing bottomSheetType in state
    // is what removes it.
    if (psychologicalConsultationUiState.bottomSheetType != null) {
        PsychologicalConsultationBottomSheet(
            state = psychologicalConsultationUiState,
            closeBottomSheet = {
                closeBottomSheet(it)
            },
            onUriClick = { uri ->
                uriHandler.openUri(uri)
            },
            onIntercomClick = {
                Intercom.client().logEvent("mobile_psychologist_bot_start")
                Intercom.client().present(IntercomSpace.Home)
            }
        )
    }

    // Full-size color09 column: a fixed chip row on top, then a Box whose content depends on the
    // selected chip.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = color09,
            )
    ) {
        Row(
            modifier = Modifier
                .background(color01)
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Read once and shared by both chips, so at most one of them can appear selected for a
            // given state.
            val choseType = psychologicalConsultationUiState.chooseChipsType

            Column(
                modifier = Modifier
                    .weight(1f),
            ) {
                // Each chip sits in a weight(1f) column, so the two split the row width equally
                // whatever their titles.
                ItemChipsEvent(
                    selected = PsychologicalConsultationChipsTypeUiState.OUR_TEAM == choseType,
                    title = stringResource(R.string.consultation__menu_chip_our_team),
                    clickChips = onClickChips,
                    chipsType = PsychologicalConsultationChipsTypeUiState.OUR_TEAM
                )
            }

            Column(
                modifier = Modifier
                    .weight(1f),
            ) {
                ItemChipsEvent(
                    selected = PsychologicalConsultationChipsTypeUiState.INFORMATION == choseType,
                    title = stringResource(R.string.common__information),
                    clickChips = onClickChips,
                    chipsType = PsychologicalConsultationChipsTypeUiState.INFORMATION
                )
            }
        }
        Box {
            // The decorative handle image is outside the isLoading check, so it stays visible
            // while loading and is drawn beneath the content that follows in the Box.
            Image(
                painter = painterResource(R.drawable.img_handle),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.TopCenter),
                contentScale = ContentScale.FillBounds
            )
            // While loading, the whole area under the chips stays empty; no progress indicator is
            // drawn here.
            if (!psychologicalConsultationUiState.isLoading) {
                // Only OUR_TEAM and INFORMATION have content; any other value leaves the area
                // blank.
                when (psychologicalConsultationUiState.chooseChipsType) {
                    PsychologicalConsultationChipsTypeUiState.OUR_TEAM -> {

                        Column(
                            modifier = Modifier.padding(
                                top = 16.dp
                            )
                        ) {
                            // The call row is always shown under the team tab, whatever the parent
                            // consent state.
                            Row(
                                modifier = Modifier
                                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                                    .height(56.dp)
                                    .fillMaxWidth()
                                    .background(color01, RoundedCornerShape(16.dp))
                                    .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null
                                    ) {
                                        // The analytics event is logged before
                                        // onMoveToConversation is called, so the tap is recorded
                                        // even if the move then fails.
                                        logAnalyticsEvent("click_bot_intercom_psycho")
                                        onMoveToConversation()
                                    },
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Image(
                                    modifier = Modifier.padding(start = 16.dp),
                                    painter = painterResource(id = R.drawable.shape_diagonal_lines),
                                    contentDescription = "",
                                    colorFilter = ColorFilter.tint(color28)
                                )

                                // Limited to one line with an ellipsis; the weight(1f) lets it
                                // take the room left between the two images.
                                Text(
                                    text = stringResource(R.string.consultatio_psychologist_description_of_the_call),
                                    modifier = Modifier
                                        .padding(start = 16.dp)
                                        .weight(1f),
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                    style = body1Style.copy(color = color21),
                                )

                                Image(
                                    painter = painterResource(R.drawable.shape_img_card_view),
                                    contentDescription = "",
                                    modifier = Modifier.padding(start = 16.dp, end = 16.dp)
                                )

                            }

                            // The consent type decides what follows the call row, and binding it
                            // to parentConsent lets the else branch pass the exact value on.
                            when (val parentConsent = psychologicalConsultationUiState.parentConsentType) {
                                // Both navigation callbacks close any open sheet before
                                // navigating, building routes such as psychologistProfile/42 or
                                // psychologicalConsultationsCalendar/42 for an argument of 42.
                                ParentConsentPsychologicalConsultationType.IS_PARENT_CONSENT -> {
                                    PsychologicalConsultationOurTeamView(
                                        eventFlow = psychologicalConsultationUiState.listPsychologist,
                                        navToProfile = {
                                            closeBottomSheet(false)
                                            navController.navigate("psychologistProfile/$it")
                                        },
                                        navToCalendar = {
                                            closeBottomSheet(false)
                                            navController.navigate("psychologicalConsultationsCalendar/$it")

                                        },
                                        openBottomSheet = {
                                            openBottomSheet(it)
                                        }
                                    )
                                }

                                // With no consent type yet, nothing is drawn below the call row.
                                null -> {}

                                else -> {
                                    // Every consent value other than IS_PARENT_CONSENT shows the
                                    // blocking view, which gets the value so it can vary its
                                    // content and offers askConsent to request parental consent.
                                    PsychologicalConsultationBlockView(
                                        parentConsent = parentConsent,
                                        askConsent = {
                                            askConsent()
                                        }
                                    )
                                }
                            }
                        }

                    }

                    // The information tab gets only the nav controller and uses none of the sheet
                    // or consent state.
                    PsychologicalConsultationChipsTypeUiState.INFORMATION -> {
                        PsychologicalConsultationInformationView(navController)
                    }

                    else -> {

                    }
                }
            }
        }
    }


}

/**
 * Preview with the team tab, mock slots and consent already given, so the call row and team list
 * render; onMoveToConversation keeps its empty default and every other callback does nothing.
 */
@Preview
@Composable
fun PsychologicalConsultationViewPreview() {
    PsychologicalConsultationViewContent(
        navController = rememberNavController(),
        psychologicalConsultationUiState = PsychologicalConsultationUiState(
            chooseChipsType = PsychologicalConsultationChipsTypeUiState.OUR_TEAM,
            listPsychologist = mockSlotsState,
            parentConsentType = ParentConsentPsychologicalConsultationType.IS_PARENT_CONSENT,
        ),
        closeBottomSheet = {

        },
        onClickChips = {

        },
        openBottomSheet = {

        },
        askConsent = {

        }
    )
}
