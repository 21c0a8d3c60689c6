package app.consent

import app.profile.ConsentStatus

/**
 * A student's request to appear on the map: its status (null when never asked) and both answers.
 */
data class MapConsentModel(
    val status: ConsentStatus?,
    val isUserMapConsentAccepted: Boolean?,
    val isParentMapConsentAccepted: Boolean?,
)
