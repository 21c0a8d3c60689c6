/*
 * Converts event data between network DTOs, domain models and request maps. Responses such as list
 * pages, event details, map items, dates, participants and comments are copied field by field into
 * models. Status and icon are derived from the online flag, the status enum and the event dates.
 * Going the other way, the form model and the update model become string-keyed HashMaps, and the
 * form path goes through EventRequest.toRequestMap. The recipient helpers turn stored class id
 * lists into class items, and read an empty list with a role selected as every class of that kind.
 * The functions keep no state, but the derived statuses depend on the current time through
 * isPastEpoch and isBeforeNow.
 */
package app.event.mapper

import android.content.Context
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.graphics.Shader
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.TypedValue
import android.util.Xml
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.event.model.AddressModel
import app.event.model.CancelReason
import app.event.model.ClassItemModel
import app.event.model.CommentEventItemModel
import app.event.model.DateStatus
import app.event.model.EventCreateOrEditItemModel
import app.event.model.EventDateItem
import app.event.model.EventIconInfo
import app.event.model.EventKind
import app.event.model.EventModel
import app.event.model.EventSoonestDate
import app.event.model.EventStatus
import app.event.model.EventTabItemModel
import app.event.model.EventType
import app.event.model.EventUpdateModel
import app.event.model.EventUserParticipantsItemModel
import app.event.model.EventsListModel
import app.event.model.OnlineType
import app.event.model.OrganizerModel
import app.event.model.RecipientsFilter
import app.map.model.MapEventItemModel
import app.profile.PointMapper
import db.UserRole
import app.schoolclass.model.SchoolClassesModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.zenmetix.mobile.R
import org.zenmetix.mobile.data.models.event.EventReasonDTO
import org.zenmetix.mobile.data.models.event.EventStatusDTO
import org.zenmetix.mobile.data.models.event.EventTypeDTO
import org.zenmetix.mobile.data.models.event.comment.list.ResultResponseDTO
import org.zenmetix.mobile.data.models.event.request.AddressRequestDTO
import org.zenmetix.mobile.data.models.event.request.EventRequest
import org.zenmetix.mobile.data.models.event.request.RecipientsFilterRequestDTO
import org.zenmetix.mobile.data.models.event.response.EventDateItemDTO
import org.zenmetix.mobile.data.models.event.response.EventOrganizationNameDTO
import org.zenmetix.mobile.data.models.event.response.EventResponseDTO
import org.zenmetix.mobile.data.models.event.response.EventsListResponseDTO
import org.zenmetix.mobile.data.models.event.response.ResultEventsParticipantsListResponseDTO
import org.zenmetix.mobile.data.models.event.response.SoonestDateDTO
import org.zenmetix.mobile.data.models.event.response.TypeResponseDTO
import org.zenmetix.mobile.data.models.login.UserRoleDTO
import org.zenmetix.mobile.ui.utils.isBeforeNow
import org.zenmetix.mobile.ui.utils.isPastEpoch
import org.zenmetix.mobile.ui.utils.replaceSchoolNameOrGetDefault
import org.zenmetix.mobile.ui.utils.toOffsetDateTimeString
import org.xmlpull.v1.XmlPullParserException
import java.io.Serializable
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutionException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level
import java.util.logging.Logger


/**
 * Copies the paging fields unchanged and maps each result to a tab item. The location strings use
 * the same formats as toShortAddress and toFullAddress, written inline; a null address gives null
 * for both. Status uses endDatetime.isPastEpoch() as the ended flag for non-periodic events.
 */
