/*
 * Shows the screen for signing up to dates of a periodic event, driven by
 * SignUpPeriodicEventViewModel through its uiState flow. SignUpPeriodicEventView collects that
 * state and shows either the sign-in confirmation or the date-selection content. On top of either
 * it can show an add-to-calendar dialog and an info bottom sheet. The content composables hold no
 * state: they take the UI state and pass user actions back as callbacks. Leaving the screen after
 * a sign-in writes refresh keys into the previous back stack entry's savedStateHandle, reading the
 * event id from the shared DatesStateHolder.datesState, and then pops.
 */
package org.zenmetix.mobile.ui.components.main.content.events.periodic.signup

import analytics.Analytics.logEvent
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import kotlinx.coroutines.flow.update
import org.zenmetix.mobile.ui.components.main.content.events.googlecalendar.createCalendarEvents
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.RunOnce
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.body2Style
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.heading2Style
import org.zenmetix.mobile.ui.components.main.content.events.googlecalendar.AddEventToCalendarDialogView
import org.zenmetix.mobile.ui.components.main.content.events.periodic.holder.DatesStateHolder
import org.zenmetix.mobile.ui.components.main.content.events.periodic.success.PeriodicEventSignConfirmationView
import org.zenmetix.mobile.ui.components.main.content.events.periodic.success.SignType
import org.zenmetix.mobile.ui.components.main.content.events.periodic.ui.DateItemDisabled
import org.zenmetix.mobile.ui.components.main.content.events.periodic.ui.DateItemSelectable
import org.zenmetix.mobile.ui.components.main.content.events.periodic.ui.model.EventDateState
import org.zenmetix.mobile.ui.theme.buttonActiveColor
import org.zenmetix.mobile.ui.theme.buttonInactiveColor
import org.zenmetix.mobile.ui.theme.checkboxCheckedColor
import org.zenmetix.mobile.ui.theme.checkboxDisabledColor
import org.zenmetix.mobile.ui.theme.checkboxUncheckedColor
import org.zenmetix.mobile.ui.theme.checkmarkColor
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color22
import org.zenmetix.mobile.ui.theme.color23

/**
 * Sample disabled date used only by the preview below, which repeats it five times.
 */
val event = EventDateState.Disabled(
    id = 234,
    onClick = {},
    title = "test",
    subtitle = "test test",
    errorText = "",
    isCanceled = true
)

/**
 * Draws one row per date according to its variant; any EventDateState subtype other than
 * Selectable or Disabled produces an empty row. Only selectable rows receive isLoading.
 */
@Composable
fun DatesList(
    list: List<EventDateState>,
    isLoading: Boolean
) {
    LazyColumn {
        items(list) { itemState ->
            when (itemState) {
                is EventDateState.Selectable -> {
                    DateItemSelectable(itemState, isLoading)
                }
                is EventDateState.Disabled -> {
                    DateItemDisabled(itemState)
                }
                else -> {}
            }
        }
    }
}

/**
 * Primary button under the dates list. It shows the active color only when isEnabled is true and
 * isLoading is false. Only isLoading stops the click; isEnabled changes just the background color.
 */
@Composable
fun SavedSelectedDatesButton(
    modifier: Modifier,
    isLoading: Boolean,
    isEnabled: Boolean,
    onClick: () -> Unit
) {
    // With indication = null this source gives no visual press feedback; remember keeps the same
    // instance across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    // While loading, the label is the saved string next to a spinner; otherwise it is the
    // deselect-all string.
    var txtRes = if(isLoading) { R.string.saved } else { R.string.deselect_all_dates }
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(48.dp)
            .background(
                if (isEnabled && !isLoading) buttonActiveColor else buttonInactiveColor,
                RoundedCornerShape(8.dp)
            )
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = {
                    // Clicks are ignored while saving is in progress
                    if(!isLoading) {
                        onClick()
                    }
                }
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Spinner and 16dp gap go before the label, so the label moves right while saving.
        if(isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.height(24.dp).width(24.dp),
                color = color01
            )
            Spacer(modifier = Modifier.width(16.dp))
        }
        Text(
            text = stringResource(id = txtRes),
            modifier = Modifier.padding(8.dp),
            style = body1Style.copy(color = color01)
        )
    }
}

