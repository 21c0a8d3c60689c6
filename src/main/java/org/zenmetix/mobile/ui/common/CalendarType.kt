package org.zenmetix.mobile.ui.common

/** Which end of a date range a calendar picks: the start date or the end date. */
enum class CalendarType {
    START,
    END,
}
