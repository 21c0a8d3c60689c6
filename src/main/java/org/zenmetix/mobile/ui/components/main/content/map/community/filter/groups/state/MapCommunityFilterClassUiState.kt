/*
 * Holds, as one immutable value, what the class filter screen shows: two class lists with a
 * select-all flag each, the chosen classes, and loading, error and save-button flags.
 */
package org.zenmetix.mobile.ui.components.main.content.map.community.filter.groups.state

import app.event.model.ClassItemModel as ModelClassRecord

/**
 * lastSendToApi defaults to a no-op, so invoking it on a fresh state does nothing.
 */
data class MapCommunityFilterClassUiState(
    val isLoading: Boolean = false,
    val isSelectAllPrimary: Boolean = false,
    val isSelectAllHigh: Boolean = false,
    val listClassHigh: List<ModelClassRecord> = emptyList(),
    val listClassPrimary: List<ModelClassRecord> = emptyList(),
    val selectListClass: List<ModelClassRecord> = emptyList(),
    val isGeneralError: Boolean = false,
    val lastSendToApi: (() -> Unit) = {},
    val isSaveButtonActive: Boolean = false,
) {
}
