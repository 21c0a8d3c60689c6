/*
 * Loads the image list once when the view model is created and publishes it as
 * ScheduleYearUiState. The request flow emits Loading first, then the repository result, and any
 * exception becomes an ErrorResource. A success replaces the list with each item's image and
 * clears isLoading; an error only clears isLoading, so the view falls back to EmptyState.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.schedule

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import repository.LearningProgressRepository as DataSource
import resource.ErrorResource
import resource.Loading
import resource.onError
import resource.onSuccess
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

class ScheduleYearViewModel(dataSource: DataSource) : ViewModel() {

    private val mutableUiState = MutableStateFlow(ScheduleYearUiState())
    val uiState: StateFlow<ScheduleYearUiState> = mutableUiState.asStateFlow()

    init {
        val repository = dataSource
        // A missing user id is replaced with an empty string, and the fetch still runs with it.
        val token = repository.sessionRepository.userId() ?: ""
        // The collection runs in viewModelScope, so it is cancelled when the view model is
        // cleared. It runs once, and nothing here repeats the fetch.
        flow { emit(repository.fetchScheduleYear(token)) }
            .onStart { emit(Loading()) }
            .catch { cause -> emit(ErrorResource(cause.message)) }
            .onEach { result ->
                result.onSuccess { scheduleYear ->
                    mutableUiState.update { state ->
                        state.copy(
                            isLoading = false,
                            listScheduleYear = scheduleYear.map { it.image }
                        )
                    }
                }
                // On error the list keeps its previous value, which is the initial empty list,
                // because this is the only fetch.
                result.onError {
                    mutableUiState.update { state -> state.copy(isLoading = false) }
                }
            }
            .launchIn(viewModelScope)
    }
}
