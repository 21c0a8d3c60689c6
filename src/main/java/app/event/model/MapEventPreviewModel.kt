/*
 * Turns an EventModel into a flat preview for the map, working out its display values once in
 * init. These are a short address, the organizer's first name, whether every recipient is
 * selected, a status icon resource, and the event's tags matched against the category catalogue
 * and flagged by the user's own interests. The constructor arguments are not kept as properties;
 * only the nineteen derived fields are stored. Equality, hashing and text form cover all nineteen
 * fields.
 */
package app.event.model

import category.ListCategory
import app.event.mapper.EventMapper.formatShortAddress
import app.event.mapper.EventMapper.isEveryRecipientSelected
import app.event.mapper.EventMapper.resolveStatusIcon
import app.map.model.MapEventCategoriesItemModel as MapEventCategoryItemModel
import extensions.isTrue
import app.profile.Interest

/**
 * listCategoriesApi supplies the tag catalogue, with each category giving its interests;
 * profileInterests only decides which matched tags are flagged as the user's.
 */
class MapEventPreviewModel(event: EventModel, listCategoriesApi: List<ListCategory>, profileInterests: List<Interest>) {
    val id: Long
    val photoEvent: String?
    val title: String
    val placeEvent: String?
    val organizationName: EventKind?
    val isOnline: Boolean
    val dateTimeStart: String?
    val dateTimeEnd: String?
    val organizerEventName: String
    val organizerPhoto: String?
    val participantsEvent: Int?
    val descriptionEvent: String
    val isOnlineEvent: Boolean
    val isPublicEvent: Boolean
    val interestItems: List<MapEventCategoryItemModel>
    val meetingTypePointImageRes: Int
    val isPeriodicEvent: Boolean?
    val dates: List<EventDateItem>
    val soonestDate: EventSoonestDate?

    init {
        // A null address gives a null placeEvent instead of calling formatShortAddress.
        val placeEvent = if (event.address != null) formatShortAddress(event.address) else null
        val isOnline = event.isOnline.isTrue()
        // A missing first name becomes an empty string, so organizerEventName is never null.
        val organizerEventName = event.organizer.firstName ?: ""
        val participantsEvent = if (event.noOfParticipants != null) event.noOfParticipants else null
        val isOnlineEvent = event.isOnline.isTrue()
        val isPublicEvent = isEveryRecipientSelected(event.recipientsFilter)
        // Flattens every category's interests into one list, so a tag listed under two categories
        // appears twice and is matched twice below.
        val eventTags = ArrayList<Interest>()
        for (listCategory in listCategoriesApi) {
            eventTags.addAll(listCategory.interests)
        }
        val collectedTags = ArrayList<Interest>()
        // Keeps catalogue tags whose id is in event.tags, in catalogue order rather than event
        // order; with null tags nothing matches. For example, catalogue ids 3, 5, 8 and event tags
        // [8, 3] yield [3, 8], and event tags missing from the catalogue are dropped.
        for (tag in eventTags) {
            if (event.tags != null && event.tags!!.contains(tag.id)) {
                collectedTags.add(tag)
            }
        }
        val interestItems = ArrayList<MapEventCategoryItemModel>(collectedTags.size)
        for (tag in collectedTags) {
            // A tag counts as the user's interest when any profile interest has the same id; with
            // an empty profile list every item is false.
            val isInterest = profileInterests.any { element -> element.id == tag.id }
            interestItems.add(MapEventCategoryItemModel(tag.id, tag.name, isInterest))
        }
        // Categories matching the user's own interests come first
        val sortedInterests = interestItems.sortedWith { item1, item2 -> item2.isUserInterest.compareTo(item1.isUserInterest) }
        val meetingTypePointLogo = resolveStatusIcon(event)
        // When resolveStatusIcon returns null, -1 stands in for the absent icon resource.
        val pointLogoRes = meetingTypePointLogo?.iconRes ?: -1

        // Fields are assigned only after all locals are computed; the locals shadow the
        // properties, so this. is needed to reach the fields.
        this.id = event.id
        this.photoEvent = event.image
        this.title = event.title
        this.placeEvent = placeEvent
        this.organizationName = event.organizationName
        this.isOnline = isOnline
        this.dateTimeStart = event.startDatetime
        this.dateTimeEnd = event.endDatetime
        this.organizerEventName = organizerEventName
        this.organizerPhoto = event.organizer.avatar
        this.participantsEvent = participantsEvent
        this.descriptionEvent = event.description
        this.isOnlineEvent = isOnlineEvent
        this.isPublicEvent = isPublicEvent
        // Stores the sorted copy, where true sorts before false and the stable sort keeps
        // catalogue order within each group, so [a false, b true, c false] becomes [b, a, c].
        this.interestItems = sortedInterests
        this.meetingTypePointImageRes = pointLogoRes
        this.isPeriodicEvent = event.isPeriodic
        this.dates = event.dates
        this.soonestDate = event.soonestDate
    }

