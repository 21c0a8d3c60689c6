/*
 * Holds the full editable state of an event form, including address, schedule, audience selection
 * and tags.
 */
package app.event.model

/**
 * Every field has a default, so a no-argument call builds a blank form and copy() can change one
 * field at a time; isPublicEvent is the only flag that can also be null rather than true or false.
 */
data class EventCreateOrEditItemModel(
    val id: Long = -1L,
    val image: String? = null,
    val addressZipcode: String = "",
    val addressCity: String = "",
    val addressStreet: String = "",
    val addressNumber: String = "",
    val fullAddress: String = "",
    val titleEvent: String = "",
    val descriptionEvent: String = "",
    val dateTimeStart: String = "",
    val dateTimeEnd: String = "",
    val isOnlineEvent: Boolean = false,
    val isPublicEvent: Boolean? = null,
    val linkEvent: String = "",
    val maxNoOfParticipants: Int = 0,
    val tagsEvent: List<EventCategoriesItemModel> = emptyList(),
    val isSelectedFullStudentSchoolClasses: Boolean = false,
    val isSelectedFullParentSchoolClasses: Boolean  = false,
    val isSelectedEmployee: Boolean  = false,
    val selectedStudentSchoolClasses :List<ClassItemModel> = emptyList(),
    val selectedParentSchoolClasses:List<ClassItemModel>  = emptyList(),
    val isEventFundingSwitchChecked :Boolean  = false
    )
