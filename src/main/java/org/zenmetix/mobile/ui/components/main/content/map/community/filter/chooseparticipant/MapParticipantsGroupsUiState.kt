/*
 * Holds the employee-selection screen's loading, error and choice flags, the selected parent
 * classes and a retry action, all empty or false by default.
 */
package org.zenmetix.mobile.ui.components.main.content.map.community.filter.chooseparticipant

import app.event.model.ClassItemModel as ParentClass

data class MapParticipantsGroupsUiState(
    val isLoading: Boolean = false,
    val selectParentListClass: List<ParentClass> = emptyList(),
    val isSelectedEmployee: Boolean = false,
    val isGeneralError: Boolean = false,
    val lastSendToApi: () -> Unit = {}
)
