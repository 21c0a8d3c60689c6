/*
 * Composes the screen where a user picks dates of a periodic event to sign off from, and shows a
 * confirmation once that succeeds. SignOffPeriodicEventView collects the view model's uiState flow
 * and fills its date list from the shared DatesStateHolder. It then shows either the confirmation
 * view or the stateless content tree, depending on showSuccessScreen. The content composables only
 * read the state and report user actions through lambdas, and the view model applies them. Leaving
 * after a success writes two refresh keys into the previous back stack entry's savedStateHandle
 * before popping.
 */
package org.zenmetix.mobile.ui.components.main.content.events.periodic.signoff

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.flow.update
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.RunOnce
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.body2Style
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.heading1Style
import org.zenmetix.mobile.ui.components.main.content.events.periodic.holder.DatesStateHolder
import org.zenmetix.mobile.ui.components.main.content.events.periodic.signup.SignUpInfoBottomSheet
import org.zenmetix.mobile.ui.components.main.content.events.periodic.success.PeriodicEventSignConfirmationView
import org.zenmetix.mobile.ui.components.main.content.events.periodic.success.SignType
import org.zenmetix.mobile.ui.components.main.content.events.periodic.ui.DateItemDisabled
import org.zenmetix.mobile.ui.components.main.content.events.periodic.ui.DateItemSelectable
import org.zenmetix.mobile.ui.components.main.content.events.periodic.ui.model.EventDateState
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color07
import org.zenmetix.mobile.ui.theme.color09
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color22
import org.zenmetix.mobile.ui.theme.color23
import org.zenmetix.mobile.ui.theme.color28
import analytics.Analytics
import androidx.navigation.NavHostController

@Composable
fun SignOffPeriodicEventView(
    navController: NavHostController,
    signOffViewModel: SignOffPeriodicEventViewModel = hiltViewModel()
) {
    // collectAsState makes this composable recompose on every emission of uiState, so state is
    // always a snapshot of the latest value.
    val state by signOffViewModel.uiState.collectAsState()
    // Builds the date list from the shared dates state on first composition
    RunOnce {
        // The list handed to the factory may be null when the holder has no dates state. The two
        // view-model method references become the callbacks that each built date state carries for
        // toggling and for opening the info sheet.
        signOffViewModel.uiState.update {
            val dates = DatesStateHolder.datesState?.dates
            it.copy(
                dates = signOffViewModel.uiFactory.createDateStates(
                    dates,
                    signOffViewModel::updateCheckState,
                    signOffViewModel::showBottomSheet
                )
            )
        }
    }

    // The refresh keys are written only after a successful sign-off. In every case the handler
    // ends with navController.popBackStack().
    BackHandler {
        // After a successful sign-off the previous screen is asked to refresh its dates
        if (state.showSuccessScreen) {
            // The keys are set before popBackStack, while the previous entry is still reachable
            // through previousBackStackEntry.
            navController.previousBackStackEntry?.savedStateHandle?.set("REFRESH_EVENT_DETAILS_DATES", true)
            // The event id comes from the first date of the shared state and is converted to Long. It is
            // null when datesState is null or has no dates.
            navController.previousBackStackEntry?.savedStateHandle?.set(
                "REFRESH_EVENT_ID",
                DatesStateHolder.datesState?.dates?.firstOrNull()?.event?.toLong()
            )
        }
        // The pop runs on every back press, whether or not the sign-off succeeded.
        navController.popBackStack()
    }

    if (state.showSuccessScreen) {
        // The confirmation view replaces the whole date picker. Its callback writes the same two
        // keys as the back handler before navController.popBackStack().
        PeriodicEventSignConfirmationView(
            {
                // Ustaw flagę w savedStateHandle
                // TODO: co jak dates state == null
                navController.previousBackStackEntry?.savedStateHandle?.set("REFRESH_EVENT_DETAILS_DATES", true)
                // This is the same expression as in the back handler, so both exits hand the
                // previous screen the same event id.
                navController.previousBackStackEntry?.savedStateHandle?.set(
                    "REFRESH_EVENT_ID",
                    DatesStateHolder.datesState?.dates?.firstOrNull()?.event?.toLong()
                )

                navController.popBackStack()
            },
            SignType.SignOff
        )
    } else {
        // Each selectable date gets isChecked set to the negation of the all-selected flag, read
        // before the update, and disabled dates stay as they are. For example, with the flag false
        // a tap passes true, so every selectable date becomes checked and the flag becomes true. A
        // second tap unchecks them all again.
        SignOffPeriodicEventContent(
            state = state,
            onCheckedChange = { isChecked ->
                val uiState = signOffViewModel.uiState
                val dates = uiState.value.dates.map { date ->
                    when (date) {
                        is EventDateState.Selectable ->
                            date.copy(isChecked = !uiState.value.isAllCheckboxSelected)

                        is EventDateState.Disabled -> date
                    }
                }
                uiState.update { it.copy(dates = dates, isAllCheckboxSelected = isChecked) }
            },
            onCancel = {
                signOffViewModel.onCancelDates()
            },
            onConfirm = {
                Analytics.logEvent("cyclical_event_cancel_unjoin_selected_dates")
                navController.popBackStack()
            }
        )
    }

    // The sheet is composed after either branch, so it appears over whichever one is showing.
    // Clearing showBottomSheet to null removes it on dismissal.
    state.showBottomSheet?.let { type ->
        SignUpInfoBottomSheet(
            type,
            { signOffViewModel.uiState.update { it.copy(showBottomSheet = null) } }
        )
    }

}

