/*
 * Holds the two role values the information screen reads, defaulting each to its student value.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.information

import app.role.Role as ConsentUserType
import db.UserRole

data class InformationUiState(
    val consentUserType: ConsentUserType = ConsentUserType.STUDENT,
    val userRole: UserRole = UserRole.student,
)
