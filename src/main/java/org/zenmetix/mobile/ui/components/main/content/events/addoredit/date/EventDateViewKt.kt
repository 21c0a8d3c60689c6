/*
 * Shows a screen where the user picks a time and a calendar day for an event and confirms them
 * with a button. EventDateView collects the view model's state flow and hands the current
 * EventDateUiState, plus the view model's saveDate, to EventDateViewContent. EventDateViewContent
 * seeds a 24-hour time picker and a date picker from that state and blocks days before
 * blockStartDayCreateEvent. On confirm it passes hour, minute and the selected day's millis back
 * through saveDate, then pops the back stack. The preview renders the content with a default state
 * and a callback that does nothing.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit.date

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.TimePicker
import androidx.compose.material3.TimePickerDefaults
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import org.zenmetix.mobile.ui.components.main.content.events.addoredit.date.state.EventDateUiState
import org.zenmetix.mobile.ui.theme.BackgroundColor
import org.zenmetix.mobile.ui.theme.ButtonColor
import org.zenmetix.mobile.ui.theme.ButtonDisabledColor
import org.zenmetix.mobile.ui.theme.ButtonShape
import org.zenmetix.mobile.ui.theme.CardShape
import org.zenmetix.mobile.ui.theme.PrimaryColor
import org.zenmetix.mobile.ui.theme.SurfaceColor
import org.zenmetix.mobile.ui.theme.TimeSelectorColor
import java.time.ZoneOffset

@Composable
fun EventDateView(navController: NavController, model: EventDateViewModel = hiltViewModel()) {
    // Reading the state through collectAsState means each new state emitted by the flow recomposes
    // the content.
    EventDateViewContent(
        navController = navController,
        eventDateUiState = model.stateFlow.collectAsState().value,
        saveDate = model::saveDate
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EventDateViewContent(
    navController: NavController,
    eventDateUiState: EventDateUiState,
    saveDate: (hour: Int, minute: Int, millis: Long?) -> Unit
) {
    // The date picker counts days as UTC midnights, so the stored date is turned into the epoch
    // millis of its day's start in UTC. The time of day is dropped here and handled by the time
    // picker. Being remembered, this initial value is only read when the state is first created.
    val datePickerState =
        rememberDatePickerState(
            initialSelectedDateMillis = eventDateUiState.date.toLocalDate()
                .atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli(),
            selectableDates = object : SelectableDates {
                // The picker passes each candidate day as UTC-midnight millis, so any day whose
                // millis are below blockStartDayCreateEvent is shown as disabled and cannot be
                // chosen.
                override fun isSelectableDate(utcTimeMillis: Long): Boolean {
                    return utcTimeMillis >= eventDateUiState.blockStartDayCreateEvent
                }
            }
        )
    // Hour and minute come from the same stored date as the day, so a stored time of 14:30 opens
    // the picker at hour 14, minute 30.
    val hour = eventDateUiState.date.hour
    val minute = eventDateUiState.date.minute
    // is24Hour = true keeps the hour in the range 0 to 23, which is the form saveDate receives.
    val timePickerState =
        rememberTimePickerState(
            initialHour = hour,
            initialMinute = minute,
            is24Hour = true
        )

    // Vertical scrolling lets the image, both pickers and the button all be reached on screens too
    // short to fit them.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(BackgroundColor)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = 2131231342),
            contentDescription = "",
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth
        )

        Column(
            modifier = Modifier
                .padding(top = 16.dp, bottom = 16.dp)
                .clip(CardShape)
                .background(SurfaceColor)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(24.dp))

            // Only the primary colour is overridden, and only for the time picker inside this
            // theme block.
            MaterialTheme(colorScheme = MaterialTheme.colorScheme.copy(primary = PrimaryColor)) {
                TimePicker(
                    state = timePickerState,
                    colors = TimePickerDefaults.colors(
                        timeSelectorSelectedContainerColor = TimeSelectorColor,
                        timeSelectorUnselectedContainerColor = TimeSelectorColor
                    )
                )
            }

            Spacer(modifier = Modifier.height(24.dp))

            // With the title, headline and mode toggle hidden, a day can only be chosen from the
            // calendar grid, not typed in.
            DatePicker(
                state = datePickerState,
                title = null,
                headline = null,
                showModeToggle = false,
                colors = DatePickerDefaults.colors(
                    containerColor = Color.White,
                    navigationContentColor = PrimaryColor,
                    selectedYearContentColor = SurfaceColor,
                    selectedYearContainerColor = PrimaryColor,
                    selectedDayContentColor = Color.White,
                    selectedDayContainerColor = PrimaryColor,
                    todayContentColor = PrimaryColor,
                    todayDateBorderColor = Color.Transparent
                )
            )

            // The button has no enabled condition, so it can be pressed before any day is
            // selected. In that case selectedDateMillis is null and saveDate receives null for the
            // day.
            Button(
                onClick = {
                    saveDate(
                        timePickerState.hour,
                        timePickerState.minute,
                        datePickerState.selectedDateMillis
                    )
                    navController.popBackStack()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp, 16.dp, 16.dp, 16.dp),
                shape = ButtonShape,
                colors = ButtonDefaults.buttonColors(
                    containerColor = ButtonColor,
                    disabledContainerColor = ButtonDisabledColor
                )
            ) {
                ButtonContent()
            }
        }
    }
}

@Composable
@Preview
private fun ProfileEditingInterestViewPreview() {
    // A default EventDateUiState and a throwaway nav controller are enough to render the layout
    // here, since the confirm action does nothing.
    EventDateViewContent(
        navController = rememberNavController(),
        eventDateUiState = EventDateUiState(),
        saveDate = { _, _, _ ->

        }
    )
}
