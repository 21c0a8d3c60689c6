/*
 * Pairs optional student and parent participant flags with whether employees are selected.
 */
package app.event.model

data class GroupMembersEventInfo(
    val studentsMembers: ParticipantFlags?,
    val parentMembers: ParticipantFlags?,
    val isSelectedEmployee: Boolean
) {
    companion object {
        /**
         * Neither flag group is set and no employee is selected.
         */
        val EMPTY = GroupMembersEventInfo(null, null, false)
    }
}