fun EventsListResponseDTO.toEventsPage(): EventsListModel = EventsListModel(
    count = count,
    next = next,
    previous = previous,
    results = results.map { event ->
        with(event) {
            EventTabItemModel(
                id = id,
                meetingPointType = resolveTypeIcon(),
                imageUrl = image,
                dateFrom = startDatetime,
                dateTo = endDatetime,
                title = title,
                description = description,
                organizationName = organizationName.toOrganizationEnum(),
                location = address?.let { "${it.city ?: ""}, ul. ${it.street ?: ""} ${it.number ?: ""}" },
                locationCalendar = address?.let {
                    "ul. ${it.street ?: ""} ${it.number ?: ""},${it.zipcode ?: ""} ${it.city ?: ""}, Polska"
                },
                isOnline = isOnline,
                peopleParticipating = noOfParticipants ?: 0,
                maxPeopleParticipating = maxNoOfParticipants,
                status = resolveEventStatus(
                    isEnded = endDatetime.isPastEpoch()
                ),
                isParticipant = run {
                    // Participation prefers the amIParticipant flag of the date whose id matches
                    // the soonest date. Example: soonestDate id 7 and a date with id 7 flagged
                    // true gives true even when the event-level isParticipant is false.
                    val soonestId = soonestDate?.id
                    val fromDates = soonestId?.let { id -> dates?.find { it.id == id }?.amIParticipant }
                    // Falls back to the event-level flag, then to false, when there is no soonest
                    // date, no matching date, or the matching date's flag is null.
                    fromDates ?: (isParticipant ?: false)
                },
                schoolClassName = organizer?.schoolClassName?.replaceSchoolNameOrGetDefault() ?: "",
                organizerEventType = organizer?.userTypes?.firstOrNull()?.let { UserRole.valueOf(it) },
                linkEvent = onlineUrl,
                isEventStarted = startDatetime.isPastEpoch(),
                organizerAvatar = organizer?.avatar,
                organizerName = (organizer?.firstName),
                isPeriodicEvent = isPeriodic,
                dates = dates?.map { it.toDomain(maxNoOfParticipants) } ?: emptyList(),
                soonestDate = soonestDate?.toDomain(),
                tier = tier
            )
        }
    }
)

/**
 * Missing parts become empty strings rather than being dropped. Example: only city "X" set gives
 * "X, ul.  " with the separators still present.
 */
fun AddressModel.toShortAddress(): String =
    "${city ?: ""}, ul. ${street ?: ""} ${number ?: ""}"

/**
 * The country suffix "Polska" is always appended, whatever the other fields hold.
 */
fun AddressModel.toFullAddress(): String =
    "ul. ${street ?: ""} ${number ?: ""},${zipcode ?: ""} ${city ?: ""}, Polska"

/**
 * Picks the location-style icon for stationary events and the online icon otherwise. The online
 * label depends on onlineType. A null isOnline yields no icon at all.
 */
fun EventModel.resolveStatusIcon(): EventIconInfo? {
    return when (isOnline) {
        false -> EventIconInfo(R.drawable.ic_location_student, R.string.stationary_event)
        true -> {
            EventIconInfo(
                R.drawable.ic_navigation_online_event,
                when (onlineType) {
                    OnlineType.INSPIRATORIUM -> R.string.kids_event
                    null -> R.string.online_event
                }
            )
        }

        null -> null
    }
}

/**
 * Maps each DTO status to a domain status. CANCELED becomes CANCELED_PUBLISHED, ANNULLED becomes
 * CANCELED_NOT_PUBLISHED and CREATED becomes PROPOSAL. Only PUBLISHED is split further, into ENDED
 * or PUBLISHED. A null status gives null.
 */
fun EventResponseDTO.resolveEventStatus(isEnded: Boolean): EventStatus? {
    return when (status) {
        EventStatusDTO.PARENT_ACCEPTANCE -> EventStatus.PARENT_ACCEPTANCE
        EventStatusDTO.MODERATOR_ACCEPTANCE -> EventStatus.MODERATOR_ACCEPTANCE
        EventStatusDTO.PARENT_REJECTED -> EventStatus.PARENT_REJECTED
        EventStatusDTO.MODERATOR_REJECTED -> EventStatus.MODERATOR_REJECTED
        EventStatusDTO.CANCELED -> EventStatus.CANCELED_PUBLISHED
        EventStatusDTO.ANNULLED -> EventStatus.CANCELED_NOT_PUBLISHED
        EventStatusDTO.CREATED -> EventStatus.PROPOSAL
        EventStatusDTO.PUBLISHED -> {
            // A null isPeriodic counts as non-periodic, so the isEnded argument decides.
            val isPeriodicEvent = isPeriodic == true
            // A periodic event has ended once its last non-cancelled date is over.
            if (isPeriodicEvent) {
                val dates = dates ?: emptyList()
                // Relies on list order: the last entry whose status is not exactly "CANCELED" is
                // treated as the latest date. For periodic events the caller's isEnded is ignored.
                val latestPublishedDate = dates.lastOrNull { it.status != "CANCELED" }
                // If every date is cancelled, the list is empty, or the end is null, this is not
                // true and the event stays PUBLISHED.
                if (latestPublishedDate?.end?.isBeforeNow() == true) {
                    EventStatus.ENDED
                } else {
                    EventStatus.PUBLISHED
                }
            } else {
                if (isEnded) {
                    EventStatus.ENDED
                } else {
                    EventStatus.PUBLISHED
                }
            }
        }

        null -> null
    }
}

