/*
 * Renders EventPageContent with placeholder data for a Compose preview. The event model holds
 * zeros, empty strings, nulls and empty lists, and every callback does nothing. The flags show the
 * alert and loading dialogs at once, with no success dialog, for a student user with group
 * expansion turned off.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details

import androidx.compose.runtime.Composable
import app.event.model.EventDetailsItemModel
import model.EventFrequency
import app.event.model.GroupMembersEventInfo
import y8.z_2

@Composable
internal fun EventPageContentPrev() {
    val sheetState = z_2.M()
    // The arguments are positional, so their order must match the EventDetailsItemModel
    // constructor. Frequency is set to DAILY and group members info to EMPTY.
    val event = EventDetailsItemModel(
        0,
        false,
        "",
        "",
        "",
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        false,
        false,
        false,
        emptyList(),
        emptyList(),
        false,
        null,
        emptyList(),
        null,
        EventFrequency.DAILY,
        GroupMembersEventInfo.EMPTY
    )

    // isAttendanceActionLoading takes a lambda rather than a plain value; here it always returns
    // false.
    EventPageContent(
        sheetState = sheetState,
        showAlertDialog = true,
        showSuccessDialog = false,
        onDismissDialog = { },
        showLoadingDialog = true,
        dialogMessage = null,
        eventId = 0,
        eventDetailsItemModel = event,
        showReminderAlertAction = { },
        submitStudentWorksheet = { _, _ -> },
        deleteStudentWorksheet = { },
        showAddReminderViewAction = { },
        showRemoveReminderViewAction = { },
        markAttendanceAction = { },
        retryAction = { },
        showEventTeacherInfoBottomSheetAction = { },
        isGroupExpandAllowed = false,
        isUserStudent = true,
        isAttendanceActionLoading = { false },
        hideAlertAction = { }
    )
}
