/*
 * Shows a screen where the user picks why an event is cancelled and then sends the cancellation.
 * EventsReasonForCancellationView gets a Hilt view model and the NavController, keeps the chosen
 * reason in local state, and passes it to the stateless EventCancellationReasonContent, which
 * reports taps back through callbacks. On confirm, the CancelReason is mapped to an EventReasonDTO
 * and wrapped in an EventRequest marked as cancelled. EventMapper turns that request into a map,
 * which is sent through the view model for viewModel.eventId. The view model's uiState then
 * decides whether the screen shows loading, a general error, or pops back.
 */
package org.zenmetix.mobile.ui.components.main.content.events.reasonforcancellation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import kotlinx.coroutines.flow.update
import app.event.mapper.EventMapper
import org.zenmetix.mobile.R
import org.zenmetix.mobile.data.models.event.EventReasonDTO
import org.zenmetix.mobile.data.models.event.request.EventRequest
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.body2Style
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.errors.GeneralErrorView
import org.zenmetix.mobile.ui.common.extensions.clickableNoIndication
import org.zenmetix.mobile.ui.components.main.content.events.common.views.EventRadioButtonItemView as RadioButtonItem
import org.zenmetix.mobile.ui.theme.accentColor
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.primaryColor
import org.zenmetix.mobile.ui.theme.secondaryTextColor
import org.zenmetix.mobile.ui.theme.shapeLarge
import org.zenmetix.mobile.ui.theme.shapeTopRounded
import org.zenmetix.mobile.ui.theme.surfaceColor
import app.event.model.CancelReason

@Composable
fun EventsReasonForCancellationView(
    navController: NavController
) {
    // hiltViewModel() returns the view model tied to the current navigation entry, so the same
    // instance and its uiState survive recomposition.
    val viewModel: EventsReasonForCancellationViewModel = hiltViewModel()
    // collectAsState makes the composable recompose on every new uiState emission; the delegate
    // always reads the latest value.
    val state by viewModel.uiState.collectAsState()

    // Null means nothing is picked yet, which keeps the confirm button disabled. This uses
    // remember rather than rememberSaveable, so the choice is not kept across activity recreation.
    var selected by remember { mutableStateOf<CancelReason?>(null) }

    // Keyed on popBackStack, so this runs only when the flag changes, and pops the screen once the
    // update succeeds.
    LaunchedEffect(state.popBackStack) {
        // The effect also runs on first composition with the initial value, so this check stops
        // the screen from popping until the flag becomes true.
        if (state.popBackStack) {
            navController.popBackStack()
        }
    }

    // This check is independent of the loading branch below, so when not loading the reason
    // content is composed alongside the error view.
    if (state.throwGeneralError) {
        GeneralErrorView(
            onClickTryAgain = {
                viewModel.mutableUiState.update { s ->
                    s.copy(isLoading = false, throwGeneralError = false)
                }
                state.lastSendToApi()
            },
            onClickBackButton = { navController.popBackStack() }
        )
    }

    if (state.isLoading) {
        // While loading, nothing is drawn; the content reappears once isLoading is false again.
        Unit
    } else {
        EventCancellationReasonContent(
            selected = selected,
            onSelect = { selected = it },
            onSubmit = {
                val reason = selected
                if (reason != null) {
                    // Used as an expression, this when must cover every CancelReason, so adding a
                    // reason forces a matching EventReasonDTO mapping here.
                    val dto = when (reason) {
                        CancelReason.BAD_WEATHER ->
                            EventReasonDTO.BAD_WEATHER
                        CancelReason.NOT_ENOUGH_PARTICIPANTS ->
                            EventReasonDTO.NOT_ENOUGH_PARTICIPANTS
                        CancelReason.RANDOM_REASON ->
                            EventReasonDTO.RANDOM_REASON
                        CancelReason.OTHER_REASON ->
                            EventReasonDTO.OTHER_REASON
                    }

                    // Only cancelReason and isCanceled are set; every other EventRequest field
                    // keeps its default before EventMapper builds the update map.
                    val request = EventRequest(cancelReason = dto, isCanceled = true)

                    // The event id comes from the view model, not from the navigation arguments
                    // read here.
                    viewModel.sendEventUpdate(
                        eventId = viewModel.eventId,
                        updates = EventMapper.toRequestMap(request)
                    )
                }
            },
            onOther = {
                navController.popBackStack()
            }
        )
    }
}

