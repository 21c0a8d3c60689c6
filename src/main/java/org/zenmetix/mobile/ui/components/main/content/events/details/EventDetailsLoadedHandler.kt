/*
 * Builds the event details screen once the tag categories have arrived. It first picks which date
 * to show. It then wraps the loaded event, the role kind, the tags and viewModel.flow_uiEvent into
 * a details item and builds the date list from it. Several uiState updates follow. The one chosen
 * date id drives the date list, the periodic event's shown date and the selected position.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details

import androidx.lifecycle.viewModelScope
import app.event.model.EventDetailsItemModel as Event
import app.event.model.EventModel
import category.ListCategory as TagCategory
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mappers.withCyclicalDate
import org.zenmetix.mobile.ui.components.main.content.events.details.state.BottomSheetViewTypeState
import resource.AvatarResult
import analytics.Analytics

class EventDetailsLoadedHandler(
    private val viewModel: EventDetailsViewModel,
    private val it: AvatarResult<EventModel>,
) : (List<TagCategory>) -> Unit {

    override fun invoke(tags: List<TagCategory>) {
        // A date id already kept in the state wins over the event's primary date
        val tmpEventDateRef = viewModel.uiState.value.currentDisplayedDateId ?: it.data.getPrimaryDateId(
            participantFirst = viewModel.filterSource == "PARTICIPATING"
        )
        // tmpEventDateRef is null when no date id is kept and getPrimaryDateId gives none. In that
        // case the item gets 0 as its date reference, while the date list and the state keep the
        // null.
        val event = Event(
            it.data,
            viewModel.eventRepository.resolveRoleKind(),
            tags,
            viewModel.flow_uiEvent,
            tmpEventDateRef ?: 0
        )
        val dates = viewModel.eventDatesFactory.toEventDetailsDateUi(
            event,
            tmpEventDateRef,
            ChangeCyclicalDateReference(viewModel)
        )
        // This is null when no date has that id or the event has no dates. The event is then
        // stored without withCyclicalDate.
        val cyclicalRefExt = event.dates?.firstOrNull { date -> date.id == tmpEventDateRef }

        // The toolbar menu emission runs in its own coroutine, so the state updates below don't
        // wait for it.
        viewModel.viewModelScope.launch {
            EventParticipationEmitter(event, viewModel).run()
        }

        viewModel.uiState.update { state ->
            state.copy(
                onlyView = viewModel.onlyView,
                showAcceptanceEventButtons = viewModel.showAcceptanceEventButtons,
                userUrlAvatar = Analytics.userProfile?.avatar.orEmpty()
            )
        }

        val eventId = event.id
        viewModel.getComments(eventId)

        // The discussion sheet opens only when showComments is set. Otherwise bottomSheetViewType
        // is reset to null.
        viewModel.uiState.update { state ->
            state.copy(
                isLoading = false,
                bottomSheetViewType = if (viewModel.showComments) BottomSheetViewTypeState.EVENT_DISCUSSION else null
            )
        }

        viewModel.updateEventDate(tmpEventDateRef, eventId = eventId)
        // currentDisplayedDateId and the position from indexOfDate both come from tmpEventDateRef,
        // so the list selection and the shown date stay in step.
        viewModel.uiState.update { state ->
            state.copy(
                isLoading = false,
                eventDates = dates,
                event = if (event.isPeriodic && cyclicalRefExt != null) event.withCyclicalDate(cyclicalRefExt) else event,
                currentDisplayedDateId = tmpEventDateRef,
                currentDisplayedDatePosition = event.indexOfDate(tmpEventDateRef)
            )
        }
    }
}
