/*
 * Lets the user pick the start or end date-time of the event held in the event filter state
 * holder; the isStartDate flag from saved state chooses which. On construction it reads the stored
 * start and end strings and fills the UI state with a parsed or default date and the earliest
 * allowed creation instant. saveDate writes the picked date back into the matching field of the
 * holder's state, formatted with the device zone's offset.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit.date

import analytics.Analytics
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import db.UserRole
import app.usecase.ChangeEndDate
import app.usecase.ChangeStartDate
import app.usecase.SessionRoleUseCase
import app.eventfilter.EventFilterStateHolder
import app.eventfilter.EventFilterStateHolder as EventFilterHolder
import org.zenmetix.mobile.ui.components.main.content.events.addoredit.schoolType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.zenmetix.mobile.ui.components.main.content.events.addoredit.date.state.EventDateUiState
import org.zenmetix.mobile.ui.utils.parseZonedDateTimeOrNow
import java.time.Instant
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

class EventDateViewModel(
    itemSetData: EventFilterStateHolder,
    private val eventFilterHolder: EventFilterHolder,
    savedStateHandle: SavedStateHandle,
    private val sessionRoleUseCase: SessionRoleUseCase,
) : ViewModel() {

    /**
     * Construction fails with IllegalStateException when the key is missing.
     */
    val isStartDate: Boolean = savedStateHandle.get<Boolean>("isStartDate")
        ?: throw IllegalStateException("Required value was null.")

    private val _uiState = MutableStateFlow(EventDateUiState())

    val stateFlow = _uiState.asStateFlow()

    init {
        val currentState = itemSetData.uiStateFlow.value
        val dateStart = currentState.dateTimeStart
        val dateEnd = currentState.dateTimeEnd
        // Events can be created at the earliest 3 days ahead for high schools and parents, 5 days otherwise
        if (isStartDate) {
            val startTime =
                if (dateStart.isEmpty()) defaultDateTime()
                else parseZonedDateTimeOrNow(dateStart)

            // The limit is epoch millis of now plus 259,200,000 ms (3 days) or 432,000,000 ms (5
            // days), fixed at construction.
            _uiState.update { it.copy(date = startTime,
                blockStartDayCreateEvent = Instant.now().plusMillis(if (isHighSchool()) 1000 * 60 * 60 * 24 * 3 else 1000 * 60 * 60 * 24 * 5).toEpochMilli()
            ) }
        } else {
            // The end picker still parses the start, because an empty end is derived from it.
            val startTime =
                if (dateStart.isEmpty()) defaultDateTime()
                else
                    parseZonedDateTimeOrNow(dateStart)
            // The default end is the start's day at the start's hour plus one, with the start's
            // minute. A 14:30 start gives 15:30, and a 23:10 start rolls to 00:10 the next day.
            val endTime =
                if (dateEnd.isEmpty()) startTime.withHour(startTime.hour)
                    .plusHours(1)
                    .withMinute(startTime.minute)
                else
                    parseZonedDateTimeOrNow(dateEnd)

            _uiState.update {
                it.copy(
                    date = endTime,
                    blockStartDayCreateEvent = Instant.now().plusMillis(if (isHighSchool()) 1000 * 60 * 60 * 24 * 3 else 1000 * 60 * 60 * 24 * 5).toEpochMilli()
                )
            }
        }
    }

    fun saveDate() {
        viewModelScope.launch {
            // The flag fixed at construction decides whether dateTimeStart or dateTimeEnd is
            // written.
            val newDateEvent =
                if (isStartDate) ChangeStartDate(formatDateTime())
                else ChangeEndDate(formatDateTime())

            val stateHolder = eventFilterHolder
            // Copying the holder's latest state changes only the one date field and keeps every
            // other field as it is now.
            val currentItem = stateHolder.uiStateFlow.value
            val updatedItem = when (newDateEvent) {
                is ChangeStartDate -> currentItem.copy(dateTimeStart = newDateEvent.date)
                is ChangeEndDate -> currentItem.copy(dateTimeEnd = newDateEvent.date)
            }
            stateHolder.updateState(updatedItem)
        }
    }

    /**
     * The day picked in the date picker (the UTC start of that day in millis; null keeps the day)
     * at the picked hour and minute, in the device zone, is saved.
     */
    fun saveDate(hour: Int, minute: Int, millis: Long?) {
        // The picker millis are read at UTC because in a zone behind UTC the same instant would
        // fall on the previous evening.
        val day = millis?.let { Instant.ofEpochMilli(it).atZone(ZoneOffset.UTC).toLocalDate() }
            ?: stateFlow.value.date.toLocalDate()
        _uiState.update { it.copy(date = day.atTime(hour, minute).atZone(ZoneId.systemDefault())) }
        // This runs after the update, so formatDateTime reads the new date.
        saveDate()
    }

    /**
     * This is true for the parent role, or when the profile's school type contains HIGH; a null
     * profile or dashboard counts as false.
     */
    private fun isHighSchool(): Boolean {
        return sessionRoleUseCase.resolveRoleKind() == UserRole.parent
                || Analytics.userProfile?.dashboardData?.schoolType?.contains("HIGH") == true
    }

    /**
     * With no stored start, the default is 97 hours ahead for high schools and parents and 145
     * hours ahead otherwise, which is one hour past 4 or 6 days.
     */
    private fun defaultDateTime(): ZonedDateTime {
        return if (isHighSchool()) {
            var add = ZonedDateTime.now()
            add.plusHours(96 + 1)
        }else {
            ZonedDateTime.now().plusHours(144 + 1)
        }
    }

    /**
     * Keeps the local date and time, drops the date's own zone and attaches the device offset
     * valid at that local time, giving ISO-8601 text ending like T14:30+02:00; seconds appear only
     * when nonzero.
     */
    private fun formatDateTime(): String {
        val dateTime = stateFlow.value.date.toLocalDateTime()
        return dateTime.truncatedTo(ChronoUnit.MILLIS)
            .atOffset(ZoneId.systemDefault().rules.getOffset(dateTime)).toString()
    }
}