/**
 * White rounded card holding the title, an info caption, the select-all row, the dates list and
 * the action area. Every action goes out through the three callbacks.
 */
@Composable
fun SignUpDatesContent(
    state: SignUpPeriodicEventUiState,
    onAllCheckedChange: (isChecked: Boolean) -> Unit,
    onSaveDatesClick: () -> Unit,
    onDeselectClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(bottom = 64.dp)
            .background(color01, RoundedCornerShape(24.dp))
            .clip(RoundedCornerShape(24.dp))
            .padding(16.dp)
    ) {
        Text(
            text = stringResource(id = R.string.select_events),
            modifier = Modifier
                .padding(0.dp),
            style = heading2Style
        )
        Text(
            text = stringResource(id = R.string.select_periodic_event_dates_info),
            modifier = Modifier
                .padding(vertical = 16.dp)
                .fillMaxWidth(),
            style = caption1Style.copy(color = color22)
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(id = R.string.select_event_dates),
                modifier = Modifier.weight(1f, true),
                style = body2Style.copy(color = color23)
            )
            // The new checked value goes straight to onAllCheckedChange. The box is disabled while
            // loading, so the select-all choice cannot change during a save.
            Checkbox(
                checked = state.isAllCheckboxSelected,
                onCheckedChange = onAllCheckedChange,
                modifier = Modifier.size(24.dp),
                enabled = !state.isLoading,
                colors = CheckboxDefaults.colors(
                    checkedColor = checkboxCheckedColor,
                    uncheckedColor = checkboxUncheckedColor,
                    checkmarkColor = checkmarkColor,
                    disabledCheckedColor = checkboxDisabledColor
                )
            )
        }
        // weight(1f, false) lets the list use the space left in the card without being forced to
        // fill it. This keeps the fixed-height action area below the list visible even when the
        // list is long.
        Column(modifier = Modifier.weight(1f, false)) {
            DatesList(
                list = state.dates,
                isLoading = state.isLoading
            )
        }
        // The height is 120dp because 16dp top padding + 48dp button + 8dp padding + 48dp link add
        // up to 120dp, so both actions fit exactly.
        Column(modifier = Modifier.height(120.dp)) {
            // Enabled when at least one selectable date is checked. Disabled dates never count,
            // and an empty list gives false.
            val isEnabled = state.dates.filterIsInstance<EventDateState.Selectable>().any {
                it.isChecked
            }
            SavedSelectedDatesButton(
                modifier = Modifier.padding(top = 16.dp),
                isLoading = state.isLoading,
                isEnabled = isEnabled,
                onClick = onSaveDatesClick
            )
            // This link has default click feedback and no isLoading guard, so it can be tapped
            // while saving.
            Column(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .height(48.dp)
                    .fillMaxWidth()
                    .clickable(onClick = onDeselectClick),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(id = R.string.delete_events_from_calendar),
                    style = body1Style.copy(color = color23),
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * Full-screen background holding the dates card. Box children are drawn in order. The close icon
 * is drawn first and sits under the column. The header image is drawn last, across the full width,
 * over the top of the card area.
 */
@Composable
fun SignUpPeriodicEventContent(
    state: SignUpPeriodicEventUiState,
    onAllCheckedChange: (isChecked: Boolean) -> Unit,
    onSaveDatesClick: () -> Unit,
    onDeselectClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color21)
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_close_gray_circle),
            contentDescription = "",
            modifier = Modifier.align(Alignment.BottomEnd)
        )
        Column {
            // The 24dp spacer moves the card down so part of it shows below the header image drawn
            // later.
            Spacer(modifier = Modifier.height(24.dp).fillMaxWidth())
            SignUpDatesContent(
                state = state,
                onAllCheckedChange = onAllCheckedChange,
                onSaveDatesClick = onSaveDatesClick,
                onDeselectClick = onDeselectClick
            )
        }
        Image(
            painter = painterResource(id = R.drawable.periodic_event_header),
            contentDescription = "",
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillBounds
        )
    }
}

/**
 * Preview with five disabled dates, so the save button shows its inactive color.
 */
