package org.zenmetix.mobile.ui.utils

import android.util.Patterns
import db.UserRole

// The statute documents on the school platform. Students have their own version of each document;
// every other role reads the general one.
private const val STATUTE_URL = "https://school.example/statute/"

/** The privacy policy for the given role. */
fun linkFor(userRole: UserRole): String =
    STATUTE_URL + "privacy-policy" + studentSuffix(userRole)

private fun studentSuffix(userRole: UserRole): String = if (userRole == UserRole.student) "/student" else ""

/** The web addresses in the text, each with its start and end offset in the text. */
fun getUrlLinks(text: String): List<LinkInfos> {
    val matcher = Patterns.WEB_URL.matcher(text)
    val links = mutableListOf<LinkInfos>()
    while (matcher.find()) {
        links += LinkInfos(matcher.group(), matcher.start(), matcher.end())
    }
    return links
}
