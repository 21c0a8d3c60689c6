/*
 * Gives event mapping one entry point: each method of EventMapper only forwards its argument to an
 * extension function of this package, which does the mapping, and returns that result unchanged.
 * The object holds no state, so its methods can be called in any order.
 */
package app.event.mapper

import app.event.model.AddressModel
import app.event.model.ClassItemModel
import app.event.model.EventCreateOrEditItemModel
import app.event.model.EventDateItem
import app.event.model.EventIconInfo
import app.event.model.EventModel
import app.event.model.EventUpdateModel
import app.event.model.EventsListModel
import app.event.model.RecipientsFilter
import app.map.model.MapEventItemModel
import app.schoolclass.model.SchoolClassesModel
import db.UserRole
import org.zenmetix.mobile.data.models.event.request.EventRequest
import org.zenmetix.mobile.data.models.event.response.EventDateItemDTO
import org.zenmetix.mobile.data.models.event.response.EventResponseDTO
import org.zenmetix.mobile.data.models.event.response.EventsListResponseDTO

/**
 * The event mappers of this package under the names their callers use, callable without a
 * receiver (EventMapper.toEventDetail(dto, userId)).
 */
object EventMapper {
    fun toEventsPage(dto: EventsListResponseDTO): EventsListModel = dto.toEventsPage()

    /**
     * userId is passed through to the detail mapping along with the response.
     */
    fun toEventDetail(dto: EventResponseDTO, userId: Long): EventModel = dto.toEventDetail(userId)

    fun toMapEventItem(dto: EventResponseDTO): MapEventItemModel = dto.toMapEventItem()

    /**
     * maxNoOfParticipants may be null and is passed through as is.
     */
    fun toEventDate(dto: EventDateItemDTO, maxNoOfParticipants: Int?): EventDateItem = dto.toDomain(maxNoOfParticipants)

    /**
     * The three toRequestMap overloads are chosen by the argument's static type; each builds a
     * different map.
     */
    fun toRequestMap(request: EventRequest): HashMap<String, Any> = request.toRequestMap()

    fun toRequestMap(form: EventCreateOrEditItemModel): HashMap<String, Any> = form.toCreateRequestMap()

    /**
     * Calls the same function as toUpdateMap, so both give the same map for the same update.
     */
    fun toRequestMap(update: EventUpdateModel): HashMap<String, Any> = update.toUpdateMap()

    fun toUpdateMap(update: EventUpdateModel): HashMap<String, Any> = update.toUpdateMap()

    fun resolveStatusIcon(event: EventModel): EventIconInfo? = event.resolveStatusIcon()

    fun formatShortAddress(address: AddressModel): String = address.toShortAddress()

    fun formatFullAddress(address: AddressModel): String = address.toFullAddress()

    fun isEveryRecipientSelected(filter: RecipientsFilter): Boolean = filter.isEveryRecipientSelected()

    /**
     * Calls the same check as isEveryRecipientSelected, so both return the same value for a
     * filter.
     */
    fun isForWholeSchool(filter: RecipientsFilter): Boolean = filter.isEveryRecipientSelected()

    /**
     * Lists student classes, while selectedGroups lists parent classes; role, classes and
     * skipFullSelection are passed through unchanged.
     */
    fun selectedClasses(filter: RecipientsFilter, role: UserRole?, classes: SchoolClassesModel, skipFullSelection: Boolean): List<ClassItemModel> =
        filter.resolveStudentClasses(role, classes, skipFullSelection)

    fun selectedGroups(filter: RecipientsFilter, role: UserRole?, classes: SchoolClassesModel, skipFullSelection: Boolean): List<ClassItemModel> =
        filter.resolveParentClasses(role, classes, skipFullSelection)
}