@Preview
@Composable
fun SignUpPeriodicEventContentPrev() {
    val state = SignUpPeriodicEventUiState(
        dates = listOf(
            event,
            event,
            event,
            event,
            event
        )
    )
    SignUpPeriodicEventContent(
        state = state,
        onAllCheckedChange = {},
        onSaveDatesClick = {},
        onDeselectClick = {}
    )
}

/**
 * Screen entry point. It reads the view model from Hilt and wires its callbacks and state to
 * navigation.
 */
@Composable
fun SignUpPeriodicEventView(
    navController: NavController,
    model: SignUpPeriodicEventViewModel = hiltViewModel()
) {
    // Every emission of uiState recomposes this function, which chooses again which parts to show.
    val uiState by model.uiState.collectAsState()

    // onScreenCreated is wrapped in RunOnce and is not called directly on each recomposition.
    RunOnce { model.onScreenCreated() }
    // System back always pops this screen. The refresh keys are set only when the success screen
    // is showing.
    BackHandler {
        // After a successful sign-up the previous screen is asked to reload the event dates
        if (uiState.showSuccessScreen) {
            navController.previousBackStackEntry?.savedStateHandle?.set("REFRESH_EVENT_DETAILS_DATES", true)
            navController.previousBackStackEntry?.savedStateHandle?.set(
                "REFRESH_EVENT_ID",
                DatesStateHolder.datesState?.dates?.firstOrNull()?.event?.toLong()
            )
        }
        navController.popBackStack()
    }
    // The dialog appears only when DatesStateHolder.datesState is also present. When it is null,
    // nothing is shown and showDialogAddToCalendar keeps its value.
    if(uiState.showDialogAddToCalendar != null) {
        // Builds calendar entries from the shared holder state and the ids stored in
        // showDialogAddToCalendar.
        val dates = DatesStateHolder.datesState?.let {
            createCalendarEvents(it, uiState.showDialogAddToCalendar.orEmpty())
        }
        if (dates != null) {
            // The lambda runs when the dialog finishes. It clears loading and the dialog, sets
            // both refresh keys without checking showSuccessScreen, and pops back.
            AddEventToCalendarDialogView(
                dates,
                {
                    // The view writes the view model's state flow directly here. update applies
                    // the copy atomically to the current value.
                    model.uiState.update { state ->
                        state.copy(isLoading = false, showDialogAddToCalendar = null)
                    }
                    navController.previousBackStackEntry?.savedStateHandle?.set("REFRESH_EVENT_DETAILS_DATES", true)
                    navController.previousBackStackEntry?.savedStateHandle?.set(
                        "REFRESH_EVENT_ID",
                        DatesStateHolder.datesState?.dates?.firstOrNull()?.event?.toLong()
                    )
                    navController.popBackStack()
                }
            )
        }
    }
    if(uiState.showSuccessScreen) {
        // Confirming sign-in converts the selected ids to Longs, for example [3, 7] to [3L, 7L],
        // and stores them in showDialogAddToCalendar. On the next recomposition the dialog block
        // above shows over the confirmation screen.
        PeriodicEventSignConfirmationView(
            callback = {
                val selectedIds = model.uiState.value.selectedDateIds
                model.uiState.update { state ->
                    state.copy(
                        isLoading = false,
                        showDialogAddToCalendar = selectedIds.map { it.toLong() }
                    )
                }
            },
            signType = SignType.SignIn
        )
    } else {
        // The deselect link logs an analytics event and pops without setting refresh keys. This
        // differs from the back and dialog paths.
        SignUpPeriodicEventContent(
            state = uiState,
            onAllCheckedChange = model::onAllCheckedChange,
            onSaveDatesClick = model::onSaveDatesClick,
            onDeselectClick = {
                logEvent("cyclical_event_cancel_join_selected_dates")
                navController.popBackStack()
            }
        )
    }
    // The value is copied into a local so the null check smart-casts it for the call below. The
    // sheet closes through hideBottomSheet.
    val bottomSheetType = uiState.showBottomSheet
    if(bottomSheetType != null) {
        SignUpInfoBottomSheet(
            type = bottomSheetType,
            onDismiss = model::hideBottomSheet
        )
    }

}
