package org.zenmetix.mobile.ui.components.main.content.events.addoredit

import app.event.model.AddressModel
import app.event.model.ClassItemModel
import app.event.model.EventCategoriesItemModel
import app.event.model.EventCreateOrEditItemModel
import app.event.model.EventModel
import app.event.model.RecipientsFilter
import app.profile.DashboardData
import app.profile.Interest
import app.usecase.SessionRoleUseCase
import category.ListCategory
import db.UserRole
import org.zenmetix.mobile.ui.utils.EnglishNameSchool

/*
 * The add/edit screen and its view model name the fields of the event form (the shared
 * EventCreateOrEditItemModel that the form's steps fill in and EventMapper turns into the request)
 * and of the loaded event (EventModel) as the request and the server call them. These are the same
 * fields under those names.
 */

// The form: the picture, the address parts, the texts, the dates (the shared form holds them as ISO
// offset date-times, the screen's copy as shown), the place, the recipients and the limit.
internal val EventCreateOrEditItemModel.imageUrl: String? get() = image
internal val EventCreateOrEditItemModel.postalCode: String get() = addressZipcode
internal val EventCreateOrEditItemModel.city: String get() = addressCity
internal val EventCreateOrEditItemModel.street: String get() = addressStreet
internal val EventCreateOrEditItemModel.buildingNumber: String get() = addressNumber
internal val EventCreateOrEditItemModel.title: String get() = titleEvent
internal val EventCreateOrEditItemModel.description: String get() = descriptionEvent
internal val EventCreateOrEditItemModel.startDatetime: String get() = dateTimeStart
internal val EventCreateOrEditItemModel.endDatetime: String get() = dateTimeEnd
internal val EventCreateOrEditItemModel.isOnline: Boolean get() = isOnlineEvent
internal val EventCreateOrEditItemModel.url: String get() = linkEvent

/** Open to the whole school (every user type, every class). */
internal val EventCreateOrEditItemModel.isForWholeSchool: Boolean? get() = isPublicEvent
internal val EventCreateOrEditItemModel.isForEveryone: Boolean? get() = isPublicEvent

/** The participant limit (0: none). */
internal val EventCreateOrEditItemModel.visibility: Int get() = maxNoOfParticipants
internal val EventCreateOrEditItemModel.categories: List<EventCategoriesItemModel> get() = tagsEvent
internal val EventCreateOrEditItemModel.forEmployees: Boolean get() = isSelectedEmployee

/** The classes whose students are invited. */
internal val EventCreateOrEditItemModel.selectedClasses: List<ClassItemModel> get() = selectedStudentSchoolClasses

/** The classes whose parents are invited. */
internal val EventCreateOrEditItemModel.selectedGroups: List<ClassItemModel> get() = selectedParentSchoolClasses
internal val EventCreateOrEditItemModel.includesParents: Boolean
    get() = isSelectedFullParentSchoolClasses || selectedParentSchoolClasses.isNotEmpty()

/** The request for financial support (the funding switch). */
internal val EventCreateOrEditItemModel.isImportant: Boolean get() = isEventFundingSwitchChecked
internal val EventCreateOrEditItemModel.funding: Boolean get() = isEventFundingSwitchChecked

/** The form under the field names above; what is not named keeps its default. */
internal fun EventCreateOrEditItemModel(
    id: Long,
    imageUrl: String?,
    postalCode: String,
    city: String,
    street: String,
    buildingNumber: String,
    address: String,
    title: String,
    description: String,
    startDatetime: String,
    endDatetime: String,
    isOnline: Boolean,
    isForWholeSchool: Boolean?,
    url: String,
    visibility: Int,
    categories: List<EventCategoriesItemModel>,
    forEmployees: Boolean,
    selectedClasses: List<ClassItemModel>,
    selectedGroups: List<ClassItemModel>,
    isImportant: Boolean,
): EventCreateOrEditItemModel = EventCreateOrEditItemModel(
    id = id,
    image = imageUrl,
    addressZipcode = postalCode,
    addressCity = city,
    addressStreet = street,
    addressNumber = buildingNumber,
    fullAddress = address,
    titleEvent = title,
    descriptionEvent = description,
    dateTimeStart = startDatetime,
    dateTimeEnd = endDatetime,
    isOnlineEvent = isOnline,
    isPublicEvent = isForWholeSchool,
    linkEvent = url,
    maxNoOfParticipants = visibility,
    tagsEvent = categories,
    isSelectedEmployee = forEmployees,
    selectedStudentSchoolClasses = selectedClasses,
    selectedParentSchoolClasses = selectedGroups,
    isEventFundingSwitchChecked = isImportant,
)

