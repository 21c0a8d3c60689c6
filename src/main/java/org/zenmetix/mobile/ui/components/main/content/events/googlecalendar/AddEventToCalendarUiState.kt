/*
 * Carries the add-to-calendar screen's state; no field has a default, so every value must be
 * supplied.
 */
package org.zenmetix.mobile.ui.components.main.content.events.googlecalendar

data class AddEventToCalendarUiState(
    val addToCalendarType: AddToCalendarType,
    val listCalendar: List<AddEventToCalendarViewModel.CalendarInfo>,
    val isLoading: Boolean,
    val isSuccess: Boolean,
    val hasAskedForCalendarPermission: Boolean
)
