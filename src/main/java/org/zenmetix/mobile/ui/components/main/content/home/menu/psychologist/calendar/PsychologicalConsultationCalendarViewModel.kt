/*
 * Drives the consultation calendar screen for one psychologist, chosen by the "psychologistId"
 * saved-state argument. On creation it looks that psychologist up in the already loaded list cache
 * and builds a calendar model whose first day is the nearest free slot, or the current time if
 * there is none. It then asks for available times from that day to the end of its month. Every
 * result goes into one MutableStateFlow of UI state. A failure raises a general error flag and
 * stores a retry lambda in lastSendToApi, so the screen can run the failed step again.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.calendar

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.psychologist.PsychologistCalendarModel
import app.psychologist.AvailableDay as PsychologistConsultationDate
import org.zenmetix.mobile.data.models.psychologist.list.PsychologistItemListResponseDTO
import resource.AvatarResult
import resource.ErrorResource
import resource.Loading
import resource.ResultFactory
import app.usecase.PsychologistUseCase
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.calendar.state.PsychologicalConsultationCalendarUiState

/**
 * Both use cases have the same type: lookups read through psychologistRepository and time queries
 * go through calendarRepository.
 */
class PsychologicalConsultationCalendarViewModel(
    savedStateHandle: SavedStateHandle,
    private val psychologistRepository: PsychologistUseCase,
    private val calendarRepository: PsychologistUseCase
) : ViewModel() {

    val uiStateFlow = MutableStateFlow(PsychologicalConsultationCalendarUiState())
    val uiState = uiStateFlow.asStateFlow()

    /**
     * checkNotNull throws IllegalStateException when the argument is missing, so the view model
     * cannot be built without an id.
     */
    private val psychologistId = checkNotNull(savedStateHandle.get<Int>("psychologistId"))

    init {
        findFirstEmptyDate()
    }

    fun findFirstEmptyDate() {
        // Reads only the cached items, with no network call. Entries that are not DTOs are
        // dropped, and a missing id leaves psychologist null, which becomes the error branch
        // below.
        val psychologist = (psychologistRepository.psychologistRepository.dataSource.items as? List<*>).orEmpty().filterIsInstance<PsychologistItemListResponseDTO>()
            .firstOrNull { it.id == psychologistId }
            ?.let {
                // Only the first nearestAvailableTime entry counts. Its startTime must parse as an
                // ISO offset date-time, or parse throws.
                val firstAvailableTime = it.nearestAvailableTime?.firstOrNull()?.startTime

                PsychologistCalendarModel(
                    id = it.id,
                    avatar = it.avatar,
                    firstName = it.firstName,
                    lastName = it.lastName,
                    displayName = "${it.firstName} ${it.lastName}",
                    specialization = it.profession,
                    firstConsultationDay = if (firstAvailableTime == null) {
                        ZonedDateTime.now()
                    } else {
                        // Keeps the instant but moves it to the device zone, so a 10:00+03:00 slot
                        // becomes 08:00 on a UTC device.
                        OffsetDateTime.parse(firstAvailableTime).atZoneSameInstant(ZoneId.systemDefault())
                    }
                )
            }

        val psychologistCalendar = if (psychologist == null) ResultFactory.error("") else AvatarResult(psychologist)

        when (psychologistCalendar) {
            is ErrorResource -> showDialog {
                // The retry repeats this whole cache lookup, so it succeeds only once the cache
                // holds the psychologist.
                findFirstEmptyDate()
            }
            is AvatarResult -> {
                val calendarModel = psychologistCalendar.value
                val firstConsultationDay = calendarModel.firstConsultationDay
                // firstConsultationDay is stored as one day before the first slot,
                // firstConsultationInMonthDay keeps the exact instant, and displayedMonth is the
                // first day of that month.
                uiStateFlow.update { state ->
                    state.copy(
                        psychologist = calendarModel,
                        firstConsultationDay = firstConsultationDay.minusDays(1).toInstant().toEpochMilli(),
                        firstConsultationInMonthDay = firstConsultationDay.toInstant().toEpochMilli(),
                        displayedMonth = firstConsultationDay.withDayOfMonth(1).toLocalDate()
                    )
                }
                getPsychologistsAvailableTime(firstConsultationDay.toLocalDate())
            }
            is Loading -> Unit
        }
    }

    fun getPsychologistsAvailableTime(day: LocalDate) {
        // The first of the month plus length-1 days gives the last day. For the 14th of a 30-day
        // month that is 1 + 29 = 30.
        val endOfMonth = day.withDayOfMonth(1).plusDays((day.lengthOfMonth() - 1).toLong())
            .format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
        val availableTimesResource = calendarRepository.getAvailableTime(
            psychologistId.toString(),
            day.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")),
            endOfMonth
        )

        // Collected in viewModelScope, so it stops when the view model is cleared. Loading sets
        // isLoading, and an error offers a retry for the same day.
        availableTimesResource.onEach {
            when (it) {
                is ErrorResource -> showDialog { getPsychologistsAvailableTime(day) }
                is Loading -> uiStateFlow.update { state -> state.copy(isLoading = true) }
                is AvatarResult -> {
                    val dayWithHour = it.value
                    if (dayWithHour.isNotEmpty()) {
                        // Only the hours of the requested day are shown. If the response lacks
                        // that day, the list is empty.
                        val availableHours = dayWithHour.findFirstWhere(day)?.hours ?: emptyList()
                        // Taken from the first hour of the first day in response order, which need
                        // not be the requested day.
                        val firstStartTime = dayWithHour.firstOrNull()?.hours?.firstOrNull()?.dateString
                        val firstConsultation = if (firstStartTime == null) {
                            ZonedDateTime.now()
                        } else {
                            OffsetDateTime.parse(firstStartTime).atZoneSameInstant(ZoneId.systemDefault())
                        }

                        // Unlike the empty branch below, this update leaves chooseHour as it was.
                        uiStateFlow.update { state ->
                            state.copy(
                                isLoading = false,
                                firstConsultationInMonthDay = firstConsultation.toInstant().toEpochMilli(),
                                availableHours = availableHours,
                                dayWithHour = dayWithHour
                            )
                        }
                    } else {
                        // No consultation days in this month: point the calendar at the requested day
                        uiStateFlow.update { state ->
                            state.copy(
                                isLoading = false,
                                firstConsultationInMonthDay = ZonedDateTime.of(day.atTime(11, 30), ZoneOffset.UTC)
                                    .toInstant().toEpochMilli(),
                                availableHours = emptyList(),
                                chooseHour = null,
                                dayWithHour = emptyList()
                            )
                        }
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Linear search by date equality that returns the first match, or null.
     */
    private fun List<PsychologistConsultationDate>.findFirstWhere(date: LocalDate): PsychologistConsultationDate? {
        return firstOrNull { it.date == date }
    }

    /**
     * Clears loading so the error is not hidden behind a spinner. It also stores the action that
     * invoking lastSendToApi runs again.
     */
    private fun showDialog(action: () -> Unit) {
        uiStateFlow.update {
            it.copy(
                isLoading = false,
                isGeneralError = true,
                lastSendToApi = action
            )
        }
    }
}