/**
 * True only when student, parent and employee are all present and both class lists are null or
 * empty, since an empty list stands for no class restriction. Example: userTypes [student, parent]
 * with empty class lists gives false, because employee is missing.
 */
fun RecipientsFilter.isEveryRecipientSelected(): Boolean {
    val isSelectedStudent = userTypes?.contains("student") == true
    val isSelectedParent = userTypes?.contains("parent") == true
    val isSelectedEmployee = userTypes?.contains("employee") == true
    val isSelectedFullStudentSchoolClasses = studentSchoolClasses.isNullOrEmpty()
    val isSelectedFullParentSchoolClasses = parentSchoolClasses.isNullOrEmpty()
    return isSelectedStudent && isSelectedParent && isSelectedFullStudentSchoolClasses && isSelectedFullParentSchoolClasses && isSelectedEmployee
}

/**
 * The first user type names the role and defaults to "student"; UserRole.valueOf throws
 * IllegalArgumentException for a string that is not a constant name. A null user id becomes 1.
 */
fun ResultEventsParticipantsListResponseDTO.toParticipantUser(): EventUserParticipantsItemModel =
    EventUserParticipantsItemModel(
        userType = UserRole.valueOf(dashboardUser.userTypes?.firstOrNull() ?: "student"),
        userId = dashboardUser.id ?: 1,
        userName = "${dashboardUser.firstName} ${dashboardUser.lastName}",
        userClass = dashboardUser.schoolClassName?.replaceSchoolNameOrGetDefault() ?: "",
        urlAvatar = dashboardUser.avatar
    )

/**
 * Arguments are positional, so their order must match the MapEventItemModel constructor. Null end
 * date and image become empty strings.
 */
fun EventResponseDTO.toMapEventItem(): MapEventItemModel = MapEventItemModel(
    id,
    startDatetime,
    endDatetime ?: "",
    title,
    image ?: "",
    "${address?.city ?: ""}, ${address?.street ?: ""} ${address?.number ?: ""}",
    organizationName.toOrganizationEnum(),
    organizer?.userTypes?.firstOrNull()?.let { UserRoleDTO.valueOf(it) } != UserRoleDTO.employee,
    isPeriodic,
    dates?.map { it.toDomain(maxNoOfParticipants) } ?: emptyList(),
    soonestDate?.toDomain()
)

/**
 * Each date carries the event-wide maximum that the caller passes in.
 */
fun EventDateItemDTO.toDomain(maxNoOfParticipants: Int?): EventDateItem = EventDateItem(
    id = id,
    start = start,
    end = end,
    status = DateStatus.PUBLISHED.takeIf { status == "PUBLISHED".uppercase() } ?: DateStatus.CANCELED,
    event = event,
    noOfParticipants = noOfParticipants,
    maxParticipantNumber = maxNoOfParticipants,
    amIParticipant = amIParticipant
)

fun SoonestDateDTO.toDomain(): EventSoonestDate = EventSoonestDate(
    id = id,
    start = start,
    end = end,
    participantsNumber = noOfParticipants
)

/**
 * Only non-null fields are put into the map, so unset fields are left out of the payload entirely.
 * requestForFinancialSupport is written in every case.
 */
fun EventUpdateModel.toUpdateMap(): HashMap<String, Any> {
    val map = hashMapOf<String, Any>()
    this.address?.let { map["address"] = it }
    this.title?.let { map["title"] = it }
    this.description?.let { map["description"] = it }
    this.startDatetime?.let { map["start_datetime"] = it }
    this.endDatetime?.let { map["end_datetime"] = it }
    this.status?.let { map["status"] = it }
    this.cancelReason?.let { map["cancel_reason"] = it }
    this.isCanceled?.let { map["is_canceled"] = it }
    this.isOnline?.let { map["is_online"] = it }
    this.onlineUrl?.let { map["online_url"] = it }
    this.maxNoOfParticipants?.let { map["max_no_of_participants"] = it }
    this.recipientsFilter?.let { map["recipients_filter"] = it }
    this.tags?.let { map["tags"] = it }
    map["request_for_financial_support"] = this.requestForFinancialSupport
    return map
}

