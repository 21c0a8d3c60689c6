package org.zenmetix.mobile.ui.components.main.content.map.community.filter.state

import db.UserRole

/**
 * All fields default to null or false, giving an empty filter.
 */
data class MapCommunityUiFilterState(
    val classesString: String? = null,
    val categoriesString: String? = null,
    val chooseTeamSwc: Boolean = false,
    val showClearButton: Boolean = false,
    val userRole: UserRole? = null
)
