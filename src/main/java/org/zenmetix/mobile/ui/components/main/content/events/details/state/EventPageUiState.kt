/*
 * Holds the read-only state of an event details screen: loading and error flags, which dialogs or
 * bottom sheet are shown, the event itself, paged streams of comments and participants, and the
 * position of the date on display. The two derived checks read these fields and keep no state of
 * their own.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details.state

import androidx.paging.PagingData
import errors.ErrorType
import app.event.model.CommentEventItemModel
import app.event.model.EventDetailsItemModel as Event
import app.event.model.EventUserParticipantsItemModel
import app.event.model.EventStatus
import kotlinx.coroutines.flow.Flow

/**
 * Every field has a default, so EventPageUiState() with no arguments gives a state that is not
 * loading and has no event, dialogs or lists, and lastSendToApi is a lambda that does nothing.
 */
data class EventPageUiState(
    val isLoading: Boolean = false,
    val throwGeneralError: Boolean = false,
    val throwNotFoundEventError: ErrorType? = null,
    val lastSendToApi: () -> Unit = {},
    val isErrorComment: String = "",

    val isSentMessageComplete: Boolean = false,

    val isShowReportMessageDialog: EventPageReportMessageUiState? = null,

    val eventDates: List<EventDetailsDateUi>? = null,

    val isShowReportMessageSentDialog: Boolean = false,

    val isShowDialogCancelEventSuccess: Boolean = false,

    val bottomSheetViewType: BottomSheetViewTypeState? = null,
    val onlyView: Boolean? = false,
    val showComments: Boolean? = false,
    val showAcceptanceEventButtons: Boolean? = false,

    val event: Event? = null,
    val commentList: Flow<PagingData<CommentEventItemModel>>? = null,
    val participantsList: Flow<PagingData<EventUserParticipantsItemModel>>? = null,

    val userUrlAvatar: String = "",

    val popBackStack: Boolean = false,

    val commentsSize: Int = 0,
    val showEventDeeplink: String? = null,
    val isCopyLinkToastVisible: Boolean = false,
    val currentDisplayedDateId: Int? = null,
    val currentDisplayedDatePosition: Int = 0,
    val showDialogAddToCalendar: Long? = null
) {
    // True when at least one entry in eventDates has isParticipant set. A null or empty list gives
    // false; for example, entries with false and true give true.
    fun hasEventDateFlag(): Boolean = eventDates?.any { it.isParticipant } ?: false

    /** The shown event was cancelled, before or after it was published. */
    val isEventCanceled: Boolean
        get() = event?.status == EventStatus.CANCELED_PUBLISHED || event?.status == EventStatus.CANCELED_NOT_PUBLISHED
}