/**
 * Uses the same snake_case keys and the same omit-if-null rule as toUpdateMap; toCreateRequestMap
 * produces its result through this function.
 */
fun EventRequest.toRequestMap(): HashMap<String, Any> {
    val map = hashMapOf<String, Any>()
    this.address?.let { map["address"] = it }
    this.title?.let { map["title"] = it }
    this.description?.let { map["description"] = it }
    this.startDatetime?.let { map["start_datetime"] = it }
    this.endDatetime?.let { map["end_datetime"] = it }
    this.status?.let { map["status"] = it }
    this.cancelReason?.let { map["cancel_reason"] = it }
    this.isCanceled?.let { map["is_canceled"] = it }
    this.isOnline?.let { map["is_online"] = it }
    this.onlineUrl?.let { map["online_url"] = it }
    this.maxNoOfParticipants?.let { map["max_no_of_participants"] = it }
    this.recipientsFilter?.let { map["recipients_filter"] = it }
    this.tags?.let { map["tags"] = it }
    map["request_for_financial_support"] = this.requestForFinancialSupport
    return map
}

/**
 * Requires organizer and recipientsFilter to be non-null: the !! operators throw
 * NullPointerException otherwise. userId is used only to mark the caller's own comments.
 */
fun EventResponseDTO.toEventDetail(userId: Long): EventModel = EventModel(
    address = address?.let {
        // Unlike the list mapping, missing address parts become empty strings, while a null point
        // stays null.
        AddressModel(
            city = it.city ?: "",
            name = it.name ?: "",
            number = it.number ?: "",
            point = it.point?.let { point -> PointMapper.fromDto(point) },
            street = it.street ?: "",
            zipcode = it.zipcode ?: ""
        )
    },
    createdAt = createdAt,
    description = description,
    endDatetime = endDatetime,
    id = id,
    image = image,
    isCanceled = isCanceled,
    cancelReason = when (cancelReason) {
        EventReasonDTO.BAD_WEATHER -> CancelReason.BAD_WEATHER
        EventReasonDTO.NOT_ENOUGH_PARTICIPANTS -> CancelReason.NOT_ENOUGH_PARTICIPANTS
        EventReasonDTO.RANDOM_REASON -> CancelReason.RANDOM_REASON
        EventReasonDTO.OTHER_REASON -> CancelReason.OTHER_REASON
        null -> null
    },
    isOnline = isOnline,
    maxNoOfParticipants = maxNoOfParticipants,
    noOfParticipants = noOfParticipants,
    onlineUrl = onlineUrl,
    organizer = organizer!!.let {
        OrganizerModel(
            email = it.email,
            firstName = it.firstName,
            id = it.id,
            lastName = it.lastName,
            aboutMe = it.aboutMe,
            middleName = it.middleName,
            schoolClassName = it.schoolClassName,
            userTypes = it.userTypes,
            avatar = it.avatar
        )
    },
    recentComments = recentComments?.map {
        // Recent comments are mapped like toCommentItems, except that isReported is fixed to false
        // here. isMyCommentOrMyEvent compares only the comment author's id with userId.
        CommentEventItemModel(
            idComment = it.id,
            idEvent = id,
            userType = UserRole
                .valueOf(it.dashboardUser.userTypes?.firstOrNull() ?: "student"),
            userId = it.dashboardUser.id,
            userName = "${it.dashboardUser.firstName} ${it.dashboardUser.lastName}",
            content = it.body,
            time = it.createdAt,
            urlAvatar = it.dashboardUser.avatar,
            isMyCommentOrMyEvent = (it.dashboardUser.id == userId),
            isReported = false,
            schoolClassName = it.dashboardUser.schoolClassName.replaceSchoolNameOrGetDefault()
        )
    },
    recipientsFilter = recipientsFilter!!.let {
        RecipientsFilter(
            schoolClasses = it.schoolClasses,
            gender = it.gender,
            studentSchoolClasses = it.studentSchoolClasses,
            parentSchoolClasses = it.parentSchoolClasses,
            userTypes = it.userTypes
        )
    },
    rejectReason = rejectReason,
    startDatetime = startDatetime,
    status = resolveEventStatus(isEnded = endDatetime.isPastEpoch()),
    tags = tags,
    title = title,
    type = type?.let { EventType.valueOf(it.name) },
    isParticipant = isParticipant,
    commentsCount = commentsCount,
    onlineType = onlineType?.let {
        // The when has a single branch because EventTypeDTO has only the one constant handled
        // here; a new constant would stop this compiling until it is mapped.
        when (it) {
            EventTypeDTO.INSPIRATORIUM -> OnlineType.INSPIRATORIUM
        }
    },
    organizationName = organizationName.toOrganizationEnum(),
    requestForFinancialSupport = requestForFinancialSupport,
    frequency = frequency,
    dates = dates?.map { it.toDomain(maxNoOfParticipants) } ?: emptyList(),
    soonestDate = soonestDate?.toDomain(),
    isPeriodic = isPeriodic,
    datesCount = datesCount,
    publishedDatesCount = publishedDatesCount,
    tier = tier
)

