package org.zenmetix.mobile.ui.components.main.content.events.googlecalendar

/**
 * The step the add-to-calendar dialog shows: the offer, the permission request, the denied
 * permission (leading to the app settings) and the choice among the device's calendars.
 */
enum class AddToCalendarType {
    ADD_TO_CALENDAR,
    ASK_PERMISSION,
    ERROR_PERMISSION,
    CHOOSE_CALENDAR
}
