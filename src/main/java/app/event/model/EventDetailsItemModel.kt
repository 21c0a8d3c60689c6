/*
 * Holds the flattened, display-ready state of one event's details and builds it from an
 * EventModel. The secondary constructor reads the event, the current role, category activities and
 * a class source. For periodic events it picks per-date values by the given date id, and mapper
 * functions supply the addresses, the status icon and the recipient classes. The computed members
 * then use the stored dates list to pick a date index and to report whether dates are upcoming or
 * expired.
 */
package app.event.model

import category.ListCategory
import app.event.mapper.toFullAddress as formatFullAddress
import app.event.mapper.toShortAddress as formatShortAddress
import app.event.mapper.isEveryRecipientSelected
import app.event.mapper.resolveParentClasses as resolveParentRecipients
import app.event.mapper.resolveStatusIcon
import app.event.mapper.resolveStudentClasses as resolveStudentRecipients
import app.schoolclass.model.SchoolClassesModel as AvatarSource
import extensions.isTrue
import extensions.orZero
import db.UserRole
import org.zenmetix.mobile.ui.utils.isBeforeNow
import org.zenmetix.mobile.ui.utils.isPastEpoch
import org.zenmetix.mobile.ui.utils.replaceSchoolName

/**
 * Besides direct copies, the secondary constructor derives several fields: organizerEventType maps
 * an admin organizer to the caller's role while organizerEventTypeInfo keeps the raw role match,
 * isPublicEvent means every recipient is selected, and potentialAttendees hides a student or
 * parent group unless the recipient filter's user types list it.
 */
