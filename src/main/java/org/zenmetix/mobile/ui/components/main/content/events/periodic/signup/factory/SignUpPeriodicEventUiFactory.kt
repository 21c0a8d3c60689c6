/*
 * Builds the UI states for the date list of a periodic event sign-up. createSelectableStates turns
 * raw dates into Selectable or Disabled states, sending canceled or full dates through
 * createDisabledState. applyDateErrors is applied later to an existing state list and turns
 * Selectable entries that have a matching field error into Disabled ones. Both builders use
 * formatTimeRange for subtitles. The callbacks passed in are only captured in click handlers, so
 * they run on user interaction and not while the states are built.
 */
package org.zenmetix.mobile.ui.components.main.content.events.periodic.signup.factory

import listitem.ClickableListItem
import app.event.model.EventDateItem as EventDate
import app.event.model.PeriodicEventDateFieldError
import org.zenmetix.mobile.ui.components.main.content.events.periodic.ui.model.EventDateState
import org.zenmetix.mobile.ui.components.main.content.events.periodic.ui.model.SignUpPeriodicEventSheetType
import org.zenmetix.mobile.ui.utils.formatDateWithPattern
import org.zenmetix.mobile.ui.utils.isBeforeNow

object SignUpPeriodicEventUiFactory {

    fun createDisabledState(
        date: EventDate,
        onInfoRequested: (SignUpPeriodicEventSheetType) -> Unit,
    ): EventDateState.Disabled {
        val isCanceled: Boolean = date.isCanceled
        // A canceled date opens the canceled-date info sheet and any other date opens the
        // max-participants sheet, because createSelectableStates calls this only for dates that
        // are canceled or full.
        val onClick = {
            if (isCanceled) {
                onInfoRequested(SignUpPeriodicEventSheetType.OpenCanceledDateInfoSheet)
            } else if (!isCanceled) {
                onInfoRequested(SignUpPeriodicEventSheetType.OpenMaxParticipantsInfoSheet)
            }
        }

        return EventDateState.Disabled(
            id = date.id,
            onClick = onClick,
            title = ClickableListItem.formatTitle(
                date.start.formatDateWithPattern(
                    "EEEE, dd.MM.yyyy"
                ).orEmpty()
            ),
            subtitle = formatTimeRange(date.start, date.end),
            isCanceled = isCanceled,
            errorText = null
        )
    }

    fun createSelectableStates(
        dates: List<EventDate>?,
        onDateSelected: (Int, Boolean) -> Unit,
        onInfoRequested: (SignUpPeriodicEventSheetType) -> Unit,
    ): List<EventDateState> {
        // A null list returns an empty list through the elvis early return; the filter runs before
        // the map, so dates that have already ended never become states.
        return (dates ?: return emptyList()).filter {
            // Dates that have already ended are not offered
            !it.end.isBeforeNow()
        }.map { date ->
            val isCanceled: Boolean = date.isCanceled
            // Full means exact equality, e.g. 10 participants with a maximum of 10 makes the date
            // full.
            val isFull: Boolean = date.maxParticipantNumber == date.noOfParticipants

            // Canceled is checked first, though both branches build the same Disabled state, whose
            // click handler picks the sheet from isCanceled.
            when {
                isCanceled -> createDisabledState(date = date, onInfoRequested = onInfoRequested)
                isFull -> createDisabledState(date = date, onInfoRequested = onInfoRequested)

                else -> EventDateState.Selectable(
                    id = date.id,
                    title = ClickableListItem.formatTitle(
                        date.start.formatDateWithPattern(
                            "EEEE, dd.MM.yyyy"
                        ).orEmpty()
                    ),
                    subtitle = formatTimeRange(date.start, date.end),
                    isChecked = false,
                    onCheckChanged = { onDateSelected(date.id, it) }
                )
            }
        }
    }

    /**
     * Both ends are reduced to HH:mm, e.g. starts at 18:00 and ends at 19:30 give "W godzinach
     * 18:00 - 19:30"; a null result from formatting appears as the text null in the template.
     */
    fun formatTimeRange(start: String, end: String): String {
        val startTime: String? = start.formatDateWithPattern("HH:mm")
        val endTime: String? = end.formatDateWithPattern("HH:mm")
        return "W godzinach $startTime - $endTime"
    }

    fun applyDateErrors(
        dates: List<EventDateState>,
        errors: List<PeriodicEventDateFieldError>,
        onSheetType: (SignUpPeriodicEventSheetType) -> Unit,
    ): List<EventDateState> {
        return dates.map { current ->
            val fieldError: PeriodicEventDateFieldError? = errors.firstOrNull {
                it.id == current.id
            }

            // Any code other than event_date_canceled, including no error at all, selects the
            // max-participants sheet.
            val sheetType: SignUpPeriodicEventSheetType =
                if (fieldError?.code == "event_date_canceled") {
                    SignUpPeriodicEventSheetType.OpenCanceledDateInfoSheet
                } else {
                    SignUpPeriodicEventSheetType.OpenMaxParticipantsInfoSheet
                }

            // Only Selectable states are converted; states that are already Disabled keep their
            // own click handler and error text.
            if (current is EventDateState.Selectable && fieldError != null) {
                EventDateState.Disabled(
                    id = current.id,
                    title = current.title,
                    subtitle = current.subtitle,
                    errorText = fieldError.error,
                    isCanceled = false,
                    onClick = { onSheetType(sheetType) },
                )
            } else {
                current
            }
        }
    }
}
