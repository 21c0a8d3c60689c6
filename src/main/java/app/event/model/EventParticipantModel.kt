/*
 * Holds an event's participant cap and audience choice: flags for whole student classes, whole
 * parent classes and employees, plus the chosen class lists.
 */
package app.event.model

data class EventParticipantModel(
    val isPublicEvent: Boolean?,
    val maxNoOfParticipants: Int,
    val isSelectedFullStudentSchoolClasses: Boolean,
    val isSelectedFullParentSchoolClasses: Boolean,
    val isSelectedEmployee: Boolean,
    val selectedStudentSchoolClasses: List<ClassItemModel>,
    val selectedParentSchoolClasses: List<ClassItemModel>
)
