/*
 * Holds the participants form state as one immutable value that the view model replaces with
 * modified copies.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit.participants.state

/**
 * isPublicEvent stays null until chosen; both the save-button rule and save treat null as false.
 */
data class EventParticipantsUiState(
    val isLoading: Boolean = true,
    val isPublicEvent: Boolean? = null,
    val chooseMaxPeopleEvent: Boolean = false,
    val maximumNumberOfParticipants: Int = 0,
    val selectedStudentListClass: List<Any> = emptyList(),
    val selectedParentListClass: List<Any> = emptyList(),
    val isSelectedEmployee: Boolean = false,
    val saveButtonIsActive: Boolean = false,
)
