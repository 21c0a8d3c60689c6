package org.zenmetix.mobile.ui.utils

import android.util.Patterns
import db.UserRole

// The statute documents on the school platform. Students have their own version of each document;
// every other role reads the general one.
private const val STATUTE_URL = "https://school.example/statute/"

/** The app regulations (terms of use) for the given role. */
fun regulationsLink(userRole: UserRole): String =
    STATUTE_URL + "mobile-app-regulations" + studentSuffix(userRole)

/** The privacy policy for the given role. */
fun linkFor(userRole: UserRole): String =
    STATUTE_URL + "privacy-policy" + studentSuffix(userRole)

private fun studentSuffix(userRole: UserRole): String = if (userRole == UserRole.student) "/student" else ""

/**
 * Address prefixes of the app's event links (the share links the navigation graph registers as
 * deep links); a link that contains one of them opens inside the app.
 */
val deepLinks: List<String> = listOf(
    "https://platforma.events-portal.example/share/event/",
    "https://app.events-portal.example/share/event/",
    "http://beta.stg-k8s.events-portal.example/share/event/",
    "https://beta.stg-k8s.events-portal.example/share/event/",
)

/** The web addresses in the text, each with its start and end offset in the text. */
fun getUrlLinks(text: String): List<LinkInfos> {
    val matcher = Patterns.WEB_URL.matcher(text)
    val links = mutableListOf<LinkInfos>()
    while (matcher.find()) {
        links += LinkInfos(matcher.group(), matcher.start(), matcher.end())
    }
    return links
}
