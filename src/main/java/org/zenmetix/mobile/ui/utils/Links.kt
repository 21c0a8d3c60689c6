package org.zenmetix.mobile.ui.utils

import android.util.Patterns
import db.UserRole

// The privacy policy on the school platform. Students have their own version; every other role
// reads the general one.
private const val PRIVACY_POLICY_URL = "https://school.example/statute/privacy-policy"

/** The privacy policy for the given role. */
fun linkFor(userRole: UserRole): String =
    if (userRole == UserRole.student) "$PRIVACY_POLICY_URL/student" else PRIVACY_POLICY_URL

/** The web addresses in the text, each with its start and end offset in the text. */
fun getUrlLinks(text: String): List<LinkInfos> {
    val matcher = Patterns.WEB_URL.matcher(text)
    val links = mutableListOf<LinkInfos>()
    while (matcher.find()) {
        links += LinkInfos(matcher.group(), matcher.start(), matcher.end())
    }
    return links
}