/**
 * Wraps the mapped list in an ArrayList. Unlike recentComments in toEventDetail, the reported flag
 * comes from commentReported.
 */
fun List<ResultResponseDTO>.toCommentItems(eventId: Long, userId: Long): ArrayList<CommentEventItemModel> = ArrayList(
    map {
        CommentEventItemModel(
            idComment = it.id,
            idEvent = eventId,
            userType = UserRole
                .valueOf(it.dashboardUser.userTypes?.firstOrNull() ?: "student"),
            userId = it.dashboardUser.id,
            userName = "${it.dashboardUser.firstName} ${it.dashboardUser.lastName}",
            content = it.body,
            time = it.createdAt,
            urlAvatar = it.dashboardUser.avatar,
            isMyCommentOrMyEvent = (it.dashboardUser.id == userId),
            isReported = it.commentReported,
            schoolClassName = it.dashboardUser.schoolClassName.replaceSchoolNameOrGetDefault()
        )
    }
)

/**
 * Declared on a nullable receiver so callers can pass a possibly-null DTO field directly; null
 * maps to null.
 */
fun EventOrganizationNameDTO?.toOrganizationEnum(): EventKind? = when(this) {
    EventOrganizationNameDTO.MEETING_CENTER -> EventKind.MEETING_CENTER
    EventOrganizationNameDTO.ROBOTICS_CENTER -> EventKind.ROBOTICS_CENTER
    null -> null
}

/**
 * Same selection as resolveStatusIcon but on the response DTO, so the two must stay in step for
 * list items and detail screens to show the same icon.
 */
fun EventResponseDTO.resolveTypeIcon(): EventIconInfo? {
    return when (isOnline) {
        false -> EventIconInfo(R.drawable.ic_location_student, R.string.stationary_event)
        true -> {
            EventIconInfo(
                R.drawable.ic_navigation_online_event,
                when (onlineType) {
                    EventTypeDTO.INSPIRATORIUM -> R.string.kids_event
                    null -> R.string.online_event
                }
            )
        }

        null -> null
    }
}

/**
 * Builds an EventRequest from the create/edit form and converts it with toRequestMap. Any field
 * that ends up null is therefore absent from the returned map.
 */