@Composable
fun SignOffPeriodicEventContent(
    state: SignOffPeriodicEventUiState,
    onCheckedChange: (Boolean) -> Unit,
    onCancel: () -> Unit,
    onConfirm: () -> Unit
) {
    // Box draws its children in order, so the close icon at the bottom end sits under the column,
    // and the full-width chevron image is drawn last, over the top of everything.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = color09, shape = RectangleShape)
    ) {
        // The empty content description gives accessibility services no label for this image.
        Image(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = "",
            modifier = Modifier.align(Alignment.BottomEnd)
        )
        Column(
            modifier = Modifier
                .fillMaxSize()
        ) {

            // This fixed 24dp gap pushes the card below the top edge of the box.
            Spacer(
                modifier = Modifier
                    .height(24.dp)
                    .fillMaxWidth()
            )

            SignUpDatesContent(
                state = state,
                onCheckedChange = onCheckedChange,
                onCancel = onCancel,
                onConfirm = onConfirm
            )

        }
        Image(
            painter = painterResource(R.drawable.ic_chevron_down),
            contentDescription = "",
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillBounds
        )
    }
}

@Composable
fun SignUpDatesContent(
    state: SignOffPeriodicEventUiState,
    onCheckedChange: (Boolean) -> Unit,
    onCancel: () -> Unit,
    onConfirm: () -> Unit
) {
    // Modifier order matters here. The horizontal and 64dp bottom padding stay outside the card.
    // Background and clip then use the 24dp rounded shape, and the last 16dp padding insets the
    // content inside the card.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 16.dp)
            .padding(bottom = 64.dp)
            .background(color01, RoundedCornerShape(24.dp))
            .clip(RoundedCornerShape(24.dp))
            .padding(16.dp)
    ) {

        Text(
            text = stringResource(R.string.sign_off_periodic_title),
            modifier = Modifier.padding(0.dp),
            style = heading1Style
        )

        Text(
            text = stringResource(R.string.sign_off_periodic_description),
            modifier = Modifier
                .padding(vertical = 16.dp)
                .fillMaxWidth(),
            style = caption1Style.copy(color = color21)
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.sign_off_periodic_dates_list_title),
                style = body2Style.copy(color = color21),
                modifier = Modifier.weight(1f)
            )

            // Checkbox passes the negated current value to onCheckedChange, which the view's
            // handler uses as the new all-selected flag.
            Checkbox(
                checked = state.isAllCheckboxSelected,
                onCheckedChange = onCheckedChange,
                modifier = Modifier.size(24.dp),
                colors = CheckboxDefaults.colors(
                    checkedColor = color28,
                    uncheckedColor = color07
                )
            )
        }

        // weight(1f, fill = false) lets the list take only the height it needs while never growing
        // past the space left in the card. With long lists, such as the preview's thirteen items,
        // the buttons below stay visible and the LazyColumn gets a bounded height.
        Column(
            modifier = Modifier.weight(1f, fill = false)
        ) {
            DatesList(
                dates = state.dates,
                isLoading = state.isLoading
            )
        }

        // Only checked selectable dates count, so disabled dates and an empty list both give
        // false.
        val isAnyDateChecked = state.dates.any {
            it is EventDateState.Selectable && it.isChecked
        }

        CancelSelectedDaysButton(
            modifier = Modifier
                .padding(top = 16.dp),
            isLoading = state.isLoading,
            isAnyDateChecked = isAnyDateChecked,
            onCancel = onCancel
        )

        // This 48dp tall, full-width clickable area forwards taps to onConfirm, which in the view
        // logs an analytics event and pops the screen.
        Column(
            modifier = Modifier
                .padding(top = 8.dp)
                .height(48.dp)
                .fillMaxWidth()
                .clickable(onClick = onConfirm),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.sign_off_cancel_links),
                style = body1Style.copy(color = color21),
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * The button turns to color23 only when a date is checked and nothing is loading, and shows
 * color22 otherwise. isAnyDateChecked changes only the colour, so a tap is still forwarded to
 * onCancel when no date is checked, and it is ignored only while loading.
 */
