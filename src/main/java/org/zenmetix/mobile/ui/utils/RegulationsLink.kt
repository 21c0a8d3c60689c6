package org.zenmetix.mobile.ui.utils

import db.UserRole

/**
 * The web address of the terms of use for the user's role: students have their own, every other
 * role gets the employees' terms.
 */
fun regulationsLink(userRole: UserRole): String = when (userRole) {
    UserRole.student -> "https://school.example/statute/student-regulations"
    else -> "https://school.example/statute/employee-regulations"
}