fun EventCreateOrEditItemModel.toCreateRequestMap(): HashMap<String, Any> {
    // Online events send no address, so the "address" key is omitted.
    val addressRequest = when (isOnlineEvent) {
        true -> null
        false -> AddressRequestDTO(
            city = addressCity,
            number = addressNumber,
            street = addressStreet,
            zipcode = addressZipcode
        )
    }

    val dateStart = dateTimeStart.toOffsetDateTimeString()
    val dateEnd = dateTimeEnd.toOffsetDateTimeString()

    val tagIds = tagsEvent.map { it.id }

    // Zero or a negative count gives null, so max_no_of_participants is left out of the map.
    val maxParticipants = maxNoOfParticipants.takeIf { it > 0 }
    val onlineUrl = linkEvent.let { original ->
        if (original.isEmpty()) "" else if (!original.startsWith("http")) "https://$original" else original
    }

    val recipientsFilter = run {
        val studentIds = selectedStudentSchoolClasses.map { it.id }
        val parentIds = selectedParentSchoolClasses.map { it.id }
        val userTypes = mutableListOf<UserRoleDTO>()

        // A public event targets all three roles with empty class lists, which
        // isEveryRecipientSelected reads as everyone.
        when (isPublicEvent) {
            true -> {
                userTypes.add(UserRoleDTO.student)
                userTypes.add(UserRoleDTO.parent)
                userTypes.add(UserRoleDTO.employee)
                RecipientsFilterRequestDTO(userTypes, emptyList(), emptyList())
            }

            else -> {
                // A role is added when at least one of its classes is picked or when its
                // full-selection flag is set.
                if (studentIds.isNotEmpty() || isSelectedFullStudentSchoolClasses) {
                    userTypes.add(UserRoleDTO.student)
                }
                if (parentIds.isNotEmpty() || isSelectedFullParentSchoolClasses) {
                    userTypes.add(UserRoleDTO.parent)
                }
                if (isSelectedEmployee) {
                    userTypes.add(UserRoleDTO.employee)
                }
                // A full selection sends an empty id list, which the resolve*Classes helpers
                // expand back to every class. Example: full student selection with picked ids [3,
                // 5] sends student in userTypes and [] as its ids.
                val usedStudentIds = if (isSelectedFullStudentSchoolClasses) emptyList() else studentIds
                val usedParentIds = if (isSelectedFullParentSchoolClasses) emptyList() else parentIds
                RecipientsFilterRequestDTO(userTypes, usedStudentIds, usedParentIds)
            }
        }
    }

    // Funding can only be requested for stationary events; online events always send false.
    val requestForFinancialSupportBool = if (isOnlineEvent) false else isEventFundingSwitchChecked

    return EventRequest(
        address = addressRequest,
        title = titleEvent,
        description = descriptionEvent,
        startDatetime = dateStart,
        endDatetime = dateEnd,
        isOnline = isOnlineEvent,
        onlineUrl = onlineUrl,
        maxNoOfParticipants = maxParticipants,
        recipientsFilter = recipientsFilter,
        tags = tagIds,
        requestForFinancialSupport = requestForFinancialSupportBool
    ).toRequestMap()
}

/**
 * Resolves stored parent class ids to class items from schoolClass, keeping the order of the ids.
 */
fun RecipientsFilter.resolveParentClasses(
    role: UserRole?,
    schoolClass: SchoolClassesModel,
    skipFullSelection: Boolean
): List<ClassItemModel> {
    var ids = schoolClasses
    // The generic schoolClasses list is used only when it is non-empty and the role name is
    // "parent"; a null role always falls back to parentSchoolClasses.
    if (ids == null || ids.isEmpty() || role?.name != "parent") {
        ids = parentSchoolClasses
    }
    val allClasses = schoolClass.parentClasses
    // An empty selection with the parent role chosen means every parent class.
    if (ids != null && ids.isEmpty() && userTypes?.any { it == "parent" } == true && !skipFullSelection) {
        ids = allClasses.map { it.id }
    }
    // Ids with no matching class are dropped by mapNotNull instead of failing.
    return ids?.mapNotNull { id -> allClasses.firstOrNull { it.id == id } } ?: emptyList()
}

/**
 * Mirrors resolveParentClasses for the student role, using studentSchoolClasses and
 * schoolClass.studentClasses.
 */
fun RecipientsFilter.resolveStudentClasses(
    role: UserRole?,
    schoolClass: SchoolClassesModel,
    skipFullSelection: Boolean
): List<ClassItemModel> {
    var ids = schoolClasses
    // schoolClasses wins only when it is non-empty and the role name is "student"; otherwise the
    // student-specific list is used.
    if (ids == null || ids.isEmpty() || role?.name != "student") {
        ids = studentSchoolClasses
    }
    val allClasses = schoolClass.studentClasses
    // An empty selection with the student role chosen means every student class.
    if (ids != null && ids.isEmpty() && userTypes?.any { it == "student" } == true && !skipFullSelection) {
        ids = allClasses.map { it.id }
    }
    // Classes are looked up by id in the full student list, and unknown ids are skipped.
    return ids?.mapNotNull { id -> allClasses.firstOrNull { it.id == id } } ?: emptyList()
}