@Composable
fun CancelSelectedDaysButton(
    modifier: Modifier,
    isLoading: Boolean,
    isAnyDateChecked: Boolean,
    onCancel: () -> Unit
) {
    // The interaction source is remembered across recompositions and paired with a null
    // indication, so taps show no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    val backgroundColor =
        if (isAnyDateChecked && !isLoading) color23 else color22

    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(48.dp)
            .background(backgroundColor, RoundedCornerShape(8.dp))
            .clickable(interactionSource = interactionSource, indication = null) {
                if (!isLoading) onCancel()
            },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // While loading, a 24dp white spinner and a 16dp spacer are placed before the label inside
        // the centred row.
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier
                    .height(24.dp)
                    .width(24.dp),
                color = color01
            )
            Spacer(modifier = Modifier.width(16.dp))
        }

        Text(
            text = stringResource(R.string.sign_off_cancel_chosen_dates),
            modifier = Modifier.padding(8.dp),
            style = body1Style.copy(color = color01)
        )
    }
}

/**
 * The preview renders the content with thirteen copies of eventS and no-op callbacks, which shows
 * how a list longer than the card behaves.
 */
@Preview
@Composable
fun SignOffPeriodicEventContentPrev() {
    val state = SignOffPeriodicEventUiState(
        dates = listOf(
            eventS,
            eventS,
            eventS,
            eventS,
            eventS,
            eventS,
            eventS,
            eventS,
            eventS,
            eventS,
            eventS,
            eventS,
            eventS
        )
    )
    SignOffPeriodicEventContent(
        state = state,
        onCheckedChange = {},
        onCancel = {},
        onConfirm = {}
    )
}

@Composable
fun DatesList(
    dates: List<EventDateState>,
    isLoading: Boolean
) {
    // The items have no key, so a list item's position identifies it across changes to the dates
    // list.
    LazyColumn {
        items(dates) { date ->
            when (date) {
                is EventDateState.Selectable -> {
                    // isLoading goes down to every selectable row, so each row can react to a
                    // request in progress.
                    DateItemSelectable(
                        date,
                        isLoading
                    )
                }

                is EventDateState.Disabled -> {
                    DateItemDisabled(date)
                }

                else -> {}
            }
        }
    }
}

/**
 * This sample selectable date is built from positional constructor arguments with a no-op
 * callback, and the preview above uses it.
 */
val eventS = EventDateState.Selectable(
    234,
    "test",
    "test test",
    false,
    {}
)
