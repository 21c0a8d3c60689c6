/*
 * Turns a nullable list of event dates into row states for signing off from a periodic event. It
 * keeps only dates the user takes part in whose end has not passed. Each kept date becomes a
 * Disabled state if canceled, or a Selectable state otherwise. Selectable rows report checkbox
 * changes through onSelectionChanged. Disabled rows open an info sheet through onOpenSheet. Both
 * kinds share the same date title and a formatTimeRange subtitle.
 */
package org.zenmetix.mobile.ui.components.main.content.events.periodic.signoff.factory

import listitem.ClickableListItem
import app.event.model.EventDateItem
import org.zenmetix.mobile.ui.components.main.content.events.periodic.ui.model.EventDateState
import org.zenmetix.mobile.ui.components.main.content.events.periodic.ui.model.SignUpPeriodicEventSheetType
import org.zenmetix.mobile.ui.utils.formatDateWithPattern
import org.zenmetix.mobile.ui.utils.isBeforeNow

object SignOffPeriodicEventUiFactory {

    fun createDateStates(
        dates: List<EventDateItem>?,
        onSelectionChanged: (Int, Boolean) -> Unit,
        onOpenSheet: (SignUpPeriodicEventSheetType) -> Unit
    ): List<EventDateState> {
        // A null list and a list with nothing left after filtering both end up as an empty list
        // through the trailing orEmpty. Items keep their input order.
        return dates
            ?.filter { it.amIParticipant && !it.end.isBeforeNow() }
            ?.map { date ->

                val isCanceled = date.isCanceled

                // The sheet type is chosen from the isCanceled value captured for this date. This
                // handler is passed only to Disabled states.
                val dateStateClickHandler: () -> Unit = {
                    when {
                        isCanceled -> onOpenSheet(SignUpPeriodicEventSheetType.OpenCanceledDateInfoSheet)
                        !isCanceled -> onOpenSheet(SignUpPeriodicEventSheetType.OpenMaxParticipantsInfoSheet)
                    }
                }

                // Canceled dates cannot be checked, so they get no selection callback. Their
                // errorText is left null.
                if (isCanceled) {
                    EventDateState.Disabled(
                        id = date.id,
                        title = ClickableListItem.formatTitle(
                            date.start.formatDateWithPattern(
                                "EEEE, dd.MM.yyyy"
                            ).orEmpty()
                        ),
                        subtitle = formatTimeRange(date.start, date.end),
                        isCanceled = isCanceled,
                        errorText = null,
                        onClick = dateStateClickHandler
                    )
                } else {
                    // Rows always start unchecked here. Each callback captures its own date.id, so
                    // a toggle on one row reports only that row's id together with the new checked
                    // value.
                    EventDateState.Selectable(
                        id = date.id,
                        title = ClickableListItem.formatTitle(
                            date.start.formatDateWithPattern(
                                "EEEE, dd.MM.yyyy"
                            ).orEmpty()
                        ),
                        subtitle = formatTimeRange(date.start, date.end),
                        isChecked = false,
                        onCheckChanged = { checked -> onSelectionChanged(date.id, checked) }
                    )
                }
            }
            .orEmpty()
    }

    /**
     * Formats only the time of day of both timestamps, with the same prefix for every row. For
     * example, a start at 09:00 and an end at 10:30 give "W godzinach 09:00 - 10:30".
     */
    fun formatTimeRange(start: String, end: String): String {
        val startFormatted = start.formatDateWithPattern("HH:mm")
        val endFormatted = end.formatDateWithPattern("HH:mm")
        return "W godzinach $startFormatted - $endFormatted"
    }
}
