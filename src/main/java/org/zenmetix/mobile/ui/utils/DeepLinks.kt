package org.zenmetix.mobile.ui.utils

/**
 * Addresses of shared events that the app opens itself (the hosts of eventDetailsView's deep
 * links); a link containing one of them goes to the event screen instead of the browser.
 */
val deepLinks = listOf(
    "https://platforma.events-portal.example/share/event/",
    "https://app.events-portal.example/share/event/",
    "http://beta.stg-k8s.events-portal.example/share/event/",
    "https://beta.stg-k8s.events-portal.example/share/event/",
)
