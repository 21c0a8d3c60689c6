/*
 * Provides fixed sample data for the psychologist screens. Two equal time slots feed three list
 * items, and those items fill a paging flow of one page. A calendar model and a profile model
 * stand apart from the list. Every value is hard-coded except the calendar's consultation day,
 * which is read from the clock when this file's properties are initialized.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist

import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.PagingData
import kotlinx.coroutines.flow.flowOf
import app.psychologist.AvailableTime
import app.psychologist.PsychologistCalendarModel
import app.psychologist.PsychologistListItemModel
import app.psychologist.PsychologistProfileEducationModel
import app.psychologist.PsychologistProfileModel

import java.time.ZonedDateTime

/**
 * Both slots carry the same times, day label and scheduling URL, so a view listing them shows two
 * equal rows. The list is private and shared by all three list items below.
 */
private val mockListItemAvailable = listOf(
    AvailableTime(
        startTime = "11:00",
        endTime = "12:00",
        dayMonth = "15 marca",
        schedulingUrl = "url"
    ),
    AvailableTime(
        startTime = "11:00",
        endTime = "12:00",
        dayMonth = "15 marca",
        schedulingUrl = "url"
    )
)

/**
 * This public item has a first date set and leads the paged list below; the two variants after it
 * are private to this file.
 */
val mockPsychologistListItem = PsychologistListItemModel(
    id = 1,
    avatar = "",
    firstName = "Ewa",
    lastName = "Nowak",
    profession = "Psycholog",
    firstDate = "Pt,15 marca",
    listHour = mockListItemAvailable
)

/**
 * Differs from the public item only in having firstDate null, giving the case where no first date
 * exists; its profession field is set like the others.
 */
private val mockListItemNoProfession = PsychologistListItemModel(
    id = 1,
    avatar = "",
    firstName = "Ewa",
    lastName = "Nowak",
    profession = "Psycholog",
    firstDate = null,
    listHour = mockListItemAvailable
)

/**
 * Holds the same field values as the public item. All three items use id 1.
 */
private val mockListItemWithProfession = PsychologistListItemModel(
    id = 1,
    avatar = "",
    firstName = "Ewa",
    lastName = "Nowak",
    profession = "Psycholog",
    firstDate = "Pt,15 marca",
    listHour = mockListItemAvailable
)


/**
 * Emits a single PagingData of seven items in the order listed, then completes. Refresh, prepend
 * and append are each NotLoading with endOfPaginationReached false, so a consumer sees an idle
 * list with nothing loading.
 */
val mockSlotsState = flowOf(
    PagingData.from(
        listOf(
            mockPsychologistListItem,
            mockListItemNoProfession,
            mockListItemNoProfession,
            mockListItemWithProfession,
            mockListItemNoProfession,
            mockListItemNoProfession,
            mockListItemWithProfession
        ),
        LoadStates(LoadState.NotLoading(false), LoadState.NotLoading(false), LoadState.NotLoading(false))
    )
)

/**
 * ZonedDateTime.now() runs once, at initialization, in the system default zone, so the first
 * consultation day is the moment the property was created, not a fixed date.
 */
val mockPsychologistCalendar = PsychologistCalendarModel(
    id = 1,
    avatar = "",
    firstName = "Ewa",
    lastName = "Nowak",
    displayName = "Ewa Nowak",
    specialization = "Psycholog",
    firstConsultationDay = ZonedDateTime.now()
)

/**
 * A profile with id 0 and hasFreeDate false. aboutMe joins five copies of one sentence, separated
 * by commas, with a newline before the final sentence. listEducation holds two equal entries.
 */
val mockPsychologistProfile = PsychologistProfileModel(
    id = 0,
    name = "Zofia Lis",
    description = "Jeśli czujesz, że jesteś w kryzysie lub chcesz porozmawiać o swoich emocjach, przemyśleniach czy relacjach rodzinnych to zapraszam do kontaktu :)",
    avatar = "",
    aboutMe = "Cześć! Mam na imię Zofia. Stale poszerzam swoją wiedzę i umiejętności w zakresie wsparcia dzieci oraz młodzieży" +
            ",Cześć! Mam na imię Zofia. Stale poszerzam swoją wiedzę i umiejętności w zakresie wsparcia dzieci oraz młodzieży" +
            ",Cześć! Mam na imię Zofia. Stale poszerzam swoją wiedzę i umiejętności w zakresie wsparcia dzieci oraz młodzieży" +
            ",Cześć! Mam na imię Zofia. Stale poszerzam swoją wiedzę i umiejętności w zakresie wsparcia dzieci oraz młodzieży" +
            ",Cześć! Mam na imię Zofia. Stale poszerzam swoją wiedzę i umiejętności w zakresie wsparcia dzieci oraz młodzieży, \n" +
            "Jestem doktorantką w dyscyplinie psychologii na UMCSie, a moja praca naukowa dotyczy funkcjonowania poznawczego osób z zaburzeniami odżywiania",
    listEducation = listOf(
        PsychologistProfileEducationModel(
            schoolName = "Uniwersytet Marii Curie Skłodowskiej w Lublinie",
            educationDescription = "Studia magisterskie z psychologii o specjalności psychologia rodziny"
        ),
        PsychologistProfileEducationModel(
            schoolName = "Uniwersytet Marii Curie Skłodowskiej w Lublinie",
            educationDescription = "Studia magisterskie z psychologii o specjalności psychologia rodziny"
        )
    ),
    hasFreeDate = false
)
