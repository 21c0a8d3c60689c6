/*
 * Holds the immutable screen state for the psychologist consultation calendar: loading and error
 * flags, a stored retry-style callback, the psychologist, dates as epoch milliseconds, the bottom
 * sheet flag with its hours and chosen hour, the days with hours, and the month shown.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.calendar.state

import app.psychologist.AvailableDay as OutboundDayConsultationModel
import app.psychologist.HourWithSchedulingUrlConsultation
import app.psychologist.PsychologistCalendarModel
import java.time.LocalDate
import java.time.ZonedDateTime

/**
 * Each default that calls now() is evaluated anew on every constructor call that omits it, so two
 * states built at different moments differ, while copy() keeps the existing values.
 */
data class PsychologicalConsultationCalendarUiState(
    val isLoading: Boolean = true,
    val isGeneralError: Boolean = false,
    val lastSendToApi: () -> Unit = {},
    val psychologist: PsychologistCalendarModel? = null,
    val firstConsultationDay: Long = ZonedDateTime.now().toInstant().toEpochMilli(),
    val firstConsultationInMonthDay: Long = ZonedDateTime.now().toInstant().toEpochMilli(),
    val selectedDate: Long = ZonedDateTime.now().toInstant().toEpochMilli(),
    val isOpenBottomSheet: Boolean = false,
    val availableHours: List<HourWithSchedulingUrlConsultation> = emptyList(),
    val chooseHour: HourWithSchedulingUrlConsultation? = null,
    val dayWithHour: List<OutboundDayConsultationModel> = emptyList(),
    val openPsychologicalConsultationHowToMakeAnAppointmentView: Boolean = false,
    val displayedMonth: LocalDate = LocalDate.now()
)
