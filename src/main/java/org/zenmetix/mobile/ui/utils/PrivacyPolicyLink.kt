package org.zenmetix.mobile.ui.utils

import db.UserRole

/**
 * The web address of the privacy policy for the user's role: students have their own version,
 * every other role reads the general one.
 */
fun linkFor(userRole: UserRole): String = when (userRole) {
    UserRole.student -> "https://school.example/statute/privacy-policy/student"
    else -> "https://school.example/statute/privacy-policy"
}
