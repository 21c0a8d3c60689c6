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
) {
    /** The chosen classes, as the filter screen reads them. */
    val selectedGroups: String? get() = classesString

    /** Whether all employees are chosen, as the filter screen reads it. */
    val participantsSelected: Boolean get() = chooseTeamSwc

    /** The chosen categories, as the filter screen reads them. */
    val selectedCategories: String? get() = categoriesString

    /** The chosen categories, as the view model reads them. */
    val studentsString: String? get() = categoriesString
}
