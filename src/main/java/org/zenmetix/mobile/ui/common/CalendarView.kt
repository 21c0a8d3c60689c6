/*
 * Shows a full-screen dialog with a Material 3 date picker whose choosable days come from the
 * range pair, and reports the picked day in epoch milliseconds through saveChoose. All picking
 * state lives in the one DatePickerState: the Clear label resets it, and the Choose button passes
 * its current value out, possibly null. Dismissing the dialog calls onBack, while the back arrow
 * calls clickBack, so callers can handle the two differently. CalendarView only forwards to
 * CalendarViewContent, and the preview renders the content with fixed sample values.
 */
package org.zenmetix.mobile.ui.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import java.time.ZonedDateTime
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.components.main.toolbar.navigationIcon
import org.zenmetix.mobile.ui.components.main.toolbar.toolbarTitle
import org.zenmetix.mobile.ui.theme.buttonShape
import org.zenmetix.mobile.ui.theme.cardShape
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color07
import org.zenmetix.mobile.ui.theme.color09
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color20
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color34

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CalendarViewContent(
    saveChoose: (Long?) -> Unit,
    clickBack: () -> Unit,
    selectedDate: Long?,
    range: Pair<Long?, CalendarType>,
    onBack: () -> Unit
) {
    // The picker starts at selectedDate, which also drives the Clear label and the button below.
    val stateDate = rememberDatePickerState(initialSelectedDateMillis = selectedDate, selectableDates = object : SelectableDates {
        // Dates from yesterday on; a START range ends at the given date, any other starts there.
        override fun isSelectableDate(utcTimeMillis: Long): Boolean {
            // Computed on every call, so the lower bound is the current instant minus 24 hours,
            // time of day included, and not the start of yesterday.
            val actualTime = ZonedDateTime.now().minusDays(1)
            // The picker passes each day as its start in UTC millis. If now is 10:00 on day D, min
            // is 10:00 on D-1, so D-1 at midnight fails the test and day D passes.
            val min: Long = actualTime.toInstant().toEpochMilli()
            val date = range.first
            if (date != null) {
                // For START, days run from min through date inclusive; if date is earlier than min
                // the range is empty and no day can be picked.
                return if (range.second == CalendarType.START) {
                        utcTimeMillis in min..date
                } else {
                    // Both bounds must hold, so the effective lower bound is the later of min and
                    // date, with no upper bound.
                    utcTimeMillis >= min && utcTimeMillis >= date
                }
            } else {
                // With no date in the pair, only the moving lower bound applies.
                return utcTimeMillis >= min
            }
        }
    })
    // usePlatformDefaultWidth = false lets the Scaffold fill the whole window instead of the
    // platform's narrow dialog width.
    Dialog(onDismissRequest = { onBack() }, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                val title = stringResource(id = R.string.date)
                Box(modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(color01)
                    .padding(vertical = 4.dp)) {
                    navigationIcon(modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(16.dp)
                        .size(32.dp)
                        .clickable { clickBack() }, id = R.drawable.ic_baseline_arrow_back_24)
                    toolbarTitle(modifier = Modifier
                        .align(Alignment.TopCenter)
                        .padding(16.dp)
                        .size(32.dp), title = title)
                    // Shown when a date came in or one has been picked. After Clear empties a
                    // picker that started with a date, the label stays visible because
                    // selectedDate is still non-null.
                    if (selectedDate != null || (selectedDate == null && stateDate.selectedDateMillis != null)) {
                        Text(
                            stringResource(R.string.clear),
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .padding(top = 24.dp, end = 16.dp)
                                .size(32.dp)
                                .clickable {
                                    // Only the picker state is emptied here. Nothing reaches
                                    // saveChoose until Choose is pressed.
                                    stateDate.selectedDateMillis = null
                                },
                            style = Caption2Style.copy(color = color07)
                        )
                    }
                }
            }
        ) { paddingValues ->
            Column(modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .background(color09)) {
                // FillBounds stretches the image to the full width without keeping its aspect
                // ratio.
                Image(
                    painter = painterResource(id = 2131231342),
                    contentDescription = "",
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.FillBounds
                )
                Column(modifier = Modifier
                    .fillMaxSize()
                    .background(color09),
                    horizontalAlignment = Alignment.CenterHorizontally) {
                    // The card scrolls vertically, so the button below the calendar stays
                    // reachable when the screen is too short for both.
                    Column(modifier = Modifier
                        .padding(top = 16.dp, bottom = 16.dp)
                        .clip(cardShape)
                        .background(color01)
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState()),
                        horizontalAlignment = Alignment.CenterHorizontally) {
                        // Null title and headline plus a hidden mode toggle leave only the
                        // calendar grid, with no text-input mode.
                        DatePicker(
                            state = stateDate,
                            title = null,
                            headline = null,
                            showModeToggle = false,
                            colors = DatePickerDefaults.colors(
                                containerColor = Color.White,
                                weekdayContentColor = color34,
                                navigationContentColor = color20,
                                selectedYearContentColor = color01,
                                selectedYearContainerColor = color20,
                                dayContentColor = color34,
                                selectedDayContentColor = Color.White,
                                selectedDayContainerColor = color20,
                                todayContentColor = color20,
                                todayDateBorderColor = Color.Transparent
                            )
                        )
                        // Enabled only when the picker differs from the incoming value. Example:
                        // with selectedDate = X, picking Y or clearing to null enables it, and
                        // picking X again disables it. With no incoming date, any pick enables it.
                        Button(modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                            enabled = (selectedDate != null && selectedDate != stateDate.selectedDateMillis) ||
                                (selectedDate == null && stateDate.selectedDateMillis != null),
                            shape = buttonShape,
                            onClick = {
                                saveChoose(stateDate.selectedDateMillis)
                            }, colors = ButtonDefaults.buttonColors(
                                containerColor = color21,
                                disabledContainerColor = color16
                            )) {
                            // The button keeps this label whether it saves a new date or a cleared
                            // null.
                            Text(text = stringResource(R.string.choose))
                        }
                    }
                }
            }
        }
    }
}

/**
 * The range end 12312312L lies far before the current instant, so the START rule leaves no day
 * selectable in this preview.
 */
@Preview
@Composable
fun ProfileEditingInterestViewPreview() {
    // The sample selectedDate starts the picker with a date, so the Clear label is shown and the
    // button starts disabled.
    CalendarViewContent(
        saveChoose = {},
        clickBack = {},
        selectedDate = 999973345634,
        range = Pair(12312312L, CalendarType.START),
        onBack = {}
    )
}

/** The date picker dialog of [CalendarViewContent]; the events filter calls it by this name. */
@Composable
fun CalendarView(
    saveChoose: (Long?) -> Unit,
    clickBack: () -> Unit,
    selectedDate: Long?,
    range: Pair<Long?, CalendarType>,
    onBack: () -> Unit
) {
    // Arguments are forwarded unchanged and in the same order.
    CalendarViewContent(saveChoose, clickBack, selectedDate, range, onBack)
}