/**
 * Renders the content with OTHER_REASON preselected, so the confirm button appears enabled; all
 * callbacks are no-ops.
 */
@Preview
@Composable
fun EventsReasonForCancellationViewPreview() {
    EventCancellationReasonContent(
        selected = CancelReason.OTHER_REASON,
        onSelect = { },
        onSubmit = { },
        onOther = { }
    )
}


/**
 * Stateless: the current choice arrives as selected, and every interaction is reported through
 * onSelect, onSubmit or onOther, so the caller owns all state.
 */
@Composable
fun EventCancellationReasonContent(
    selected: CancelReason?,
    onSelect: (CancelReason) -> Unit,
    onSubmit: () -> Unit,
    onOther: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color01),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // Tinting with SrcIn keeps the drawable's shape but replaces its colours with color01,
            // drawn over a surfaceColor fill across the full width.
            Image(
                painter = painterResource(R.drawable.img_background_top),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .background(surfaceColor)
                    .align(Alignment.TopCenter),
                contentScale = ContentScale.FillBounds,
                colorFilter = ColorFilter.tint(color01, BlendMode.SrcIn)
            )
            Image(
                painter = painterResource(R.drawable.img_background_bottom),
                contentDescription = "",
                modifier = Modifier.align(Alignment.BottomEnd)
            )

            // The card is centred in the Box and scrolls vertically when its content is taller
            // than the screen.
            Column(
                modifier = Modifier
                    .align(Alignment.Center)
                    .verticalScroll(rememberScrollState())
            ) {
                // Padding comes before clip, so the margin sits outside the rounded shape; the
                // background comes after clip, so the fill follows the rounded corners.
                Column(
                    modifier = Modifier
                        .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp)
                        .clip(shapeLarge)
                        .background(surfaceColor)
                ) {
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        text = stringResource(R.string.event_reason_subtitle),
                        style = body1Style,
                    )
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                        text = stringResource(R.string.event_reason_title),
                        style = caption1Style.copy(color = secondaryTextColor),
                    )

                    // Each item is checked only when selected equals its own reason, so at most
                    // one of the four shows as checked at a time.
                    RadioButtonItem(
                        title = stringResource(R.string.reason_bad_weather),
                        content = stringResource(R.string.classes_will_not_happen),
                        checked = selected == CancelReason.BAD_WEATHER,
                        onSelectedClick = { onSelect(CancelReason.BAD_WEATHER) }
                    )

                    RadioButtonItem(
                        title = stringResource(R.string.reason_not_enough_people),
                        content = stringResource(R.string.participants_are_not_allowed_during_this_event),
                        checked = selected == CancelReason.NOT_ENOUGH_PARTICIPANTS,
                        onSelectedClick = { onSelect(CancelReason.NOT_ENOUGH_PARTICIPANTS) }
                    )

                    RadioButtonItem(
                        title = stringResource(R.string.reason_random),
                        content = stringResource(R.string.participants_are_not_allowed_during_this_event_random),
                        checked = selected == CancelReason.RANDOM_REASON,
                        onSelectedClick = { onSelect(CancelReason.RANDOM_REASON) }
                    )

                    RadioButtonItem(
                        title = stringResource(R.string.reason_other),
                        content = stringResource(R.string.participants_are_not_allowed_during_this_event_others),
                        checked = selected == CancelReason.OTHER_REASON,
                        onSelectedClick = { onSelect(CancelReason.OTHER_REASON) }
                    )

                    // enabled mirrors selected != null, which makes the null check inside the
                    // caller's onSubmit a second guard for the same rule.
                    Button(
                        onClick = onSubmit,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, top = 24.dp, end = 16.dp),
                        enabled = selected != null,
                        shape = shapeTopRounded,
                        colors = ButtonDefaults.buttonColors(
                            containerColor = primaryColor,
                            disabledContainerColor = color21
                        )
                    ) {
                        Text(text = stringResource(R.string.confirm))
                    }

                    // Tapping this text calls onOther.
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, top = 26.dp, end = 16.dp, bottom = 28.dp)
                            .clickableNoIndication { onOther() },
                        text = AnnotatedString(stringResource(R.string.event_reason_other)),
                        style = body2Style.copy(color = accentColor, textAlign = TextAlign.Center),
                    )
                }
            }
        }
    }
}
