/*
 * Immutable screen state, defaulting to UserRole.student, page 1 and openHomeView false.
 */
package org.zenmetix.mobile.ui.components.regulations.information

import db.UserRole

data class RegulationsInformationUiState(
    val userRole: UserRole = UserRole.student,
    val pageNumber: Int = 1,
    val openHomeView: Boolean = false
)
