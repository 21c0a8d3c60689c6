/*
 * Tags consent details with one of three kinds. Each kind exposes the same details through the
 * abstract property, so callers can read them without matching on the kind.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.newsdetails.ui.model

sealed class NewsConsentDetailsType {

    abstract val details: NewsConsentDetails

    data class Map(
        override val details: NewsConsentDetails,
    ) : NewsConsentDetailsType()

    data class PsychologicalConsultation(
        override val details: NewsConsentDetails,
    ) : NewsConsentDetailsType()

    /**
     * Only this kind adds a member, a preview callback with no default.
     */
    data class Event(
        override val details: NewsConsentDetails,
        val onPreviewClick: () -> Unit,
    ) : NewsConsentDetailsType()
}