data class EventDetailsItemModel(
    val id: Long,
    val isParticipant: Boolean?,
    val photoEvent: String?,
    val titleEvent: String?,
    val placeEvent: String?,
    val calendarLocation: String?,
    val organizationName: EventKind?,
    val isOnline: Boolean?,
    val linkEvent: String?,
    val dateTimeStart: String?,
    val dateTimeEnd: String?,
    val organizerEventName: String?,
    val organizerEventLastname: String?,
    val organizerEventDescription: String?,
    val organizerEventClass: String?,
    val organizerEventId: Long?,
    val organizerEventType: UserRole?,
    val organizerEventTypeInfo: UserRole?,
    val organizerPhoto: String?,
    val participantsEvent: Int?,
    val descriptionEvent: String?,
    val recentCommentList: List<CommentEventItemModel>?,
    val themeList: List<ParticipantItem>?,
    val status: EventStatus?,
    val meetingPointType: EventIconInfo?,
    val maxPeopleParticipating: Int?,
    val commentsCount: Int?,
    val isOnlineEvent: Boolean,
    val isPublicEvent: Boolean,
    val isEventStarted: Boolean,
    val selectedStudentSchoolClasses: List<ClassItemModel>,
    val selectedParentSchoolClasses: List<ClassItemModel>,
    val isPeriodic: Boolean,
    val onlineType: OnlineType?,
    val dates: List<EventDateItem>?,
    val soonestDate: EventSoonestDate?,
    val frequency: EventFrequency?,
    val potentialAttendees: GroupMembersEventInfo
) {
    /** The event's id, as the screens read it. */
    val eventId: Long get() = id


    /**
     * Returns the position in dates of the requested date, using the soonest date when no id is
     * given. For ids 5, 7, 9 with soonest id 7 and no selection, the result is 1; an unknown id 4
     * gives the last index, 2. A null list gives 0, while an empty one gives -1.
     */
    fun indexOfDate(selectedDateId: Int?): Int {
        val dateId = selectedDateId ?: soonestDate?.id
        return dates?.firstOrNull { it.id == dateId }?.let { dates?.indexOf(it)?.takeIf { index -> index >= 0 } ?: 0 }
            ?: dates?.lastIndex ?: 0
    }

    /**
     * Canceled dates are ignored; any remaining date whose end isBeforeNow reports as false counts
     * as upcoming, and a null list yields false.
     */
    val hasEventUpcomingDate: Boolean
        get() = dates?.filterNot { it.isCanceled }
            ?.any { it.end.isBeforeNow().not() } ?: false

    /**
     * Only the last date that is not canceled is checked, so a canceled final date does not decide
     * the result; with no such date or a null end the answer is false.
     */
    val isLastDateExpired: Boolean
        get() = dates?.lastOrNull { it.isCanceled.not() }?.end?.isBeforeNow() ?: false

    /**
     * Creates [EventDetailsItemModel] based on [EventModel].
     * [currentRole] is used as organizer type when the organizer is an admin.
     * [activities] is activities with subjects.
     * [schoolClassListModel] is used to resolve the selected school classes.
     * [context] is the id of the selected date.
     */
    constructor(
        event: EventModel, currentRole: UserRole?, activities: List<ListCategory>?,
        schoolClassListModel: AvatarSource, context: Int
    ) : this(
        event.id,
        when (event.isPeriodic == true) {
            // If the lookup for the selected date gives null, the soonest date is tried, with id 0
            // when there is none, and then false.
            true -> event.isParticipantOnDate(context)
                ?: event.isParticipantOnDate(event.soonestDate?.id ?: 0)
                ?: false
            // A null isPeriodic also lands here, taking the event-wide flag as it is.
            false -> event.isParticipant
        },
        event.image, event.title,
        event.address?.formatShortAddress(),
        event.address?.formatFullAddress(), event.organizationName,
        event.isOnline, event.onlineUrl,
        if (event.isPeriodic == true) null else event.startDatetime,
        if (event.isPeriodic == true) null else event.endDatetime, event.organizer.firstName,
        event.organizer.lastName,
        event.organizer.aboutMe, event.organizer.schoolClassName?.let { it.replaceSchoolName() },
        event.organizer.id,
        (event.organizer.userTypes?.firstOrNull() ?: "").let { type ->
            if (type == "admin") currentRole
            else UserRole.entries.firstOrNull { it.name == type }
        },
        UserRole.entries.firstOrNull { it.name == event.organizer.userTypes?.firstOrNull() },
        event.organizer.avatar,
        event.dates.firstOrNull { it.id == context }.let { dateItem ->
            when {
                // The selected date's own count wins, then the soonest date's count, and only then
                // the event-wide count.
                dateItem != null -> dateItem.noOfParticipants
                event.soonestDate != null -> event.soonestDate.participantsNumber
                else -> event.noOfParticipants?.orZero()
            }
        },
        event.description,
        event.recentComments,
        mutableListOf<ParticipantItem>().apply {
            // Keeps each category's subjects whose id appears in the event tags, in category
            // order; null tags match nothing, and a subject listed in two categories is added
            // twice.
            activities?.forEach { activity ->
                val categoryActivities = activity.interests.filter { subject ->
                    subject.id in (event.tags ?: emptyList())
                }
                addAll(categoryActivities.map {
                    ParticipantItem(it.id, it.name)
                })
            }
        },
        event.status,
        event.resolveStatusIcon(),
        event.maxNoOfParticipants,
        event.commentsCount, event.isOnline.isTrue(),
        event.recipientsFilter.isEveryRecipientSelected(),
        event.startDatetime.isPastEpoch(),
        event.recipientsFilter.resolveStudentRecipients(
            currentRole,
            schoolClassListModel,
            event.recipientsFilter.isEveryRecipientSelected()
        ),
        event.recipientsFilter.resolveParentRecipients(
            currentRole,
            schoolClassListModel,
            event.recipientsFilter.isEveryRecipientSelected()
        ),
        event.isPeriodic.isTrue(), event.onlineType,
        event.dates, event.soonestDate, event.frequency?.let { frequencyParam -> EventFrequency.entries.firstOrNull { it.name.equals(frequencyParam, true) }},
        potentialAttendees = GroupMembersEventInfo(
            studentsMembers = ParticipantFlags(
                isHidden = !event.recipientsFilter.userTypes?.contains("student").isTrue(),
                isMissing = event.recipientsFilter.studentSchoolClasses.isNullOrEmpty()
            ),
            parentMembers = ParticipantFlags(
                isHidden = !event.recipientsFilter.userTypes?.contains("parent").isTrue(),
                isMissing = event.recipientsFilter.parentSchoolClasses.isNullOrEmpty()
            ),
            isSelectedEmployee = event.recipientsFilter.userTypes?.contains("employee").isTrue()
        )
    )
}