/** A copy with the fields given under the names above changed; the others are kept. */
internal fun EventCreateOrEditItemModel.copy(
    id: Long = this.id,
    imageUrl: String? = image,
    postalCode: String = addressZipcode,
    city: String = addressCity,
    street: String = addressStreet,
    buildingNumber: String = addressNumber,
    address: String = fullAddress,
    title: String = titleEvent,
    description: String = descriptionEvent,
    startDatetime: String = dateTimeStart,
    endDatetime: String = dateTimeEnd,
    isOnline: Boolean = isOnlineEvent,
    isForWholeSchool: Boolean? = isPublicEvent,
    url: String = linkEvent,
    visibility: Int = maxNoOfParticipants,
    categories: List<EventCategoriesItemModel> = tagsEvent,
    forEmployees: Boolean = isSelectedEmployee,
    selectedClasses: List<ClassItemModel> = selectedStudentSchoolClasses,
    selectedGroups: List<ClassItemModel> = selectedParentSchoolClasses,
    isImportant: Boolean = isEventFundingSwitchChecked,
): EventCreateOrEditItemModel = copy(
    id = id,
    image = imageUrl,
    addressZipcode = postalCode,
    addressCity = city,
    addressStreet = street,
    addressNumber = buildingNumber,
    fullAddress = address,
    titleEvent = title,
    descriptionEvent = description,
    dateTimeStart = startDatetime,
    dateTimeEnd = endDatetime,
    isOnlineEvent = isOnline,
    isPublicEvent = isForWholeSchool,
    linkEvent = url,
    maxNoOfParticipants = visibility,
    tagsEvent = categories,
    isSelectedEmployee = forEmployees,
    selectedStudentSchoolClasses = selectedClasses,
    selectedParentSchoolClasses = selectedGroups,
    isEventFundingSwitchChecked = isImportant,
)

// The loaded event.
internal val EventModel.imageUrl: String? get() = image
internal val EventModel.audience: RecipientsFilter get() = recipientsFilter
internal val EventModel.url: String? get() = onlineUrl
internal val EventModel.visibility: Int? get() = maxNoOfParticipants
internal val EventModel.categoryIds: List<Long>? get() = tags?.filterIsInstance<Long>()
internal val EventModel.isImportant: Boolean? get() = requestForFinancialSupport
internal val AddressModel.postalCode: String? get() = zipcode
internal val AddressModel.buildingNumber: String? get() = number

/** The user types the event is addressed to. */
internal val RecipientsFilter.roles: List<String>? get() = userTypes

/** The tags of a category. */
internal val ListCategory.subcategories: List<Interest> get() = interests

/** The signed-in user's account type, which picks the success screen. */
internal fun SessionRoleUseCase.getAccountType(): UserRole = resolveRoleKind()

/**
 * The type of the user's school (HIGH or PRIMARY, as EnglishNameSchool names them), as the user's
 * class name shows it: "3 HIGH" or "Klasa 3 LO" is a high-school class, any other a primary one.
 */
val DashboardData.schoolType: String
    get() = if (schoolClassName.contains(EnglishNameSchool.HIGH.name) || schoolClassName.contains(EnglishNameSchool.HIGH.shortName)) {
        EnglishNameSchool.HIGH.name
    } else {
        EnglishNameSchool.PRIMARY.name
    }
