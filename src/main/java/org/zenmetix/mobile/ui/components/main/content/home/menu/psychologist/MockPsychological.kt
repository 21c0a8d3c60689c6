package org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist

import W3.h_2
import app.psychologist.AvailableTime
import app.psychologist.PsychologistCalendarModel
import app.psychologist.PsychologistListItemModel
import app.psychologist.PsychologistProfileEducationModel
import app.psychologist.PsychologistProfileModel
import v3.C0_2
import v3.C_2
import v3.E_2

import java.time.ZonedDateTime

/**
 * Two identical slots, shared by every list item below, so each row lists the same times.
 */
private val mockListItemAvailable = listOf(
    AvailableTime(
        timeStart = "11:00",
        timeEnd = "12:00",
        date = "15 marca",
        url = "url"
    ),
    AvailableTime(
        timeStart = "11:00",
        timeEnd = "12:00",
        date = "15 marca",
        url = "url"
    )
)

/**
 * All list items in this file share id 1.
 */
val mockPsychologistListItem = PsychologistListItemModel(
    id = 1,
    photo = "",
    firstName = "Ewa",
    lastName = "Nowak",
    professionName = "Psycholog",
    nearestDate = "Pt,15 marca",
    listOfAvailableTime = mockListItemAvailable
)

/**
 * Differs from the other items only by its null nearestDate, covering a row without a nearest
 * date.
 */
private val mockListItemNoProfession = PsychologistListItemModel(
    id = 1,
    photo = "",
    firstName = "Ewa",
    lastName = "Nowak",
    professionName = "Psycholog",
    nearestDate = null,
    listOfAvailableTime = mockListItemAvailable
)

private val mockListItemWithProfession = PsychologistListItemModel(
    id = 1,
    photo = "",
    firstName = "Ewa",
    lastName = "Nowak",
    professionName = "Psycholog",
    nearestDate = "Pt,15 marca",
    listOfAvailableTime = mockListItemAvailable
)


/**
 * Seven rows mixing items with and without nearestDate, so one state holds both cases.
 */
val mockSlotsState = h_2(
    2,
    C0_2.b(
        listOf(
            mockPsychologistListItem,
            mockListItemNoProfession,
            mockListItemNoProfession,
            mockListItemWithProfession,
            mockListItemNoProfession,
            mockListItemNoProfession,
            mockListItemWithProfession
        ),
        E_2(C_2(false), C_2(false), C_2(false))
    )
)

/**
 * ZonedDateTime.now() runs once, when this file's top-level values are first initialised, so the
 * date stays fixed for the process but differs between runs.
 */
val mockPsychologistCalendar = PsychologistCalendarModel(
    id = 1,
    photo = "",
    firstName = "Ewa",
    lastName = "Nowak",
    fullName = "Ewa Nowak",
    professionName = "Psycholog",
    nearestDate = ZonedDateTime.now()
)

/**
 * The description repeats one sentence and includes a newline, giving long, wrapping, multi-line
 * content.
 */
val mockPsychologistProfile = PsychologistProfileModel(
    id = 0,
    fullName = "Zofia Lis",
    title = "Jeśli czujesz, że jesteś w kryzysie lub chcesz porozmawiać o swoich emocjach, przemyśleniach czy relacjach rodzinnych to zapraszam do kontaktu :)",
    image = "",
    description = "Cześć! Mam na imię Zofia. Stale poszerzam swoją wiedzę i umiejętności w zakresie wsparcia dzieci oraz młodzieży" +
            ",Cześć! Mam na imię Zofia. Stale poszerzam swoją wiedzę i umiejętności w zakresie wsparcia dzieci oraz młodzieży" +
            ",Cześć! Mam na imię Zofia. Stale poszerzam swoją wiedzę i umiejętności w zakresie wsparcia dzieci oraz młodzieży" +
            ",Cześć! Mam na imię Zofia. Stale poszerzam swoją wiedzę i umiejętności w zakresie wsparcia dzieci oraz młodzieży" +
            ",Cześć! Mam na imię Zofia. Stale poszerzam swoją wiedzę i umiejętności w zakresie wsparcia dzieci oraz młodzieży, \n" +
            "Jestem doktorantką w dyscyplinie psychologii na UMCSie, a moja praca naukowa dotyczy funkcjonowania poznawczego osób z zaburzeniami odżywiania",
    educations = listOf(
        PsychologistProfileEducationModel(
            nameOfSchool = "Uniwersytet Marii Curie Skłodowskiej w Lublinie",
            title = "Studia magisterskie z psychologii o specjalności psychologia rodziny"
        ),
        PsychologistProfileEducationModel(
            nameOfSchool = "Uniwersytet Marii Curie Skłodowskiej w Lublinie",
            title = "Studia magisterskie z psychologii o specjalności psychologia rodziny"
        )
    ),
    isSelected = false
)
