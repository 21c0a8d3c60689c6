/*
 * Drives a screen where the user picks dates of a repeating event and signs up for them. The date
 * rows are built from the event in DatesStateHolder, and each row gets callbacks back into this
 * model for toggling and opening sheets. Saving sends the selected date ids and folds the result
 * into the shared UI state. That result becomes a success screen, per-date errors or a general
 * error with a retry.
 */
package org.zenmetix.mobile.ui.components.main.content.events.periodic.signup

import analytics.Analytics

import app.event.model.JoinExitPeriodicEventRequestParams

import participation.ParticipationResult

import app.usecase.EventsUseCase

import extensions.replaceItem as replaceIf

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

import org.zenmetix.mobile.ui.components.main.content.events.periodic.holder.DatesStateHolder
import org.zenmetix.mobile.ui.components.main.content.events.periodic.signup.factory.SignUpPeriodicEventUiFactory
import org.zenmetix.mobile.ui.components.main.content.events.periodic.ui.model.EventDateState
import org.zenmetix.mobile.ui.components.main.content.events.periodic.ui.model.SignUpPeriodicEventSheetType

class SignUpPeriodicEventViewModel(
    private val uiFactory: SignUpPeriodicEventUiFactory,
    private val signUpUseCase: EventsUseCase
) : ViewModel() {
    private val _uiState = MutableStateFlow(SignUpPeriodicEventUiState())

    val uiState get() = _uiState

    /**
     * Also passed to the row factory as a callback, so every sheet opened from a row logs the same
     * analytics event.
     */
    fun showBottomSheet(type: SignUpPeriodicEventSheetType) {
        Analytics.logEvent("cyclical_event_join_more_information")
        _uiState.update { it.copy(showBottomSheet = type)}
    }

    fun onSaveDatesClick() {
        Analytics.logEvent("cyclical_event_join_selected_dates")

        // The selected ids are read before the event check, so they reflect the state at the
        // moment of the click.
        val datesIds = uiState.value.selectedDateIds
        val event = DatesStateHolder.datesState
        // The event id comes from the first held date, so with no held event or an empty date list
        // the save returns before loading is shown.
        val eventId = event?.dates?.firstOrNull()?.event ?: return

        _uiState.update { it.copy(isLoading = true) }

        signUpUseCase.fetchNearbyEvents(
            eventId,
            JoinExitPeriodicEventRequestParams(datesIds)
        )
            .onEach { state ->
                when (state) {
                    ParticipationResult.Success -> _uiState.update { it.copy(isLoading = false, showSuccessScreen = true)}
                    is ParticipationResult.Errors -> {
                        // The errors are merged into the current rows rather than the rows read at
                        // click time, and the rows get the sheet callback for their error details.
                        val datesWithErrors = uiFactory.applyDateErrors(
                            uiState.value.dates,
                            state.errors,
                            ::showBottomSheet
                        )

                        _uiState.update { it.copy(
                            isLoading = false,
                            dates = datesWithErrors
                        ) }
                    }
                    is ParticipationResult.Failure -> _uiState.update { it.copy(isLoading = false, isGeneralError = true, lastSendToApi = { onSaveDatesClick() }) }
                    else -> Unit
                }
            }
            .launchIn(viewModelScope)
    }

    fun updateCheckState(dateId: Int, checked: Boolean) {
        val dates = uiState.value.dates
        // Returns without change when no row has this id.
        val targetState = dates.find { it.id == dateId } as EventDateState.Selectable? ?: return
        val updatedDates = dates.replaceIf(targetState.withChecked(checked)) { it.id == dateId }
        // Only selectable rows count, so disabled rows never block the all-checked flag: with two
        // selectable rows, checking the second while the first is checked gives true.
        val areAllChecked = updatedDates.filterIsInstance<EventDateState.Selectable>().all { it.isChecked }

        _uiState.update { it.copy(dates = updatedDates, isAllCheckboxSelected = areAllChecked) }
    }

    /**
     * Builds the date rows from the event held in DatesStateHolder: upcoming dates, with canceled
     * and full ones disabled. Without a held event the list stays empty.
     */
    fun onScreenCreated() {
        val dates = uiFactory.createSelectableStates(
            DatesStateHolder.datesState?.dates,
            ::updateCheckState,
            ::showBottomSheet
        )
        // The all-dates checkbox is cleared on every rebuild.
        _uiState.update { it.copy(dates = dates, isAllCheckboxSelected = false) }
    }

    /** Checks or unchecks every selectable date at once; disabled dates stay as they are. */
    fun onAllCheckedChange(checked: Boolean) {
        val dates = uiState.value.dates.map { if (it is EventDateState.Selectable) it.withChecked(checked) else it }
        _uiState.update { it.copy(dates = dates, isAllCheckboxSelected = checked) }
    }

    fun hideBottomSheet() {
        // A null sheet type means no bottom sheet is shown.
        _uiState.update { it.copy(showBottomSheet = null) }
    }
}
