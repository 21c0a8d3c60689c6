/*
 * Builds the application-notification settings screen in Compose, driven by a Hilt view model's UI
 * state. SettingsApplicationNotificationView collects that state and always renders the stateless
 * content view. It adds a general error view when the error flag is set, and a turn-off
 * confirmation bottom sheet whenever the sheet field is non-null. User actions go back to the view
 * model as method references. The view model then changes the state that these composables read.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.notification.application

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.launch
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.body2Style
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.common.errors.GeneralErrorView
import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.switchColors
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color07
import org.zenmetix.mobile.ui.theme.color09
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color33
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeLarge
import org.zenmetix.mobile.ui.theme.shapeTopRounded

/**
 * Modal sheet that wraps the turn-off question. Outside taps, back presses and the "do not turn
 * off" button all share one dismiss path. That path animates the sheet away before calling
 * onDismiss. The turn-off button calls onConfirm directly, with no hide animation first, so the
 * sheet stays until the caller stops composing it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppNotificationSheet(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    // Skipping the partial state makes the sheet open straight to full height rather than stopping
    // halfway.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // hide() is a suspend function, so the dismiss callbacks need a scope tied to this composition
    // to launch it.
    val scope = rememberCoroutineScope()

    ModalBottomSheet(
        onDismissRequest = {
            scope.launch {
                // Awaiting hide() before onDismiss lets the slide-out animation finish before the
                // caller removes the sheet from composition.
                sheetState.hide()
                onDismiss()
            }
        },
        sheetState = sheetState,
        shape = shapeTopRounded,
        containerColor = color01,
        scrimColor = color33,
        dragHandle = null
    ) {
        // navigationBarsPadding keeps the sheet's buttons above the system navigation bar.
        Column(
            modifier = Modifier.navigationBarsPadding()
        ) {
            // The "do not turn off" callback repeats the same hide-then-dismiss sequence as
            // onDismissRequest.
            SettingsApplicationNotificationTurnOffQuestionBottomSheet(
                onClickDoNotTurnOff = {
                    scope.launch {
                        sheetState.hide()
                        onDismiss()
                    }
                },
                onClickTurnOff = onConfirm
            )
        }
    }
}

/**
 * Stateless content view. Each switch shows only the value held in state, so a switch flips
 * visually only after the caller updates that state. Both callbacks default to no-ops, which lets
 * the view render without a view model.
 */
@Composable
fun SettingsApplicationNotificationContentView(
    state: SettingsApplicationNotificationUiState,
    onChangeNewParticipantNotificationConsent: () -> Unit = {},
    onChangeNewEventInAreaConsent: () -> Unit = {},
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = color09,
                shape = RectangleShape
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // Decorative header band, tinted with the page colour over a color01 background.
        // FillBounds stretches it to the full width, whatever its aspect ratio.
        Image(
            painter = painterResource(id = R.drawable.decoration),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = color01,
                    shape = RectangleShape
                ),
            contentScale = ContentScale.FillBounds,
            colorFilter = ColorFilter.tint(color09)
        )

        //Summary
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .background(
                    color = Color.White,
                    shape = shapeLarge
                )
        ) {

            Text(
                text = stringResource(R.string.notification_notifications),
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                style = body1Style.copy(color = color21)
            )

            Text(
                text = stringResource(R.string.notification_notifications_you_can_change),
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                style = caption1Style.copy(color = color34)
            )

            Spacer(modifier = Modifier.height(16.dp))

            // Weighting the text column with 1f lets long labels wrap while the switch keeps its
            // natural size at the row's end.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, top = 12.dp, bottom = 12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = stringResource(R.string.notification_wants_to_join_an_event_with_you),
                        style = body2Style.copy(color = color21)
                    )

                    // The end padding keeps wrapped caption text from running up against the
                    // switch.
                    Text(
                        text = stringResource(R.string.notification_informs_you_if_someome_things_with_you),
                        modifier = Modifier.padding(end = 8.dp),
                        style = caption2Style.copy(color = color07)
                    )
                }

                // The Boolean passed by onCheckedChange is discarded. The callback only signals a
                // tap, and the view model decides the new value.
                Switch(
                    checked = state.newParticipantNotificationConsent,
                    onCheckedChange = { onChangeNewParticipantNotificationConsent() },
                    colors = switchColors()
                )
            }

            // This row has bottom padding of 16dp instead of 12dp, so the card closes with the
            // same inset as its top.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, top = 12.dp, bottom = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = stringResource(R.string.notification_when_new_activities_will),
                        style = body2Style.copy(color = color21)
                    )

                    Text(
                        text = stringResource(R.string.notification_informs_you_when_number_of_new_activities),
                        modifier = Modifier.padding(end = 8.dp),
                        style = caption2Style.copy(color = color07)
                    )
                }

                // Like the first switch, this ignores the proposed checked value and only forwards
                // the tap.
                Switch(
                    checked = state.newEventInAreaConsent,
                    onCheckedChange = { onChangeNewEventInAreaConsent() },
                    colors = switchColors()
                )

            }
        }
    }
}

/**
 * Screen entry point. By default it obtains its view model from Hilt, scoped to the current
 * navigation destination.
 */
@Composable
fun SettingsApplicationNotificationView(model: SettingsApplicationNotificationViewModel = hiltViewModel()) {
    // collectAsState recomposes this function on every new uiState emission.
    val state by model.uiState.collectAsState()

    // On "try again", the error is cleared before lastSendToApi is invoked, and nothing is retried
    // when lastSendToApi is null. The back button only clears the error.
    if (state.isGeneralError) {
        GeneralErrorView(
            onClickTryAgain = {
                model.clearError()
                state.lastSendToApi?.invoke()
            },
            onClickBackButton = {
                model.clearError()
            }
        )
    }

    // Any non-null value shows the sheet. The value itself is not read here.
    if (state.isShowBottomSheet != null) {
        AppNotificationSheet(
            onDismiss = model::hideBottomSheetView,
            onConfirm = model::updateConsent
        )
    }

    // The content is composed on every pass, even when the error view or the sheet is also shown.
    SettingsApplicationNotificationContentView(
        state = state,
        onChangeNewParticipantNotificationConsent = model::changeNewParticipantNotificationConsent,
        onChangeNewEventInAreaConsent = model::changeNewEventInAreaConsent
    )
}

/**
 * Renders the content with a default-constructed state and no-op callbacks, so it needs no view
 * model.
 */
@Composable
fun SettingsApplicationNotificationViewPreview() {
    SettingsApplicationNotificationContentView(
        state = SettingsApplicationNotificationUiState(),
    )
}
