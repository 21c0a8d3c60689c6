/*
 * Drives the sign-off screen. It owns the state flow that the two helper function classes also
 * update, and it sends the checked dates to the repository to leave them. onCancelDates collects
 * the request flow and maps Loading, failure and Success results onto the loading, error and
 * success-screen flags.
 */
package org.zenmetix.mobile.ui.components.main.content.events.periodic.signoff

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.Analytics
import app.event.model.JoinExitPeriodicEventRequestParams
import participation.ParticipationResult.Errors
import participation.ParticipationResult.Failure
import participation.ParticipationResult.Loading
import participation.ParticipationResult.Success
import app.usecase.EventsQueryUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import org.zenmetix.mobile.ui.components.main.content.events.periodic.holder.DatesStateHolder
import org.zenmetix.mobile.ui.components.main.content.events.periodic.signoff.factory.SignOffPeriodicEventUiFactory
import org.zenmetix.mobile.ui.components.main.content.events.periodic.ui.model.EventDateState
import org.zenmetix.mobile.ui.components.main.content.events.periodic.ui.model.SignUpPeriodicEventSheetType

class SignOffPeriodicEventViewModel(
    private val factory: SignOffPeriodicEventUiFactory,
    private val repository: EventsQueryUseCase,
) :
    ViewModel() {
    /**
     * This is public and mutable so the helper classes can write to it. Every change goes through
     * update, so concurrent writers don't lose each other's edits.
     */
    val uiState = MutableStateFlow(SignOffPeriodicEventUiState())

    fun onCancelDates() {
        Analytics.logEvent("cyclical_event_unjoin_selected_dates")
        // Only checked Selectable rows are sent, so with none checked the request carries an empty
        // list.
        val checkedIds = uiState.value.dates
            .filterIsInstance<EventDateState.Selectable>()
            .filter { it.isChecked }
            .map { it.id }

        val idsParams = JoinExitPeriodicEventRequestParams(checkedIds)
        // The event comes from the first date in the shared DatesStateHolder. If there is none,
        // the method returns without sending a request or changing state.
        val initialWorkshop = DatesStateHolder.datesState?.dates?.firstOrNull() ?: return
        // Each call starts a new collection in viewModelScope, which stops when the view model is
        // cleared.
        repository.fetchEventsPage(initialWorkshop.event, idsParams)
            .onEach { results ->
                when (results) {
                    Loading -> uiState.update { it.copy(isLoading = true) }
                    is Failure, is Errors -> uiState.update {
                        // The retry action calls onCancelDates again, so it re-reads the ids that
                        // are checked at retry time.
                        it.copy(
                            isGeneralError = true,
                            isLoading = false,
                            lastSendToApi = { onCancelDates() }
                        )
                    }

                    is Success -> uiState.update { it.copy(isLoading = false, showSuccessScreen = true) }
                }
            }
            .launchIn(viewModelScope)
    }

    /** The date-row factory, as the screen builds the rows with it. */
    val uiFactory: SignOffPeriodicEventUiFactory get() = factory

    /**
     * Each call wraps this view model in a new function object. The helpers share state only
     * through uiState.
     */
    fun updateCheckState(dateId: Int, checked: Boolean) = UpdateCheckStateFunction(this).invoke(dateId, checked)

    fun showBottomSheet(type: SignUpPeriodicEventSheetType) = ShowBottomSheetFunction(this).invoke(type)
}
