/*
 * Describes a single scheduled date of an event and its participation.
 */
package app.event.model

data class EventDateItem(
    val id: Int,
    val start: String,
    val end: String,
    val status: DateStatus,
    val event: Int,
    val noOfParticipants: Int,
    val maxParticipantNumber: Int?,
    val amIParticipant:Boolean
){

    /**
     * Derived from status on each read; as a body property it is excluded from equals and copy.
     */
    val isCanceled: Boolean
        get() = status == DateStatus.CANCELED


}
