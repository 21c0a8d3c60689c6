/*
 * Inserts event models into a device calendar through the Android calendar provider and exposes
 * loading, success and calendar-choice state as a StateFlow. getAllCalendars reads the device
 * calendars into listCalendar and then passes the same list to a callback. clickAddToCalendar
 * checks a stored calendar id against that list and either inserts at once through
 * addEventsToCalendar or switches the UI to a calendar chooser. Provider queries and inserts run
 * on the IO dispatcher, and every state change goes through uiState.update.
 */
package org.zenmetix.mobile.ui.components.main.content.events.googlecalendar

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.provider.CalendarContract
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.event.model.EventCalendarModel
import app.usecase.SettingsUseCase
import app.usecase.SettingsWriteUseCase
import kotlinx.coroutines.Dispatchers
import java.util.TimeZone
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.zenmetix.mobile.ui.utils.parseEpochMillis

class AddEventToCalendarViewModel(
    private val context: Context,
    val permissionPreferences: SettingsWriteUseCase,
    val calendarSource: SettingsUseCase,
    val eventPreferences: SettingsWriteUseCase,
    private val calendarPreferences: SettingsWriteUseCase
): ViewModel() {
    data class CalendarInfo(
        val id: Long,
        val displayName: String,
        val accountName: String,
        val accountType: String
    )
    /**
     * The permission flag is read from stored preferences and defaults to false when absent; the
     * calendar list stays empty until a calendar query completes.
     */
    val uiState = MutableStateFlow(
        AddEventToCalendarUiState(
            addToCalendarType = AddToCalendarType.ADD_TO_CALENDAR,
            listCalendar = emptyList(),
            isLoading = false,
            isSuccess = false,
            hasAskedForCalendarPermission = permissionPreferences.settingsRepository.preferences.getBoolean(
                "hasAskedForCalendarPermission",
                false
            )
        )
    )
    val state = uiState.asStateFlow()
    init {
        /**
         * Fills listCalendar at construction with a no-op callback so that clickAddToCalendar can
         * validate a stored id; without READ_CALENDAR the list stays empty.
         */
        getAllCalendars { }
    }
    /**
     * Each event becomes its own inserted row; isLoading is set here but never cleared, and
     * isSuccess is set after the loop even if some inserts failed.
     */
    fun addEventsToCalendar(events: List<EventCalendarModel>, calendarId: Long) {
        uiState.update {
            it.copy(
                isLoading = true
            )
        }
        viewModelScope.launch(Dispatchers.IO) {
            events.forEach { event ->
                val contentResolver = context.contentResolver
                val values = ContentValues().apply {
                    // Start and end are converted by parseEpochMillis before being written to
                    // DTSTART and DTEND.
                    put(CalendarContract.Events.DTSTART, event.dateFrom.parseEpochMillis())
                    put(CalendarContract.Events.DTEND, event.dateTo.parseEpochMillis())
                    put(CalendarContract.Events.TITLE, event.title)
                    put(CalendarContract.Events.DESCRIPTION, event.description)
                    put(CalendarContract.Events.CALENDAR_ID, calendarId)
                    // The event is tagged with the device's current default time zone id.
                    put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
                    put(CalendarContract.Events.AVAILABILITY, 0)
                    // Offline events get their place as location, online events their link
                    val location = event.locationCalendar
                    // There is no else branch, so a null isOnline or an empty matching field
                    // leaves EVENT_LOCATION unset; for example, isOnline true with an empty link
                    // writes no location.
                    when {
                        event.isOnline == false && !location.isNullOrEmpty() -> {
                            put(CalendarContract.Events.EVENT_LOCATION, location)
                        }
                        event.isOnline == true && !event.linkEvent.isNullOrEmpty() -> {
                            put(CalendarContract.Events.EVENT_LOCATION, event.linkEvent)
                        }
                    }
                }
                // Each insert is caught separately, so one failure, such as a SecurityException
                // without calendar write permission, does not stop the remaining events.
                try {
                    contentResolver.insert(CalendarContract.Events.CONTENT_URI, values)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            uiState.update { it.copy(isSuccess = true) }
        }
    }

    /**
     * Returns to ADD_TO_CALENDAR only after a successful reload and re-reads the permission flag,
     * which may have been stored since construction; without permission the callback never runs
     * and the state stays unchanged.
     */
    fun backToAddToCalendar() {
        getAllCalendars {
            uiState.update {
                it.copy(
                    addToCalendarType = AddToCalendarType.ADD_TO_CALENDAR,
                    hasAskedForCalendarPermission = permissionPreferences.settingsRepository.preferences.getBoolean(
                        "hasAskedForCalendarPermission",
                        false
                    )
                )
            }
        }
    }

    fun clickAddToCalendar(events: List<EventCalendarModel>) {
        // -1 means that no calendar has been chosen yet
        val selectedId = calendarPreferences.settingsRepository.preferences.getLong(
            "chooseCalendar",
            -1L
        ).let { if (it == -1L) null else it }
        // A stored id counts only if it is in the current listCalendar; otherwise the chooser is
        // shown, for example when that calendar was removed or the list has not loaded yet.
        selectedId?.let { calendarId ->
            if (state.value.listCalendar.any { it.id == calendarId }) {
                addEventsToCalendar(events, calendarId)
                return
            } else {
                uiState.update { it.copy(addToCalendarType = AddToCalendarType.CHOOSE_CALENDAR) }
                return
            }
        }

        // With no stored id, calendars are queried again: 0 results do nothing, 1 result is
        // inserted into directly, and 2 or more open the chooser.
        getAllCalendars { calendars ->
            when (calendars.size) {
                0 -> Unit
                1 -> addEventsToCalendar(events, calendars.first().id)
                else -> uiState.update { it.copy(addToCalendarType = AddToCalendarType.CHOOSE_CALENDAR) }
            }
        }
    }

    /**
     * Returns before calling invokeOnComplete when READ_CALENDAR is missing or the query throws,
     * so callers get no callback in those cases; a null cursor yields an empty list.
     */
    fun getAllCalendars(invokeOnComplete: (List<CalendarInfo>) -> Unit) {
        viewModelScope.launch {
            val calendarList = mutableListOf<CalendarInfo>()

            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR)
                != PackageManager.PERMISSION_GRANTED) return@launch

            val projection = arrayOf(
                CalendarContract.Calendars._ID,
                CalendarContract.Calendars.CALENDAR_DISPLAY_NAME,
                CalendarContract.Calendars.ACCOUNT_NAME,
                CalendarContract.Calendars.ACCOUNT_TYPE
            )

            try {
                // calendarList is filled on the IO dispatcher and is read only after withContext
                // returns.
                withContext(Dispatchers.IO) {
                context.contentResolver.query(
                    CalendarContract.Calendars.CONTENT_URI,
                    projection,
                    null,
                    null,
                    null
                )?.use { cursor ->
                    while (cursor.moveToNext()) {
                        calendarList.add(
                            CalendarInfo(
                                id = cursor.getLong(cursor.getColumnIndexOrThrow(CalendarContract.Calendars._ID)),
                                displayName = cursor.getString(cursor.getColumnIndexOrThrow(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME)),
                                accountName = cursor.getString(cursor.getColumnIndexOrThrow(CalendarContract.Calendars.ACCOUNT_NAME)),
                                accountType = cursor.getString(cursor.getColumnIndexOrThrow(CalendarContract.Calendars.ACCOUNT_TYPE))
                            )
                        )
                    }
                }
                }
            } catch (_: Exception) {
                return@launch
            }

            try {
                uiState.update { it.copy(listCalendar = calendarList) }
                // Any exception thrown by the callback is swallowed.
                invokeOnComplete.invoke(calendarList)
            } catch (_: Exception) {}
        }
    }
}
