/*
 * Holds the menu screen's state: whether the declarations sheet is open and the user's role.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu

import db.UserRole

data class MenuUiState(val isDeclarationSheetVisible: Boolean = false, val userRole: UserRole = UserRole.student)