    /**
     * Concatenates all nineteen fields in the same order used by equals and hashCode.
     */
    override fun toString(): String {
        return "MapEventPreviewModel(" +
                "id=" + this.id + ", photoEvent=" + this.photoEvent + ", title=" + this.title + ", placeEvent=" + this.placeEvent +
                ", organizationName=" + this.organizationName + ", isOnline=" + this.isOnline + ", dateTimeStart=" + this.dateTimeStart +
                ", dateTimeEnd=" + this.dateTimeEnd + ", organizerEventName=" + this.organizerEventName + ", organizerPhoto=" + this.organizerPhoto +
                ", participantsEvent=" + this.participantsEvent + ", descriptionEvent=" + this.descriptionEvent + ", isOnlineEvent=" + this.isOnlineEvent +
                ", isPublicEvent=" + this.isPublicEvent + ", interestItems=" + this.interestItems + ", meetingTypePointImageRes=" + this.meetingTypePointImageRes +
                ", isPeriodicEvent=" + this.isPeriodicEvent + ", dates=" + this.dates + ", soonestDate=" + this.soonestDate +
                ")"
    }


    /**
     * Nullable fields add 0 when null; interestItems and dates use list hashing, so the order of
     * elements in them changes the hash.
     */
    override fun hashCode(): Int {
        var result: Int = this.id.hashCode()
        result = 31 * result + (if (this.photoEvent == null) 0 else this.photoEvent.hashCode())
        result = 31 * result + this.title.hashCode()
        result = 31 * result + (if (this.placeEvent == null) 0 else this.placeEvent.hashCode())
        result = 31 * result + (if (this.organizationName == null) 0 else this.organizationName.hashCode())
        result = 31 * result + this.isOnline.hashCode()
        result = 31 * result + (if (this.dateTimeStart == null) 0 else this.dateTimeStart.hashCode())
        result = 31 * result + (if (this.dateTimeEnd == null) 0 else this.dateTimeEnd.hashCode())
        result = 31 * result + this.organizerEventName.hashCode()
        result = 31 * result + (if (this.organizerPhoto == null) 0 else this.organizerPhoto.hashCode())
        result = 31 * result + (if (this.participantsEvent == null) 0 else participantsEvent.hashCode())
        result = 31 * result + this.descriptionEvent.hashCode()
        result = 31 * result + this.isOnlineEvent.hashCode()
        result = 31 * result + this.isPublicEvent.hashCode()
        result = 31 * result + this.interestItems.hashCode()
        result = 31 * result + this.meetingTypePointImageRes.hashCode()
        result = 31 * result + (if (this.isPeriodicEvent == null) 0 else this.isPeriodicEvent.hashCode())
        result = 31 * result + this.dates.hashCode()
        result = 31 * result + (if (this.soonestDate == null) 0 else this.soonestDate.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MapEventPreviewModel) {
            return false
        }
        // Compares the same nineteen fields as hashCode, in the same order, so equal previews hash
        // alike; the lists are compared element by element through their items' equals.
        return this.id == other.id &&
                this.photoEvent == other.photoEvent && this.title == other.title &&
                this.placeEvent == other.placeEvent && this.organizationName == other.organizationName &&
                this.isOnline == other.isOnline && this.dateTimeStart == other.dateTimeStart &&
                this.dateTimeEnd == other.dateTimeEnd && this.organizerEventName == other.organizerEventName &&
                this.organizerPhoto == other.organizerPhoto && this.participantsEvent == other.participantsEvent &&
                this.descriptionEvent == other.descriptionEvent && this.isOnlineEvent == other.isOnlineEvent &&
                this.isPublicEvent == other.isPublicEvent && this.interestItems == other.interestItems &&
                this.meetingTypePointImageRes == other.meetingTypePointImageRes &&
                this.isPeriodicEvent == other.isPeriodicEvent && this.dates == other.dates &&
                this.soonestDate == other.soonestDate
    }
}
